/*
 * Lists the user's part-time and full-time resumes, each with its name, dates, completeness and
 * public or private state. It lets the user rename them, switch their state, refresh them, and
 * open their editors and previews. initData creates two presenters: MyResumePresenter loads the
 * resumes into successResumes, and ObjectPresenter sends name and state changes. Each change sends
 * both resumes together, using the text currently in both name labels and both state flags.
 * Returning from an editor with RESULT_OK reloads the list.
 */
package com.galdatec.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.MyResumeEntity;
import com.galdatec.model.impl.ObjectModel;
import com.galdatec.model.impl.ResumeModel;
import com.galdatec.popupwindow.ResumeStatePopupWindow;
import com.galdatec.presenter.MyResumePresenter;
import com.galdatec.presenter.ObjectPresenter;
import com.galdatec.ui.partwork.PartLookActivity_;
import com.galdatec.ui.partwork.PartResumeActivity_;
import com.galdatec.ui.resume.LookAllResumeActivity_;
import com.galdatec.view.MyResumeView;
import com.galdatec.view.ObjectView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_my_resume)
public class MyResumeActivity extends BaseActivity implements ResumeStatePopupWindow.ResumeStateChooseLister, MyResumeView, ObjectView {

    //兼职简历更新时间
    @ViewById(R.id.part_update_time_tv)
    TextView partUpdateTimeTv;

    //兼职简历创建时间
    @ViewById(R.id.part_create_time_tv)
    TextView partCreateTimeTv;

    //兼职简历名称
    @ViewById(R.id.part_resume_name_tv)
    TextView partNameTv;

    //兼职简历状态
    @ViewById(R.id.part_state_tv)
    TextView partStateTv;

    //兼职完整度
    @ViewById(R.id.part_total_tv)
    TextView partTotalTv;

    //兼职
    @ViewById(R.id.part_ll)
    LinearLayout partLl;

    //全职
    @ViewById(R.id.all_ll)
    LinearLayout allLl;

    //全职简历更新时间
    @ViewById(R.id.all_update_time_tv)
    TextView allUpdateTimeTv;

    //全职简历创建时间
    @ViewById(R.id.all_create_time_tv)
    TextView allCreateTimeTv;

    //全职简历状态
    @ViewById(R.id.all_state_tv)
    TextView allStateTv;

    //全职完整度
    @ViewById(R.id.all_total_tv)
    TextView allTotalTv;

    //全职简历名称
    @ViewById(R.id.all_resume_name_tv)
    TextView allNameTv;

    //兼职简历名称
    @ViewById(R.id.part_resume_name_edit)
    EditText partNameEdit;

    //全职简历名称
    @ViewById(R.id.all_resume_name_edit)
    EditText allNameEdit;

    @ViewById(R.id.part_resume_name_ll)
    LinearLayout partNameLl;

    @ViewById(R.id.all_resume_name_ll)
    LinearLayout allNameLl;

    @ViewById(R.id.all_resume_state_image)
    ImageView allStateImage;

    @ViewById(R.id.part_resume_state_image)
    ImageView partStateImage;

    private ResumeStatePopupWindow statePopupWindow;

    private MyResumePresenter myResumePresenter;

    private ObjectPresenter objectPresenter;

    /**
     * Set by the two state rows when they open the popup, and read in chooseResumeState; any value
     * other than 1 is handled as full-time.
     */
    int flag = 1;//1:兼职  2全职

    /**
     * Hold the last loaded or chosen privacy state of each resume (true means private), because
     * changeResumeState needs both values even when only one has changed.
     */
    boolean allStateFlag, partStateFlag;


    @Override
    public void before() {
        super.before();
    }

    @Override
    public void onBackPressedSupport() {
        // This back handler reports RESULT_OK so the caller can reload; the empty Intent carries
        // no data.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void initData() {
        setBackRefresh();
        setActivityTitle("我的简历");
        statePopupWindow = new ResumeStatePopupWindow(this, this);
        myResumePresenter = new MyResumePresenter(this, new ResumeModel());
        objectPresenter = new ObjectPresenter(this, new ObjectModel());
        addToPresenterManager(myResumePresenter);
        addToPresenterManager(objectPresenter);
        myResumePresenter.getResumes(true);
    }

    @Override
    public void initView() {

    }

    @Click(value = {R.id.part_resume_check_tv, R.id.part_check_ll})
    void toPart() {
        startActivityForResult(PartResumeActivity_.intent(this).get(), 99);
    }

    @Click(value = {R.id.all_resume_check_tv, R.id.all_check_ll})
    void toAll() {
        startActivityForResult(AllResumeActivity_.intent(this).get(), 99);
    }

    /**
     * Request code 99 is shared by the part-time and full-time editors, so this one handler serves
     * both; a return without RESULT_OK leaves the screen unchanged.
     */
    @OnActivityResult(99)
    void updateResume(int code, Intent intent) {
        if (code == Activity.RESULT_OK) {
            myResumePresenter.getResumes(true);
        }
    }

    @Click(R.id.part_look_tv)
    void toLookPart() {
        startActivity(PartLookActivity_.intent(this).get());
    }

    @Click(R.id.all_look_tv)
    void toLookAll() {
        startActivity(LookAllResumeActivity_.intent(this).get());
    }

    @Click(R.id.part_state_ll)
    void changePartState() {
        statePopupWindow.showPopupWindow();
        // flag must hold the right side before the user picks a state, since chooseResumeState
        // reads it at that point.
        flag = 1;
    }

    @Click(R.id.all_state_ll)
    void changeAllState() {
        statePopupWindow.showPopupWindow();
        flag = 2;
    }

    /**
     * Only states 1 (public) and 2 (private) change a label and flag; any other state leaves them
     * as they are but still resends the current values. For example, picking 2 while flag is 1
     * sets partStateFlag to true and sends the unchanged full-time name and flag with it. The icon
     * and text colour are not touched here; they are set only in successResumes.
     */
    @Override
    public void chooseResumeState(int state) {
        if (flag == 1) {
            if (state == 2) {
                partStateTv.setText("保密状态");
                partStateFlag = true;
            } else if (state == 1) {
                partStateTv.setText("公开状态");
                partStateFlag = false;
            }
        } else {
            if (state == 2) {
                allStateTv.setText("保密状态");
                allStateFlag = true;
            } else if (state == 1) {
                allStateTv.setText("公开状态");
                allStateFlag = false;
            }
        }
        // Sends the names as the labels show them, so text typed into an EditText is included only
        // after dispatchTouchEvent has copied it into its label.
        objectPresenter.changeResumeState(allNameTv.getText().toString(), allStateFlag, partNameTv.getText().toString(), partStateFlag, true);
    }

    @Click(R.id.part_refresh_tv)
    void refreshPart() {
        // Both refresh buttons make the same call, and the success toast is shown at once rather
        // than after a response.
        objectPresenter.refreshResume(true);
        showToast("刷新成功");
    }

    @Click(R.id.all_refresh_tv)
    void refreshAll() {
        objectPresenter.refreshResume(true);
        showToast("刷新成功");
    }

    @Click(R.id.part_edit_tv)
    void editPart() {
        // Swaps the name label for an editable field, focuses it and opens the keyboard;
        // dispatchTouchEvent undoes this on a touch that isShouldHideInput approves.
        partNameEdit.setVisibility(View.VISIBLE);
        partNameEdit.setCursorVisible(true);
        partNameEdit.setFocusableInTouchMode(true);
        partNameEdit.setFocusable(true);
        partNameEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(partNameEdit, 0);
        partNameLl.setVisibility(View.GONE);
    }

    @Click(R.id.all_edit_tv)
    void editAll() {
        // Same steps as editPart, for the full-time name.
        allNameEdit.setVisibility(View.VISIBLE);
        allNameEdit.setCursorVisible(true);
        allNameEdit.setFocusableInTouchMode(true);
        allNameEdit.setFocusable(true);
        allNameEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(allNameEdit, 0);
        allNameLl.setVisibility(View.GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down event can end editing; every other event skips this block.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    // Closes both name editors, whichever one was open, and shows both labels
                    // again.
                    partNameEdit.setCursorVisible(false);
                    partNameEdit.setFocusableInTouchMode(false);
                    partNameEdit.setFocusable(false);
                    partNameEdit.setVisibility(View.GONE);
                    partNameLl.setVisibility(View.VISIBLE);

                    allNameEdit.setCursorVisible(false);
                    allNameEdit.setFocusableInTouchMode(false);
                    allNameEdit.setFocusable(false);
                    allNameEdit.setVisibility(View.GONE);
                    allNameLl.setVisibility(View.VISIBLE);

                    // An empty field keeps the old label, so a name cannot be cleared: erasing the
                    // text and tapping elsewhere leaves the previous name.
                    if (!TextUtils.isEmpty(partNameEdit.getText())) {
                        partNameTv.setText(partNameEdit.getText().toString());
                    }
                    if (!TextUtils.isEmpty(allNameEdit.getText())) {
                        allNameTv.setText(allNameEdit.getText().toString());
                    }
                    // This save runs whenever the keyboard is hidden here, even if no name was
                    // edited.
                    objectPresenter.changeResumeState(allNameTv.getText().toString(), allStateFlag, partNameTv.getText().toString(), partStateFlag, true);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void successPost(Object o) {

    }

    /**
     * The list must hold at least two entries, with index 1 read as part-time and index 0 as
     * full-time. Each side is filled only if its type matches, so if the order were swapped
     * neither side would update. An empty field leaves the previous text shown.
     */
    @Override
    public void successResumes(MyResumeEntity resumeEntity) {
        //兼职简历 resumeType  1全职 2兼职
        if (resumeEntity.getResumeList().get(1).getResumeType() == 2) {
            if (!TextUtils.isEmpty(resumeEntity.getResumeList().get(1).getResumeAddTime())) {
                // Keeps only the text before the first space, which drops the time part of a
                // date-plus-time stamp.
                partCreateTimeTv.setText("创建于" + resumeEntity.getResumeList().get(1).getResumeAddTime().split(" ")[0]);
            }
            if (!TextUtils.isEmpty(resumeEntity.getResumeList().get(1).getResumeUpdateTime())) {
                partUpdateTimeTv.setText("更新于" + resumeEntity.getResumeList().get(1).getResumeUpdateTime().split(" ")[0]);
            }
            if (!TextUtils.isEmpty(resumeEntity.getResumeList().get(1).getResumeName())) {
                partNameTv.setText(resumeEntity.getResumeList().get(1).getResumeName());
                // The EditText gets the same name, so editing starts from the saved value.
                partNameEdit.setText(resumeEntity.getResumeList().get(1).getResumeName());
            }
            if (!TextUtils.isEmpty(resumeEntity.getResumeList().get(1).getResumeCompleteLevel())) {
                // Drops the percent sign and anything after it, so "85%" becomes "85".
                partTotalTv.setText(resumeEntity.getResumeList().get(1).getResumeCompleteLevel().split("%")[0]);
            }
            //简历状态 true 保密状态, false 公开状态
            if (resumeEntity.getResumeList().get(1).isResumeStatus()) {
                // Private uses the closed icon and the default text colour, public uses the open
                // icon and the main colour, and the flag is kept in step for later saves.
                partStateImage.setImageResource(R.mipmap.resume_close_icon);
                partStateTv.setTextColor(getResources().getColor(R.color.default_text_color));
                partStateTv.setText("保密状态");
                partStateFlag = true;
            } else {
                partStateImage.setImageResource(R.mipmap.resume_open_icon);
                partStateTv.setTextColor(getResources().getColor(R.color.main_color));
                partStateTv.setText("公开状态");
                partStateFlag = false;
            }
        }
        //全职简历
        if (resumeEntity.getResumeList().get(0).getResumeType() == 1) {
            // The full-time side repeats the part-time steps on index 0.
            if (!TextUtils.isEmpty(resumeEntity.getResumeList().get(0).getResumeAddTime())) {
                allCreateTimeTv.setText("创建于" + resumeEntity.getResumeList().get(0).getResumeAddTime().split(" ")[0]);
            }
            if (!TextUtils.isEmpty(resumeEntity.getResumeList().get(0).getResumeUpdateTime())) {
                allUpdateTimeTv.setText("更新于" + resumeEntity.getResumeList().get(0).getResumeUpdateTime().split(" ")[0]);
            }
            if (!TextUtils.isEmpty(resumeEntity.getResumeList().get(0).getResumeName())) {
                allNameTv.setText(resumeEntity.getResumeList().get(0).getResumeName());
                allNameEdit.setText(resumeEntity.getResumeList().get(0).getResumeName());
            }
            if (!TextUtils.isEmpty(resumeEntity.getResumeList().get(0).getResumeCompleteLevel())) {
                allTotalTv.setText(resumeEntity.getResumeList().get(0).getResumeCompleteLevel().split("%")[0]);
            }
            //简历状态 true 保密状态, false 公开状态
            if (resumeEntity.getResumeList().get(0).isResumeStatus()) {
                allStateTv.setText("保密状态");
                allStateFlag = true;
                allStateImage.setImageResource(R.mipmap.resume_close_icon);
                allStateTv.setTextColor(getResources().getColor(R.color.default_text_color));
            } else {
                allStateImage.setImageResource(R.mipmap.resume_open_icon);
                allStateTv.setTextColor(getResources().getColor(R.color.main_color));
                allStateTv.setText("公开状态");
                allStateFlag = false;
            }
        }
    }

    @Override
    public void failResumes(String msg) {
        // A message of exactly "change" is treated as a successful change: it shows the saved
        // toast and reloads the list. Any other message is shown as an error.
        if (msg.equals("change")) {
            showToast("修改成功");
            myResumePresenter.getResumes(true);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void fail(String msg) {
        // Same handling as failResumes, for messages reported through ObjectView.
        if (msg.equals("change")) {
            showToast("修改成功");
            myResumePresenter.getResumes(true);
        } else {
            showToast(msg);
        }
    }


}
