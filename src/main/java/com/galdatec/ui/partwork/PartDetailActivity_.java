/*
 * Shows one part-time job's details as a subclass of PartDetailActivity that reads the job id from
 * the launching Intent, binds its views and click handlers, and supplies an Intent builder for
 * starting it. In onCreate, init_ registers this activity as a view-change listener and injects
 * the "workId" extra before the superclass onCreate runs. setContentView with the detail layout
 * then fires onViewChanged, which looks up every view field, attaches the click handlers and
 * finally calls init(). The builder writes the same "workId" key that injectExtras_ reads, so
 * launch code and this activity agree on the extra's name and int type.
 */
package com.galdatec.ui.partwork;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PartDetailActivity_
  extends PartDetailActivity
  implements BeanHolder, HasViews, OnViewChangedListener {
  
  /**
   * Key shared by the builder's workId setter and injectExtras_; the value is stored as an int and
   * read back with getInt, so a caller putting another type under this key would leave workId at
   * Bundle's default of 0.
   */
  public static final String WORK_ID_EXTRA = "workId";
  /**
   * Private notifier that setContentView fires; only listeners registered while it was the current
   * static notifier receive its onViewChanged calls.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * One bean per class: putBean with an already used class replaces the earlier bean, and getBean
   * returns null for a class never stored.
   */
  private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // init_ must run between the two replaceNotifier calls, because registerOnViewChangedListener
    // attaches to whichever notifier is current; registering later would attach to the previous
    // notifier and onViewChanged would never fire here.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Restoring the previous notifier first does not stop binding, since this setContentView
    // override notifies the instance field directly and so triggers onViewChanged.
    setContentView(R.layout.activity_part_detail);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast: a wrong T is not caught here but throws ClassCastException where the caller
    // assigns the result, as in the casts of onViewChanged.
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
    // Each of the three setContentView overloads notifies after the layout is set, so views are
    // rebound whenever the content changes, not only at creation.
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

  public static PartDetailActivity_.IntentBuilder_ intent(Context context) {
    return new PartDetailActivity_.IntentBuilder_(context);
  }

  public static PartDetailActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new PartDetailActivity_.IntentBuilder_(fragment);
  }

  public static PartDetailActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new PartDetailActivity_.IntentBuilder_(supportFragment);
  }

  public <T> T getBean(Class<T> clazz) {
    return ((T) beans_.get(clazz));
  }

  public <T> void putBean(Class<T> clazz, T bean) {
    beans_.put(clazz, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // A layout lacking one of these ids leaves that field null, with no check; only the click
    // targets below are guarded.
    this.companyImage = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.work_company_image));
    this.mapView = ((MapView) hasViews.internalFindViewById(R.id.part_detail_mapview));
    this.scrollView = ((NestedScrollView) hasViews.internalFindViewById(R.id.detail_scrollview));
    this.workNameTv = ((TextView) hasViews.internalFindViewById(R.id.work_name_tv));
    this.workPriceTv = ((TextView) hasViews.internalFindViewById(R.id.work_price_tv));
    this.workUnitTv = ((TextView) hasViews.internalFindViewById(R.id.work_unit_tv));
    this.workFinalTv = ((TextView) hasViews.internalFindViewById(R.id.work_final_tv));
    this.workAddressTv = ((TextView) hasViews.internalFindViewById(R.id.work_address_tv));
    this.workPersonTv = ((TextView) hasViews.internalFindViewById(R.id.work_person_tv));
    this.workNeedTv = ((TextView) hasViews.internalFindViewById(R.id.work_need_tv));
    this.workEndtimeTv = ((TextView) hasViews.internalFindViewById(R.id.work_endtime_tv));
    this.workEndTv = ((TextView) hasViews.internalFindViewById(R.id.work_end_tv));
    this.workUpdateTimeTv = ((TextView) hasViews.internalFindViewById(R.id.work_update_time_tv));
    this.workLookPersonTv = ((TextView) hasViews.internalFindViewById(R.id.work_look_person_tv));
    this.workApplyPersonTv = ((TextView) hasViews.internalFindViewById(R.id.work_apply_person_tv));
    this.workTimeTv = ((TextView) hasViews.internalFindViewById(R.id.work_time_tv));
    this.workGenderTv = ((TextView) hasViews.internalFindViewById(R.id.work_gender_tv));
    this.workAgeTv = ((TextView) hasViews.internalFindViewById(R.id.work_age_tv));
    this.workTypeTv = ((TextView) hasViews.internalFindViewById(R.id.work_type_tv));
    this.workDescTv = ((TextView) hasViews.internalFindViewById(R.id.work_desc_tv));
    this.workDetailAddressTv = ((TextView) hasViews.internalFindViewById(R.id.work_detail_address_tv));
    this.companyNameTv = ((TextView) hasViews.internalFindViewById(R.id.company_name_tv));
    this.companyTypeTv = ((TextView) hasViews.internalFindViewById(R.id.company_type_tv));
    this.companyTradeTv = ((TextView) hasViews.internalFindViewById(R.id.company_trade_tv));
    this.companyPersonTv = ((TextView) hasViews.internalFindViewById(R.id.company_person_tv));
    this.bottomLl = ((LinearLayout) hasViews.internalFindViewById(R.id.bottom_ll));
    this.followImage = ((ImageView) hasViews.internalFindViewById(R.id.follow_image));
    this.followTv = ((TextView) hasViews.internalFindViewById(R.id.follow_tv));
    this.sendBtn = ((TextView) hasViews.internalFindViewById(R.id.send_btn));
    // These five views are kept only as locals because they are needed just to attach listeners;
    // sendBtn is both a field and a click target.
    View partCompanyLl = hasViews.internalFindViewById(R.id.part_company_ll);
    View followLl = hasViews.internalFindViewById(R.id.follow_ll);
    View callLl = hasViews.internalFindViewById(R.id.call_ll);
    View workAddressRl = hasViews.internalFindViewById(R.id.work_address_rl);
    View chatBtn = hasViews.internalFindViewById(R.id.chat_btn);
    // Each listener is attached only if its view exists in the current layout, so a layout without
    // that id simply has no handler instead of failing.
    if (partCompanyLl != null) {
      partCompanyLl.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          PartDetailActivity_.this.toCompany();
        }

      }
      );
    }
    if (followLl != null) {
      followLl.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          PartDetailActivity_.this.followPartWork();
        }

      }
      );
    }
    if (callLl != null) {
      callLl.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          PartDetailActivity_.this.callCompany();
        }

      }
      );
    }
    if (workAddressRl != null) {
      workAddressRl.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          PartDetailActivity_.this.toMap();
        }

      }
      );
    }
    if (chatBtn != null) {
      chatBtn.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          PartDetailActivity_.this.toChat();
        }

      }
      );
    }
    if (sendBtn != null) {
      sendBtn.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          PartDetailActivity_.this.sendResume();
        }

      }
      );
    }
    // init() is called last, after every field is assigned and every listener is set, so the
    // superclass can rely on all bound views there.
    this.init();
  }

  private void injectExtras_() {
    // With no extras or no "workId" key, workId keeps whatever value it already had.
    Bundle extras_ = this.getIntent().getExtras();
    if (extras_ != null) {
      if (extras_.containsKey(WORK_ID_EXTRA)) {
        this.workId = extras_.getInt(WORK_ID_EXTRA);
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    // Re-reading extras here lets a new Intent delivered to this activity update workId, as long
    // as the new Intent carries the key.
    super.setIntent(newIntent);
    injectExtras_();
  }

  /**
   * Builds the Intent for this activity and remembers whether it came from a platform fragment, a
   * support fragment or a plain Context, so results go back to the right caller.
   */
  public static class IntentBuilder_
      extends ActivityIntentBuilder<PartDetailActivity_.IntentBuilder_> {

    private Fragment fragment;
    private android.support.v4.app.Fragment fragmentSupport;

    public IntentBuilder_(Context context) {
      super(context, PartDetailActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // fragment.getActivity() returns null when the fragment is not attached, so the builder
      // should be made from an attached fragment.
      super(fragment.getActivity(), PartDetailActivity_.class);
      this.fragment = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), PartDetailActivity_.class);
      fragmentSupport = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Order of precedence: support fragment, then platform fragment, then an Activity context;
      // only the last two pass lastOptions through.
      if (fragmentSupport!= null) {
        fragmentSupport.startActivityForResult(intent, requestCode);
      } else {
        if (fragment!= null) {
          fragment.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            // A non-Activity context cannot receive a result, so requestCode is dropped and the
            // activity is simply started.
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

    public PartDetailActivity_.IntentBuilder_ workId(int workId) {
      // Uses the literal "workId", equal to WORK_ID_EXTRA, so the int written here is what
      // injectExtras_ reads with getInt.
      return super.extra("workId", workId);
    }

  }

}
