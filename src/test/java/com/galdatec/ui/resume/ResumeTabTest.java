/*
 * Exercises the home screen's resume tab, first while logged out and then with a person session.
 * Logged out, the refresh entry only prompts a login and opens the login chooser. Logged in, it
 * checks each action against the server: the tab reloading on reselect, secret state, rename
 * through a popup, job-seeking state, refresh, and the screens its entries open. The last part
 * creates a part-time resume and shows that making the tab public changes only the full-time
 * resume's setting.
 */
package com.galdatec.ui.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.ui.MainActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The home's resume tab: logged out, reselected (reloads), public or secret, rename, job-seeking state, refresh, entries. */
public class ResumeTabTest extends ResumeJobTest {

    @Test
    public void stateNameRefreshAndEntries() throws Exception {
        // With loginOk false the tab treats the user as logged out.
        MyData.loginOk = false;
        MainActivity_ out = open(MainActivity_.class);
        ((ViewPager) out.findViewById(R.id.main_viewpager)).setCurrentItem(2);
        tab(out).findViewById(R.id.resume_refresh_ll).performClick();
        assertEquals("请先登录", toast());
        assertEquals("com.galdatec.ui.account.ChooseLoginActivity_", shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        String key = login();
        MainActivity_ main = home();
        View v = tab(main);
        TextView name = v.findViewById(R.id.one_name_tv);
        // The name line must begin with 138, and the now-state list must be loaded because the
        // state picker below reads it.
        waitFor(() -> name.getText().toString().startsWith("138") && !MyData.getNowStates().isEmpty());
        // The name changes only on the server, so it appears only if reselecting the tab reloads
        // it.
        api("api/person/updateResumeStatus", key, "workResumeName", "求职简历");
        ((BottomNavigationView) main.findViewById(R.id.main_bottom_ex)).setSelectedItemId(2);
        waitFor(() -> "求职简历".equals(((TextView) v.findViewById(R.id.resume_name_edit)).getText().toString()));

        v.findViewById(R.id.resume_state_ll).performClick();
        popup(R.id.close_tv);
        // close_tv sets isSecret to 1 on the server, and the tab's label then reads 保密.
        waitFor(() -> api("api/person/getUserinfo", key).getAsJsonObject("returnData").get("isSecret").getAsInt() == 1);
        assertEquals("保密", ((TextView) v.findViewById(R.id.resume_state_tv)).getText().toString());

        v.findViewById(R.id.one_resume_name_ll).performClick();
        ((EditText) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.custom_edit)).setText("销售简历");
        popup(R.id.sure_tv);
        waitFor(() -> "销售简历".equals(((TextView) v.findViewById(R.id.resume_name_edit)).getText().toString()));

        v.findViewById(R.id.one_now_state_ll).performClick();
        // Row 3 of the state wheel is stored as the nowState text checked on the next line.
        pick(3);
        waitFor(() -> "在职，看看新机会".equals(api("api/person/getUserinfo", key).getAsJsonObject("returnData").get("nowState").getAsString()));

        String before = resume().get("updateTime").getAsString();
        // The sleep lets the refreshed updateTime differ from the one read before.
        Thread.sleep(1100);
        v.findViewById(R.id.resume_refresh_ll).performClick();
        assertEquals("刷新成功", toast());
        waitFor(() -> !resume().get("updateTime").getAsString().equals(before));

        int[] entries = {R.id.resume_edit_ll, R.id.resume_look_ll, R.id.one_shield_company_ll, R.id.create_higt_ll, R.id.create_part_ll};
        String[] screens = {"ui.AllResumeActivity_", "ui.resume.LookAllResumeActivity_", "ui.resume.SecretActivity_", "ui.resume.TalentActivity_",
                "ui.partwork.CreatePartActivity_"};
        // entries and screens are paired by index, and each tap must start the screen with the
        // matching class-name suffix.
        for (int i = 0; i < entries.length; i++) {
            v.findViewById(entries[i]).performClick();
            assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith(screens[i]));
        }
        // The rename done through the tab is stored as fulltimeResumeName.
        assertEquals("销售简历", api("api/person/getUserinfo", key).getAsJsonObject("returnData").get("fulltimeResumeName").getAsString());

        // The tab's public/secret choice speaks of the full-time resume only: a part-time resume keeps its own.
        api("api/person/updatePartResume", key, "realName", "张三");
        v.findViewById(R.id.resume_state_ll).performClick();
        popup(R.id.open_tv);
        waitFor(() -> api("api/person/getUserinfo", key).getAsJsonObject("returnData").get("isSecret").getAsInt() == 0);
        // After the tab is set public, the part-time resume's resumeStatus is still false.
        assertFalse(api("api/person/getResumeData", key).getAsJsonObject("returnData").getAsJsonArray("resumeList").get(1).getAsJsonObject().get("resumeStatus").getAsBoolean());
    }
}
