/*
 * Lets the user search companies by name, select one result and block it, then closes with
 * RESULT_OK. Typing in search_edit sends a query whose results replace the shared companys list,
 * and each tap leaves a single entry selected. The title-bar action posts the selected company
 * through objectPresenter, and success or failure come back through the SearchCompanyView and
 * ObjectView callbacks.
 */
package com.galdatec.ui.resume;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.R;
import com.galdatec.adapter.SearchCompanyAdapter;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.system.CompanySearchEntity;
import com.galdatec.model.impl.ObjectModel;
import com.galdatec.presenter.ObjectPresenter;
import com.galdatec.service.SystemGet;
import com.galdatec.view.ObjectView;
import com.galdatec.view.SearchCompanyView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Description:添加屏蔽企业，按名称搜索后选中一家屏蔽
 */
@EActivity(R.layout.activity_add_shield)
public class AddShieldActivity extends BaseActivity implements SearchCompanyView, ObjectView {

    @ViewById(R.id.search_edit)
    EditText searchEdit;
    @ViewById(R.id.sheild_company_recycler)
    RecyclerView recyclerView;

    /**
     * The adapter receives this same list instance in initData. The list is updated in place
     * through clear, addAll and setSelect, followed by an adapter notify, and it is never
     * reassigned.
     */
    private List<CompanySearchEntity> companys = new ArrayList<>();
    private SearchCompanyAdapter companyAdapter;
    private ObjectPresenter objectPresenter;

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("添加屏蔽企业");
        setRightTitle("屏蔽").setTextColor(getResources().getColor(R.color.main_color));
        objectPresenter = new ObjectPresenter(this, new ObjectModel());
        addToPresenterManager(objectPresenter);
        companyAdapter = new SearchCompanyAdapter(companys);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(companyAdapter);
    }

    @Override
    public void initListener() {
        // Depends on companyAdapter, which initData creates. Selection is single: tapping position
        // 1 of three rows leaves the flags as false, true, false.
        companyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < companys.size(); i++) {
                    companys.get(i).setSelect(i == position);
                }
                companyAdapter.notifyDataSetChanged();
            }
        });
    }

    @AfterTextChange(R.id.search_edit)
    void searchCompany() {
        // Empty text sends no request, so clearing the box keeps the last results on screen. Each
        // non-empty change sends a new search and updates the highlight keyword.
        if (!TextUtils.isEmpty(searchEdit.getText())) {
            companyAdapter.setKeyword(searchEdit.getText().toString());
            new SystemGet().searchCompany(searchEdit.getText().toString(), this);
        }
    }

    @Click(R.id.titlebar_right_tv)
    void saveShield() {
        // Posts only the first selected company, with its id turned into a string by
        // concatenation. When nothing is selected, it shows a toast asking the user to pick a
        // company.
        for (CompanySearchEntity company : companys) {
            if (company.isSelect()) {
                objectPresenter.addSheildCompany(1, company.getCompanyId() + "", false);
                return;
            }
        }
        showToast("请选择要屏蔽的企业");
    }

    @Override
    public void successCompanys(List<CompanySearchEntity> results) {
        // Null results leave the list unchanged, while an empty result list clears it.
        if (results != null) {
            companys.clear();
            companys.addAll(results);
            companyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void successPost(Object o) {
        showToast("屏蔽成功");
        // RESULT_OK tells the launching screen that a company was blocked, and finish() then
        // returns to it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void fail(String msg) {
        showToast(msg);
    }
}
