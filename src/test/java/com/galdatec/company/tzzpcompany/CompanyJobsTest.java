/*
 * Robolectric tests that drive a certified company's job screens end to end. Each test starts from
 * home(), which opens SplashActivity and waits until the shared MyData lists and the job manager's
 * list are ready. The tests then tap rows and buttons and follow each started screen with next().
 * A finished child screen's result reaches its parent only through back(), so form steps call it
 * before the parent is read again. Outcomes are checked on screen, in toasts, and against the
 * server through api and search(). The helpers at the end find views in the home's fragments, the
 * latest popup and the latest dialog, and force RecyclerView layout wherever a row must be found.
 */
package com.galdatec.company.tzzpcompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.JobTest;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.company.tzzpcompany.ui.CompanyCardActivity_;
import com.galdatec.ui.SplashActivity;
import com.google.gson.JsonObject;
import com.renvatia.mylibrary.datetimepicker.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** A certified company publishes and manages its jobs, headhunting posts and posters from its home. */
public class CompanyJobsTest extends JobTest {
    /**
     * Session key from companySession, passed to the api calls that act as this company;
     * publishGate overwrites it.
     */
    private String token;

    @Before
    public void certifiedCompany() throws Exception {
        // Reset so that home(), which waits for MyData.ISAUTH to be true, waits for a fresh load.
        // The setup then gives the session a licence and a department; that department later
        // appears as entry 1 of the department filter.
        MyData.ISAUTH = false;
        token = companySession();
        api("api/company/updateCompanyInfo", token, "companyName", "公司" + MyData.userName, "businessCode", "91331000MA2",
                "companyRepressentative", "张三", "businessImageUrl", "licence.png");
        api("api/company/publishDepartment", token, "departmentName", "技术部");
    }

    /**
     * Publishes a full-time job through every form screen and checks it in the list and in search.
     * It then edits and copies the job and expects two jobs under the new name.
     */
    @Test
    public void publishFullTimeJobThenEditAndCopy() throws Exception {
        Activity h = home();
        manager(h, R.id.manager_publish_tv).performClick();
        popupClick(R.id.publish_all_ll);
        Activity p = next(h);
        // Saving the empty form must stop at the first missing field, the job name.
        click(p, R.id.save_btn);
        assertEquals("请填写职位名称", toast());
        type(p, R.id.work_name_edit, "Java工程师");
        click(p, R.id.work_type_ll);
        Activity t = next(p);
        // Job type is built from one row of the type list plus one row found by searching; the
        // check after back expects both names joined by a comma.
        item(t, R.id.recycler3, 0);
        click(t, R.id.titlebar_more_image);
        Activity s = next(t);
        type(s, R.id.search_edit, "Java");
        // Search results arrive asynchronously, so the first row can only be tapped once the
        // adapter has items.
        waitFor(() -> ((RecyclerView) s.findViewById(R.id.recycler)).getAdapter().getItemCount() > 0);
        item(s, R.id.recycler, 0);
        click(s, R.id.save_tv);
        back(t, s);
        click(t, R.id.titlebar_right_tv);
        back(p, t);
        assertEquals("销售代表,Java开发", text(p, R.id.work_type_tv));
        address(p, R.id.work_address_ll);
        click(p, R.id.work_price_ll);
        Activity pr = next(p);
        click(pr, R.id.price_month_ll);
        // The salary picker's two wheels are set to rows 7 and 11; the search check below expects
        // the job to show 8k-12k.
        pick(7, 11);
        click(pr, R.id.titlebar_right_tv);
        back(p, pr);
        type(p, R.id.work_person_edit, "2");
        // Gender takes wheel row 0, while education, experience and department each take row 1.
        for (int row : new int[]{R.id.work_gender_ll, R.id.work_edu_ll, R.id.work_exper_ll, R.id.work_department_ll}) {
            click(p, row);
            pick(row == R.id.work_gender_ll ? 0 : 1);
        }
        click(p, R.id.work_benifit_ll);
        Activity b = next(p);
        item(b, R.id.recycler, 0);
        click(b, R.id.titlebar_right_tv);
        back(p, b);
        click(p, R.id.work_demand_ll);
        Activity d = next(p);
        type(d, R.id.desc_edit, "三年以上经验");
        click(d, R.id.save_tv);
        back(p, d);
        click(p, R.id.save_btn);
        // The toast is read only after the form has finished, since saving happens off the test
        // thread.
        waitFor(p::isFinishing);
        assertEquals("发布成功，您的职位将于到期后关闭", toast());
        back(h, p);
        // The manager list should now hold exactly this one job.
        waitFor(() -> rows(h) == 1);
        assertTrue(search("Java工程师").contains("8k-12k"));

        row(h, 0, R.id.work_ll);
        Activity look = next(h);
        waitFor(() -> text(look, R.id.work_name_tv).equals("Java工程师"));
        // Edit starts from the detail screen. The wait confirms the form has loaded the saved
        // types before the name is changed.
        click(look, R.id.change_work_tv);
        Activity e = next(look);
        waitFor(() -> text(e, R.id.work_type_tv).equals("销售代表,Java开发"));
        type(e, R.id.work_name_edit, "高级Java工程师");
        click(e, R.id.save_btn);
        waitFor(e::isFinishing);
        assertEquals("修改成功", toast());
        back(look, e);
        // The detail screen must show the new name once the edit form's result is handed back.
        waitFor(() -> text(look, R.id.work_name_tv).equals("高级Java工程师"));
        // Copy opens a form prefilled with the edited job, and saving it publishes a second job
        // with the same name, so the server search finds 2.
        click(look, R.id.clone_ll);
        Activity c = next(look);
        waitFor(() -> text(c, R.id.work_name_edit).equals("高级Java工程师"));
        click(c, R.id.save_btn);
        waitFor(c::isFinishing);
        assertEquals(2, api("api/fulltime/searchWorkData", null, "keyword", "高级Java工程师", "pageIndex", "1", "pageSize", "20")
                .getAsJsonObject("returnData").getAsJsonArray("workList").size());
    }

    /**
     * The part-time publish button stays clickable on an empty form, and a tap reports the first
     * missing field, the work time.
     */
    @Test
    public void publishPartTimeTappedAtOnce() throws Exception {
        Activity h = home();
        manager(h, R.id.publish_image).performClick();
        popupClick(R.id.publish_part_ll);
        Activity p = next(h);
        assertTrue(p.findViewById(R.id.publish_btn).isClickable());
        click(p, R.id.publish_btn);
        assertEquals("请选择工作时间", toast());
    }

    @Test
    public void publishPartTimeJobThenEdit() throws Exception {
        Activity h = home();
        manager(h, R.id.publish_image).performClick();
        popupClick(R.id.publish_part_ll);
        Activity p = next(h);
        // The part type and pay type lists must be loaded before their pickers have rows to
        // choose.
        waitFor(() -> MyData.getPartTypes().size() > 0 && MyData.partPayTypes.size() > 0);
        type(p, R.id.part_name_tv, "周末促销员");
        click(p, R.id.part_type_LL);
        Activity t = next(p);
        item(t, R.id.part_type_recyclerView, 1);
        click(t, R.id.save_btn);
        back(p, t);
        type(p, R.id.part_price_tv, "150");
        click(p, R.id.part_unit_ll);
        pick(1);
        click(p, R.id.part_time_ll);
        Activity ts = next(p);
        item(ts, R.id.part_time_recyclerview, 5);
        click(ts, R.id.save_tv);
        back(p, ts);
        // Each of these rows takes wheel row 0, except department, which takes row 1.
        for (int row : new int[]{R.id.part_endtime_ll, R.id.part_final_ll, R.id.part_gender_ll, R.id.work_department_ll}) {
            click(p, row);
            pick(row == R.id.work_department_ll ? 1 : 0);
        }
        click(p, R.id.part_age_ll);
        pick(2, 0);
        // A need of 0 is entered on purpose: publishing must refuse it with its own toast, and 3
        // is accepted below.
        type(p, R.id.part_need_number_tv, "0");
        address(p, R.id.part_address_ll);
        waitFor(() -> text(p, R.id.publish_btn).equals("填写完毕才能发布哦~"));
        click(p, R.id.part_require_ll);
        Activity d = next(p);
        type(d, R.id.desc_edit, "能说会道");
        click(d, R.id.save_tv);
        back(p, d);
        idle();
        click(p, R.id.publish_btn);
        assertEquals("招聘人数不能为0", toast());
        type(p, R.id.part_need_number_tv, "3");
        click(p, R.id.publish_btn);
        waitFor(p::isFinishing);
        assertEquals("发布成功，您的职位将于到期后关闭", toast());
        back(h, p);
        waitFor(() -> rows(h) == 1);
        // Matching "workPrice":150 with the trailing comma means a stored 1500 would not pass.
        assertTrue(api("api/parttime/getPartData", null, "keyword", "周末促销员", "pageIndex", "1", "pageSize", "20").toString()
                .contains("\"workPrice\":150,"));

        // Edit opens straight from the manager row; only the price changes, from 150 to 180.
        row(h, 0, R.id.change_tv);
        Activity e = next(h);
        waitFor(() -> text(e, R.id.part_name_tv).equals("周末促销员"));
        type(e, R.id.part_price_tv, "180");
        idle();
        click(e, R.id.publish_btn);
        waitFor(e::isFinishing);
        assertEquals("修改成功", toast());
        assertTrue(api("api/parttime/getPartData", null, "keyword", "周末促销员", "pageIndex", "1", "pageSize", "20").toString()
                .contains("\"workPrice\":180,"));
    }

    @Test
    public void manageJobs() throws Exception {
        // Seeds two full-time jobs and one part-time job whose end time is in the past. It then
        // exercises the state and department filters, shield and activate, refresh, delete and
        // adding a department.
        job("仓储主管");
        job("叉车司机");
        api("api/company/publishPartWork", token, "workId", "0", "partWorkName", "周末理货", "partWorkType", "401", "partWorkPrice", "120",
                "partWorkUnit", "2", "partWorkAddress", "331002", "partWorkNeedNum", "1", "workEndTime", "2020-01-01");
        Activity h = home();
        // Newest is listed first: row 0 is the part-time job, row 1 the second full-time job and
        // row 2 the first, as the later row checks rely on.
        assertEquals(3, rows(h));
        manager(h, R.id.work_type_ll).performClick();
        idle();
        manager(h, R.id.work_state_ll).performClick();
        // Reads the private target angle of each arrow's rotation. Opening the state filter after
        // the type filter turns the state arrow to 180 and returns the type arrow to 0.
        assertEquals(180f, (float) ReflectionHelpers.getField(manager(h, R.id.work_state_image).getAnimation(), "mToDegrees"), 0);
        assertEquals(0f, (float) ReflectionHelpers.getField(manager(h, R.id.work_type_image).getAnimation(), "mToDegrees"), 0);
        // State filter entry 2 matches none of the three jobs, and entry 0 brings all three back.
        layout(popup(R.id.work_state_recyclerView), 2).performClick();
        waitFor(() -> rows(h) == 0);
        idle();
        manager(h, R.id.work_state_ll).performClick();
        layout(popup(R.id.work_state_recyclerView), 0).performClick();
        waitFor(() -> rows(h) == 3);

        // The part-time job's end time has passed, so it shows as expired, and tapping its shield
        // button reopens it as recruiting.
        assertEquals("已过期", state(h, 0));
        row(h, 0, R.id.sheild_tv);
        waitFor(() -> "招聘中".equals(state(h, 0)));
        row(h, 0, R.id.work_ll);
        Activity part = next(h);
        waitFor(() -> text(part, R.id.work_name_tv).equals("周末理货"));
        // Shielding a full-time job removes it from the person-side search, and activating it
        // restores it.
        row(h, 1, R.id.sheild_tv);
        waitFor(() -> "屏蔽职位成功".equals(toast()));
        assertEquals("已屏蔽", state(h, 1));
        assertTrue(search("叉车司机").isEmpty());
        row(h, 1, R.id.sheild_tv);
        waitFor(() -> "激活职位成功".equals(toast()));
        assertFalse(search("叉车司机").isEmpty());
        manager(h, R.id.all_refresh_tv).performClick();
        waitFor(() -> "刷新成功".equals(toast()));
        // Deleting asks for confirmation in a popup; once confirmed, the job leaves both the list
        // and the search.
        row(h, 2, R.id.del_tv);
        popupClick(R.id.sure_tv);
        waitFor(() -> rows(h) == 2);
        assertTrue(search("仓储主管").isEmpty());

        idle();
        manager(h, R.id.work_type_ll).performClick();
        // Department filter entry 1 holds none of the seeded jobs, and the filter label takes that
        // department's name.
        layout(popup(R.id.work_type_recycyler), 1).performClick();
        waitFor(() -> rows(h) == 0 && ((TextView) manager(h, R.id.work_type_tv)).getText().toString().equals("技术部"));
        idle();
        manager(h, R.id.work_type_ll).performClick();
        RecyclerView departments = popup(R.id.work_type_recycyler);
        // The last department entry opens a custom name field. Confirming it empty gives a prompt,
        // and a name adds a department, after which MyData holds three.
        layout(departments, departments.getAdapter().getItemCount() - 1).performClick();
        popupClick(R.id.sure_tv);
        waitFor(() -> "请填写部门名称".equals(toast()));
        ((TextView) popup(R.id.custom_edit)).setText("销售部");
        popupClick(R.id.sure_tv);
        waitFor(() -> "添加部门成功".equals(toast()));
        waitFor(() -> MyData.getDepartments().size() == 3);
    }

    @Test
    public void postersWithQrCode() throws Exception {
        job("仓库管理员");
        api("api/company/publishPartWork", token, "workId", "0", "partWorkName", "周末理货", "partWorkType", "401", "partWorkAddress", "331002");
        Activity h = home();
        // Row 1 is the full-time job published first, and row 0 is the later part-time one.
        row(h, 1, R.id.share_tv);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        popupClick(R.id.email_ll);
        Activity ad = next(h);
        idle();
        assertEquals("仓库管理员", text(ad, R.id.work_name_tv));
        row(h, 0, R.id.share_tv);
        // The first share waits for any popup to exist. This one must wait for the latest popup to
        // be showing, because an earlier popup object already exists.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        popupClick(R.id.email_ll);
        Activity part = next(h);
        idle();
        assertEquals("周末理货", text(part, R.id.work_name_tv));
        // The part-time job was published without a detail address, so its poster must not show
        // the full-time job's street.
        assertFalse(text(part, R.id.work_detail_address_tv).equals("中山路1号"));
        assertNotNull(((ImageView) ad.findViewById(R.id.zxing_image)).getDrawable());
        ad.findViewById(R.id.ad_rl).performLongClick();
        assertNotNull(popup(R.id.wx_ll));
        manager(h, R.id.manager_publish_tv).performClick();
        Activity all = next(h);
        waitFor(() -> size(all.findViewById(R.id.recycler)) == 2 && text(all, R.id.company_name_tv).equals("公司" + MyData.userName));
        assertNotNull(((ImageView) all.findViewById(R.id.zxing_image)).getDrawable());
    }

    @Test
    public void headhuntingPosts() throws Exception {
        Activity h = home();
        tab(h, 3, R.id.my_talent_ll);
        Activity p = next(h);
        type(p, R.id.work_name_edit, "技术总监");
        click(p, R.id.work_price_ll);
        // The salary wheels are set to rows 20 and 0; the detail later shows 30k-30k and the edit
        // form shows 30k.
        pick(20, 0);
        address(p, R.id.work_address_ll);
        type(p, R.id.work_contact_edit, "李四");
        type(p, R.id.work_phone_edit, "13811112222");
        click(p, R.id.save_btn);
        assertEquals("请填写岗位要求", toast());
        click(p, R.id.work_demand_ll);
        Activity d = next(p);
        type(d, R.id.desc_edit, "十年以上经验");
        click(d, R.id.save_tv);
        back(p, d);
        click(p, R.id.save_btn);
        waitFor(p::isFinishing);
        assertEquals("发布成功，您的职位将于到期后关闭", toast());
        // The screen shown after publishing is read straight from next(p), with no result handed
        // back.
        assertEquals("发布成功", text(next(p), R.id.titlebar_tv));

        tab(h, 3, R.id.my_talent_ll);
        Activity again = next(h);
        click(again, R.id.titlebar_right_tv);
        Activity list = next(again);
        waitFor(() -> size(list.findViewById(R.id.recycler)) == 1);
        item(list, R.id.recycler, 0);
        Activity detail = next(list);
        // The detail joins the district with the typed street; the wait covers its asynchronous
        // load.
        waitFor(() -> text(detail, R.id.work_address_tv).equals("椒江区中山路1号"));
        assertEquals("30k-30k", text(detail, R.id.work_price_tv));
        click(detail, R.id.titlebar_right_tv);
        Activity e = next(detail);
        waitFor(() -> text(e, R.id.work_demand_tv).equals("十年以上经验"));
        assertEquals("30k", text(e, R.id.work_price_tv));
        type(e, R.id.work_name_edit, "首席技术官");
        click(e, R.id.save_btn);
        waitFor(e::isFinishing);
        assertEquals("修改成功", toast());
        // The first published post's id is used to fetch its detail. The woworkDetailAddress field
        // must hold the typed street, and the address id must match the first street picked by
        // address().
        JsonObject post = api("api/company/GetPublishedHeadhuntData", token, "pageIndex", "1", "pageSize", "20")
                .getAsJsonArray("returnData").get(0).getAsJsonObject();
        JsonObject saved = api("api/company/GetHeadhuntWorkDetail", token, "workId", post.get("workId").getAsString()).getAsJsonObject("returnData");
        assertEquals("首席技术官", saved.get("workName").getAsString());
        assertEquals("中山路1号", saved.get("woworkDetailAddress").getAsString());
        assertEquals("331002", saved.getAsJsonObject("workAddress").get("addressId").getAsString());

        // The list row is still held from before the edit. A long press asks for deletion, and the
        // list empties once that is confirmed.
        layout(list.findViewById(R.id.recycler), 0).performLongClick();
        popupClick(R.id.sure_tv);
        waitFor(() -> "已删除猎头职位".equals(toast()));
        waitFor(() -> size(list.findViewById(R.id.recycler)) == 0);
    }

    /** The publish gate: a company without a licence is sent to upload it; a certified non-member may keep five jobs open. */
    @Test
    public void publishGate() throws Exception {
        // Overwrites the setup token with another companySession result; the licence popup below
        // expects this session to have no licence yet.
        token = companySession();
        // Cleared so that the wait below sees the name reloaded for this session.
        MyData.COMPANY_NAME = "";
        Activity h = waitNext(open(SplashActivity.class));
        // Waits on the company name and the list's empty view instead of calling home(), whose
        // wait also requires MyData.ISAUTH.
        waitFor(() -> !MyData.COMPANY_NAME.isEmpty() && ((BaseQuickAdapter) list(h).getAdapter()).getEmptyView() != null);
        manager(h, R.id.manager_publish_tv).performClick();
        assertEquals("您还未上传营业执照，上传之后可免费发布职位哦~", ((TextView) popup(R.id.desc_tv)).getText().toString());
        popupClick(R.id.sure_tv);
        // Confirming the popup starts the licence screen.
        assertEquals(CompanyCardActivity_.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());

        api("api/company/updateCompanyInfo", token, "companyName", "公司" + MyData.userName, "businessCode", "91331000MA3",
                "companyRepressentative", "王五", "businessImageUrl", "licence.png");
        // Five jobs fill the non-member quota. The publish button then shows the membership popup,
        // and a sixth job published through the api still leaves five on the server.
        for (int i = 0; i < 5; i++) {
            job("普工" + i);
        }
        Activity full = home();
        manager(full, R.id.publish_image).performClick();
        assertEquals("您还不是正式会员，若需发布更多职位，欢迎联系客服", ((TextView) popup(R.id.desc_tv)).getText().toString());
        job("普工5");
        assertEquals(5, api("api/company/getpublishedData", token, "pageIndex", "1", "pageSize", "20").getAsJsonArray("returnData").size());
    }

    /** Taps a view of one of the home's tabs. */
    private static void tab(Activity h, int tab, int id) {
        ((FragmentActivity) h).getSupportFragmentManager().getFragments().get(tab).getView().findViewById(id).performClick();
    }

    /** A view of the popup window shown last. */
    @SuppressWarnings("unchecked")
    static <T extends View> T popup(int id) {
        // Throws a NullPointerException if no popup has been shown yet, and returns null when the
        // id is not in the popup's content.
        return (T) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** Publishes a job of the company as its other devices would (a precondition). */
    private void job(String name) throws Exception {
        // Field names here start with capitals, unlike the other api calls. Type, address id,
        // street and salary are the same for every job made this way.
        api("api/company/publishWork", token, "WorkId", "0", "WorkName", name, "WorkType", "211", "WorkAddress", "331002",
                "WorkDetailAddress", "中山路1号", "TotalSalary", "8k-12k", "WorkNeedNum", "2", "WorkDemand", "熟练", "ContactTel", "13800000000");
    }

    /** Full-text search of the person side, as its rows. */
    private static String search(String keyword) throws Exception {
        // An empty work list serialises as [], which is stripped so callers can test isEmpty(); a
        // match returns the JSON text of its rows.
        return api("api/fulltime/searchWorkData", null, "keyword", keyword, "pageIndex", "1", "pageSize", "20")
                .getAsJsonObject("returnData").getAsJsonArray("workList").toString().replace("[]", "");
    }

    /** From the launcher to the company home on its job tab, once the lists, the jobs and the company's data have loaded. */
    private static Activity home() throws Exception {
        // First waits for the benefit, experience and work type lists that the form pickers need.
        // It then waits for MyData.ISAUTH and for the list adapter's empty view.
        Activity h = waitNext(open(SplashActivity.class));
        waitFor(() -> !MyData.getBenifits().isEmpty() && !MyData.getExpers().isEmpty() && !MyData.getWorkTypes().isEmpty());
        waitFor(() -> MyData.ISAUTH && ((BaseQuickAdapter) list(h).getAdapter()).getEmptyView() != null);
        return h;
    }

    /** A view of the job manager, the home's first tab. */
    private static View manager(Activity h, int id) {
        // Relies on the job manager being fragment 0 in the fragment manager's list; tab() indexes
        // the same list.
        return ((FragmentActivity) h).getSupportFragmentManager().getFragments().get(0).getView().findViewById(id);
    }

    private static RecyclerView list(Activity h) {
        return (RecyclerView) manager(h, R.id.recycler);
    }

    /** Rows of the job manager's list. */
    private static int rows(Activity h) {
        return size(list(h));
    }

    private static int size(RecyclerView list) {
        // Counts the adapter's data rather than laid-out children, so rows that are off screen
        // count too.
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    private static String state(Activity h, int position) {
        // Reads the status label of the row at position, laying the list out first.
        return ((TextView) layout(list(h), position).findViewById(R.id.work_state_tv)).getText().toString();
    }

    /** Taps a view of the job manager's row. */
    private static void row(Activity h, int position, int view) {
        layout(list(h), position).findViewById(view).performClick();
    }

    private static View layout(RecyclerView r, int position) {
        // Scrolls to the position, then forces a measure and layout pass at a fixed 1000 by 3000
        // pixels so that a holder is bound before it is looked up. A position outside the adapter
        // gives a null holder and a NullPointerException.
        r.scrollToPosition(position);
        r.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1000, 3000);
        return r.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row at position of the list (as laid out on screen). */
    static void item(Activity a, int list, int position) {
        layout((RecyclerView) a.findViewById(list), position).performClick();
    }

    static void popupClick(int id) {
        popup(id).performClick();
    }

    /** Sets the work place through the place screen: the first city and street, and a typed address. */
    static void address(Activity form, int row) throws Exception {
        click(form, row);
        Activity a = next(form);
        click(a, R.id.work_city_ll);
        // The city and street pickers each take row 0 on their first two wheels.
        pick(0, 0);
        click(a, R.id.work_street_ll);
        pick(0, 0);
        type(a, R.id.work_address_edit, "中山路1号");
        click(a, R.id.save_btn);
        back(form, a);
    }

    /** Hands the finished screen's result back to the screen that started it, as the system does. */
    static void back(Activity parent, Activity child) {
        // Fails if the child has not finished. The child's own intent, result code and result data
        // go to the parent's onActivityResult through the shadow.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Turns the wheels of the picker shown last to the given rows (the shown ones when none) and confirms. */
    static void pick(int... rows) {
        // Only the latest dialog is searched. Its view tree is flattened parent-first, so wheels
        // are met in layout order.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        int w = 0;
        for (View v : views) {
            // Hidden wheels are skipped, and wheels beyond the given rows keep their current row;
            // with no rows, the picker is only confirmed.
            if (v instanceof WheelView && v.getVisibility() == View.VISIBLE && w < rows.length) {
                ((WheelView) v).setSelected(rows[w++]);
            }
        }
        for (View v : views) {
            // Every view whose text is the confirm label is clicked.
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
    }

    /**
     * Depth-first walk, with each parent added before its children.
     */
    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
