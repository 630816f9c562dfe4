/*
 * Shows a list of recommended jobs for a given job, lets the user toggle entries and then sends a
 * résumé to a set of them as one comma-joined id string. workId and workName arrive as extras;
 * initView builds the adapter over workDatas, creates the two presenters and requests the
 * recommendations. successWorkData refills workDatas in place, item clicks swap entries for copies
 * with the flag flipped, and sendResume turns the flags into the id string for
 * ObjectPresenter.handAllResume. successPost closes the screen, and failures from either presenter
 * end up as toasts.
 */
package com.galdatec.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.R;
import com.galdatec.adapter.DeliverSuccessAdapter;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.MainCommentWorkEntity;
import com.galdatec.model.impl.ObjectModel;
import com.galdatec.model.impl.WorkModel;
import com.galdatec.presenter.ObjectPresenter;
import com.galdatec.presenter.WorkRecommendPresenter;
import com.galdatec.view.ObjectView;
import com.galdatec.view.WorkRecommendView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_deliver_success)
public class DeliverSuccessActivity extends BaseActivity implements WorkRecommendView, ObjectView {
    private DeliverSuccessAdapter deliverSuccessAdapter;
    /**
     * Passed to the adapter at construction and only mutated afterwards (clear, addAll, set),
     * never reassigned, so the adapter keeps seeing the current contents.
     */
    private List<MainCommentWorkEntity> workDatas = new ArrayList<>();
    @ViewById(R.id.recycler)
    RecyclerView recyclerView;
    private WorkRecommendPresenter workPresenter;
    private ObjectPresenter objectPresenter;
    @ViewById(R.id.work_name_tv)
    TextView workNameTv;
    @Extra("workName")
    String workName;
    @Extra("workId")
    int workId;
    /**
     * Comma-joined ids built by sendResume; it keeps its last value between taps.
     */
    private String workIdList = "";
    /**
     * Scratch buffer reused by each sendResume call.
     */
    ArrayList<Integer> works = new ArrayList<>();
    @Override
    public void before() {
        super.before();

    }

    @Override
    public void initData() {
        workNameTv.setText(workName);
    }

    @Override
    public void initView() {
        // The adapter is created here, so initListener, which uses it, must run after initView.
        deliverSuccessAdapter = new DeliverSuccessAdapter(workDatas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(deliverSuccessAdapter);
        workPresenter = new WorkRecommendPresenter(this, new WorkModel());
        objectPresenter = new ObjectPresenter(this, new ObjectModel());
        addToPresenterManager(workPresenter);
        addToPresenterManager(objectPresenter);
        // Asks for the recommendations linked to workId; successWorkData or failWorkData below
        // handle the outcome.
        workPresenter.getRecommendAllWork(2, workId, 331000, 1, 5, false);
    }

    @Override
    public void initListener() {
        deliverSuccessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Entries are replaced rather than edited: the new entity copies only id, name,
                // company name and price, with the select flag inverted; e.g. a selected entry at
                // position 2 becomes an unselected copy there.
                MainCommentWorkEntity newWork = new MainCommentWorkEntity(0);
                if (workDatas.get(position).isSelect()) {
                    newWork.setSelect(false);
                } else {
                    newWork.setSelect(true);
                }
                newWork.setWorkId(workDatas.get(position).getWorkId());
                newWork.setWorkName(workDatas.get(position).getWorkName());
                newWork.setCompanyName(workDatas.get(position).getCompanyName());
                newWork.setWorkPrice(workDatas.get(position).getWorkPrice());
                workDatas.set(position, newWork);
                // Redraws the whole list, since the entry at position is a new object.
                deliverSuccessAdapter.notifyDataSetChanged();
            }
        });
    }

    @Click(R.id.close_image)
    void closeClick() {
        finish();
    }

    @Click(R.id.send_tv)
    void sendResume() {
        // Cleared first so ids from an earlier tap do not pile up.
        works.clear();
        for (int i = 0; i < workDatas.size(); i++) {
            // An id is collected when its entry's isSelect() returns false.
            if (!workDatas.get(i).isSelect()) {
               int  work=workDatas.get(i).getWorkId();
                works.add(work);
            }
        }
        // Joins up to five ids with commas; e.g. ids 7 and 9 give "7,9". With none, only the toast
        // is shown.
        if (works.size() == 0) {
            showToast("请选择要投递的职位");
        } else if (works.size() == 1) {
            workIdList = works.get(0) + "";
        } else if (works.size() == 2) {
            workIdList = works.get(0) + "" + "," + works.get(1) + "";
        } else if (works.size() == 3) {
            workIdList = works.get(0) + "" + "," + works.get(1) + "" + "," + works.get(2) + "" ;
        } else if (works.size() == 4) {
            workIdList = works.get(0) + "" + "," + works.get(1) + "" + "," + works.get(2) + "" + "," + works.get(3) + "" ;
        } else if (works.size() == 5) {
            workIdList = works.get(0) + "" + "," + works.get(1) + "" + "," + works.get(2) + "" + "," + works.get(3) + "" + "," + works.get(4) + "" ;
        }
        // Guards the call so nothing is sent when no id was collected.
        if (works.size() != 0) {
            objectPresenter.handAllResume(workIdList, true);
        }
    }

    @Override
    public void successWorkData(List<MainCommentWorkEntity> workEntities) {
        // A null result is ignored and the current list stays on screen.
        if (workEntities != null) {
            workDatas.clear();
            workDatas.addAll(workEntities);
            deliverSuccessAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failWorkData(String string) {
        showToast(string);
    }

    /**
     * Result of the résumé send: confirm with a toast, then close the screen.
     */
    @Override
    public void successPost(Object result) {
        showToast("投递成功");
        finish();
    }

    @Override
    public void fail(String string) {
        showToast(string);
    }
}
