package com.galdatec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdatec.ui.ChatActivity_;
import com.galdatec.ui.MainActivity_;
import com.galdatec.ui.SplashActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

/** Accounts made through the server as the other side would, the app started with a saved session, view lookups. */
abstract class MeFixture extends JobTest {
    private static long seq = System.currentTimeMillis() % 10000000;
    private static long homeAt;

    /** MyFragment reloads the profile 5 s after it starts (its own thread): let that land in this test, not the next. */
    @After
    public void letTheDelayedReloadLand() throws Exception {
        long wait = homeAt + 5500 - System.currentTimeMillis();
        if (wait > 0) Thread.sleep(wait);
        if (homeAt > 0) idle();
        homeAt = 0;
    }

    static String phone() {
        return "138" + (10000000 + ++seq);
    }

    static String key(JsonObject u) {
        return u.get("userKey").getAsString();
    }

    static int id(JsonObject u) {
        return u.get("id").getAsInt();
    }

    /** A person; with a name the resume is complete enough to apply. */
    static JsonObject person(String name) throws Exception {
        String p = phone();
        api("api/user/SendMessageCode", null, "userName", p, "type", "1", "state", "1");
        JsonObject u = api("api/user/personRegister", null, "telephone", p, "password", "123456", "verificationCode", server.lastCode(p),
                "type", "1").getAsJsonObject("returnData");
        if (name != null) api("api/person/updateResume", key(u), "realName", name);
        return u;
    }

    /** A certified company with one open full-time job (its id under "workId"). */
    static JsonObject company(String name, String job) throws Exception {
        String p = phone();
        api("api/user/SendMessageCode", null, "userName", p, "type", "1", "state", "2");
        JsonObject c = api("api/user/companyRegister", null, "username", "c" + p, "password", "123456", "verificationCode", server.lastCode(p),
                "companyName", name, "contactPerson", "王经理", "telephone", p, "type", "2").getAsJsonObject("returnData");
        api("api/company/updateCompanyInfo", key(c), "companyName", name, "businessCode", "91331000", "companyRepressentative", "王",
                "businessImageUrl", "licence.png", "companyType", "1", "companyTrade", "1", "companyNumberOfPeople", "2");
        api("api/company/publishWork", key(c), "WorkId", "0", "WorkName", job, "WorkType", "1", "WorkAddress", "331002", "BaseWorkPrice", "5000",
                "WorkNeedNum", "1", "WorkEdu", "1", "WorkExper", "1", "ContactTel", "0576-8888888");
        c.addProperty("workId", api("api/fulltime/getCompanyJobData", null, "companyId", "" + id(c), "pageIndex", "1", "pageSize", "10")
                .getAsJsonObject("returnData").getAsJsonArray("workList").get(0).getAsJsonObject().get("workId").getAsInt());
        return c;
    }

    /** The launcher with this person's session saved; it lands on the person home. */
    static MainActivity_ home(JsonObject u) throws Exception {
        return (MainActivity_) start(u);
    }

    static Activity start(JsonObject u) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit().putBoolean("LoginOk", u != null)
                .putString("UserType", u == null ? "" : "1").putString("UserToken", u == null ? "" : key(u)).putString("userkey", u == null ? "" : key(u))
                .putString("UserId", u == null ? "" : "" + id(u)).putString("rongyun", u == null ? "" : u.get("rongYunKey").getAsString()).commit();
        Activity a = waitNext(open(SplashActivity.class));
        if (homeAt == 0 && a instanceof MainActivity_) homeAt = System.currentTimeMillis();
        return a;
    }

    /** The person home on the given tab (0 home, 1 messages, 2 resume, 3 me). */
    static MainActivity_ tab(MainActivity_ main, int index) throws Exception {
        if (homeAt == 0) homeAt = System.currentTimeMillis();
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(index);
        idle();
        return main;
    }

    /** The first view under root that shows exactly this text, or null. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static boolean shows(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text) != null;
    }

    static View waitShown(final Activity a, final String text) throws Exception {
        waitFor(() -> shows(a, text));
        return find(a.getWindow().getDecorView(), text);
    }

    /** The list row (or a view with this id in it) that holds the view showing a text. */
    static View row(View shown, int id) {
        for (View v = shown; v != null; v = (View) v.getParent()) {
            if (v.getParent() instanceof android.support.v7.widget.RecyclerView) return id == 0 ? v : v.findViewById(id);
        }
        return null;
    }

    /** Taps the view with this id and opens the screen it starts. */
    static Activity go(Activity from, int id) throws Exception {
        click(from, id);
        return waitNext(from);
    }

    /** The chat screen that the IM conversation link started from this screen resolves to. */
    static Activity chat(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        i.setComponent(i.resolveActivity(from.getPackageManager()));
        return open(ChatActivity_.class, i);
    }

    static View popup(int id) {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null || !p.isShowing() ? null : p.getContentView().findViewById(id);
    }
}
