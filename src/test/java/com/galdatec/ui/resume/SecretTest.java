/*
 * Checks the privacy screen: the anonymous name label, blocking a company found by search,
 * unblocking it, and saving the anonymous-name and hidden-photo choices. A company account is
 * registered first over the API so the search has something to find. The block is checked both in
 * the screen's list and in the server's company list. The resume flags are read only after the
 * screen finishes.
 */
package com.galdatec.ui.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.galdatec.R;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Privacy: anonymous name, hidden photo, blocked companies added by search and unblocked. */
public class SecretTest extends ResumeJobTest {

    @Test
    public void anonymousHiddenAndBlockedCompanies() throws Exception {
        // The company's verification code is read back from the test server's lastCode, so
        // registration can go ahead.
        api("api/user/SendMessageCode", null, "userName", "13800009999", "type", "1", "state", "2");
        api("api/user/companyRegister", null, "telephone", "13800009999", "verificationCode", server.lastCode("13800009999"),
                "username", "qiye9999", "password", "123456", "companyName", "台州屏蔽测试有限公司", "contactPerson", "赵");
        String key = login();
        api("api/person/updateResume", key, "realName", "周八", "gender", "2");
        SecretActivity_ s = open(SecretActivity_.class);
        // With surname 周 and gender 2 seeded, the anonymous choice reads 周女士.
        waitFor(() -> text(s, R.id.name_radio2).startsWith("周女士"));

        click(s, R.id.add_sheild_ll);
        Activity add = next(s);
        click(add, R.id.titlebar_right_tv);
        // Saving with no company chosen is refused with a prompt.
        assertEquals("请选择要屏蔽的企业", toast());
        type(add, R.id.search_edit, "屏蔽测试");
        RecyclerView found = add.findViewById(R.id.sheild_company_recycler);
        // Search results load later than the typed text, so the test waits for exactly one row.
        waitFor(() -> found.getChildCount() == 1);
        found.getChildAt(0).performClick();
        click(add, R.id.titlebar_right_tv);
        waitFor(add::isFinishing);
        back(add, s);
        RecyclerView blocked = s.findViewById(R.id.sheild_company_recycler);
        waitFor(() -> blocked.getChildCount() == 1);
        // The server now lists one company for this person under state 2.
        assertEquals(1, api("api/person/getMyCompanyData", key, "state", "2", "pageIndex", "1", "pageSize", "20")
                .getAsJsonObject("returnData").getAsJsonArray("companyList").size());
        blocked.getChildAt(0).findViewById(R.id.item_company_del).performClick();
        popup(R.id.sure_tv);
        // Deleting needs the popup's confirmation, after which the adapter holds no rows.
        waitFor(() -> blocked.getAdapter().getItemCount() == 0);

        click(s, R.id.name_radio2);
        click(s, R.id.head_radio2);
        click(s, R.id.titlebar_right_tv);
        waitFor(s::isFinishing);
        JsonObject r = resume();
        // Both second radio choices are stored as true for isAnonymous and isHideHead.
        assertTrue(r.get("isAnonymous").getAsBoolean());
        assertTrue(r.get("isHideHead").getAsBoolean());
    }
}
