/*
 * Shows a paged list of part-time resumes with a search box, pull-to-refresh, load-more and four
 * filter tabs (address, work type, gender, more) that all drive one shared popup window. Every
 * query goes through the presenter's getPartResumes with the current keyword, sort order, address
 * id, gender, age range, work type, page and a page size of 10. The result comes back through
 * successPartResumeData or failData. isLoading is set before each query and cleared only in those
 * two callbacks, so it keeps a second query from starting while one is running. page is reset to 1
 * for a fresh search and stepped up for load-more. showFlag records which tab's popup is open (0
 * for none, 1 to 4 for the tabs) and decides which arrow rotates, while EventBus events tagged
 * resumeClick, searchAll, part and all trigger scrolling, refreshing, searching or closing the
 * popup.
 */
package com.galdatec.company.tzzpcompany.fragment;

import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvatia.mylibrary.utils.ClickUtil;
import com.renvatia.mylibrary.utils.DimensUtils;
import com.galdatec.R;
import com.galdatec.base.BaseFragment;
import com.galdatec.company.tzzpcompany.adapter.ResumePartAdapter;
import com.galdatec.company.tzzpcompany.entity.ResumePartEntity;
import com.galdatec.company.tzzpcompany.entity.ResumePartListEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.popupwindow.PartAddressPopupWindow;
import com.galdatec.company.tzzpcompany.presenter.CompanyPartResumesPresenter;
import com.galdatec.company.tzzpcompany.ui.ResumePartDetailActivity_;
import com.galdatec.company.tzzpcompany.view.PartResumeListView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import razerdp.basepopup.BasePopupWindow;

/**
 * Receives the popup's filter choices through chooseAddress, chooseWorkType, chooseSort and
 * chooseGender, and the presenter's results through successPartResumeData and failData.
 */
@EFragment(R.layout.fragment_resume_part)
public class ResumePartFragment extends BaseFragment implements PartAddressPopupWindow.PartResumeChooseListener, PartResumeListView {

    //////////////////////////////////////////// 记录筛选弹窗的显示状态
    private int showFlag = 0;

    /////////////////////////////////////////// 简历列表数据
    @ViewById(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Built over datas itself, so the adapter and the fragment share one List and changes show
     * only after notifyDataSetChanged.
     */
    private ResumePartAdapter resumePartAdapter;
    /**
     * Cleared when a page-1 result arrives and appended to for later pages; item clicks index into
     * it by adapter position.
     */
    private List<ResumePartEntity> datas = new ArrayList<>();
    @ViewById(R.id.swipe_layout)
    SwipeRefreshLayout refreshLayout;

    /////////////////////////////////////////// 筛选栏
    @ViewById(R.id.part_search_edit)
    EditText searchEdit;

    @ViewById(R.id.address_tv)
    TextView addressTv;
    @ViewById(R.id.work_type_tv)
    TextView workTypeTv;
    @ViewById(R.id.gender_tv)
    TextView genderTv;
    @ViewById(R.id.more_tv)
    TextView moreTv;

    @ViewById(R.id.address_image)
    ImageView addressImage;
    @ViewById(R.id.work_type_image)
    ImageView workTypeImage;
    @ViewById(R.id.gender_image)
    ImageView genderImage;
    @ViewById(R.id.more_image)
    ImageView moreImage;

    @ViewById(R.id.titlebar_back_image)
    ImageView backImage;

    /**
     * One popup instance serves all four tabs: showPopupWindow opens it on a given type, and
     * selectType is called instead when showFlag says it is already open.
     */
    private PartAddressPopupWindow addressPopupWindow;

    //////////////////////////////////////////// 参数中传入的 receive 值
    private int isReceive = 0;

    //////////////////////////////////////////// 管理器
    private CompanyPartResumesPresenter companyPartResumesPresenter;

    //////////////////////////////////////////// 地区id
    private int addressId = 331000;

    //////////////////////////////////////////// 排序类型
    private int sortOrder = 1;

    //////////////////////////////////////////// 年龄区间
    private int minAge, maxAge;

    //////////////////////////////////////////// 页码
    private int page = 1;

    //////////////////////////////////////////// 工作类型
    private String workType = "";

    /////////////////////////////////////////// 性别类型
    private int gender;

    //////////////////////////////////////////// 是否正在刷新加载
    private boolean isLoading;

    //////////////////////////////////////////// 搜索关键词
    private String keyword = "";

    /////////////////////////////////////////// 箭头动画
    private RotateAnimation dismissArrowAnima, showArrowAnima;

    ////////////////////////////////////////////弹窗隐藏监听
    private BasePopupWindow.OnDismissListener onDismissListener = new BasePopupWindow.OnDismissListener() {
        // Before the popup closes, the arrow of the tab marked by showFlag rotates back; with
        // showFlag 0 no arrow moves.
        @Override
        public boolean onBeforeDismiss() {
            if (showFlag == 1) {
                startDismissArrowAnima(addressImage);
            } else if (showFlag == 2) {
                startDismissArrowAnima(workTypeImage);
            } else if (showFlag == 3) {
                startDismissArrowAnima(genderImage);
            } else if (showFlag == 4) {
                startDismissArrowAnima(moreImage);
            }
            return super.onBeforeDismiss();
        }

        @Override
        public void onDismiss() {
            // Resetting to 0 after dismissal makes the next tab click take its case-0 branch and
            // open the popup rather than switch it.
            showFlag = 0;
        }
    };

    @Override
    public void before() {
        super.before();
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments Bundle.
        isReceive = getArguments().getInt("receive", 0);
    }

    @Override
    public void initData() {
        // initListener registers listeners on this adapter, so initData has to run before it.
        resumePartAdapter = new ResumePartAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        backImage.setVisibility(View.GONE);
        recyclerView.setAdapter(resumePartAdapter);

        // The start methods hand these animations straight to startAnimation, so both must be
        // built before any tab is clicked.
        buildShowArrowAnima();
        buildDismissArrowAnima();
    }

    @Override
    public void emptyLlClick() {
        // Retry from the empty view restarts at page 1 only when no query is running; otherwise it
        // shows a toast and changes no state.
        if (!isLoading) {
            page = 1;
            isLoading = true;
            companyPartResumesPresenter.getPartResumes(keyword, sortOrder, addressId, gender, minAge, maxAge, workType, page, 10);
        } else {
            showToast("\u6b63\u5728\u52a0\u8f7d\u4e2d");
        }
    }

    @Override
    public void initView() {
        // Passing this as the listener routes the popup's choices into the choose methods below.
        addressPopupWindow = new PartAddressPopupWindow(getContext(), this);
        addressPopupWindow.setOnDismissListener(onDismissListener);

        companyPartResumesPresenter = new CompanyPartResumesPresenter(this, new CompanyInfoModel());
        addToPresenterManager(companyPartResumesPresenter);

        // The first load sets isLoading before querying, so pull-to-refresh, load-more and filter
        // choices are turned away until the first result or failure clears it.
        isLoading = true;
        companyPartResumesPresenter.getPartResumes(keyword, sortOrder, addressId, gender, minAge, maxAge, workType, page, 10);
        // setRefreshing is posted to the view's message queue so the spinner is turned on after
        // the layout is attached, not during setup.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        });
    }

    @Subscriber(tag = "resumeClick")
    public void refreshClick(int type) {
        if (type == 1) {
            recyclerView.smoothScrollToPosition(0);
        } else if (type == 2) {
            if (!isLoading) {
                refreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(true);
                    }
                });
                page = 1;
                isLoading = true;
                companyPartResumesPresenter.getPartResumes(keyword, sortOrder, addressId, gender, minAge, maxAge, workType, page, 10);
            } else {
                showToast("\u6b63\u5728\u52a0\u8f7d\u4e2d");
            }
        }
    }

    @Override
    public void initListener() {
        resumePartAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the clicked item's resume id under the "resumeId"
                // extra.
                startActivity(ResumePartDetailActivity_.intent(getActivity()).extra("resumeId", datas.get(position).getResumeId()).get());
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While a query runs, the toast shows and the spinner started by the gesture stays
                // on until that query's callback calls setRefreshing(false).
                if (!isLoading) {
                    isLoading = true;
                    page = 1;
                    companyPartResumesPresenter.getPartResumes(keyword, sortOrder, addressId, gender, minAge, maxAge, workType, page, 10);
                } else {
                    showToast("\u6b63\u5728\u52a0\u8f7d\u4e2d");
                }
            }
        });

        // Load-more is requested once the user scrolls within 5 items of the end of the list.
        resumePartAdapter.setPreLoadNumber(5);
        resumePartAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!isLoading) {
                    // Load-more requests wait 2000 ms before firing. isLoading is set only when
                    // the delayed runnable runs, and it does nothing while another query runs.
                    // The Handler is bound to the thread that creates it, which here is the
                    // adapter's callback thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again because a refresh, search or filter may have started a
                            // query during the delay; without it page would be advanced while a
                            // page-1 query is still running.
                            if (isLoading) {
                                return;
                            }
                            isLoading = true;
                            // After page 1 has loaded, page becomes 2 and the request asks for the
                            // second page of 10 with the same filters.
                            page++;
                            companyPartResumesPresenter.getPartResumes(keyword, sortOrder, addressId
                                    , gender, minAge, maxAge, workType, page, 10);
                        }
                    }, 2000);
                }
            }
        }, recyclerView);

        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining or losing focus both close the filter popup.
                if (hasFocus) {
                    addressPopupWindow.dismiss();
                } else {
                    addressPopupWindow.dismiss();
                }
            }
        });
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 66 is KeyEvent.KEYCODE_ENTER, handled on key down only. The keyboard is hidden
                // before the search runs.
                if (keyCode == 66 && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Text that is empty or only whitespace becomes an empty keyword; any other
                    // text is kept untrimmed.
                    if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                        keyword = "";
                    } else {
                        keyword = searchEdit.getText().toString();
                    }
                    if (!isLoading) {
                        page = 1;
                        // The keyword is posted under the "searchPart" tag only when the search
                        // really runs, before the query is sent.
                        EventBus.getDefault().post(keyword, "searchPart");
                        isLoading = true;
                        companyPartResumesPresenter.getPartResumes(keyword, sortOrder, addressId, gender, minAge, maxAge, workType, page, 10);
                    } else {
                        showToast("\u6b63\u5728\u52a0\u8f7d\u4e2d");
                    }
                }
                // Returning false leaves the key event to the EditText's own handling as well.
                return false;
            }
        });
    }

    @Subscriber(tag = "searchAll")
    public void getSearch(String keyword) {
        this.keyword = keyword;
        page = 1;
        isLoading = true;
        companyPartResumesPresenter.getPartResumes(this.keyword, sortOrder, addressId, gender, minAge, maxAge, workType, page, 10);
        searchEdit.setText(this.keyword);
    }

    @Click(R.id.address_ll)
    void showAddressPop() {
        // ClickUtil.isFastClick filters out rapid repeat taps, so a double tap cannot open and
        // close the popup at once.
        if (!ClickUtil.isFastClick()) {
            // The tab is highlighted on every accepted click, including the one that closes the
            // popup.
            setTextSelect(1);
            switch (showFlag) {
                case 0:
                    showFlag = 1;
                    startShowArrowAnima(addressImage);
                    addressPopupWindow.showPopupWindow(addressTv, 1);
                    break;
                case 1:
                    addressPopupWindow.dismiss();
                    break;
                case 2:
                    startDismissArrowAnima(workTypeImage);
                    startShowArrowAnima(addressImage);
                    showFlag = 1;
                    addressPopupWindow.selectType(1);
                    break;
                case 3:
                    startDismissArrowAnima(genderImage);
                    startShowArrowAnima(addressImage);
                    showFlag = 1;
                    addressPopupWindow.selectType(1);
                    break;
                case 4:
                    startDismissArrowAnima(moreImage);
                    startShowArrowAnima(addressImage);
                    showFlag = 1;
                    addressPopupWindow.selectType(1);
                    break;
            }
        }
    }

    @Click(R.id.work_type_ll)
    void showWorktypePop() {
        if (!ClickUtil.isFastClick()) {
            setTextSelect(2);
            switch (showFlag) {
                case 0:
                    showFlag = 2;
                    startShowArrowAnima(workTypeImage);
                    addressPopupWindow.showPopupWindow(addressTv, showFlag);
                    break;
                case 1:
                    startDismissArrowAnima(addressImage);
                    startShowArrowAnima(workTypeImage);
                    showFlag = 2;
                    addressPopupWindow.selectType(showFlag);
                    break;
                case 2:
                    addressPopupWindow.dismiss();
                    break;
                case 3:
                    startDismissArrowAnima(genderImage);
                    startShowArrowAnima(workTypeImage);
                    showFlag = 2;
                    addressPopupWindow.selectType(showFlag);
                    break;
                case 4:
                    startDismissArrowAnima(moreImage);
                    startShowArrowAnima(workTypeImage);
                    showFlag = 2;
                    addressPopupWindow.selectType(showFlag);
                    break;
            }
        }
    }

    @Click(R.id.gender_ll)
    void showGenderPop() {
        if (!ClickUtil.isFastClick()) {
            setTextSelect(3);
            switch (showFlag) {
                case 0:
                    showFlag = 3;
                    startShowArrowAnima(genderImage);
                    addressPopupWindow.showPopupWindow(addressTv, 3);
                    break;
                case 1:
                    startDismissArrowAnima(addressImage);
                    startShowArrowAnima(genderImage);
                    showFlag = 3;
                    addressPopupWindow.selectType(3);
                    break;
                case 2:
                    startDismissArrowAnima(workTypeImage);
                    startShowArrowAnima(genderImage);
                    showFlag = 3;
                    addressPopupWindow.selectType(3);
                    break;
                case 3:
                    addressPopupWindow.dismiss();
                    break;
                case 4:
                    startDismissArrowAnima(moreImage);
                    startShowArrowAnima(genderImage);
                    showFlag = 3;
                    addressPopupWindow.selectType(3);
                    break;
            }
        }
    }

    @Click(R.id.more_ll)
    void showMorePop() {
        if (!ClickUtil.isFastClick()) {
            setTextSelect(4);
            switch (showFlag) {
                case 0:
                    showFlag = 4;
                    startShowArrowAnima(moreImage);
                    addressPopupWindow.showPopupWindow(addressTv, 4);
                    break;
                case 1:
                    startDismissArrowAnima(addressImage);
                    startShowArrowAnima(moreImage);
                    showFlag = 4;
                    addressPopupWindow.selectType(showFlag);
                    break;
                case 2:
                    startDismissArrowAnima(workTypeImage);
                    startShowArrowAnima(moreImage);
                    showFlag = 4;
                    addressPopupWindow.selectType(showFlag);
                    break;
                case 3:
                    startDismissArrowAnima(genderImage);
                    startShowArrowAnima(moreImage);
                    showFlag = 4;
                    addressPopupWindow.selectType(showFlag);
                    break;
                case 4:
                    addressPopupWindow.dismiss();
                    break;
            }
        }
    }

    @Subscriber(tag = "part")
    public void choosePart(int result) {
        if (result == 1) {
            addressPopupWindow.dismiss();
        }
    }

    @Subscriber(tag = "all")
    public void chooseAll(int result) {
        if (result == 1) {
            addressPopupWindow.dismiss();
        }
    }

    /**
     * 创建一个弹出箭头向下的动画
     */
    private void buildShowArrowAnima() {
        // Returns early so the animation is built once; one instance is shared by all four arrows.
        if (showArrowAnima != null) {
            return;
        }
        // Rotates from 0 to 180 degrees around the view's centre in 200 ms; setFillAfter keeps the
        // arrow at 180 degrees after it ends, so it stays flipped while the popup is open.
        showArrowAnima = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        showArrowAnima.setDuration(200);
        showArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        showArrowAnima.setFillAfter(true);
    }

    /**
     * 创建一个收起箭头向上的动画
     */
    private void buildDismissArrowAnima() {
        if (dismissArrowAnima != null) {
            return;
        }
        // The reverse rotation, from 180 back to 0 degrees, with the same pivot, duration and
        // fill.
        dismissArrowAnima = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        dismissArrowAnima.setDuration(200);
        dismissArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        dismissArrowAnima.setFillAfter(true);
    }

    /**
     * 开始向下动画
     *
     * @param arrowView 要添加动画的view
     */
    private void startShowArrowAnima(View arrowView) {
        if (arrowView == null) {
            return;
        }
        // Clearing first lets the shared animation restart from its beginning on this view even if
        // it was just running on another arrow.
        arrowView.clearAnimation();
        arrowView.startAnimation(showArrowAnima);
    }

    /**
     * 开始收起动画
     *
     * @param arrowView 要添加动画的view
     */
    private void startDismissArrowAnima(View arrowView) {
        if (arrowView == null) {
            return;
        }
        // The same restart handling for the shared dismiss animation.
        arrowView.clearAnimation();
        arrowView.startAnimation(dismissArrowAnima);
    }

    /**
     * 显示动画
     *
     * @param view 视图
     */
    private void animationShow(View view) {
        // Slides the view back to translationY 0 over 200 ms, speeding up as it goes.
        view.animate().setInterpolator(new AccelerateInterpolator(1.0f)).setDuration(200).translationY(0);
    }

    /**
     * 隐藏动画
     *
     * @param view 视图
     */
    private void animationHide(View view) {
        // Slides the view up by the pixel equivalent of 40 dp over 200 ms at constant speed.
        view.animate().translationY(DimensUtils.dipToPx(getActivity(), -40)).setInterpolator(new LinearInterpolator()).setDuration(200);
    }

    /**
     * Type 1 to 4 gives that tab main_color text and the blue arrow and resets the other three;
     * type 0 resets all four; any other value changes nothing.
     */
    private void setTextSelect(int type) {
        if (type == 1) {
            addressTv.setTextColor(getResources().getColor(R.color.main_color));
            workTypeTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            genderTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            moreTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            addressImage.setImageResource(R.mipmap.blue_down_icon);
            workTypeImage.setImageResource(R.mipmap.black_down_icon);
            genderImage.setImageResource(R.mipmap.black_down_icon);
            moreImage.setImageResource(R.mipmap.black_down_icon);
        } else if (type == 2) {
            workTypeTv.setTextColor(getResources().getColor(R.color.main_color));
            addressTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            genderTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            moreTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            addressImage.setImageResource(R.mipmap.black_down_icon);
            workTypeImage.setImageResource(R.mipmap.blue_down_icon);
            genderImage.setImageResource(R.mipmap.black_down_icon);
            moreImage.setImageResource(R.mipmap.black_down_icon);
        } else if (type == 3) {
            genderTv.setTextColor(getResources().getColor(R.color.main_color));
            workTypeTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            addressTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            moreTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            addressImage.setImageResource(R.mipmap.black_down_icon);
            workTypeImage.setImageResource(R.mipmap.black_down_icon);
            genderImage.setImageResource(R.mipmap.blue_down_icon);
            moreImage.setImageResource(R.mipmap.black_down_icon);
        } else if (type == 4) {
            moreTv.setTextColor(getResources().getColor(R.color.main_color));
            workTypeTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            genderTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            addressTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            addressImage.setImageResource(R.mipmap.black_down_icon);
            workTypeImage.setImageResource(R.mipmap.black_down_icon);
            genderImage.setImageResource(R.mipmap.black_down_icon);
            moreImage.setImageResource(R.mipmap.blue_down_icon);
        } else if (type == 0) {
            moreTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            workTypeTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            genderTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            addressTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            addressImage.setImageResource(R.mipmap.black_down_icon);
            workTypeImage.setImageResource(R.mipmap.black_down_icon);
            genderImage.setImageResource(R.mipmap.black_down_icon);
            moreImage.setImageResource(R.mipmap.black_down_icon);
        }
    }

    @Override
    public void chooseAddress(int addressId, final String address) {
        // While a query runs the choice is dropped with a toast, so the label, addressId and
        // results all keep their old values together.
        if (!isLoading) {
            addressTv.setText(address);
            this.addressId = addressId;
            page = 1;
            isLoading = true;
            companyPartResumesPresenter.getPartResumes(keyword, sortOrder, this.addressId, gender, minAge, maxAge, workType, page, 10);
        } else {
            showToast("\u6b63\u5728\u52a0\u8f7d\u4e2d");
        }
    }

    @Override
    public void chooseWorkType(String workType) {
        if (!isLoading) {
            this.workType = workType;
            page = 1;
            isLoading = true;
            companyPartResumesPresenter.getPartResumes(keyword, sortOrder, addressId, gender, minAge, maxAge, this.workType, page, 10);
        } else {
            showToast("\u6b63\u5728\u52a0\u8f7d\u4e2d");
        }
    }

    @Override
    public void chooseSort(int minAge, int maxAge, int sortId) {
        if (!isLoading) {
            this.sortOrder = sortId;
            this.minAge = minAge;
            this.maxAge = maxAge;
            page = 1;
            isLoading = true;
            companyPartResumesPresenter.getPartResumes(keyword, this.sortOrder, addressId, gender, this.minAge, this.maxAge, workType, page, 10);
        } else {
            showToast("\u6b63\u5728\u52a0\u8f7d\u4e2d");
        }
    }

    @Override
    public void chooseGender(int gender) {
        if (!isLoading) {
            this.gender = gender;
            // Gender 1 and 2 each get their own label; any other value, such as 0, shows the
            // no-preference label.
            if (gender == 1) {
                genderTv.setText("男");
            } else if (gender == 2) {
                genderTv.setText("女");
            } else {
                genderTv.setText("性别不限");
            }
            page = 1;
            isLoading = true;
            companyPartResumesPresenter.getPartResumes(keyword, sortOrder, addressId, this.gender, minAge, maxAge, workType, page, 10);
        } else {
            showToast("\u6b63\u5728\u52a0\u8f7d\u4e2d");
        }
    }

    @Override
    public void successPartResumeData(ResumePartListEntity resumePartListEntity) {
        // A page-1 result replaces the list; later pages are appended to it.
        if (page == 1) {
            datas.clear();
        }

        // A non-empty list is appended and loadMoreComplete keeps load-more active; a null or
        // empty list calls loadMoreEnd. For example, if page 1 brings 10 items and page 2 brings
        // 0, load-more stops after page 2.
        if (resumePartListEntity.getResumeList() != null) {
            if (resumePartListEntity.getResumeList().size() > 0) {
                datas.addAll(resumePartListEntity.getResumeList());
                resumePartAdapter.loadMoreComplete();
            } else {
                resumePartAdapter.loadMoreEnd();
            }
        } else {
            resumePartAdapter.loadMoreEnd();
        }

        resumePartAdapter.notifyDataSetChanged();
        // Null-checked because the result may arrive after the view is gone.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Only a fresh page-1 result with items scrolls back to the top; appended pages keep the
        // scroll position.
        if (page == 1 && datas.size() > 0) {
            recyclerView.smoothScrollToPosition(0);
        }

        // The empty view is installed once, on the first successful result, and reused afterwards.
        if (resumePartAdapter.getEmptyView() == null) {
            resumePartAdapter.setEmptyView(setEmptyView(R.mipmap.no_ability_empty,
                    "\u6682\u65f6\u6ca1\u6709\u7b26\u5408\u6761\u4ef6\u7684\u517c\u804c\u4eba\u624d", ""));
        }
        // Cleared last so no new query can start while this result is still being applied.
        isLoading = false;
    }

    @Override
    public void failData(String message) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        showToast(message);
        resumePartAdapter.loadMoreFail();
        // A failed load-more rolls page back; for example, if page 3 fails, page becomes 2, so the
        // next load-more asks for page 3 again. A failed page 1 stays at 1.
        if (page > 1) {
            page--;
        }
        isLoading = false;
    }
}
