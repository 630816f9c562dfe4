/*
 * Seeds a full-time resume and one work history over the API, then checks that the preview screen
 * shows them. No education is seeded, so the preview must fall back to its unknown-education text.
 * The share button opens a popup, and the test taps two of its entries in turn.
 */
package com.galdatec.ui.resume;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.galdatec.R;

import org.junit.Test;

/** Preview of the full-time resume, and sharing it (share SDK stand-in). */
public class LookResumeTest extends ResumeJobTest {

    @Test
    public void previewAndShare() throws Exception {
        String key = login();
        api("api/person/updateResume", key, "realName", "李四", "gender", "1", "workType", "211", "workTypeName", "Java开发",
                "workAddress", "331002", "workPrice", "15000", "workPriceMode", "2", "workBenefits", "双休");
        // Adds one work history, which the preview's work-experience list must show as a single
        // row.
        api("api/person/updateWorkHistory", key, "workHistoryId", "0", "state", "1", "companyName", "甲公司", "historyName", "工程师",
                "historyStartTime", "2016-3-1", "historyEndTime", "2019-5-1", "historyContent", "开发");
        LookAllResumeActivity_ look = open(LookAllResumeActivity_.class);
        waitFor(() -> text(look, R.id.resume_name_tv).equals("李四"));
        assertEquals("学历未知", text(look, R.id.resume_edu_tv));
        assertEquals("Java开发", text(look, R.id.resume_intent_work_tv));
        // The district shown is the one the preview derives from the seeded workAddress code.
        assertEquals("椒江区", text(look, R.id.resume_intent_address_tv));
        assertEquals("15000", text(look, R.id.resume_intent_price_tv));
        assertEquals(1, ((RecyclerView) look.findViewById(R.id.work_exper_recycler)).getAdapter().getItemCount());
        click(look, R.id.titlebar_share_image);
        popup(R.id.wx_ll);
        // The wx_ll entry reports success with a toast.
        assertEquals("分享成功", toast());
        popup(R.id.email_ll);
        // The email entry starts a chooser intent instead of sending anything itself.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(look).getNextStartedActivity().getAction());
    }
}
