/*
 * Robolectric tests of the company messages tab, tab 2 of the bottom navigation. One seeds a
 * person who views the company and sends it a chat message. It then checks the conversation list,
 * the lookers entry and the chat screen reached from them. The other stores a person account in
 * the data2 preferences and switches to it from the tab's back image. After the switch, the two
 * stored accounts have traded places.
 */
package com.galdatec.company.tzzpcompany.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.ListView;

import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.ui.MainActivity_;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** The company's messages tab. */
public class CompanyMessageTest extends CompanyTest {

    @Test
    @SuppressWarnings("unchecked")
    public void conversationsLookersAndChat() throws Exception {
        JsonObject p = person("钱先生");
        companySession();
        // The person opens the company's detail, which the tab later shows as this person having
        // viewed its jobs.
        api("api/fulltime/getCompanyDetail", p.get("userKey").getAsString(), "companyId", MyData.USER_ID);
        im(p.get("rongYunKey").getAsString());
        // Sent over RongIM after im() with the person's key. It is addressed to
        // MyData.RONG_YUN_TOKEN as it stands after companySession.
        RongIMClient.getInstance().sendMessage(Message.obtain(MyData.RONG_YUN_TOKEN, Conversation.ConversationType.PRIVATE,
                TextMessage.obtain("您好，还招人吗")), null, null, null);
        idle();
        final Activity main = home();
        ((BottomNavigationView) main.findViewById(R.id.main_bottom_ex)).setSelectedItemId(2);
        final View decor = main.getWindow().getDecorView();
        waitFor(() -> find(decor, "钱先生") != null && find(decor, "钱先生查看了您的职位") != null);
        assertNotNull(find(decor, "您好，还招人吗"));

        ListView list = main.findViewById(R.id.rc_list);
        // Position 1 of the conversation list is the person's chat. The started intent is resolved
        // to its activity class and opened with that same intent, because the test host does not
        // start screens by itself.
        list.performItemClick(null, 1, 1);
        Intent link = shadowOf(main).getNextStartedActivity();
        String screen = main.getPackageManager().resolveActivity(link, 0).activityInfo.name;
        Activity chat = open((Class<Activity>) Class.forName(screen), link);
        idle();
        assertEquals("钱先生", text(chat, R.id.titlebar_tv));
        assertEquals(View.GONE, chat.findViewById(R.id.rc_extension).getVisibility());
    }

    @Test
    public void switchToTheOtherStoredAccount() throws Exception {
        JsonObject p = person("孙女士");
        SharedPreferences data2 = RuntimeEnvironment.getApplication().getSharedPreferences("data2", Context.MODE_PRIVATE);
        // Keys follow the stored account layout that the switch reads back; the later checks
        // expect the person's key to become active.
        data2.edit().putString("UserName", p.get("userName").getAsString()).putString("UserType", "1")
                .putString("UserToken", p.get("userKey").getAsString()).putString("UserId", p.get("id").getAsString())
                .putString("userkey", p.get("userKey").getAsString()).putString("rongyun", p.get("rongYunKey").getAsString()).commit();
        companySession();
        // Opened with isService(true); in this mode the back image on the messages tab is expected
        // to be visible.
        Activity main = open(CompanyMainActivity_.class, CompanyMainActivity_.intent(RuntimeEnvironment.getApplication()).isService(true).get());
        ((BottomNavigationView) main.findViewById(R.id.main_bottom_ex)).setSelectedItemId(2);
        assertEquals(View.VISIBLE, main.findViewById(R.id.back_image).getVisibility());
        String company = MyData.USER_ID;
        click(main, R.id.back_image);
        Activity person = waitNext(main);
        assertTrue(person instanceof MainActivity_);
        // After the switch, the person home opens with flag 4 and the person's key is active. The
        // data preferences hold user type 1, and data2 now holds the company's id.
        assertEquals(4, person.getIntent().getIntExtra("flag", 0));
        assertEquals(p.get("userKey").getAsString(), MyData.USER_KEY);
        assertEquals("1", RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).getString("UserType", ""));
        assertEquals(company, data2.getString("UserId", ""));
    }
}
