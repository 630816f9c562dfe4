/*
 * Wraps CreatePartActivity so that its view fields, click handlers and result handling are wired
 * up at runtime, and offers a builder for launching it. onCreate installs this instance's
 * notifier, registers the activity as its listener and calls before(), runs the superclass
 * onCreate, restores the earlier notifier, then sets the layout. That setContentView call fires
 * onViewChanged, which binds the seven view fields, attaches click listeners to the tappable rows
 * and calls init() last. Results that come back to this activity are sent by request code to the
 * matching handler in the superclass.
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

public final class CreatePartActivity_
    extends CreatePartActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; each setContentView override fires it, so onViewChanged
     * runs only after a content view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans are keyed by class for BeanHolder, one per class: a second putBean for the same class
     * replaces the first, and getBean returns null for a class never stored.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier stays current while init_ and super.onCreate run, so listeners
        // registered then attach to it and not to whichever notifier was current before; the
        // earlier one is put back right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, so onViewChanged, and with it init(), runs only after
        // super.onCreate has finished.
        setContentView(R.layout.activity_create_part);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a wrong view type only fails with ClassCastException where the caller
        // uses the result as that type.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on the notifier installed in onCreate, which is why init_ has to run between
        // the two replaceNotifier calls.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload notifies after the superclass has replaced the content, so the view fields
        // and listeners are bound again to the new hierarchy and init() runs again on every call.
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

    /**
     * Launch entry points; the Fragment variants let the fragment itself receive the result.
     */
    public static CreatePartActivity_.IntentBuilder_ intent(Context context) {
        return new CreatePartActivity_.IntentBuilder_(context);
    }

    public static CreatePartActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new CreatePartActivity_.IntentBuilder_(fragment);
    }

    public static CreatePartActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new CreatePartActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the id is not in the current layout, leaving that field null.
        nameEdit = ((EditText) hasViews.internalFindViewById(R.id.base_name_tv));
        genderTv = ((TextView) hasViews.internalFindViewById(R.id.gender_edit));
        birthTv = ((TextView) hasViews.internalFindViewById(R.id.person_birth_tv));
        nowHomeTv = ((TextView) hasViews.internalFindViewById(R.id.person_now_home_tv));
        workTypeTv = ((TextView) hasViews.internalFindViewById(R.id.part_type_tv));
        workAddressTv = ((TextView) hasViews.internalFindViewById(R.id.part_address_tv));
        timeTv = ((TextView) hasViews.internalFindViewById(R.id.part_time_tv));
        View view_create_tv = hasViews.internalFindViewById(R.id.create_tv);
        View view_gender_ll = hasViews.internalFindViewById(R.id.gender_ll);
        View view_person_birth_ll = hasViews.internalFindViewById(R.id.person_birth_ll);
        View view_person_now_home_ll = hasViews.internalFindViewById(R.id.person_now_home_ll);
        View view_part_type_ll = hasViews.internalFindViewById(R.id.part_type_ll);
        View view_part_address_ll = hasViews.internalFindViewById(R.id.part_address_ll);
        View view_part_time_ll = hasViews.internalFindViewById(R.id.part_time_ll);
        // A row that is not in the layout simply gets no listener, so nothing throws here.
        if (view_create_tv!= null) {
            view_create_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CreatePartActivity_.this.toCreate();
                }

            }
            );
        }
        if (view_gender_ll!= null) {
            view_gender_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CreatePartActivity_.this.setGender();
                }

            }
            );
        }
        if (view_person_birth_ll!= null) {
            view_person_birth_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CreatePartActivity_.this.setBirthday();
                }

            }
            );
        }
        if (view_person_now_home_ll!= null) {
            view_person_now_home_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CreatePartActivity_.this.setNowHome();
                }

            }
            );
        }
        if (view_part_type_ll!= null) {
            view_part_type_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CreatePartActivity_.this.toTypeSet();
                }

            }
            );
        }
        if (view_part_address_ll!= null) {
            view_part_address_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CreatePartActivity_.this.setWorkAddress();
                }

            }
            );
        }
        if (view_part_time_ll!= null) {
            view_part_time_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CreatePartActivity_.this.setPartTime();
                }

            }
            );
        }
        // Called last so that init() can rely on every field and listener above being in place.
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 41, 17 and 79 go to getWorkAddress, getPartTime and getWorkType
        // respectively; any other code is handled only by the superclass call above.
        switch (requestCode) {
            case  41:
                getWorkAddress(resultCode, data);
                break;
            case  17:
                getPartTime(resultCode, data);
                break;
            case  79:
                getWorkType(resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the launch intent for this activity; the constructor chosen decides who starts it and
     * therefore who receives onActivityResult.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<CreatePartActivity_ .IntentBuilder_>
    {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, CreatePartActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment must be attached, since its activity supplies the context.
            super(fragment.getActivity(), CreatePartActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), CreatePartActivity_.class);
            this.supportFragment = supportFragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment is preferred, then a platform fragment, then an Activity context;
            // the support-fragment path passes no options bundle.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot get a result back, so the request code is
                        // dropped and the activity is started plainly.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
