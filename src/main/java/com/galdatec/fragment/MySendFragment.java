/*
 * Screen fragment for the fragment_mysend layout whose only member is the RecyclerView bound from
 * send_recycler; it declares no behaviour beyond that binding.
 */
package com.galdatec.fragment;

import android.support.v7.widget.RecyclerView;

import com.galdatec.R;
import com.galdatec.base.BaseFragment;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 投递记录
 */
@EFragment(R.layout.fragment_mysend)
public class MySendFragment extends BaseFragment {
    @ViewById(R.id.send_recycler)
    RecyclerView recyclerView;
}
