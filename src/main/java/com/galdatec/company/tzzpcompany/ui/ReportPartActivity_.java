/*
 * Binds ReportPartActivity to its launch extras, layout views and listeners, and supplies a
 * builder for starting it with those extras. onCreate installs this instance's notifier, injects
 * the extras and calls before(), runs the parent onCreate, restores the previous notifier and then
 * sets the layout. Setting the layout fires onViewChanged, which looks up every view field,
 * attaches the submit click and description text listeners, and finally calls init(). The
 * builder's typed setters write the same extra keys that injectExtras_ reads, so the two sides
 * must keep them in step.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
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

public final class ReportPartActivity_
  extends ReportPartActivity
  implements BeanHolder, HasViews, OnViewChangedListener
{

  public static final String RESUME_ID_EXTRA = "resumeId";
  public static final String RESUME_NAME_EXTRA = "resumeName";
  public static final String RESUME_TYPE_EXTRA = "resumeType";
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * getBean returns null for a class that was never stored.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The swap makes the registration in init_ land in this instance's notifier, and the restore
    // leaves the shared notifier as it was.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before the parent's onCreate, so the extras are already injected and before() has
    // already run when it executes.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set only after the notifier is restored, and the override below then binds the
    // views through onViewChanged.
    setContentView(R.layout.activity_report_part);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // The cast is unchecked, so a caller expecting the wrong view type fails only when it uses the
    // result.
    return ((T) findViewById(id));
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras_();
    before();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each layout change re-runs onViewChanged, which binds the fields again and adds another set
    // of listeners.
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

  public static ReportPartActivity_.IntentBuilder_ intent(Context context) {
    return new ReportPartActivity_.IntentBuilder_(context);
  }

  public static ReportPartActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new ReportPartActivity_.IntentBuilder_(fragment);
  }

  public static ReportPartActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new ReportPartActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  @SuppressWarnings("unchecked")
  public<T> T getBean(Class<T> beanClass) {
    return ((T) beans_.get(beanClass));
  }

  @Override
  public<T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // A field stays null when the layout has no view with its id.
    lengthTv = ((TextView) hasViews.internalFindViewById(R.id.text_length_tv));
    reportEdit = ((EditText) hasViews.internalFindViewById(R.id.report_edit));
    nameTv = ((TextView) hasViews.internalFindViewById(R.id.resume_name_tv));
    phoneEdit = ((EditText) hasViews.internalFindViewById(R.id.report_phone_edit));
    radioButton1 = ((RadioButton) hasViews.internalFindViewById(R.id.report_radio1));
    radioButton2 = ((RadioButton) hasViews.internalFindViewById(R.id.report_radio2));
    radioButton3 = ((RadioButton) hasViews.internalFindViewById(R.id.report_radio3));
    radioButton4 = ((RadioButton) hasViews.internalFindViewById(R.id.report_radio4));
    radioButton5 = ((RadioButton) hasViews.internalFindViewById(R.id.report_radio5));
    sercetCheckBox = ((CheckBox) hasViews.internalFindViewById(R.id.is_sercet_checkbox));
    {
      View view = hasViews.internalFindViewById(R.id.titlebar_right_tv);
      // The click listener is attached only when the title-bar view exists in this layout.
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(View view) {
            ReportPartActivity_.this.reportWork();
          }

        });
      }
    }
    {
      TextView view = ((TextView) hasViews.internalFindViewById(R.id.report_edit));
      if (view!= null) {
        view.addTextChangedListener(new TextWatcher() {


          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Forwards to textChange; the captured view is the description field found above.
            ReportPartActivity_.this.textChange(s, view, before, start, count);
          }

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }

          @Override
          public void afterTextChanged(Editable s) {
          }

        });
      }
    }
    // init() runs only after every field and listener above is in place.
    init();
  }

  private void injectExtras_() {
    // A missing key leaves its field at the Java default of 0, null or false.
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey(RESUME_ID_EXTRA)) {
        resumeId = extras_.getInt(RESUME_ID_EXTRA);
      }
      if (extras_.containsKey(RESUME_NAME_EXTRA)) {
        resumeName = extras_.getString(RESUME_NAME_EXTRA);
      }
      if (extras_.containsKey(RESUME_TYPE_EXTRA)) {
        resumeType = extras_.getBoolean(RESUME_TYPE_EXTRA);
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Re-reads the extras so that the fields follow the replacing intent.
    injectExtras_();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<ReportPartActivity_.IntentBuilder_>
  {

    private android.support.v4.app.Fragment fragmentSupport_;
    private Fragment fragment_;

    public IntentBuilder_(Context context) {
      super(context, ReportPartActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), ReportPartActivity_.class);
      // Remembering the fragment lets startForResult return the result to that fragment rather
      // than to its activity.
      fragment_ = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), ReportPartActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Checks the support fragment first, then the framework fragment, then an activity context.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_ != null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            // A context that is not an activity can only start the screen, so requestCode is
            // dropped and no result comes back.
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

    /**
     * Typed setters write the same keys that injectExtras_ reads.
     */
    public ReportPartActivity_.IntentBuilder_ resumeId(int resumeId) {
      return super.extra(RESUME_ID_EXTRA, resumeId);
    }

    public ReportPartActivity_.IntentBuilder_ resumeName(String resumeName) {
      return super.extra(RESUME_NAME_EXTRA, resumeName);
    }

    public ReportPartActivity_.IntentBuilder_ resumeType(boolean resumeType) {
      return super.extra(RESUME_TYPE_EXTRA, resumeType);
    }

  }

}
