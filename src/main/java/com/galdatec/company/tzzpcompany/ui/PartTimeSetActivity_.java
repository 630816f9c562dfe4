/*
 * Subclass that wires the annotated members of PartTimeSetActivity and offers a builder for
 * launching it. onCreate swaps in its own view notifier, injects the "times" extra, calls
 * before(), then sets the layout. Each setContentView override fires onViewChanged, which looks up
 * the grid, hooks the save view to saveTime and calls init(). IntentBuilder_ puts the flag list
 * into the intent and starts the screen from a Context, a framework Fragment or a support
 * Fragment.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galdatec.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PartTimeSetActivity_
  extends PartTimeSetActivity
  implements BeanHolder, HasViews, OnViewChangedListener
{

  public final static String HAS_TIMES_EXTRA = "times";
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Bean instances keyed by class. getBean returns null for a class never put.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // While this notifier is current, the registration done in init_ attaches this activity to
    // onViewChangedNotifier_. The previous notifier is restored after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // This goes through the override at setContentView(int), so view lookup and click wiring
    // happen only once the layout is inflated.
    setContentView(R.layout.activity_part_time_set);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    return ((T)(findViewById(id)));
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras_();
    before();
  }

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

  public static PartTimeSetActivity_.IntentBuilder_ intent(Context context) {
    return new PartTimeSetActivity_.IntentBuilder_(context);
  }

  public static PartTimeSetActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new PartTimeSetActivity_.IntentBuilder_(fragment);
  }

  public static PartTimeSetActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new PartTimeSetActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  @SuppressWarnings("unchecked")
  public<T> T getBean(Class<T> beanClass) {
    return ((T)(beans_.get(beanClass)));
  }

  @Override
  public<T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // If the layout lacks this id, the field is set to null.
    timeRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.part_time_recyclerview));
    {
      View view = hasViews.internalFindViewById(R.id.save_tv);
      // The listener is attached only when save_tv exists in the current layout.
      if (view!= null) {
        view.setOnClickListener(new View.OnClickListener() {


          @Override
          public void onClick(View view) {
            PartTimeSetActivity_.this.saveTime();
          }

        }
        );
      }
    }
    // init() runs only after the views have been looked up.
    init();
  }

  private void injectExtras_() {
    Bundle extras_ = ((Activity) this).getIntent().getExtras();
    // A missing extras bundle or missing "times" key leaves hasTimes at its current value.
    if (extras_!= null) {
      if (extras_.containsKey(HAS_TIMES_EXTRA)) {
        hasTimes = ((ArrayList<Integer> ) extras_.getIntegerArrayList(HAS_TIMES_EXTRA));
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Re-reads the extra so hasTimes follows the newly set intent.
    injectExtras_();
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<PartTimeSetActivity_.IntentBuilder_> {

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, PartTimeSetActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), PartTimeSetActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), PartTimeSetActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Starts from the support Fragment first, then the framework Fragment, then an Activity
      // context. The support Fragment call does not pass lastOptions. A non-Activity context uses
      // plain startActivity with no request code, so no result comes back.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_!= null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

    /**
     * Stores the flags under "times", the key injectExtras_ reads back into hasTimes.
     */
    public PartTimeSetActivity_.IntentBuilder_ hasTimes(ArrayList<Integer> hasTimes) {
      return super.extra(HAS_TIMES_EXTRA, hasTimes);
    }

  }

}
