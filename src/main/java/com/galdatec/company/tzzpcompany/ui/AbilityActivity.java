/*
 * Hosts a list screen. After setting the back button, title and work type, it hides the
 * to_which_ll bar and places one AbilityPartFragment_ in alibility_container, reusing any fragment
 * already there.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.fragment.AbilityPartFragment_;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_ability)
public class AbilityActivity extends BaseActivity {
    Fragment partFragment;
    Fragment allFragment;

    @ViewById(R.id.to_which_ll)
    LinearLayout toWhichLl;
    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("人才库");
        setWorkType();
        toWhichLl.setVisibility(View.GONE);
        // When the activity is recreated, the fragment manager restores the fragment it held, so
        // looking it up first keeps a second copy from being stacked in the same container.
        allFragment = getSupportFragmentManager().findFragmentById(R.id.alibility_container);
        if (allFragment == null) {
            allFragment = AbilityPartFragment_.builder().build();
            // Adds a fragment instance only when the container holds none yet.
            getSupportFragmentManager().beginTransaction().add(
                    R.id.alibility_container,allFragment).show(allFragment).commit();
        }
    }
}
