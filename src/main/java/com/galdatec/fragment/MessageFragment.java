package com.galdatec.fragment;

import android.net.Uri;
import android.support.v4.app.Fragment;

import com.galdatec.R;
import com.galdatec.base.BaseFragment;

import io.rong.imlib.model.Conversation;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

/**
 * 消息：登录后显示会话列表，未登录显示去登录
 */
@EFragment(R.layout.fragment_message)
public class MessageFragment extends BaseFragment {
    @FragmentArg("login")
    int isLogin;

    @Override
    public void initData() {
        Fragment fragment;
        if (isLogin == 1) {
            NewConversationFragment conversationFragment = new NewConversationFragment();
            // The URI is built from this app's package name. It has the path conversationlist and
            // one query parameter named after each of the private and system conversation types,
            // both set to false.
            conversationFragment.setUri(Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversationlist")
                    .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                    .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                    .build());
            fragment = conversationFragment;
        } else {
            fragment = UnLoginMessageFragment_.builder().build();
        }
        // replace removes whatever fragment the container held before, so a second call to
        // initData swaps the content rather than stacking another fragment on top.
        getChildFragmentManager().beginTransaction().replace(R.id.conversation_list, fragment).commit();
    }

    @Click(R.id.message_title_tv)
    void backTest() {

    }
}
