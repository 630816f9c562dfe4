/*
 * Checks two company screens opened through mine() against the server. The membership screen is
 * checked for an account without a membership. The customer service screen is checked before and
 * after a person is named as the company's staff.
 */
package com.galdatec.company.tzzpcompany.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.galdatec.MyData;
import com.galdatec.R;

import org.junit.Test;

/** Membership plans (display only) and the company's customer service. */
public class CompanyServiceTest extends CompanyTest {

    /**
     * The plan pager must show 680 on its first tab and 不限 once tab 2 is selected, while the
     * account stays a non-member with no published jobs.
     */
    @Test
    public void membershipShowsPlansAndNoMember() throws Exception {
        companySession();
        final Activity vip = mine(R.id.my_vip_ll);
        final ViewPager pager = vip.findViewById(R.id.vip_viewpager);
        waitFor(() -> "非会员".equals(text(vip, R.id.vip_name_tv)) && find(pager, "680") != null);
        assertEquals("0", text(vip, R.id.work_number_tv));
        assertEquals("已发布 : 0个", text(vip, R.id.work_user_tv));
        ((XTabLayout) vip.findViewById(R.id.vip_tablayout)).getTabAt(2).select();
        waitFor(() -> find(pager, "不限") != null);
        assertEquals(false, MyData.ISVIP);
    }

    @Test
    public void customerServiceIsTheSiteUntilStaffIsNamed() throws Exception {
        companySession();
        final Activity site = mine(R.id.company_service_ll);
        waitFor(() -> "在线客服".equals(text(site, R.id.service_name_tv)));
        assertEquals("0576-88888888", text(site, R.id.telphone_tv));

        String phone = person("赵客服").get("phone").getAsString();
        // The server makes a new person account this company's customer service, after which a
        // freshly opened MyServiceActivity_ shows that person instead of the site's own service.
        server.makeCustomer(phone, MyData.userName);
        final Activity staff = open(MyServiceActivity_.class);
        waitFor(() -> "赵客服".equals(text(staff, R.id.service_name_tv)));
        click(staff, R.id.telphone_tv);
        Intent dial = shadowOf(staff).getNextStartedActivity();
        // Tapping the number opens the dialer with it filled in rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
        click(staff, R.id.call_tv);
        popup(staff, R.id.sure_tv);
        assertNotNull(shadowOf(staff).getNextStartedActivity());
    }
}
