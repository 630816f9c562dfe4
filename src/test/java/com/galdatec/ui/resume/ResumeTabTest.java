package com.galdatec.ui.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.fragment.ResumeFragment_;
import com.galdatec.service.SystemGet;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;

/** P18: the resume tab: public or secret, rename, job-seeking state, refresh and its entries. */
public class ResumeTabTest extends ResumeJobTest {

    @Test
    public void stateNameRefreshAndEntries() throws Exception {
        MyData.loginOk = false;
        FragmentActivity host = open(FragmentActivity.class);
        ResumeFragment_ f = (ResumeFragment_) ResumeFragment_.builder().build();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        View v = f.getView();
        v.findViewById(R.id.resume_refresh_ll).performClick();
        assertEquals("请先登录", toast());
        assertEquals("com.galdatec.ui.account.ChooseLoginActivity_", shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        String key = login();
        new SystemGet().getNowStates();
        waitFor(() -> !MyData.getNowStates().isEmpty());
        EventBus.getDefault().post(2, "resumeCenter");
        TextView name = v.findViewById(R.id.one_name_tv);
        waitFor(() -> name.getText().toString().startsWith("138"));
        v.findViewById(R.id.resume_state_ll).performClick();
        popup(R.id.close_tv);
        waitFor(() -> api("api/person/getUserinfo", key).getAsJsonObject("returnData").get("isSecret").getAsInt() == 1);
        assertEquals("保密", ((TextView) v.findViewById(R.id.resume_state_tv)).getText().toString());

        v.findViewById(R.id.one_resume_name_ll).performClick();
        ((EditText) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.custom_edit)).setText("销售简历");
        popup(R.id.sure_tv);
        waitFor(() -> "销售简历".equals(((TextView) v.findViewById(R.id.resume_name_edit)).getText().toString()));

        v.findViewById(R.id.one_now_state_ll).performClick();
        pick(3);
        waitFor(() -> "在职，看看新机会".equals(api("api/person/getUserinfo", key).getAsJsonObject("returnData").get("nowState").getAsString()));

        String before = resume().get("updateTime").getAsString();
        Thread.sleep(1100);
        v.findViewById(R.id.resume_refresh_ll).performClick();
        assertEquals("刷新成功", toast());
        waitFor(() -> !resume().get("updateTime").getAsString().equals(before));

        int[] entries = {R.id.resume_edit_ll, R.id.resume_look_ll, R.id.one_shield_company_ll, R.id.create_higt_ll};
        String[] screens = {"ui.AllResumeActivity_", "ui.resume.LookAllResumeActivity_", "ui.resume.SecretActivity_", "ui.resume.TalentActivity_"};
        for (int i = 0; i < entries.length; i++) {
            v.findViewById(entries[i]).performClick();
            assertTrue(shadowOf(host).getNextStartedActivity().getComponent().getClassName().endsWith(screens[i]));
        }
        JsonObject u = api("api/person/getUserinfo", key).getAsJsonObject("returnData");
        assertEquals("销售简历", u.get("fulltimeResumeName").getAsString());
    }
}
