/*
 * Shows a full resume screen and routes taps on its sections to edit handlers, using the
 * AndroidAnnotations runtime API. onCreate sets this instance's notifier as the static one,
 * registers the activity as listener, reads the talent extra and calls before(), then restores the
 * previous notifier. Setting the layout triggers onViewChanged, which looks up the views, attaches
 * click handlers and finally calls init(). onActivityResult sends returning results to a handler
 * chosen by request code. The nested IntentBuilder_ attaches the talent extra and picks how to
 * start the activity.
 */
package com.galdatec.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class AllResumeActivity_ extends AllResumeActivity implements
		BeanHolder, HasViews, OnViewChangedListener {

	/**
	 * Extra key written by IntentBuilder_.talent and read by injectExtras_.
	 */
	public final static String TALENT_EXTRA = "talent";
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This instance's notifier becomes the static one while init_ registers the listener, so
		// the registration lands on this activity's notifier and not on another one.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Called after super.onCreate. It fires the notifier, so the fields and click handlers are
		// set up only once the layout exists.
		setContentView(R.layout.activity_all_resume);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return findViewById(id);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// The talent value is read before before() runs, so before() sees it.
		injectExtras_();
		before();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Every layout change binds the views again, attaches new listeners and calls init()
		// again.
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

	public static AllResumeActivity_.IntentBuilder_ intent(Context context) {
		return new AllResumeActivity_.IntentBuilder_(context);
	}

	public static AllResumeActivity_.IntentBuilder_ intent(
			Fragment supportFragment) {
		return new AllResumeActivity_.IntentBuilder_(supportFragment);
	}

	public static AllResumeActivity_.IntentBuilder_ intent(
			android.support.v4.app.Fragment fragment) {
		return new AllResumeActivity_.IntentBuilder_(fragment);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getBean(Class<T> beanClass) {
		// Gives null when nothing is stored under beanClass. The cast matches because putBean
		// stores each bean under its own class.
		return (T) beans_.get(beanClass);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> void putBean(Class<T> beanClass, T bean) {
		// Putting a bean again under the same class overwrites the old one.
		beans_.put(beanClass, bean);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Each cast throws ClassCastException if the view with that id is of another type, and
		// each field becomes null if the id is missing.
		experRecyclerView = ((RecyclerView) hasViews
				.internalFindViewById(R.id.work_exper_recycler));
		eduRecyclerView = ((RecyclerView) hasViews
				.internalFindViewById(R.id.work_edu_recycler));
		projectRecycler = ((RecyclerView) hasViews
				.internalFindViewById(R.id.work_project_recycler));
		languageRecycler = ((RecyclerView) hasViews
				.internalFindViewById(R.id.work_language_recycler));
		headImage = ((SimpleDraweeView) hasViews
				.internalFindViewById(R.id.resume_head_image));
		nameTv = ((TextView) hasViews.internalFindViewById(R.id.resume_name_tv));
		genderTv = ((TextView) hasViews
				.internalFindViewById(R.id.resume_gender_tv));
		ageTv = ((TextView) hasViews.internalFindViewById(R.id.resume_age_tv));
		nowAddressLl = ((LinearLayout) hasViews
				.internalFindViewById(R.id.resume_address_ll));
		nowAddressTv = ((TextView) hasViews
				.internalFindViewById(R.id.resume_address_tv));
		eduLl = ((LinearLayout) hasViews.internalFindViewById(R.id.resume_edu_ll));
		eduTv = ((TextView) hasViews.internalFindViewById(R.id.resume_edu_tv));
		experLl = ((LinearLayout) hasViews
				.internalFindViewById(R.id.resume_exper_ll));
		experAddLl = ((LinearLayout) hasViews
				.internalFindViewById(R.id.work_exper_ll));
		eduAddLl = ((LinearLayout) hasViews
				.internalFindViewById(R.id.edu_add_ll));
		languageAddLl = ((LinearLayout) hasViews
				.internalFindViewById(R.id.language_add_ll));
		projectAddLl = ((LinearLayout) hasViews
				.internalFindViewById(R.id.project_add_ll));
		experTv = ((TextView) hasViews.internalFindViewById(R.id.resume_exper_tv));
		telTv = ((TextView) hasViews.internalFindViewById(R.id.resume_tel_tv));
		emailTv = ((TextView) hasViews
				.internalFindViewById(R.id.resume_email_tv));
		emailAuthView = ((CardView) hasViews
				.internalFindViewById(R.id.email_auth_cardview));
		telAuthView = ((CardView) hasViews
				.internalFindViewById(R.id.tel_auth_cardview));
		resumeTypeTv = ((TextView) hasViews
				.internalFindViewById(R.id.resume_type_tv));
		intentWorkTv = ((TextView) hasViews
				.internalFindViewById(R.id.resume_intent_work_tv));
		intentAddressTv = ((TextView) hasViews
				.internalFindViewById(R.id.resume_intent_address_tv));
		intentPriceTv = ((TextView) hasViews
				.internalFindViewById(R.id.resume_intent_price_tv));
		evaTv = ((TextView) hasViews.internalFindViewById(R.id.work_evaluate_tv));
		evaEditImage = ((ImageView) hasViews
				.internalFindViewById(R.id.evaluate_edit_image));
		evaAddLl = ((LinearLayout) hasViews
				.internalFindViewById(R.id.work_evaluate_ll));
		otherEditImage = ((ImageView) hasViews
				.internalFindViewById(R.id.other_edit_image));
		otherAddLl = ((LinearLayout) hasViews
				.internalFindViewById(R.id.work_add_ll));
		otherTv = ((TextView) hasViews.internalFindViewById(R.id.work_add_tv));
		sendTv = ((TextView) hasViews.internalFindViewById(R.id.send_tv));
		priceTypeTv = ((TextView) hasViews
				.internalFindViewById(R.id.price_type_tv));
		// These four views only take click handlers, so they are kept in locals and not in fields.
		View view_look_resume_ll = hasViews.internalFindViewById(R.id.look_resume_ll);
		View view_person_base_edit_image = hasViews.internalFindViewById(R.id.person_base_edit_image);
		View view_contact_edit_image = hasViews.internalFindViewById(R.id.contact_edit_image);
		View view_intent_edit_image = hasViews.internalFindViewById(R.id.intent_edit_image);
		// Each listener is attached only when its view exists, so a layout without that id is
		// skipped without error.
		if (view_look_resume_ll != null) {
			view_look_resume_ll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					lookAllResume();
				}
			});
		}
		if (view_person_base_edit_image != null) {
			view_person_base_edit_image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					toEditBase(
							);
				}
			});
		}
		if (view_contact_edit_image != null) {
			view_contact_edit_image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					toEditContact(
							);
				}
			});
		}
		if (view_intent_edit_image != null) {
			view_intent_edit_image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					toEditIntent(
							);
				}
			});
		}
		if (experAddLl != null) {
			experAddLl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					toEditExper(
							);
				}
			});
		}
		if (eduAddLl != null) {
			eduAddLl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					toEditEdu(
							);
				}
			});
		}
		// The edit image here and the layout below both lead to toEditEvaluate, so either tap
		// opens the same editor.
		if (evaEditImage != null) {
			evaEditImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					toEditEvaluate(
							);
				}
			});
		}
		if (evaAddLl != null) {
			evaAddLl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					toEditEvaluate(
							);
				}
			});
		}
		if (languageAddLl != null) {
			languageAddLl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					toEditLanguage(
							);
				}
			});
		}
		if (projectAddLl != null) {
			projectAddLl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					toEditProject(
							);
				}
			});
		}
		// Like the evaluate pair, this image and the layout below both call toOtherAdd.
		if (otherEditImage != null) {
			otherEditImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					toOtherAdd(
							);
				}
			});
		}
		if (otherAddLl != null) {
			otherAddLl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					toOtherAdd(
							);
				}
			});
		}
		// Runs last, so init() can rely on every field and listener set above.
		init();
	}

	private void injectExtras_() {
		// When the talent key is absent, the talent field keeps its earlier value.
		Bundle extras_ = getIntent().getExtras();
		if (extras_ != null) {
			if (extras_.containsKey(TALENT_EXTRA)) {
				talent = extras_.getInt(TALENT_EXTRA);
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		// Reads extras again for a replacement intent, without binding views again.
		super.setIntent(newIntent);
		injectExtras_();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			android.content.Intent data) {
		// The superclass handles the result first, then it goes to the matching handler below.
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 59 goes to getHeadImage and 64 to getWorkType, each given the raw
		// resultCode and data. Any other code is ignored here.
		switch (requestCode) {
		case 59: {
			this.getHeadImage(resultCode, data);
			break;
		}
		case 64: {
			this.getWorkType(resultCode, data);
			break;
		}
		default: {
			break;
		}
		}
	}

	public static class IntentBuilder_
			extends
			ActivityIntentBuilder<AllResumeActivity_.IntentBuilder_> {

		private Fragment fragment_;
		private android.support.v4.app.Fragment fragmentSupport_;

		public IntentBuilder_(Context context) {
			super(context, AllResumeActivity_.class);
		}

		/**
		 * Uses the fragment's activity as context, so the fragment must already be attached.
		 */
		public IntentBuilder_(Fragment fragment) {
			super(fragment.getActivity(), AllResumeActivity_.class);
			fragment_ = fragment;
		}

		public IntentBuilder_(
				android.support.v4.app.Fragment fragment) {
			super(fragment.getActivity(), AllResumeActivity_.class);
			fragmentSupport_ = fragment;
		}

		/**
		 * Tried in order: support fragment (no options bundle passed), platform fragment, Activity
		 * context, then any other Context. The first non-null path wins.
		 */
		@Override
		public PostActivityStarter startForResult(int requestCode) {
			if (fragmentSupport_ != null) {
				fragmentSupport_.startActivityForResult(intent, requestCode);
			} else {
				if (fragment_!= null) {
					fragment_.startActivityForResult(intent, requestCode, lastOptions);
				} else {
					if (context instanceof Activity) {
						ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
					} else {
						// A non-Activity context cannot get a result, so requestCode has no effect
						// here.
						context.startActivity(intent, lastOptions);
					}
				}
			}
			return new PostActivityStarter(context);
		}

		public AllResumeActivity_.IntentBuilder_ talent(int talent) {
			// Stores the value under TALENT_EXTRA and returns the builder for chaining.
			return super.extra(TALENT_EXTRA, talent);
		}

	}

}
