/*
 * Tests the part-time side of the app: the part-time home, its list with search and a pay-type
 * filter, the part-time job detail, and creating and editing a part-time resume and its intent.
 * publish prepares a certified company with a location and one part-time job through the API and
 * returns the job's id, so tests start from known server data. The static helpers serve lists and
 * pickers. row lays a RecyclerView out so a view holder exists for a position, and tap clicks rows
 * in order. pick opens a picker screen, and back hands the picker's result to the caller the way
 * the system would.
 */
package com.galdatec.ui.partwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.JobTest;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.service.SystemGet;
import com.galdatec.ui.MainActivity_;
import com.galdatec.ui.account.ChooseLoginActivity_;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Part-time home, part-time job detail, part-time resume and its intent. */
public class PartTimeJobsTest extends JobTest {
    /**
     * Seven day entries, Monday first, each marking morning, afternoon and night with 1 when free.
     * Here that is Monday night, plus Saturday and Sunday mornings and afternoons. The detail test
     * expects exactly this as the shown working time.
     */
    static final String FREE = "[{\"morningIsFree\":0,\"afterIsFree\":0,\"nightIsFree\":1},{\"morningIsFree\":0,\"afterIsFree\":0,\"nightIsFree\":0},"
            + "{\"morningIsFree\":0,\"afterIsFree\":0,\"nightIsFree\":0},{\"morningIsFree\":0,\"afterIsFree\":0,\"nightIsFree\":0},"
            + "{\"morningIsFree\":0,\"afterIsFree\":0,\"nightIsFree\":0},{\"morningIsFree\":1,\"afterIsFree\":1,\"nightIsFree\":0},"
            + "{\"morningIsFree\":1,\"afterIsFree\":1,\"nightIsFree\":0}]";

    /** A certified company publishes a part-time job (促销员, 椒江) through the server, as the company side would; returns its id. */
    static int publish(String name) throws Exception {
        String co = companySession();
        // Keeps the existing company name and fills in the licence fields and coordinates before
        // publishing. Latitude 28.66 is what the detail's map intent later carries.
        String company = api("api/company/getCompanyInfo", co).getAsJsonObject("returnData").get("companyName").getAsString();
        api("api/company/updateCompanyInfo", co, "companyName", company, "businessCode", "91331000", "companyRepressentative", "张三",
                "businessImageUrl", "licence.png", "companyLat", "28.66", "companyLng", "121.43");
        // The publish call must answer with the publish-success message, or the test fails here.
        assertEquals("发布成功", api("api/company/publishPartWork", co, "workId", "0", "partWorkName", name, "partWorkType", "101",
                "partWorkPrice", "120", "partWorkUnit", "2", "partWorkTime", FREE, "workEndTime", "2099-12-31", "partWorkSettleType", "1",
                "partWorkNeedNum", "5", "partWorkDemand", "商场促销", "partWorkAddress", "331002", "partWorkDetailAddress", "椒江区市府大道1号",
                "contactPerson", "张三", "contactTel", "13900000001").get("statusMsg").getAsString());
        // The id is taken from the first entry of the company's published list.
        return api("api/company/getpublishedData", co).getAsJsonArray("returnData").get(0).getAsJsonObject().get("workId").getAsInt();
    }

    /** The part-time types that the app's start loads. */
    static void lookups() throws Exception {
        // Loads the part-time types as the app's start would, then waits until MyData holds them.
        // The type picker and its labels depend on them.
        new SystemGet().getPartWorkTypes();
        waitFor(() -> !MyData.getPartTypes().isEmpty());
    }

    /** The row at an adapter position, once the list has laid it out. */
    static View row(Activity a, int listId, int position) throws Exception {
        return row(a.getWindow().getDecorView(), listId, position);
    }

    static View row(View root, int listId, int position) throws Exception {
        RecyclerView rv = root.findViewById(listId);
        // Waits until the adapter has more items than the position, so a holder for it can exist.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        // Measuring at a fixed 1080-pixel width with unbounded height, then laying out at the
        // measured size, lets the list bind rows down to the position, so
        // findViewHolderForAdapterPosition finds it.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(Activity a, int listId, int... positions) throws Exception {
        // Each position is looked up again through row, so a tap that changes row state is laid
        // out before the next one.
        for (int p : positions) {
            row(a, listId, p).performClick();
        }
    }

    /** Clicks what opens a picker, and opens the picker that was started. */
    static Activity pick(Activity from, int clickId) throws Exception {
        click(from, clickId);
        return next(from);
    }

    /** Hands back the result that the picker finished with, as the system would. */
    static void back(Activity from, Activity picker) {
        // The picker must already be finishing. Its request intent, result code and result data
        // are delivered to the caller's onActivityResult.
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    static PopupWindow popup() {
        // Returns the latest popup window the application showed, or null if none was shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static Intent started(Activity a) {
        // Returns and removes the next started intent, or null when none is left.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void homeShowsBannerAndRecommendedJobs() throws Exception {
        publish("商场促销员");
        String me = personSession();
        MainActivity_ home = open(MainActivity_.class);
        // Home must show the part entry and have RESUME_NUMBER at 1 before the part-time home is
        // opened.
        waitFor(() -> home.findViewById(R.id.part_rl) != null && MyData.RESUME_NUMBER == 1);
        click(home, R.id.part_rl);
        PartMainActivity main = (PartMainActivity) next(home);
        List<?> jobs = ((BaseQuickAdapter<?, ?>) ((RecyclerView) main.findViewById(R.id.recycler)).getAdapter()).getData();
        // Row 1 carries the intent setting and row 2 the published job, so the list needs at least
        // two data items.
        waitFor(() -> jobs.size() >= 2);
        // The banner pager has exactly one page.
        assertEquals(1, ((ViewPager) main.banner.getChildAt(0)).getAdapter().getCount());
        row(main, R.id.recycler, 2).performClick();
        Activity detail = next(main);
        waitFor(() -> text(detail, R.id.work_name_tv).equals("商场促销员"));
        // The job published at price 120 shows as 120元/天 in its row.
        assertEquals("120元/天", ((TextView) row(main, R.id.recycler, 2).findViewById(R.id.item_partwork_price_tv)).getText().toString());
        // No part-time resume yet (the resume tab found none): the intent setting leads to creating one.
        row(main, R.id.recycler, 1).findViewById(R.id.intent_set_linear).performClick();
        assertEquals(CreatePartActivity_.class.getName(), started(main).getComponent().getClassName());
        // The recommendations follow the part-time intent: none for tutoring in 三门, after a refresh.
        api("api/person/updatePartResume", me, "type", "1", "realName", "李四", "partWorkType", "301", "partWorkAddress", "331022", "WorkFreeTime", FREE);
        // After the intent changes to another type and district, a refresh leaves the list at one
        // item.
        main.onRefresh();
        waitFor(() -> jobs.size() == 1);
        // Once signed out, the title button asks for a login and starts the login choice.
        MyData.loginOk = false;
        click(main, R.id.titlebar_right_tv);
        assertEquals("请先登录", toast());
        assertEquals(ChooseLoginActivity_.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void partListFromTheHomeSearchesAndFiltersByPayType() throws Exception {
        publish("展会礼仪");
        personSession();
        new SystemGet().getPartPayTypes();
        waitFor(() -> !MyData.getPartPayTypes().isEmpty());
        PartMainActivity main = open(PartMainActivity_.class);
        // toListLinear is an activity field that is clicked directly to reach the full list.
        main.toListLinear.performClick();
        Activity list = next(main);
        List<?> jobs = ((BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.recycler)).getAdapter()).getData();
        TextView search = list.findViewById(R.id.part_search_edit);
        // The search field gets focus and then an Enter key, which starts the search.
        shadowOf(list).setCurrentFocus(search);
        search.setText("展会礼仪");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> jobs.size() == 1);
        click(list, R.id.pay_type_tv);
        waitFor(() -> popup() != null && popup().isShowing());
        // The pay type at row 2 matches nothing and empties the list. Row 1 brings the one job
        // back and labels the filter 日结.
        row(popup().getContentView(), R.id.paytype_recycyler, 2).performClick();
        waitFor(jobs::isEmpty);
        idle();
        click(list, R.id.pay_type_tv);
        waitFor(() -> popup().isShowing());
        row(popup().getContentView(), R.id.paytype_recycyler, 1).performClick();
        waitFor(() -> jobs.size() == 1);
        assertEquals("日结", text(list, R.id.part_final_tv));
    }

    @Test
    public void jobDetailFollowApplyCallChatMapReportShare() throws Exception {
        int id = publish("临时促销");
        String me = personSession();
        Activity d = open(PartDetailActivity_.class, new Intent(RuntimeEnvironment.getApplication(), PartDetailActivity_.class).putExtra("workId", id));
        waitFor(() -> text(d, R.id.work_name_tv).equals("临时促销"));
        assertEquals("元/天", text(d, R.id.work_unit_tv));
        // The FREE schedule is shown as Monday night, Saturday morning and afternoon, and Sunday
        // morning and afternoon.
        assertEquals("周一晚上，周六上午下午，周日上午下午", text(d, R.id.work_time_tv));
        click(d, R.id.follow_ll);
        waitFor(() -> "关注成功".equals(toast()));
        assertEquals("已收藏", text(d, R.id.follow_tv));
        // After following, the type 2 follow list and the all-jobs list of type 1 each hold one
        // entry.
        assertEquals(1, api("api/person/getFollowWorkData", me, "type", "2").getAsJsonObject("returnData").getAsJsonArray("workList").size());
        assertEquals(1, api("api/person/getFollowWorkData", me, "type", "1").getAsJsonObject("returnData").getAsJsonArray("workList").size()); // 全部职位
        // Applying without a part-time resume (-140) offers to create one.
        click(d, R.id.send_btn);
        waitFor(() -> popup() != null && popup().isShowing());
        popup().getContentView().findViewById(R.id.sure_tv).performClick();
        assertEquals(CreatePartActivity_.class.getName(), started(d).getComponent().getClassName());
        // With a part-time resume on the server, the second application goes through and the
        // button turns to 已投递简历.
        api("api/person/updatePartResume", me, "type", "1", "realName", "李四", "gender", "1", "birthday", "1995-05-01", "address", "331002",
                "partWorkType", "101", "partWorkAddress", "331002", "WorkFreeTime", FREE);
        click(d, R.id.send_btn);
        waitFor(() -> text(d, R.id.send_btn).equals("已投递简历"));
        assertEquals("投递成功", toast());
        // Empties the queue of started intents, so each later started(d) call sees only what its
        // own click started.
        while (started(d) != null) { // the application also opened the chat with the company
        }
        click(d, R.id.call_ll);
        // Call opens a popup holding call_tv.
        waitFor(() -> popup().isShowing() && popup().getContentView().findViewById(R.id.call_tv) != null);
        click(d, R.id.chat_btn);
        // The chat intent's data names a target id starting with Com.
        assertTrue(started(d).getData().toString().contains("targetId=Com"));
        click(d, R.id.work_address_rl);
        // The address opens the map with the latitude 28.66 set in publish.
        assertEquals(28.66, started(d).getDoubleExtra("lat", 0), 1e-6);
        click(d, R.id.titlebar_report_image);
        assertEquals(id, started(d).getIntExtra("workId", 0));
        click(d, R.id.titlebar_share_image);
        assertTrue(popup().getContentView().findViewById(R.id.wx_ll) != null);
    }

    @Test
    public void createViewAndEditPartResume() throws Exception {
        String me = personSession();
        api("api/person/updateResume", me, "realName", "李四", "gender", "1", "birthday", "1995-05-01", "address", "331002");
        lookups();
        MyData.RESUME_NUMBER = 1; // as the resume tab finds no part-time resume
        PartMainActivity main = open(PartMainActivity_.class);
        CreatePartActivity create = (CreatePartActivity) pick(main, R.id.titlebar_right_tv);
        // The create screen prefills the name and birthday from the full-time resume set above.
        waitFor(() -> text(create, R.id.person_birth_tv).equals("1995-05-01"));
        assertEquals("李四", text(create, R.id.base_name_tv));
        click(create, R.id.create_tv);
        assertEquals("请选择意向兼职工作类型", toast());
        Activity types = pick(create, R.id.part_type_ll);
        // Type rows 1 and 4 give 促销员,服务员. District rows 1 and 3 below give 椒江,路桥.
        tap(types, R.id.part_type_recyclerView, 1, 4);
        click(types, R.id.save_btn);
        back(create, types);
        assertEquals("促销员,服务员", text(create, R.id.part_type_tv));
        Activity districts = pick(create, R.id.part_address_ll);
        tap(districts, R.id.address_recycyler, 1, 3);
        click(districts, R.id.titlebar_right_tv);
        back(create, districts);
        assertEquals("椒江,路桥", text(create, R.id.part_address_tv));
        Activity time = pick(create, R.id.part_time_ll);
        // Time cells are ordered by period, seven days each: index = period × 7 + day, with Monday
        // as day 0. So 0 is Monday morning, 9 = 1×7+2 is Wednesday afternoon, and 20 = 2×7+6 is
        // Sunday night.
        tap(time, R.id.part_time_recyclerview, 0, 9, 20);
        click(time, R.id.save_tv);
        back(create, time);
        assertEquals("周一(上午),周三(下午),周日(晚上)", text(create, R.id.part_time_tv));
        click(create, R.id.create_tv);
        Activity resume = waitNext(create);
        waitFor(() -> text(resume, R.id.work_type_tv).equals("促销员,服务员"));
        // The resume shows district names with the 区 suffix, unlike the picker's short names.
        assertEquals("椒江区,路桥区", text(resume, R.id.work_address_tv));
        Activity intent = pick(resume, R.id.part_intent_set_ll);
        waitFor(() -> text(intent, R.id.work_type_tv).equals("促销员,服务员"));
        // District row 8 adds 温岭 and time cell 14 (2×7+0) adds Monday night. The server detail
        // read below confirms both.
        tap(intent, R.id.address_recycyler, 8);
        tap(intent, R.id.part_time_recyclerview, 14);
        click(intent, R.id.save_btn);
        waitFor(intent::isFinishing);
        back(resume, intent);
        waitFor(() -> text(resume, R.id.work_address_tv).equals("椒江区,路桥区,温岭市"));
        Activity look = open(PartLookActivity_.class);
        waitFor(() -> text(look, R.id.work_type_tv).equals("促销员,服务员"));
        JsonObject p = api("api/person/getPartResumeDetail", me).getAsJsonObject("returnData");
        // names collects cityName from each workAddress entry.
        assertEquals("椒江区,路桥区,温岭市", String.join(",", names(p.getAsJsonArray("workAddress"), "cityName")));
        JsonObject monday = p.getAsJsonArray("workTimeList").get(0).getAsJsonObject();
        assertEquals(1, monday.get("morningIsFree").getAsInt());
        assertEquals(1, monday.get("nightIsFree").getAsInt());
    }

    static List<String> names(JsonArray a, String key) {
        // Collects the string value of key from each object in the array, in array order.
        List<String> l = new java.util.ArrayList<>();
        a.forEach(e -> l.add(e.getAsJsonObject().get(key).getAsString()));
        return l;
    }
}
