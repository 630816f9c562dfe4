/*
 * Fills a recruitment ad card from fragment arguments. Each non-empty text argument is copied into
 * its label in both the detail layout and the list layout; phone and detailed address exist only
 * in the detail layout. shareUrl becomes a code image, and flag picks which layout and which
 * background image are shown. The views and argument fields are filled in by CreateAdFragment_,
 * which is what CreateAdFragment_.builder() builds. A long press on the card posts an EventBus
 * event tagged "lon" and leaves the press unconsumed.
 */
package com.galdatec.company.tzzpcompany.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdatec.R;
import com.galdatec.base.BaseFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.simple.eventbus.EventBus;

@EFragment(R.layout.fragment_create_ad)
public class CreateAdFragment extends BaseFragment {
    @ViewById(R.id.zxing_image)
    ImageView zxingImage;
    @ViewById(R.id.ad_rl)
    RelativeLayout adRl;
    @ViewById(R.id.ad_bg_image)
    ImageView bgImage;
    /*招聘详情布局*/
    @ViewById(R.id.work_detail_ll)
    LinearLayout workDetailLl;
    /*公司名称*/
    @ViewById(R.id.company_name_tv)
    TextView companyNameTv;
    /*工作名称*/
    @ViewById(R.id.work_name_tv)
    TextView workNameTv;
    /*薪资*/
    @ViewById(R.id.work_price_tv)
    TextView workPriceTv;
    /*招聘地址*/
    @ViewById(R.id.work_address_tv)
    TextView workAddressTv;
    /*工作经验*/
    @ViewById(R.id.work_exper_tv)
    TextView workExperTv;
    /*学历*/
    @ViewById(R.id.work_edu_tv)
    TextView workEduTv;
    /*电话*/
    @ViewById(R.id.work_telphone_tv)
    TextView telPhoneTv;
    /*详细地址*/
    @ViewById(R.id.work_detail_address_tv)
    TextView workDetailAddressTv;

    /*公司和招聘列表*/
    @ViewById(R.id.work_detail_ll2)
    LinearLayout workDetailLl2;
    @ViewById(R.id.company_name_tv2)
    TextView companyNameTv2;
    @ViewById(R.id.work_name_tv2)
    TextView workNameTv2;
    @ViewById(R.id.work_price_tv2)
    TextView workPriceTv2;
    @ViewById(R.id.work_address_tv2)
    TextView workAddressTv2;
    @ViewById(R.id.work_exper_tv2)
    TextView workExperTv2;
    @ViewById(R.id.work_edu_tv2)
    TextView workEduTv2;

    /*布局选择，1.详情*/
    @FragmentArg("flag")
    int flag;
    /*公司名称*/
    @FragmentArg("companyName")
    String companyName;
    /*工作名称*/
    @FragmentArg("workName")
    String workName;
    /*薪资*/
    @FragmentArg("workPrice")
    String workPrice;
    /*招聘地址*/
    @FragmentArg("workAddress")
    String workAddress;
    /*详细地址*/
    @FragmentArg("workDetailAddress")
    String workDetailAddress;
    /*工作经验*/
    @FragmentArg("workExper")
    String workExper;
    /*学历*/
    @FragmentArg("workEdu")
    String workEdu;
    /*电话*/
    @FragmentArg("telphone")
    String telphone;
    /*二维码分享地址*/
    @FragmentArg("shareUrl")
    String shareUrl;

    @Override
    public void before() {
        super.before();

    }

    @Override
    public void initView() {
        // Empty or null arguments are skipped, so the label keeps whatever text the layout gives
        // it.
        if (!TextUtils.isEmpty(workName)) {
            workNameTv.setText(workName);
            workNameTv2.setText(workName);
        }

        if (!TextUtils.isEmpty(telphone)) {
            telPhoneTv.setText(telphone);
        }

        if (!TextUtils.isEmpty(workEdu)) {
            workEduTv.setText(workEdu);
            workEduTv2.setText(workEdu);
        }

        if (!TextUtils.isEmpty(workExper)) {
            workExperTv.setText(workExper);
            workExperTv2.setText(workExper);
        }

        if (!TextUtils.isEmpty(workPrice)) {
            workPriceTv.setText(workPrice);
            workPriceTv2.setText(workPrice);
        }

        if (!TextUtils.isEmpty(workAddress)) {
            workAddressTv.setText(workAddress);
            workAddressTv2.setText(workAddress);
        }

        if (!TextUtils.isEmpty(workDetailAddress)) {
            workDetailAddressTv.setText(workDetailAddress);
        }

        // Encodes shareUrl as a 400 by 400 pixel image. With no URL the image view keeps its
        // layout content.
        if (!TextUtils.isEmpty(shareUrl))
            zxingImage.setImageBitmap(CodeUtils.createImage(shareUrl, 400, 400, null));

        // Company name is the only field with a fallback: when it is empty, both layouts show a
        // fixed default name instead.
        if (!TextUtils.isEmpty(companyName)) {
            companyNameTv.setText(companyName);
            companyNameTv2.setText(companyName);
        } else {
            companyNameTv.setText("样例求职平台");
            companyNameTv2.setText("样例求职平台");
        }
        // Only flag 1 selects the detail layout. Any other value, including 0 when no flag
        // argument was given, shows the list layout and the second background.
        if (flag == 1) {
            workDetailLl.setVisibility(View.VISIBLE);
            workDetailLl2.setVisibility(View.GONE);
            bgImage.setImageResource(R.mipmap.work_ad_bg1);
        } else {
            workDetailLl.setVisibility(View.GONE);
            workDetailLl2.setVisibility(View.VISIBLE);
            bgImage.setImageResource(R.mipmap.work_ad_bg2);
        }
    }

    @Override
    public void initData() {
        adRl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Posts the string "lon" under the tag "lon" to the default bus. Returning false
                // leaves the long click unconsumed, so it is not reported as handled.
                EventBus.getDefault().post("lon", "lon");
                return false;
            }
        });
    }


}
