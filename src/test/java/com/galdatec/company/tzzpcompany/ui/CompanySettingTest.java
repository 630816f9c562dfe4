package com.galdatec.company.tzzpcompany.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.galdatec.R;

import org.junit.Test;

/** C18: the company's settings. */
public class CompanySettingTest extends CompanyTest {

    @Test
    public void messageNotificationTimes() throws Exception {
        String key = companySession();
        final Activity times = open(SetMessageActivity_.class);
        idle();
        click(times, R.id.titlebar_right_tv);
        assertEquals("请选择消息通知时间", toast());
        click(times, R.id.notice_time_tv);
        dialogOk();
        assertEquals("08:00-22:00", text(times, R.id.notice_time_tv));
        click(times, R.id.titlebar_right_tv);
        waitFor(() -> "设置成功".equals(toast()));
        assertEquals("08:00-22:00", api("api/user/getNotifyTimeSlot", key).getAsJsonObject("returnData").get("timeSlot").getAsString());
        final Activity again = open(SetMessageActivity_.class);
        waitFor(() -> "08:00-22:00".equals(text(again, R.id.notice_time_tv)));
    }
}
