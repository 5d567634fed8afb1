/*
 * Passes the app id straight to TTAdSdk.init to start the ad SDK.
 */
package org.cocos2dx.javascript;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdManagerHolder {
    public static void init(Context context, String appId) {
        TTAdSdk.init(context, appId);
    }
}
