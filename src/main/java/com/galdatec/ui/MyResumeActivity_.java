/*
 * Binds MyResumeActivity to AndroidAnnotations. It inflates activity_my_resume, looks up the
 * resume views, attaches click handlers and sends request code 99 results to updateResume. During
 * onCreate it makes its own OnViewChangedNotifier current, registers itself and runs before(),
 * then restores the previous notifier. Each later setContentView call fires that notifier, and
 * onViewChanged assigns the view fields, sets the listeners and finally runs init(). The nested
 * IntentBuilder_ builds intents for this screen from a Context, a framework Fragment or a support
 * Fragment, and picks which of them starts it for a result.
 */
package com.galdatec.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class MyResumeActivity_
    extends MyResumeActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notifier that is current during onCreate, so the registration in init_ lands here; every
     * setContentView overload fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by their class; a second putBean for the same class replaces the first, and
     * getBean on a class never put returns null.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes onViewChangedNotifier_ current and returns the notifier it
        // displaced, which is restored two steps later.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // super.onCreate runs while the private notifier is still current; restoring the previous
        // one right after sends any later registrations back to it.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout here fires the notifier, so onViewChanged binds the views and calls
        // init() after before() and super.onCreate.
        setContentView(R.layout.activity_my_resume);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets onViewChanged look views up through HasViews; findViewById returns null for an id
        // not in the layout, which the null checks there depend on.
        return this.findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Must happen while onViewChangedNotifier_ is current, or this activity's setContentView
        // would notify no listener and onViewChanged would never run.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // before() runs ahead of super.onCreate and before any view is bound, so every view field
        // is still null at this point.
        before();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notification comes after the content is set, so a second setContentView call rebinds
        // every field, reattaches the listeners and calls init() again.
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
     * Callers chain extras on the returned builder and then start the activity or take the intent.
     */
    public static MyResumeActivity_ .IntentBuilder_ intent(Context context) {
        return new MyResumeActivity_ .IntentBuilder_(context);
    }

    /**
     * The fragment overloads keep the fragment, so startForResult can deliver the result to that
     * fragment rather than to its activity.
     */
    public static MyResumeActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new MyResumeActivity_ .IntentBuilder_(fragment);
    }

    public static MyResumeActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MyResumeActivity_ .IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        // The cast holds because putBean only accepts a value of its key's own type.
        return((T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the id refers to that widget type in the inflated layout; a mismatch
        // throws ClassCastException here.
        partNameEdit = ((EditText) hasViews.internalFindViewById(R.id.part_resume_name_edit));
        partNameLl = ((LinearLayout) hasViews.internalFindViewById(R.id.part_resume_name_ll));
        allNameEdit = ((EditText) hasViews.internalFindViewById(R.id.all_resume_name_edit));
        allNameLl = ((LinearLayout) hasViews.internalFindViewById(R.id.all_resume_name_ll));
        partStateTv = ((TextView) hasViews.internalFindViewById(R.id.part_state_tv));
        partCreateTimeTv = ((TextView) hasViews.internalFindViewById(R.id.part_create_time_tv));
        partUpdateTimeTv = ((TextView) hasViews.internalFindViewById(R.id.part_update_time_tv));
        partTotalTv = ((TextView) hasViews.internalFindViewById(R.id.part_total_tv));
        allStateTv = ((TextView) hasViews.internalFindViewById(R.id.all_state_tv));
        allCreateTimeTv = ((TextView) hasViews.internalFindViewById(R.id.all_create_time_tv));
        allUpdateTimeTv = ((TextView) hasViews.internalFindViewById(R.id.all_update_time_tv));
        allTotalTv = ((TextView) hasViews.internalFindViewById(R.id.all_total_tv));
        partNameTv = ((TextView) hasViews.internalFindViewById(R.id.part_resume_name_tv));
        allNameTv = ((TextView) hasViews.internalFindViewById(R.id.all_resume_name_tv));
        allLl = ((LinearLayout) hasViews.internalFindViewById(R.id.all_ll));
        partLl = ((LinearLayout) hasViews.internalFindViewById(R.id.part_ll));
        allStateImage = ((ImageView) hasViews.internalFindViewById(R.id.all_resume_state_image));
        partStateImage = ((ImageView) hasViews.internalFindViewById(R.id.part_resume_state_image));
        // The action texts only need click listeners, so they are kept in locals rather than
        // fields.
        View view_my_part_edit_tv = hasViews.internalFindViewById(R.id.my_part_edit_tv);
        View view_my_all_edit_tv = hasViews.internalFindViewById(R.id.my_all_edit_tv);
        View view_my_part_look_tv = hasViews.internalFindViewById(R.id.my_part_look_tv);
        View view_my_all_look_tv = hasViews.internalFindViewById(R.id.my_all_look_tv);
        View view_my_part_state_tv = hasViews.internalFindViewById(R.id.my_part_state_tv);
        View view_my_all_state_tv = hasViews.internalFindViewById(R.id.my_all_state_tv);
        View view_my_part_refresh_tv = hasViews.internalFindViewById(R.id.my_part_refresh_tv);
        View view_my_all_refresh_tv = hasViews.internalFindViewById(R.id.my_all_refresh_tv);
        // Each listener is attached behind a null check, so a layout without one of these ids
        // loses only that action.
        if (partLl!= null) {
            partLl.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyResumeActivity_.this.toPart();
                }

            }
            );
        }
        // Both the part block and its edit text call toPart, and both allLl and the all edit text
        // call toAll.
        if (view_my_part_edit_tv!= null) {
            view_my_part_edit_tv.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyResumeActivity_.this.toPart();
                }

            }
            );
        }
        if (view_my_all_edit_tv!= null) {
            view_my_all_edit_tv.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyResumeActivity_.this.toAll();
                }

            }
            );
        }
        if (allLl!= null) {
            allLl.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyResumeActivity_.this.toAll();
                }

            }
            );
        }
        // The look, state and refresh actions come in part/all pairs, and each calls its matching
        // method on the outer activity.
        if (view_my_part_look_tv!= null) {
            view_my_part_look_tv.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyResumeActivity_.this.toLookPart();
                }

            }
            );
        }
        if (view_my_all_look_tv!= null) {
            view_my_all_look_tv.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyResumeActivity_.this.toLookAll();
                }

            }
            );
        }
        if (view_my_part_state_tv!= null) {
            view_my_part_state_tv.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyResumeActivity_.this.changePartState();
                }

            }
            );
        }
        if (view_my_all_state_tv!= null) {
            view_my_all_state_tv.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyResumeActivity_.this.changeAllState();
                }

            }
            );
        }
        if (view_my_part_refresh_tv!= null) {
            view_my_part_refresh_tv.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyResumeActivity_.this.refreshPart();
                }

            }
            );
        }
        if (view_my_all_refresh_tv!= null) {
            view_my_all_refresh_tv.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyResumeActivity_.this.refreshAll();
                }

            }
            );
        }
        // Tapping a name row calls editPart or editAll; the name EditText fields are bound above
        // but get no listener.
        if (partNameLl!= null) {
            partNameLl.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyResumeActivity_.this.editPart();
                }

            }
            );
        }
        if (allNameLl!= null) {
            allNameLl.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyResumeActivity_.this.editAll();
                }

            }
            );
        }
        // init() runs last, so it sees every field assigned and every listener in place.
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass handler runs first for every code. Only request code 99 is passed on to
        // updateResume, with resultCode and data unchanged; for example, a screen started with
        // startForResult(99) that returns RESULT_OK reaches updateResume(RESULT_OK, data). Any
        // other code stops here.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case  99 :
                updateResume(resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * The inherited intent, context and lastOptions fields carry the builder's state into
     * startForResult.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<MyResumeActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        /**
         * At most one of the two fragment fields is set, depending on the constructor used; the
         * Context constructor leaves both null.
         */
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MyResumeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the builder's context, which builds the intent and
            // the returned PostActivityStarter.
            super(fragment.getActivity(), MyResumeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MyResumeActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The starter is chosen in this order: support fragment, then framework fragment, then
            // the context if it is an Activity. A non-Activity context can only call
            // startActivity, so requestCode is not used and no result comes back.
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

    }

}
