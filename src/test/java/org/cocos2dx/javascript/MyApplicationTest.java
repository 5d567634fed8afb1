/*
 * Robolectric tests of MyApplication's startup. A local GameServer answers the platform request,
 * and each test checks which app id reaches TTAdSdk and whether isSelf is set. setUp starts the
 * server once and then resets the shared statics so that one test cannot leak into the next.
 * start() creates the lazy application, then pumps the main looper until an id arrives or about
 * five seconds pass.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import server.GameServer;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyApplicationTest {
    /**
     * Captured at class load so that setUp can restore it after a test points baseUrl at a closed
     * port.
     */
    static final String SERVER = RequestManager.baseUrl;

    @Before
    public void setUp() throws Exception {
        // The server binds port 8080 once per JVM, and a second bind would throw, so a null
        // platform marks the first run.
        if (GameServer.platform == null) {
            GameServer.main(new String[] {"finger"});
        }
        RequestManager.baseUrl = SERVER;
        GameServer.code = "1";
        TTAdSdk.appId = null;
        MyApplication.isSelf = false;
    }

    private void start() throws InterruptedException {
        RuntimeEnvironment.getApplication();
        // 100 tries of 50 ms cap the wait at about 5 s. idle() runs the callback that the
        // background request thread posted to the main looper.
        for (int i = 0; i < 100 && TTAdSdk.appId == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void assertOwnAds() {
        assertEquals(MyApplication.appid, TTAdSdk.appId);
        assertTrue(MyApplication.isSelf);
    }

    @Test
    public void startInitsFingerAdsWhenServerNamesFinger() throws Exception {
        GameServer.platform = "finger";
        start();
        assertEquals(MyApplication.fingerAppid, TTAdSdk.appId);
        assertFalse(MyApplication.isSelf);
    }

    @Test
    public void startInitsOwnAdsForAnyOtherPlatform() throws Exception {
        GameServer.platform = "other";
        start();
        assertOwnAds();
    }

    @Test
    public void otherCodeInitsOwnAds() throws Exception {
        // Any code other than "1" must fall back to own ads, whatever platform the server names.
        GameServer.code = "0";
        start();
        assertOwnAds();
    }

    @Test
    public void failedRequestInitsOwnAds() throws Exception {
        // Nothing normally listens on port 1, so the connection is refused and the request fails.
        RequestManager.baseUrl = "http://127.0.0.1:1";
        start();
        assertOwnAds();
    }

    @Test
    public void spalashCodeIsOwnOrPickedByKsValue() {
        MyApplication.isSelf = true;
        assertEquals(MyApplication.spalashCode, MyApplication.getSpalashCode());
        MyApplication.isSelf = false;
        String[] codes = {MyApplication.ks3fingerSpalashCode, MyApplication.ks4fingerSpalashCode,
                MyApplication.ks5fingerSpalashCode, MyApplication.ks6fingerSpalashCode, MyApplication.ks2fingerSpalashCode};
        // ksValue "3" through "7" map in order to these codes, so "7" picks the 2-finger code.
        for (int i = 0; i < codes.length; i++) {
            MyApplication.ksValue = String.valueOf(i + 3);
            assertEquals(codes[i], MyApplication.getSpalashCode());
        }
    }
}
