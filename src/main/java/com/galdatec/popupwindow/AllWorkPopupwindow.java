/*
 * Shows a salary-range picker in a four-column grid. It reports the chosen range's id and name to
 * a PriceRangeChooseListener and then closes. The list always begins with an entry of id 0 named
 * "不限", selected by default, followed by the entries from MyData.getPriceRanges(). A tap replaces
 * every entry with a new copy whose select flag is true only at the tapped position, so exactly
 * one item is marked. The adapter is refreshed before the listener is told.
 */
package com.galdatec.popupwindow;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.adapter.PriceRangeAdapter;
import com.galdatec.entity.system.PriceRangeEntity;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class AllWorkPopupwindow extends BasePopupWindow implements BaseQuickAdapter.OnItemClickListener {
    private View cancelView;
    private RecyclerView priceRecycler;
    private PriceRangeAdapter rangeAdapter;
    private List<PriceRangeEntity> prices = new ArrayList<>();
    private PriceRangeChooseListener priceRangeChooseListener;

    public AllWorkPopupwindow(Context context, PriceRangeChooseListener priceRangeChooseListener) {
        super(context);
        this.priceRangeChooseListener = priceRangeChooseListener;
        setBackPressEnable(true);
        setAllowDismissWhenTouchOutside(false);
        setAllowInterceptTouchEvent(false);
        setAlignBackground(true);
        priceRecycler = (RecyclerView) findViewById(R.id.recycyler);
        cancelView = findViewById(R.id.cancel_view);
        PriceRangeEntity priceRangeEntity = new PriceRangeEntity();
        priceRangeEntity.setSalaryRangeId(0);
        priceRangeEntity.setSalaryRangeName("不限");
        priceRangeEntity.setSelect(true);
        prices.add(priceRangeEntity);
        prices.addAll(MyData.getPriceRanges());
        rangeAdapter = new PriceRangeAdapter(prices);
        priceRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        priceRecycler.setAdapter(rangeAdapter);
        rangeAdapter.setOnItemClickListener(this);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void showPopupWindow(View view) {
        super.showPopupWindow(view);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_all_work);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Each entity is rebuilt rather than mutated, copying only name and id. For example,
        // tapping position 2 of [不限, A, B] yields select flags false, false, true.
        for (int i = 0; i < prices.size(); i++) {
            PriceRangeEntity priceRangeEntity = new PriceRangeEntity();
            priceRangeEntity.setSalaryRangeName(prices.get(i).getSalaryRangeName());
            priceRangeEntity.setSalaryRangeId(prices.get(i).getSalaryRangeId());
            if (i == position) {
                priceRangeEntity.setSelect(true);
            } else {
                priceRangeEntity.setSelect(false);
            }
            prices.set(i, priceRangeEntity);

        }
        rangeAdapter.notifyDataSetChanged();
        // The values are read from prices after the rebuild, so they belong to the tapped item;
        // tapping the first entry reports id 0. The popup dismisses after every item tap.
        priceRangeChooseListener.priceRangeChoose(prices.get(position).getSalaryRangeId(), prices.get(position).getSalaryRangeName());
        dismiss();
    }

    public interface PriceRangeChooseListener {
        void priceRangeChoose(int id, String name);
    }
}
