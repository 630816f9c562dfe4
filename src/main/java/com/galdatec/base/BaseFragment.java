package com.galdatec.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.galdatec.R;
import com.renvatia.mylibrary.mvp.presenter.BasePresenter;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every fragment. The X_ subclass calls before() in onCreate, inflates the layout when
 * onCreateView gives none, binds the views and then calls init(): initData, initView,
 * initListener.
 */
public class BaseFragment extends Fragment {
    private List<BasePresenter> presenterManager = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        for (BasePresenter presenter : presenterManager) presenter.release();
        super.onDestroy();
    }

    public void before() {
    }

    public void init() {
        initData();
        initView();
        initListener();
    }

    public void initData() {
    }

    public void initView() {
    }

    public void initListener() {
    }

    public final void addToPresenterManager(@NonNull BasePresenter presenter) {
        presenterManager.add(presenter);
    }

    public void showToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    /** As BaseActivity.setEmptyView: the button calls emptyBtn, a tap elsewhere emptyLlClick. */
    public View setEmptyView(int imageRes, String text, String btnText) {
        return BaseActivity.emptyView(LayoutInflater.from(getActivity()), imageRes, text, btnText, v -> {
            if (v.getId() == R.id.empty_btn) emptyBtn();
            else emptyLlClick();
        });
    }

    public void emptyBtn() {
    }

    public void emptyLlClick() {
    }
}
