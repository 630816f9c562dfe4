// Stand-in for RongCloud IMKit ConversationListFragment (working replacement): the connected user's conversations kept in this process, one row per partner; a row opens the private chat.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/** Inflates the app's layout rc_fr_conversationlist when there is one (ListView rc_list, empty view rc_conversation_list_empty_layout), else a bare list. */
public class ConversationListFragment extends Fragment {
    private Uri uri;
    private Rows<Conversation> rows;

    /** Only the conversation types named in the uri's query are listed; without a uri, all. */
    public void setUri(Uri uri) {
        this.uri = uri;
        if (rows != null) rows.run();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context c = inflater.getContext();
        int layout = c.getResources().getIdentifier("rc_fr_conversationlist", "layout", c.getPackageName());
        View view = layout != 0 ? inflater.inflate(layout, container, false) : new ListView(c);
        if (layout == 0) view.setId(Rows.id(c, "rc_list"));
        ListView list = view.findViewById(Rows.id(c, "rc_list"));
        View empty = view.findViewById(Rows.id(c, "rc_conversation_list_empty_layout"));
        if (empty != null) list.setEmptyView(empty);
        rows = new Rows<Conversation>() {
            @Override List<Conversation> load() {
                List<Conversation> shown = new ArrayList<>();
                for (Conversation k : RongIMClient.getInstance().getConversationList())
                    if (uri == null || uri.getQueryParameter(k.getConversationType().getName()) != null) shown.add(k);
                return shown;
            }
            @Override void bind(Conversation k, TextView head, TextView body) {
                head.setText(name(k.getTargetId()));
                body.setText(text(k.getLatestMessage()));
            }
        };
        list.setAdapter(rows);
        list.setOnItemClickListener((parent, v, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof Conversation) {
                String target = ((Conversation) item).getTargetId();
                RongIM.getInstance().startPrivateChat(getActivity(), target, Rows.name(target));
            }
        });
        RongIM.watch(rows, true);
        return view;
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
