/*
 * Checks the recommended-jobs screen, which is expected to match jobs against the workType saved
 * in the person's resume. The first test publishes a job of type 311, the type job() uses, and
 * sets the same type in the resume. It then expects a list whose row 0 has item type 1 and starts
 * nothing, while the job's own row opens the detail screen with its workId. The second test sets a
 * type that no published job has and waits for the empty text.
 */
package com.galdatec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galdatec.R;
import com.galdatec.entity.RecommendWorkEntity;

import org.junit.Test;

import java.util.List;

/** The recommended jobs, grouped by day. */
public class RecommendWorkTest extends PersonJobs {

    @Test
    public void jobsOfTheIntendedTypeComeGroupedByDayAndOpenTheDetail() throws Exception {
        int id = job(company(331002), "推荐钣金工", 331002, "");
        String me = personSession();
        // Type 311 is the one job() publishes with, so the new job qualifies.
        api("api/person/updateResume", me, "realName", "王五", "workType", "311");
        Activity a = open(RecommendWorkActivity_.class);
        View root = a.findViewById(android.R.id.content);
        // More than one row means at least one job row has loaded after row 0.
        waitFor(() -> rows(root, R.id.recycler).size() > 1);
        List<RecommendWorkEntity> rows = rows(root, R.id.recycler);
        assertEquals(1, rows.get(0).getItemType());
        clickRow(root, R.id.recycler, 0, 0);
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        int at = -1;
        // Job rows are those with a non-null getJobInfo. The last row whose workId matches wins,
        // and -1 stays if none does.
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).getJobInfo() != null && rows.get(i).getJobInfo().getWorkId() == id) at = i;
        assertTrue(at > 0);
        clickRow(root, R.id.recycler, at, 0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(AllWorkDetailActivity_.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getIntExtra("workId", 0));
    }

    @Test
    public void noJobOfTheIntendedTypeShowsTheEmptyView() throws Exception {
        String me = personSession();
        // No job of this type is published in this test.
        api("api/person/updateResume", me, "realName", "赵六", "workType", "999");
        Activity a = open(RecommendWorkActivity_.class);
        View root = a.findViewById(android.R.id.content);
        waitFor(() -> shows(root.findViewById(R.id.recycler), "暂时没有推荐职位"));
        assertTrue(rows(root, R.id.recycler).isEmpty());
    }
}
