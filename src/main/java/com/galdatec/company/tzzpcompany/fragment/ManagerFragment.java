/*
 * Shows the company's posted works in a paged, pull-to-refresh list that is filtered by a
 * department id and a work state, and handles every action taken on those works. Five presenters,
 * each built on its own CompanyInfoModel, report back through the view interfaces this class
 * implements. Their results refill the shared datas list or the departments list, or open a popup
 * window. A filter change, a pull gesture, the "workClick" event and a RESULT_OK from any screen
 * started with request code 99 each reset page to 1 and reload with the current departmentId and
 * workState. initListener relies on the adapter from initData and on the presenters from initView,
 * and showFlag keeps the two filter arrows, text colours and the shared choose popup in step.
 */
package com.galdatec.company.tzzpcompany.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvatia.mylibrary.utils.ClickUtil;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseFragment;
import com.galdatec.company.tzzpcompany.adapter.ManagerPartAdapter;
import com.galdatec.company.tzzpcompany.entity.CompanyWorkDetailEntity;
import com.galdatec.company.tzzpcompany.entity.DepartmentEntity;
import com.galdatec.company.tzzpcompany.entity.JobInfoBean;
import com.galdatec.company.tzzpcompany.entity.ManagerWorkEntity;
import com.galdatec.company.tzzpcompany.entity.PartJobInfoBean;
import com.galdatec.company.tzzpcompany.entity.PartWorkDetailEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.popupwindow.CallUsPopupWindow;
import com.galdatec.company.tzzpcompany.popupwindow.ManagerChoosePopupWindow;
import com.galdatec.company.tzzpcompany.popupwindow.PublishChoosePopupwindow;
import com.galdatec.company.tzzpcompany.popupwindow.UpdateCardPopupWindow;
import com.galdatec.company.tzzpcompany.popupwindow.WorkSharePopupWindow;
import com.galdatec.company.tzzpcompany.presenter.CompanyDepartmentPresenter;
import com.galdatec.company.tzzpcompany.presenter.CompanyObjectPresenter;
import com.galdatec.company.tzzpcompany.presenter.CompanyPartWorkDetailPresenter;
import com.galdatec.company.tzzpcompany.presenter.CompanyWorkDetailPresenter;
import com.galdatec.company.tzzpcompany.presenter.CompanyWorkPresenter;
import com.galdatec.company.tzzpcompany.ui.CompanyCardActivity_;
import com.galdatec.company.tzzpcompany.ui.CreateAdActivity_;
import com.galdatec.company.tzzpcompany.ui.CreateImagesActivity_;
import com.galdatec.company.tzzpcompany.ui.LookPartDetailActivity_;
import com.galdatec.company.tzzpcompany.ui.LookWorkDetailActivity_;
import com.galdatec.company.tzzpcompany.ui.PublishPartActivity_;
import com.galdatec.company.tzzpcompany.ui.PublishWorkActivity_;
import com.galdatec.company.tzzpcompany.ui.ReceiveResumeActivity_;
import com.galdatec.company.tzzpcompany.view.CompanyDepartmentView;
import com.galdatec.company.tzzpcompany.view.CompanyObjectView;
import com.galdatec.company.tzzpcompany.view.CompanyPartWorkDetailView;
import com.galdatec.company.tzzpcompany.view.CompanyWorkDetailView;
import com.galdatec.company.tzzpcompany.view.CompanyWorkView;
import com.galdatec.popupwindow.BaseEditPopupWindow;
import com.galdatec.popupwindow.BaseSurePopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import razerdp.basepopup.BasePopupWindow;

@EFragment(R.layout.fragment_manager)
public class ManagerFragment extends BaseFragment implements CompanyDepartmentView, CompanyWorkView,
        ManagerChoosePopupWindow.ManagerChooseListener, BaseEditPopupWindow.SureFinishListener, CompanyObjectView,
        BaseSurePopupWindow.BaseSureFinishListener, PublishChoosePopupwindow.PublishChooseListener, WorkSharePopupWindow.CreateAdListener,
        CompanyWorkDetailView, CompanyPartWorkDetailView, UpdateCardPopupWindow.UpdateSureFinishListener {

    @ViewById(R.id.work_type_image)
    ImageView workTypeImage;

    @ViewById(R.id.work_type_tv)
    TextView workTypeTv;

    @ViewById(R.id.work_state_image)
    ImageView workStateImage;

    @ViewById(R.id.work_state_tv)
    TextView workStateTv;

    @ViewById(R.id.recycler)
    RecyclerView recyclerView;

    @ViewById(R.id.manager_publish_tv)
    TextView publishTv;

    @ViewById(R.id.empty_view)
    RelativeLayout emptyView;

    @ViewById(R.id.all_refresh_tv)
    TextView refreshTv;

    @ViewById(R.id.swipe_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Built once in initData and reused by every arrow, so only one rotation of each direction
     * exists at a time.
     */
    private RotateAnimation showArrowAnima;
    private RotateAnimation dismissArrowAnima;

    private ManagerPartAdapter managerPartAdapter;
    /**
     * The adapter holds this exact list instance, so the code clears and refills it in place and
     * never replaces it.
     */
    private List<ManagerWorkEntity> datas = new ArrayList<>();

    private CompanyDepartmentPresenter companyDepartmentPresenter;
    private CompanyWorkPresenter companyWorkPresenter;
    private CompanyObjectPresenter companyObjectPresenter;
    private CompanyWorkDetailPresenter workDetailPresenter;
    private CompanyPartWorkDetailPresenter companyPartWorkDetailPresenter;

    private UpdateCardPopupWindow updateCardPopupWindow;
    private PublishChoosePopupwindow publishChoosePopupwindow;
    private BaseEditPopupWindow baseEditPopupWindow;
    private BaseSurePopupWindow baseSurePopupWindow;
    private ManagerChoosePopupWindow choosePopupWindow;
    private CallUsPopupWindow callUsPopupWindow;

    /**
     * Records which filter popup is open: 0 for none, 1 for the department popup and 2 for the
     * state popup; the click handlers and the dismiss listener read and write it.
     */
    private int showFlag = 0;
    /**
     * Every request in the shown code first sets this to 1; successWorkData clears datas only when
     * it is 1 and appends otherwise.
     */
    private int page = 1;
    /**
     * departmentId and workState both start at 0, the same values emptyLlClick resets them to
     * before reloading.
     */
    private int departmentId;
    private int workState;
    /**
     * itemPosition and workId are captured on each item child click and read later by the delete
     * confirmation and by the status updates in fail().
     */
    private int itemPosition;
    private int workId;

    /**
     * Holds the department entries handed to the choose popup, including the extra "all" entry and
     * the type-1 entry that successGetDepartment adds.
     */
    private List<DepartmentEntity> departments = new ArrayList<>();

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        // The footer is added after the adapter is attached, so it sits below every loaded row.
        managerPartAdapter = new ManagerPartAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(managerPartAdapter);
        View view = getLayoutInflater().inflate(R.layout.bottom_view, null);
        managerPartAdapter.addFooterView(view);

        // The null guards inside these builders make a second initData call reuse the existing
        // animations.
        buildShowArrowAnima();
        buildDismissArrowAnima();
    }

    @Override
    public void initView() {
        // The popups are built once here and reused; only the share popup is created anew for each
        // share.
        publishChoosePopupwindow = new PublishChoosePopupwindow(getActivity(), this);
        choosePopupWindow = new ManagerChoosePopupWindow(getActivity(), this);
        baseEditPopupWindow = new BaseEditPopupWindow(getActivity(), "添加部门", this);
        baseSurePopupWindow = new BaseSurePopupWindow(getActivity(), "是否确定删除", this);
        updateCardPopupWindow = new UpdateCardPopupWindow(getActivity(),"您还未上传营业执照，上传之后可免费发布职位哦~","去上传",this);
        callUsPopupWindow =new CallUsPopupWindow(getActivity(),"您还不是正式会员，若需发布更多职位，欢迎联系客服");
        // The dismiss listener is what brings showFlag back to 0, whether the popup closes by a
        // toggle click or by any other dismissal.
        choosePopupWindow.setOnDismissListener(onDismissListener);

        companyDepartmentPresenter = new CompanyDepartmentPresenter(this, new CompanyInfoModel());
        companyWorkPresenter = new CompanyWorkPresenter(this, new CompanyInfoModel());
        companyObjectPresenter = new CompanyObjectPresenter(this, new CompanyInfoModel());
        workDetailPresenter = new CompanyWorkDetailPresenter(this,new CompanyInfoModel());
        companyPartWorkDetailPresenter = new CompanyPartWorkDetailPresenter(this,new CompanyInfoModel());
        addToPresenterManager(companyPartWorkDetailPresenter);
        addToPresenterManager(workDetailPresenter);
        addToPresenterManager(companyDepartmentPresenter);
        addToPresenterManager(companyWorkPresenter);

        // The first load asks for page 1 with 20 works per page, using the default filters of 0,
        // and the department list is fetched alongside it.
        companyWorkPresenter.getCompanyWork(departmentId, workState, page, 20,true);
        companyDepartmentPresenter.getCompanyDepartment(true);
        // Posting defers the spinner to the layout's message queue so it runs after the view is
        // attached; the null check guards a field that may be null by the time the runnable runs.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(true);
                }
            }
        });
    }

    /**
     * Reacts to the "workClick" event bus tag: type 1 scrolls the list to the top, type 2 shows
     * the spinner and reloads the first page, and any other value does nothing.
     */
    @Subscriber(tag = "workClick")
    public void refreshClick(int type) {
        if (type == 1) {
            recyclerView.smoothScrollToPosition(0);
        }else if(type == 2){
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(true);
                }
            });
            page = 1;
            companyWorkPresenter.getCompanyWork(departmentId, workState, page, 20,true);
        }
    }

    @Override
    public void initListener() {
        // A pull gesture always reloads from page 1 with the current filters; successWorkData or
        // failWorkData stops the spinner.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                companyWorkPresenter.getCompanyWork(departmentId, workState, page, 20,true);
            }
        });

        refreshTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This click goes to the object presenter rather than the work presenter, so the
                // list reloads only if the resulting message matches a reload branch in fail().
                companyObjectPresenter.refreshWork(true);
            }
        });

        managerPartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position and id are stored before branching so later callbacks, such as the
                // delete confirmation and the status updates in fail(), act on this row.
                itemPosition = position;
                workId = datas.get(position).getWorkId();
                // Each view id is tested in its own if, and since a click carries one id at most
                // one branch runs.
                if(view.getId() == R.id.read_resume_ll){
                    startActivityForResult(ReceiveResumeActivity_.intent(getActivity()).extra("workId",workId).get(),99);
                }
                if (view.getId() == R.id.work_ll) {
                    // Work type 2 opens the Part screens and any other type opens the Work
                    // screens; the same split chooses the detail presenter for sharing and the
                    // edit screen.
                    if (datas.get(position).getWorkType() != 2) {
                        startActivityForResult(LookWorkDetailActivity_.intent(getActivity()).extra("workId", datas.get(position).getWorkId()).get(), 99);
                    } else {
                        startActivityForResult(LookPartDetailActivity_.intent(getActivity()).extra("workId", datas.get(position).getWorkId()).get(), 99);
                    }
                }
                if (view.getId() == R.id.share_tv){
                    if(datas.get(position).getWorkType() != 2){
                        // The detail result arrives in one of the two successWorkDetail overloads,
                        // which fill the share fields and open the share popup.
                        workDetailPresenter.getWorkDetail(workId,false);
                    }else {
                        companyPartWorkDetailPresenter.getWorkDetail(workId,true);
                    }
                }
                if (view.getId() == R.id.sheild_tv) {
                    // Status 1 sends 2, status 3 sends 3 and any other status sends 1, so a row
                    // with status 2 is switched back to 1.
                    if(datas.get(position).getWorkStatus() == 1){
                        companyObjectPresenter.changeWorkState(workId,2,true);//启用状态
                    }else if(datas.get(position).getWorkStatus() == 3){
                        companyObjectPresenter.changeWorkState(workId,3,true);//过期状态
                    }else{
                        companyObjectPresenter.changeWorkState(workId,1,true);//禁用状态
                    }
                }
                if (view.getId() == R.id.change_tv) {
                    if (datas.get(position).getWorkType() != 2) {
                        startActivityForResult(PublishWorkActivity_.intent(getActivity()).extra("workId", datas.get(position).getWorkId()).get(), 99);
                    } else {
                        startActivityForResult(PublishPartActivity_.intent(getActivity()).extra("workId", datas.get(position).getWorkId()).get(), 99);
                    }

                }
                if (view.getId() == R.id.del_tv) {
                    // The deletion itself runs only when the confirm popup calls baseSureFinish,
                    // using the workId stored above.
                    baseSurePopupWindow.showPopupWindow();
                }
            }
        });
    }

    /**
     * Every child screen in this class is started with request code 99, so a RESULT_OK from
     * viewing, editing, publishing or the resume list reloads page 1; other result codes leave the
     * list as is.
     */
    @OnActivityResult(99)
    void getBenifit(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            page = 1;
            companyWorkPresenter.getCompanyWork(departmentId, workState, page, 20,true);
        }
    }

    /**
     * Clears both filters to 0 and reloads page 1; the filter header texts are not changed here.
     */
    @Override
    public void emptyLlClick() {
        page = 1;
        departmentId = 0;
        workState = 0;
        companyWorkPresenter.getCompanyWork(departmentId, workState, page, 20,true);
    }

    /**
     * VIP users always get the publish chooser; authenticated non-VIP users get it only while
     * fewer than five works are loaded; unauthenticated users get the licence upload prompt
     * instead.
     */
    @Override
    public void emptyBtn() {
        EventBus.getDefault().post(1,"refreshCom");
        if (MyData.ISVIP) {
            publishChoosePopupwindow.showPopupWindow();
        } else {
            if(MyData.ISAUTH){
                if (datas.size() < 5) {
                    publishChoosePopupwindow.showPopupWindow();
                }
            }else{
                updateCardPopupWindow.showPopupWindow();
            }

        }
    }

    /**
     * Same gate as emptyBtn, except that an authenticated non-VIP account with five or more loaded
     * works is shown the call-us popup.
     */
    @Click(R.id.manager_publish_tv)
    void toPublishPart() {
        EventBus.getDefault().post(1,"refreshCom");
        if (MyData.ISVIP) {
            publishChoosePopupwindow.showPopupWindow();
        } else {
            if(MyData.ISAUTH){
                if (datas.size() < 5) {
                    publishChoosePopupwindow.showPopupWindow();
                }else{
                    callUsPopupWindow.showPopupWindow();
                }
            }else{
                updateCardPopupWindow.showPopupWindow();
            }
        }
    }

    /**
     * successWorkData sets publishTv to the publish label only when datas is empty, so an empty
     * list leads into the publish gate and a non-empty list opens the image creation screen.
     */
    @Click(R.id.work_part_ad)
    void toCreateAds() {
        if (publishTv.getText().toString().equals("发布职位")) {
            EventBus.getDefault().post(1,"refreshCom");
            if (MyData.ISVIP) {
                publishChoosePopupwindow.showPopupWindow();
            } else {
                if(MyData.ISAUTH){
                    if (datas.size() < 5) {
                        publishChoosePopupwindow.showPopupWindow();
                    }else{
                        callUsPopupWindow.showPopupWindow();
                    }
                }else{
                    updateCardPopupWindow.showPopupWindow();
                }

            }
        } else {
            startActivity(CreateImagesActivity_.intent(getActivity()).get());
        }
    }

    @Click(R.id.work_type_ll)
    void showWorkTypePop() {
        // isFastClick filters rapid repeat taps so the toggle state cannot flip twice from one
        // gesture.
        if (!ClickUtil.isFastClick()) {
            setTextSelect(1);
            // From 0 it opens the popup in department mode; from 1 it closes it, leaving the
            // dismiss listener to reset the state; from 2 it swaps the arrows and switches the
            // open popup to mode 1 without reopening it.
            switch (showFlag) {
                case 0:
                    showFlag = 1;
                    startShowArrowAnima(workTypeImage);
                    choosePopupWindow.showPopupWindow(workTypeTv, 1);
                    break;
                case 1:
                    choosePopupWindow.dismiss();
                    break;
                case 2:
                    startDismissArrowAnima(workStateImage);
                    startShowArrowAnima(workTypeImage);
                    showFlag = 1;
                    choosePopupWindow.selectType(1);
                    break;
                default:
                    break;
            }
        }
    }

    @Click(R.id.work_state_ll)
    void showWorkStatePop() {
        if (!ClickUtil.isFastClick()) {
            setTextSelect(2);
            switch (showFlag) {
                case 0:
                    showFlag = 2;
                    startShowArrowAnima(workStateImage);
                    // Both filters anchor the popup to workTypeTv, so it appears at the same place
                    // whichever filter opens it.
                    choosePopupWindow.showPopupWindow(workTypeTv, 2);
                    break;
                case 1:
                    startDismissArrowAnima(workTypeImage);
                    startShowArrowAnima(workStateImage);
                    showFlag = 2;
                    choosePopupWindow.selectType(showFlag);
                    break;
                case 2:
                    choosePopupWindow.dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * onBeforeDismiss runs while showFlag still names the open filter, so it can rotate the right
     * arrow back before onDismiss clears the flag to 0.
     */
    private BasePopupWindow.OnDismissListener onDismissListener = new BasePopupWindow.OnDismissListener() {
        @Override
        public boolean onBeforeDismiss() {
            if (showFlag == 1) {
                startDismissArrowAnima(workTypeImage);
            } else if (showFlag == 2) {
                startDismissArrowAnima(workStateImage);
            }
            // Returning the super result keeps the default decision on whether the dismissal goes
            // ahead.
            return super.onBeforeDismiss();
        }

        @Override
        public void onDismiss() {
            showFlag = 0;
            setTextSelect(0);
        }
    };

    /**
     * 显示向上的箭头
     */
    private void buildShowArrowAnima() {
        // The guard keeps the first instance, so repeated calls never replace an animation that
        // may be running.
        if (showArrowAnima != null) {
            return;
        }
        // Rotates from 0 to 180 degrees about the image centre over 200 ms, and fill-after keeps
        // the arrow pointing up once it ends.
        showArrowAnima = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        showArrowAnima.setDuration(200);
        showArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        showArrowAnima.setFillAfter(true);
    }

    /**
     * 显示向下的箭头
     */
    private void buildDismissArrowAnima() {
        if (dismissArrowAnima != null) {
            return;
        }
        // The reverse turn, from 180 back to 0 degrees, with the same pivot, timing and fill-after
        // so the arrow stays pointing down.
        dismissArrowAnima = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        dismissArrowAnima.setDuration(200);
        dismissArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        dismissArrowAnima.setFillAfter(true);
    }

    /**
     * 开始显示向上的箭头
     *
     * @param view child
     */
    private void startShowArrowAnima(View view) {
        if (view == null) {
            return;
        }
        // Clearing first lets the shared animation restart from its start angle even if it is
        // still running on this view.
        view.clearAnimation();
        view.startAnimation(showArrowAnima);
    }

    /**
     * 开始显示向下的箭头
     *
     * @param view child
     */
    private void startDismissArrowAnima(View view) {
        if (view == null) {
            return;
        }
        view.clearAnimation();
        view.startAnimation(dismissArrowAnima);
    }

    /**
     * 1 highlights the department filter, 2 highlights the state filter and 0 resets both to the
     * normal colour and dark arrow; any other value changes nothing.
     */
    private void setTextSelect(int selected) {
        if (selected == 1) {
            workTypeTv.setTextColor(getResources().getColor(R.color.main_color));
            workStateTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            workTypeImage.setImageResource(R.mipmap.blue_down_icon);
            workStateImage.setImageResource(R.mipmap.black_down_icon);
        } else if (selected == 2) {
            workTypeTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            workStateTv.setTextColor(getResources().getColor(R.color.main_color));
            workTypeImage.setImageResource(R.mipmap.black_down_icon);
            workStateImage.setImageResource(R.mipmap.blue_down_icon);
        } else if (selected == 0) {
            workTypeTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            workStateTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            workTypeImage.setImageResource(R.mipmap.black_down_icon);
            workStateImage.setImageResource(R.mipmap.black_down_icon);
        }
    }

    @Override
    public void successGetDepartment(List<DepartmentEntity> departmentList) {
        // For a list of more than ten, the type-1 entry goes first, then "all", then the list: 12
        // departments give 14 entries with the type-1 entry at index 0. For one to ten, it goes
        // last: 3 departments give 5 entries with it at index 4. An empty or null list gives just
        // "all" followed by the type-1 entry.
        departments.clear();
        if(departmentList != null){
            if(departmentList.size() > 0){
                if(departmentList.size() > 10){
                    DepartmentEntity departmentEntity5 = new DepartmentEntity(0,"",false);
                    departmentEntity5.setType(1);
                    departments.add(departmentEntity5);
                    departments.add(new DepartmentEntity(0,"全部部门",true));
                    departments.addAll(departmentList);

                }else{
                    departments.add(new DepartmentEntity(0,"全部部门",true));
                    departments.addAll(departmentList);
                    DepartmentEntity departmentEntity5 = new DepartmentEntity(0,"",false);
                    departmentEntity5.setType(1);
                    departments.add(departmentEntity5);
                }
            }else{
                departments.add(new DepartmentEntity(0,"全部部门",true));
                DepartmentEntity departmentEntity5 = new DepartmentEntity(0,"",false);
                departmentEntity5.setType(1);
                departments.add(departmentEntity5);
            }
            // MyData receives the "all" entry plus the server list, without the type-1 entry, so
            // other screens see only real departments and the "all" choice.
            List<DepartmentEntity> departmentEntities = new ArrayList<>();
            departmentEntities.add(new DepartmentEntity(0,"全部部门",true));
            departmentEntities.addAll(departmentList);
            MyData.setDepartments(departmentEntities);
        }else{
            departments.add(new DepartmentEntity(0,"全部部门",true));
            DepartmentEntity departmentEntity5 = new DepartmentEntity(0,"",false);
            departmentEntity5.setType(1);
            departments.add(departmentEntity5);
            List<DepartmentEntity> departmentEntities = new ArrayList<>();
            departmentEntities.add(new DepartmentEntity(0,"全部部门",true));
            MyData.setDepartments(departmentEntities);
        }
        // The popup receives the rebuilt list on every successful fetch, including after a
        // department is added.
        choosePopupWindow.changeDepartment(departments);

    }

    @Override
    public void failGetDepartment(String message) {
        // A failed fetch leaves both departments and the popup's previous list unchanged.
        showToast(message);
    }

    @Override
    public void successWorkData(List<ManagerWorkEntity> workList) {
        // The spinner stops before the data is processed, so it also stops on responses that
        // contain no works.
        if (refreshLayout != null){
            refreshLayout.setRefreshing(false);
        }
        if (page == 1){
            datas.clear();
        }
        // addAll throws a NullPointerException on a null list, so the presenter must pass a list,
        // even an empty one.
        datas.addAll(workList);
        // The publish label set here is the text that toCreateAds checks to pick between the
        // publish flow and the image creation screen.
        if(datas.size() == 0){
            refreshTv.setVisibility(View.GONE);
            publishTv.setText("发布职位");
        }else{
            refreshTv.setVisibility(View.VISIBLE);
            publishTv.setText("生成海报");
        }
        managerPartAdapter.notifyDataSetChanged();
        // The empty view is created on the first response only and reused afterwards; the adapter
        // decides when to show it.
        if (managerPartAdapter.getEmptyView() == null) {
            managerPartAdapter.setEmptyView(setEmptyView(R.mipmap.no_manager_empty, "你还没发布过职位快去发布职位吧~", "去发布职位"));
        }
        // The scroll runs only when a first page has rows, taking a freshly filtered list back to
        // its top.
        if (page == 1 && datas.size() > 0) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void failWorkData(String message) {
        // On failure datas keeps whatever was loaded before, so the list still shows the last good
        // results.
        if (refreshLayout != null){
            refreshLayout.setRefreshing(false);
        }
        showToast(message);
    }

    @Override
    public void chooseDepartment(int departmentId, String departmentName) {
        // Changing department restarts paging and keeps the current state filter.
        page = 1;
        this.departmentId = departmentId;
        workTypeTv.setText(departmentName);
        companyWorkPresenter.getCompanyWork(this.departmentId, workState, page, 20,true);
    }

    @Override
    public void addDepartment() {
        baseEditPopupWindow.showPopupWindow();
    }

    @Override
    public void chooseWorkState(int workState) {
        // States 0 to 3 each set their own label; any other value keeps the previous label but
        // still reloads with that value.
        page = 1;
        this.workState = workState;
        if (this.workState == 0) {
            workStateTv.setText("全部状态");
        } else if(this.workState == 1) {
            workStateTv.setText("招聘中");
        } else if(this.workState == 2) {
            workStateTv.setText("已屏蔽");
        } else if(this.workState == 3) {
            workStateTv.setText("已过期");
        }
        companyWorkPresenter.getCompanyWork(departmentId, this.workState, page, 20,true);
    }

    @Override
    public void sureFinish(String name) {
        // When the add succeeds, the presenter's message reaches fail(), where the matching branch
        // reloads the department list.
        companyObjectPresenter.addDepartment(name,true);
    }

    /**
     * These fields are filled by the two successWorkDetail overloads and read by toCreateAd, so a
     * poster uses the last shared work.
     */
    private String province = "";
    private String district = "";
    private String workDetailAddress = "";
    private String workAddress = "";
    private String shareUrl ="";
    private String workName = "";
    private String comapnyName = "";
    private String workExper = "";
    private String workEdu = "";
    private String workPrice = "";
    private String telPhone = "";
    private String price = "";
    /**
     * imageUrl is not cleared between shares: it holds the last non-empty head URL, or its initial
     * value if none has come yet.
     */
    String title = "示例人才平台-能者有其岗 工者有其位";
    String content = "工作是这里找的，人才是这里招的。椒江黄岩路桥 温岭玉环临海 三门仙居天台优势行业全覆盖";
    String imageUrl = "https://m.jobsite.example/app/download/icon_app.png";
    String url = "https://m.jobsite.example";
    /**
     * Each share starts from blank fields, so a field the entity leaves null or empty stays blank
     * instead of carrying data from a previously shared work.
     */
    @Override
    public void successWorkDetail(CompanyWorkDetailEntity entity) {
        // The reset also covers province and district, which the part-time overload leaves
        // untouched.
        workName = price = workPrice = province = district = workAddress = workExper = workEdu = workDetailAddress = shareUrl = telPhone = comapnyName = "";
        if(entity.getJobInfo().getWorkName() != null){
            workName = entity.getJobInfo().getWorkName();
        }
        // Only the text before the first "(" goes into workPrice, while price keeps the full
        // string: "3000-5000(x)" gives a workPrice of "3000-5000".
        if(!TextUtils.isEmpty(entity.getJobInfo().getWorkPrice())){
            price = entity.getJobInfo().getWorkPrice();
            if(entity.getJobInfo().getWorkPrice().contains("(")){
                workPrice = entity.getJobInfo().getWorkPrice().split("\\(")[0];
            }else{
                workPrice = entity.getJobInfo().getWorkPrice();
            }
        }
        // Only the first address is used; its district becomes workAddress, and a null or empty
        // list leaves province, district and workAddress blank.
        if(entity.getJobInfo().getWorkAddress() != null && entity.getJobInfo().getWorkAddress().size() > 0){
            province = entity.getJobInfo().getWorkAddress().get(0).getProvince();
            district = entity.getJobInfo().getWorkAddress().get(0).getDistrict();
            workAddress = district;
        }
        // A null experience object leaves workExper blank, while an object with empty text gets
        // the fixed no-requirement text; education follows the same rule.
        if(entity.getJobInfo().getWorkExper() != null){
            if(!TextUtils.isEmpty(entity.getJobInfo().getWorkExper().getWorkExperStr())){
                workExper = entity.getJobInfo().getWorkExper().getWorkExperStr();
            }else{
                workExper = "经验不限";
            }
        }
        if(entity.getJobInfo().getWorkEducation() != null){
            if(!TextUtils.isEmpty(entity.getJobInfo().getWorkEducation().getWorkEducationStr())){
                workEdu = entity.getJobInfo().getWorkEducation().getWorkEducationStr();
            }else{
                workEdu = "学历不限";
            }
        }
        if(entity.getJobInfo().getWorkDetailAddress() != null){
            workDetailAddress = entity.getJobInfo().getWorkDetailAddress();
        }
        if(!TextUtils.isEmpty(entity.getJobInfo().getWorkShareUrl())){
            shareUrl = entity.getJobInfo().getWorkShareUrl();
        }
        if(!TextUtils.isEmpty(entity.getContactNumber())){
            telPhone = entity.getContactNumber();
        }
        if(!TextUtils.isEmpty(entity.getCompanyInfo().getCompanyName())){
            comapnyName = entity.getCompanyInfo().getCompanyName();
        }
        if(!TextUtils.isEmpty(entity.getCompanyInfo().getHeadUrl())){
            imageUrl = entity.getCompanyInfo().getHeadUrl();
        }
        // The title and content are rebuilt from the fields just set, and a new share popup
        // receives this fragment so toCreateAd is called back here.
        title = "急招：" + workName + "----" + comapnyName;
        content = "薪资：" + workPrice + "\n要求：" + workEdu + "  " + workExper + "\n地点：" + workDetailAddress;
        new WorkSharePopupWindow(getActivity(),title,content,imageUrl,shareUrl,this).showPopupWindow();
    }

    @Override
    public void successWorkDetail(PartWorkDetailEntity entity) {
        // price, province and district are not reset in this overload, so they keep what the last
        // full-time share set.
        workName = workPrice = workAddress = workExper = workEdu = workDetailAddress = shareUrl = telPhone = comapnyName = "";
        if(!TextUtils.isEmpty(entity.getJobInfo().getWorkName())){
            workName = entity.getJobInfo().getWorkName();
        }
        // A price of 0 leaves workPrice blank. Otherwise the unit text is appended, for
        // example 150 plus the unit string.
        if(entity.getJobInfo().getWorkPrice() != 0){
            if (entity.getJobInfo().getPartWorkUnit() != null){
                workPrice = entity.getJobInfo().getWorkPrice() + entity.getJobInfo().getPartWorkUnit().getPartWorkUnitStr();
            }else {
                workPrice = entity.getJobInfo().getWorkPrice()+"";
            }
        }
        if(!TextUtils.isEmpty(entity.getCompanyInfo().getCompanyName())){
            comapnyName = entity.getCompanyInfo().getCompanyName();
        }
        if(!TextUtils.isEmpty(entity.getContactNumber())){
            telPhone = entity.getContactNumber();
        }
        // In this overload the settlement type is stored in workExper and the end date in workEdu,
        // so the poster extras carry these values under those names.
        if (entity.getJobInfo().getPartWorkSettleType() != null){
            workExper = entity.getJobInfo().getPartWorkSettleType().getPartWorkSettleTypeStr();
        }
        if (entity.getJobInfo().getPartWorkAddress() != null){
            // Only lists of size 1 to 3 take the first district. Any other size leaves workAddress
            // blank.
            if (entity.getJobInfo().getPartWorkAddress().size() == 1){
                workAddress = entity.getJobInfo().getPartWorkAddress().get(0).getDistrict();
            }else if(entity.getJobInfo().getPartWorkAddress().size() == 2){
                workAddress = entity.getJobInfo().getPartWorkAddress().get(0).getDistrict();
            }else if(entity.getJobInfo().getPartWorkAddress().size() == 3){
                workAddress = entity.getJobInfo().getPartWorkAddress().get(0).getDistrict();
            }
        }
        // Keeps the text before the first space and adds the deadline suffix, so a value of the
        // form "A B" becomes "A" plus the suffix.
        if (!TextUtils.isEmpty(entity.getJobInfo().getPartWorkEndTime())){
            workEdu = entity.getJobInfo().getPartWorkEndTime().split(" ")[0]+"截止";
        }
        if(!TextUtils.isEmpty(entity.getJobInfo().getPartWorkShareUrl())){
            shareUrl = entity.getJobInfo().getPartWorkShareUrl();
            // url is set only here and is not reset, so it keeps the last non-empty part-time
            // share URL.
            url = entity.getJobInfo().getPartWorkShareUrl();
        }
        if(!TextUtils.isEmpty(entity.getJobInfo().getPartWorkDetailAddress())){
            workDetailAddress = entity.getJobInfo().getPartWorkDetailAddress();
        }
        if(!TextUtils.isEmpty(entity.getCompanyInfo().getHeadUrl())){
            imageUrl = entity.getCompanyInfo().getHeadUrl();
        }
        title = "急招：" + workName + "----" + comapnyName;
        // The content uses workExper, the settlement type, but not workEdu, which reaches the
        // poster only through toCreateAd.
        content = "薪资：" + workPrice + "\n要求：" + workExper + "  \n地点：" + workDetailAddress;
        new WorkSharePopupWindow(getActivity(),title,content,imageUrl,shareUrl,this).showPopupWindow();
    }

    /**
     * The presenter's message text chooses the follow-up: one message reloads departments, two
     * reload the list at the current page, and two rebuild the row at itemPosition with a new
     * status.
     */
    @Override
    public void fail(String message) {
        showToast(message);
        // Adding a department changes the list the popup offers, so it is fetched again.
        if (message.equals("添加部门成功")) {
            companyDepartmentPresenter.getCompanyDepartment( true);
        } else if (message.equals("删除职位成功")) {
            // The list reloads at the current page, which is 1 after every other request in the
            // shown code.
            companyWorkPresenter.getCompanyWork(departmentId, workState, page, 20,true);
        } else if (message.equals("激活职位成功")){
            // The row at itemPosition is replaced by a copy with status 1; only the copied fields
            // carry over and any other field keeps its default, and the position is the one stored
            // at the last child click.
            ManagerWorkEntity workEntity = new ManagerWorkEntity();
            workEntity.setWorkId(datas.get(itemPosition).getWorkId());
            workEntity.setWorkName(datas.get(itemPosition).getWorkName());
            workEntity.setResumeToalNum(datas.get(itemPosition).getResumeToalNum());
            workEntity.setResumeUnreadNum(datas.get(itemPosition).getResumeUnreadNum());
            workEntity.setWorkEndTime(datas.get(itemPosition).getWorkEndTime());
            workEntity.setWorkShareUrl(datas.get(itemPosition).getWorkShareUrl());
            workEntity.setWorkStatus(1);
            workEntity.setWorkType(datas.get(itemPosition).getWorkType());
            datas.set(itemPosition, workEntity);
            managerPartAdapter.notifyDataSetChanged();
        } else if (message.equals("屏蔽职位成功")) {
            // Same rebuild as the branch above, but it sets status 2, which later makes the same
            // button send 1.
            ManagerWorkEntity workEntity = new ManagerWorkEntity();
            workEntity.setWorkId(datas.get(itemPosition).getWorkId());
            workEntity.setWorkName(datas.get(itemPosition).getWorkName());
            workEntity.setResumeToalNum(datas.get(itemPosition).getResumeToalNum());
            workEntity.setResumeUnreadNum(datas.get(itemPosition).getResumeUnreadNum());
            workEntity.setWorkEndTime(datas.get(itemPosition).getWorkEndTime());
            workEntity.setWorkShareUrl(datas.get(itemPosition).getWorkShareUrl());
            workEntity.setWorkStatus(2);
            workEntity.setWorkType(datas.get(itemPosition).getWorkType());
            datas.set(itemPosition, workEntity);
            managerPartAdapter.notifyDataSetChanged();
        }else if(message.equals("重新发布成功")){
            // Reloads the list with the current filters, as the deletion branch does.
            companyWorkPresenter.getCompanyWork(departmentId, workState, page, 20,true);
        }
    }

    @Override
    public void successUpdate(Object object) {

    }

    /**
     * Deletes the work whose id was stored at the last item child click, the row whose delete
     * button opened this confirm popup.
     */
    @Override
    public void baseSureFinish() {
        companyObjectPresenter.delWork(workId,true);
    }

    @Override
    public void publishAll() {
        // Passes workId 0 instead of an existing id, which the edit path supplies, so the publish
        // screen starts a new full-time work; its RESULT_OK reloads the list through request code
        // 99.
        startActivityForResult(PublishWorkActivity_.intent(getActivity()).extra("workId", 0).get(), 99);

    }

    @Override
    public void publishPart() {
        // Same as publishAll but for the part-time screen, also with workId 0 and request code 99.
        startActivityForResult(PublishPartActivity_.intent(getActivity()).extra("workId", 0).get(), 99);
    }

    @Override
    public void toCreateAd() {
        // Every extra comes from the fields set by the most recent successWorkDetail, so the
        // poster matches the work last opened in the share popup.
        startActivity(CreateAdActivity_.intent(this)
                .extra("workName",workName)
                .extra("companyName",comapnyName)
                .extra("telphone",telPhone)
                .extra("workEdu",workEdu)
                .extra("workExper",workExper)
                .extra("shareUrl",shareUrl)
                .extra("workPrice",workPrice)
                .extra("workAddress",workAddress)
                .extra("workDetailAddress",workDetailAddress)
                .get());
    }

    @Override
    public void updateSureFinish() {
        // Opens the company card screen without a request code, so coming back does not reload the
        // list.
        startActivity(CompanyCardActivity_.intent(getActivity()).get());
    }
}
