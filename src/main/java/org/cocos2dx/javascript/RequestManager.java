/*
 * Runs GET requests against baseUrl on a new background thread and hands the response body, or the
 * exception text, to the caller's callback on the Android main thread. getInstance always returns
 * the one shared instance. baseUrl is a non-final static read when each request starts, so
 * changing it redirects later requests.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;

public class RequestManager {
    static String baseUrl = "http://127.0.0.1:8080";
    private static final RequestManager instance = new RequestManager();

    public interface ReqCallBack {
        void onReqSuccess(Object result);

        void onReqFailed(String errorMsg);
    }

    /**
     * The context is ignored, so every caller shares the same instance.
     */
    public static RequestManager getInstance(Context context) {
        return instance;
    }

    // A GET (type 0, the only one sent) with paramsMap as its query; the callback runs on the main thread.
    public void requestAsyn(String actionUrl, int requestType, Map<String, String> paramsMap, ReqCallBack callBack) {
        new Thread(() -> {
            Runnable done;
            try {
                // Example: actionUrl "/a" with {k: "v 1"} gives baseUrl + "/a?k=v+1", because
                // URLEncoder turns spaces into '+'. A null paramsMap throws inside the try and is
                // reported through onReqFailed.
                String url = baseUrl + actionUrl, separator = "?";
                for (Map.Entry<String, String> param : paramsMap.entrySet()) {
                    url += separator + URLEncoder.encode(param.getKey(), "UTF-8") + "=" + URLEncoder.encode(param.getValue(), "UTF-8");
                    separator = "&";
                }
                // The \A delimiter makes next() return the whole stream as one token. An empty
                // body throws NoSuchElementException, which is reported as a failure.
                String body = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
                done = () -> callBack.onReqSuccess(body);
            } catch (Exception e) {
                done = () -> callBack.onReqFailed(e.toString());
            }
            // Both outcomes are posted through the main looper, so callbacks can touch UI.
            new Handler(Looper.getMainLooper()).post(done);
        }).start();
    }
}
