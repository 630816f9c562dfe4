/*
 * Extends the email reset fragment with argument injection, view lookup and click wiring, and adds
 * a builder that creates it with a "state" argument. onCreate swaps in this fragment's notifier so
 * init_ can register it, reads the arguments and calls before(). onCreateView keeps the root view,
 * and onViewCreated then notifies, which runs onViewChanged to bind fields and listeners and call
 * init(). onDestroyView clears the root and the view fields, so later callbacks find null.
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

public final class EmaliFindFragment_ extends EmaliFindFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view from onCreateView; it is null before that call and after onDestroyView, and at
     * those times every lookup returns null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public EmaliFindFragment_()
    {
    }

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass)
    {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean)
    {
        beans_.put(beanClass, bean);
    }

    @Override
    public <T extends View> T internalFindViewById(int i)
    {
        if (contentView_ == null)
            return null;
        else
            return contentView_.findViewById(i);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        // The arguments are injected before super.onCreate, so state is already set when the
        // parent's onCreate runs.
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        before();
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        phoneEdit = (EditText)hasviews.internalFindViewById(R.id.phone_edit);
        pwdEdit = (EditText)hasviews.internalFindViewById(R.id.pwd_edit);
        codeEdit = (EditText)hasviews.internalFindViewById(R.id.code_edit);
        showImage = (ImageView)hasviews.internalFindViewById(R.id.pwd_show_image);
        codeTv = (TextView)hasviews.internalFindViewById(R.id.send_code_tv);
        View view = hasviews.internalFindViewById(R.id.login_tv);
        View view1 = hasviews.internalFindViewById(R.id.call_tv);
        if (showImage != null)
            showImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v)
                {
                    toChangePwd();
                }
            });
        if (codeTv != null)
            codeTv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v)
                {
                    sendCode();
                }
            });
        if (view != null)
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v)
                {
                    userLogin();
                }
            });
        if (view1 != null)
            view1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v)
                {
                    callUs();
                }
            });
        init();
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        // Uses the parent's view if it returns one, otherwise inflates the fragment layout without
        // attaching it to the container.
        if (contentView_ == null)
            contentView_ = layoutinflater.inflate(R.layout.fragment_emali_find, viewgroup, false);
        return contentView_;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        contentView_ = null;
        // Nulling the fields lets a countdown that outlives the view detect this through its null
        // checks.
        phoneEdit = null;
        pwdEdit = null;
        codeEdit = null;
        showImage = null;
        codeTv = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Binding happens here, after contentView_ is stored, so internalFindViewById can find the
        // views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void injectFragmentArguments_()
    {
        Bundle arguments = getArguments();
        // A missing bundle or key leaves state at its default 0, which matches neither account
        // type.
        if (arguments != null && arguments.containsKey("state"))
            state = arguments.getInt("state");
    }

    /**
     * The same key the builder writes and injectFragmentArguments_ reads.
     */
    public static final String STATE_ARG = "state";

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, EmaliFindFragment>
    {

        @Override
        public EmaliFindFragment build()
        {
            // Builds this subclass rather than EmaliFindFragment, so arguments are injected and
            // views are bound.
            EmaliFindFragment_ fragment = new EmaliFindFragment_();
            fragment.setArguments(args);
            return fragment;
        }

        public FragmentBuilder_ state(int state)
        {
            args.putInt("state", state);
            return this;
        }
    }

}
