/*
 * Shows the resumes returned by the presenter's getMyLookResumes in a RecyclerView. initData
 * creates the adapter over the shared datas list, sets an empty view and sends the first request,
 * and the presenter answers through successResumes or failResumes. initListener must run after
 * initData because it uses the adapter that initData creates. Taps on the empty view either reload
 * the list or open ReceiveResumeActivity_, and a tap on a row opens the full or the partial resume
 * detail screen, depending on the resume type.
 */
package com.galdatec.company.tzzpcompany.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.R;
import com.galdatec.base.BaseFragment;
import com.galdatec.company.tzzpcompany.adapter.MyLookPartAdapter;
import com.galdatec.company.tzzpcompany.entity.ApplySecretResumeEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.presenter.CompanyApplySecretPresenter;
import com.galdatec.company.tzzpcompany.ui.ResumeAllDetailActivity_;
import com.galdatec.company.tzzpcompany.ui.ReceiveResumeActivity_;
import com.galdatec.company.tzzpcompany.ui.ResumePartDetailActivity_;
import com.galdatec.company.tzzpcompany.view.CompanyApplySecretView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_my_look_part)
public class MyLookAllFragment extends BaseFragment implements CompanyApplySecretView {

    private MyLookPartAdapter myLookPartAdapter;

    /**
     * Backing list handed to the adapter; successResumes replaces its contents in place instead of
     * assigning a new list, so the adapter keeps working with this same object.
     */
    private List<ApplySecretResumeEntity> datas=new ArrayList<>();
    private CompanyApplySecretPresenter companyApplySecretPresenter;
    public MyLookAllFragment() {
    }
    @ViewById(R.id.recycler)
    RecyclerView recyclerView;
    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        myLookPartAdapter=new MyLookPartAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(myLookPartAdapter);

        myLookPartAdapter.setEmptyView(setEmptyView(R.mipmap.no_mylook_empty,"您还没有浏览过简历","去寻找人才"));
        companyApplySecretPresenter = new CompanyApplySecretPresenter(this, new CompanyInfoModel());
        addToPresenterManager(companyApplySecretPresenter);
        // emptyLlClick repeats this same call with the same arguments to reload.
        companyApplySecretPresenter.getMyLookResumes(1, 20, true);
    }

    @Override
    public void successResumes(List<ApplySecretResumeEntity> resumes) {
        // Clearing first means a null or empty result leaves the list empty, so the adapter shows
        // the empty view set in initData instead of stale rows.
        datas.clear();
        if (resumes != null) datas.addAll(resumes);
        myLookPartAdapter.notifyDataSetChanged();
    }

    @Override
    public void failResumes(String msg) {
        // On failure the list keeps its current rows and only the message is shown.
        showToast(msg);
    }

    @Override
    public void emptyBtn() {
        startActivity(ReceiveResumeActivity_.intent(this).get());
    }

    @Override
    public void emptyLlClick() {
        // Tapping the empty area requests the list again.
        companyApplySecretPresenter.getMyLookResumes(1, 20, true);
    }

    @Override
    public void initListener() {
        // position indexes datas directly; when isResumeType is true the full detail screen opens,
        // otherwise the partial one, and both receive the resume id under the key resumeId.
        myLookPartAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //简历详情
                if (datas.get(position).getPersonInfo().isResumeType())
                    startActivity(ResumeAllDetailActivity_.intent(getActivity()).extra("resumeId", datas.get(position).getPersonInfo().getResumeId()).get());
                else startActivity(ResumePartDetailActivity_.intent(getActivity()).extra("resumeId", datas.get(position).getPersonInfo().getResumeId()).get());
            }
        });
    }
}
