/*
 * Exercises the full-time job detail screen against jobs that a company publishes through the API.
 * detail opens the screen for a job id and waits until that job's name has loaded. followed reads
 * the follow flag from the server, so the screen's label can be compared with what was stored. The
 * tests cover following and unfollowing, applying with and without a resume, choosing similar jobs
 * on the success screen, the company map, the login needed for following, and the report form's
 * phone check.
 */
package com.galdatec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.entity.MainCommentWorkEntity;
import com.galdatec.ui.account.ChooseLoginActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Set;

/** The full-time job detail (follow, apply, similar jobs, map) and reporting a job. */
public class WorkDetailTest extends PersonJobs {

    private static Activity detail(int workId, String name) throws Exception {
        Activity d = open(AllWorkDetailActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), AllWorkDetailActivity_.class).putExtra("workId", workId));
        // The screen fills in asynchronously. Matching the name both waits for loading and proves
        // the requested job is the one shown.
        waitFor(() -> name.equals(text(d, R.id.work_name_tv)));
        return d;
    }

    private static boolean followed(String me, int workId) throws Exception {
        // Fetches the detail as this person and returns its followStatus flag, independent of the
        // screen.
        return api("api/fulltime/getWorkDetail", me, "workId", String.valueOf(workId)).getAsJsonObject("returnData").get("followStatus").getAsBoolean();
    }

    @Test
    public void followUnfollowApplyAndApplyToTheChosenSimilarJobs() throws Exception {
        String co = company(331002);
        // Three jobs in one area give the success screen similar jobs to offer. Only this first id
        // is kept, because the final check expects it to be applied to.
        int similar1 = job(co, "详情叉车工", 331002, "");
        job(co, "详情装卸工", 331002, "");
        int id = job(co, "详情司机", 331002, "五险一金,包吃");
        String me = personSession();
        // A resume with a real name lets the application go through. The second test applies
        // without one and is asked to complete the resume.
        api("api/person/updateResume", me, "realName", "李四");
        Activity d = detail(id, "详情司机");
        assertEquals("机械制造", text(d, R.id.work_company_trade_tv));
        assertEquals("民营企业", text(d, R.id.work_company_type_tv));
        click(d, R.id.follow_ll);
        waitFor(() -> "已收藏".equals(text(d, R.id.follow_tv)));
        assertTrue(followed(me, id));
        click(d, R.id.follow_ll);
        waitFor(() -> "收藏".equals(text(d, R.id.follow_tv)));
        assertFalse(followed(me, id));
        click(d, R.id.send_btn);
        // Applying first asks for confirmation in a popup; sure_tv confirms it.
        clickIn(popup(), R.id.sure_tv);
        waitFor(() -> "投递成功".equals(toast()));
        assertTrue(applied(me).contains("详情司机"));
        // A successful application opens the success screen, which repeats the job name.
        Activity success = nextOf(d, DeliverSuccessActivity_.class);
        assertEquals("详情司机", text(success, R.id.work_name_tv));
        View root = success.findViewById(android.R.id.content);
        waitFor(() -> rows(root, R.id.recycler).size() >= 2);
        List<MainCommentWorkEntity> rows = rows(root, R.id.recycler);
        // Finds the first row that is not the first similar job. Clicking it and then sending
        // leaves that job unapplied while the first similar job is applied, so rows start chosen
        // and a click removes one. For rows [similar1, other], skip moves from 0 to 1 and row 1 is
        // clicked.
        int skip = 0;
        while (rows.get(skip).getWorkId() == similar1) skip++;
        String skipped = rows.get(skip).getWorkName();
        clickRow(root, R.id.recycler, skip, 0);
        click(success, R.id.send_tv);
        waitFor(success::isFinishing);
        Set<String> all = applied(me);
        assertTrue(all.contains("详情叉车工"));
        assertFalse(all.contains(skipped));
    }

    @Test
    public void applyingWithoutAResumeAsksForItFollowingNeedsALoginAndTheMapShowsTheCompany() throws Exception {
        int id = job(company(331002), "详情保安", 331002, "");
        String me = personSession();
        Activity d = detail(id, "详情保安");
        click(d, R.id.send_btn);
        clickIn(popup(), R.id.sure_tv);
        // Without a resume, confirming leads to a second popup asking to complete the resume, and
        // the job is not applied to.
        waitFor(() -> popup() != null && shows(popup(), "请先完善简历"));
        assertFalse(applied(me).contains("详情保安"));
        clickIn(popup(), R.id.sure_tv);
        // Confirming that popup starts the resume screen. Only the started intent is read; the
        // screen is not opened.
        assertEquals(AllResumeActivity_.class.getName(), org.robolectric.Shadows.shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        click(d, R.id.work_detail_address_ll);
        MapLocationActivity_ map = (MapLocationActivity_) next(d);
        // The map must centre at latitude 28.65, within 0.0001.
        assertEquals(28.65, ((MapView) map.findViewById(R.id.map_location_mapview)).getMap().getMapStatus().target.latitude, 0.0001);
        // Once loginOk is cleared, following demands a login, so the click starts the login
        // choice.
        MyData.loginOk = false;
        click(d, R.id.follow_ll);
        assertEquals(ChooseLoginActivity_.class.getName(), org.robolectric.Shadows.shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReportNeedsARightPhoneNumberAndIsSent() throws Exception {
        int id = job(company(331002), "详情厨师", 331002, "");
        personSession();
        Activity d = detail(id, "详情厨师");
        click(d, R.id.titlebar_report_image);
        Activity report = next(d);
        assertEquals("详情厨师", text(report, R.id.report_work_name_tv));
        click(report, R.id.report_radio2);
        type(report, R.id.report_edit, "要求先交押金");
        // The counter shows typed length over the 140 limit. The six-character reason gives 6/140.
        assertEquals("6/140", text(report, R.id.text_length_tv));
        // Ten digits are refused with the phone-number toast. The eleven-digit number is accepted,
        // and the report screen finishes after sending.
        type(report, R.id.report_phone_edit, "1380000000");
        click(report, R.id.titlebar_right_tv);
        assertEquals("请填写正确的手机号码", toast());
        type(report, R.id.report_phone_edit, "13800000000");
        click(report, R.id.titlebar_right_tv);
        waitFor(report::isFinishing);
        assertEquals("举报成功", toast());
    }
}
