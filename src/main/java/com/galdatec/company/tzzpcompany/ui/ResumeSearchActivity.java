/*
 * Search screen that fetches hot keywords and shows them in two flex-wrapped lists, history and
 * hot, both filled from the same response. Pressing search on the keyboard with non-empty text
 * returns that text as the "search" result and closes the screen. Tapping a keyword instead opens
 * PartWorkListActivity_ with that keyword. The keyword request reports back through the
 * HotKeyWorkView callbacks successHotKeyWork and fail.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.galdatec.R;
import com.galdatec.adapter.SearchAdapter;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.system.HotSearchEntity;
import com.galdatec.entity.system.KeywordListBean;
import com.galdatec.service.SystemGet;
import com.galdatec.ui.partwork.PartWorkListActivity_;
import com.galdatec.view.HotKeyWorkView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_resume_search)
public class ResumeSearchActivity extends BaseActivity implements HotKeyWorkView {

    @ViewById(R.id.history_recycler)
    RecyclerView historyRecycler;
    @ViewById(R.id.hot_recycler)
    RecyclerView hotRecycler;
    @ViewById(R.id.main_search_edit)
    EditText searchEdit;
    /**
     * These lists are the data the adapters display. successHotKeyWork refills them in place and
     * never reassigns them, so the adapters keep seeing the same instances.
     */
    private List<KeywordListBean> historys = new ArrayList<>();
    private List<KeywordListBean> hots = new ArrayList<>();
    private SearchAdapter searchAdapter, hotAdapter;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        // initView and initListener both use these adapters, so initData must run before either of
        // them.
        searchAdapter = new SearchAdapter(historys);
        hotAdapter = new SearchAdapter(hots);


    }

    @Override
    public void initView() {
        // The flex layout places keyword items in rows and wraps onto new lines when a row is
        // full.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        //方向
        layoutManager.setFlexDirection(FlexDirection.ROW);
        //按正常方向换行
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        //交叉轴拉伸
        layoutManager.setAlignItems(AlignItems.STRETCH);
        historyRecycler.setLayoutManager(layoutManager);
        // The adapter is attached empty; items appear once successHotKeyWork refills the list and
        // notifies it.
        historyRecycler.setAdapter(searchAdapter);

        FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(this);
        //方向
        layoutManager1.setFlexDirection(FlexDirection.ROW);
        //按正常方向换行
        layoutManager1.setFlexWrap(FlexWrap.WRAP);
        //交叉轴拉伸
        layoutManager1.setAlignItems(AlignItems.STRETCH);
        hotRecycler.setLayoutManager(layoutManager1);
        hotRecycler.setAdapter(hotAdapter);


        // This activity is passed as the HotKeyWorkView, so the response arrives in
        // successHotKeyWork, or in fail with a message.
        new SystemGet().getHotKetWork(this, 1, 10);
    }

    @Override
    public void initListener() {

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // 判断是否是未指定动作或“搜索”键
                if (i == EditorInfo.IME_ACTION_UNSPECIFIED || i == EditorInfo.IME_ACTION_SEARCH) {
                    // The search action is handled for the soft keyboard (no key event) or on key down.
                    if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        // Empty input shows a toast and leaves the screen open, so the caller only
                        // ever receives non-empty text.
                        if (!TextUtils.isEmpty(searchEdit.getText())) {
                            Intent intent = new Intent();
                            intent.putExtra("search", searchEdit.getText().toString());
                            // Only a caller that started this screen for a result reads the
                            // "search" extra set here.
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            showToast("请输入");
                        }
                    }
                }

                // Returning false leaves the editor's default action handling in place even after
                // the search has been handled.
                return false;
            }
        });
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes historys, the list this adapter displays. The keyword is
                // passed under the same "search" key used for the returned result.
                startActivity(PartWorkListActivity_.intent(ResumeSearchActivity.this).extra("search", historys.get(position).getKeyword()).get());
            }
        });
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(PartWorkListActivity_.intent(ResumeSearchActivity.this).extra("search", hots.get(position).getKeyword()).get());
            }
        });
    }

    @Click(R.id.cancel_tv)
    void cancelSearch() {
        finish();
    }

    @Override
    public void successHotKeyWork(HotSearchEntity entity) {
        // Both lists are cleared and refilled with the same keyword list, so history and hot show
        // identical entries.
        hots.clear();
        historys.clear();
        hots.addAll(entity.getKeywordList());
        historys.addAll(entity.getKeywordList());
        searchAdapter.notifyDataSetChanged();
        hotAdapter.notifyDataSetChanged();
    }

    @Override
    public void fail(String msg) {
        showToast(msg);
    }
}
