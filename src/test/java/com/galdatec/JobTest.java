/*
 * Base of the app's Robolectric tests. It starts the in-process server once per JVM and publishes
 * its URL as a system property, resets shared login and click state before each test, and destroys
 * opened screens after. Screens are opened through open(), which records each controller; next and
 * waitNext follow the intents a screen starts into new screens. waitFor and idle advance the main
 * looper's clock in 100 ms steps while sleeping the real thread, so the server thread can answer.
 * api() posts forms to the server as another party would; personSession and companySession
 * register and log in accounts through it and store the session as the login screens do.
 */
package com.galdatec;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvatia.mylibrary.utils.ClickUtil;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import standin.Server;

/**
 * Base of the jobs' tests: one stand-in server for the run, in this process, the app pointed
 * at it, helpers to drive screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    /**
     * Static so one server serves every test class in the run. It is created lazily by the first
     * startServer call.
     */
    protected static Server server;
    /**
     * Controllers of every screen opened through open(), in opening order, kept so closeScreens
     * can destroy them.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Shared counter that keeps each registered phone number unique within the run.
     */
    private static int accounts;

    @Before
    public void startServer() {
        if (server == null) {
            // Port 0 lets the server choose a free port. The resulting base URL is published under
            // "jobsite.api" once and reused by every later test.
            server = Server.start(0);
            System.setProperty("jobsite.api", server.url());
        }
        // Each test starts logged out unless it saves a session itself.
        MyData.loginOk = false;
        // ClickUtil keeps its last click time across tests, while each test's clock starts afresh.
        ReflectionHelpers.setStaticField(ClickUtil.class, "last", Long.MIN_VALUE / 2);
        // Grants every permission the screens may check up front, so no permission request is left
        // pending.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Closes the screens a test opened, so that they leave the event bus before the next test. */
    @After
    public void closeScreens() {
        // Destroys the newest screen first, the reverse of opening order.
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                // destroy can throw for controllers in an unexpected lifecycle state, and such
                // failures are ignored so the remaining screens still get destroyed.
                opened.get(i).destroy();
            } catch (RuntimeException ignored) {
                // already finished or never resumed
            }
        }
        // Cleared because the list is static and would otherwise carry controllers into the next
        // test.
        opened.clear();
    }

    /** Runs the main looper (and its clock) while the server answers, until the condition holds. */
    protected static void waitFor(Callable<Boolean> done) throws Exception {
        // Up to 150 rounds of 100 ms of looper time, that is 15 s simulated and at least 3 s of
        // real sleep, before failing with "timed out".
        for (int i = 0; i < 150; i++) {
            // Runs the tasks that fall due as the clock moves. The condition is checked only after
            // that, so it is never true on a stale looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.call()) {
                return;
            }
            // Real sleep lets the server and background threads progress between rounds.
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /**
     * A fixed 20 rounds with no condition: 2 s of looper time and about 200 ms of real sleep.
     */
    protected static void idle() throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /**
     * The controller is recorded before setup, so even a screen whose setup throws is handed to
     * closeScreens.
     */
    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        opened.add(c);
        System.out.println("screen: " + cls.getSimpleName());
        // setup drives the screen through create, start and resume before returning it.
        return c.setup().get();
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Opens the screen that the given one started last (as the system would), or null. */
    @SuppressWarnings("unchecked")
    protected static Activity next(Activity from) throws Exception {
        // The screen's own started intents are read first, then those started from the application
        // context.
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null) {
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // An intent without a component yields null, so a waiting caller keeps looping.
        if (i == null || i.getComponent() == null) {
            return null;
        }
        // Loads the target class by name and passes the intent on unchanged, so its extras reach
        // the new screen.
        return open((Class<Activity>) Class.forName(i.getComponent().getClassName()), i);
    }

    protected static Activity waitNext(final Activity from) throws Exception {
        // A one-element array lets the lambda hand back the screen it opened.
        final Activity[] a = new Activity[1];
        // next consumes the started intent, so each started screen is opened only once.
        waitFor(() -> (a[0] = next(from)) != null);
        return a[0];
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A form POST to the stand-in server, as the app's other side (or another device) would send it. */
    protected static JsonObject api(String path, String token, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        // Fields come as name and value pairs. A trailing unpaired name is dropped by the i + 1
        // bound; for example, three fields send only the first pair. Only values are URL-encoded.
        for (int i = 0; i + 1 < fields.length; i += 2) {
            body.append(body.length() == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        // The path has no leading slash and is appended to server.url() exactly as given.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // With a null token no Authorization header is sent, which the registration and login
        // calls rely on.
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The "\\A" delimiter makes next() return the whole body. An HTTP error status makes
        // getInputStream throw instead.
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return new JsonParser().parse(s.next()).getAsJsonObject();
        }
    }

    /** Registers and logs in a new person through the server; its session is kept as the login screen keeps it. */
    protected static String personSession() throws Exception {
        // Pre-increment, so the first account gets 13800000001. Companies count from 13900000000
        // on the same counter.
        String phone = String.valueOf(13800000000L + ++accounts);
        // Asks for a verification code, which server.lastCode then reads back for the
        // registration.
        api("api/user/SendMessageCode", null, "userName", phone, "type", "1", "state", "1");
        api("api/user/personRegister", null, "telephone", phone, "password", "123456", "verificationCode", server.lastCode(phone), "type", "1");
        return session(phone, "1");
    }

    /** Registers and logs in a new company (company name "公司" + phone), kept as the company login keeps it. */
    protected static String companySession() throws Exception {
        String phone = String.valueOf(13900000000L + ++accounts);
        api("api/user/SendMessageCode", null, "userName", phone, "type", "1", "state", "2");
        api("api/user/companyRegister", null, "username", "co" + phone, "password", "123456", "verificationCode",
                server.lastCode(phone), "companyName", "公司" + phone, "contactPerson", "张三", "telephone", phone, "type", "1");
        return session(phone, "2");
    }

    /**
     * Logs in and copies the answer into MyData's statics and into the "data" preferences, so both
     * app paths see a logged-in user.
     */
    private static String session(String phone, String type) throws Exception {
        JsonObject d = api("api/user/loginUser", null, "userName", phone, "type", "1", "password", "123456", "state", type)
                .getAsJsonObject("returnData");
        MyData.userName = d.get("userName").getAsString();
        MyData.userType = type;
        MyData.USER_ID = d.get("id").getAsString();
        // The login token and USER_KEY both take the server's userKey.
        MyData.token = MyData.USER_KEY = d.get("userKey").getAsString();
        MyData.RONG_YUN_TOKEN = d.get("rongYunKey").getAsString();
        MyData.QINIU_TOKEN = d.get("qiniuKey").getAsString();
        MyData.loginOk = true;
        // commit writes synchronously, so the session is stored before any screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putBoolean("LoginOk", true).putString("UserName", MyData.userName).putString("UserType", type)
                .putString("UserToken", MyData.token).putString("UserId", MyData.USER_ID).putString("userkey", MyData.USER_KEY)
                .putString("qiniu", MyData.QINIU_TOKEN).putString("rongyun", MyData.RONG_YUN_TOKEN).commit();
        return MyData.USER_KEY;
    }
}
