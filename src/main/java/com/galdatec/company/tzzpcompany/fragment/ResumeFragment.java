/*
 * ResumeFragment hosts two child lists, full-time and part-time, in two stacked containers, and
 * switches which container is visible. initData puts a ResumeAllFragment_ and a
 * ResumePartFragment_ into those containers and starts with the full-time one shown. Each tap on
 * to_which_ll flips typeFlag, the label, the icon and the visible container, then posts a number
 * under tag "all" on the default EventBus. The view fields are bound by ResumeFragment_ before
 * use.
 */
package com.galdatec.company.tzzpcompany.fragment;

import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdatec.R;
import com.galdatec.base.BaseFragment;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.simple.eventbus.EventBus;

//简历管理页面-切换全职或兼职
@EFragment(R.layout.fragment_company_resume)
public class ResumeFragment extends BaseFragment {

    @ViewById(R.id.to_which_tv)
    TextView whichTv;
    @ViewById(R.id.to_which_image)
    ImageView whichImage;
    @ViewById(R.id.resume_container)
    FrameLayout allFrameLayout;
    @ViewById(R.id.part_resume_container)
    FrameLayout partFrameLayout;
    /**
     * Both children stay attached once added; switching changes only container visibility, so each
     * child keeps its state across toggles.
     */
    private Fragment allFragment;
    private Fragment partFragment;

    /*
     * 当前显示标识,1为全职,2为兼职
     * */
    private int typeFlag = 1;

    @Override
    public void initView() {
    }

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        /*初始化Fragment对象*/
        // Children already held by the child manager are reused, so they are not stacked again.
        partFragment = getChildFragmentManager().findFragmentById(R.id.part_resume_container);
        allFragment = getChildFragmentManager().findFragmentById(R.id.resume_container);
        /*全职 frameLayout添加值得fragment对象*/
        if (allFragment == null) {
            allFragment = ResumeAllFragment_.builder().build();
            // Both children are added and shown, so which one the user sees depends only on the
            // FrameLayout visibility set below; commit() is asynchronous, so the child cannot yet
            // be found by id when this returns.
            getChildFragmentManager().beginTransaction().add(R.id.resume_container, allFragment).show(allFragment).commit();
        }
        /*兼职 frameLayout添加值得fragment对象*/
        if (partFragment == null) {
            partFragment = ResumePartFragment_.builder().build();
            getChildFragmentManager().beginTransaction().add(R.id.part_resume_container, partFragment).show(partFragment).commit();
        }

        // The full-time container starts visible, and typeFlag is set to 1 to match.
        typeFlag = 1;
        allFrameLayout.setVisibility(View.VISIBLE);
        partFrameLayout.setVisibility(View.GONE);

    }


    /*
     * 切换到全职或者兼职
     * */
    @Click(R.id.to_which_ll)
    void chooseAllOrPart() {
        // For example, with typeFlag 1 a tap sets it to 2, shows the bold part-time label, hides
        // the full-time container and posts 1; the next tap restores everything and posts 2.
        if (typeFlag == 1) {
            typeFlag = 2;
            whichImage.setImageResource(R.mipmap.to_part_icon);
            whichTv.setText("兼职");
            whichTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            whichTv.setTextColor(getResources().getColor(R.color.main_color));
            allFrameLayout.setVisibility(View.GONE);
            partFrameLayout.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(1, "all");
        } else {
            typeFlag = 1;
            whichImage.setImageResource(R.mipmap.to_all_icon);
            whichTv.setText("全职");
            whichTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            whichTv.setTextColor(getResources().getColor(R.color.all_choose_text));
            allFrameLayout.setVisibility(View.VISIBLE);
            partFrameLayout.setVisibility(View.GONE);
            EventBus.getDefault().post(2, "all");
        }

    }

}
