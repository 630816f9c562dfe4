/*
 * Drives the full-time resume editor through its screens and checks both the list screen and the
 * resume the server stores. The first test seeds a start-of-work time over the API, then fails one
 * base-info save with no name before filling every picker and saving. It then views contact
 * details, takes a self-evaluation template, and saves other information once empty and once
 * filled. The second test seeds two-line texts and saves both screens untouched, so the line
 * breaks must survive. After each child screen finishes, back() hands its result to the list
 * screen so that screen can refresh.
 */
package com.galdatec.ui.resume;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.ui.AllResumeActivity_;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Base information (saved twice, the start of work kept), contact view, self-evaluation from a template, other information. */
public class BaseInfoTest extends ResumeJobTest {

    @Test
    public void baseContactEvaluationAndOther() throws Exception {
        // login() clears the senior-talent flag and returns the session key that the api calls
        // below need.
        String key = login();
        // The start of work is set only on the server, so the workStartTime assertion later shows
        // that saving the base screen writes the loaded value back.
        api("api/person/updateResume", key, "StartWorkTime", "2015-3-1");
        AllResumeActivity_ all = open(AllResumeActivity_.class);
        click(all, R.id.person_base_edit_image);
        Activity b = next(all);
        // Both conditions matter: the start time proves the resume has loaded, and the education
        // picker draws its rows from MyData's education list.
        waitFor(() -> text(b, R.id.person_start_tv).equals("2015-3-1") && !MyData.getEdus().isEmpty());
        click(b, R.id.titlebar_right_tv);
        // The first save has an empty name, so it must stop at the name check instead of finishing
        // the screen.
        assertEquals("请输入你的名字", toast());
        type(b, R.id.base_name_tv, "张三");
        click(b, R.id.gender_ll);
        // pick(1) turns the first visible wheel to row 1, and the gender assertion below expects
        // that row to be stored as 女.
        pick(1);
        click(b, R.id.person_birth_ll);
        // With no rows given, pick() confirms the picker with its wheels where they already stand.
        pick();
        click(b, R.id.person_edu_ll);
        pick(3);
        click(b, R.id.person_now_home_ll);
        // Three wheels are turned in screen order to rows 0, 1 and 2, and the address assertion
        // below checks the district that results.
        pick(0, 1, 2);
        click(b, R.id.person_marry_ll);
        pick(1);
        type(b, R.id.base_height_edit, "170");
        click(b, R.id.titlebar_right_tv);
        // The resume is read only after the screen finishes, so the assertions see the saved data.
        waitFor(b::isFinishing);
        JsonObject r = resume();
        assertEquals("张三", r.get("realName").getAsString());
        assertEquals("女", r.getAsJsonObject("gender").get("genderStr").getAsString());
        assertEquals("西湖区", r.getAsJsonObject("address").get("addressStr").getAsString());
        assertEquals("2015-3-1", r.get("workStartTime").getAsString());
        back(b, all);
        // The list screen reloads only after back() has handed it the result, so the new name
        // appears there.
        waitFor(() -> text(all, R.id.resume_name_tv).equals("张三"));

        click(all, R.id.contact_edit_image);
        Activity c = next(all);
        // The contact screen opens with the telephone already stored in the resume that was just
        // read.
        waitFor(() -> text(c, R.id.tel_tv).equals(r.get("telephone").getAsString()));

        click(all, R.id.work_evaluate_ll);
        Activity e = next(all);
        // The template text arrives later than the screen, so tapping it too early would copy
        // nothing.
        waitFor(() -> !text(e, R.id.example_desc_tv).isEmpty());
        click(e, R.id.example_desc_tv);
        click(e, R.id.titlebar_right_tv);
        waitFor(e::isFinishing);
        back(e, all);
        click(all, R.id.work_add_ll);
        Activity o = next(all);
        click(o, R.id.save_tv);
        // An empty other-information save is refused with a prompt and does not finish the screen.
        assertEquals("描述一下自己吧", toast());
        type(o, R.id.desc_edit, "持有驾照");
        click(o, R.id.save_tv);
        waitFor(o::isFinishing);
        back(o, all);
        waitFor(() -> text(all, R.id.work_add_tv).equals("持有驾照"));
        // The evaluation shown is the template sentence that was tapped earlier.
        assertEquals("工作踏实认真，责任心强，善于沟通，能吃苦耐劳。", text(all, R.id.work_evaluate_tv));
        assertEquals("持有驾照", resume().get("addMessage").getAsString());
    }

    @Test
    public void evaluationAndOtherKeepTheirLinesWhenSavedAgain() throws Exception {
        String key = login();
        // Each field holds a line break, and saving without edits must send both back unchanged.
        api("api/person/updateResume", key, "evaluation", "踏实肯干\n善于沟通", "addMessage", "持有驾照\n会说英语");
        AllResumeActivity_ all = open(AllResumeActivity_.class);
        // Both texts must be shown before the editors open, or those screens could start empty.
        waitFor(() -> !text(all, R.id.work_evaluate_tv).isEmpty() && !text(all, R.id.work_add_tv).isEmpty());
        click(all, R.id.work_evaluate_ll);
        Activity e = next(all);
        // Saves the evaluation screen with nothing changed.
        click(e, R.id.titlebar_right_tv);
        waitFor(e::isFinishing);
        click(all, R.id.work_add_ll);
        Activity o = next(all);
        click(o, R.id.save_tv);
        waitFor(o::isFinishing);
        JsonObject r = resume();
        assertEquals("踏实肯干\n善于沟通", r.get("evaluation").getAsString());
        assertEquals("持有驾照\n会说英语", r.get("addMessage").getAsString());
    }
}
