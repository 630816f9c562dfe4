/*
 * Exercises the company profile screen and the famous-companies list against the test server. Each
 * test first builds its data through the inherited api, company and job helpers, signs a person
 * in, and then opens the screen directly: the profile with a companyId extra, the list with none.
 * Loading is asynchronous, so every check on view contents waits for the first result it depends
 * on. Clicks are judged by the intent the screen started next, and a follow is checked on the
 * server as well as by its toast.
 */
package com.galdatec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.entity.FamousCompanyEntity;
import com.galdatec.fragment.FamousCompanysFragment_;
import com.galdatec.ui.account.ChooseLoginActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A company's profile and the famous companies. */
public class CompanyTest extends PersonJobs {

    /**
     * Reads the isFollow flag from the company-detail answer as seen by the person whose session
     * key is me, so a follow made in the UI is confirmed on the server side.
     */
    private static boolean follows(String me, int companyId) throws Exception {
        return api("api/fulltime/getCompanyDetail", me, "companyId", String.valueOf(companyId)).getAsJsonObject("returnData").get("isFollow").getAsBoolean();
    }

    @Test
    public void theProfileShowsInformationPhotosAndJobsAndFollows() throws Exception {
        // company() stores the new id in the static lastCompanyId, so it has to be read right
        // after this call and before any other company() call overwrites it.
        String co = company(331002);
        int companyId = lastCompanyId;
        // Two album photos; the assertion below expects the banner's second child to hold exactly
        // two children.
        api("api/company/updateCompanyAlbum", co, "photoUrl1", "a.png", "photoUrl2", "b.png");
        // A part-time job next to the full-time one from job(), so the profile's job count becomes
        // two and row 1 of the job list carries price 80 with unit 2.
        api("api/company/publishPartWork", co, "workId", "0", "partWorkName", "主页促销", "partWorkType", "101", "partWorkPrice", "80", "partWorkUnit", "2");
        int id = job(co, "主页钳工", 331002, "");
        String me = personSession();
        Activity c = open(CompanyDetailActivity_.class, new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity_.class).putExtra("companyId", companyId));
        // The count text only turns into the two-job form once the detail request has answered, so
        // the field assertions after it run on loaded data.
        waitFor(() -> "(2个)".equals(text(c, R.id.work_number_tv)));
        // company() builds names from a fixed prefix plus a running counter, so only the prefix is
        // stable across tests.
        assertTrue(((CollapsingToolbarLayout) c.findViewById(R.id.title_tv)).getTitle().toString().startsWith("名企"));
        assertEquals("机械制造", text(c, R.id.company_trade_tv));
        assertEquals("民营企业", text(c, R.id.company_type_tv));
        assertEquals("椒江区开发大道1号", text(c, R.id.company_address_tv));
        assertEquals(View.VISIBLE, c.findViewById(R.id.company_pic_ll).getVisibility());
        assertEquals(2, ((ViewGroup) ((ViewGroup) c.findViewById(R.id.company_banner)).getChildAt(1)).getChildCount());
        // While the person is logged in, the follow button sends the follow request, and its toast
        // is waited for before the server is queried.
        click(c, R.id.toolbar_follow_image);
        waitFor(() -> "关注成功".equals(toast()));
        assertTrue(follows(me, companyId));
        // An id of 0 makes clickRow click the whole row view.
        clickRow(c.findViewById(android.R.id.content), R.id.company_work_recyclerview, 0, 0);
        Intent detail = shadowOf(c).getNextStartedActivity();
        assertEquals(AllWorkDetailActivity_.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getIntExtra("workId", 0));
        android.support.v7.widget.RecyclerView works = c.findViewById(R.id.company_work_recyclerview);
        // Row 1 may lie outside the laid-out area, so the list is scrolled and the wait lasts
        // until a holder exists for that position.
        works.scrollToPosition(1);
        waitFor(() -> works.findViewHolderForAdapterPosition(1) != null);
        assertEquals("80元/天", ((android.widget.TextView) works.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.work_price_tv)).getText().toString());
        // With loginOk cleared, the same follow button is expected to open the login chooser
        // rather than send a request.
        MyData.loginOk = false;
        click(c, R.id.toolbar_follow_image);
        assertEquals(ChooseLoginActivity_.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void famousCompaniesListCertifiedCompaniesAndTheLocalOnesInTheirOwnTab() throws Exception {
        // Two companies in different districts; both publish their jobs with district 331003, so
        // only the company's own address tells them apart in the second tab.
        String local = company(331003);
        int localId = lastCompanyId;
        String far = company(330106);
        int farId = lastCompanyId;
        for (int i = 0; i < 5; i++) {
            job(local, "名企台州岗" + i, 331003, "");
            job(far, "名企杭州岗" + i, 331003, "");
        }
        personSession();
        FamousCompanyActivity_ f = open(FamousCompanyActivity_.class);
        assertEquals("名企招聘", text(f, R.id.titlebar_tv));
        List<View> tabs = new ArrayList<>();
        // The tab fragments are gathered in the order the fragment manager returns them; index 0
        // is taken as the all-companies tab and index 1 as the local one.
        for (android.support.v4.app.Fragment x : f.getSupportFragmentManager().getFragments()) if (x instanceof FamousCompanysFragment_) tabs.add(x.getView());
        assertEquals(2, tabs.size());
        waitFor(() -> ids(tabs.get(0)).contains(localId) && ids(tabs.get(0)).contains(farId) && ids(tabs.get(1)).contains(localId));
        // Checked only after the wait, once the local tab has loaded and holds localId.
        assertTrue(!ids(tabs.get(1)).contains(farId));
        ((ViewPager) f.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The row index comes from ids, which keeps the adapter's order, so it matches the
        // position clickRow scrolls to.
        clickRow(tabs.get(1), R.id.recycler, ids(tabs.get(1)).indexOf(localId), 0);
        Intent profile = shadowOf(f).getNextStartedActivity();
        assertEquals(CompanyDetailActivity_.class.getName(), profile.getComponent().getClassName());
        assertEquals(localId, profile.getIntExtra("companyId", 0));
    }

    /**
     * Maps a tab's adapter rows to company ids in their row order.
     */
    private static List<Integer> ids(View tab) {
        List<Integer> l = new ArrayList<>();
        for (Object c : rows(tab, R.id.recycler)) l.add(((FamousCompanyEntity) c).getComId());
        return l;
    }
}
