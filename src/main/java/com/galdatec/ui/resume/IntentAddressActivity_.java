/*
 * Wires IntentAddressActivity to AndroidAnnotations. onCreate reads the address extra and calls
 * before() ahead of super.onCreate, and then setContentView inflates the layout, which fires
 * onViewChanged to look up the views, attach the save and chip click handlers and call init().
 * Beans are kept in a map keyed by class, and IntentBuilder_ builds the launching intent from a
 * context or either kind of fragment and starts the screen for a result.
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
import android.view.ViewGroup;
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

public final class IntentAddressActivity_
  extends IntentAddressActivity
  implements BeanHolder, HasViews, OnViewChangedListener
{

  /**
   * Key shared by injectExtras_ and IntentBuilder_.address, so both use the same extra.
   */
  public final static String ADDRESS_EXTRA = "address";
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapping in this activity's notifier makes the registration in init_ land on it; the
    // previous notifier is restored once super.onCreate returns.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set after super.onCreate; the override below then runs onViewChanged, so the
    // view fields stay null until this call.
    setContentView(R.layout.activity_intent_address);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return ((T) findViewById(id));
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras_();
    before();
  }

  /**
   * Each setContentView variant notifies listeners, so views are rebound whichever form is used.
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

  public static IntentAddressActivity_.IntentBuilder_ intent(Context context) {
    return new IntentAddressActivity_.IntentBuilder_(context);
  }

  public static IntentAddressActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new IntentAddressActivity_.IntentBuilder_(fragment);
  }

  public static IntentAddressActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new IntentAddressActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  @SuppressWarnings("unchecked")
  public<T extends Object> T getBean(Class<T> beanClass) {
    // Returns null for a class that was never put.
    return ((T) beans_.get(beanClass));
  }

  @Override
  public<T extends Object> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // A view missing from the layout leaves its field null, and click handlers are attached only
    // to views that were found.
    stateRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.state_recycler));
    streetRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.street_recycler));
    chooseLl1 = ((LinearLayout) hasViews.internalFindViewById(R.id.address_choose_ll1));
    chooseLl2 = ((LinearLayout) hasViews.internalFindViewById(R.id.address_choose_ll2));
    chooseLl3 = ((LinearLayout) hasViews.internalFindViewById(R.id.address_choose_ll3));
    chooseTv1 = ((TextView) hasViews.internalFindViewById(R.id.address_choose_tv1));
    chooseTv2 = ((TextView) hasViews.internalFindViewById(R.id.address_choose_tv2));
    chooseTv3 = ((TextView) hasViews.internalFindViewById(R.id.address_choose_tv3));
    View view_titlebar_right = hasViews.internalFindViewById(R.id.titlebar_right_tv);
    if (view_titlebar_right!= null) {
      view_titlebar_right.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          IntentAddressActivity_.this.saveChoose();
        }

      });
    }
    if (chooseLl1 != null) {
      chooseLl1.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          IntentAddressActivity_.this.deleteChoose1();
        }

      });
    }
    if (chooseLl2 != null) {
      chooseLl2.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          IntentAddressActivity_.this.deleteChoose2();
        }

      });
    }
    if (chooseLl3 != null) {
      chooseLl3.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          IntentAddressActivity_.this.deleteChoose3();
        }

      });
    }
    // init() runs only after every view field and click handler is in place.
    init();
  }

  /**
   * address is set only when the key is present, so without the extra it keeps its previous value,
   * null on first start.
   */
  private void injectExtras_() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey(ADDRESS_EXTRA)) {
        address = ((String) extras_.getString(ADDRESS_EXTRA));
      }
    }
  }

  /**
   * A new intent has its extras read again, replacing address when the key is there.
   */
  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    injectExtras_();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<IntentAddressActivity_.IntentBuilder_> {

    private android.support.v4.app.Fragment fragmentSupport_;
    private Fragment fragment_;

    public IntentBuilder_(Context context) {
      super(context, IntentAddressActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), IntentAddressActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), IntentAddressActivity_.class);
      fragmentSupport_ = fragment;
    }

    /**
     * Starts through the support fragment first, then the framework fragment, then an Activity
     * context so the result comes back to the caller; any other context starts the screen without
     * a request code and gets no result.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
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

    /**
     * Puts the text that initData later searches for district names.
     */
    public IntentAddressActivity_.IntentBuilder_ address(String address) {
      return super.extra("address", address);
    }

  }

}
