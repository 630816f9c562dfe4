/*
 * Fills the job intention from the resume screen. Saving with no job type, and closing the type
 * screen with nothing picked, must both be refused. Job types are then picked through a
 * three-level tree and through a search, followed by one district, a salary, a pay unit, two
 * benefits, a current state and an arrival time. The saved resume is read back from the server,
 * and the resume screen must show the new yearly figure.
 */
package com.galdatec.ui.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.ui.AllResumeActivity_;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The job intention, with job types (tree and search), districts, salary, benefits, state and arrival time. */
public class WorkIntentTest extends ResumeJobTest {

    /**
     * Clicks the row-th child that the RecyclerView has laid out, so row counts from the first
     * visible item; a row that is not laid out gives null, and the click throws.
     */
    private static void tap(Activity a, int recycler, int row) {
        RecyclerView r = a.findViewById(recycler);
        r.getChildAt(row).performClick();
    }

    @Test
    public void intentionSaved() throws Exception {
        login();
        AllResumeActivity_ all = open(AllResumeActivity_.class);
        click(all, R.id.intent_edit_image);
        Activity w = next(all);
        // Waits until MyData's work types, benefits and arrival times are all non-empty, so they
        // have loaded before any picker is used.
        waitFor(() -> !MyData.getWorkTypes().isEmpty() && !MyData.getBenifits().isEmpty() && !MyData.getComeTimes().isEmpty());
        click(w, R.id.titlebar_right_tv);
        assertEquals("请选择意向职位类型", toast());

        click(w, R.id.intent_work_ll);
        Activity types = next(w);
        click(types, R.id.titlebar_right_tv);
        assertEquals("你还没有选择意向岗位呢", toast());
        // The empty-choice toast must leave the type screen open.
        assertFalse(types.isFinishing());
        tap(types, R.id.recycler1, 1);
        idle();
        tap(types, R.id.recycler2, 1);
        tap(types, R.id.recycler3, 0);
        tap(types, R.id.recycler1, 4);
        idle();
        click(types, R.id.work_choose_ll1);
        tap(types, R.id.recycler3, 0);
        click(types, R.id.titlebar_more_image);
        Activity search = next(types);
        type(search, R.id.search_edit, "测试");
        // Search results come in later, so at least one row must exist before the first is tapped.
        waitFor(() -> ((RecyclerView) search.findViewById(R.id.recycler)).getChildCount() > 0);
        tap(search, R.id.recycler, 0);
        click(search, R.id.save_tv);
        back(search, types);
        click(types, R.id.titlebar_right_tv);
        back(types, w);
        // Two types end up chosen, 会计 through the tree and 测试工程师 through the search for 测试, joined
        // with a comma.
        assertEquals("会计,测试工程师", text(w, R.id.intent_work_tv));

        click(w, R.id.intent_address_ll);
        Activity address = next(w);
        tap(address, R.id.street_recycler, 1);
        click(address, R.id.titlebar_right_tv);
        back(address, w);

        type(w, R.id.intent_price_tv, "12000");
        // 12000 × 12 = 144000, shown as 14.4万 (万 is ten thousand).
        assertEquals("14.4万", text(w, R.id.all_price_tv));
        click(w, R.id.intent_unit_ll);
        // Picker index 2 is the unit that the server later reports as 年薪, a yearly salary.
        pick(2);
        click(w, R.id.intent_benifit_ll);
        Activity benifit = next(w);
        tap(benifit, R.id.recycler, 0);
        // Rows 0 and 4 are the benefits the server stores as 五险一金,双休.
        tap(benifit, R.id.recycler, 4);
        click(benifit, R.id.titlebar_right_tv);
        back(benifit, w);
        click(w, R.id.intent_nowstate_ll);
        pick(1);
        click(w, R.id.intent_cometime_ll);
        pick(0);
        click(w, R.id.titlebar_right_tv);
        waitFor(w::isFinishing);

        JsonObject r = resume();
        assertEquals(2, r.getAsJsonArray("workTypeData").size());
        assertEquals("12000", r.get("workPrice").getAsString());
        assertEquals("年薪", r.getAsJsonObject("workPriceMode").get("dealShowTypeStr").getAsString());
        assertEquals("五险一金,双休", r.get("workBenefits").getAsString());
        // One street was tapped, so workAddress holds one district.
        assertEquals(1, r.getAsJsonArray("workAddress").size());
        back(w, all);
        // The resume screen must show the same 14.4 figure as the editor's yearly total.
        waitFor(() -> text(all, R.id.resume_intent_price_tv).startsWith("14.4"));
    }
}
