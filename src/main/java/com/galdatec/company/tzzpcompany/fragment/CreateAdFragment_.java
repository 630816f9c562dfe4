/*
 * Subclass that wires CreateAdFragment at runtime. onCreate copies the Bundle arguments into the
 * parent's fields and calls before(), and onCreateView inflates fragment_create_ad when the parent
 * returns no view. onViewCreated then triggers onViewChanged, which looks up every view by id and
 * afterwards calls init(). onDestroyView drops all view references, so they stay null until the
 * next view is created. Instances are made through builder(), whose setters write the same Bundle
 * keys that the injection step reads back.
 */
package com.galdatec.company.tzzpcompany.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdatec.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateAdFragment_
  extends CreateAdFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{
  public static final String COMPANY_NAME_ARG = "companyName";
  public static final String FLAG_ARG = "flag";
  public static final String SHARE_URL_ARG = "shareUrl";
  public static final String TELPHONE_ARG = "telphone";
  public static final String WORK_ADDRESS_ARG = "workAddress";
  public static final String WORK_DETAIL_ADDRESS_ARG = "workDetailAddress";
  public static final String WORK_EDU_ARG = "workEdu";
  public static final String WORK_EXPER_ARG = "workExper";
  public static final String WORK_NAME_ARG = "workName";
  public static final String WORK_PRICE_ARG = "workPrice";

  /**
   * Per-instance notifier: it collects this fragment as a listener during onCreate and fires it
   * once the view exists.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Root view, kept from onCreateView until onDestroyView; every view lookup reads from it.
   */
  private View contentView_;
  /**
   * Storage for BeanHolder, keyed by class with one value per class, so a second putBean for the
   * same class replaces the first.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This instance's notifier is installed while init_ runs, so the static register call lands on
    // it. Afterwards the previous notifier is put back, which keeps other setups from mixing in
    // their listeners.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Arguments are injected before before() runs, so the fields already hold the passed values
    // there and in every later step.
    injectFragmentArguments_();
    before();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Before onCreateView or after onDestroyView there is no root, so each lookup yields null.
    if (contentView_ == null) {
      return null;
    }
    return contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    // Inflates the layout only when the base class supplied no view. attachToRoot is false because
    // the fragment manager adds the returned view to the container itself.
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_create_ad, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
    zxingImage = null;
    adRl = null;
    bgImage = null;
    workDetailLl = null;
    companyNameTv = null;
    workNameTv = null;
    workPriceTv = null;
    workAddressTv = null;
    workExperTv = null;
    workEduTv = null;
    telPhoneTv = null;
    workDetailAddressTv = null;
    workDetailLl2 = null;
    companyNameTv2 = null;
    workNameTv2 = null;
    workPriceTv2 = null;
    workAddressTv2 = null;
    workExperTv2 = null;
    workEduTv2 = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fires onViewChanged now that contentView_ is set, so every lookup there finds the inflated
    // views.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static CreateAdFragment_.FragmentBuilder_ builder() {
    return new CreateAdFragment_.FragmentBuilder_();
  }

  @Override
  public <T> T getBean(Class<T> key) {
    // Unchecked cast of the stored value; a class that was never put returns null.
    return (T) beans_.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value) {
    beans_.put(key, value);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    zxingImage = (ImageView) hasViews.internalFindViewById(R.id.zxing_image);
    adRl = (RelativeLayout) hasViews.internalFindViewById(R.id.ad_rl);
    bgImage = (ImageView) hasViews.internalFindViewById(R.id.ad_bg_image);
    workDetailLl = (LinearLayout) hasViews.internalFindViewById(R.id.work_detail_ll);
    companyNameTv = (TextView) hasViews.internalFindViewById(R.id.company_name_tv);
    workNameTv = (TextView) hasViews.internalFindViewById(R.id.work_name_tv);
    workPriceTv = (TextView) hasViews.internalFindViewById(R.id.work_price_tv);
    workAddressTv = (TextView) hasViews.internalFindViewById(R.id.work_address_tv);
    workExperTv = (TextView) hasViews.internalFindViewById(R.id.work_exper_tv);
    workEduTv = (TextView) hasViews.internalFindViewById(R.id.work_edu_tv);
    telPhoneTv = (TextView) hasViews.internalFindViewById(R.id.work_telphone_tv);
    workDetailAddressTv = (TextView) hasViews.internalFindViewById(R.id.work_detail_address_tv);
    workDetailLl2 = (LinearLayout) hasViews.internalFindViewById(R.id.work_detail_ll2);
    companyNameTv2 = (TextView) hasViews.internalFindViewById(R.id.company_name_tv2);
    workNameTv2 = (TextView) hasViews.internalFindViewById(R.id.work_name_tv2);
    workPriceTv2 = (TextView) hasViews.internalFindViewById(R.id.work_price_tv2);
    workAddressTv2 = (TextView) hasViews.internalFindViewById(R.id.work_address_tv2);
    workExperTv2 = (TextView) hasViews.internalFindViewById(R.id.work_exper_tv2);
    workEduTv2 = (TextView) hasViews.internalFindViewById(R.id.work_edu_tv2);
    // init() runs only after all the views above are bound, so code reached from it can use any of
    // them.
    init();
  }

  private void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    // Without arguments every field keeps its default: null strings and flag 0. A key is read only
    // when present, so an argument left out of the builder never overwrites a field.
    if (args_!= null) {
      if (args_.containsKey(WORK_NAME_ARG)) {
        workName = args_.getString(WORK_NAME_ARG);
      }
      if (args_.containsKey(COMPANY_NAME_ARG)) {
        companyName = args_.getString(COMPANY_NAME_ARG);
      }
      if (args_.containsKey(TELPHONE_ARG)) {
        telphone = args_.getString(TELPHONE_ARG);
      }
      if (args_.containsKey(WORK_EDU_ARG)) {
        workEdu = args_.getString(WORK_EDU_ARG);
      }
      if (args_.containsKey(WORK_EXPER_ARG)) {
        workExper = args_.getString(WORK_EXPER_ARG);
      }
      if (args_.containsKey(SHARE_URL_ARG)) {
        shareUrl = args_.getString(SHARE_URL_ARG);
      }
      if (args_.containsKey(WORK_PRICE_ARG)) {
        workPrice = args_.getString(WORK_PRICE_ARG);
      }
      if (args_.containsKey(WORK_ADDRESS_ARG)) {
        workAddress = args_.getString(WORK_ADDRESS_ARG);
      }
      if (args_.containsKey(WORK_DETAIL_ADDRESS_ARG)) {
        workDetailAddress = args_.getString(WORK_DETAIL_ADDRESS_ARG);
      }
      if (args_.containsKey(FLAG_ARG)) {
        // Read with getInt: a fragment built with builder().flag(1) reads back 1 here, which
        // selects the detail layout.
        flag = args_.getInt(FLAG_ARG);
      }
    }
  }

  /**
   * Chained setters fill the inherited args Bundle. For example,
   * builder().flag(1).workName(name).build() yields a CreateAdFragment_ whose arguments hold both
   * keys.
   */
  public static class FragmentBuilder_
      extends FragmentBuilder<CreateAdFragment_.FragmentBuilder_, CreateAdFragment>
  {


    @Override
    public CreateAdFragment build() {
      CreateAdFragment_ fragment_ = new CreateAdFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public CreateAdFragment_.FragmentBuilder_ workName(String workName) {
      args.putString(WORK_NAME_ARG, workName);
      return this;
    }

    public CreateAdFragment_.FragmentBuilder_ companyName(String companyName) {
      args.putString(COMPANY_NAME_ARG, companyName);
      return this;
    }

    public CreateAdFragment_.FragmentBuilder_ telphone(String telphone) {
      args.putString(TELPHONE_ARG, telphone);
      return this;
    }

    public CreateAdFragment_.FragmentBuilder_ workEdu(String workEdu) {
      args.putString(WORK_EDU_ARG, workEdu);
      return this;
    }

    public CreateAdFragment_.FragmentBuilder_ workExper(String workExper) {
      args.putString(WORK_EXPER_ARG, workExper);
      return this;
    }

    public CreateAdFragment_.FragmentBuilder_ shareUrl(String shareUrl) {
      args.putString(SHARE_URL_ARG, shareUrl);
      return this;
    }

    public CreateAdFragment_.FragmentBuilder_ workPrice(String workPrice) {
      args.putString(WORK_PRICE_ARG, workPrice);
      return this;
    }

    public CreateAdFragment_.FragmentBuilder_ workAddress(String workAddress) {
      args.putString(WORK_ADDRESS_ARG, workAddress);
      return this;
    }

    public CreateAdFragment_.FragmentBuilder_ workDetailAddress(String workDetailAddress) {
      args.putString(WORK_DETAIL_ADDRESS_ARG, workDetailAddress);
      return this;
    }

    public CreateAdFragment_.FragmentBuilder_ flag(int flag) {
      args.putInt(FLAG_ARG, flag);
      return this;
    }
  }

}
