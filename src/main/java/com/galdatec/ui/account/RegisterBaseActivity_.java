/*
 * Registration detail screen that inflates activity_register_base, looks up its fields and rows,
 * and sends their clicks and price text changes to methods of RegisterBaseActivity. In onCreate,
 * before() and super.onCreate run while a per-instance notifier is current. setContentView then
 * fires onViewChanged, which binds the fields, attaches the listeners and ends by calling init().
 * Results from the chooser screens return through onActivityResult and go to getAddress or
 * getWorkType. The nested IntentBuilder_ builds the launching Intent and decides which fragment or
 * context starts it.
 */
package com.galdatec.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterBaseActivity_
    extends RegisterBaseActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * setContentView fires this instance notifier. onViewChanged is registered into it during
     * onCreate, so every content change runs the view binding again.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean store behind getBean and putBean, keyed by class. It holds one bean per class, and a
     * second putBean for the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier the current one and returns the previous
        // one. That way the registerOnViewChangedListener call inside init_ lands here and not in
        // another notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // before() has already run by this point, ahead of the superclass setup.
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier straight after super.onCreate keeps later registrations
        // by other components out of this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is inflated last, which triggers the overridden setContentView and so
        // onViewChanged. Fields are therefore bound, and init() runs, only after the creation
        // setup.
        setContentView(com.galdatec.R.layout.activity_register_base);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: the caller's expected view type is not verified here, so a wrong
        // type fails with ClassCastException where the result is assigned.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    /**
     * Each setContentView overload notifies after the content is set, so the views can already be
     * found. Calling any overload again binds the fields again, adds the listeners again and calls
     * init() again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RegisterBaseActivity_ .IntentBuilder_ intent(Context context) {
        return new RegisterBaseActivity_ .IntentBuilder_(context);
    }

    public static RegisterBaseActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new RegisterBaseActivity_ .IntentBuilder_(fragment);
    }

    public static RegisterBaseActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new RegisterBaseActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> beanClass) {
        // Returns null when no bean was stored for the class; the cast is unchecked.
        return ((T)((T) beans_.get(beanClass)));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the current layout gives null. These fields are assigned without a
        // check, while the click targets below are guarded.
        nameEdit = ((EditText) hasViews.internalFindViewById(com.galdatec.R.id.base_name_tv));
        genderTv = ((TextView) hasViews.internalFindViewById(com.galdatec.R.id.gender_edit));
        birthTv = ((TextView) hasViews.internalFindViewById(com.galdatec.R.id.person_birth_tv));
        startTimeTv = ((TextView) hasViews.internalFindViewById(com.galdatec.R.id.person_start_tv));
        eduTv = ((TextView) hasViews.internalFindViewById(com.galdatec.R.id.person_edu_tv));
        nowHomeTv = ((TextView) hasViews.internalFindViewById(com.galdatec.R.id.person_now_home_tv));
        stateTv = ((TextView) hasViews.internalFindViewById(com.galdatec.R.id.intent_type_tv));
        addressTv = ((TextView) hasViews.internalFindViewById(com.galdatec.R.id.intent_address_tv));
        workTypeTv = ((TextView) hasViews.internalFindViewById(com.galdatec.R.id.intent_work_tv));
        priceEdit = ((EditText) hasViews.internalFindViewById(com.galdatec.R.id.intent_price_tv));
        allPriceTv = ((TextView) hasViews.internalFindViewById(com.galdatec.R.id.all_price_tv));
        nowStateTv = ((TextView) hasViews.internalFindViewById(com.galdatec.R.id.intent_nowstate_tv));
        unitTv = ((TextView) hasViews.internalFindViewById(com.galdatec.R.id.intent_unit_tv));
        View view_titlebar_right_tv = hasViews.internalFindViewById(com.galdatec.R.id.titlebar_right_tv);
        View view_save_btn = hasViews.internalFindViewById(com.galdatec.R.id.save_btn);
        View view_gender_ll = hasViews.internalFindViewById(com.galdatec.R.id.gender_ll);
        View view_person_birth_ll = hasViews.internalFindViewById(com.galdatec.R.id.person_birth_ll);
        View view_person_start_ll = hasViews.internalFindViewById(com.galdatec.R.id.person_start_ll);
        View view_person_edu_ll = hasViews.internalFindViewById(com.galdatec.R.id.person_edu_ll);
        View view_person_now_home_ll = hasViews.internalFindViewById(com.galdatec.R.id.person_now_home_ll);
        View view_intent_type_ll = hasViews.internalFindViewById(com.galdatec.R.id.intent_type_ll);
        View view_intent_work_ll = hasViews.internalFindViewById(com.galdatec.R.id.intent_work_ll);
        View view_intent_address_ll = hasViews.internalFindViewById(com.galdatec.R.id.intent_address_ll);
        View view_intent_nowstate_ll = hasViews.internalFindViewById(com.galdatec.R.id.intent_nowstate_ll);
        View view_intent_unit_ll = hasViews.internalFindViewById(com.galdatec.R.id.intent_unit_ll);
        // The title-bar right text and the save button both call saveEdit, so either one saves.
        if (view_titlebar_right_tv!= null) {
            view_titlebar_right_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RegisterBaseActivity_ .this.saveEdit();
                }

            }
            );
        }
        if (view_save_btn!= null) {
            view_save_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RegisterBaseActivity_ .this.saveEdit();
                }

            }
            );
        }
        if (view_gender_ll!= null) {
            view_gender_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RegisterBaseActivity_ .this.setGender();
                }

            }
            );
        }
        if (view_person_birth_ll!= null) {
            view_person_birth_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RegisterBaseActivity_ .this.setBirthday();
                }

            }
            );
        }
        if (view_person_start_ll!= null) {
            view_person_start_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RegisterBaseActivity_ .this.setStartTime();
                }

            }
            );
        }
        if (view_person_edu_ll!= null) {
            view_person_edu_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RegisterBaseActivity_ .this.setFinalType();
                }

            }
            );
        }
        if (view_person_now_home_ll!= null) {
            view_person_now_home_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RegisterBaseActivity_ .this.setNowHome();
                }

            }
            );
        }
        if (view_intent_type_ll!= null) {
            view_intent_type_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RegisterBaseActivity_ .this.chooseType();
                }

            }
            );
        }
        if (view_intent_work_ll!= null) {
            view_intent_work_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RegisterBaseActivity_ .this.toChooseWorkType();
                }

            }
            );
        }
        if (view_intent_address_ll!= null) {
            view_intent_address_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RegisterBaseActivity_ .this.toChooseAddress();
                }

            }
            );
        }
        if (view_intent_nowstate_ll!= null) {
            view_intent_nowstate_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RegisterBaseActivity_ .this.toChooseNowState();
                }

            }
            );
        }
        if (view_intent_unit_ll!= null) {
            view_intent_unit_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RegisterBaseActivity_ .this.chooseUnit();
                }

            }
            );
        }
        // This is the same view as priceEdit, looked up again as a TextView so the watcher can be
        // attached.
        TextView view_intent_price_tv = (TextView) hasViews.internalFindViewById(com.galdatec.R.id.intent_price_tv);
        if (view_intent_price_tv!= null) {
            view_intent_price_tv.addTextChangedListener(new TextWatcher() {


                @Override
                public void afterTextChanged(Editable s) {
                    // getPrice runs after every single change to the price text, including each
                    // typed or deleted character and any setText call.
                    RegisterBaseActivity_ .this.getPrice();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

            }
            );
        }
        // init() comes last, so it can rely on every field and listener above being in place.
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the base class can handle the result too; request codes other than
        // the two below get no further handling here.
        super.onActivityResult(requestCode, resultCode, data);
        // 29: address chooser, 30: work type chooser
        switch (requestCode) {
            case  29:
                // resultCode and data are passed on as received, so the callee also sees cancelled
                // results.
                getAddress(resultCode, data);
                break;
            case  30:
                getWorkType(resultCode, data);
                break;
        }
    }

    /**
     * Fluent builder for an Intent that targets this activity. The constructor used decides which
     * component later starts it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<RegisterBaseActivity_ .IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, RegisterBaseActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's host activity serves as the Intent's context, and the fragment is
            // kept so the result is delivered to it.
            super(fragment.getActivity(), RegisterBaseActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), RegisterBaseActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Starters are tried in order: support fragment, then platform fragment, then an
            // Activity context. For example, a builder made from a support fragment does not pass
            // lastOptions, and the result reaches that fragment.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so the activity is
                        // started plainly and requestCode is not used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
