/*
 * Adds two work-experience entries through the editor, filling company, role, address, dates and a
 * description written on its own screen. Each pass first checks that saving without an end date is
 * refused. Both the list on the resume screen and the server's workHistoryList must then hold two
 * entries. The first row is renamed and the second deleted, leaving one server entry with the new
 * name.
 */
package com.galdatec.ui.resume;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.galdatec.R;
import com.galdatec.ui.AllResumeActivity_;
import com.google.gson.JsonArray;

import org.junit.Test;

/** Work experience entries added, edited and deleted from the resume editor. */
public class WorkExperTest extends ResumeJobTest {

    @Test
    public void twoEntriesThenEditAndDelete() throws Exception {
        login();
        final AllResumeActivity_ all = open(AllResumeActivity_.class);
        // Each pass opens the editor from the same resume screen, so all is the parent in every
        // next and back pair.
        for (String company : new String[]{"甲公司", "乙公司"}) {
            click(all, R.id.work_exper_ll);
            final Activity w = next(all);
            type(w, R.id.company_name_edit, company);
            type(w, R.id.work_do_edit, "销售代表");
            type(w, R.id.work_address_edit, "椒江区");
            click(w, R.id.work_starttime_ll);
            pick();
            click(w, R.id.titlebar_right_tv);
            // Only the start date is picked at this point, so saving must show the toast asking
            // for the leaving date; the editor stays open for the rest of the pass.
            assertEquals("请选择你的离职时间", toast());
            click(w, R.id.work_endtime_ll);
            pick();
            click(w, R.id.work_desc_ll);
            // The description is typed on a separate screen and saved there before the editor
            // itself is saved.
            Activity d = next(w);
            type(d, R.id.desc_edit, "负责客户开发");
            click(d, R.id.save_tv);
            back(d, w);
            click(w, R.id.titlebar_right_tv);
            waitFor(w::isFinishing);
            back(w, all);
        }
        final RecyclerView list = all.findViewById(R.id.work_exper_recycler);
        // The count the adapter shows and the count the server holds must both reach two.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, resume().getAsJsonArray("workHistoryList").size());

        // Row 0 is expected to show 甲公司 and row 1 乙公司, the order of adding, as the waits below
        // check.
        list.getChildAt(0).findViewById(R.id.exper_edit_image).performClick();
        Activity e = next(all);
        waitFor(() -> text(e, R.id.company_name_edit).equals("甲公司"));
        type(e, R.id.company_name_edit, "丙公司");
        click(e, R.id.titlebar_right_tv);
        waitFor(e::isFinishing);
        back(e, all);

        list.getChildAt(1).findViewById(R.id.exper_edit_image).performClick();
        Activity x = next(all);
        // Row 1 still shows 乙公司 after the edit, so renaming did not reorder the list.
        waitFor(() -> text(x, R.id.company_name_edit).equals("乙公司"));
        click(x, R.id.del_tv);
        waitFor(x::isFinishing);
        back(x, all);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        JsonArray left = resume().getAsJsonArray("workHistoryList");
        assertEquals(1, left.size());
        // The one entry left is the renamed first one, so the edit reached the server and the
        // delete removed only the second.
        assertEquals("丙公司", left.get(0).getAsJsonObject().get("companyName").getAsString());
    }
}
