/*
 * Subclass that wires the annotated PhoneFindFragment to its layout and arguments. During onCreate
 * it installs its own notifier, registers itself, copies the "state" argument and calls before().
 * onCreateView inflates fragment_phone_find, and onViewCreated fires the notifier so onViewChanged
 * looks up the views, attaches the click handlers and calls init(). onDestroyView clears the view
 * fields again, and FragmentBuilder_ creates instances with their arguments.
 */
package com.galdatec.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhoneFindFragment_
    extends PhoneFindFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String STATE_ARG = "state";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current while init_ runs, so registerOnViewChangedListener
        // attaches to it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView; onViewChanged then skips
        // listener setup for any view it cannot find.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated, without attaching it to the container, only if the superclass
        // returned no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_phone_find, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the view fields are cleared; the countdown's null
        // checks on codeTv rely on this.
        contentView_ = null;
        codeTv = null;
        phoneEdit = null;
        pwdEdit = null;
        codeEdit = null;
        showImage = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        before();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // If the argument is absent, state keeps its default of 0, which navigation treats
            // like any non-1 value.
            if (args_.containsKey(STATE_ARG)) {
                state = args_.getInt(STATE_ARG);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PhoneFindFragment_.FragmentBuilder_ builder() {
        return new PhoneFindFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> key) {
        // Unchecked cast; an unknown key returns null.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        codeTv = ((TextView) hasViews.internalFindViewById(R.id.send_code_tv));
        phoneEdit = ((EditText) hasViews.internalFindViewById(R.id.phone_edit));
        pwdEdit = ((EditText) hasViews.internalFindViewById(R.id.pwd_edit));
        codeEdit = ((EditText) hasViews.internalFindViewById(R.id.code_edit));
        showImage = ((ImageView) hasViews.internalFindViewById(R.id.pwd_show_image));
        // These two views are not fields; they are looked up only to attach click handlers.
        View view_login_tv = hasViews.internalFindViewById(R.id.login_tv);
        View view_call_tv = hasViews.internalFindViewById(R.id.call_tv);
        if (showImage!= null) {
            showImage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PhoneFindFragment_.this.toChangePwd();
                }

            }
            );
        }
        if (codeTv!= null) {
            codeTv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PhoneFindFragment_.this.sendCode();
                }

            }
            );
        }
        if (view_login_tv!= null) {
            view_login_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PhoneFindFragment_.this.userLogin();
                }

            }
            );
        }
        if (view_call_tv!= null) {
            view_call_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PhoneFindFragment_.this.callUs();
                }

            }
            );
        }
        // init() runs only after every view field and click listener has been set.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PhoneFindFragment_.FragmentBuilder_, PhoneFindFragment>
    {


        @Override
        public PhoneFindFragment build() {
            // The builder's args bundle becomes the fragment's arguments, so
            // builder().state(2).build() produces a fragment whose state is 2 once onCreate runs.
            PhoneFindFragment_ fragment_ = new PhoneFindFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores the value under STATE_ARG, the key that injectFragmentArguments_ reads.
         */
        public PhoneFindFragment_.FragmentBuilder_ state(int state) {
            args.putInt(STATE_ARG, state);
            return this;
        }

    }

}
