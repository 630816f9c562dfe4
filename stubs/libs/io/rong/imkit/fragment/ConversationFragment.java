// Stand-in for RongCloud IMKit ConversationFragment (working replacement): the messages with the target named by the hosting activity's data uri, and an input bar that sends text.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.Collections;
import java.util.List;

/** Rows show sender and body: tapping the sender is a portrait click, tapping the body a message click. The input bar has the id rc_extension. */
public class ConversationFragment extends Fragment {
    private static final Conversation.ConversationType PRIVATE = Conversation.ConversationType.PRIVATE;
    private Rows<Message> rows;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context c = inflater.getContext();
        Uri data = getActivity().getIntent().getData();
        final String target = data == null ? null : data.getQueryParameter("targetId");
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(c);
        list.setStackFromBottom(true);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(c);
        bar.setId(Rows.id(c, "rc_extension"));
        final EditText input = new EditText(c);
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(c);
        send.setText("发送");
        bar.addView(send);
        root.addView(bar);
        send.setOnClickListener(v -> {
            String s = input.getText().toString();
            if (target == null || s.trim().isEmpty()) return;
            input.setText("");
            // Only text can be sent from this bar, whereas the IMKit input bar also offers voice,
            // images and plugins.
            RongIM.getInstance().sendMessage(Message.obtain(target, PRIVATE, TextMessage.obtain(s)), null, null, null);
        });
        rows = new Rows<Message>() {
            @Override List<Message> load() {
                if (target == null) return Collections.emptyList();
                List<Message> l = RongIMClient.getInstance().getHistoryMessages(PRIVATE, target, -1, Integer.MAX_VALUE);
                Collections.reverse(l);
                return l;
            }
            @Override void bind(final Message m, TextView head, TextView body) {
                head.setText(name(m.getSenderUserId()));
                body.setText(text(m.getContent()));
                head.setOnClickListener(v -> {
                    RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
                    UserInfo u = RongIM.getInstance().getUserInfo(m.getSenderUserId());
                    if (l != null) l.onUserPortraitClick(v.getContext(), PRIVATE, u != null ? u : new UserInfo(m.getSenderUserId(), null, null), target);
                });
                body.setOnClickListener(v -> {
                    RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
                    if (l != null) l.onMessageClick(v.getContext(), v, m);
                });
                body.setOnLongClickListener(v -> {
                    RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
                    // If no listener handles the long click, nothing happens here, whereas IMKit
                    // then shows its own message menu.
                    return l != null && l.onMessageLongClick(v.getContext(), v, m);
                });
            }
        };
        list.setAdapter(rows);
        RongIM.watch(rows, true);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        rows.run();
    }

    @Override
    public void onDestroyView() {
        RongIM.watch(rows, false);
        super.onDestroyView();
    }
}
