/*
 * Drives the company-side screens end to end under Robolectric. Each test seeds people, resumes
 * and jobs through api calls, opens a screen, waits for it to load, acts on it, and checks both
 * the views and what the server returns afterwards. The helpers above the tests build that seed
 * data and reach into RecyclerViews, popup windows, dialogs and the picker wheel. The helpers
 * below the tests read text out of lists and query the server. MyData.ISVIP is static state shared
 * by every test, so the two tests that set it restore it in a finally block.
 */
package com.galdatec.company.tzzpcompany.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.JobTest;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.company.tzzpcompany.fragment.ResumeFragment;
import com.galdatec.company.tzzpcompany.fragment.ResumeFragment_;
import com.google.gson.JsonArray;
import com.renvatia.mylibrary.datetimepicker.WheelView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import java.util.List;

/** Company side: received applications, talent search, resume details, interviews, talent pool, visitors, notices. */
public class CompanyResumeTest extends JobTest {
    /**
     * Each person() call sets this to that user's id, and the tests pass it on as resumeId. A
     * later person() call replaces it, so tests that need two ids copy it into locals in between.
     */
    private int uid;

    /** A person who made a full-time (and maybe a part-time) resume on the server; its token. */
    private String person(String name, boolean part) throws Exception {
        String t = personSession();
        // This is read right after personSession, while MyData.USER_ID still holds this person's
        // id; company() later reads the same field for the company's name.
        uid = Integer.parseInt(MyData.USER_ID);
        api("api/person/updateResume", t, "realName", name, "gender", "1", "birthday", "1995-05-01", "education", "5", "address", "331002",
                "workType", "211", "workTypeName", "Java开发", "workAddress", "331002", "StartWorkTime", "2018-07-01");
        // The optional part-time resume is saved with gender 2. The talent search test later
        // switches one person to gender 1 so that the gender filter has two cases to tell apart.
        if (part) api("api/person/updatePartResume", t, "realName", name, "gender", "2", "birthday", "1998-05-01", "address", "331002",
                "partWorkType", "101", "partWorkAddress", "331002");
        return t;
    }

    /** The signed-in company, its licence certified. */
    private static String company() throws Exception {
        String t = companySession();
        // Suffixing the name with MyData.USER_ID gives each company account its own name.
        api("api/company/updateCompanyInfo", t, "companyName", "测试公司" + MyData.USER_ID, "businessCode", "91331000",
                "companyRepressentative", "张三", "businessImageUrl", "licence.png");
        return t;
    }

    /**
     * Publishes one full-time or part-time job for the company token t and returns its workId as
     * the server reports it.
     */
    private static int job(String t, boolean part) throws Exception {
        if (part) api("api/company/publishPartWork", t, "workId", "0", "partWorkName", "促销员", "partWorkType", "101", "partWorkAddress", "331002");
        else api("api/company/publishWork", t, "WorkId", "0", "WorkName", "Java工程师", "WorkType", "211", "WorkAddress", "331002");
        // The returned id is the one in the first row of page 1 of the company's published jobs;
        // no other field is compared with what was just sent.
        return api("api/company/getpublishedData", t, "pageIndex", "1").getAsJsonArray("returnData").get(0).getAsJsonObject().get("workId").getAsInt();
    }

    /**
     * The count comes from the adapter's data list rather than from laid-out views, so it includes
     * rows that are never bound.
     */
    private static List<?> rows(View root) {
        return ((BaseQuickAdapter<?, ?>) rv(root).getAdapter()).getData();
    }

    private static View row(View root, int position) {
        return item(rv(root), position);
    }

    private static RecyclerView rv(View root) {
        // Accepts either a RecyclerView itself, as the view pager pages are, or any view that
        // holds one with id recycler.
        return root instanceof RecyclerView ? (RecyclerView) root : root.findViewById(R.id.recycler);
    }

    private static View item(RecyclerView rv, int position) {
        // Measuring and laying out the list at exactly 1080 by 4000 pixels makes it bind view
        // holders for the rows that fit, so the lookup below can find them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        // A position beyond the rows that fit into 4000 pixels has no holder, so the lookup
        // returns null and this line throws.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The intent the screen started last, opened as the system would. */
    private static Intent started(Activity a) {
        // Robolectric hands out each started intent once, so a second call returns the next intent
        // or null. The tests use a null result to show that a tap started nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Hands the finished screen's result back to the screen that started it with the given intent. */
    private static void back(Activity to, Intent i, Activity from) {
        // The intent i must be the one that `to` used to start `from`, because receiveResult
        // matches the result to that request. The result code and data are whatever `from` set
        // before it finished.
        shadowOf(to).receiveResult(i, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Taps the given text in the dialog shown last (pickers' 确定). */
    private static void dialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        tapText(d.getWindow().getDecorView(), text);
    }

    /** Picks an interview time a year from now: drags the picker's year wheel one row up, then taps 确定. */
    private static void pickLater() {
        // Takes the first WheelView found in a depth-first walk of the latest dialog; this method
        // treats that wheel as the year wheel.
        View w = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WheelView.class);
        // The drag distance in pixels is scaledDensity × 16 × 2.5, so at a scaledDensity of 2.0
        // the finger moves 80 pixels up.
        float row = w.getResources().getDisplayMetrics().scaledDensity * 16 * 2.5f;
        // The finger goes down at y 200, moves up by that distance, and lifts there, with event
        // times of 0, 1000 and 2000 ms.
        w.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 200, 0));
        w.onTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, 0, 200 - row, 0));
        w.onTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 0, 200 - row, 0));
        dialog("确定");
    }

    /**
     * Depth-first, pre-order search: returns v if it matches, otherwise the first match among its
     * children in order, or null when none matches.
     */
    private static View first(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = first(((ViewGroup) v).getChildAt(i), type);
            if (f != null) return f;
        }
        return null;
    }

    private static boolean tapText(View v, String text) {
        // Only a TextView whose whole text equals the given text is tapped. If performClick
        // returns false, as it does for a view with no click listener, the walk goes on to later
        // matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (tapText(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Opens a filter tab and picks a row of the list it pops up. */
    private static void choose(Activity a, int tab, int list, int position) throws Exception {
        // Advances the main looper clock by 600 ms first, so that work the screen posted within
        // that time runs before the tab is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        click(a, tab);
        // The popup's list is found by id in the latest popup window, and the row is laid out and
        // clicked like any other RecyclerView item.
        item(popupView(list), position).performClick();
    }

    private static <T extends View> T popupView(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private static JsonArray received(String c, int status) throws Exception {
        // Returns the resumes the server lists under one interviewStatus; this file checks status
        // 4 after a refusal and status 3 after an agreement.
        return api("api/company/getReceivedData", c, "interviewStatus", "" + status).getAsJsonObject("returnData").getAsJsonArray("resumeList");
    }

    /**
     * There are two applicants, one for each job: 李雷 for the full-time job and 韩梅梅 for the
     * part-time one. The company refuses the first from the full-time detail screen, then agrees
     * to the second from the part-time screen with an interview time and place.
     */
    @Test
    public void receivedApplicationsRefuseAndAgree() throws Exception {
        String a = person("李雷", false), b = person("韩梅梅", true);
        String c = company();
        int full = job(c, false), part = job(c, true);
        api("api/fulltime/handInResume", a, "workId", "" + full);
        api("api/fulltime/handInResume", b, "workId", "" + part);
        ReceiveResumeActivity_ list = open(ReceiveResumeActivity_.class);
        waitFor(() -> rows(root(list)).size() == 2);
        // Row 2 of the work-type popup keeps only the full-time application, whose row opens
        // ReceiveAllDetailActivity_.
        choose(list, R.id.work_type_ll, R.id.work_type_recycyler, 2);
        waitFor(() -> rows(root(list)).size() == 1);
        row(root(list), 0).performClick();
        ReceiveAllDetailActivity_ all = (ReceiveAllDetailActivity_) next(list);
        waitFor(() -> text(all, R.id.part_look_name_tv).equals("李雷"));
        assertEquals("未处理", text(all, R.id.company_state_tv));
        click(all, R.id.refuse_btn);
        waitFor(() -> text(all, R.id.company_state_tv).equals("已婉拒"));
        assertEquals(1, received(c, 4).size());

        // Row 0 of the work-type popup brings both applications back before the status filter is
        // applied.
        choose(list, R.id.work_type_ll, R.id.work_type_recycyler, 0);
        waitFor(() -> rows(root(list)).size() == 2);
        choose(list, R.id.work_state_ll, R.id.work_state_recyclerView, 1);
        // The text check makes sure that the one remaining row belongs to the part-time job.
        waitFor(() -> rows(root(list)).size() == 1 && text(root(list), 0).contains("促销员"));
        row(root(list), 0).performClick();
        Intent i = started(list);
        // The test builds this screen from the started intent itself so that it holds the screen
        // that later receives AgreeResumeActivity_'s result.
        ReceivePartDetailActivity_ pd = open(ReceivePartDetailActivity_.class, i);
        waitFor(() -> text(pd, R.id.resume_name_tv).equals("韩梅梅"));
        click(pd, R.id.invite_tv);
        Intent ai = started(pd);
        AgreeResumeActivity_ agree = open(AgreeResumeActivity_.class, ai);
        click(agree, R.id.save_tv);
        assertEquals("请设置面试时间", toast());
        click(agree, R.id.invite_time_ll);
        pickLater();
        click(agree, R.id.invite_address_ll);
        // The address picker is never run; the test answers its request directly with RESULT_OK
        // and an address extra.
        shadowOf(agree).receiveResult(started(agree), Activity.RESULT_OK, new Intent().putExtra("address", "椒江区市府大道1号"));
        type(agree, R.id.desc_edit, "带好简历");
        click(agree, R.id.save_tv);
        waitFor(agree::isFinishing);
        // The agreement screen's result is passed back to the part-time detail screen, whose state
        // text is checked next.
        back(pd, ai, agree);
        assertEquals("已同意", text(pd, R.id.company_state_tv));
        assertEquals(1, received(c, 3).size());
        assertEquals(1, notices(c, 1).size());
    }

    /**
     * 赵磊 has only a full-time resume. 孙丽 has both kinds, and her work type name contains the
     * keyword 区块链. 周强 has both kinds, with his part-time gender changed to 1. Only 孙丽 matches the
     * search, and only 周强 passes the male filter.
     */
    @Test
    public void talentSearchKeywordAndFilters() throws Exception {
        person("赵磊", false);
        String t = person("孙丽", true);
        api("api/person/updateResume", t, "workTypeName", "区块链架构师");
        api("api/person/updatePartResume", person("周强", true), "gender", "1");
        company();
        AppCompatActivity host = open(AppCompatActivity.class);
        ResumeFragment f = ResumeFragment_.builder().build();
        // commitNow adds the fragment synchronously to a plain AppCompatActivity, so its view
        // exists when the next line looks it up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        View all = f.getView().findViewById(R.id.resume_container), part = f.getView().findViewById(R.id.part_resume_container);
        waitFor(() -> texts(all).contains("赵磊") && texts(all).contains("孙丽"));
        search(all, R.id.all_search_edit, "区块链");
        waitFor(() -> rows(all).size() == 1 && texts(all).contains("孙丽"));
        waitFor(() -> rows(part).isEmpty());
        search(all, R.id.all_search_edit, "没有这样的人才");
        waitFor(() -> rows(all).isEmpty() && texts(all).contains("暂时没有符合条件的人才"));

        search(all, R.id.all_search_edit, "");
        click(host, R.id.to_which_ll);
        assertEquals(View.VISIBLE, part.getVisibility());
        waitFor(() -> texts(part).contains("孙丽") && texts(part).contains("周强"));
        // As in choose(), the looper is advanced 600 ms before the filter tab is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        click(host, R.id.gender_ll);
        popupView(R.id.gender_male_radio).performClick();
        waitFor(() -> texts(part).contains("周强") && !texts(part).contains("孙丽"));
    }

    /**
     * Works through a full-time resume from its detail screen. The phone number is masked until
     * the resume is downloaded, and following it before the download only brings up a download
     * prompt. After the download, the follow, remark, report and invite actions each reach the
     * server or start the next screen.
     */
    @Test
    public void resumeDetailDownloadFollowRemarkReport() throws Exception {
        api("api/person/updateResume", person("吴刚", false), "workPrice", "10000", "workPriceMode", "3");
        int id = uid;
        String c = company();
        ResumeAllDetailActivity_ d = open(ResumeAllDetailActivity_.class, new Intent(RuntimeEnvironment.getApplication(), ResumeAllDetailActivity_.class).putExtra("resumeId", id));
        waitFor(() -> text(d, R.id.part_look_name_tv).equals("吴刚") && text(d, R.id.resume_tel_tv).contains("*"));
        // The screen shows 12万元 for a workPrice of 10000 with workPriceMode 3, that is, 120000
        // written in units of ten thousand.
        assertEquals("12万元", text(d, R.id.resume_intent_price_tv));
        click(d, R.id.follow_image);
        waitFor(() -> "请下载简历，才能收藏哦".equals(toast()));
        // Confirming the download prompt's popup downloads the resume, after which the phone
        // number is shown unmasked.
        popupView(R.id.sure_tv).performClick();
        waitFor(() -> "已下载该简历".equals(toast()) && !text(d, R.id.resume_tel_tv).contains("*"));
        click(d, R.id.follow_image);
        waitFor(() -> "收藏成功".equals(toast()));
        assertEquals(1, api("api/company/getTalentData", c, "type", "1").getAsJsonArray("returnData").size());
        click(d, R.id.remark_edit_image);
        ((EditText) popupView(R.id.custom_edit)).setText("沟通顺畅");
        popupView(R.id.sure_tv).performClick();
        // The remark is checked on the server through detail() rather than on the screen.
        waitFor(() -> "沟通顺畅".equals(detail(c, id).get("resumeRemark").getAsString()));
        click(d, R.id.report_image);
        assertEquals("吴刚", started(d).getStringExtra("resumeName"));
        click(d, R.id.invite_tv);
        assertEquals(InviteWorkerActivity_.class.getName(), started(d).getComponent().getClassName());
        MyLookActivity_ seen = open(MyLookActivity_.class);
        waitFor(() -> texts(seen.findViewById(R.id.look_me_container)).contains("吴刚"));
    }

    /**
     * A resume whose owner set workResumeStatus to true hides the bottom bar and shows the secret
     * panel. Asking to see it succeeds once, and a second request is refused as already pending.
     * Chat opens only for members.
     */
    @Test
    public void secretResumeAskToUnhideAndMembersOnlyChat() throws Exception {
        api("api/person/updateResumeStatus", person("郑洁", false), "workResumeStatus", "true");
        int id = uid;
        String c = company();
        ResumeAllDetailActivity_ d = open(ResumeAllDetailActivity_.class, new Intent(RuntimeEnvironment.getApplication(), ResumeAllDetailActivity_.class).putExtra("resumeId", id));
        waitFor(() -> d.findViewById(R.id.secret_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, d.findViewById(R.id.bottom_ll).getVisibility());
        click(d, R.id.apply_open_image);
        waitFor(() -> "已提交查看申请".equals(toast()));
        click(d, R.id.apply_open_image);
        waitFor(() -> "已申请，请等待对方处理".equals(toast()));
        ApplySecretActivity_ list = open(ApplySecretActivity_.class);
        waitFor(() -> texts(root(list)).contains("申请中"));

        click(d, R.id.chat_btn);
        assertTrue(((TextView) popupView(R.id.notice_desc_tv)).getText().toString().contains("会员"));
        assertEquals(null, started(d));
        // ISVIP is static and seen by every other test, so it is reset in finally even when an
        // assertion fails.
        MyData.ISVIP = true;
        try {
            click(d, R.id.chat_btn);
            // The chat target id is the person's id prefixed with Per.
            assertEquals("Per" + id, started(d).getData().getQueryParameter("targetId"));
        } finally {
            MyData.ISVIP = false;
        }
    }

    /**
     * Applies the same download-before-follow rule on the part-time detail screen, checks that
     * only members can invite, and sends a part-time report with a reason, a text and the secret
     * box ticked.
     */
    @Test
    public void partResumeFollowAndMembersOnlyInvite() throws Exception {
        person("冯雪", true);
        int id = uid;
        company();
        ResumePartDetailActivity_ d = open(ResumePartDetailActivity_.class, new Intent(RuntimeEnvironment.getApplication(), ResumePartDetailActivity_.class).putExtra("resumeId", id));
        waitFor(() -> text(d, R.id.resume_name_tv).equals("冯雪"));
        click(d, R.id.titlebar_more_image);
        waitFor(() -> "请下载简历，才能收藏哦".equals(toast()));
        popupView(R.id.sure_tv).performClick();
        waitFor(() -> "已下载该简历".equals(toast()));
        click(d, R.id.titlebar_more_image);
        waitFor(() -> "收藏成功".equals(toast()));
        click(d, R.id.invite_ll);
        assertEquals(null, started(d));
        MyData.ISVIP = true;
        try {
            click(d, R.id.invite_ll);
            // The part-time screen passes resumeType true, while inviteFromResume opens the invite
            // screen with false for a full-time resume.
            assertTrue(started(d).getBooleanExtra("resumeType", false));
        } finally {
            MyData.ISVIP = false;
        }
        click(d, R.id.titlebar_report_image);
        Intent r = started(d);
        assertTrue(r.getBooleanExtra("resumeType", false));
        Activity report = open(ReportPartActivity_.class, r);
        click(report, R.id.report_radio2);
        type(report, R.id.report_edit, "电话是空号");
        click(report, R.id.is_sercet_checkbox);
        click(report, R.id.titlebar_right_tv);
        waitFor(() -> "举报成功".equals(toast()));
    }

    /**
     * Invites a full-time resume straight from InviteWorkerActivity_. The time and address are set
     * first, and saving without a job is refused. Confirming the job dialog without changing it
     * picks the full-time Java工程师 job, which was published second.
     */
    @Test
    public void inviteFromResume() throws Exception {
        person("陈晨", false);
        int id = uid;
        String c = company();
        job(c, true);
        job(c, false);
        InviteWorkerActivity_ in = open(InviteWorkerActivity_.class, new Intent(RuntimeEnvironment.getApplication(), InviteWorkerActivity_.class)
                .putExtra("resumeId", id).putExtra("resumeType", false));
        click(in, R.id.invite_time_ll);
        pickLater();
        click(in, R.id.invite_address_ll);
        shadowOf(in).receiveResult(started(in), Activity.RESULT_OK, new Intent().putExtra("address", "路桥区银座街2号"));
        click(in, R.id.save_tv);
        assertEquals("选择面试职位", toast());
        idle();
        click(in, R.id.invite_work_ll);
        dialog("确定");
        assertEquals("Java工程师", text(in, R.id.invite_work_tv));
        click(in, R.id.save_tv);
        waitFor(in::isFinishing);
        assertEquals("已发送面试邀请", toast());
        // The new invitation shows up in the company's state 1 notice data under the invited
        // person's nickname.
        JsonArray n = notices(c, 1);
        assertEquals(1, n.size());
        assertEquals("陈晨", n.get(0).getAsJsonObject().get("nickname").getAsString());
    }

    /**
     * An invitation sent through the api with an interview time already in the past lands on page
     * 4 of the notice list, not page 1, and its detail screen is titled as expired. Reinviting
     * opens AgreeResumeActivity_ with the old address filled in. Once a later time is picked,
     * saving yields one state 1 notice.
     */
    @Test
    public void noticesAndDetailReinvite() throws Exception {
        person("林峰", false);
        String c = company();
        int full = job(c, false);
        api("api/company/inviteResume", c, "resumeId", "" + uid, "workId", "" + full, "interviewTime", "2020-01-02 09:00",
                "interviewAddress", "椒江区中山路8号");
        NoticeActivity_ list = open(NoticeActivity_.class);
        waitFor(() -> rows(page(list, 4)).size() == 1 && rows(page(list, 1)).isEmpty());
        assertTrue(texts(page(list, 3)).contains("暂无面试通知"));
        row(page(list, 4), 0).performClick();
        NoticeDetailActivity_ d = (NoticeDetailActivity_) next(list);
        waitFor(() -> text(d, R.id.notice_resume_name_tv).equals("林峰"));
        assertEquals("面试函-已过期", text(d, R.id.titlebar_tv));
        assertEquals("椒江区中山路8号", text(d, R.id.notice_address_tv));
        assertEquals("2020-01-02 09:00", text(d, R.id.notice_time_tv));
        click(d, R.id.invite_tv);
        AgreeResumeActivity_ agree = (AgreeResumeActivity_) next(d);
        waitFor(() -> text(agree, R.id.invite_address_tv).equals("椒江区中山路8号"));
        click(agree, R.id.invite_time_ll);
        pickLater();
        click(agree, R.id.save_tv);
        waitFor(agree::isFinishing);
        assertEquals(1, notices(c, 1).size());
    }

    @Test
    public void recommendedResumes() throws Exception {
        person("何平", false);
        int id = uid;
        job(company(), false);
        RecommendResumeActivity_ r = open(RecommendResumeActivity_.class);
        waitFor(() -> texts(root(r)).contains("何平"));
        row(root(r), 0).performClick();
        // The first row of the recommend list starts nothing, so the loop below looks for 何平's own
        // row: a RecommmendResumeEntity of item type 0 with that nickname.
        assertEquals(null, started(r));
        int i = 0;
        // Each check reads the adapter's data list again, and the loop stops at the first index
        // that passes all three checks.
        while (!(rows(root(r)).get(i) instanceof com.galdatec.company.tzzpcompany.entity.RecommmendResumeEntity)
                || ((com.galdatec.company.tzzpcompany.entity.RecommmendResumeEntity) rows(root(r)).get(i)).getItemType() != 0
                || !"何平".equals(((com.galdatec.company.tzzpcompany.entity.RecommmendResumeEntity) rows(root(r)).get(i)).getPersonInfo().getNickname())) i++;
        row(root(r), i).performClick();
        Intent d = started(r);
        assertEquals(ResumeAllDetailActivity_.class.getName(), d.getComponent().getClassName());
        assertEquals(id, d.getIntExtra("resumeId", 0));
    }

    /**
     * Both resumes are added to the talent pool and followed through the api, so each of the
     * pool's two pages lists both. Removing one row from each page is checked on screen and
     * through getTalentData types 1 and 2.
     */
    @Test
    public void talentPoolCollectedAndDownloaded() throws Exception {
        person("罗兰", false);
        int a = uid;
        person("蒋琴", true);
        int b = uid;
        String c = company();
        api("api/company/addInTalent", c, "resumeId", "" + a, "IsPartResume", "false");
        api("api/company/followResume", c, "resumeId", "" + a, "isParttimeResume", "false", "status", "1");
        api("api/company/addInTalent", c, "resumeId", "" + b, "IsPartResume", "true");
        api("api/company/followResume", c, "resumeId", "" + b, "isParttimeResume", "true", "status", "1");
        AbilityActivity_ pool = open(AbilityActivity_.class);
        ViewGroup pages = pool.findViewById(R.id.ability_viewpager);
        waitFor(() -> pages.getChildCount() == 2 && rows(pages.getChildAt(0)).size() == 2 && rows(pages.getChildAt(1)).size() == 2);
        // Row 1 of page 0 holds 罗兰's resume: after it is removed, the remaining row 0 opens 蒋琴's
        // id b.
        item(rv(pages.getChildAt(0)), 1).findViewById(R.id.right_del).performClick();
        waitFor(() -> "已取消收藏".equals(toast()) && rows(pages.getChildAt(0)).size() == 1);
        assertEquals(1, api("api/company/getTalentData", c, "type", "1").getAsJsonArray("returnData").size());
        item(rv(pages.getChildAt(1)), 0).findViewById(R.id.right_del).performClick();
        waitFor(() -> "已删除简历".equals(toast()));
        assertEquals(1, api("api/company/getTalentData", c, "type", "2").getAsJsonArray("returnData").size());
        item(rv(pages.getChildAt(0)), 0).findViewById(R.id.content).performClick();
        // This start is read from the application's shadow, not from the pool activity's.
        assertEquals(b, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("resumeId", 0));
    }

    /**
     * 梁宇 views the job's detail and 宋佳 logs a call about it. LookMeActivity_'s container holds the
     * viewers list as child 0 and the callers list as child 1, and to_which_ll switches which of
     * the two is shown.
     */
    @Test
    public void whoViewedAndPhonedUs() throws Exception {
        String p = person("梁宇", false), q = person("宋佳", false);
        String c = company();
        int full = job(c, false);
        api("api/fulltime/getWorkDetail", p, "workId", "" + full);
        api("api/person/addIncomingCallsRecord", q, "workId", "" + full);
        LookMeActivity_ me = open(LookMeActivity_.class);
        ViewGroup lists = me.findViewById(R.id.look_me_container);
        waitFor(() -> texts(lists.getChildAt(1)).contains("宋佳") && texts(lists.getChildAt(0)).contains("梁宇"));
        // Child 0 starts hidden, yet its rows are still bound and can be read through texts().
        assertEquals(View.GONE, lists.getChildAt(0).getVisibility());
        assertTrue(texts(lists.getChildAt(0)).contains("浏览职位： Java工程师") && !texts(lists.getChildAt(0)).contains("宋佳"));
        click(me, R.id.to_which_ll);
        idle();
        assertEquals(View.GONE, lists.getChildAt(1).getVisibility());
        row(lists.getChildAt(0), 0).performClick();
        assertEquals(ResumeAllDetailActivity_.class.getName(), started(me).getComponent().getClassName());
    }

    /**
     * Returns the child view at index tab of the notice screen's view pager; callers pass it to
     * rows(), row() and texts().
     */
    private static View page(NoticeActivity a, int tab) {
        return ((ViewGroup) a.findViewById(R.id.viewpager)).getChildAt(tab);
    }

    private static JsonArray notices(String c, int state) throws Exception {
        return api("api/company/manageNoticeData", c, "state", "" + state).getAsJsonArray("returnData");
    }

    private static com.google.gson.JsonObject detail(String c, int id) throws Exception {
        return api("api/company/getResumeDetail", c, "resumeId", "" + id).getAsJsonObject("returnData");
    }

    /**
     * The text is set first. The field is then made the activity's current focus and sent an Enter
     * key press, which is what starts the search. The cast needs the field's context to be the
     * Activity itself.
     */
    private static void search(View root, int edit, String keyword) {
        EditText e = root.findViewById(edit);
        e.setText(keyword);
        shadowOf((Activity) e.getContext()).setCurrentFocus(e);
        e.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static String texts(View root) {
        StringBuilder s = new StringBuilder();
        // Every adapter position is laid out and collected, so all rows must fit within item()'s
        // 4000-pixel area.
        for (int i = 0; i < rv(root).getAdapter().getItemCount(); i++) collect(item(rv(root), i), s);
        return s.toString();
    }

    private static String text(View root, int position) {
        StringBuilder s = new StringBuilder();
        collect(row(root, position), s);
        return s.toString();
    }

    private static void collect(View v, StringBuilder s) {
        // A TextView is read before its children, and a space follows each text, so the texts of
        // neighbouring views never run together.
        if (v instanceof TextView) s.append(((TextView) v).getText()).append(' ');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), s);
    }
}
