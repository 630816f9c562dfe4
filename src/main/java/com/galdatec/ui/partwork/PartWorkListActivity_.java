/*
 * Extends PartWorkListActivity with AndroidAnnotations wiring. onCreate registers the activity
 * with its own view-change notifier and reads the launch extras into typeFlag and search. It then
 * sets the layout, which triggers onViewChanged to bind the drawer, the filter radio groups, the
 * address list and the click handlers before it hands over to init(). Other screens launch it
 * through the static intent(...) factories, whose builder writes the same extra keys that
 * injectExtras_ reads. Results returned under request code 15 go to getAddress, and beans live in
 * a class-keyed map held by each instance.
 */
package com.galdatec.ui.partwork;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of PartWorkListActivity that reads the "workType" and "search" extras, binds the drawer, filters and clicks and routes
 * the street choice (request code 15).
 */
public final class PartWorkListActivity_ extends PartWorkListActivity implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Extra keys shared by IntentBuilder_, which writes them, and injectExtras_, which reads them.
     * If only one side's string changes, the launched screen keeps its default typeFlag and search
     * values.
     */
    public static final String TYPE_FLAG_EXTRA = "workType";
    public static final String SEARCH_EXTRA = "search";
    /**
     * Notifier owned by this instance. onCreate makes it the current notifier only while init_
     * runs, so the registration made there lands on this object and not on the notifier of some
     * other screen.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed store behind getBean and putBean: it holds one bean per class, and a second
     * putBean for the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the static current notifier and returns the one it displaced. That
        // previous notifier is put back right after super.onCreate, so the swap stays limited to
        // this creation step.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so typeFlag and search already hold the extras, and before()
        // has run, by the time the superclass's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored. This call fires onViewChanged, so every view
        // field stays null until it has run.
        setContentView(R.layout.activity_part_work_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast, with T chosen by the caller's assignment. A wrong view type therefore
        // fails with ClassCastException where the result is assigned, not inside this method.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies only after the superclass has attached the
        // content, so the lookups in onViewChanged can succeed. A second call binds all fields and
        // listeners again and runs init() again.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PartWorkListActivity_.IntentBuilder_ intent(Context context) {
        return new PartWorkListActivity_.IntentBuilder_(context);
    }

    /**
     * The Fragment overloads take their context from fragment.getActivity(), so the fragment must
     * be attached when the builder is created.
     */
    public static PartWorkListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new PartWorkListActivity_.IntentBuilder_(fragment);
    }

    public static PartWorkListActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PartWorkListActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Returns null when no bean of that class has been stored.
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned from the current content view. An id that is missing from the layout
        // leaves its field null without any error.
        backImage = ((ImageView) hasViews.internalFindViewById(R.id.titlebar_back_image));
        whichImage = ((ImageView) hasViews.internalFindViewById(R.id.to_which_image));
        whichTv = ((TextView) hasViews.internalFindViewById(R.id.to_which_tv));
        drawerLayout = ((DrawerLayout) hasViews.internalFindViewById(R.id.main_drawer_layout));
        rightLl = ((LinearLayout) hasViews.internalFindViewById(R.id.main_right_drawer_layout));
        eduRadioGroup = ((RadioGroup) hasViews.internalFindViewById(R.id.edu_radiogroup));
        eduUnlimitRadio = ((RadioButton) hasViews.internalFindViewById(R.id.edu_unlimit_radio));
        experRadioGroup = ((RadioGroup) hasViews.internalFindViewById(R.id.exper_radiogroup));
        experUnlimitRadio = ((RadioButton) hasViews.internalFindViewById(R.id.exper_unlimit_radio));
        typeRadioGroup = ((RadioGroup) hasViews.internalFindViewById(R.id.type_radiogroup));
        typeUnlimitRadio = ((RadioButton) hasViews.internalFindViewById(R.id.type_unlimit_radio));
        addressRecycler = ((RecyclerView) hasViews.internalFindViewById(R.id.address_recycyler));
        // Both to_map_tv and to_map_image lead to toMapView. Each listener, like the others below,
        // is attached only when its view exists in the layout.
        View view_to_map_tv = hasViews.internalFindViewById(R.id.to_map_tv);
        if (view_to_map_tv != null) {
            view_to_map_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PartWorkListActivity_.this.toMapView();
                }
            });
        }
        View view_to_map_image = hasViews.internalFindViewById(R.id.to_map_image);
        if (view_to_map_image != null) {
            view_to_map_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PartWorkListActivity_.this.toMapView();
                }
            });
        }
        View view_other_clear_btn = hasViews.internalFindViewById(R.id.other_clear_btn);
        if (view_other_clear_btn != null) {
            view_other_clear_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PartWorkListActivity_.this.otherClearBtn();
                }
            });
        }
        View view_other_sure_btn = hasViews.internalFindViewById(R.id.other_sure_btn);
        if (view_other_sure_btn != null) {
            view_other_sure_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PartWorkListActivity_.this.otherSureBtn();
                }
            });
        }
        View view_to_which_linear = hasViews.internalFindViewById(R.id.to_which_linear);
        if (view_to_which_linear != null) {
            view_to_which_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PartWorkListActivity_.this.chooseAllOrPart();
                }
            });
        }
        // init() runs last so that it sees every bound field and attached listener.
        init();
    }

    private void injectExtras_() {
        // Takes extras from getIntent(). A missing bundle or missing key leaves the field at its
        // current value, so a later intent without "search" keeps the earlier search string.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(TYPE_FLAG_EXTRA)) {
                // Bundle.getInt returns 0 when the key holds a value that is not an int, so a
                // wrongly typed extra becomes typeFlag 0.
                typeFlag = extras_.getInt(TYPE_FLAG_EXTRA);
            }
            if (extras_.containsKey(SEARCH_EXTRA)) {
                search = extras_.getString(SEARCH_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // super.setIntent runs first so that getIntent() already returns newIntent when the extras
        // are read again. Views are not bound again and init() does not run again here.
        super.setIntent(newIntent);
        this.injectExtras_();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass handles the result first. Only request code 15 is then routed to
        // getAddress, with resultCode and data as received; data may be null, for example when the
        // started screen is closed without setting a result.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 15:
                PartWorkListActivity_.this.getAddress(resultCode, data);
                break;
        }
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<PartWorkListActivity_.IntentBuilder_> {

        /**
         * The constructor used decides which of the two fragment fields is set: at most one of
         * them. When both are null, startForResult launches from the context.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PartWorkListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PartWorkListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PartWorkListActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Picks the launcher in this order: support fragment, platform fragment, Activity
            // context, then a plain start. On the last path no result comes back, so requestCode
            // has no effect there.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public PartWorkListActivity_.IntentBuilder_ typeFlag(int typeFlag) {
            // Writes under TYPE_FLAG_EXTRA, so injectExtras_ reads the value into typeFlag. For
            // example, intent(ctx).typeFlag(2).search("x").start() opens the screen with typeFlag
            // 2 and search "x".
            return super.extra(TYPE_FLAG_EXTRA, typeFlag);
        }

        public PartWorkListActivity_.IntentBuilder_ search(String search) {
            return super.extra(SEARCH_EXTRA, search);
        }
    }
}
