/*
 * Extends WorkTypeChooseActivity with its wiring. It copies the workType, typeId and state extras
 * from the launching intent into inherited fields. Once the layout is set, it looks up the three
 * recycler lists and the three selection slots. Clicks and returned search results are passed on
 * to the base class's handlers. Startup runs extras injection, before(), super.onCreate, then the
 * layout, whose binding ends with init(). The nested builder writes the same three keys when it
 * opens this screen.
 */
package com.galdatec.ui.resume;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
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

public final class WorkTypeChooseActivity_
        extends WorkTypeChooseActivity
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Made the current notifier during onCreate so init_ registers this activity on it. Every
     * setContentView overload fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed bean store. putBean for an existing class replaces the entry, and getBean for an
     * unknown class returns null.
     */
    private Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * Keys read by injectExtras_ and written by the builder's matching methods. workType and
     * typeId are strings; state is an int.
     */
    public final static String WORK_TYPE_EXTRA = "workType";
    public final static String TYPE_ID_EXTRA = "typeId";
    public final static String STATE_EXTRA = "state";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the previous notifier so the current one can be put back as it was once
        // super.onCreate is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged through the notifier. The view fields stay unset before this
        // call.
        setContentView(R.layout.activity_work_type_choose);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The result is cast to whatever type the caller expects, so a mismatched widget type
        // surfaces as ClassCastException at the assignment.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are injected before before() runs, so that method already sees workType, typeId
        // and state.
        injectExtras_();
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change re-runs onViewChanged, which rebinds the fields and calls init()
        // again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Assigned without null checks, so a layout that lacks one of these ids leaves the
        // matching field null.
        chooseLl = ((LinearLayout) hasViews.internalFindViewById(R.id.choose_ll));
        recyclerView1 = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler1));
        recyclerView2 = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler2));
        recyclerView3 = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler3));
        chooseLl1 = ((LinearLayout) hasViews.internalFindViewById(R.id.work_choose_ll1));
        chooseLl2 = ((LinearLayout) hasViews.internalFindViewById(R.id.work_choose_ll2));
        chooseLl3 = ((LinearLayout) hasViews.internalFindViewById(R.id.work_choose_ll3));
        chooseTv1 = ((TextView) hasViews.internalFindViewById(R.id.work_choose_tv1));
        chooseTv2 = ((TextView) hasViews.internalFindViewById(R.id.work_choose_tv2));
        chooseTv3 = ((TextView) hasViews.internalFindViewById(R.id.work_choose_tv3));
        // The title-bar, add and cancel views are used only to attach click handlers and are not
        // stored.
        View view_titlebar_more_image = hasViews.internalFindViewById(R.id.titlebar_more_image);
        View view_add_work_tv = hasViews.internalFindViewById(R.id.add_work_tv);
        View view_titlebar_right_tv = hasViews.internalFindViewById(R.id.titlebar_right_tv);
        View view_cancel_view = hasViews.internalFindViewById(R.id.cancel_view);
        if (view_titlebar_more_image!= null) {
            view_titlebar_more_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WorkTypeChooseActivity_.this.toSearchWorkType();
                }
            });
        }
        if (view_add_work_tv!= null) {
            view_add_work_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WorkTypeChooseActivity_.this.addCustomWork();
                }
            });
        }
        if (view_titlebar_right_tv!= null) {
            view_titlebar_right_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WorkTypeChooseActivity_.this.saveChoose();
                }
            });
        }
        if (view_cancel_view!= null) {
            view_cancel_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WorkTypeChooseActivity_.this.cancelChoose();
                }
            });
        }
        // Each selection slot removes its own entry when tapped: slot 1 calls deleteChoose1, and
        // likewise slots 2 and 3.
        if (chooseLl1!= null) {
            chooseLl1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WorkTypeChooseActivity_.this.deleteChoose1();
                }
            });
        }
        if (chooseLl2!= null) {
            chooseLl2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WorkTypeChooseActivity_.this.deleteChoose2();
                }
            });
        }
        if (chooseLl3!= null) {
            chooseLl3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WorkTypeChooseActivity_.this.deleteChoose3();
                }
            });
        }
        // Runs only after all fields and listeners are in place.
        init();
    }

    private void injectExtras_() {
        // With no extras at all, all three fields keep their current values.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(WORK_TYPE_EXTRA)) {
                // Each key is applied only when present, so a missing key does not clear an
                // earlier value to null or 0.
                workType = ((String) extras_.getString(WORK_TYPE_EXTRA));
            }
            if (extras_.containsKey(TYPE_ID_EXTRA)) {
                typeId = ((String) extras_.getString(TYPE_ID_EXTRA));
            }
            if (extras_.containsKey(STATE_EXTRA)) {
                state = ((int) extras_.getInt(STATE_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replaced intent is read again so all three fields follow it.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 19 is handled here, by getSearchResult. Other codes are left to
            // the base class's handling above.
            case 19:
                getSearchResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * Builder for the intent that opens this choice screen. Its three typed setters write the keys
     * that injectExtras_ reads.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, WorkTypeChooseActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), WorkTypeChooseActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            // The context is the fragment's activity. Keeping the fragment lets startForResult
            // launch from it so the result returns there.
            super(fragment.getActivity(), WorkTypeChooseActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch source order is support fragment, then framework fragment, then Activity
            // context. A context that is not an Activity gets a plain start, and the request code
            // goes unused.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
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

        public IntentBuilder_ workType(String workType) {
            // Written with the String overload and read back with getString on the receiving side.
            return super.extra(WORK_TYPE_EXTRA, workType);
        }

        public IntentBuilder_ typeId(String typeId) {
            return super.extra(TYPE_ID_EXTRA, typeId);
        }

        public IntentBuilder_ state(int state) {
            // Written as an int, matching the getInt read. The receiving side only updates state
            // when this key was set.
            return super.extra(STATE_EXTRA, state);
        }

    }

}
