/*
 * Builds one education, one language and one project through the resume editor, then checks them
 * on the list screen and on the server. Each editor is filled through wheel pickers and text
 * fields, saved, and its result handed back to the list screen. The project's description comes
 * from a template screen opened from the project editor itself. At the end the education row is
 * reopened to see its stored values.
 */
package com.galdatec.ui.resume;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.ui.AllResumeActivity_;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Education, a language and a project whose text comes from a template. */
public class EduLanguageProjectTest extends ResumeJobTest {

    @Test
    public void educationLanguageAndProject() throws Exception {
        login();
        AllResumeActivity_ all = open(AllResumeActivity_.class);
        click(all, R.id.edu_add_ll);
        Activity e = next(all);
        // The education-background and language-level pickers take their rows from these MyData
        // lists, so both must have loaded.
        waitFor(() -> !MyData.getEdus().isEmpty() && !MyData.getLanguageLevels().isEmpty());
        click(e, R.id.edu_type_ll);
        pick(0);
        type(e, R.id.edu_school_edit, "台州学院");
        type(e, R.id.edu_major_edit, "计算机");
        click(e, R.id.edu_starttime_ll);
        pick();
        click(e, R.id.edu_endtime_ll);
        pick();
        click(e, R.id.edu_background_ll);
        // Row 4 of the background wheel is what the reopened editor later shows as 本科.
        pick(4);
        click(e, R.id.unified_strategy_ll);
        pick(0);
        click(e, R.id.titlebar_right_tv);
        waitFor(e::isFinishing);
        back(e, all);

        click(all, R.id.language_add_ll);
        Activity l = next(all);
        click(l, R.id.language_type_ll);
        pick(0);
        click(l, R.id.language_qualification_ll);
        // Qualification row 2 and level row 1 produce the language type and rank that are asserted
        // at the end.
        pick(2);
        click(l, R.id.language_level_ll);
        pick(1);
        click(l, R.id.titlebar_right_tv);
        waitFor(l::isFinishing);
        back(l, all);

        click(all, R.id.project_add_ll);
        Activity p = next(all);
        type(p, R.id.project_name_edit, "招聘系统");
        type(p, R.id.company_name_edit, "甲公司");
        type(p, R.id.job_name_edit, "项目经理");
        click(p, R.id.work_starttime_ll);
        pick();
        click(p, R.id.work_endtime_ll);
        pick();
        click(p, R.id.titlebar_right_tv);
        // The project will not save without a description, so a prompt appears and the screen
        // stays open.
        assertEquals("请描述一下项目内容", toast());
        click(p, R.id.work_desc_ll);
        // The description screen is opened by the project editor, so its result goes back to the
        // project screen, not to the list.
        Activity d = next(p);
        waitFor(() -> !text(d, R.id.example_desc_tv).isEmpty());
        // look_ll and example_change_ll switch the shown template before the tap copies it; the
        // resulting sentence is asserted as projectDescribe.
        click(d, R.id.look_ll);
        click(d, R.id.example_change_ll);
        click(d, R.id.example_desc_tv);
        click(d, R.id.save_tv);
        back(d, p);
        click(p, R.id.titlebar_right_tv);
        waitFor(p::isFinishing);
        back(p, all);

        RecyclerView edus = all.findViewById(R.id.work_edu_recycler);
        // Waiting on the project list covers the last save; the education row is then tapped by
        // its on-screen child index 0.
        waitFor(() -> ((RecyclerView) all.findViewById(R.id.work_project_recycler)).getAdapter().getItemCount() == 1);
        edus.getChildAt(0).findViewById(R.id.edu_edit_image).performClick();
        Activity again = next(all);
        waitFor(() -> text(again, R.id.edu_background_tv).equals("本科"));
        assertEquals("台州学院", text(again, R.id.edu_school_edit));

        JsonObject r = resume();
        assertEquals("英语", r.getAsJsonArray("languageList").get(0).getAsJsonObject().getAsJsonObject("languageType").get("languageTypeStr").getAsString());
        assertEquals("大学英语六级", r.getAsJsonArray("languageList").get(0).getAsJsonObject().getAsJsonObject("languageRank").get("languageRankStr").getAsString());
        assertEquals("负责项目整体计划与进度管理，协调各方资源保证项目完成。",
                r.getAsJsonArray("projectList").get(0).getAsJsonObject().get("projectDescribe").getAsString());
        // Exactly one education means the save added a single entry.
        assertEquals(1, r.getAsJsonArray("eduHistoryList").size());
    }
}
