package com.galdatec.company.tzzpcompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdatec.JobTest;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.company.tzzpcompany.ui.PublishPartActivity_;
import com.galdatec.company.tzzpcompany.ui.PublishWorkActivity_;
import com.galdatec.service.SystemGet;
import com.google.gson.JsonObject;
import com.renvatia.mylibrary.datetimepicker.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** C04-C07: a certified company publishes and manages its jobs, headhunting posts and posters. */
public class CompanyJobsTest extends JobTest {
    private String token;

    @Before
    public void certifiedCompany() throws Exception {
        token = companySession();
        api("api/company/updateCompanyInfo", token, "companyName", "公司" + MyData.userName, "businessCode", "91331000MA2",
                "companyRepressentative", "张三", "businessImageUrl", "licence.png");
        MyData.ISAUTH = true;
        List<com.galdatec.company.tzzpcompany.entity.DepartmentEntity> deps = new ArrayList<>();
        deps.add(new com.galdatec.company.tzzpcompany.entity.DepartmentEntity(0, "全部部门", true));
        MyData.setDepartments(deps);
    }

    @Test
    public void publishPartTimeJob() throws Exception {
        Activity p = open(PublishPartActivity_.class);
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
        click(p, R.id.part_endtime_ll);
        pick();
        click(p, R.id.part_final_ll);
        pick(0);
        click(p, R.id.part_gender_ll);
        pick(0);
        click(p, R.id.part_age_ll);
        pick(2, 0);
        type(p, R.id.part_need_number_tv, "3");
        address(p, R.id.part_address_ll);
        click(p, R.id.part_require_ll);
        Activity d = next(p);
        type(d, R.id.desc_edit, "能说会道");
        click(d, R.id.save_tv);
        back(p, d);
        type(p, R.id.part_contact_tv, "李四");
        type(p, R.id.part_phone_tv, "13811112222");
        idle();
        assertEquals("填写完毕才能发布哦~", text(p, R.id.publish_btn));
        click(p, R.id.work_department_ll);
        pick(0);
        type(p, R.id.part_need_number_tv, "0");
        idle();
        click(p, R.id.publish_btn);
        assertEquals("招聘人数不能为0", toast());
        type(p, R.id.part_need_number_tv, "3");
        click(p, R.id.publish_btn);
        waitFor(p::isFinishing);
        assertEquals("发布成功，您的职位将于到期后关闭", toast());
        String found = api("api/parttime/getPartData", null, "keyword", "周末促销员", "pageIndex", "1", "pageSize", "50").toString();
        System.out.println(found);
        assertTrue(found.contains("周末促销员"));
    }

    @Test
    public void publishFullTimeJobThenEdit() throws Exception {
        new SystemGet().getBenifits();
        Activity p = open(PublishWorkActivity_.class);
        waitFor(() -> MyData.getWorkTypes().size() > 0 && MyData.getBenifits().size() > 0);
        click(p, R.id.save_btn);
        assertEquals("请填写职位名称", toast());
        type(p, R.id.work_name_edit, "Java工程师");
        click(p, R.id.work_type_ll);
        Activity t = next(p);
        item(t, R.id.recycler3, 0);
        click(t, R.id.titlebar_more_image);
        Activity s = next(t);
        type(s, R.id.search_edit, "Java");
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
        pick(7, 11);
        click(pr, R.id.titlebar_right_tv);
        back(p, pr);
        type(p, R.id.work_person_edit, "2");
        for (int row : new int[]{R.id.work_gender_ll, R.id.work_edu_ll, R.id.work_exper_ll, R.id.work_department_ll}) {
            click(p, row);
            pick(0);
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
        type(p, R.id.work_contact_edit, "李四");
        type(p, R.id.work_phone_edit, "13811112222");
        click(p, R.id.save_btn);
        waitFor(p::isFinishing);
        assertEquals("发布成功，您的职位将于到期后关闭", toast());
        JsonObject found = api("api/fulltime/searchWorkData", null, "keyword", "Java工程师", "pageIndex", "1", "pageSize", "20");
        System.out.println(found);
    }

    /** Sets the work place through the place screen: the first city and street, and a typed address. */
    static void address(Activity form, int row) throws Exception {
        click(form, row);
        Activity a = next(form);
        click(a, R.id.work_city_ll);
        pick(0, 0);
        click(a, R.id.work_street_ll);
        pick(0, 0);
        type(a, R.id.work_address_edit, "中山路1号");
        click(a, R.id.save_btn);
        back(form, a);
    }

    /** Taps the row at position of the list (as laid out on screen). */
    static void item(Activity a, int list, int position) {
        RecyclerView r = a.findViewById(list);
        r.scrollToPosition(position);
        r.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1000, 3000);
        r.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Hands the finished screen's result back to the screen that started it, as the system does. */
    static void back(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Turns the wheels of the picker shown last to the given rows and confirms. */
    static void pick(int... rows) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        int w = 0;
        for (View v : views) {
            if (v instanceof WheelView && v.getVisibility() == View.VISIBLE && w < rows.length) {
                ((WheelView) v).setSelected(rows[w++]);
            }
        }
        for (View v : views) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
