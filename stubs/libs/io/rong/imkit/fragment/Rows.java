// Stand-in for RongCloud IMKit list adapters (working replacement): rows of a head line and a body line, reloaded when the kit reports a change.
package io.rong.imkit.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

abstract class Rows<T> extends BaseAdapter implements Runnable {
    private List<T> items = new ArrayList<>();

    abstract List<T> load();
    abstract void bind(T item, TextView head, TextView body);

    static int id(Context c, String name) { return c.getResources().getIdentifier(name, "id", c.getPackageName()); }

    static String name(String userId) {
        UserInfo u = RongIM.getInstance().getUserInfo(userId);
        return u != null && u.getName() != null ? u.getName() : userId;
    }

    /** Text messages show their text, every other type its encoded form. */
    static String text(MessageContent m) {
        if (m instanceof TextMessage) return ((TextMessage) m).getContent();
        // Here a non-text type shows its encoded bytes as UTF-8 text, whereas IMKit draws each
        // message type through its own provider view.
        return m == null ? "" : new String(m.encode(), StandardCharsets.UTF_8);
    }

    @Override public void run() {
        items = load();
        notifyDataSetChanged();
    }
    @Override public int getCount() { return items.size(); }
    @Override public T getItem(int i) { return items.get(i); }
    @Override public long getItemId(int i) { return i; }

    @Override public View getView(int i, View view, ViewGroup parent) {
        LinearLayout row = (LinearLayout) view;
        if (row == null) {
            row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(24, 16, 24, 16);
            row.addView(new TextView(parent.getContext()));
            row.addView(new TextView(parent.getContext()));
        }
        bind(items.get(i), (TextView) row.getChildAt(0), (TextView) row.getChildAt(1));
        return row;
    }
}
