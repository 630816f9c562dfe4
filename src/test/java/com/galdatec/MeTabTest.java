/*
 * Tests the person's me tab and the screens it leads to. Each test builds its own company and
 * person on the server with the MeFixture helpers and sets up server-side state with api(), such
 * as applications, follows and interview notices. It then opens the app with the person's session
 * on tab 3 and checks which screens taps start, what lists show after loading, and what the server
 * holds after in-app actions. opened() only reads the started intent's class, while go() also
 * opens the screen for steps that continue inside it.
 */
package com.galdatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.galdatec.ui.AboutUsActivity_;
import com.galdatec.ui.AccountManagerActivity_;
import com.galdatec.ui.AccountSettingActivity_;
import com.galdatec.ui.AllWorkDetailActivity_;
import com.galdatec.ui.FeedbackActivity_;
import com.galdatec.ui.MainActivity_;
import com.galdatec.ui.MapLocationActivity_;
import com.galdatec.ui.MyDeliverActivity_;
import com.galdatec.ui.MyFollowActivity_;
import com.galdatec.ui.MyInterestActivity_;
import com.galdatec.ui.MyNoticeActivity_;
import com.galdatec.ui.NoticeDetailActivity_;
import com.galdatec.ui.SettingActivity_;
import com.galdatec.ui.account.ChooseLoginActivity_;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The me tab and the screens it opens. */
public class MeTabTest extends MeFixture {

    /**
     * Reads and consumes the next started intent, so consecutive taps are checked one by one. A
     * tap that starts nothing makes this throw.
     */
    private static String opened(Activity from, int id) {
        click(from, id);
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void meTabShowsProfileOpensEntriesAndAutoRefreshes() throws Exception {
        JsonObject p = person("李明");
        MainActivity_ main = tab(home(p), 3);
        // The name appears only after the profile loads from the server.
        waitFor(() -> "李明".equals(text(main, R.id.person_name_tv)));
        // A freshly registered account is expected to show day 1.
        assertEquals("在星河职场的第1天", text(main, R.id.person_care_tv));
        // ids and screens are paired by index: tapping ids[i] must start screens[i].
        int[] ids = {R.id.my_send_rl, R.id.my_notice_rl, R.id.my_follow_ll, R.id.my_interest_rl, R.id.setting_image, R.id.my_feedback_ll};
        Class<?>[] screens = {MyDeliverActivity_.class, MyNoticeActivity_.class, MyFollowActivity_.class, MyInterestActivity_.class,
                SettingActivity_.class, FeedbackActivity_.class};
        for (int i = 0; i < ids.length; i++) assertEquals(screens[i].getName(), opened(main, ids[i]));
        click(main, R.id.message_image);
        // The message icon starts a web page whose url extra carries the person's key as
        // loginToken.
        assertEquals("https://m.jobsite.example/IndividualCenter/Message/MessageList.aspx?loginToken=" + key(p),
                shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        click(main, R.id.my_refreshk_ll);
        // The auto-refresh entry first shows a confirm popup whose text must mention auto-refresh.
        // Confirming then leads to the success toast.
        assertTrue(((android.widget.TextView) popup(R.id.desc_tv)).getText().toString().contains("自动刷新"));
        popup(R.id.sure_tv).performClick();
        waitFor(() -> "托管成功，未来七天将帮你自动刷新简历".equals(toast()));
    }

    @Test
    public void loggedOutEntriesLeadToLogin() throws Exception {
        // start(null) saves a logged-out session, so the launcher lands on the login chooser.
        Activity choose = start(null);
        assertTrue(choose instanceof ChooseLoginActivity_);
        assertEquals(MainActivity_.class.getName(), opened(choose, R.id.look_other_tv));
        // Opened directly, with no session, as a guest.
        MainActivity_ main = tab(open(MainActivity_.class), 3);
        assertEquals(ChooseLoginActivity_.class.getName(), opened(main, R.id.my_send_rl));
        assertEquals(ChooseLoginActivity_.class.getName(), opened(main, R.id.my_follow_ll));
        // The messages tab shows guests a login button, which leads to the chooser too.
        assertEquals(ChooseLoginActivity_.class.getName(), opened(tab(main, 1), R.id.login_tv));
        idle();
        // Idles first so that any finish posted by the taps above would already have run.
        assertFalse(main.isFinishing()); // the guest stays on the home
    }

    @Test
    public void applicationsByStatus() throws Exception {
        JsonObject c = company("海岸科技", "测试工程师"), p = person("王芳");
        // The person applies, and the company then sets the application to status 2.
        api("api/fulltime/handInResume", key(p), "workId", "" + c.get("workId"));
        api("api/company/handleResume", key(c), "workId", "" + c.get("workId"), "resumeId", "" + id(p), "status", "2");
        Activity a = go(tab(home(p), 3), R.id.my_send_rl);
        ViewPager pager = (ViewPager) a.findViewById(R.id.deliver_viewpager);
        waitShown(a, "测试工程师");
        // An application with status 2 is expected to show under the "婉言拒绝" label.
        assertTrue(shows(a, "婉言拒绝"));
        pager.setCurrentItem(2);
        waitShown(a, "暂时还没有面试邀请");
        // Pages 2 and 3 of the deliveries pager are checked for the no-interview message and for
        // the job again.
        pager.setCurrentItem(3);
        waitShown(a, "测试工程师");
    }

    @Test
    public void followedJobsAndCompaniesUnfollow() throws Exception {
        JsonObject c = company("远山物流", "仓库主管"), p = person("赵强");
        // The person follows both the job and the company on the server, with state 1.
        api("api/fulltime/followWork", key(p), "state", "1", "workId", "" + c.get("workId"));
        api("api/fulltime/followCompany", key(p), "state", "1", "companyId", "" + id(c));
        Activity a = go(tab(home(p), 3), R.id.my_follow_ll);
        // row() climbs from the job's text to its RecyclerView row and taps that row's delete
        // view.
        row(waitShown(a, "仓库主管"), R.id.right_del).performClick();
        waitShown(a, "您还没有收藏过任何职位");
        ((ViewPager) a.findViewById(R.id.follow_viewpager)).setCurrentItem(1);
        row(waitShown(a, "远山物流"), R.id.right_del).performClick();
        waitShown(a, "您还没有收藏过任何企业");
        // The server lists confirm that both unfollows reached it, not just the screen.
        assertEquals(0, api("api/person/getFollowWorkData", key(p), "type", "0", "pageIndex", "1", "pageSize", "20")
                .getAsJsonObject("returnData").getAsJsonArray("workList").size());
        assertEquals(0, api("api/person/getMyCompanyData", key(p), "state", "1", "pageIndex", "1", "pageSize", "20")
                .getAsJsonObject("returnData").getAsJsonArray("companyList").size());
    }

    @Test
    public void interestedCompaniesAndResumeRequest() throws Exception {
        JsonObject c = company("青禾设计", "设计师"), p = person("孙丽");
        // The company opens the person's resume and then asks for it to be made public, which
        // creates the request handled on page 1.
        api("api/company/getResumeDetail", key(c), "resumeId", "" + id(p));
        api("api/company/resumePublicRequest", key(c), "resumeId", "" + id(p), "resumeType", "1");
        Activity a = go(tab(home(p), 3), R.id.my_interest_rl);
        waitShown(a, "青禾设计");
        ((ViewPager) a.findViewById(R.id.interest_viewpager)).setCurrentItem(1);
        View agree = waitShown(a, "同意");
        agree.performClick();
        waitShown(a, "已同意");
        assertEquals("已同意公开简历", toast());
        // Tapping the handled request again gets the server's answer that it no longer exists or
        // was already handled.
        find(a.getWindow().getDecorView(), "已同意").performClick();
        waitFor(() -> "该申请不存在或已处理".equals(toast()));
    }

    @Test
    public void interviewNoticeAcceptedThenChat() throws Exception {
        JsonObject c = company("北辰机械", "机修工"), p = person("周杰");
        api("api/fulltime/handInResume", key(p), "workId", "" + c.get("workId"));
        // Status 1 with an interview time and address turns the application into an interview
        // notice.
        api("api/company/handleResume", key(c), "workId", "" + c.get("workId"), "resumeId", "" + id(p), "status", "1",
                "interviewTime", "2099-05-01 09:30", "interviewAddress", "椒江区工人路1号");
        Activity list = go(tab(home(p), 3), R.id.my_notice_rl);
        // With id 0, row() returns the row itself, which opens the notice detail.
        row(waitShown(list, "北辰机械"), 0).performClick();
        Activity d = waitNext(list);
        waitShown(d, "椒江区工人路1号");
        // The detail shows the time with seconds added.
        assertEquals("2099-05-01 09:30:00", text(d, R.id.notice_time_tv));
        assertEquals(AllWorkDetailActivity_.class.getName(), opened(d, R.id.notice_work_ll));
        assertEquals(MapLocationActivity_.class.getName(), opened(d, R.id.address_image));
        click(d, R.id.call_image);
        // The call icon shows the job's contact number, as published by company().
        assertEquals("0576-8888888", ((android.widget.TextView) popup(R.id.phone_tv)).getText().toString());
        click(d, R.id.notice_agree_tv);
        waitFor(() -> "已接受面试邀请".equals(toast()));
        // After accepting, the block holding the other answer options is hidden.
        waitFor(() -> d.findViewById(R.id.notice_reduce_ll).getVisibility() == View.GONE);
        // This tap starts the conversation link, which chat() resolves into the chat screen.
        click(d, R.id.change_image);
        Activity chat = chat(d);
        waitShown(chat, "发简历");
    }

    @Test
    public void noticeWithAnAdjustmentRequestShowsTheAskedTime() throws Exception {
        JsonObject c = company("东海物流", "司机"), p = person("冯涛");
        // The company invites directly, without an application, which creates a notice for the
        // person.
        api("api/company/inviteResume", key(c), "workId", "" + c.get("workId"), "resumeId", "" + id(p), "interviewTime", "2099-03-01 09:00");
        int noticeId = api("api/fulltime/getNewNoticeData", key(p), "type", "1", "noticeType", "1", "pageIndex", "1", "pageSize", "20")
                .getAsJsonObject("returnData").getAsJsonArray("noticeList").get(0).getAsJsonObject().get("noticeId").getAsInt();
        // The person asks for a change, reduceType 3, with a new time. The notice list is expected
        // to show the asked time.
        api("api/person/reduceNotice", key(p), "noticeId", "" + noticeId, "reduceType", "3", "changeTime", "2099-03-02 14:00");
        waitShown(go(tab(home(p), 3), R.id.my_notice_rl), "2099-03-02 14:00");
    }

    @Test
    public void noticeOfAnotherPersonIsRefused() throws Exception {
        JsonObject c = company("南湖商贸", "店员"), p = person("吴迪"), other = person("郑敏");
        // The invitation goes to the other person, and p then tries to open that notice by its id.
        api("api/company/inviteResume", key(c), "workId", "" + c.get("workId"), "resumeId", "" + id(other), "interviewTime", "2099-01-01 10:00");
        int noticeId = api("api/fulltime/getNewNoticeData", key(other), "type", "1", "noticeType", "1", "pageIndex", "1", "pageSize", "20")
                .getAsJsonObject("returnData").getAsJsonArray("noticeList").get(0).getAsJsonObject().get("noticeId").getAsInt();
        home(p);
        open(NoticeDetailActivity_.class, NoticeDetailActivity_.intent(org.robolectric.RuntimeEnvironment.getApplication()).extra("noticeId", noticeId).get());
        // The server refuses, and the detail screen shows that the notice does not exist.
        waitFor(() -> "通知不存在".equals(toast()));
    }

    @Test
    public void settingsAboutFeedbackAndLogout() throws Exception {
        JsonObject p = person("钱多");
        MainActivity_ main = tab(home(p), 3);
        Activity feedback = go(main, R.id.my_feedback_ll);
        // Submitting is checked step by step: first with no type, then with no text, then
        // complete. Each missing field has its own toast.
        click(feedback, R.id.titlebar_right_tv);
        assertEquals("请选择反馈类型", toast());
        ((RadioGroup) feedback.findViewById(R.id.feedback_type_rg)).getChildAt(0).performClick();
        click(feedback, R.id.titlebar_right_tv);
        assertEquals("请填写反馈内容", toast());
        type(feedback, R.id.feedback_edit, "希望增加夜班职位");
        click(feedback, R.id.titlebar_right_tv);
        // The method reference serves as the Callable<Boolean> condition; the screen finishes once
        // the server accepts the feedback.
        waitFor(feedback::isFinishing);
        assertEquals("反馈成功", toast());
        Activity setting = go(main, R.id.setting_image);
        assertEquals(AccountSettingActivity_.class.getName(), opened(setting, R.id.account_setting_ll));
        assertEquals(AccountManagerActivity_.class.getName(), opened(setting, R.id.account_manager_ll));
        Activity about = go(setting, R.id.about_us_ll);
        assertTrue(about instanceof AboutUsActivity_);
        // The about page fills its phone number from the server, so the test waits for it to be
        // non-empty.
        waitFor(() -> !text(about, R.id.tel_tv).isEmpty());
        click(setting, R.id.login_out_tv);
        // Confirming logout clears MyData.loginOk and writes LoginOk false.
        popup(R.id.sure_tv).performClick();
        assertFalse(MyData.loginOk);
        // The default is true, so a false result means the preference was actually written.
        assertFalse(setting.getSharedPreferences("data", 0).getBoolean("LoginOk", true));
        assertEquals(MainActivity_.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }
}
