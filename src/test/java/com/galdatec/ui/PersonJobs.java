package com.galdatec.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.JobTest;
import com.galdatec.MyData;
import com.google.gson.JsonObject;

import org.junit.Before;

import java.util.List;

/** Helpers for the person-side job tests: a certified company with published jobs, list contents, popups. */
public abstract class PersonJobs extends JobTest {
    private static int names;

    @Before
    public void homeDistrict() throws Exception {
        MyData.ADDRESS = "全台州";
        MyData.ADDRESS_ID = MyData.DISTRICTID = 331000;
        MyData.LAT = 28.661916;
        MyData.LNG = 121.427207;
        System.clearProperty("jobsite.location");
    }

    /** A certified company in the district, returns its token; its id goes to lastCompanyId. */
    protected static String company(int district) throws Exception {
        String co = companySession();
        api("api/company/updateCompanyInfo", co, "companyName", "名企" + ++names, "businessCode", "913310", "companyRepressentative", "张三",
                "businessImageUrl", "licence.png", "companyAddress", String.valueOf(district), "companyTrade", "2", "companyType", "1",
                "companyDetailAddress", "开发大道1号", "companyLat", "28.65", "companyLng", "121.43", "companyDetail", "一家做机械的公司");
        lastCompanyId = api("api/company/getCompanyInfo", co).getAsJsonObject("returnData").get("companyId").getAsInt();
        return co;
    }

    protected static int lastCompanyId;

    /** The company publishes a full-time job (type 311, 5000-8000) and gets back its id. */
    protected static int job(String co, String name, int district, String benefits) throws Exception {
        JsonObject r = api("api/company/publishWork", co, "WorkId", "0", "WorkName", name, "WorkType", "311", "WorkAddress", String.valueOf(district),
                "WorkDetailAddress", "开发大道1号", "BaseWorkPrice", "5000", "TotalSalary", "8000", "WorkNeedNum", "3", "WorkGender", "0",
                "WorkEdu", "0", "WorkExper", "0", "DepartmentId", "0", "WorkBenefits", benefits, "WorkDemand", "认真负责", "ContactName", "张三",
                "ContactTel", "13900000000");
        if (r.get("statusCode").getAsInt() != 1) throw new AssertionError(r.toString());
        return api("api/company/getpublishedData", co, "departmentId", "0", "workState", "0", "pageIndex", "1", "pageSize", "50")
                .getAsJsonArray("returnData").get(0).getAsJsonObject().get("workId").getAsInt();
    }

    /** The job names the person has applied to. */
    protected static java.util.Set<String> applied(String me) throws Exception {
        java.util.Set<String> s = new java.util.HashSet<>();
        for (com.google.gson.JsonElement e : api("api/person/getMyApplyData", me, "type", "1", "status", "1", "pageIndex", "1", "pageSize", "50")
                .getAsJsonObject("returnData").getAsJsonArray("applyWorkList")) s.add(e.getAsJsonObject().get("applyWorkName").getAsString());
        return s;
    }

    /** The screens the activity started, in order, until it started one of the class (that one is opened). */
    protected static android.app.Activity nextOf(android.app.Activity from, Class<?> cls) throws Exception {
        for (android.content.Intent i; (i = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return open((Class<android.app.Activity>) cls, i);
        }
        return null;
    }

    /** The rows a list's adapter holds. */
    @SuppressWarnings("unchecked")
    protected static <T> List<T> rows(View root, int recyclerId) {
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) root.findViewById(recyclerId)).getAdapter()).getData();
    }

    protected static View fragmentView(FragmentActivity a, Class<?> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        return null;
    }

    /** Whether the view or one inside it shows the text. */
    protected static boolean shows(View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The content of the popup shown last. */
    protected static View popup() {
        PopupWindow p = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null ? null : p.getContentView();
    }

    protected static void clickIn(View root, int id) {
        root.findViewById(id).performClick();
    }

    /** Clicks the view with the id inside the list row at the position. */
    protected static void clickRow(View root, int recyclerId, int position, int id) throws Exception {
        RecyclerView rv = root.findViewById(recyclerId);
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }
}
