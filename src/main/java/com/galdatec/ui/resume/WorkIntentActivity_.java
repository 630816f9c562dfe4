/*
 * Extends WorkIntentActivity with the wiring its base class depends on. It copies the integer
 * "talent" extra from the launching intent into the inherited field. Once the layout is set, it
 * looks up the form's text views. It routes row clicks, the title-bar click, price edits and
 * returned results to the base class's handler methods. Startup runs in a fixed order: extras,
 * then before(), then super.onCreate, then the layout, whose binding step ends by calling init().
 * The nested builder makes the intent that opens this screen and writes the same "talent" key.
 */
package com.galdatec.ui.resume;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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

public final class WorkIntentActivity_
        extends WorkIntentActivity
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * A per-instance notifier. onCreate makes it the current notifier so the listener registered
     * in init_ attaches here, and each setContentView overload fires it to run onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans held for this activity, one per class key. A second putBean for the same class
     * replaces the first, and getBean returns null for a class never put.
     */
    private Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * Key shared by the builder's talent() and injectExtras_, so both sides read and write the
     * same entry.
     */
    public final static String TALENT_EXTRA = "talent";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier and keeps the old one so it can be restored once
        // super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the talent field is filled and before() has run by the
        // time the base class's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires the notifier, which calls onViewChanged to bind views and then
        // init(). Until this line every view field is still unset.
        setContentView(R.layout.activity_work_intent);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's target type decides it, so an id that names a different
        // widget type fails with ClassCastException where the result is assigned.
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
        // Each overload notifies only after the content is in place. Calling setContentView again
        // therefore re-runs onViewChanged in full and calls init() again.
        super.setContentView(layoutResID);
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
        // These fields are assigned even when the id is absent from the layout, so they can hold
        // null. Only the listener wiring below checks for null.
        addressTv = ((TextView) hasViews.internalFindViewById(R.id.intent_address_tv));
        stateTv = ((TextView) hasViews.internalFindViewById(R.id.intent_type_tv));
        workTypeTv = ((TextView) hasViews.internalFindViewById(R.id.intent_work_tv));
        priceEdit = ((EditText) hasViews.internalFindViewById(R.id.intent_price_tv));
        allPriceTv = ((TextView) hasViews.internalFindViewById(R.id.all_price_tv));
        unitTv = ((TextView) hasViews.internalFindViewById(R.id.intent_unit_tv));
        benifitTv = ((TextView) hasViews.internalFindViewById(R.id.intent_benifit_tv));
        nowStateTv = ((TextView) hasViews.internalFindViewById(R.id.intent_nowstate_tv));
        comeTimeTv = ((TextView) hasViews.internalFindViewById(R.id.intent_cometime_tv));
        // The row and title-bar views are looked up only to attach listeners and are not kept in
        // fields. Each click calls one base-class method.
        View view_titlebar_right_tv = hasViews.internalFindViewById(R.id.titlebar_right_tv);
        View view_intent_type_ll = hasViews.internalFindViewById(R.id.intent_type_ll);
        View view_intent_work_ll = hasViews.internalFindViewById(R.id.intent_work_ll);
        View view_intent_address_ll = hasViews.internalFindViewById(R.id.intent_address_ll);
        View view_intent_unit_ll = hasViews.internalFindViewById(R.id.intent_unit_ll);
        View view_intent_benifit_ll = hasViews.internalFindViewById(R.id.intent_benifit_ll);
        View view_intent_nowstate_ll = hasViews.internalFindViewById(R.id.intent_nowstate_ll);
        View view_intent_cometime_ll = hasViews.internalFindViewById(R.id.intent_cometime_ll);
        if (view_titlebar_right_tv!= null) {
            view_titlebar_right_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WorkIntentActivity_.this.saveEdit();
                }
            });
        }
        if (view_intent_type_ll!= null) {
            view_intent_type_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WorkIntentActivity_.this.chooseType();
                }
            });
        }
        if (view_intent_work_ll!= null) {
            view_intent_work_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WorkIntentActivity_.this.toChooseWorkType();
                }
            });
        }
        if (view_intent_address_ll!= null) {
            view_intent_address_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WorkIntentActivity_.this.toChooseAddress();
                }
            });
        }
        if (view_intent_unit_ll!= null) {
            view_intent_unit_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WorkIntentActivity_.this.chooseUnit();
                }
            });
        }
        if (view_intent_benifit_ll!= null) {
            view_intent_benifit_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WorkIntentActivity_.this.toChooseBenifit();
                }
            });
        }
        if (view_intent_nowstate_ll!= null) {
            view_intent_nowstate_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WorkIntentActivity_.this.toChooseNowState();
                }
            });
        }
        if (view_intent_cometime_ll!= null) {
            view_intent_cometime_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WorkIntentActivity_.this.toChooseComeTime();
                }
            });
        }
        // Same id as priceEdit, looked up again as a TextView so the watcher can be attached.
        TextView view_intent_price_tv = (TextView) hasViews.internalFindViewById(R.id.intent_price_tv);
        if (view_intent_price_tv!= null) {
            view_intent_price_tv.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // getPrice runs after every change to the price text, including each typed or
                    // deleted character.
                    WorkIntentActivity_.this.getPrice();
                }
            });
        }
        // Called last so init() sees every view field already bound and every listener attached.
        init();
    }

    private void injectExtras_() {
        // Extras of the current intent. A launch with no extras leaves talent at whatever value
        // the field already holds.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(TALENT_EXTRA)) {
                // Overwritten only when the key is present, so a missing key does not reset talent
                // to 0.
                talent = ((int) extras_.getInt(TALENT_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reads the extras again so a replaced intent also updates talent.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first. The switch then passes the result code and data
        // to the matching handler.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request codes 29, 30 and 31 go to getAddress, getWorkType and getBenifit. Any other
            // code is ignored here.
            case 29:
                getAddress(resultCode, data);
                break;
            case 30:
                getWorkType(resultCode, data);
                break;
            case 31:
                getBenifit(resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the launch intent for this activity. It starts it from a context, a framework
     * fragment or a support fragment, whichever one it was created with.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, WorkIntentActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the builder's context. The fragment itself is kept
            // so startForResult can launch from it and the result returns to it.
            super(fragment.getActivity(), WorkIntentActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), WorkIntentActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment first, then the framework fragment, then an Activity
            // context. A plain context cannot receive results, so the last branch starts the
            // activity normally and the request code goes unused.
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

        public IntentBuilder_ talent(int talent) {
            // Stored under TALENT_EXTRA as an int, matching the getInt read in injectExtras_.
            return super.extra(TALENT_EXTRA, talent);
        }

    }

}
