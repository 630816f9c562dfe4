/*
 * Checks the company settings screen opened through mine(). The tests cover choosing notification
 * hours and reading them back from the server, clearing the image cache, the four navigation
 * entries, and logging out.
 */
package com.galdatec.company.tzzpcompany.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.galdatec.MyData;
import com.galdatec.ui.AboutUsActivity_;
import com.galdatec.ui.AccountManagerActivity_;
import com.galdatec.ui.AccountSettingActivity_;
import com.galdatec.ui.MainActivity_;

import com.galdatec.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The company's settings. */
public class CompanySettingTest extends CompanyTest {

    @Test
    public void messageNotificationTimes() throws Exception {
        String key = companySession();
        Activity settings = mine(R.id.company_setting_image);
        click(settings, R.id.message_manager_ll);
        final Activity times = next(settings);
        click(times, R.id.titlebar_right_tv);
        assertEquals("请选择消息通知时间", toast());
        click(times, R.id.notice_time_tv);
        // Confirming the time dialog without changing it yields 08:00-22:00, which the test
        // expects both on screen and from getNotifyTimeSlot.
        dialogOk();
        assertEquals("08:00-22:00", text(times, R.id.notice_time_tv));
        click(times, R.id.titlebar_right_tv);
        waitFor(() -> "设置成功".equals(toast()));
        assertEquals("08:00-22:00", api("api/user/getNotifyTimeSlot", key).getAsJsonObject("returnData").get("timeSlot").getAsString());
        // A newly opened SetMessageActivity_ must show the saved slot again.
        final Activity again = open(SetMessageActivity_.class);
        waitFor(() -> "08:00-22:00".equals(text(again, R.id.notice_time_tv)));
    }

    @Test
    public void cacheAccountAboutAndLogout() throws Exception {
        companySession();
        File cache = MyData.getCacheFile();
        cache.mkdirs();
        try (FileOutputStream o = new FileOutputStream(new File(cache, "img"))) {
            // 2048 zero bytes make 2048 / 1024 = 2.00 KB, the size the screen is expected to
            // report before clearing.
            o.write(new byte[2048]);
        }
        Activity settings = mine(R.id.company_setting_image);
        assertEquals("当前缓存2.00KB", text(settings, R.id.cache_tv));
        click(settings, R.id.cache_manager_ll);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper is idled so that the clearing started by the positive button finishes before
        // the size is read again.
        idle();
        assertEquals("当前缓存0B", text(settings, R.id.cache_tv));
        click(settings, R.id.account_setting_ll);
        // In this class, started() is compared with a class name, so it yields the name of the
        // screen that each entry starts.
        assertEquals(AccountSettingActivity_.class.getName(), started(settings));
        click(settings, R.id.account_manager_ll);
        assertEquals(AccountManagerActivity_.class.getName(), started(settings));
        click(settings, R.id.about_us_ll);
        assertEquals(AboutUsActivity_.class.getName(), started(settings));
        click(settings, R.id.message_manager_ll);
        assertEquals(SetMessageActivity_.class.getName(), started(settings));
        click(settings, R.id.login_out_tv);
        popup(settings, R.id.sure_tv);
        assertEquals(MainActivity_.class.getName(), started(settings));
        assertFalse(MyData.loginOk);
        // The default "x" makes this check fail if the key was removed rather than overwritten
        // with an empty value.
        assertEquals("", settings.getSharedPreferences("data", Context.MODE_PRIVATE).getString("userkey", "x"));
    }
}
