/*
 * Tests the web page screen with its URL-based commands, and opening the app from a push
 * notification. The first test reaches the web screen from the me tab and calls its WebViewClient
 * directly with crafted URLs for dial, resource, share, logout and login-success. Each command is
 * checked through started intents, toasts, MyData and the saved preferences. The second test sends
 * the notification-opened broadcast and opens the screen that its receiver starts.
 */
package com.galdatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galdatec.ui.MainActivity_;
import com.galdatec.ui.SplashActivity;
import com.galdatec.ui.WebActivity;
import com.galdatec.ui.account.ChooseLoginActivity_;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;

/** Web pages and their in-page commands; a push notification opens the app. */
public class WebPushTest extends MeFixture {

    @Test
    public void webPageAndItsCommands() throws Exception {
        JsonObject p = person("林一");
        WebActivity web = (WebActivity) go(tab(home(p), 3), R.id.gold_ll);
        WebView view = (WebView) web.findViewById(R.id.webView);
        // The page is loaded with the person's key appended as loginToken.
        assertEquals("https://m.jobsite.example/Activities/RegisterAwards/index.aspx?loginToken=" + key(p), shadowOf(view).getLastLoadedUrl());
        WebViewClient client = shadowOf(view).getWebViewClient();
        // A tel: URL is taken over by the app, which starts a dial intent instead of loading the
        // page.
        assertTrue(client.shouldOverrideUrlLoading(view, "tel:0576-88888888"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(web).getNextStartedActivity().getAction());
        // A page resource in a scheme that no app takes is left unloaded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(null, client.shouldInterceptRequest(view, "about:blank"));
        // Checking is turned off again, so later starts in this test are not resolved against
        // installed activities.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        // A share command whose payload cannot be parsed only shows the share-data error toast.
        client.shouldOverrideUrlLoading(view, "https://m.recruit.example/tzzpshare/%7Bbroken");
        assertEquals("分享数据异常", toast());
        // The logout command clears the login, finishes the screen and starts the main screen.
        client.shouldOverrideUrlLoading(view, "https://m.recruit.example/tzzplogout/");
        assertFalse(MyData.loginOk);
        assertTrue(web.isFinishing());
        assertEquals(MainActivity_.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        // With the session cleared, the launcher now lands on the login chooser.
        assertTrue(waitNext(open(SplashActivity.class)) instanceof ChooseLoginActivity_);
        WebActivity again = open(WebActivity.class, new Intent(web, WebActivity.class).putExtra("url", MyData.HELP_URL));
        WebView v2 = (WebView) again.findViewById(R.id.webView);
        // The login-success command carries URL-encoded JSON with user id, type and token. The app
        // logs in, saves the token and starts the main screen.
        shadowOf(v2).getWebViewClient().shouldOverrideUrlLoading(v2, "https://m.recruit.example/tzzploginsuccess/"
                + URLEncoder.encode("{\"userId\":\"u8\",\"userType\":\"0\",\"token\":\"tk8\"}", "UTF-8"));
        assertTrue(MyData.loginOk);
        assertEquals("tk8", again.getSharedPreferences("data", 0).getString("UserToken", ""));
        assertEquals(MainActivity_.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pushNotificationOpensTheApp() throws Exception {
        // The broadcast carries the app's package and category so its receiver gets it, plus a
        // notification id.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory("com.galdatec")
                .setPackage("com.galdatec").putExtra("cn.jpush.android.NOTIFICATION_ID", 7));
        idle();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent marks the open as a system message with msgSystem 1, against a
        // default of 0.
        assertEquals(1, i.getIntExtra("msgSystem", 0));
        Activity a = open((Class<Activity>) Class.forName(i.getComponent().getClassName()), i);
        // Either the launcher or the home is accepted as the screen the notification opens.
        assertTrue(a instanceof SplashActivity || a instanceof MainActivity_);
    }
}
