/*
 * Drives the job list that the home's full-time entry opens, through its AllListFragment2_ page.
 * Every test publishes two jobs whose names share a prefix, then searches for that prefix so that
 * only these two jobs remain. From there it narrows the list step by step. It uses the benefit
 * popup, the location from the jobsite.location property, the street chooser, the side drawer and
 * the education choice. After each step it waits for the adapter's name list to reach the expected
 * size or contents.
 */
package com.galdatec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.entity.AllWorkEntity;
import com.galdatec.fragment.AllListFragment2_;
import com.galdatec.fragment.HomeFragment_;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The job list with its tabs, search, filters, district and location. */
public class JobListTest extends PersonJobs {

    /**
     * The job names in the list's adapter, in row order.
     */
    private static List<String> names(View all) {
        List<String> l = new ArrayList<>();
        for (Object w : rows(all, R.id.recycler)) l.add(((AllWorkEntity) w).getWorkName());
        return l;
    }

    /**
     * Focus goes to the search field first, and then an ENTER key-down is dispatched to it, the
     * path a hardware keyboard takes.
     */
    private static void search(Activity list, View all, String keyword) {
        TextView e = all.findViewById(R.id.part_search_edit);
        shadowOf(list).setCurrentFocus(e);
        e.setText(keyword);
        e.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** The list as the home's full-time entry opens it. */
    private static Activity listFromHome() throws Exception {
        MainActivity_ main = open(MainActivity_.class);
        // Lets the main screen settle so the home fragment's view exists before it is looked up.
        idle();
        fragmentView(main, HomeFragment_.class).findViewById(R.id.main_all_work_rl).performClick();
        return next(main);
    }

    @Test
    public void theListSearchesFiltersByBenefitFollowsTheLocationAndSwitchesToPartTime() throws Exception {
        String co = company(331002);
        job(co, "列表司机", 331002, "五险一金,包吃");
        job(co, "列表文员", 331004, "");
        personSession();
        // Set before the list opens. The first value is later asserted as MyData.LAT and the last
        // as the title, and @Before clears the property for the next test.
        System.setProperty("jobsite.location", "28.65,121.42,浙江省,台州市,椒江区,海门街道");
        Activity list = listFromHome();
        View all = fragmentView((android.support.v4.app.FragmentActivity) list, AllListFragment2_.class);
        // The shared prefix matches both jobs, so the wait below expects two names.
        search(list, all, "列表");
        waitFor(() -> names(all).size() == 2);
        assertEquals("海门街道", text(list, R.id.titlebar_tv));
        assertEquals(28.65, MyData.LAT, 0.001);
        // The filter popup shows asynchronously; popup() can be null until then, so both
        // conditions are polled.
        clickIn(all, R.id.address_ll);
        waitFor(() -> popup() != null && popup().isShown());
        // Row 1 is expected to be the benefit that only the first job carries, which leaves one
        // name and shows that benefit on the filter label.
        clickRow(popup(), R.id.address_recycyler, 1, 0);
        clickIn(popup(), R.id.address_sure_btn);
        waitFor(() -> names(all).size() == 1);
        assertEquals("列表司机", names(all).get(0));
        assertEquals("五险一金", ((android.widget.TextView) all.findViewById(R.id.address_tv)).getText().toString());
        // Lets the previous popup close before the filter is opened again, so popup() returns the
        // new one.
        idle();
        clickIn(all, R.id.address_ll);
        waitFor(() -> popup().isShown());
        // Reset followed by confirm drops the benefit filter; both jobs come back and the label
        // returns to its default text.
        clickIn(popup(), R.id.address_reset_btn);
        clickIn(popup(), R.id.address_sure_btn);
        waitFor(() -> names(all).size() == 2);
        assertEquals("不限", ((android.widget.TextView) all.findViewById(R.id.address_tv)).getText().toString());
        // Switching to part-time is expected to hide the full-time fragment once the main loop has
        // run.
        click(list, R.id.to_which_linear);
        assertEquals("兼职", text(list, R.id.to_which_tv));
        idle();
        assertEquals(View.GONE, all.getVisibility());
    }

    @Test
    public void theStreetChoiceAndTheDrawerNarrowTheList() throws Exception {
        String co = company(331002);
        job(co, "区县电工", 331002, "");
        job(co, "区县焊工", 331003, "");
        personSession();
        Activity list = listFromHome();
        View all = fragmentView((android.support.v4.app.FragmentActivity) list, AllListFragment2_.class);
        search(list, all, "区县");
        waitFor(() -> names(all).size() == 2);
        // Opens the street chooser. Its row 1 is expected to pick the second job's district, so
        // only that job stays and its name becomes the title.
        click(list, R.id.to_map_tv);
        Activity choose = next(list);
        clickRow(choose.findViewById(android.R.id.content), R.id.street_recycler, 1, 0);
        // The chooser's result is handed back by hand to the intent the list started for a result.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertEquals("黄岩区", text(list, R.id.titlebar_tv));
        waitFor(() -> names(all).size() == 1 && "区县焊工".equals(names(all).get(0)));
        clickIn(all, R.id.other_ll);
        View drawer = list.findViewById(R.id.main_right_drawer_layout);
        // Row 1 of the drawer's district list is expected to set MyData.DISTRICTID to 331002, the
        // first job's district.
        clickRow(drawer, R.id.address_recycyler, 1, 0);
        click(list, R.id.other_sure_btn);
        waitFor(() -> names(all).size() == 1 && "区县电工".equals(names(all).get(0)));
        assertEquals(331002, MyData.DISTRICTID);
        clickIn(all, R.id.other_ll);
        // Both jobs were published with WorkEdu 0; this education choice is expected to match
        // neither, so the list's empty text shows.
        click(list, R.id.edu_choose_radio7);
        click(list, R.id.other_sure_btn);
        waitFor(() -> names(all).isEmpty());
        assertTrue(shows(all.findViewById(R.id.recycler), "暂时没有符合心仪的全职工作哦~"));
    }
}
