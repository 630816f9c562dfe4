/*
 * Extends PublishWorkActivity to handle its view binding, extra injection and result routing.
 * onCreate installs this instance's notifier, registers itself on it, reads the workId and type
 * extras and calls before(), then runs the base onCreate, restores the previous notifier and
 * inflates the layout. Each setContentView then triggers onViewChanged, which binds the form
 * fields, wires each row's click to its handler and finally calls init(). onActivityResult hands
 * results for request codes 61 to 65 to the matching get handler, and IntentBuilder_ builds the
 * launching intent with the same extra keys and starts it from a fragment, support fragment or
 * context.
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

public final class PublishWorkActivity_
  extends PublishWorkActivity
  implements BeanHolder, HasViews, OnViewChangedListener
{

  /**
   * Extra keys read by injectExtras_ and written by IntentBuilder_.
   */
  public final static String WORK_ID_EXTRA = "workId";
  /**
   * The type value travels under the key "publish", not "type", so an intent built by hand must
   * use this key.
   */
  public final static String TYPE_EXTRA = "publish";
  /**
   * Per-instance notifier: listeners registered through the static call land on it while it is the
   * current one, and every setContentView overload fires it.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Bean store behind getBean and putBean, keyed by class, so each class holds at most one bean.
   */
  private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier returns the notifier that was current. Registration in init_ targets the one
    // installed here, and the old one is put back after the base onCreate so other instances are
    // not affected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // init_ runs before the base onCreate, so before() already sees the injected workId and type
    // but no view field has been bound yet.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Inflating here fires notifyViewChanged, so view fields are bound and init() runs only after
    // the base onCreate has returned.
    setContentView(R.layout.activity_publish_work);
  }

  @Override
  public<T extends View> T internalFindViewById(int id) {
    // Lookup used by onViewChanged; Android returns null for an id absent from the current layout.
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
    // Every overload notifies after inflating, so replacing the content view rebinds all fields
    // and calls init() again.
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

  public static PublishWorkActivity_.IntentBuilder_ intent(Context context) {
    return new PublishWorkActivity_.IntentBuilder_(context);
  }

  public static PublishWorkActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new PublishWorkActivity_.IntentBuilder_(fragment);
  }

  public static PublishWorkActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new PublishWorkActivity_.IntentBuilder_(supportFragment);
  }

  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public<T > T getBean(Class<T> clazz) {
    // Unchecked cast; returns null when no bean of that class was stored.
    return ((T)(this.beans_.get(clazz)));
  }

  public<T > void putBean(Class<T> clazz, T bean) {
    // A second put for the same class replaces the first bean.
    this.beans_.put(clazz, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // An id missing from the layout leaves its field null instead of failing here.
    workNameEdit = ((EditText) hasViews.internalFindViewById(R.id.work_name_edit));
    personEdit = ((EditText) hasViews.internalFindViewById(R.id.work_person_edit));
    contactEdit = ((EditText) hasViews.internalFindViewById(R.id.work_contact_edit));
    phoneEdit = ((EditText) hasViews.internalFindViewById(R.id.work_phone_edit));
    workTypeTv = ((TextView) hasViews.internalFindViewById(R.id.work_type_tv));
    workDemandTv = ((TextView) hasViews.internalFindViewById(R.id.work_demand_tv));
    addressTv = ((TextView) hasViews.internalFindViewById(R.id.work_address_tv));
    priceTv = ((TextView) hasViews.internalFindViewById(R.id.work_price_tv));
    genderTv = ((TextView) hasViews.internalFindViewById(R.id.work_gender_tv));
    eduTv = ((TextView) hasViews.internalFindViewById(R.id.work_edu_tv));
    experTv = ((TextView) hasViews.internalFindViewById(R.id.work_exper_tv));
    departmentTv = ((TextView) hasViews.internalFindViewById(R.id.work_department_tv));
    benifitTv = ((TextView) hasViews.internalFindViewById(R.id.work_benifit_tv));
    View view_saveBtn = hasViews.internalFindViewById(R.id.save_btn);
    View view_workTypeLl = hasViews.internalFindViewById(R.id.work_type_ll);
    View view_workDemandLl = hasViews.internalFindViewById(R.id.work_demand_ll);
    View view_workAddressLl = hasViews.internalFindViewById(R.id.work_address_ll);
    View view_workPriceLl = hasViews.internalFindViewById(R.id.work_price_ll);
    View view_workGenderLl = hasViews.internalFindViewById(R.id.work_gender_ll);
    View view_workEduLl = hasViews.internalFindViewById(R.id.work_edu_ll);
    View view_workExperLl = hasViews.internalFindViewById(R.id.work_exper_ll);
    View view_workDepartmentLl = hasViews.internalFindViewById(R.id.work_department_ll);
    View view_workBenifitLl = hasViews.internalFindViewById(R.id.work_benifit_ll);
    // Each listener is attached only when its row exists, so a layout without a row simply has no
    // handler for it.
    if (view_saveBtn!= null) {
      view_saveBtn.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          PublishWorkActivity_.this.publishWork();
        }

      }
      );
    }
    if (view_workTypeLl!= null) {
      view_workTypeLl.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          PublishWorkActivity_.this.toChooseWorkType();
        }

      }
      );
    }
    if (view_workDemandLl!= null) {
      view_workDemandLl.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          PublishWorkActivity_.this.toEditWorkDesc();
        }

      }
      );
    }
    if (view_workAddressLl!= null) {
      view_workAddressLl.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          PublishWorkActivity_.this.toEditAddress();
        }

      }
      );
    }
    if (view_workPriceLl!= null) {
      view_workPriceLl.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          PublishWorkActivity_.this.toEditPrice();
        }

      }
      );
    }
    if (view_workGenderLl!= null) {
      view_workGenderLl.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          PublishWorkActivity_.this.setGender();
        }

      }
      );
    }
    if (view_workEduLl!= null) {
      view_workEduLl.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          PublishWorkActivity_.this.setWorkEdu();
        }

      }
      );
    }
    if (view_workExperLl!= null) {
      view_workExperLl.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          PublishWorkActivity_.this.setWorkExper();
        }

      }
      );
    }
    if (view_workDepartmentLl!= null) {
      view_workDepartmentLl.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          PublishWorkActivity_.this.setWorkDepartment();
        }

      }
      );
    }
    if (view_workBenifitLl!= null) {
      view_workBenifitLl.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          PublishWorkActivity_.this.toCompanyBenifit();
        }

      }
      );
    }
    // init() is called last so it can rely on every field and listener above being set.
    init();
  }

  private void injectExtras_() {
    Bundle extras_ = this.getIntent().getExtras();
    if (extras_ != null) {
      // The containsKey guards keep a field's current value when its extra is absent, rather than
      // overwriting it with getInt's default 0.
      if (extras_.containsKey(WORK_ID_EXTRA)) {
        workId = ((int) extras_.getInt(WORK_ID_EXTRA));
      }
      if (extras_.containsKey(TYPE_EXTRA)) {
        type = ((int) extras_.getInt(TYPE_EXTRA));
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Re-reads extras from the new intent; keys missing from it keep the values taken from the
    // previous intent.
    injectExtras_();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Each request code goes to its handler with the raw resultCode and data, so the handlers must
    // check for a cancelled result themselves. Unlisted codes are ignored after the base call.
    switch (requestCode) {
      case 61:
        getWorkType(resultCode, data);
        break;
      case 62:
        getAddress(resultCode, data);
        break;
      case 63:
        getBenifit(resultCode, data);
        break;
      case 64:
        getWorkDemand(resultCode, data);
        break;
      case 65:
        getPrice(resultCode, data);
        break;
      default:
        break;
    }
  }

  /**
   * Fluent launcher: the constructors fix the target class and the origin, workId and type add
   * extras, and startForResult decides how to start.
   */
  public static class IntentBuilder_
      extends ActivityIntentBuilder<PublishWorkActivity_.IntentBuilder_> {

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, PublishWorkActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), PublishWorkActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), PublishWorkActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Origin priority is support fragment, then framework fragment, then an Activity context,
      // then any other context; the support fragment path does not pass lastOptions.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_!= null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            // A non-Activity context cannot receive a result, so here the requestCode is dropped
            // and the activity is started plainly.
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

    public PublishWorkActivity_.IntentBuilder_ workId(int workId) {
      return super.extra(WORK_ID_EXTRA, workId);
    }

    public PublishWorkActivity_.IntentBuilder_ type(int type) {
      // Written under "publish", matching what injectExtras_ reads into type.
      return super.extra(TYPE_EXTRA, type);
    }

  }

}
