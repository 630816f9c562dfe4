package com.galdatec.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.renvatia.mylibrary.adapter.HomeTitleAdapter;

import java.util.List;

/**
 * Pager of tab fragments, each titled by the title at the same index.
 */
public class TabAdapter extends HomeTitleAdapter {
    public TabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
