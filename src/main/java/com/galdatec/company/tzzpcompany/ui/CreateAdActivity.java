/*
 * Each page is a CreateAdFragment built from the same job extras plus a flag, so the two pages
 * differ only in flag. When a fragment posts "lon", the activity finds the fragment whose flag
 * matches the visible page and renders its ad_rl view into a bitmap at its laid-out size. It
 * writes the bitmap as a PNG to the external cache and passes that file path to SharePopupWindow.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.fragment.CreateAdFragment_;
import com.galdatec.popupwindow.SharePopupWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.simple.eventbus.Subscriber;

/**
 * 生成海报: one job's poster in its two styles (1 detail, 2 list), swiped; a long press on a poster shares it as an image.
 */
@EActivity(R.layout.activity_create_ad)
public class CreateAdActivity extends BaseActivity {
    @ViewById(R.id.viewpager)
    ViewPager viewPager;
    @Extra("workName")
    String workName;
    @Extra("companyName")
    String companyName;
    @Extra("telphone")
    String telphone;
    @Extra("workEdu")
    String workEdu;
    @Extra("workExper")
    String workExper;
    @Extra("shareUrl")
    String shareUrl;
    @Extra("workPrice")
    String workPrice;
    @Extra("workAddress")
    String workAddress;
    @Extra("workDetailAddress")
    String workDetailAddress;

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("生成海报");
    }

    @Override
    public void initView() {
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 gets flag 1 and position 1 gets flag 2; currentPoster relies on this
                // mapping to find the visible page.
                return CreateAdFragment_.builder().flag(position + 1).workName(workName).companyName(companyName)
                        .telphone(telphone).workEdu(workEdu).workExper(workExper).shareUrl(shareUrl).workPrice(workPrice)
                        .workAddress(workAddress).workDetailAddress(workDetailAddress).build();
            }

            @Override
            public int getCount() {
                // This count must match the two flags used above.
                return 2;
            }
        });
    }

    /** CreateAdFragment posts "lon" when its poster is long-pressed. */
    @Subscriber(tag = "lon")
    public void sharePoster(String lon) {
        // The String payload is not read; only the page that is currently visible matters.
        sharePoster(this, currentPoster());
    }

    private View currentPoster() {
        // getFragments can include fragments other than the pager pages. The view and argument
        // checks skip any without a created view or without arguments, and a flag equal to the
        // current item + 1 picks the visible page.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getArguments() != null && f.getArguments().getInt("flag") == viewPager.getCurrentItem() + 1) {
                return f.getView().findViewById(R.id.ad_rl);
            }
        }
        // Returns null when no matching page view exists yet; sharePoster then does nothing.
        return null;
    }

    /** Draws the poster into an image file and opens the image share. */
    static void sharePoster(Activity activity, View poster) {
        // A width of 0 means the view has not been laid out, and Bitmap.createBitmap throws for a
        // zero size, so this returns early.
        if (poster == null || poster.getWidth() == 0) {
            return;
        }
        // ARGB_8888 uses 4 bytes per pixel, so a 1080 by 1920 poster takes about 8.3 MB.
        Bitmap bitmap = Bitmap.createBitmap(poster.getWidth(), poster.getHeight(), Bitmap.Config.ARGB_8888);
        poster.draw(new Canvas(bitmap));
        // The file name is the same every time, so each share overwrites the previous poster.
        File file = new File(activity.getExternalCacheDir(), "poster.png");
        // try-with-resources closes the stream even when writing fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(activity, "海报保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the file path argument carries data; the other four arguments are empty strings.
        new SharePopupWindow(activity, "", "", file.getPath(), "").showPopupWindow();
    }
}
