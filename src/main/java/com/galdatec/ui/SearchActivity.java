/*
 * Search screen that shows saved search history and hot keywords, lets the user pick an address,
 * and opens PartWorkListActivity_ with the chosen search text. initData builds the adapters and a
 * fixed address list, marking the entry that matches the addressId extra. initView lays both lists
 * out as wrapping flex rows, requests hot keywords through SystemGet and loads history from the
 * comma-joined "search" preference. Submitting the edit box, tapping a history item or tapping a
 * hot keyword each launches the list screen and finishes this one. An address choice arrives
 * through the "address" event or the CHOOSE_ADDRESS result, and both write to MyData.
 */
package com.galdatec.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.adapter.SearchAdapter;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.adapter.HistorySearchAdapter;
import com.galdatec.entity.AddressEntity;
import com.galdatec.entity.system.HotSearchEntity;
import com.galdatec.entity.system.KeywordListBean;
import com.galdatec.popupwindow.BaseSurePopupWindow;
import com.galdatec.service.SystemGet;
import com.galdatec.ui.partwork.PartWorkListActivity_;
import com.galdatec.view.HotKeyWorkView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;
import org.simple.eventbus.Subscriber;

@EActivity(R.layout.activity_search)
public class SearchActivity extends BaseActivity implements HotKeyWorkView, BaseSurePopupWindow.BaseSureFinishListener {

    @ViewById(R.id.history_ll)
    LinearLayout historyLl;
    @ViewById(R.id.main_search_edit)
    EditText searchEdit;
    @ViewById(R.id.history_del_image)
    ImageView delImage;
    @ViewById(R.id.history_recycler)
    RecyclerView historyRecycler;
    @ViewById(R.id.hot_recycler)
    RecyclerView hotRecycler;
    @ViewById(R.id.search_address_tv)
    TextView addressTv;

    private String searchKey;
    /**
     * Holds the entries in stored order, which is newest first because new searches are prepended
     * to the preference.
     */
    private List<String> historys = new ArrayList<>();
    private List<KeywordListBean> hots = new ArrayList<>();
    private HistorySearchAdapter searchAdapter;
    private SearchAdapter hotAdapter;
    private BaseSurePopupWindow baseSurePopupWindow;

    /**
     * 0 when the extra is absent, in which case the first address entry is the one marked
     * selected.
     */
    @Extra("addressId")
    int addressId;
    private List<AddressEntity> addresses = new ArrayList<>();
    private double latitude;
    private double longitude;
    private String address = "";


    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        searchAdapter = new HistorySearchAdapter(historys);
        hotAdapter = new SearchAdapter(hots);

        // 地址信息
        if (addressId != 0)
            addresses.add(new AddressEntity(331000, "全台州" , false));
        else
            addresses.add(new AddressEntity(331000, "全台州" , true));
        // The remaining entries start unselected; the loop below marks whichever entry's id equals
        // addressId.
        addresses.add(new AddressEntity(331002, "椒江区", false));
        addresses.add(new AddressEntity(331003, "黄岩区", false));
        addresses.add(new AddressEntity(331004, "路桥区", false));
        addresses.add(new AddressEntity(331021, "玉环市", false));
        addresses.add(new AddressEntity(331022, "三门县", false));
        addresses.add(new AddressEntity(331023, "天台县", false));
        addresses.add(new AddressEntity(331024, "仙居县", false));
        addresses.add(new AddressEntity(331081, "温岭市", false));
        addresses.add(new AddressEntity(331082, "临海市", false));
        addresses.add(new AddressEntity(331099, "集聚区", false));
        // The matching entry is replaced with a selected copy rather than mutated; all ids are
        // nonzero, so addressId 0 matches nothing and only the first entry's default selection
        // remains.
        for (int i = 0; i < addresses.size(); i++){
            if (addresses.get(i).getAddressId() == addressId)
                addresses.set(i, new AddressEntity(addressId, addresses.get(i).getAddressName(), true));
        }
        // When MyData.ADDRESS is null or empty the text view is left as it is.
        if (!TextUtils.isEmpty(MyData.ADDRESS))
            addressTv.setText(MyData.ADDRESS);
    }

    @Subscriber(tag = "address")
    public void getAddress(AddressEntity entity){
        // Unlike the CHOOSE_ADDRESS result path, this handler writes ADDRESS and ADDRESS_ID as
        // well as DISTRICTID, and it leaves the local addressId unchanged.
        MyData.ADDRESS = entity.getAddressName();
        MyData.ADDRESS_ID = entity.getAddressId();
        MyData.DISTRICTID = entity.getAddressId();
        addressTv.setText(MyData.ADDRESS);
    }

    @Override
    public void initView() {
        // Row direction with wrapping lets items flow onto new lines, and STRETCH makes items in a
        // line share its height.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setAlignItems(AlignItems.STRETCH);
        historyRecycler.setLayoutManager(manager);
        historyRecycler.setAdapter(searchAdapter);

        FlexboxLayoutManager manager1 = new FlexboxLayoutManager(this);
        manager1.setFlexDirection(FlexDirection.ROW);
        manager1.setFlexWrap(FlexWrap.WRAP);
        manager1.setAlignItems(AlignItems.STRETCH);
        hotRecycler.setLayoutManager(manager1);
        hotRecycler.setAdapter(hotAdapter);
        // Results come back through successHotKeyWork or fail, because this activity is passed as
        // the HotKeyWorkView callback.
        new SystemGet().getHotKetWork(this, 1, 10);

        // 历史记录
        searchKey = getSharedPreferences("data", MODE_PRIVATE).getString("search", "");
        // The preference holds keys joined by commas, newest first: "b,a" becomes history items b
        // then a. Text that itself contains a comma comes back as several items.
        if (!TextUtils.isEmpty(searchKey)) {
            historyLl.setVisibility(View.VISIBLE);
            String[] keys = searchKey.split(",");
            for (int i = 0; i < keys.length; i++)
                historys.add(keys[i]);
            searchAdapter.notifyDataSetChanged();
        }
        else
            historyLl.setVisibility(View.GONE);

        // Created once here; confirming it calls baseSureFinish, which clears the history.
        baseSurePopupWindow = new BaseSurePopupWindow(this, "确定要清空历史记录吗？", this);
    }

    @Override
    public void initListener() {
        delImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseSurePopupWindow.showPopupWindow();
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Acts on action id 0 or IME_ACTION_SEARCH, either without a KeyEvent or on its
                // key-down only.
                if (actionId == 0 || actionId == EditorInfo.IME_ACTION_SEARCH){
                    // Limiting key events to key-down keeps a hardware press, which sends both a
                    // down and an up event, from starting the list screen twice.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN){
                        if (!TextUtils.isEmpty(searchEdit.getText())){
                            SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
                            // With no stored history the text becomes the whole value; otherwise
                            // it is prepended only if historys lacks it, so a repeated search
                            // neither duplicates nor moves to the front.
                            if (TextUtils.isEmpty(searchKey)){
                                editor.putString("search", searchEdit.getText().toString());
                            }
                            else if (!historys.contains(searchEdit.getText().toString())){
                                editor.putString("search", searchEdit.getText().toString() + "," + searchKey);
                            }
                            editor.apply();// 提交一下数据
                            // The typed text goes to the list screen and this screen closes; the
                            // empty-text branch below sends an empty search instead.
                            startActivity(PartWorkListActivity_.intent(SearchActivity.this).extra("search", searchEdit.getText().toString()).get());
                            finish();
                        }else {
                            startActivity(PartWorkListActivity_.intent(SearchActivity.this).extra("search","").get());
                            finish();
                        }
                    }
                }

                // Returning false lets the editor's default action handling continue.
                return false;
            }
        });

        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes historys directly, which matches the adapter because the
                // adapter was built on that same list.
                startActivity(PartWorkListActivity_.intent(SearchActivity.this).extra("search", historys.get(position)).get());
                finish();
            }
        });

        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(PartWorkListActivity_.intent(SearchActivity.this).extra("search", hots.get(position).getKeyword()).get());
                finish();
            }
        });
    }

    public static final int CHOOSE_ADDRESS = 0xC0;
    @Click(R.id.search_address_ll)
    void toChooseAddress(){
        // The current addressId goes to the chooser, and the reply comes back through
        // getAddress(int, Intent).
        startActivityForResult(AddressChooseActivity_.intent(SearchActivity.this).extra("addressId", addressId).get(), CHOOSE_ADDRESS);
    }

    @OnActivityResult(CHOOSE_ADDRESS)
    void getAddress(int resultCode, Intent data){
        // Only RESULT_OK is handled; a reply without addressId sets 0, and this path updates
        // DISTRICTID but not MyData.ADDRESS or ADDRESS_ID.
        if (resultCode == RESULT_OK){
            address = data.getStringExtra("address");
            addressId = data.getIntExtra("addressId",0);
            MyData.DISTRICTID = addressId;
            addressTv.setText(address);
        }
    }

    @Click(R.id.cancel_tv)
    void cancelSearch(){
        finish();
    }

    @Override
    public void successHotKeyWork(HotSearchEntity hotSearchEntity) {
        // The contents are replaced in place because hotAdapter holds this same list object.
        hots.clear();
        hots.addAll(hotSearchEntity.getKeywordList());
        hotAdapter.notifyDataSetChanged();
    }

    @Override
    public void fail(String error) {
        showToast(error);
    }

    @Override
    public void baseSureFinish() {
        // Clears the in-memory list, refreshes the adapter and stores an empty string, which
        // initView treats as no history and hides history_ll.
        historys.clear();
        searchAdapter.notifyDataSetChanged();
        SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
        editor.putString("search", "");
        editor.apply();
    }
}
