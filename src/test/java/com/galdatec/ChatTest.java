/*
 * Drives the messages tab and the chat screen end to end, against the in-process server and the IM
 * SDK under Robolectric. Each test creates a company and a person through the server's API with
 * the MeFixture helpers, and may push IM messages as the company's account with imSend. It then
 * opens the app with the person's saved session and works the chat: reading, typing, sending,
 * applying with the resume button, and checking popups, toasts and the server's records. imSend
 * runs before home(), so the messages are already sent when the person's client connects.
 */
package com.galdatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.galdatec.ui.ChatActivity_;
import com.galdatec.ui.MainActivity_;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;
import rongcloud.ResumeMessage;
import rongcloud.WorkMessage;

/** The messages tab and the chat with a company. */
public class ChatTest extends MeFixture {

    /** What the IM carries from another account, as that account's device would send it (before this one connects). */
    private static void imSend(String from, String to, MessageContent... contents) throws Exception {
        // Connects under the sender's IM account string. Connect ignores every outcome, so a
        // failed connect shows up only as a later timeout in the caller's waits.
        RongIM.connect(from, new Connect());
        // Lets the connect finish on the looper before any message is sent.
        idle();
        // Each content goes out as a private message to `to`, in argument order, with null
        // callbacks so results are not observed.
        for (MessageContent m : contents) RongIMClient.getInstance().sendMessage(Message.obtain(to, Conversation.ConversationType.PRIVATE, m), null, null, null);
        // Runs the looper again so the sends are processed before the caller opens any screen.
        idle();
    }

    /**
     * A no-op callback that exists only to satisfy connect's signature.
     */
    private static class Connect extends RongIMClient.ConnectCallback {
        @Override public void onSuccess(String userId) { }
        @Override public void onError(RongIMClient.ErrorCode errorCode) { }
        @Override public void onTokenIncorrect() { }
    }

    @Test
    public void conversationChatResumeAndTheAppsMessages() throws Exception {
        JsonObject c = company("星海网络", "安卓开发"), p = person("陈晨");
        // The job card's payload is JSON built by hand around the company's workId. It is UTF-8
        // encoded because the card is later matched by the same bytes decoded back to text.
        WorkMessage job = new WorkMessage(("{\"workId\":" + c.get("workId") + ",\"workName\":\"安卓开发\"}").getBytes("UTF-8"));
        // IM user ids are the server ids prefixed "Com" for companies and "Per" for persons. The
        // job card and a greeting go from the company to the person in that order.
        imSend("Com" + id(c), "Per" + id(p), job, TextMessage.obtain("您好，欢迎投递"));
        MainActivity_ main = tab(home(p), 1);
        ListView list = (ListView) main.findViewById(R.id.rc_list);
        // Waits until the company's conversation row appears in the conversation list.
        waitFor(() -> find(list, "星海网络") != null);
        int pos = list.getPositionForView(find(list, "星海网络"));
        // getChildAt counts only visible rows, so the adapter position is shifted by the first
        // visible one. For example, pos 3 with first visible 2 gives child 1.
        list.performItemClick(list.getChildAt(pos - list.getFirstVisiblePosition()), pos, 0);
        // The row click starts the conversation link intent, and chat() resolves and opens it.
        Activity chat = chat(main);
        assertEquals("星海网络", text(chat, R.id.titlebar_tv));
        waitShown(chat, "您好，欢迎投递");
        // The job card is expected to show its raw encoded payload as text.
        assertTrue(shows(chat, new String(job.encode(), "UTF-8")));
        EditText input = null;
        // Keeps the last EditText among the extension bar's touchables. If there is none, input
        // stays null and the next line throws.
        for (android.view.View v : chat.findViewById(R.id.rc_extension).getTouchables()) if (v instanceof EditText) input = (EditText) v;
        input.setText("请问周末双休吗");
        find(chat.getWindow().getDecorView(), "发送").performClick();
        waitShown(chat, "请问周末双休吗");
        // The resume button opens a confirm popup, and OK submits the application.
        click(chat, R.id.send_resume_tv);
        waitFor(() -> popup(R.id.btn_ok) != null);
        popup(R.id.btn_ok).performClick();
        waitFor(() -> "投递成功".equals(toast()));
        // Confirms on the server that the application was recorded under the job's name.
        assertEquals("安卓开发", api("api/person/getMyApplyData", key(p), "type", "1", "status", "1", "pageIndex", "1", "pageSize", "20")
                .getAsJsonObject("returnData").getAsJsonArray("applyWorkList").get(0).getAsJsonObject().get("applyWorkName").getAsString());
        // A second tap, after applying, shows a popup with a job list, whose adapter count is
        // asserted.
        click(chat, R.id.send_resume_tv);
        assertEquals(4, ((android.support.v7.widget.RecyclerView) popup(R.id.work_recycler)).getAdapter().getItemCount());
        popup(R.id.btn_cancel).performClick();
        ResumeMessage card = new ResumeMessage("{\"resumeName\":\"陈晨\"}".getBytes("UTF-8"));
        // The resume card goes from the person's running client to the company's IM id.
        RongIM.getInstance().sendMessage(Message.obtain("Com" + id(c), Conversation.ConversationType.PRIVATE, card), null, null, null);
        // The conversation fragment is found by its "conversation" tag, and its first child is
        // taken as the message list.
        ListView rows = (ListView) ((android.view.ViewGroup) ((android.support.v4.app.FragmentActivity) chat).getSupportFragmentManager()
                .findFragmentByTag("conversation").getView()).getChildAt(0);
        waitFor(() -> rows.getCount() == 4);
        // Scrolls to index 3, the last of the 4 rows, so the card's row is laid out and can be
        // found by text.
        rows.setSelection(3);
        waitShown(chat, new String(card.encode(), "UTF-8")).performClick();
        // Tapping the resume card opens a popup that holds a phone view.
        waitFor(() -> popup(R.id.phone_tv) != null);
    }

    @Test
    public void resumeToCompleteFirst() throws Exception {
        // person(null) leaves the resume without a name, so it is not complete enough to apply.
        JsonObject c = company("云帆教育", "助教"), p = person(null);
        // The company hides its phone, which the call icon checks at the end.
        api("api/company/updateCompanyInfo", key(c), "isShowPhone", "false");
        home(p);
        // Builds the IM conversation link by hand. resolveActivity then picks the component the
        // manifest maps it to, as chat() does for started links.
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("rong://com.galdatec/conversation/private?targetId=Com" + id(c) + "&title=云帆教育"));
        link.setComponent(link.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        Activity chat = open(ChatActivity_.class, link);
        // Waits for the resume button's label so the screen is laid out, then idles so its loading
        // settles.
        waitShown(chat, "发简历");
        idle();
        click(chat, R.id.send_resume_tv);
        waitFor(() -> popup(R.id.btn_ok) != null);
        popup(R.id.btn_ok).performClick();
        // Confirming with an incomplete resume shows a second popup asking to complete the resume
        // first.
        waitFor(() -> popup(R.id.desc_tv) != null && "请先完善简历".contentEquals(((android.widget.TextView) popup(R.id.desc_tv)).getText()));
        click(chat, R.id.title_call_image);
        assertEquals("企业未公开", toast());
    }
}
