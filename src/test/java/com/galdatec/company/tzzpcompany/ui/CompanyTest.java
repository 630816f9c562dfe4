package com.galdatec.company.tzzpcompany.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdatec.JobTest;
import com.galdatec.MyData;
import com.galdatec.R;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Screen helpers for the company side's tests. */
abstract class CompanyTest extends JobTest {

    /** The app from its launcher with the saved company session: the company home once the lookups are loaded. */
    static Activity home() throws Exception {
        Activity main = waitNext(open(com.galdatec.ui.SplashActivity.class));
        waitFor(() -> !MyData.getBenifits().isEmpty() && !MyData.getEdus().isEmpty() && !MyData.getWorkTypes().isEmpty());
        return main;
    }

    /** From the launcher to the home's "mine" tab, then the screen its entry id opens. */
    static Activity mine(int id) throws Exception {
        Activity main = home();
        ((BottomNavigationView) main.findViewById(R.id.main_bottom_ex)).setSelectedItemId(3);
        idle();
        click(main, id);
        return waitNext(main);
    }

    /** Connects this process's IM client as the user the token names. */
    static void im(String token) throws Exception {
        io.rong.imkit.RongIM.connect(token, new io.rong.imlib.RongIMClient.ConnectCallback() {
            @Override public void onSuccess(String userId) { }
            @Override public void onError(io.rong.imlib.RongIMClient.ErrorCode errorCode) { }
            @Override public void onTokenIncorrect() { }
        });
        idle();
    }

    /** The company's profile as the server keeps it. */
    static JsonObject info(String key) throws Exception {
        return api("api/company/getCompanyInfo", key).getAsJsonObject("returnData");
    }

    /** The view showing this text under root, or null. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** Confirms the picker or dialog shown last. */
    static void dialogOk() {
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }

    /** Clicks a view of the topmost popup window that holds it. */
    static void popup(Activity a, int id) throws Exception {
        idle();
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = views.get(i).findViewById(id);
            if (v != null) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no popup shows the view");
    }

    /** The screen that this one started last. */
    static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Row pos of a list once it is laid out. */
    static View row(final Activity a, int id, final int pos) throws Exception {
        final RecyclerView list = a.findViewById(id);
        waitFor(() -> list.getLayoutManager().findViewByPosition(pos) != null);
        return list.getLayoutManager().findViewByPosition(pos);
    }

    /** The gallery (request 5) hands back n picked images. */
    static void picked(Activity a, int n) throws Exception {
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File f = File.createTempFile("pick", ".png", RuntimeEnvironment.getApplication().getCacheDir());
            try (FileOutputStream o = new FileOutputStream(f)) {
                o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            }
            media.add(new LocalMedia(f.getPath(), 0, 1, "image/png"));
        }
        shadowOf(a).callOnActivityResult(5, Activity.RESULT_OK, new Intent().putExtra("extra_result_media", media));
    }

    /** Hands the result of a finished screen back to the screen that started it. */
    static void back(Activity from, Activity started) {
        shadowOf(from).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    /** A field of a screen, read where no view shows it. */
    static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getSuperclass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** A person with a resume under this name, registered on the server (another device's user): its login answer and phone. */
    static JsonObject person(String name) throws Exception {
        String phone = String.valueOf(13500000000L + (System.nanoTime() % 99999999L));
        api("api/user/SendMessageCode", null, "userName", phone, "type", "1", "state", "1");
        JsonObject d = api("api/user/personRegister", null, "telephone", phone, "password", "123456",
                "verificationCode", server.lastCode(phone), "type", "1").getAsJsonObject("returnData");
        api("api/person/updateResume", d.get("userKey").getAsString(), "realName", name);
        d.addProperty("phone", phone);
        return d;
    }
}
