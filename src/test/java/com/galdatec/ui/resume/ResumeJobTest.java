package com.galdatec.ui.resume;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdatec.JobTest;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.fragment.ResumeFragment_;
import com.galdatec.ui.MainActivity_;
import com.galdatec.ui.SplashActivity;
import com.google.gson.JsonObject;
import com.renvatia.mylibrary.datetimepicker.WheelView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the resume jobs: a registered person, wheel pickers, popups, results handed back to the opener. */
public abstract class ResumeJobTest extends JobTest {
    /** A new person's session, as after registering; not a senior talent yet. */
    protected static String login() throws Exception {
        MyData.ISTALENT = false;
        return personSession();
    }

    /** The launcher with the saved session lands on the person home; the resume tab (2) is chosen. */
    protected static MainActivity_ home() throws Exception {
        MainActivity_ main = (MainActivity_) waitNext(open(SplashActivity.class));
        ((ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(2);
        idle();
        return main;
    }

    /** The view of the home's resume tab. */
    protected static View tab(MainActivity_ main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof ResumeFragment_) return f.getView();
        return null;
    }

    protected static JsonObject resume() throws Exception {
        return api("api/person/getResumeDetail", MyData.USER_KEY).getAsJsonObject("returnData");
    }

    /** Turns the wheels of the picker on screen to the given rows and confirms it. */
    protected static void pick(int... rows) {
        Dialog d = ShadowDialog.getLatestDialog();
        List<View> all = new ArrayList<>();
        views(d.getWindow().getDecorView(), all);
        int w = 0;
        for (View v : all) {
            if (v instanceof WheelView && v.getVisibility() == View.VISIBLE && w < rows.length) ((WheelView) v).setSelected(rows[w++]);
        }
        for (View v : all) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
                return;
            }
        }
    }

    private static void views(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out);
    }

    /** Clicks a view of the popup window on screen. */
    protected static void popup(int id) {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
    }

    /** Hands the finished screen's result back to the screen that opened it. */
    protected static void back(Activity child, Activity parent) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }
}
