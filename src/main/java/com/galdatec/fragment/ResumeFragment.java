/*
 * Shows the signed-in user's resume summary as one of two card layouts: oneRl for the editable
 * full-time resume and twoRl for plain profile details. When no one is logged in, the first card
 * is shown without the completion figures, and most taps lead to the login screen instead.
 * initData builds the presenters, and initView then asks for user info. The event-bus tags
 * "resumeCenter" and "update" and an activity result with request code 99 also trigger fresh
 * requests. successUserInfo picks the card, fills it and sets the chat identity. Popups and the
 * picker call back into this class, which sends each change through objectPresenter.
 */
package com.galdatec.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renvatia.mylibrary.datetimepicker.Builder;
import com.renvatia.mylibrary.datetimepicker.OnPickerDialog;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseFragment;
import com.galdatec.entity.UserInfoEntity;
import com.galdatec.model.impl.ObjectModel;
import com.galdatec.model.impl.UserInfoModel;
import com.galdatec.popupwindow.AutoRefreshPopupwindow;
import com.galdatec.popupwindow.BaseEditPopupWindow;
import com.galdatec.popupwindow.ResumeStatePopupWindow;
import com.galdatec.presenter.ObjectPresenter;
import com.galdatec.presenter.UserInfoPresenter;
import com.galdatec.ui.AllResumeActivity_;
import com.galdatec.ui.MyResumeActivity_;
import com.galdatec.ui.account.ChooseLoginActivity_;
import com.galdatec.ui.partwork.CreatePartActivity_;
import com.galdatec.ui.resume.BecomeTalentActivity_;
import com.galdatec.ui.resume.LookAllResumeActivity_;
import com.galdatec.ui.resume.SecretActivity_;
import com.galdatec.ui.resume.TalentActivity_;
import com.galdatec.view.ObjectView;
import com.galdatec.view.UserInfoView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;
import org.simple.eventbus.Subscriber;

@EFragment(R.layout.fragment_resume)
public class ResumeFragment extends BaseFragment implements ResumeStatePopupWindow.ResumeStateChooseLister, UserInfoView, ObjectView, BaseEditPopupWindow.SureFinishListener, AutoRefreshPopupwindow.SureFinishListener {
    @ViewById(R.id.one_resume_rl)
    RelativeLayout oneRl;
    @ViewById(R.id.two_resume_rl)
    RelativeLayout twoRl;
    @ViewById(R.id.resume_head_image)
    SimpleDraweeView headImage1;
    @ViewById(R.id.two_resume_head_image)
    SimpleDraweeView headImage2;
    /**
     * The one annotation covers both declarators in this declaration, so stateTv and resumeStateTv
     * are both marked for the view with the same id.
     */
    @ViewById(R.id.resume_state_tv)
    TextView stateTv, resumeStateTv;
    @ViewById(R.id.resume_state_image)
    ImageView stateImage, resumeStateImage;
    @ViewById(R.id.update_time_tv)
    TextView updateTv;
    @ViewById(R.id.two_update_tv)
    TextView updateTv2;
    @ViewById(R.id.one_now_state_tv)
    TextView nowStateTv1;
    @ViewById(R.id.two_now_state_tv)
    TextView nowStateTv2;
    @ViewById(R.id.one_complete_tv)
    TextView completeTv;
    @ViewById(R.id.one_complete_desc_tv)
    TextView oneCompleteDescTv;
    @ViewById(R.id.one_name_tv)
    TextView nameTv1;
    @ViewById(R.id.two_name_tv)
    TextView nameTv2;
    @ViewById(R.id.two_phone_tv)
    TextView phoneTv2;
    @ViewById(R.id.two_gender_tv)
    TextView genderTv2;
    @ViewById(R.id.two_age_tv)
    TextView ageTv2;
    @ViewById(R.id.two_address_tv)
    TextView addressTv2;
    @ViewById(R.id.resume_name_edit)
    TextView resumeNameEdit;

    private AutoRefreshPopupwindow autoRefreshPopupwindow;
    private ResumeStatePopupWindow statePopupWindow;
    private UserInfoPresenter userInfoPresenter;
    private ObjectPresenter objectPresenter;
    /**
     * hasGetUser turns true after the first successful user load, so the secrecy reminder can only
     * appear on that first load. isSecret holds the secrecy flag last shown, and the name and
     * refresh requests resend it.
     */
    private boolean hasGetUser, isSecret;
    /**
     * This is the id of the job-seeking state last picked in the picker, looked up by its index in
     * MyData.getNowStates().
     */
    private int nowStateId;
    int flag = 0;

    @Override
    public void before() {
        super.before();
        // getArguments() must not be null here. The value falls back to 0 when the "main" key is
        // absent.
        flag = getArguments().getInt("main", 0);
    }

    @Subscriber(tag = "resumeCenter")
    public void refreshClick(int type) {
        // Only type 2 is handled. When logged in, this sends a request but does not switch cards,
        // because successUserInfo picks the card once the data arrives.
        if (type == 2) {
            if (!MyData.loginOk) {
                oneRl.setVisibility(View.VISIBLE);
                twoRl.setVisibility(View.GONE);
                completeTv.setVisibility(View.GONE);
                oneCompleteDescTv.setVisibility(View.GONE);
            } else {
                userInfoPresenter.getUserInfo(true);
                completeTv.setVisibility(View.VISIBLE);
                oneCompleteDescTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initView() {
        // userInfoPresenter is created in initData, so initData must run before this method or the
        // logged-in branch throws.
        if (!MyData.loginOk) {
            oneRl.setVisibility(View.VISIBLE);
            twoRl.setVisibility(View.GONE);
            completeTv.setVisibility(View.GONE);
            oneCompleteDescTv.setVisibility(View.GONE);
        } else {
            oneRl.setVisibility(View.GONE);
            twoRl.setVisibility(View.VISIBLE);
            userInfoPresenter.getUserInfo(true);
            completeTv.setVisibility(View.VISIBLE);
            oneCompleteDescTv.setVisibility(View.VISIBLE);
        }

        // The popup is built once and reused. Its confirm button calls back into sureClick.
        autoRefreshPopupwindow = new AutoRefreshPopupwindow(getActivity(), "简历保密不利于找工作哦\n建议您打开简历方便HR联系您", this);

        nameTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first card's name acts as a login link only while logged out; when logged
                // in, a tap does nothing.
                if(!MyData.loginOk) {
                    startActivity(ChooseLoginActivity_.intent(getActivity()).get());
                }
            }
        });
    }

    //隐藏键盘
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so the call is
        // skipped.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void initData() {
        statePopupWindow = new ResumeStatePopupWindow(getActivity(), this);
        userInfoPresenter = new UserInfoPresenter(this, new UserInfoModel());
        objectPresenter = new ObjectPresenter(this, new ObjectModel());

        // Both presenters go to the base class's presenter manager, which holds them for the rest
        // of the fragment's life.
        addToPresenterManager(objectPresenter);
        addToPresenterManager(userInfoPresenter);
    }

    @Click(R.id.resume_name_edit)
    void editResumeName() {
        if (MyData.loginOk) {
            // The edit popup is prefilled with the current resume name, or with an empty string
            // when there is none. Its result comes back through sureFinish.
            if (!TextUtils.isEmpty(resumeNameEdit.getText())) {
                BaseEditPopupWindow popupWindow = new BaseEditPopupWindow(getActivity(), "修改简历名称", resumeNameEdit.getText().toString(), this);
                popupWindow.showPopupWindow();
            } else {
                BaseEditPopupWindow popupWindow = new BaseEditPopupWindow(getActivity(), "修改简历名称", "", this);
                popupWindow.showPopupWindow();
            }
        } else {
            showToast("请先登录");
            startActivity(ChooseLoginActivity_.intent(getActivity()).get());
        }
    }

    @Subscriber(tag = "update")
    public void updateUser(int type) {
        userInfoPresenter.getUserInfo(true);
    }

    @Click(R.id.resume_edit)
    void toReusme() {
        // Request code 99 is shared with the resume list and part-time creation screens, so
        // returning OK from any of them reloads user info in updateResume.
        startActivityForResult(MyResumeActivity_.intent(this).get(), 99);
    }

    @OnActivityResult(99)
    void updateResume(int result, Intent data) {
        if (result == Activity.RESULT_OK) {
            userInfoPresenter.getUserInfo(true);
        }
    }

    @Click({R.id.resume_to_talent, R.id.resume_talent})
    void toTalent() {
        if (MyData.loginOk) {
            // A user who is already a talent gets a toast and is sent to BecomeTalentActivity_.
            // Anyone else goes to TalentActivity_.
            if (MyData.ISTALENT) {
                showToast("您已经是高级人才了");
                startActivity(BecomeTalentActivity_.intent(getActivity()).get());
            } else
                startActivity(TalentActivity_.intent(getActivity()).get());
        } else {
            startActivity(ChooseLoginActivity_.intent(getActivity()).get());
        }
    }

    @Click({R.id.resume_refresh_btn, R.id.resume_refresh_rl})
    void toRefreshResume() {
        if (MyData.loginOk) {
            // The success toast shows right after the request is sent, whatever the request's
            // outcome turns out to be.
            objectPresenter.refreshResume(true);
            showToast("刷新成功");
        } else {
            showToast("请先登录");
            startActivity(ChooseLoginActivity_.intent(getActivity()).get());
        }
    }

    @Click({R.id.one_now_state_tv, R.id.two_now_state_tv})
    void toChangeNowSate() {
        if (MyData.loginOk) {
            List<String> list = new ArrayList<>();
            // The names are added in the same order as MyData.getNowStates(), so the picker's
            // selectedIndex maps straight back to the matching state id in the handler below.
            for (int i = 0; i < MyData.getNowStates().size(); i++) {
                list.add(MyData.getNowStates().get(i).getJobIntentionTypeName());
            }

            OnPickerDialog mOnPickerDialog = new OnPickerDialog(getActivity());
            Builder builder = new Builder();
            builder.setTitle("求职状态");
            builder.setRightText("确定");
            mOnPickerDialog.updateUI(builder);
            mOnPickerDialog.setItems(list);
            mOnPickerDialog.setSelectedResultHandler(new OnPickerDialog.OnSelectedResultHandler() {
                @Override
                public void handleSelectedResult(int selectedIndex, String item) {
                    // Both cards' state labels are updated before the request is sent. They are
                    // not rolled back if the request fails.
                    nowStateId = MyData.getNowStates().get(selectedIndex).getJobIntentionTypeId();
                    nowStateTv1.setText(item);
                    nowStateTv2.setText(item);
                    objectPresenter.changeNowState(nowStateId, false);
                }
            });
            // The picker opens with the first entry selected.
            mOnPickerDialog.show(0);
        } else {
            showToast("请先登录");
            startActivity(ChooseLoginActivity_.intent(getActivity()).get());
        }
    }

    @Click({R.id.resume_secret_tv, R.id.refresh_setting_secret_tv})
    void toSecretSet() {
        if (MyData.loginOk)
            startActivity(SecretActivity_.intent(getActivity()).get());
        else {
            showToast("请先登录");
            startActivity(ChooseLoginActivity_.intent(getActivity()).get());
        }
    }

    @Click(R.id.refresh_setting_lookall_tv)
    void toEditResume() {
        if (MyData.loginOk) {
            startActivityForResult(AllResumeActivity_.intent(getActivity()).get(), 99);
        } else {
            showToast("请先登录");
            startActivity(ChooseLoginActivity_.intent(getActivity()).get());
        }
    }

    @Click(R.id.refresh_setting_new_one)
    void toCreatePartResume() {
        if (MyData.loginOk) {
            startActivityForResult(CreatePartActivity_.intent(getActivity()).get(), 99);
        } else {
            showToast("请先登录");
            startActivity(ChooseLoginActivity_.intent(getActivity()).get());
        }
    }

    @Click(R.id.refresh_setting_tip)
    void toLookReusme() {
        if (MyData.loginOk) {
            startActivity(LookAllResumeActivity_.intent(getActivity()).get());
        } else {
            showToast("请先登录");
            startActivity(ChooseLoginActivity_.intent(getActivity()).get());
        }
    }

    @Click({R.id.resume_state_btn})
    void setResumeState() {
        if (MyData.loginOk) {
            statePopupWindow.showPopupWindow();
        } else {
            showToast("请先登录");
            startActivity(ChooseLoginActivity_.intent(getActivity()).get());
        }
    }

    @Override
    public void chooseResumeState(int type) {
        // Type 2 means secret and type 1 means public; any other value is ignored. The label,
        // colour and icon change at once, and the request then sends only the new isSecret flag,
        // with empty strings in the name and third text slots.
        if (type == 2) {
            isSecret = true;
            stateTv.setText("保密");
            stateTv.setTextColor(getResources().getColor(R.color.resume_state_resume));
            stateImage.setImageResource(R.mipmap.resume_close_icon);
            objectPresenter.changeResumeState("", isSecret, "", true, true);
        } else if (type == 1) {
            isSecret = false;
            stateTv.setText("公开");
            stateTv.setTextColor(getResources().getColor(R.color.main_color));
            stateImage.setImageResource(R.mipmap.resume_open_icon);
            objectPresenter.changeResumeState("", isSecret, "", true, true);
        }
    }

    @Override
    public void successUserInfo(final UserInfoEntity entity) {
        // A resume status of 2 selects the profile card and sets MyData.RESUME_NUMBER to 2. Any
        // other status selects the full-time resume card and sets it to 1.
        if (entity.getResumeStatus() == 2) {
            MyData.RESUME_NUMBER = 2;
            twoRl.setVisibility(View.VISIBLE);
            oneRl.setVisibility(View.GONE);
            headImage2.setImageURI(Uri.parse(entity.getHeadUrl()));
            // An empty nickname falls back to the phone number, and the first card below does the
            // same.
            if (!TextUtils.isEmpty(entity.getNickname()))
                nameTv2.setText(entity.getNickname());
            else
                nameTv2.setText(entity.getTelephone());
            phoneTv2.setText(entity.getTelephone());
            // Gender 0 shows as unknown and 1 as male. Every other value, not just 2, shows as
            // female.
            if (entity.getGender() == 0)
                genderTv2.setText("未知");
            else if (entity.getGender() == 1)
                genderTv2.setText("男");
            else
                genderTv2.setText("女");
            ageTv2.setText(entity.getAge() + "岁");
            addressTv2.setText(entity.getNowCity() + entity.getNowDistrict());
            // Only the text before the first space is shown, so "A B" shows as "A". If the time is
            // empty, the label keeps its previous text.
            if (!TextUtils.isEmpty(entity.getUpdateTime()))
                updateTv2.setText("更新于" + entity.getUpdateTime().split(" ")[0]);
        } else {
            MyData.RESUME_NUMBER = 1;
            twoRl.setVisibility(View.GONE);
            oneRl.setVisibility(View.VISIBLE);
            //basic info
            headImage1.setImageURI(Uri.parse(entity.getHeadUrl()));
            if (!TextUtils.isEmpty(entity.getNickname()))
                nameTv1.setText(entity.getNickname());
            else
                nameTv1.setText(entity.getTelephone());
            // The integrity string loses its percent sign, so "85%" shows as "85".
            completeTv.setText(entity.getResumeIntegrity().replace("%", ""));
            if (!TextUtils.isEmpty(entity.getFulltimeResumeName()))
                resumeNameEdit.setText(entity.getFulltimeResumeName());

            // isSecret is refreshed from the server here, so a later name change in sureFinish
            // resends the stored secrecy flag.
            if (entity.getIsSecret() == 1) {
                stateTv.setText("保密");
                isSecret = true;
                stateTv.setTextColor(getResources().getColor(R.color.resume_state_resume));
                stateImage.setImageResource(R.mipmap.resume_close_icon);
            } else {
                isSecret = false;
                stateTv.setText("公开");
                stateTv.setTextColor(getResources().getColor(R.color.main_color));
                stateImage.setImageResource(R.mipmap.resume_open_icon);
            }

            if (!TextUtils.isEmpty(entity.getUpdateTime()))
                updateTv.setText("更新于" + entity.getUpdateTime().split(" ")[0]);
            updateTv.setVisibility(View.VISIBLE);
        }

        // "resumeCount" is read here and reset to 0 once it reaches 3. For example, with a count
        // of 3 on the first load of a secret resume, the count goes to 0 and the reminder popup
        // opens. On a later load, hasGetUser is already true, so even a count of 3 is reset
        // without any popup.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("data", 0);
        int count = sharedPreferences.getInt("resumeCount", 0);
        if (count >= 3) {
            sharedPreferences.edit().putInt("resumeCount", 0).apply();
            if (!hasGetUser) {
                if (entity.getIsSecret() == 1) {
                    autoRefreshPopupwindow.showPopupWindow();
                }
            }
        }
        // A null or empty state leaves both state labels unchanged.
        if (entity.getNowState() != null) {
            if (!TextUtils.isEmpty(entity.getNowState())) {
                nowStateTv1.setText(entity.getNowState());
                nowStateTv2.setText(entity.getNowState());
            }
        }
        hasGetUser = true;

        // The chat user id is "Per" followed by MyData.USER_ID, and the provider below uses the
        // same id, so both refer to the same user.
        RongIM.getInstance().setCurrentUserInfo(new UserInfo("Per" + MyData.USER_ID, entity.getNickname(), Uri.parse(entity.getHeadUrl())));
        // This provider answers only for the current user's id, with the current user's name and
        // head image.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                if (!("Per" + MyData.USER_ID).equals(userId))
                    return null;
                return new UserInfo("Per" + MyData.USER_ID, entity.getNickname(), Uri.parse(entity.getHeadUrl()));
            }
        }, true);
        // This makes outgoing chat messages carry the sender's user info.
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        // The phone number is stored globally on every successful load, whichever card is shown.
        MyData.CONTACT_NUMBER = entity.getTelephone();
    }

    @Override
    public void successPost(Object entity) {

    }

    @Override
    public void fail(String msg) {
        // The presenter reports a completed change through this failure path with the message
        // "change". That message is treated as success: a toast is shown and user info is
        // reloaded. Every other message is ignored.
        if (msg.equals("change")) {
            showToast("修改成功");
            userInfoPresenter.getUserInfo(true);
        }
    }

    @Override
    public void sureFinish(String changeStr) {
        // The new resume name comes from the edit popup and is sent with the current secrecy flag,
        // so renaming does not change whether the resume is public.
        objectPresenter.changeResumeState(changeStr, isSecret, "", false, true);
    }

    @Override
    public void sureClick() {
        // Confirming the reminder popup sends isSecret as false, which makes the resume public.
        // The state label is not changed here; it catches up on the next user info load.
        objectPresenter.changeResumeState("", false, "", false, true);
    }
}
