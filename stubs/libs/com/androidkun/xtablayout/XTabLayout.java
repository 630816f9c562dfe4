// Stand-in for XTabLayout (working replacement): a frame around a design TabLayout, with XTabLayout's own Tab and listener types.
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Built as a FrameLayout holding a design TabLayout, whereas the library's XTabLayout is itself a
 * HorizontalScrollView; only a few of its methods exist here.
 */
public class XTabLayout extends FrameLayout {
    public static final int MODE_FIXED = TabLayout.MODE_FIXED;
    private final TabLayout mTabs;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabs = new TabLayout(context);
        addView(mTabs, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    private static Tab wrap(TabLayout.Tab t) {
        if (t == null) return null;
        if (!(t.getTag() instanceof Tab)) t.setTag(new Tab(t));
        return (Tab) t.getTag();
    }

    public Tab newTab() {
        return wrap(mTabs.newTab());
    }

    public void addTab(Tab tab) {
        mTabs.addTab(tab.mTab);
    }

    public Tab getTabAt(int index) {
        return wrap(mTabs.getTabAt(index));
    }

    public int getTabCount() {
        return mTabs.getTabCount();
    }

    public void setTabMode(int mode) {
        mTabs.setTabMode(mode);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        mTabs.setupWithViewPager(viewPager);
    }

    @SuppressWarnings("deprecation")
    public void setOnTabSelectedListener(final OnTabSelectedListener listener) {
        mTabs.setOnTabSelectedListener(listener == null ? null : new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                listener.onTabSelected(wrap(tab));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                listener.onTabUnselected(wrap(tab));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                listener.onTabReselected(wrap(tab));
            }
        });
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static final class Tab {
        final TabLayout.Tab mTab;

        Tab(TabLayout.Tab tab) {
            mTab = tab;
        }

        public Tab setText(CharSequence text) {
            mTab.setText(text);
            return this;
        }

        public CharSequence getText() {
            return mTab.getText();
        }

        public int getPosition() {
            return mTab.getPosition();
        }

        public void select() {
            mTab.select();
        }
    }
}
