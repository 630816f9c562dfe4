/*
 * Robolectric tests of the company main screen. One seeds two persons of different gender and
 * switches the bottom navigation between tabs. It filters the talent list through the end drawer
 * and checks that the profile tab picks up a company renamed through the api. The other checks
 * that an unknown user key sends the app to login.
 */
package com.galdatec.company.tzzpcompany.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.ui.account.ChooseLoginActivity_;

import org.junit.Test;

/** The company home, its four tabs and the resume filter drawer. */
public class CompanyHomeTest extends CompanyTest {

    @Test
    public void tabsAndResumeFilterDrawer() throws Exception {
        String man = person("甲先生").get("userKey").getAsString();
        api("api/person/updateResume", man, "gender", "1");
        String woman = person("乙女士").get("userKey").getAsString();
        api("api/person/updateResume", woman, "gender", "2");
        String key = companySession();
        final Activity main = home();
        assertTrue(main instanceof CompanyMainActivity_);
        BottomNavigationView nav = main.findViewById(R.id.main_bottom_ex);
        assertEquals(4, nav.getMenu().size());
        assertEquals("人才", nav.getMenu().getItem(1).getTitle());
        // Tab 1 lists talents, and both seeded persons must appear before filtering.
        nav.setSelectedItemId(1);
        final View decor = main.getWindow().getDecorView();
        waitFor(() -> find(decor, "甲先生") != null && find(decor, "乙女士") != null);

        click(main, R.id.more_ll);
        final DrawerLayout drawer = main.findViewById(R.id.main_drawer_layout);
        waitFor(() -> drawn(drawer) && drawer.isDrawerOpen(GravityCompat.END));
        // Choosing the female option and confirming must drop the male person and close the
        // drawer.
        find(main.findViewById(R.id.gender_radiogroup), "女").performClick();
        click(main, R.id.sure_btn);
        waitFor(() -> find(decor, "甲先生") == null);
        assertNotNull(find(decor, "乙女士"));
        waitFor(() -> drawn(drawer) && !drawer.isDrawerVisible(GravityCompat.END));

        // Tab 3 shows the membership state. Reselecting it after the api rename must reload the
        // company name.
        nav.setSelectedItemId(3);
        waitFor(() -> "未开通会员".equals(text(main, R.id.company_time_tv)));
        api("api/company/updateCompanyInfo", key, "companyName", "新名字科技");
        nav.setSelectedItemId(3);
        waitFor(() -> "新名字科技".equals(text(main, R.id.company_name_tv)));
    }

    /** The drawer slides as frames are drawn, which the test host does not do by itself. */
    private static boolean drawn(DrawerLayout drawer) {
        // Advances the drawer's slide animation one step and always returns true, so it can lead
        // any wait condition.
        drawer.computeScroll();
        return true;
    }

    @Test
    public void forgottenSessionGoesToLogin() throws Exception {
        companySession();
        // An unknown key must redirect to login, show the expired-login toast and reset
        // MyData.USER_KEY to empty.
        MyData.USER_KEY = "forgotten";
        Activity main = open(CompanyMainActivity_.class);
        Activity next = waitNext(main);
        assertTrue(next instanceof ChooseLoginActivity_);
        assertEquals("登录失效请重新登录", toast());
        assertEquals("", MyData.USER_KEY);
    }
}
