/*
 * Privacy settings screen that loads the resume to preset two choices: whether the name is shown
 * anonymously and whether the head picture is hidden. It also lists shielded companies, which can
 * be removed one at a time. Three presenters report back through the view callbacks:
 * ResumePresenter fills the radios, CompanysPresenter fills the list, and ObjectPresenter saves
 * the settings or removes a company. The type field records which ObjectPresenter request is
 * pending, so successPost can tell a save from a removal. A save closes the screen; a removal, or
 * a RESULT_OK return from AddShieldActivity, reloads the first page of companies.
 */
package com.galdatec.ui.resume;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.R;
import com.galdatec.adapter.SheildCompanyAdapter;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.AllResumeEntity;
import com.galdatec.entity.FollowCompanyEntity;
import com.galdatec.model.impl.CompanysModel;
import com.galdatec.model.impl.ObjectModel;
import com.galdatec.model.impl.ResumeModel;
import com.galdatec.popupwindow.BaseSurePopupWindow;
import com.galdatec.popupwindow.SheildSurePopupWindow;
import com.galdatec.presenter.CompanysPresenter;
import com.galdatec.presenter.ObjectPresenter;
import com.galdatec.presenter.ResumePresenter;
import com.galdatec.view.AllResumeView;
import com.galdatec.view.CompanysView;
import com.galdatec.view.ObjectView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

/**
 * Description:隐私
 */
@EActivity(R.layout.activity_secret)
public class SecretActivity extends BaseActivity implements AllResumeView, CompanysView, ObjectView, SheildSurePopupWindow.SureDelListener {

    /**
     * Shared with companyAdapter, which is built over this same list, so successGetCompanys
     * updates the shown rows by refilling this list in place rather than replacing it.
     */
    private List<FollowCompanyEntity> companys = new ArrayList<>();
    private SheildCompanyAdapter companyAdapter;
    private ResumePresenter resumePresenter;
    private CompanysPresenter companysPresenter;
    /**
     * page is reset to 1 before each reload and never advanced here, so only the first 20 entries
     * are ever requested. type is 1 for a settings save and 2 for a company removal.
     */
    private int page = 1, type = 1;
    /**
     * Mirror the checked radio in each pair. They are set from the server in successGetAllResume
     * and by the click listeners, and sent by saveBtn.
     */
    private boolean isAnonymous, isHideHead;
    private ObjectPresenter objectPresenter;

    @ViewById(R.id.name_radio1)
    RadioButton nameRadio1;
    @ViewById(R.id.name_radio2)
    RadioButton nameRadio2;
    @ViewById(R.id.head_radio1)
    RadioButton headRadio1;
    @ViewById(R.id.head_radio2)
    RadioButton headRadio2;
    @ViewById(R.id.sheild_company_recycler)
    RecyclerView recyclerView;
    private BaseSurePopupWindow baseSurePopupWindow;
    private SheildSurePopupWindow popupWindow;
    /**
     * Company picked for removal, held between the delete tap and the confirmation callback
     * sureDel.
     */
    private int companyId;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("隐私设置");
        setRightTitle("保存").setTextColor(getResources().getColor(R.color.main_color));
    }

    @Override
    public void initView() {
        resumePresenter = new ResumePresenter(this, new ResumeModel());
        companysPresenter = new CompanysPresenter(this, new CompanysModel());
        objectPresenter = new ObjectPresenter(this, new ObjectModel());
        addToPresenterManager(resumePresenter);
        addToPresenterManager(companysPresenter);
        addToPresenterManager(objectPresenter);
        // Both requests are issued here; their results come back through successGetAllResume and
        // successGetCompanys.
        resumePresenter.getAllResumeData(false);
        companysPresenter.getFollowCompanys(2, page, 20, false);
        // The popup reports the user's confirmation back to this activity through sureDel.
        popupWindow = new SheildSurePopupWindow(this, this, "确认删除");
        companyAdapter = new SheildCompanyAdapter(companys);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(companyAdapter);
    }

    @Override
    public void initListener() {
        // companyAdapter is created in initView, so initView must have run before this.
        companyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_company_del) {
                    type = 2;
                    // Only the delete child view starts a removal. Its company id is kept for
                    // sureDel, which sends the request once the popup is confirmed.
                    companyId = companys.get(position).getCompanyId();
                    popupWindow.showPopupWindow();
                }
            }
        });
        nameRadio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each radio click sets both buttons of its pair so exactly one stays checked, and
                // stores the choice for saveBtn.
                isAnonymous = false;
                nameRadio1.setChecked(true);
                nameRadio2.setChecked(false);
            }
        });
        nameRadio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAnonymous = true;
                nameRadio2.setChecked(true);
                nameRadio1.setChecked(false);
            }
        });
        headRadio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isHideHead = false;
                headRadio1.setChecked(true);
                headRadio2.setChecked(false);
            }
        });
        headRadio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isHideHead = true;
                headRadio1.setChecked(false);
                headRadio2.setChecked(true);
            }
        });
    }

    /**
     * 保存
     */
    @Click(R.id.titlebar_right_tv)
    void saveBtn() {
        // Marks the pending request as a save, so successPost shows the saved toast and closes the
        // screen.
        type = 1;
        objectPresenter.setPersonSecret(isAnonymous, isHideHead, false);
    }

    /**
     * 添加要屏蔽的企业
     */
    @Click(R.id.add_sheild_ll)
    void toAddSheild() {
        // Request code 100 must match the OnActivityResult value on updateCompanys.
        startActivityForResult(AddShieldActivity_.intent(this).get(), 100);
    }

    @OnActivityResult(100)
    void updateCompanys(int resultCode, Intent data) {
        // Any other result code leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            page = 1;
            companysPresenter.getFollowCompanys(2, page, 20, false);
        }
    }

    @Override
    public void successGetAllResume(AllResumeEntity entity) {
        //是否匿名
        if (entity.isAnonymous()) {
            nameRadio2.setChecked(true);
            isAnonymous = true;
        } else {
            nameRadio1.setChecked(true);
            isAnonymous = false;
        }
        //是否展示头像
        if (entity.isHideHead()) {
            headRadio2.setChecked(true);
            isHideHead = true;
        } else {
            headRadio1.setChecked(true);
            isHideHead = false;
        }
        // Labels change only for a non-empty real name; otherwise the layout's own text stays. The
        // anonymous label keeps only the first character plus an honorific chosen by gender id: 1
        // gives 先生, 2 gives 女士, and any other id gives 先生/女士. For example, a name starting with X
        // with gender id 2 reads X女士 followed by the anonymous tag.
        if (entity.getRealName() != null && !TextUtils.isEmpty(entity.getRealName())) {
            if (entity.getGender().getGenderId() == 1) {
                nameRadio1.setText(entity.getRealName() + "      （实名展示）");
                nameRadio2.setText(entity.getRealName().charAt(0) + "先生 " + "     （匿名展示）");
            } else if (entity.getGender().getGenderId() == 2) {
                nameRadio1.setText(entity.getRealName() + "      （实名展示）");
                nameRadio2.setText(entity.getRealName().charAt(0) + "女士 " + "     （匿名展示）");
            } else {
                nameRadio1.setText(entity.getRealName() + "      （实名展示）");
                nameRadio2.setText(entity.getRealName().charAt(0) + "先生/女士 " + "     （匿名展示）");
            }
        }
    }

    @Override
    public void successPost(Object result) {
        // Any type other than 1 is treated as a removal.
        if (type == 1) {
            showToast("保存成功");
            finish();
        } else {
            showToast("已取消屏蔽");
            page = 1;
            companysPresenter.getFollowCompanys(2, page, 20, false);
        }
    }

    @Override
    public void successGetCompanys(List<FollowCompanyEntity> result) {
        // A null result keeps the current rows; an empty list clears them.
        if (result != null) {
            companys.clear();
            companys.addAll(result);
            companyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void fail(String message) {
        // Shared failure path for all three presenters, so the toast does not say which request
        // failed.
        showToast(message);
    }

    @Override
    public void sureDel() {
        // Sets type to 2 again so successPost treats this result as a removal, even if saveBtn ran
        // after the delete tap.
        type = 2;
        objectPresenter.addSheildCompany(2, companyId + "", false);
    }

}
