/*
 * Screen titled "interested in me" that keeps two fragments in one container, one for full-time
 * and one for part-time, and shows only one of them at a time. initData reuses fragments found by
 * tag or adds both with the full-time one visible. toWhichType switches between them by the chosen
 * type name.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.support.v4.app.Fragment;

import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.fragment.LookMeAllFragment_;
import com.galdatec.company.tzzpcompany.fragment.LookMePartFragment_;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_look_me)
public class LookMeActivity extends BaseActivity {
    Fragment partLookMeFragment,allLookMeFragment;
    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("对我感兴趣");
        setWorkType();

        partLookMeFragment = getSupportFragmentManager().findFragmentByTag("part");
        allLookMeFragment = getSupportFragmentManager().findFragmentByTag("all");
        // After recreation the fragment manager already holds both tagged fragments, and adding
        // them again would stack duplicates in the container.
        if (partLookMeFragment != null && allLookMeFragment != null) {
            return;
        }
        partLookMeFragment = LookMePartFragment_.builder().build();
        allLookMeFragment = LookMeAllFragment_.builder().build();
        getSupportFragmentManager().beginTransaction().add(R.id.look_me_container,partLookMeFragment,"part")
                .add(R.id.look_me_container,allLookMeFragment,"all")
                .show(allLookMeFragment)
                .hide(partLookMeFragment)
                .commit();

    }

    @Override
    protected void toWhichType(String typeName) {
        // Any name other than full-time shows the part-time fragment.
        if(typeName.equals("全职")){
            getSupportFragmentManager().beginTransaction().show(allLookMeFragment).hide(partLookMeFragment).commit();
        }else{
            getSupportFragmentManager().beginTransaction().show(partLookMeFragment).hide(allLookMeFragment).commit();
        }
    }
}
