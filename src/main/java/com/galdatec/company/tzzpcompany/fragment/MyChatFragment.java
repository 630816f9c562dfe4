/*
 * Chat conversation screen from the RongIM kit that shows or hides the input extension for each
 * user when the view is created. It stays registered with the default EventBus from onViewCreated
 * until onDestroyView.
 */
package com.galdatec.company.tzzpcompany.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.galdatec.MyData;
import com.galdatec.R;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;

import org.simple.eventbus.EventBus;

public class MyChatFragment extends ConversationFragment {

    private ListView listView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        // Company accounts without VIP cannot use the input extension
        if (RongIM.getInstance().getCurrentUserId().startsWith("Com") && !MyData.ISVIP) {
            view.findViewById(R.id.rc_extension).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.rc_extension).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super.onDestroyView matches the registration in onViewCreated, so
        // the fragment receives events only while its view exists.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
