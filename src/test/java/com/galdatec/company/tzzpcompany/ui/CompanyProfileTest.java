/*
 * Robolectric tests of the company profile hub, reached through mine(R.id.company_message_ll).
 * They cover base information with a logo, benefits, contact with a map point, licence submission
 * and the photo album. Each test fills a screen and saves it, then reads the stored company
 * through info() and compares fields. Some tests also return to the hub to see its status label
 * change.
 */
package com.galdatec.company.tzzpcompany.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.galdatec.MyData;
import com.galdatec.R;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The company profile, from its hub. */
public class CompanyProfileTest extends CompanyTest {

    @Test
    public void baseInfoWithLogoIndustryAndDescription() throws Exception {
        String key = companySession();
        final Activity hub = mine(R.id.company_message_ll);
        // A fresh session shows the base info as not complete; the same label must read complete
        // after saving.
        waitFor(() -> "未完善".equals(text(hub, R.id.company_base_tv)));
        click(hub, R.id.company_base_ll);
        final Activity base = waitNext(hub);
        // Waits for the trade, nature and staff-size lists that the pickers need, and for the
        // company name to load.
        waitFor(() -> !MyData.getTrades().isEmpty() && !MyData.getCompanyNatures().isEmpty()
                && !MyData.getCompanyPersons().isEmpty() && text(base, R.id.company_name_tv).startsWith("公司"));
        // Saving before a nature is chosen stops at that field.
        click(base, R.id.titlebar_right_tv);
        assertEquals("请设置公司性质", toast());
        click(base, R.id.company_nature_ll);
        dialogOk();
        click(base, R.id.company_trade_ll);
        Activity trade = next(base);
        // Trade row 1 is chosen, so the stored trade name must equal the second trade in MyData.
        row(trade, R.id.recycler, 1).performClick();
        click(trade, R.id.titlebar_right_tv);
        back(base, trade);
        click(base, R.id.company_person_ll);
        dialogOk();
        click(base, R.id.company_address_ll);
        dialogOk();
        // The server is expected to store the typed 50 as 50万人民币, with the unit appended to the
        // number.
        type(base, R.id.company_money_edit, "50");
        click(base, R.id.company_start_time_ll);
        dialogOk();
        click(base, R.id.company_desc_ll);
        Activity desc = next(base);
        type(desc, R.id.desc_edit, "我们做招聘");
        click(desc, R.id.save_tv);
        back(base, desc);
        click(base, R.id.company_logo_ll);
        picked(base, 1);
        // Saving waits until the screen's private headUrl field is set after one image is picked.
        // The server copy must carry that same URL.
        waitFor(() -> !"".equals(field(base, "headUrl")));
        click(base, R.id.titlebar_right_tv);
        waitFor(() -> base.isFinishing() && !info(key).get("headUrl").getAsString().isEmpty());
        JsonObject c = info(key);
        assertEquals(MyData.getTrades().get(1).getCompanyIndustryName(), c.getAsJsonObject("companyTrade").get("companyTradeStr").getAsString());
        assertEquals("50万人民币", c.get("companyMoney").getAsString());
        assertEquals("我们做招聘", c.get("companyDetail").getAsString());
        assertEquals(field(base, "headUrl"), c.get("headUrl").getAsString());
        back(hub, base);
        waitFor(() -> "已完善".equals(text(hub, R.id.company_base_tv)));
    }

    @Test
    public void benefitsAndContactWithMapPoint() throws Exception {
        String key = companySession();
        final Activity hub = mine(R.id.company_message_ll);
        click(hub, R.id.company_benifit_ll);
        Activity benifit = next(hub);
        click(benifit, R.id.titlebar_right_tv);
        // Saving with no benefit ticked is refused.
        assertEquals("请设置公司的福利待遇呢", toast());
        row(benifit, R.id.recycler, 0).performClick();
        click(benifit, R.id.titlebar_right_tv);
        waitFor(benifit::isFinishing);
        // The stored workBenefits is the name of the first benefit in MyData.
        assertEquals(MyData.getBenifits().get(0).getBenefitName(), info(key).get("workBenefits").getAsString());

        click(hub, R.id.company_contact_ll);
        final Activity contact = next(hub);
        // The contact name loads prefilled, then is cleared to check the empty-name prompt.
        waitFor(() -> "张三".equals(text(contact, R.id.contact_name_edit)));
        type(contact, R.id.contact_name_edit, "");
        click(contact, R.id.titlebar_right_tv);
        assertEquals("请填写联系人", toast());
        type(contact, R.id.contact_name_edit, "李四");
        type(contact, R.id.contact_call_edit, "0576-12345678");
        click(contact, R.id.contact_address_ll);
        // Set between the tap and next(contact), the property holds latitude, longitude and place
        // parts. The saved company is expected to carry 28.65 and 121.42, compared within 1e-6.
        System.setProperty("jobsite.location", "28.65,121.42,浙江省,台州市,椒江区,市府大道");
        Activity map = next(contact);
        idle();
        click(map, R.id.titlebar_right_tv);
        back(contact, map);
        // Once the map screen's result is handed back, the address row must read as located.
        assertEquals("已定位", text(contact, R.id.contact_address_tv));
        type(contact, R.id.contact_address_edit, "市府大道1号");
        click(contact, R.id.titlebar_right_tv);
        waitFor(contact::isFinishing);
        JsonObject c = info(key);
        assertEquals("李四", c.get("contactName").getAsString());
        assertEquals("市府大道1号", c.get("companyDetailAddress").getAsString());
        assertEquals(28.65, c.get("companyLat").getAsDouble(), 1e-6);
        assertEquals(121.42, c.get("companyLng").getAsDouble(), 1e-6);
    }

    @Test
    public void licenceIsCertifiedOnceSubmitted() throws Exception {
        String key = companySession();
        final Activity hub = mine(R.id.company_message_ll);
        click(hub, R.id.company_auth_ll);
        final Activity card = next(hub);
        waitFor(() -> card.findViewById(R.id.no_auth_ll).getVisibility() == View.VISIBLE);
        // A four-character code is refused as an invalid licence, while the eighteen-character one
        // below is accepted.
        type(card, R.id.company_card_edit, "1234");
        click(card, R.id.save_btn);
        assertEquals("请填写正确的营业执照", toast());
        type(card, R.id.company_card_edit, "913310000000000000");
        type(card, R.id.company_represent_edit, "王五");
        picked(card, 1);
        waitFor(() -> !"".equals(field(card, "imageUrl")));
        click(card, R.id.save_btn);
        waitFor(card::isFinishing);
        assertEquals("提交成功等待认证", toast());
        JsonObject c = info(key);
        // After submission the server holds status 2 with companyAuth still false. Reopening the
        // licence screen shows its submitted layout with the representative's name.
        assertEquals(2, c.get("licenceCertifyStatus").getAsInt());
        assertEquals("王五", c.get("companyRepresentative").getAsString());
        assertEquals(false, c.get("companyAuth").getAsBoolean());
        final Activity again = open(CompanyCardActivity_.class);
        waitFor(() -> again.findViewById(R.id.has_auth_ll).getVisibility() == View.VISIBLE);
        assertEquals("法人代表：王五", text(again, R.id.company_represent_tv));
    }

    @Test
    public void albumUploadReorderDelete() throws Exception {
        String key = companySession();
        final Activity hub = mine(R.id.company_message_ll);
        click(hub, R.id.company_pic_ll);
        final Activity album = next(hub);
        waitFor(() -> album.findViewById(R.id.no_pic_rl).getVisibility() == View.VISIBLE);
        // The album starts empty, and three picked images raise the counter to 3 of 12.
        click(album, R.id.empty_btn);
        picked(album, 3);
        waitFor(() -> "3/12".equals(text(album, R.id.number_tv)));
        JsonObject c = info(key);
        // URLs of the first two photos in server order, kept to check the drag and the delete.
        String first = c.get("companyPhotoData").getAsJsonArray().get(0).getAsJsonObject().get("photoUrl").getAsString();
        String second = c.get("companyPhotoData").getAsJsonArray().get(1).getAsJsonObject().get("photoUrl").getAsString();

        com.chad.library.adapter.base.BaseItemDraggableAdapter adapter = (com.chad.library.adapter.base.BaseItemDraggableAdapter)
                ((android.support.v7.widget.RecyclerView) album.findViewById(R.id.recycler)).getAdapter();
        android.support.v7.widget.RecyclerView list = album.findViewById(R.id.recycler);
        row(album, R.id.recycler, 1);
        // Drives the adapter's drag callbacks directly: start at position 0, move onto 1, then
        // end. The server order should become second, first, third, which puts the first URL at
        // index 1.
        adapter.onItemDragStart(list.findViewHolderForAdapterPosition(0));
        adapter.onItemDragMoving(list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        adapter.onItemDragEnd(list.findViewHolderForAdapterPosition(1));
        waitFor(() -> first.equals(info(key).get("companyPhotoData").getAsJsonArray().get(1).getAsJsonObject().get("photoUrl").getAsString()));

        click(album, R.id.titlebar_right_tv);
        // With nothing selected, the delete tap gives a prompt.
        click(album, R.id.add_btn);
        assertEquals("请选择你要删除的图片", toast());
        // Position 0 now holds the second URL. After it is deleted, first moves to index 0 and
        // index 1 holds the third photo, so it no longer equals second.
        row(album, R.id.recycler, 0).findViewById(R.id.item_picture_image).performClick();
        click(album, R.id.add_btn);
        popup(album, R.id.sure_tv);
        waitFor(() -> "删除成功".equals(toast()));
        c = info(key);
        assertEquals(2, c.get("companyPhotoData").getAsJsonArray().size());
        assertEquals(first, c.get("companyPhotoData").getAsJsonArray().get(0).getAsJsonObject().get("photoUrl").getAsString());
        assertNotEquals(second, c.get("companyPhotoData").getAsJsonArray().get(1).getAsJsonObject().get("photoUrl").getAsString());
        assertTrue(text(album, R.id.number_tv).startsWith("2"));
    }
}
