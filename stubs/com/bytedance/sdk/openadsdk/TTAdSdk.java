// Stand-in for the TT (Pangle) ad SDK, an ad service that is not rebuilt here: it keeps and logs its app id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    public static String appId;

    /**
     * Only stores and logs the id, unlike the real SDK, which starts its ad service.
     */
    public static void init(Context context, String appId) {
        TTAdSdk.appId = appId;
        Log.i("TTAdSdk", "ads initialised with app id " + appId);
    }
}
