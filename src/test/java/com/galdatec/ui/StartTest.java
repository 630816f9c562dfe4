/*
 * Drives the app from its launcher entry and checks where it lands. It reaches the login choice on
 * a first start or when the stored session is rejected, and the person home otherwise. launch
 * resolves the package's launch intent, opens that activity and returns the activity it starts
 * next, so the start tests differ only in the session they prepare first. The tab test walks the
 * four bottom-navigation tabs against the view pager and then checks that an invalid user key
 * sends the user back to the login choice and finishes the home.
 */
package com.galdatec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.JobTest;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.ui.account.ChooseLoginActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The start, from the launcher that the manifest names; the person home. Also the README's start command. */
public class StartTest extends JobTest {

    @SuppressWarnings("unchecked")
    private static Activity launch() throws Exception {
        // The launcher intent comes from the package manager rather than a fixed class, so the
        // test starts from whatever activity the manifest declares as the entry point.
        Intent i = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.galdatec");
        Activity splash = open((Class<Activity>) Class.forName(i.getComponent().getClassName()), i);
        // The splash itself is not checked; callers get the activity it starts next and test it by
        // type.
        return waitNext(splash);
    }

    @Test
    public void firstStartOpensTheLoginChoice() throws Exception {
        assertTrue(launch() instanceof ChooseLoginActivity_);
    }

    @Test
    public void savedPersonSessionOpensTheHomeFilledFromTheServer() throws Exception {
        String company = companySession();
        // A company with filled details publishes one full-time job before the person session
        // exists, so the home list has something to load. The nanoTime suffix keeps the company
        // name different on every run.
        api("api/company/updateCompanyInfo", company, "companyName", "星河物流" + System.nanoTime(), "businessCode", "91331000MA2A",
                "companyRepressentative", "张三", "businessImageUrl", "licence.png");
        api("api/company/publishWork", company, "WorkName", "仓库管理员", "WorkType", "1", "WorkAddress", "331002");
        personSession();
        MainActivity_ home = (MainActivity_) launch();
        final RecyclerView list = findList(home);
        // The home list counts as filled from the server once its adapter is set and its data list
        // is not empty.
        waitFor(() -> list.getAdapter() != null && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
    }

    @Test
    public void sessionTheServerNoLongerKnowsOpensTheLoginChoice() throws Exception {
        personSession();
        // The stored key and token are overwritten with values the server does not know, so the
        // start's session check is refused.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("userkey", "gone").putString("UserToken", "gone").commit();
        assertTrue(launch() instanceof ChooseLoginActivity_);
        // After the refusal the app shows the other-device notice and resets the in-memory user
        // key to an empty string.
        assertEquals("该账号在其他设备登录，请重新登录", toast());
        assertEquals("", MyData.USER_KEY);
    }

    @Test
    public void personHomeOpensItsFourTabsAndReloginLeadsToTheLoginChoice() throws Exception {
        personSession();
        MainActivity_ home = open(MainActivity_.class);
        BottomNavigationView bar = home.findViewById(R.id.main_bottom_ex);
        ViewPager pager = home.findViewById(R.id.main_viewpager);
        // Walks the tabs from index 3 down to 0. Each selection must move the pager to the same
        // index and leave that tab's fragment added with a view.
        for (int i = 3; i >= 0; i--) {
            bar.setSelectedItemId(i);
            idle();
            assertEquals(i, pager.getCurrentItem());
            Fragment tab = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            assertTrue(tab.isAdded() && tab.getView() != null);
        }
        // With the key made invalid, selecting tab 3 twice must lead home to start the login
        // choice and finish itself.
        MyData.USER_KEY = "gone";
        bar.setSelectedItemId(3);
        bar.setSelectedItemId(3);
        assertTrue(waitNext(home) instanceof ChooseLoginActivity_);
        assertTrue(home.isFinishing());
    }

    private static RecyclerView findList(MainActivity_ home) throws Exception {
        final RecyclerView[] list = new RecyclerView[1];
        // The list sits in a tab fragment that may not be inflated yet, so the lookup is retried
        // until it finds the view. The one-element array lets the lambda hand the found view back
        // out.
        waitFor(() -> (list[0] = home.findViewById(R.id.home_work_recycyler)) != null);
        return list[0];
    }
}
