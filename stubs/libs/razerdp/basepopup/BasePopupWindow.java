// Stand-in for razerdp BasePopupWindow 2.x (working replacement): an android.widget.PopupWindow holding a dimmed mask and the subclass's content, placed by gravity or under an anchor, with show/dismiss animations.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Context mContext;
    private final FrameLayout mRoot;
    private final View mContentView;
    private final PopupWindow mPopup;
    private OnDismissListener mOnDismissListener;
    private int mGravity = Gravity.NO_GRAVITY, mLayoutGravity;
    private boolean mBackPressEnable = true, mDismissWhenTouchOutside = true, mDismissing, mRealDismiss;

    public BasePopupWindow(Context context) {
        mContext = context;
        mRoot = new FrameLayout(context);
        mRoot.setBackgroundColor(0x8f000000);
        mRoot.setOnClickListener(v -> {
            if (mDismissWhenTouchOutside) dismiss();
        });
        mContentView = onCreateContentView();
        mContentView.setClickable(true);
        mRoot.addView(mContentView);
        mLayoutGravity = ((FrameLayout.LayoutParams) mContentView.getLayoutParams()).gravity;
        mPopup = new PopupWindow(mRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true) {
            @Override
            public void dismiss() {
                // Dismissals the platform starts itself (the back key) go through the popup's own rules.
                if (mRealDismiss) super.dismiss();
                else if (mBackPressEnable) BasePopupWindow.this.dismiss();
            }
        };
        mPopup.setBackgroundDrawable(new ColorDrawable(0));
        mPopup.setOnDismissListener(() -> {
            if (mOnDismissListener != null) mOnDismissListener.onDismiss();
        });
    }

    public abstract View onCreateContentView();

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) mContentView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    public boolean isShowing() {
        return mPopup.isShowing();
    }

    public void showPopupWindow() {
        View decor = decorView();
        place(mGravity != Gravity.NO_GRAVITY ? mGravity : mLayoutGravity > 0 ? mLayoutGravity : Gravity.CENTER);
        mPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        show(decor, 0);
    }

    /** Shows the mask and the content below the anchor, over the rest of the window. */
    public void showPopupWindow(View anchor) {
        int[] loc = new int[2];
        anchor.getLocationInWindow(loc);
        int top = loc[1] + anchor.getHeight();
        // In this stub an anchored popup always sits centred below the anchor and ignores
        // setPopupGravity. razerdp 2.x places it around the anchor by that gravity.
        place(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mPopup.setHeight(Math.max(0, decorView().getHeight() - top));
        show(anchor, top);
    }

    private void show(View parent, int y) {
        if (mPopup.isShowing() || parent.getWindowToken() == null) return;
        mDismissing = false;
        mPopup.showAtLocation(parent, Gravity.TOP | Gravity.START, 0, y);
        Animation a = onCreateShowAnimation();
        if (a != null) mContentView.startAnimation(a);
    }

    private void place(int gravity) {
        ((FrameLayout.LayoutParams) mContentView.getLayoutParams()).gravity = gravity;
        mContentView.requestLayout();
    }

    private View decorView() {
        Context c = mContext;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return ((Activity) c).getWindow().getDecorView();
    }

    public void dismiss() {
        if (!mPopup.isShowing() || mDismissing) return;
        if (mOnDismissListener != null && !mOnDismissListener.onBeforeDismiss()) return;
        Animation a = onCreateDismissAnimation();
        if (a == null) {
            realDismiss();
            return;
        }
        mDismissing = true;
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mContentView.post(BasePopupWindow.this::realDismiss);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mContentView.startAnimation(a);
    }

    private void realDismiss() {
        mDismissing = false;
        mContentView.clearAnimation();
        if (!mPopup.isShowing()) return;
        mRealDismiss = true;
        try {
            mPopup.dismiss();
        } finally {
            mRealDismiss = false;
        }
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    public BasePopupWindow setBackPressEnable(boolean backPressEnable) {
        mBackPressEnable = backPressEnable;
        return this;
    }

    public BasePopupWindow setAllowDismissWhenTouchOutside(boolean dismissWhenTouchOutside) {
        mDismissWhenTouchOutside = dismissWhenTouchOutside;
        return this;
    }

    /** false lets touches outside the popup's window reach the screen below it. */
    public BasePopupWindow setAllowInterceptTouchEvent(boolean intercept) {
        mPopup.setTouchModal(intercept);
        return this;
    }

    /** The mask of an anchored popup always starts under the anchor here. */
    public BasePopupWindow setAlignBackground(boolean alignBackground) {
        return this;
    }

    public BasePopupWindow setBackground(Drawable background) {
        mRoot.setBackground(background);
        return this;
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    protected Animation getTranslateVerticalAnimation(float start, float end, int durationMillis) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, start, Animation.RELATIVE_TO_PARENT, end);
        a.setDuration(durationMillis);
        a.setInterpolator(new DecelerateInterpolator());
        return a;
    }

    protected Animation getDefaultScaleAnimation() {
        return getDefaultScaleAnimation(true);
    }

    protected Animation getDefaultScaleAnimation(boolean in) {
        float from = in ? 0f : 1f, to = in ? 1f : 0f;
        Animation a = new ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        a.setDuration(300);
        a.setInterpolator(new DecelerateInterpolator());
        return a;
    }

    protected AnimationSet getDefaultSlideFromBottomAnimationSet() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(getTranslateVerticalAnimation(1f, 0f, 300));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(300);
        return set;
    }

    public static abstract class OnDismissListener implements PopupWindow.OnDismissListener {
        /** Returning false keeps the popup open. */
        public boolean onBeforeDismiss() {
            return true;
        }
    }
}
