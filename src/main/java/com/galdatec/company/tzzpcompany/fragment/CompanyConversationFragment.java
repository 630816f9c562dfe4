/*
 * Extends the RongIM conversation list with a "viewed me" header row, an empty-state button and
 * user-info lookup for existing conversations. onViewCreated registers on EventBus and asks
 * SystemGet for each conversation peer's profile. It also inflates the header and asks
 * CompanyLookMePresenter for the viewers. Profiles come back through successRongUser, which fills
 * rongUsers and serves RongIM's user-info provider; viewers come back through successResumes,
 * which fills the header from the first entry. EventBus tags "lookCom" and "messageClick" update
 * the badge and scroll to the top, and onDestroy unregisters and releases every presenter
 * collected in presenterManager.
 */
package com.galdatec.company.tzzpcompany.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renvatia.mylibrary.mvp.presenter.BasePresenter;
import com.renvatia.mylibrary.utils.TimeUtil;
import com.galdatec.R;
import com.galdatec.adapter.LookMeAdapter;
import com.galdatec.company.tzzpcompany.entity.LookMeResumeEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.presenter.CompanyLookMePresenter;
import com.galdatec.company.tzzpcompany.ui.LookMeActivity_;
import com.galdatec.company.tzzpcompany.view.LookMeView;
import com.galdatec.entity.system.RongUserEntity;
import com.galdatec.service.SystemGet;
import com.galdatec.view.RongUserView;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 会话列表
 */
public class CompanyConversationFragment extends ConversationListFragment implements RongUserView, LookMeView {
    private FrameLayout lookMeLayout;
    private TextView lookNumberTv;
    private TextView timeTv;
    private TextView contentTv;
    private SimpleDraweeView readHeadImage;

    private CompanyLookMePresenter companyLookMePresenter;
    private List<BasePresenter> presenterManager = null;
    private ListView listView;
    private LookMeAdapter lookMeAdapter;
    private int flag =0;
    /**
     * Keyed by chat id and filled by successRongUser; the provider registered there reads it, so
     * ids not yet answered give null.
     */
    private final Map<String, UserInfo> rongUsers = new HashMap<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        View mView = view.findViewById(R.id.rc_conversation_list_empty_layout);
        final ImageView img;
        if (mView != null) {
            ViewGroup mViewGroup = (ViewGroup) mView;
            img = (ImageView) mViewGroup.getChildAt(0);
        }
        listView = (ListView) view.findViewById(R.id.rc_list);
        TextView emtpyBtn = (TextView) view.findViewById(R.id.empty_btn);
        emtpyBtn.setText("去找人才");
        emtpyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the value 1 under the tag "page" to whichever subscriber listens for it.
                EventBus.getDefault().post(1,"page");
            }
        });
        // Walks the conversations only when an IM instance exists and the list is non-null.
        if (RongIM.getInstance() != null && RongIMClient.getInstance().getConversationList() != null) {
            List<Conversation> conversationList = RongIMClient.getInstance().getConversationList();
            if (conversationList != null && conversationList.size() > 0) {
                for (Conversation conversation : conversationList) {
                    // When the current user is the target, the sender's profile is requested
                    // instead; the target's profile is then requested in either case, so each
                    // conversation makes two lookups.
                    if (conversation.getTargetId().equals(RongIM.getInstance().getCurrentUserId())) {
                        new SystemGet().getRongUser(conversation.getSenderUserId(), this);
                    } else {
                        new SystemGet().getRongUser(conversation.getTargetId(), this);
                    }
                    new SystemGet().getRongUser(conversation.getTargetId(), this);
                }

            }
        }
        // Inflated without a parent and added as the list's first row. It shows the "viewed me"
        // summary, and tapping it opens LookMeActivity_.
        View headView = getLayoutInflater().inflate(R.layout.head_message_look_me, null);
        lookMeLayout = (FrameLayout) headView.findViewById(R.id.unread_layout);
        lookNumberTv = (TextView) headView.findViewById(R.id.rc_unread_message);
        timeTv = (TextView) headView.findViewById(R.id.rc_conversation_time);
        contentTv = (TextView) headView.findViewById(R.id.rc_conversation_content);
        readHeadImage = (SimpleDraweeView) headView.findViewById(R.id.read_head_image);
        // Adding a header shifts the list's positions by one; position 0 is now this row, which
        // toTop scrolls to.
        listView.addHeaderView(headView);
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(LookMeActivity_.intent(CompanyConversationFragment.this.getActivity()).get());
            }
        });
        companyLookMePresenter = new CompanyLookMePresenter(this,new CompanyInfoModel());
        addToPresenterManager(companyLookMePresenter);
        // The arguments 1, 20 and true are passed to the presenter, and the results arrive in
        // successResumes or failResumes.
        companyLookMePresenter.getLookMeResumes(1, 20, true);
    }

    @Override
    public void successRongUser(RongUserEntity user, final String chatId) {
        Log.d("123",user.getName()+"----name-----head-----"+user.getHeadPic());
        final RongUserEntity entity = user;
        // The provider answers each lookup with the name and avatar received for that user id.
        // refreshUserInfoCache then updates the entry already cached for chatId.
        rongUsers.put(chatId, new UserInfo(chatId, entity.getName(), Uri.parse(entity.getHeadPic())));
        // The provider is set again on every answer, but it reads the shared map, so it serves
        // every user received so far. The true argument asks RongIM to cache the info it returns.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {
                return rongUsers.get(s);
            }
        }, true);
        // Pushes the new name and avatar for chatId into RongIM's cache, so rows already shown for
        // that user update.
        RongIM.getInstance().refreshUserInfoCache(rongUsers.get(chatId));
    }

    @Override
    public void failRongUser(String msg) {

    }

    /**
     * Creates the list on first use; duplicates are kept, so a presenter added twice is released
     * twice.
     */
    public final void addToPresenterManager(@NonNull BasePresenter presenter) {
        if (presenterManager == null) {
            presenterManager = new ArrayList<>();
        }
        presenterManager.add(presenter);
    }

    /**
     * 释放所有presenter资源
     */
    public void recyclePresenterResources() {
        // The list is not cleared afterwards.
        if (presenterManager != null && !presenterManager.isEmpty()) {
            for (BasePresenter presenter : presenterManager) {
                presenter.release();
            }
        }
    }
    /**
     * 返回时销毁
     */
    @Override
    public void onDestroy() {
        // Matches the register call in onViewCreated.
        EventBus.getDefault().unregister(this);
        recyclePresenterResources();
        super.onDestroy();
    }

    @Subscriber(tag = "lookCom")
    public void getLookMe(int num) {
        // Example: num 3 shows the badge with the text "3"; 0 or a negative value hides it and
        // clears the text.
        if (num > 0) {
            lookMeLayout.setVisibility(View.VISIBLE);
            lookNumberTv.setText(num + "");
        } else {
            lookMeLayout.setVisibility(View.GONE);
            lookNumberTv.setText("");
        }
    }
    @Subscriber(tag = "messageClick")
    public void toTop(int num) {
        // The value sent with the event is ignored; the list always scrolls to the header row.
        listView.smoothScrollToPosition(0);
    }

    @Override
    public void successResumes(List<LookMeResumeEntity> list) {
        // Only the first entry is shown; a null or empty list leaves the header as it was.
        if(list != null && list.size() > 0){
            timeTv.setText(TimeUtil.QQFormatTime(list.get(0).getLookTime()));
            contentTv.setText(list.get(0).getNickname()+"查看了您的职位");
            readHeadImage.setImageURI(Uri.parse(list.get(0).getHeadUrl()));
        }
    }

    @Override
    public void failResumes(String msg) {

    }
}
