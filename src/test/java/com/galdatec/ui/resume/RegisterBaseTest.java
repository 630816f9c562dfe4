/*
 * Fills the basic resume a new person completes after registering, then checks the toast, the next
 * screen and the stored resume. A first save with no name is refused. The test then sets every
 * field through wheel pickers, a work-type chooser and a street chooser, each returning its result
 * with back(). A successful save finishes the screen and starts MainActivity_.
 */
package com.galdatec.ui.resume;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.service.SystemGet;
import com.galdatec.ui.account.RegisterBaseActivity_;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The basic resume a new person fills right after registering. */
public class RegisterBaseTest extends ResumeJobTest {

    /**
     * row is a child index among the views the RecyclerView has laid out, not an adapter position.
     */
    private static void tap(Activity a, int recycler, int row) {
        ((RecyclerView) a.findViewById(recycler)).getChildAt(row).performClick();
    }

    @Test
    public void basicResumeAfterRegistering() throws Exception {
        login();
        // The education list is requested directly, and the next line waits for it and three other
        // MyData lists that the pickers use.
        new SystemGet().getEdus();
        RegisterBaseActivity_ b = open(RegisterBaseActivity_.class);
        waitFor(() -> !MyData.getEdus().isEmpty() && !MyData.getWorkTypes().isEmpty() && !MyData.getAllPriceUnits().isEmpty() && !MyData.getNowStates().isEmpty());
        click(b, R.id.save_btn);
        assertEquals("请输入你的名字", toast());
        type(b, R.id.base_name_tv, "赵六");
        click(b, R.id.gender_ll);
        pick(0);
        click(b, R.id.person_birth_ll);
        pick();
        click(b, R.id.person_now_home_ll);
        // The three wheels are turned to rows 0, 0 and 2; the address assertion expects 路桥区 from
        // that choice.
        pick(0, 0, 2);
        click(b, R.id.person_start_ll);
        pick();
        click(b, R.id.person_edu_ll);
        pick(2);
        click(b, R.id.intent_type_ll);
        pick(1);
        click(b, R.id.intent_work_ll);
        Activity types = next(b);
        tap(types, R.id.recycler1, 2);
        // idle() lets the screen show what the first tap changed, so the tap on recycler3 hits a
        // laid-out row.
        idle();
        // Row 2 of recycler3 is the work type stored as 质检员.
        tap(types, R.id.recycler3, 2);
        click(types, R.id.titlebar_right_tv);
        back(types, b);
        click(b, R.id.intent_address_ll);
        Activity address = next(b);
        tap(address, R.id.street_recycler, 0);
        // Two street rows are tapped, so workAddress is expected to hold two entries.
        tap(address, R.id.street_recycler, 3);
        click(address, R.id.titlebar_right_tv);
        back(address, b);
        type(b, R.id.intent_price_tv, "5000");
        click(b, R.id.intent_unit_ll);
        pick(2);
        click(b, R.id.intent_nowstate_ll);
        pick(0);
        click(b, R.id.save_btn);
        waitFor(b::isFinishing);
        assertEquals("提交成功", toast());
        // After a successful save the screen starts MainActivity_.
        assertEquals("com.galdatec.ui.MainActivity_", shadowOf(b).getNextStartedActivity().getComponent().getClassName());

        JsonObject r = resume();
        assertEquals("赵六", r.get("realName").getAsString());
        assertEquals("路桥区", r.getAsJsonObject("address").get("addressStr").getAsString());
        assertEquals("质检员", r.getAsJsonArray("workTypeData").get(0).getAsJsonObject().get("jobTypeName").getAsString());
        assertEquals(2, r.getAsJsonArray("workAddress").size());
        assertEquals("5000", r.get("workPrice").getAsString());
        assertEquals("实习", r.getAsJsonObject("workState").get("workTypeStr").getAsString());
    }
}
