/*
 * Shows a paged, pull-to-refresh list of resumes that CompanyAllResumesPresenter fetches using a
 * keyword, a sort order, an address code, an experience code and the filters from the "choose"
 * event. Results come back through successAllResumeData or failData. Every path that starts a
 * query sets isLoading first and is refused while it is set. Only those two callbacks clear it.
 * page restarts at 1 for a new query and grows only through load-more. showFlag records which of
 * the three dropdown tabs has the shared popup open; the tab click handlers, the popup's dismiss
 * listener and the arrow rotation animations all read it.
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
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvatia.mylibrary.utils.ClickUtil;
import com.renvatia.mylibrary.utils.DimensUtils;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseFragment;
import com.galdatec.company.tzzpcompany.adapter.ResumeAllAdapter;
import com.galdatec.company.tzzpcompany.entity.AllChooseEntity;
import com.galdatec.company.tzzpcompany.entity.ResumeAllEntity;
import com.galdatec.company.tzzpcompany.entity.ResumeAllListEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.popupwindow.AllResumeChoosePopupwindow;
import com.galdatec.company.tzzpcompany.presenter.CompanyAllResumesPresenter;
import com.galdatec.company.tzzpcompany.ui.ResumeAllDetailActivity_;
import com.galdatec.company.tzzpcompany.view.AllResumeListView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import razerdp.basepopup.BasePopupWindow;

/**
 * 全部人才查询
 *
 */

@EFragment(R.layout.fragment_resume_all)
public class ResumeAllFragment extends BaseFragment implements AllResumeChoosePopupwindow.AllResumeChooseListener
        , AllResumeListView{

    /**
     * Filled in by the annotation processor once the layout is inflated, so the init methods and
     * click handlers below that use these views must run after binding.
     */
    @ViewById(R.id.recycler)
    RecyclerView recyclerView;

    @ViewById(R.id.all_search_edit)
    EditText searchEdit;

    @ViewById(R.id.titlebar_back_image)
    ImageView backImage;

    @ViewById(R.id.sortorder_image)
    ImageView sortorderImage;

    @ViewById(R.id.sortorder_tv)
    TextView sortorderTv;

    @ViewById(R.id.address_image)
    ImageView addressImage;

    @ViewById(R.id.address_tv)
    TextView addressTv;

    @ViewById(R.id.more_tv)
    TextView moreTv;

    @ViewById(R.id.more_image)
    ImageView moreImage;

    @ViewById(R.id.exper_tv)
    TextView experTv;

    @ViewById(R.id.exper_image)
    ImageView experImage;

    /**
     * The spinner is switched on, usually through a posted Runnable, before each query. Both
     * result callbacks switch it off.
     */
    @ViewById(R.id.swipe_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Created in initData. Every query passes the same argument order: location, keyword,
     * sortOrder, address, gender, ageMin, ageMax, education, experience, worktype, page, a page
     * size of 10, and true.
     */
    private CompanyAllResumesPresenter companyAllResumesPresenter;

    //弹窗
    private AllResumeChoosePopupwindow choosePopupwindow;

    //当前显示的弹窗
    //0 无
    //1 排序
    //2 地址
    //3 经验
    private int showFlag = 0;


    //适配器
    private ResumeAllAdapter resumeAllAdapter;

    //item数据
    private List<ResumeAllEntity> datas = new ArrayList<>() ;

    //参数 receive
    private int isReceive = 0;

    /**
     * 1-based page of the current query. A new query resets it to 1, load-more increments it, and
     * failData steps it back when it is above 1.
     */
    private int page = 1;
    /**
     * Single guard against overlapping queries. It is set to true before every getAllResumes call
     * and cleared only in successAllResumeData and failData, so each new query waits until one of
     * those has run.
     */
    private boolean isLoading;

    //关键词
    private String keyword = "";

    //筛选
    private int sortOrder = 1;     //排序  1.更新时间；2.距离

    //搜索地址条件
    private int address = 331000;  //地址

    //搜索性别
    private int gender = 0;
    /**
     * worktype, gender, ageMin, ageMax and education start at 0 and change only in getChoose.
     */
    private int worktype = 0; //工作类型

    //最小年龄
    private int ageMin;

    //最大年龄
    private int ageMax;

    //学历要求
    private int education;


    //工龄
    private int experience;

    //展开动画
    private RotateAnimation showArrowAnima;
    //关闭动画
    private RotateAnimation dismissArrowAnima;

    /**
     * Reads the "receive" argument, which defaults to 0 when the key is absent. getArguments() is
     * dereferenced directly, so the fragment must be created with an arguments Bundle.
     */
    @Override
    public void before() {
        super.before();
        isReceive = getArguments().getInt("receive", 0);
    }

    @Override
    public void initData() {
        // Item clicks index datas by adapter position, so the adapter rows and datas must stay in
        // the same order; successAllResumeData changes datas in place and then notifies the
        // adapter.
        resumeAllAdapter = new ResumeAllAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(resumeAllAdapter);

        // The presenter is registered with the base class's presenter manager so its lifetime
        // follows the fragment's.
        companyAllResumesPresenter = new CompanyAllResumesPresenter(this, new CompanyInfoModel());
        addToPresenterManager(companyAllResumesPresenter);
        // Set before the first request so that a swipe, search or filter arriving during this
        // initial load is refused.
        isLoading = true;
        companyAllResumesPresenter.getAllResumes(MyData.LAT, MyData.LNG, keyword, sortOrder, address,
                gender, ageMin, ageMax, education, experience, worktype, page, 10, true);

        // Both animations are created once and shared by all arrow images; the build methods
        // return early if they already exist.
        buildShowArrowAnima();
        buildDismissArrowAnima();
    }

    /**
     * Restarts from page 1 with the current keyword and filters. Unlike the other query paths, it
     * does not check isLoading first.
     */
    @Override
    public void emptyLlClick() {
        page = 1;
        isLoading = true;
        companyAllResumesPresenter.getAllResumes(MyData.LAT, MyData.LNG, keyword, sortOrder, address,
                gender, ageMin, ageMax, education, experience, worktype, page, 10, true);
    }


    @Override
    public void initView() {
        // One popup instance serves the sort, address and experience tabs; selectType switches its
        // content while it stays open.
        choosePopupwindow = new AllResumeChoosePopupwindow(getContext(), this);
        choosePopupwindow.setOnDismissListener(onDismissListener);
        //设置是否刷新
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // The Runnable runs later on the UI thread, so the view is checked again before
                // the spinner is turned on.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(true);
                }
            }
        });
    }

    //滑倒顶部刷新界面
    @Subscriber(tag = "resumeClick")
    public void refreshClick(int type) {

        // Type 1 only scrolls to the top. Type 2 reloads page 1 with a toast-refusal while
        // loading. Any other value does nothing.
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
                companyAllResumesPresenter.getAllResumes(MyData.LAT, MyData.LNG, keyword, sortOrder, address,
                        gender, ageMin, ageMax, education, experience, worktype, page, 10, true);
            }else {

                showToast("正在加载中");
            }


        }

    }

    @Override
    public void initListener() {

        resumeAllAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen, passing the resume id of the row at the tapped
                // position.
                startActivity(ResumeAllDetailActivity_.intent(getActivity()).extra("resumeId", datas.get(position).getResumeId()).get());
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When refused, the spinner the swipe gesture already showed stays on until the
                // running query's callback turns it off.
                if (!isLoading) {
                    page = 1;
                    isLoading = true;
                    companyAllResumesPresenter.getAllResumes(MyData.LAT, MyData.LNG, keyword, sortOrder, address,
                            gender, ageMin, ageMax, education, experience, worktype, page, 10, true);
                } else {
                    showToast("正在加载中");
                }
            }
        });

        //item滑倒最后一个加载更多
        resumeAllAdapter.setPreLoadNumber(5);
        // With the preload number of 5, the adapter asks for more when the list scrolls within 5
        // rows of its end. The check here and the one inside the delayed Runnable keep a request
        // from being queued behind a running query.
        resumeAllAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!isLoading) {
                    // The next page is requested 2000 ms after the adapter asks for it. isLoading
                    // and page change only when this runnable runs, and it does nothing while
                    // another query runs. For example, with page at 3 it requests page 4, 10 rows
                    // per page.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isLoading) {
                                return;
                            }
                            isLoading = true;
                            // Incremented before the call so that successAllResumeData sees page
                            // above 1 and appends instead of replacing. failData undoes the
                            // increment if the request fails.
                            page++;
                            companyAllResumesPresenter.getAllResumes(MyData.LAT, MyData.LNG, keyword, sortOrder, address,
                                    gender, ageMin, ageMax, education, experience, worktype, page, 10, true);
                        }
                    }, 2000);
                }

            }
        },recyclerView);


        searchEdit.setFocusableInTouchMode(true);
        // Both gaining and losing focus close the popup, so touching the search box hides any open
        // dropdown.
        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    choosePopupwindow.dismiss();
                } else {
                    choosePopupwindow.dismiss();
                }
            }
        });

        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only the key-down half of Enter starts a search, so one press gives one query.
                // The keyboard is hidden through the current focus's window token, which requires
                // a focused view.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {

                    //点击搜索的时候隐藏软键盘
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // A blank entry becomes an empty keyword. Otherwise the untrimmed text is
                    // used: "   " gives "", while " java " is kept as " java ".
                    if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                        keyword = "";
                    } else {
                        keyword = searchEdit.getText().toString();

                    }
                    if (!isLoading) {
                        page = 1;
                        isLoading = true;
                        refreshLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                refreshLayout.setRefreshing(true);
                            }
                        });
                        companyAllResumesPresenter.getAllResumes(MyData.LAT, MyData.LNG, keyword, sortOrder, address,
                                gender, ageMin, ageMax, education, experience, worktype, page, 10, true);
                        // The keyword is broadcast on "searchAll" only when a query actually
                        // started. A refused search posts nothing, but the keyword field has
                        // already changed.
                        EventBus.getDefault().post(keyword, "searchAll");
                    } else {
                        showToast("正在加载中");
                    }

                }
                // Returning false leaves the EditText free to handle the key itself as well.
                return false;
            }
        });

    }

    //收到搜索关键词
    @Subscriber(tag = "searchPart")
    public void getSearch(String keyword) {
        // A keyword from "searchPart" restarts the list at page 1 and is copied into the search
        // box. Like the other paths, it is refused with a toast while a query runs.
        if (isLoading) {
            showToast("正在加载中");
            return;
        }
        // Stored in the field so that later swipes, filters and load-more pages keep using this
        // keyword.
        this.keyword = keyword;
        page = 1;
        isLoading = true;
        companyAllResumesPresenter.getAllResumes(MyData.LAT, MyData.LNG, this.keyword, sortOrder, address,
                gender, ageMin, ageMax, education, experience, worktype, page, 10, true);
        // Setting the text does not search again, because searches start only from the Enter key
        // listener.
        searchEdit.setText(this.keyword);
    }

    //显示排序弹窗
    @Click(2131297762)
    void showSortPop() {
        // Ignored while a query runs and for rapid repeat taps; no toast is shown here.
        if (isLoading) {
            return;
        }

        if (ClickUtil.isFastClick()) {
            return;
        }

        setTextSelect(1);

        // showFlag 0 opens the popup after 250 ms. The flag itself is set at once, so the next tap
        // is handled as case 1 even before the popup appears.
        switch (showFlag) {
            case 0:
                showFlag = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startShowArrowAnima(sortorderImage);
                        choosePopupwindow.showPopupWindow(sortorderTv, 1);
                    }
                }, 250);

                break;

            // Dismissing lets the dismiss listener rotate this arrow back and reset showFlag to 0.
            case 1:
                choosePopupwindow.dismiss();
                break;

            // From another open tab, the popup stays open: the old arrow turns back, this one
            // turns open, and selectType swaps the content to sort.
            case 2:
                startDismissArrowAnima(addressImage);
                startShowArrowAnima(sortorderImage);
                showFlag = 1;
                choosePopupwindow.selectType(1);
                break;

            case 3:
                startDismissArrowAnima(experImage);
                startShowArrowAnima(sortorderImage);
                showFlag = 1;
                choosePopupwindow.selectType(1);
                break;

        }
    }

    //显示地址弹窗
    @Click(2131296330)
    void showAddressPop() {

        if (isLoading) {
            return;
        }
        if (ClickUtil.isFastClick()) {
            return;
        }
        setTextSelect(2);
        switch (showFlag) {
            // Unlike the sort tab, the address popup opens without a delay.
            case 0:
                showFlag = 2;

                startShowArrowAnima(addressImage);
                choosePopupwindow.showPopupWindow(addressTv, showFlag);

                break;

            case 1:
                startDismissArrowAnima(sortorderImage);
                startShowArrowAnima(addressImage);
                showFlag = 2;
                choosePopupwindow.selectType(showFlag);
                break;

            case 2:
                choosePopupwindow.dismiss();
                break;

            case 3:

                startDismissArrowAnima(experImage);
                startShowArrowAnima(addressImage);
                showFlag = 2;
                choosePopupwindow.selectType(showFlag);
                break;
        }
    }

    //显示工作经验弹窗
    @Click(2131296729)
    void showGenderPop() {

        if (isLoading) {
            return;
        }
        if (ClickUtil.isFastClick()) {
            return;
        }

        setTextSelect(3);
        // Same state machine as the sort and address tabs, using showFlag 3 and popup type 3 for
        // the experience choices.
        switch (showFlag) {
            case 0:
                showFlag = 3;
                startShowArrowAnima(experImage);
                choosePopupwindow.showPopupWindow(experTv, 3);
                break;
            case 1:

                startDismissArrowAnima(sortorderImage);
                startShowArrowAnima(experImage);
                showFlag = 3;
                choosePopupwindow.selectType(3);
                break;

            case 2:
                startDismissArrowAnima(addressImage);
                startShowArrowAnima(experImage);
                showFlag = 3;
                choosePopupwindow.selectType(3);
                break;
            case 3:
                choosePopupwindow.dismiss();
                break;
        }
    }

    //显示更多筛选条件
    @Click(2131297058)
    void showMorePop() {

        if (isLoading) {
            return;
        }
        if (ClickUtil.isFastClick()) {
            return;
        }

        setTextSelect(4);
        // This tab never opens the shared popup. Any open dropdown is closed, and its arrow is
        // rotated back here directly.
        switch (showFlag) {
            case 0:
                showFlag = 0;
                startShowArrowAnima(moreImage);
                break;
            // showFlag is set to 0 before dismiss, so the dismiss listener finds no open tab and
            // does not rotate the arrow a second time.
            case 1:

                startDismissArrowAnima(sortorderImage);
                startShowArrowAnima(moreImage);
                showFlag = 0;
                choosePopupwindow.dismiss();
                break;

            case 2:
                startDismissArrowAnima(addressImage);
                startShowArrowAnima(moreImage);
                showFlag = 0;
                choosePopupwindow.dismiss();
                break;
            case 3:
                startDismissArrowAnima(experImage);
                startShowArrowAnima(moreImage);
                showFlag = 0;
                choosePopupwindow.dismiss();
                break;
        }

        // After the popup state is settled, it asks through EventBus, with value 1 on
        // "openCompanyRight", for the further filters. Those filters come back on the "choose"
        // tag.
        EventBus.getDefault().post(1, "openCompanyRight");

    }

    //接收简历筛选
    @Subscriber(tag = "choose")
    public void getChoose(AllChooseEntity allChooseEntity) {

        // Filters that arrive while a query runs are dropped, not queued.
        if (isLoading) {
            showToast("正在加载中");
            return;
        }

        // Only education, the age range, worktype and gender are replaced; keyword, sort, address
        // and experience keep their current values.
        education = allChooseEntity.getEdu();

        ageMin = allChooseEntity.getMinage();
        ageMax = allChooseEntity.getMaxage();

        worktype = allChooseEntity.getWorktype();
        gender = allChooseEntity.getGender();
        page = 1;
        isLoading = true;

        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        });

        companyAllResumesPresenter.getAllResumes(MyData.LAT, MyData.LNG, keyword, sortOrder, address,
                gender, ageMin, ageMax, education, experience, worktype, page, 10, true);
    }

    //关闭弹窗
    @Subscriber(tag = "part")
    public void choosePart(int type) {
        // Only type 1 closes the popup; other values are ignored. chooseAll below does the same
        // for the "all" tag.
        if (type == 1) {
            choosePopupwindow.dismiss();
        }
    }

    @Subscriber(tag = "all")
    public void chooseAll(int type) {
        if (type == 1) {
            choosePopupwindow.dismiss();
        }
    }


    /**
     * onBeforeDismiss runs before onDismiss, so it still reads the showFlag of the open tab and
     * rotates that arrow back. onDismiss then resets the flag so the next tab tap takes case 0.
     */
    private BasePopupWindow.OnDismissListener onDismissListener = new BasePopupWindow.OnDismissListener() {
        @Override
        public boolean onBeforeDismiss() {
            if (showFlag == 1) {
                startDismissArrowAnima(sortorderImage);
            } else if (showFlag == 2) {
                startDismissArrowAnima(addressImage);
            } else if (showFlag == 3) {
                startDismissArrowAnima(experImage);
            }
            // Returns the base listener's result, so whether the dismissal goes ahead is decided
            // there.
            return super.onBeforeDismiss();
        }

        @Override
        public void onDismiss() {
            showFlag = 0;
        }
    };


    /**
     * 创建展开旋转动画
     */
    private void buildShowArrowAnima() {
        //如果已经创建直接返回
        if (showArrowAnima != null) {
            return;
        }
        // Turns 0° to 180° about the view's centre (0.5 of its own width and height) over 200 ms.
        showArrowAnima = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        showArrowAnima.setDuration(200);//动画时长
        showArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        // fillAfter keeps the arrow at 180° once the animation ends; the dismiss animation below
        // turns it from 180° back to 0°.
        showArrowAnima.setFillAfter(true);
    }

    /**
     * 创建收起旋转动画
     */
    private void buildDismissArrowAnima() {
        //如果已经创建直接返回
        if (dismissArrowAnima != null) {
            return;
        }
        // The exact reverse of the show rotation, with the same 200 ms and interpolator, so
        // opening and closing look symmetric.
        dismissArrowAnima = new RotateAnimation(180, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        dismissArrowAnima.setDuration(200);//动画时长
        dismissArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        dismissArrowAnima.setFillAfter(true);
    }

    /**
     * 开始展开旋转动画
     *
     * @param view
     */
    private void startShowArrowAnima(View view) {
        // Returns quietly when given a null view.
        if (view == null) {
            return;
        }
        // Clearing first lets the shared animation restart on this view even if it is still
        // running or holding its filled end state.
        view.clearAnimation();
        view.startAnimation(showArrowAnima);
    }

    /**
     * 开始收起旋转动画
     *
     * @param view
     */
    private void startDismissArrowAnima(View view) {
        if (view == null) {
            return;
        }
        view.clearAnimation();
        view.startAnimation(dismissArrowAnima);
    }


    //显示动画
    private void animationShow(View view) {
        // Slides the view back to a translationY of 0 over 200 ms with an accelerating curve.
        view.animate().setInterpolator(new AccelerateInterpolator(1f)).setDuration(200).translationY
                (0);
    }


    //隐藏动画
    private void animationHide(View view) {
        // Moves the view up to the offset that DimensUtils.dipToPx returns for -40f, over 200 ms
        // at a constant rate.
        view.animate().translationY(DimensUtils.dipToPx(getActivity(),-40f)).setInterpolator(new LinearInterpolator()).setDuration
                (200);
    }

    //type 0无，1排序，2地址，3经验，4更多
    private void setTextSelect(int type) {

        // Types 1 to 4 highlight one tab, with main_color text and the blue arrow, and set the
        // other three to normal text with black arrows. Type 0 resets all four. Any other value
        // changes nothing.
        if (type == 1) {
            sortorderTv.setTextColor(getResources().getColor(R.color.main_color));
            addressTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            experTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            moreTv.setTextColor(getResources().getColor(R.color.text_normal_color));

            sortorderImage.setImageResource(R.mipmap.blue_down_icon);
            addressImage.setImageResource(R.mipmap.black_down_icon);
            experImage.setImageResource(R.mipmap.black_down_icon);
            moreImage.setImageResource(R.mipmap.black_down_icon);

        } else if (type == 2) {
            addressTv.setTextColor(getResources().getColor(R.color.main_color));
            sortorderTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            experTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            moreTv.setTextColor(getResources().getColor(R.color.text_normal_color));

            sortorderImage.setImageResource(R.mipmap.black_down_icon);
            addressImage.setImageResource(R.mipmap.blue_down_icon);
            experImage.setImageResource(R.mipmap.black_down_icon);
            moreImage.setImageResource(R.mipmap.black_down_icon);
        } else if (type == 3) {
            experTv.setTextColor(getResources().getColor(R.color.main_color));
            sortorderTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            addressTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            moreTv.setTextColor(getResources().getColor(R.color.text_normal_color));

            addressImage.setImageResource(R.mipmap.black_down_icon);
            sortorderImage.setImageResource(R.mipmap.black_down_icon);
            experImage.setImageResource(R.mipmap.blue_down_icon);
            moreImage.setImageResource(R.mipmap.black_down_icon);
        } else if (type == 4) {
            moreTv.setTextColor(getResources().getColor(R.color.main_color));
            sortorderTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            addressTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            experTv.setTextColor(getResources().getColor(R.color.text_normal_color));

            addressImage.setImageResource(R.mipmap.black_down_icon);
            experImage.setImageResource(R.mipmap.black_down_icon);
            sortorderImage.setImageResource(R.mipmap.black_down_icon);
            moreImage.setImageResource(R.mipmap.blue_down_icon);
        } else if (type == 0) {
            // Resets every tab to its normal colour and icon.
            moreTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            sortorderTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            experTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            addressTv.setTextColor(getResources().getColor(R.color.text_normal_color));

            addressImage.setImageResource(R.mipmap.black_down_icon);
            sortorderImage.setImageResource(R.mipmap.black_down_icon);
            experImage.setImageResource(R.mipmap.black_down_icon);
            moreImage.setImageResource(R.mipmap.black_down_icon);
        }

    }

    //加载地址
    @Override
    public void chooseAddress(int code, String address) {
        // A refused choice is dropped entirely: neither the stored code nor the label changes.
        if (!isLoading) {
            // The code is what the query sends; the string is only shown in the tab label.
            this.address = code;
            addressTv.setText(address);

            page = 1;
            isLoading = true;
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(true);
                }
            });
            companyAllResumesPresenter.getAllResumes(MyData.LAT, MyData.LNG, keyword, sortOrder, this.address,
                    gender, ageMin, ageMax, education, experience, worktype, page, 10, true);

        } else {
            showToast("正在加载中");
        }


    }

    @Override
    public void chooseExper(int code, String exper) {
        // Same pattern as chooseAddress: on success the experience code is stored, its label is
        // shown, and the list restarts at page 1.
        if (!isLoading) {
            this.experience = code;
            experTv.setText(exper);

            page = 1;
            isLoading = true;
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(true);
                }
            });
            companyAllResumesPresenter.getAllResumes(MyData.LAT, MyData.LNG, keyword, sortOrder, address,
                    gender, ageMin, ageMax, education, this.experience, worktype, page, 10, true);

        } else {
            showToast("正在加载中");
        }
    }

    @Override
    public void chooseSort(int sort) {
        if (!isLoading) {//距离排序
            // Sort 2 is distance and sort 1 is update time. Both set the adapter's state to the
            // same value and restart at page 1. Any other value sets sortOrder to 1 and relabels
            // the tab without querying, so the rows stay as last loaded.
            if (sort == 2) {
                sortorderTv.setText("距离排序");
                resumeAllAdapter.setState(2);
                sortOrder = sort;
                page = 1;
                isLoading = true;
                refreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(true);
                    }
                });
                companyAllResumesPresenter.getAllResumes(MyData.LAT, MyData.LNG, keyword, sortOrder, address,
                        gender, ageMin, ageMax, education, experience, worktype, page, 10, true);

                refreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(true);
                    }
                });

            } else if (sort == 1) {//更新时间排序
                // Here isLoading is set before the state changes rather than just before the call,
                // but it is still set before getAllResumes runs.
                isLoading = true;
                resumeAllAdapter.setState(1);
                sortorderTv.setText("更新排序");
                sortOrder = sort;
                page = 1;
                refreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(true);
                    }
                });
                companyAllResumesPresenter.getAllResumes(MyData.LAT, MyData.LNG, keyword, sortOrder, address,
                        gender, ageMin, ageMax, education, experience, worktype, page, 10, true);
                refreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(true);
                    }
                });

            } else {//默认排序
                // No query follows, so the new order applies only from the next swipe, search,
                // filter or load-more.
                sortOrder = 1;
                sortorderTv.setText("默认排序");
                resumeAllAdapter.setState(1);
            }
        } else {

            showToast("正在加载中");
        }
    }



    @Override
    public void successAllResumeData(ResumeAllListEntity resumeAllListEntity) {

        // Page 1 replaces the rows and later pages append them. A null or empty list ends
        // load-more, and on page 1 it also clears the old rows.
        if (page == 1) {
            // Example: page 1 returns 10 rows, giving 10 rows and loadMoreComplete. Page 2 returns
            // 4 rows, giving 14 rows and loadMoreComplete. Page 3 returns an empty list, so
            // loadMoreEnd stops further requests.
            if (resumeAllListEntity.getResumeList() != null) {
                if (resumeAllListEntity.getResumeList().size() > 0) {
                    datas.clear();
                    datas.addAll(resumeAllListEntity.getResumeList());
                    resumeAllAdapter.loadMoreComplete();
                } else {
                    datas.clear();
                    resumeAllAdapter.loadMoreEnd();
                }
            } else {
                datas.clear();
                resumeAllAdapter.loadMoreEnd();
            }

        } else {
            // A later page with no rows keeps what is shown and only marks the end of the list.
            if (resumeAllListEntity.getResumeList() != null) {
                if (resumeAllListEntity.getResumeList().size() > 0) {
                    datas.addAll(resumeAllListEntity.getResumeList());
                    resumeAllAdapter.loadMoreComplete();
                } else {
                    resumeAllAdapter.loadMoreEnd();
                }
            } else {
                resumeAllAdapter.loadMoreEnd();
            }

        }
        // A single full notify covers both the replace and the append cases, since datas was
        // changed in place.
        resumeAllAdapter.notifyDataSetChanged();

        // Only a fresh page-1 result with rows scrolls back to the top; appended pages keep the
        // scroll position.
        if (page == 1 && datas.size() > 0) {
            recyclerView.smoothScrollToPosition(0);
        }

        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        // The empty view is created on the first successful result and reused afterwards, so it is
        // not rebuilt for each query.
        if (resumeAllAdapter.getEmptyView() == null) {
            resumeAllAdapter.setEmptyView(setEmptyView(R.mipmap.no_ability_empty, "暂时没有符合条件的人才", ""));
        }

        // Cleared last, after the list, spinner and empty view are updated, so a new query cannot
        // start against a half-updated list.
        isLoading = false;

    }

    @Override
    public void failData(String msg) {
        // The spinner is turned off whether the failed request was a reload or a load-more.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Puts the adapter's load-more into its failed state for the page that did not arrive.
        resumeAllAdapter.loadMoreFail();
        // Steps back the increment made by load-more. For example, if page 3 fails, page becomes
        // 2, and the next load-more asks for 3 again. A failed page 1 stays at 1.
        if (page > 1) {
            page--;
        }
        showToast(msg);

        isLoading = false;
    }


}
