/*
 * Tests the my-resumes screen, which the resume tab links to once a part-time resume exists. The
 * helpers read the server's resume list, treating index 0 as the full-time resume and index 1 as
 * the part-time one. The test renames the full-time resume, after first showing that an empty name
 * is ignored. It then makes that resume secret and refreshes the part-time one, comparing server
 * values before and after each step. Last, it taps four entries and checks which screen each one
 * starts.
 */
package com.galdatec.ui.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.galdatec.R;
import com.galdatec.ui.MainActivity_;
import com.google.gson.JsonObject;

import org.junit.Test;

/** My resumes, reached from the resume tab once a part-time resume exists: rename, secret, refresh, edit and preview. */
public class MyResumeTest extends ResumeJobTest {

    /** Robolectric keeps no window focus: the edit field that editAll focuses is handed to it, then a tap lands outside. */
    private static void touchOutside(Activity a) {
        // Giving the edit field focus lets the touch below count as a tap away from it, which ends
        // the edit.
        shadowOf(a).setCurrentFocus(a.findViewById(R.id.all_resume_name_edit));
        // A down event at x 5, y 2000 lands well below the name field.
        a.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 2000, 0));
    }

    private static JsonObject fullTime(String key) throws Exception {
        // Index 0 of resumeList is read as the full-time resume.
        return api("api/person/getResumeData", key).getAsJsonObject("returnData").getAsJsonArray("resumeList").get(0).getAsJsonObject();
    }

    private static JsonObject part(String key) throws Exception {
        // Index 1 of resumeList is read as the part-time resume.
        return api("api/person/getResumeData", key).getAsJsonObject("returnData").getAsJsonArray("resumeList").get(1).getAsJsonObject();
    }

    @Test
    public void renameSecretRefreshAndOpen() throws Exception {
        String key = login();
        // Creating a part-time resume makes the tab show its two-resume layout, which the wait
        // below depends on.
        api("api/person/updatePartResume", key, "type", "1", "realName", "张三", "gender", "1");
        MainActivity_ main = home();
        View v = tab(main);
        waitFor(() -> v.findViewById(R.id.two_resume_rl).getVisibility() == View.VISIBLE);
        v.findViewById(R.id.two_resume_ll).performClick();
        Activity m = next(main);
        waitFor(() -> text(m, R.id.all_resume_name_tv).equals("我的简历"));

        click(m, R.id.all_resume_name_ll);
        type(m, R.id.all_resume_name_edit, "");
        touchOutside(m);
        // An empty name is dropped, and the label keeps its former text.
        assertEquals("我的简历", text(m, R.id.all_resume_name_tv));
        click(m, R.id.all_resume_name_ll);
        type(m, R.id.all_resume_name_edit, "技术简历");
        touchOutside(m);
        // The new name is polled from the server, since saving it happens after the edit ends.
        waitFor(() -> "技术简历".equals(fullTime(key).get("resumeName").getAsString()));

        click(m, R.id.my_all_state_tv);
        popup(R.id.close_tv);
        // close_tv turns the full-time resume's resumeStatus to true, and the label then shows the
        // secret state.
        waitFor(() -> fullTime(key).get("resumeStatus").getAsBoolean());
        waitFor(() -> text(m, R.id.all_state_tv).equals("保密状态"));

        String before = part(key).get("resumeUpdateTime").getAsString();
        // Sleeping just over a second gives the refresh an update time that can differ from the
        // one read before.
        Thread.sleep(1100);
        click(m, R.id.my_all_refresh_tv);
        assertEquals("刷新成功", toast());
        // The refresh is checked on the part-time resume's update time.
        waitFor(() -> !part(key).get("resumeUpdateTime").getAsString().equals(before));
        int[] entries = {R.id.my_all_edit_tv, R.id.my_all_look_tv, R.id.my_part_edit_tv, R.id.my_part_look_tv};
        String[] screens = {"ui.AllResumeActivity_", "ui.resume.LookAllResumeActivity_", "ui.partwork.PartResumeActivity_", "ui.partwork.PartLookActivity_"};
        // entries and screens are paired by index: each tap must start a screen whose class name
        // ends with the matching suffix.
        for (int i = 0; i < entries.length; i++) {
            click(m, entries[i]);
            assertTrue(shadowOf(m).getNextStartedActivity().getComponent().getClassName().endsWith(screens[i]));
        }
    }
}
