/*
 * Picks the ad platform at app startup and exposes the splash code that matches it. onCreate sends
 * an asynchronous request to the platform endpoint, and its callback initializes TTAdManagerHolder
 * with either fingerAppid or appid. The callback records the choice in the static isSelf flag.
 * getSpalashCode reads isSelf and ksValue, so until the callback sets isSelf it answers from the
 * ksValue branch. The class also installs multidex and initializes UMConfigure.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

public class MyApplication extends Application {
    /**
     * Set to true only where TTAdManagerHolder is initialized with appid; it stays false on the
     * finger path.
     */
    static Boolean  isSelf=false;
    static MyApplication myApplication;
    static String spalashCode="887338047";
    static String appid="YOUR_AD_APP_ID";

    static String fingerAppid="YOUR_FINGER_AD_APP_ID";
    static String ks2fingerSpalashCode="887337610";
    static String ks3fingerSpalashCode="887337612";
    static String ks4fingerSpalashCode="887337613";
    static String ks5fingerSpalashCode="887337614";
    static String ks6fingerSpalashCode="887337616";
    /**
     * Chooses among the ks splash codes; for example "4" gives ks4fingerSpalashCode, while "2",
     * "7" or any other unmatched value falls to ks2fingerSpalashCode.
     */
    static String ksValue="2";

    /***
     * Own ads use spalashCode; otherwise the code is picked by ksValue.
     * **/
    public  static String getSpalashCode(){
        String spalashCode="";
        if (isSelf){
            spalashCode=MyApplication.spalashCode;
        }else {
            switch (ksValue) {
                case "3":
                    spalashCode = ks3fingerSpalashCode;
                    break;
                case "4":
                    spalashCode = ks4fingerSpalashCode;
                    break;
                case "5":
                    spalashCode = ks5fingerSpalashCode;
                    break;
                case "6":
                    spalashCode = ks6fingerSpalashCode;
                    break;
                default:
                    spalashCode = ks2fingerSpalashCode;
                    break;
            }
        }

        return spalashCode;
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so the extra dex files are loaded before onCreate and any
        // later class loading.
        MultiDex.install(this);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Keeps the instance in a static field so static code can reach the Application.
        myApplication=this;
        Log.e("初始化", "请求结果：网络获取ADplatform============================");
        Map<String,String> paramsJ=new HashMap<String,String>();
        RequestManager.getInstance(this).requestAsyn("/api/eliminate/login/getPlatform", 0, paramsJ, new RequestManager.ReqCallBack() {

            @Override
            public void onReqSuccess(Object result) {
            // The result is cast to String because handleResponse parses it as JSON text.
            handleResponse((String) result);
            }
            @Override
            public void onReqFailed(String errorMsg) {
                Log.e("初始化自己广告", "请求结果：自己广告================================");
                TTAdManagerHolder.init(MyApplication.this, appid);
                isSelf=true;
            }
            private void handleResponse(String result) {
            Map map= JSON.parseObject(result);
            // Only code "1" counts as success; any other code goes through onReqFailed, which
            // falls back to own ads exactly as a network failure does.
            if (map.get("code").toString().equals("1")){
                Map mapJ= JSON.parseObject(map.get("data").toString());
                // The "finger" branch leaves isSelf false, so getSpalashCode later chooses by
                // ksValue.
                if (mapJ.get("ADplatform").toString().equals("finger")){
                    Log.e("初始化finger广告", "请求结果：code=========================" + map.get("code").toString());

                    TTAdManagerHolder.init(MyApplication.this, fingerAppid);
                }else {
                    Log.e("初始化自己广告", "请求结果：自己广告=========================" + map.get("code").toString());

                    TTAdManagerHolder.init(MyApplication.this, appid);
                    isSelf=true;
                }
                }else {
                    onReqFailed(result);
                }
            }

        });

        UMConfigure.setLogEnabled(false);
        // This runs right after the request is started, without waiting for its callback.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "zjks02", UMConfigure.DEVICE_TYPE_PHONE, null);

    }
}
