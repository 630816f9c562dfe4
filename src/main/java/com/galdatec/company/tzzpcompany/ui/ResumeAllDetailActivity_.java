/*
 * Builds a résumé detail screen by subclassing ResumeAllDetailActivity and wiring its fields,
 * extras and click handlers through the AndroidAnnotations runtime. During onCreate it reads the
 * int extras resumeId and flag, runs before(), lets the parent create itself, then sets the
 * layout, whose view-changed notification binds every view field, attaches click handlers and
 * finally calls init(). Two request codes from onActivityResult are routed to parent handlers. The
 * nested IntentBuilder_ is how callers start this screen with those extras, from a Context, a
 * platform Fragment or a support Fragment.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

/**
 * Acts as its own bean holder, view source and view-change listener, so one object serves every
 * role the annotation runtime asks for.
 */
public final class ResumeAllDetailActivity_ extends ResumeAllDetailActivity implements BeanHolder, HasViews, OnViewChangedListener {

  /**
   * Extra keys shared by injectExtras_ and IntentBuilder_; changing one side alone would stop the
   * value reaching the activity.
   */
  public final static String FLAG_EXTRA = "flag";
  public final static String RESUME_ID_EXTRA = "resumeId";
  /**
   * Notifier owned by this instance; every setContentView overload fires it so view binding runs
   * whenever content is replaced.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Beans keyed by their exact Class, so a lookup by a supertype or subtype finds nothing.
   */
  private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

  /**
   * The order matters: extras and before() run before the parent's onCreate, and views are bound
   * only after the layout is set.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // While this notifier is installed, the registration inside init_ attaches this activity to
    // it; the old one is saved to be put back.
    final OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    // The parent's onCreate runs with extras already injected, so it can read resumeId and flag.
    super.onCreate(savedInstanceState);
    // Restores the previous notifier so later registrations elsewhere don't attach to this
    // activity's notifier.
    OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    // Setting the layout triggers onViewChanged through the overridden setContentView, which binds
    // views and then calls init().
    setContentView(R.layout.activity_resume_all_detail);
  }

  @SuppressWarnings("unchecked")
  @Override
  public<T extends View> T internalFindViewById(int id) {
    return ((T) findViewById(id));
  }

  private void init_(Bundle savedInstanceState) {
    // Must run while onViewChangedNotifier_ is the current notifier, otherwise onViewChanged would
    // never be called for this activity.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras_();
    // before() runs after extras are in place but before any view exists, so it must not touch
    // view fields.
    before();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Notifies after the parent has inflated the layout, so lookups in onViewChanged find the new
    // views.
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
   * Entry point for callers, e.g. intent(context).resumeId(12).flag(1).start() opens this screen
   * with resumeId 12 and flag 1.
   */
  public static IntentBuilder_ intent(Context context) {
    return new IntentBuilder_(context);
  }

  /**
   * Keeps the fragment so a result started through startForResult comes back to that fragment.
   */
  public static IntentBuilder_ intent(Fragment fragment) {
    return new IntentBuilder_(fragment);
  }

  public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new IntentBuilder_(supportFragment);
  }

  /**
   * Returns null when no bean was stored for exactly this class.
   */
  @SuppressWarnings("unchecked")
  @Override
  public<T> T getBean(Class<T> clazz) {
    return ((T) beans_.get(clazz));
  }

  /**
   * A second put for the same class replaces the earlier bean.
   */
  @Override
  public<T> void putBean(Class<T> clazz, T bean) {
    beans_.put(clazz, bean);
  }

  /**
   * Called once per content change; each view field is re-read from the current layout, so it is
   * null when that id is absent.
   */
  @Override
  public void onViewChanged(HasViews hasViews) {
    followImage = ((ImageView) hasViews.internalFindViewById(R.id.follow_image));
    titleFollowImage = ((ImageView) hasViews.internalFindViewById(R.id.titlebar_follow_image));
    experRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.work_exper_recycler));
    eduRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.work_edu_recycler));
    languageRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.work_language_recycler));
    projectRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.work_project_recycler));
    projectImage = ((ImageView) hasViews.internalFindViewById(R.id.project_exper_dim_image));
    experImage = ((ImageView) hasViews.internalFindViewById(R.id.work_exper_dim_image));
    eduImage = ((ImageView) hasViews.internalFindViewById(R.id.edu_train_dim_image));
    secretLl = ((LinearLayout) hasViews.internalFindViewById(R.id.secret_ll));
    secretBottomLl = ((LinearLayout) hasViews.internalFindViewById(R.id.secret_bottom_ll));
    bottomLl = ((LinearLayout) hasViews.internalFindViewById(R.id.bottom_ll));
    contactTv = ((TextView) hasViews.internalFindViewById(R.id.resume_contact_tv));
    scrollView = ((NestedScrollView) hasViews.internalFindViewById(R.id.scrollView));
    titleLl = ((LinearLayout) hasViews.internalFindViewById(R.id.titlebar_layout_bgll));
    titlebarRl = ((RelativeLayout) hasViews.internalFindViewById(R.id.titlebar_rl));
    updateTimeTv = ((TextView) hasViews.internalFindViewById(R.id.update_time_tv));
    headImage = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.resume_head_image));
    nameTv = ((TextView) hasViews.internalFindViewById(R.id.part_look_name_tv));
    stateTv = ((TextView) hasViews.internalFindViewById(R.id.resume_state_tv));
    genderTv = ((TextView) hasViews.internalFindViewById(R.id.resume_gender_tv));
    ageTv = ((TextView) hasViews.internalFindViewById(R.id.resume_age_tv));
    nowAddressTv = ((TextView) hasViews.internalFindViewById(R.id.resume_address_tv));
    eduTv = ((TextView) hasViews.internalFindViewById(R.id.resume_edu_tv));
    experTv = ((TextView) hasViews.internalFindViewById(R.id.resume_exper_tv));
    remarkDescTv = ((TextView) hasViews.internalFindViewById(R.id.remark_desc_tv));
    resumeTypeTv = ((TextView) hasViews.internalFindViewById(R.id.resume_type_tv));
    intentWorkTv = ((TextView) hasViews.internalFindViewById(R.id.resume_intent_work_tv));
    intentAddressTv = ((TextView) hasViews.internalFindViewById(R.id.resume_intent_address_tv));
    intentPriceTv = ((TextView) hasViews.internalFindViewById(R.id.resume_intent_price_tv));
    priceTypeTv = ((TextView) hasViews.internalFindViewById(R.id.price_type_tv));
    intentBenifitTv = ((TextView) hasViews.internalFindViewById(R.id.resume_benifit_tv));
    comeWorkTimeTv = ((TextView) hasViews.internalFindViewById(R.id.resume_cometime_tv));
    telTv = ((TextView) hasViews.internalFindViewById(R.id.resume_tel_tv));
    emailTv = ((TextView) hasViews.internalFindViewById(R.id.resume_email_tv));
    evaTv = ((TextView) hasViews.internalFindViewById(R.id.work_evaluate_tv));
    birthAddressTv = ((TextView) hasViews.internalFindViewById(R.id.resume_birth_address_tv));
    marryTv = ((TextView) hasViews.internalFindViewById(R.id.resume_marry_tv));
    faceTv = ((TextView) hasViews.internalFindViewById(R.id.resume_face_tv));
    highTv = ((TextView) hasViews.internalFindViewById(R.id.resume_high_tv));
    weightTv = ((TextView) hasViews.internalFindViewById(R.id.resume_weight_tv));
    otherTv = ((TextView) hasViews.internalFindViewById(R.id.work_add_tv));
    lookExperLl = ((LinearLayout) hasViews.internalFindViewById(R.id.look_exper_ll));
    lookEdurLl = ((LinearLayout) hasViews.internalFindViewById(R.id.look_edu_ll));
    lookEvaLl = ((LinearLayout) hasViews.internalFindViewById(R.id.look_evaluate_ll));
    lookLanguageLl = ((LinearLayout) hasViews.internalFindViewById(R.id.look_language_ll));
    lookProjectLl = ((LinearLayout) hasViews.internalFindViewById(R.id.look_project_ll));
    lookAddLl = ((LinearLayout) hasViews.internalFindViewById(R.id.look_add_ll));
    remarkTimeTv = ((TextView) hasViews.internalFindViewById(R.id.remark_time_tv));
    inviteTv = ((TextView) hasViews.internalFindViewById(R.id.invite_tv));
    // These views are only needed for click handling, so they are kept as locals rather than
    // fields.
    View view_titlebar_back_image1 = hasViews.internalFindViewById(R.id.titlebar_back_image1);
    View view_remark_edit_image = hasViews.internalFindViewById(R.id.remark_edit_image);
    View view_call_ll = hasViews.internalFindViewById(R.id.call_ll);
    View view_chat_tv = hasViews.internalFindViewById(R.id.chat_tv);
    View view_chat_btn = hasViews.internalFindViewById(R.id.chat_btn);
    View view_share_image = hasViews.internalFindViewById(R.id.share_image);
    View view_titlebar_share_image = hasViews.internalFindViewById(R.id.titlebar_share_image);
    View view_report_image = hasViews.internalFindViewById(R.id.report_image);
    View view_titlebar_report_image = hasViews.internalFindViewById(R.id.titlebar_report_image);
    View view_apply_open_image = hasViews.internalFindViewById(R.id.apply_open_image);
    // Every handler is attached only if its view exists, so a layout without a given id simply
    // skips that action.
    if (view_titlebar_back_image1!= null) {
      view_titlebar_back_image1 .setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ResumeAllDetailActivity_ .this.toBack();
        }

      }
      );
    }
    if (inviteTv!= null) {
      inviteTv.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ResumeAllDetailActivity_ .this.toInvite();
        }

      }
      );
    }
    // The follow icon in the page and the one in the title bar both call followResume; share,
    // report, contact and chat are doubled the same way.
    if (followImage!= null) {
      followImage.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ResumeAllDetailActivity_ .this.followResume();
        }

      }
      );
    }
    if (titleFollowImage!= null) {
      titleFollowImage.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ResumeAllDetailActivity_ .this.followResume();
        }

      }
      );
    }
    if (view_remark_edit_image!= null) {
      view_remark_edit_image.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ResumeAllDetailActivity_ .this.remarkEdit();
        }

      }
      );
    }
    if (contactTv!= null) {
      contactTv.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ResumeAllDetailActivity_ .this.toContact();
        }

      }
      );
    }
    if (view_call_ll!= null) {
      view_call_ll.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ResumeAllDetailActivity_ .this.toContact();
        }

      }
      );
    }
    if (view_chat_tv!= null) {
      view_chat_tv.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ResumeAllDetailActivity_ .this.toChat();
        }

      }
      );
    }
    if (view_chat_btn!= null) {
      view_chat_btn.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ResumeAllDetailActivity_ .this.toChat();
        }

      }
      );
    }
    if (view_share_image!= null) {
      view_share_image.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ResumeAllDetailActivity_ .this.shareResume();
        }

      }
      );
    }
    if (view_titlebar_share_image!= null) {
      view_titlebar_share_image.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ResumeAllDetailActivity_ .this.shareResume();
        }

      }
      );
    }
    if (view_report_image!= null) {
      view_report_image.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ResumeAllDetailActivity_ .this.reportResume();
        }

      }
      );
    }
    if (view_titlebar_report_image!= null) {
      view_titlebar_report_image.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ResumeAllDetailActivity_ .this.reportResume();
        }

      }
      );
    }
    if (view_apply_open_image!= null) {
      view_apply_open_image.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ResumeAllDetailActivity_ .this.applyOpenResume();
        }

      }
      );
    }
    // init() is last, so it can rely on all view fields and click handlers being set.
    init();
  }

  /**
   * Reads the current intent's extras; a key that is absent leaves the field at its earlier value,
   * which on first creation is the field's initial value.
   */
  private void injectExtras_() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      // Values are read with getInt, so an extra stored under this key as another type yields 0
      // instead of the passed value.
      if (extras_.containsKey(RESUME_ID_EXTRA)) {
        resumeId = extras_.getInt(RESUME_ID_EXTRA);
      }
      if (extras_.containsKey(FLAG_EXTRA)) {
        flag = extras_.getInt(FLAG_EXTRA);
      }
    }
  }

  /**
   * Re-injecting after setIntent makes resumeId and flag follow the newest intent; views are not
   * refreshed here.
   */
  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    injectExtras_();
  }

  /**
   * Results are dispatched by request code after the parent has seen them: 99 goes to getRefresh
   * and 44 to getInvite.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case  99 :
      getRefresh(resultCode, data);
      break;
      case  44 :
      getInvite(resultCode, data);
      break;
      // Any other request code is ignored here.
      default:
    }
  }

  /**
   * Fluent builder that puts this screen's extras on an intent and starts it from whichever caller
   * it was built with.
   */
  public static class IntentBuilder_
      extends ActivityIntentBuilder<IntentBuilder_> {

    /**
     * At most one of the two fragment fields is set, by the constructor used; both stay null for
     * the Context constructor.
     */
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, ResumeAllDetailActivity_.class);
    }

    /**
     * Uses the fragment's activity as context, so the fragment must be attached when the builder
     * is created.
     */
    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), ResumeAllDetailActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), ResumeAllDetailActivity_.class);
      fragmentSupport_ = fragment;
    }

    /**
     * Picks the launcher in a fixed order: support fragment, then platform fragment, then an
     * Activity context.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_!= null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          // Only an Activity can receive a result, so ActivityCompat is used there and the request
          // code is passed through.
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            // A plain Context cannot get a result back, so the screen is started normally and
            // requestCode is dropped.
            context.startActivity(intent, lastOptions);
          }
        }
      }
      // Returned so callers can chain further steps after the start, using the same context.
      return new PostActivityStarter(context);
    }

    /**
     * Writes the int under the key injectExtras_ reads, so the value becomes the activity's
     * resumeId.
     */
    public IntentBuilder_ resumeId(int resumeId) {
      return super.extra(RESUME_ID_EXTRA, resumeId);
    }

    /**
     * Same as resumeId, for the flag extra; leaving it unset keeps the activity's default flag.
     */
    public IntentBuilder_ flag(int flag) {
      return super.extra(FLAG_EXTRA, flag);
    }

  }

}
