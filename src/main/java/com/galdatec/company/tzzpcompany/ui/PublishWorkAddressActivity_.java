/*
 * Extends PublishWorkAddressActivity to inject its extras, bind its views and provide a launching
 * builder. onCreate installs its own notifier, registers itself, reads the province, district,
 * address and districtId extras and calls before(), then runs the base onCreate, restores the
 * prior notifier and inflates the layout. That inflation triggers onViewChanged, which binds the
 * city, street and address views, wires the save, city and street rows to saveClick, chooseCity
 * and chooseStrees, and calls init(). IntentBuilder_ writes the same four extra keys and starts
 * the activity from a support fragment, fragment or context.
 */
package com.galdatec.company.tzzpcompany.ui;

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

public final class PublishWorkAddressActivity_
  extends PublishWorkAddressActivity
  implements BeanHolder, HasViews, OnViewChangedListener
{

  public final static String PROVINCE_EXTRA = "province";
  /**
   * The street field travels under the key "district", the same key saveClick writes, so a
   * returned result's extras can be passed straight back in.
   */
  public final static String STREET_EXTRA = "district";
  public final static String ADDRESS_EXTRA = "address";
  public final static String DISTRICT_ID_EXTRA = "districtId";
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier swap scopes listener registration to this instance, and the previous notifier
    // is restored once the base onCreate returns.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Extras are injected before before() and the base onCreate run, while view fields are still
    // unbound.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // View fields and click handlers are set only by this call's notification, after the base
    // onCreate has finished.
    setContentView(R.layout.activity_publish_work_address);
  }

  @Override
  public<T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras_();
    before();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each overload notifies, so any new content view rebinds the fields and reruns init().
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

  public static PublishWorkAddressActivity_.IntentBuilder_ intent(Context context) {
    return new PublishWorkAddressActivity_.IntentBuilder_(context);
  }

  public static PublishWorkAddressActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new PublishWorkAddressActivity_.IntentBuilder_(fragment);
  }

  public static PublishWorkAddressActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new PublishWorkAddressActivity_.IntentBuilder_(supportFragment);
  }

  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public<T > T getBean(Class<T> clazz) {
    // Returns null when no bean of that class is stored.
    return ((T)(this.beans_.get(clazz)));
  }

  public<T > void putBean(Class<T> clazz, T bean) {
    this.beans_.put(clazz, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // A view id absent from the layout leaves its field null.
    addressEdit = ((EditText) hasViews.internalFindViewById(R.id.work_address_edit));
    cityTv = ((TextView) hasViews.internalFindViewById(R.id.work_city_tv));
    streetTv = ((TextView) hasViews.internalFindViewById(R.id.work_street_tv));
    View view_saveBtn = hasViews.internalFindViewById(R.id.save_btn);
    View view_cityLl = hasViews.internalFindViewById(R.id.work_city_ll);
    View view_streetLl = hasViews.internalFindViewById(R.id.work_street_ll);
    // Listeners are attached only to rows present in the layout.
    if (view_saveBtn!= null) {
      view_saveBtn.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          PublishWorkAddressActivity_.this.saveClick();
        }

      }
      );
    }
    if (view_cityLl!= null) {
      view_cityLl.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          PublishWorkAddressActivity_.this.chooseCity();
        }

      }
      );
    }
    if (view_streetLl!= null) {
      view_streetLl.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          PublishWorkAddressActivity_.this.chooseStrees();
        }

      }
      );
    }
    // init() runs after all bindings so it can use them.
    init();
  }

  private void injectExtras_() {
    Bundle extras_ = this.getIntent().getExtras();
    if (extras_ != null) {
      // Absent keys leave a field at its default: null for the strings and 0 for districtId, which
      // the base treats as no district.
      if (extras_.containsKey(PROVINCE_EXTRA)) {
        province = ((String) extras_.getString(PROVINCE_EXTRA));
      }
      if (extras_.containsKey(STREET_EXTRA)) {
        street = ((String) extras_.getString(STREET_EXTRA));
      }
      if (extras_.containsKey(ADDRESS_EXTRA)) {
        address = ((String) extras_.getString(ADDRESS_EXTRA));
      }
      if (extras_.containsKey(DISTRICT_ID_EXTRA)) {
        districtId = ((int) extras_.getInt(DISTRICT_ID_EXTRA));
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // A new intent's extras overwrite the fields, and keys it lacks keep their earlier values.
    injectExtras_();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<PublishWorkAddressActivity_.IntentBuilder_> {

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, PublishWorkAddressActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), PublishWorkAddressActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), PublishWorkAddressActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Support fragment first, then framework fragment, then an Activity context; only the
      // support fragment path ignores lastOptions.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_!= null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            // A plain context cannot get a result, so the request code is dropped.
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

    public PublishWorkAddressActivity_.IntentBuilder_ province(String province) {
      return super.extra(PROVINCE_EXTRA, province);
    }

    public PublishWorkAddressActivity_.IntentBuilder_ street(String street) {
      return super.extra(STREET_EXTRA, street);
    }

    public PublishWorkAddressActivity_.IntentBuilder_ address(String address) {
      return super.extra(ADDRESS_EXTRA, address);
    }

    /**
     * Passing 0 tells the activity there is no district to resolve.
     */
    public PublishWorkAddressActivity_.IntentBuilder_ districtId(int districtId) {
      return super.extra(DISTRICT_ID_EXTRA, districtId);
    }

  }

}
