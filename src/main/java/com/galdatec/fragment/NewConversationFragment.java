/*
 * Shows the chat conversation list with an extra header row for the latest company that viewed the
 * user's profile. When the view is created it registers with EventBus, looks up the peer profile
 * for every stored conversation through SystemGet and adds the header, then asks LookMePresenter
 * for data. Peer profiles arrive in successRongUser, which hands name and picture to RongIM.
 * Header data arrives in successLookMeCompany. The EventBus handlers update the header badge and
 * scroll the list. onDestroy undoes the registration and releases the presenters.
 */
package com.galdatec.fragment;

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
import com.galdatec.entity.LookMeCompanyEntity;
import com.galdatec.entity.LookMeListEntity;
import com.galdatec.entity.system.RongUserEntity;
import com.galdatec.model.impl.CompanysModel;
import com.galdatec.presenter.LookMePresenter;
import com.galdatec.service.SystemGet;
import com.galdatec.ui.MyInterestActivity_;
import com.galdatec.ui.partwork.PartWorkListActivity_;
import com.galdatec.view.LookMeView;
import com.galdatec.view.RongUserView;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class NewConversationFragment extends ConversationListFragment implements RongUserView, LookMeView {

    /**
     * Created lazily by addToPresenterManager and walked by recyclePresenterResources on destroy.
     */
    private List<BasePresenter> presenterManager = null;
    private int flag = 0;
    private LookMePresenter lookMePresenter;
    private FrameLayout lookMeLayout;
    private TextView lookNumberTv;
    private TextView timeTv;
    private TextView contentTv;
    private SimpleDraweeView readHeadImage;
    private ListView listView;
    private LookMeAdapter lookMeAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);

        View emptyView = view.findViewById(R.id.rc_conversation_list_empty_layout);
        if (emptyView != null) {
            ViewGroup viewGroup = (ViewGroup) emptyView;
            ImageView temp = (ImageView) viewGroup.getChildAt(0);
        }
        TextView emptyBtn = view.findViewById(R.id.empty_btn);
        emptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(PartWorkListActivity_.intent(getActivity()).get());
            }
        });
//查询是否与融云账号未互换   --------------------------------------------------------------
        ListView mList = (ListView) view.findViewById(R.id.rc_list);
        // Kept so the header can be added below and so toTop can scroll the list.
        listView = mList;

        // Only conversations already stored by the IM client are covered, so each one triggers a
        // separate SystemGet request.
        if (RongIM.getInstance() != null && RongIMClient.getInstance().getConversationList() != null) {
            List<Conversation> conversations = RongIMClient.getInstance().getConversationList();
            if (conversations != null && conversations.size() > 0) {
                for (Conversation conversation : conversations) {
                    // The peer is whichever side is not the current user. If the target id is the
                    // current user's own id, the sender is looked up; otherwise the target is
                    // looked up.
                    if (conversation.getTargetId().equals(RongIM.getInstance().getCurrentUserId())) {
                        new SystemGet().getRongUser(conversation.getSenderUserId(), this);
                    } else {
                        new SystemGet().getRongUser(conversation.getTargetId(), this);
                    }
                }
            }
        }
        // The header is inflated without a parent and becomes list position 0, so it sits above
        // every conversation row.
        View headView = getLayoutInflater().inflate(R.layout.head_message_look_me, null);
        lookMeLayout = headView.findViewById(R.id.unread_layout);
        lookNumberTv = headView.findViewById(R.id.rc_unread_message);
        timeTv = headView.findViewById(R.id.rc_conversation_time);
        contentTv = headView.findViewById(R.id.rc_conversation_content);
        readHeadImage = headView.findViewById(R.id.read_head_image);
        listView.addHeaderView(headView);
        // A tap anywhere on the header opens MyInterestActivity_, not only a tap on the unread
        // badge.
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MyInterestActivity_.intent(getActivity()).get());
            }
        });
        // The presenter is registered before its first request so that onDestroy can release it.
        lookMePresenter = new LookMePresenter(this,new CompanysModel());
        addToPresenterManager(lookMePresenter);
        lookMePresenter.getLookMeCompanys(1,20,false);
    }
    /**
     * Duplicates are not checked, so adding the same presenter twice makes
     * recyclePresenterResources release it twice.
     */
    public final void addToPresenterManager(@NonNull BasePresenter presenter) {
        if (presenterManager == null)
            presenterManager = new ArrayList<>();
        presenterManager.add(presenter);
    }

    /**
     * The list is not cleared after release, so a second call releases the same presenters again.
     */
    public void recyclePresenterResources() {
        if (presenterManager != null && !presenterManager.isEmpty()) {
            for (BasePresenter presenter : presenterManager)
                presenter.release();
        }
    }

    @Override
    public void onDestroy() {
        // The registration made in onViewCreated is undone here in onDestroy. Presenters are
        // released before the superclass teardown runs.
        EventBus.getDefault().unregister(this);
        recyclePresenterResources();
        super.onDestroy();
    }

    /**
     * Receives int events posted with the tag "lookMe". For example, a value of 3 shows the header
     * badge with the text "3". A value of 0 or below hides the layout and blanks the text.
     */
    @Subscriber(tag = "lookMe")
    public void getLookMe(int unReadNumber) {
        if(unReadNumber > 0) {
            lookMeLayout.setVisibility(View.VISIBLE);
            lookNumberTv.setText(unReadNumber+"");
        } else {
            lookMeLayout.setVisibility(View.GONE);
            lookNumberTv.setText("");
        }
    }

    @Subscriber(tag = "goTop")
    public void toTop(int unReadNumber) {
        // Only the value 1 scrolls the list; any other value is ignored. Position 0 is the header,
        // so the scroll goes to the very top.
        if(unReadNumber == 1) {
            listView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void failRongUser(String s) {

    }

    @Override
    public void successRongUser(final RongUserEntity rongUserEntity, final String chatId) {
        Log.d("123",rongUserEntity.getName() + "----name-----head-----"+rongUserEntity.getHeadPic());
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {
                // Any other id, or a null chatId, gets null from this provider.
                if (chatId == null || !chatId.equals(s)) {
                    return null;
                }
                return new UserInfo(chatId, rongUserEntity.getName(),
                        Uri.parse(rongUserEntity.getHeadPic()));
            }
        }, true);
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(chatId,  rongUserEntity.getName(),
                Uri.parse( rongUserEntity.getHeadPic())));
    }

    @Override
    public void failLookMe(String s) {
    }

    @Override
    public void successLookMeCompany(LookMeListEntity lookMeCompanyList) {
        // Only the first entry of the list fills the header. A null or empty list leaves the time,
        // text and picture unchanged.
        if(lookMeCompanyList.getCompanyList() != null && lookMeCompanyList.getCompanyList().size() > 0) {
            timeTv.setText(TimeUtil.QQFormatTime(lookMeCompanyList.getCompanyList().get(0).getBrowseTime()));
            contentTv.setText(lookMeCompanyList.getCompanyList().get(0).getCompanyInfo().getCompanyName()+"查看了您");
            readHeadImage.setImageURI(Uri.parse(lookMeCompanyList.getCompanyList().get(0).getCompanyInfo().getHeadUrl()));

        }
    }
}
