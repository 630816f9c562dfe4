/*
 * Fills a resume through the API with a monthly salary of 8000 and one work, education and project
 * entry, then opens the talent question screen and answers yes to reach the resume. Sending is
 * expected to be refused on salary, both on the resume and in the intention editor. After the
 * salary is raised to 12000 in the editor, sending reaches BecomeTalentActivity_. The app's MyData
 * flag and the server's userinfo are then both checked for talent status.
 */
package com.galdatec.ui.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galdatec.MyData;
import com.galdatec.R;

import org.junit.Test;

/** "are you senior talent?", then the resume check, the salary rule and becoming one. */
public class TalentTest extends ResumeJobTest {

    @Test
    public void becomeSeniorTalent() throws Exception {
        String key = login();
        // workPrice 8000 is below the 10000 named in the expected toast, which the first send is
        // expected to trip.
        api("api/person/updateResume", key, "realName", "王五", "gender", "1", "birthday", "1990-5-1", "education", "5",
                "StartWorkTime", "2012-7-1", "workType", "211", "workTypeName", "Java开发", "workAddress", "331002",
                "workPrice", "8000", "workPriceMode", "2");
        api("api/person/updateWorkHistory", key, "workHistoryId", "0", "state", "1", "companyName", "甲公司", "historyName", "工程师");
        api("api/person/updateEduHistory", key, "eduHistoryId", "0", "state", "1", "eduType", "1", "eduSchool", "台州学院");
        api("api/person/updateProject", key, "projectId", "0", "state", "1", "projectName", "招聘系统");
        TalentActivity_ q = open(TalentActivity_.class);
        click(q, R.id.talent_yes_tv);
        Activity all = next(q);
        // The name comes from the API call above, so the wait shows the resume has loaded before
        // sending.
        waitFor(() -> text(all, R.id.resume_name_tv).equals("王五"));
        click(all, R.id.send_tv);
        assertEquals("月薪10000以上才可以成为高级人才哦", toast());

        click(all, R.id.intent_edit_image);
        Activity w = next(all);
        waitFor(() -> text(w, R.id.intent_price_tv).equals("8000"));
        // Saving with the unchanged 8000 must give the same salary toast, so the rule also holds
        // in the intention editor.
        click(w, R.id.titlebar_right_tv);
        assertEquals("月薪10000以上才可以成为高级人才哦", toast());
        type(w, R.id.intent_price_tv, "12000");
        click(w, R.id.titlebar_right_tv);
        waitFor(w::isFinishing);
        back(w, all);
        // Waiting for 12000 on the resume screen makes the second send go out after the new salary
        // is shown.
        waitFor(() -> text(all, R.id.resume_intent_price_tv).equals("12000"));
        click(all, R.id.send_tv);
        Activity done = waitNext(all);
        assertTrue(done instanceof BecomeTalentActivity_);
        // Talent status is checked in the local static flag and on the server.
        assertTrue(MyData.ISTALENT);
        assertTrue(api("api/person/getUserinfo", key).getAsJsonObject("returnData").get("talent").getAsBoolean());
    }
}
