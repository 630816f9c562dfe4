/*
 * Sets the daily time window for message notifications. initView creates the presenter and asks
 * for the stored window, and the reply fills the time text through successPost. Tapping the text
 * opens a two-column picker, where both columns list MyData.getNoticeTimes and the choice is
 * written as start-end. Saving sends that text back through setNoticeTime, but only when it is not
 * empty.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.text.TextUtils;
import android.widget.TextView;

import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.model.impl.ObjectModel;
import com.galdatec.presenter.ObjectPresenter;
import com.galdatec.view.ObjectView;
import com.galdatec.widget.TwoPickerDialog;
import com.renvatia.mylibrary.datetimepicker.Builder;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 消息通知时间段设置，如"08:00-22:00"
 */
@EActivity(R.layout.activity_set_message)
public class SetMessageActivity extends BaseActivity implements ObjectView {
    @ViewById(R.id.notice_time_tv)
    TextView timeTv;

    private ObjectPresenter objectPresenter;

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("消息通知");
        setRightTitle("保存");
    }

    @Override
    public void initView() {
        objectPresenter = new ObjectPresenter(this, new ObjectModel());
        addToPresenterManager(objectPresenter);
        // The presenter is created here rather than in initData. The stored window arrives later
        // through successPost.
        objectPresenter.getNoticeTime(true);
    }

    @Click(R.id.notice_time_tv)
    void chooseTime() {
        TwoPickerDialog dialog = new TwoPickerDialog(this);
        Builder builder = new Builder();
        builder.setTitle("消息通知时间");
        builder.setRightText("确定");
        dialog.updateUI(builder);
        dialog.setItems1(MyData.getNoticeTimes());
        dialog.setItems2(MyData.getNoticeTimes());
        dialog.setSelectedResultHandler(new TwoPickerDialog.OnSelectedResultHandler() {
            @Override
            public void handleSelectedResult(int index1, String item1, int index2, String item2) {
                // The two items are joined with a dash, so picking 08:00 and 22:00 gives
                // "08:00-22:00".
                timeTv.setText(item1 + "-" + item2);
            }
        });
        dialog.show(8, 22);
    }

    @Click(R.id.titlebar_right_tv)
    void save() {
        // The text stays empty until either the load answers or the user picks a window, and
        // saving is refused while it is empty.
        if (TextUtils.isEmpty(timeTv.getText())) {
            showToast("请选择消息通知时间");
        } else {
            objectPresenter.setNoticeTime(timeTv.getText().toString(), true);
        }
    }

    @Override
    public void successPost(Object e) {
        // A null reply leaves the current text as it is.
        if (e != null) {
            timeTv.setText(e.toString());
        }
    }

    //保存的结果也由此返回
    @Override
    public void fail(String s) {
        showToast(s);
    }
}
