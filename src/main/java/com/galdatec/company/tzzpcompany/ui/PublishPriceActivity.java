/*
 * Lets the user enter a salary either as one monthly figure or as a base-plus-commission pair,
 * chosen by two tabs, and hands the result back to the caller. initData pre-fills the text fields
 * and selects a tab from the basePrice and commissionPrice extras. The tab listener shows or hides
 * the commission row, and the two row handlers fill the fields from a two-column picker. saveClick
 * checks the visible fields and returns both values under the keys it was given; in one-figure
 * mode it writes that figure into both keys, so initData can recognise the mode on the next visit.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.renvatia.mylibrary.datetimepicker.Builder;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.widget.PricePickerDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_publish_price)
public class PublishPriceActivity extends BaseActivity {

    @ViewById(R.id.follow_tablayout)
    XTabLayout tabLayout;

    @ViewById(R.id.price_month_ll)
    LinearLayout monthLl;
    @ViewById(R.id.price_and_ll)
    LinearLayout andLl;

    @ViewById(R.id.price_and_edit)
    TextView andEdit;
    @ViewById(R.id.price_month_edit)
    TextView monthEdit;

    /**
     * Either extra may be absent and stay null; initData treats null and empty alike through
     * TextUtils.isEmpty.
     */
    @Extra("basePrice")
    String basePrice;
    @Extra("commissionPrice")
    String commissionPrice;


    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("薪资待遇");
        setRightTitle("保存").setTextColor(getResources().getColor(R.color.main_color));

        tabLayout.addTab(tabLayout.newTab().setText("定额薪资"));
        tabLayout.addTab(tabLayout.newTab().setText("底薪+提成"));

        tabLayout.setTabMode(XTabLayout.MODE_FIXED);

        // Pre-fill rules, traced: ("5k","5k") are equal values, so tab 0 is selected with 5k in
        // monthEdit. ("0","3k") also selects tab 0, showing 3k. ("4k","2k") selects tab 1 with 4k
        // and 2k. An empty basePrice leaves the form blank.
        if (!TextUtils.isEmpty(basePrice)) {
            if (basePrice.equals(commissionPrice)) {
                if (!TextUtils.isEmpty(commissionPrice)) {
                    monthEdit.setText(commissionPrice);
                    tabLayout.getTabAt(0).select();
                    andLl.setVisibility(View.GONE);
                }
            } else {
                if (basePrice.equals("0")) {
                    if (!TextUtils.isEmpty(commissionPrice)) {
                        monthEdit.setText(commissionPrice);
                        tabLayout.getTabAt(0).select();
                        andLl.setVisibility(View.GONE);
                    }
                } else {
                    // A non-zero basePrice with an empty commissionPrice still fills monthEdit,
                    // but it selects no tab and leaves the commission row's visibility unchanged.
                    monthEdit.setText(basePrice);
                    if (!TextUtils.isEmpty(commissionPrice)) {
                        andEdit.setText(commissionPrice);
                        tabLayout.getTabAt(1).select();
                        andLl.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Click(R.id.price_and_ll)
    public void setAndPrice() {
        // Choices run from 1k to 50k (50 entries), and both picker columns share the same list.
        List<String> salaryList = new ArrayList<>();
        for (int i = 1; i <= 50; i++) {
            salaryList.add(i + "k");
        }

        PricePickerDialog pricePickerDialog = new PricePickerDialog(this);
        Builder builder = new Builder();
        builder.setTitle("薪资");
        builder.setRightText("确定");
        pricePickerDialog.updateUI(builder);
        pricePickerDialog.setItems1(salaryList);
        pricePickerDialog.setItems2(salaryList);

        pricePickerDialog.setSelectedResultHandler(new PricePickerDialog.OnSelectedResultHandler() {

            @Override
            public void handleSelectedResult(int selectedIndex1, String selectedItem1, int selectedIndex2, String selectedItem2) {
                // Index 0 in the second column means a single figure. Picking "3k" then "5k"
                // yields "3k-5k", while "3k" with the first second-column entry yields just "3k".
                if (selectedIndex2 == 0) {
                    andEdit.setText(selectedItem1);
                } else {
                    andEdit.setText(selectedItem1 + "-" +selectedItem2);
                }
            }

            @Override
            public void handleSelectedResult(@NonNull Date value) {


            }
        });

        pricePickerDialog.show(0, 0);
    }

    /**
     * Same picker as setAndPrice, but the choice goes into monthEdit.
     */
    @Click(R.id.price_month_ll)
    public void setMonthPrice() {
        List<String> salaryList = new ArrayList<>();
        for (int i = 1; i <= 50; i++) {
            salaryList.add(i + "k");
        }

        PricePickerDialog pricePickerDialog = new PricePickerDialog(this);
        Builder builder = new Builder();
        builder.setTitle("薪资");
        builder.setRightText("确定");
        pricePickerDialog.updateUI(builder);
        pricePickerDialog.setItems1(salaryList);
        pricePickerDialog.setItems2(salaryList);

        pricePickerDialog.setSelectedResultHandler(new PricePickerDialog.OnSelectedResultHandler() {

            @Override
            public void handleSelectedResult(int selectedIndex1, String selectedItem1, int selectedIndex2, String selectedItem2) {
                if (selectedIndex2 == 0) {
                    monthEdit.setText(selectedItem1);
                } else {
                    monthEdit.setText(selectedItem1 + "-" +selectedItem2);
                }
            }

            @Override
            public void handleSelectedResult(@NonNull Date value) {


            }
        });

        pricePickerDialog.show(0, 0);
    }

    public void choosePrice() {
        List<String> salaryList = new ArrayList<>();

        for (int i = 1; i < 50; i++) {
            salaryList.add(i + "k");
        }

        PricePickerDialog pricePickerDialog = new PricePickerDialog(this);
        Builder builder = new Builder();
        builder.setTitle("薪资");
        builder.setRightText("确定");
        pricePickerDialog.updateUI(builder);
        pricePickerDialog.setItems1(salaryList);
        pricePickerDialog.setItems2(salaryList);

        pricePickerDialog.setSelectedResultHandler(new PricePickerDialog.OnSelectedResultHandler() {

            @Override
            public void handleSelectedResult(int selectedIndex1, String selectedItem1, int selectedIndex2, String selectedItem2) {

            }

            @Override
            public void handleSelectedResult(@NonNull Date value) {


            }
        });

        pricePickerDialog.show(0, 0);
    }

    @Override
    public void initView() {
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The decision is made on the tab's label text, so it has to match the first label
                // added in initData exactly; any other tab shows the commission row.
                CharSequence tag = tab.getText();

                if (tag.equals("定额薪资")) {
                    andLl.setVisibility(View.GONE);
                } else {
                    andLl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Click(R.id.titlebar_right_tv)
    void saveClick() {
        // The commission row's visibility stands in for the selected tab and decides which fields
        // are required.
        if (andLl.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(monthEdit.getText())) {
                showToast("还没有填写月薪呢");
                return;
            }

            if (TextUtils.isEmpty(andEdit.getText())) {
                showToast("还没有填写底薪+提成呢");
                return;
            }

            Intent intent = new Intent();
            // In two-field mode, monthEdit goes out as basePrice and andEdit as commissionPrice.
            intent.putExtra("basePrice", monthEdit.getText().toString());
            intent.putExtra("commissionPrice", andEdit.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            if (TextUtils.isEmpty(monthEdit.getText())) {
                showToast("还没有填写月薪呢");
                return;
            }

            Intent intent = new Intent();
            intent.putExtra("basePrice", monthEdit.getText().toString());
            // Both keys carry the same figure, which initData reads back as single-figure mode
            // because basePrice equals commissionPrice.
            intent.putExtra("commissionPrice", monthEdit.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
