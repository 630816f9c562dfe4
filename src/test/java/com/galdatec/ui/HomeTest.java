/*
 * Covers the home fragment of the person's main screen against data built on the test server. Each
 * test publishes a job, signs a person in, opens MainActivity_, and waits until the recommended
 * list's adapter holds that job before it acts. The first test clicks each banner ad and each
 * entry, then checks the class and extras of the intent started next. The second picks a district
 * on the chooser screen and hands the chooser's result back to the main screen by hand. It then
 * expects the recommendations to empty.
 */
package com.galdatec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.entity.MainCommentWorkEntity;
import com.galdatec.fragment.HomeFragment_;
import com.galdatec.ui.partwork.PartWorkListActivity_;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The home tab of the person home. */
public class HomeTest extends PersonJobs {

    /**
     * Linear scan by job name; gives the first matching index, or -1 when no row has the name.
     */
    private static int find(List<MainCommentWorkEntity> rows, String name) {
        for (int i = 0; i < rows.size(); i++) if (name.equals(rows.get(i).getWorkName())) return i;
        return -1;
    }

    @Test
    public void homeShowsAdsAndRecommendedJobsAndOpensTheDetailAndTheEntries() throws Exception {
        // The company and the job share district 331002 and carry two benefits.
        int id = job(company(331002), "首页仓管", 331002, "五险一金,包吃");
        personSession();
        MainActivity_ main = open(MainActivity_.class);
        View home = fragmentView(main, HomeFragment_.class);
        // The wait asks for an index above 0, so a match at row 0 does not end it.
        waitFor(() -> find(PersonJobs.<MainCommentWorkEntity>rows(home, R.id.home_work_recycyler), "首页仓管") > 0);
        // The banner's second child is expected to hold two children, one per ad.
        assertEquals(2, ((ViewGroup) ((ViewGroup) home.findViewById(R.id.home_banner)).getChildAt(1)).getChildCount());
        // The login token goes with the ad to the app's own site only, not to another site.
        ViewGroup pager = (ViewGroup) ((ViewGroup) home.findViewById(R.id.home_banner)).getChildAt(0);
        // A set, because the order of the pager's children is not what is checked; each click's
        // url extra is collected from the intent it started.
        Set<String> urls = new HashSet<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
            urls.add(shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        }
        // The server-hosted page gets the session's USER_KEY appended as loginToken, while the
        // outside address comes back unchanged.
        assertEquals(new HashSet<>(Arrays.asList(server.url() + "jobfair.html?loginToken=" + MyData.USER_KEY, "https://www.example.com/about.html")), urls);
        // Clicks the content view inside the job's row rather than the row itself.
        clickRow(home, R.id.home_work_recycyler, find(rows(home, R.id.home_work_recycyler), "首页仓管"), R.id.content);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(AllWorkDetailActivity_.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getIntExtra("workId", 0));
        home.findViewById(R.id.main_all_work_rl).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(PartWorkListActivity_.class.getName(), list.getComponent().getClassName());
        // The full-time entry is expected to start the list with workType 1.
        assertEquals(1, list.getIntExtra("workType", 0));
        home.findViewById(R.id.famous_companys_rl).performClick();
        assertEquals(FamousCompanyActivity_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.home_search_edit2).performClick();
        assertEquals(SearchActivity_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void choosingADistrictWithoutJobsEmptiesTheRecommendations() throws Exception {
        // The job sits in district 331003, inside the 331000 region that @Before sets as the home
        // district.
        job(company(331003), "黄岩质检", 331003, "");
        personSession();
        MainActivity_ main = open(MainActivity_.class);
        View home = fragmentView(main, HomeFragment_.class);
        waitFor(() -> find(PersonJobs.<MainCommentWorkEntity>rows(home, R.id.home_work_recycyler), "黄岩质检") > 0);
        home.findViewById(R.id.home_address_tv2).performClick();
        // next opens the screen that main started, so its views can be clicked.
        Activity choose = next(main);
        // Row 7 of the chooser's list is expected to store the asserted name in MyData.ADDRESS as
        // soon as it is clicked.
        clickRow(choose.findViewById(android.R.id.content), R.id.address_recycyler, 7, 0);
        assertEquals("仙居县", MyData.ADDRESS);
        // The chooser's result is delivered to main by hand, using the intent main started for a
        // result, so the home fragment reloads for the new district.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        waitFor(() -> rows(home, R.id.home_work_recycyler).isEmpty());
        assertEquals("仙居县", ((android.widget.TextView) home.findViewById(R.id.home_address_tv2)).getText().toString());
    }
}
