/*
 * Shows a filter popup that holds two lists, work types and work states, and displays at most one
 * of them at a time. Callers fill the types with changeWorks and pick a list by passing type 1 or
 * 2 to showPopupWindow or selectType. One item-click handler serves both adapters and tells them
 * apart by which list is visible. It marks the tapped row as selected, reports it through
 * ReceiveChooseListener and dismisses. Back press and outside touches do not close the popup;
 * inside this class, only cancel_view and a selection call dismiss().
 */
package com.galdatec.company.tzzpcompany.popupwindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.R;
import com.galdatec.company.tzzpcompany.adapter.ReceiveChooseAdapter;
import com.galdatec.company.tzzpcompany.adapter.ReceiveStateAdapter;
import com.galdatec.company.tzzpcompany.entity.ManagerWorkEntity;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ReceiveChoosePopupwindow extends BasePopupWindow implements BaseQuickAdapter.OnItemClickListener {
    private ReceiveChooseAdapter chooseAdapter;
    private List<ManagerWorkEntity> datas = new ArrayList<>();

    private RecyclerView workTypeRecyclerView, workStateRecyclerView;
    private View cancelView;

    /**
     * Holds one selection flag per state row, 1 for selected and 0 otherwise. The constructor
     * starts it with four rows, the first one selected.
     */
    private List<Integer> states = new ArrayList<>();
    private ReceiveStateAdapter workStateAdapter;

    public interface ReceiveChooseListener {
        void chooseWork(int work, String workName);

        void chooseWorkState(int state);
    }

    private ReceiveChooseListener receiveChooseListener;

    public ReceiveChoosePopupwindow(Context context, ReceiveChooseListener receiveChooseListener) {
        super(context);
        this.receiveChooseListener = receiveChooseListener;

        setBackPressEnable(false);
        setAllowDismissWhenTouchOutside(false);
        setAllowInterceptTouchEvent(false);
        setAlignBackground(true);
        workStateRecyclerView = findViewById(R.id.work_state_recyclerView);
        workTypeRecyclerView = findViewById(R.id.work_type_recycyler);
        cancelView = findViewById(R.id.cancel_view);
        states.add(1);
        states.add(0);
        states.add(0);
        states.add(0);
        chooseAdapter = new ReceiveChooseAdapter(datas);
        workStateAdapter = new ReceiveStateAdapter(states);
        workTypeRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        workTypeRecyclerView.setAdapter(chooseAdapter);
        chooseAdapter.setOnItemClickListener(this);

        workStateRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        workStateRecyclerView.setAdapter(workStateAdapter);
        workStateAdapter.setOnItemClickListener(this);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Any type other than 1 or 2 leaves both lists hidden, so no rows can be tapped.
     */
    public void showPopupWindow(View anchor, int type) {
        super.showPopupWindow(anchor);
        workTypeRecyclerView.setVisibility(View.GONE);
        workStateRecyclerView.setVisibility(View.GONE);
        switch (type) {
            case 1:
                workTypeRecyclerView.setVisibility(View.VISIBLE);
                break;
            case 2:
                workStateRecyclerView.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void selectType(int type) {
        workTypeRecyclerView.setVisibility(View.GONE);
        workStateRecyclerView.setVisibility(View.GONE);
        switch (type) {
            case 1:
                workTypeRecyclerView.setVisibility(View.VISIBLE);
                break;
            case 2:
                workStateRecyclerView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Clears and refills the existing list instead of replacing the field, because chooseAdapter
     * was built on this list object. A null argument makes addAll throw.
     */
    public void changeWorks(List<ManagerWorkEntity> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        chooseAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_manager_choose);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (workTypeRecyclerView.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < datas.size(); i++) {
                // Each entity is rebuilt with select=false, and only the tapped index is set to
                // true, so exactly one work type stays marked.
                ManagerWorkEntity entity = new ManagerWorkEntity(datas.get(i).getWorkId(), datas.get(i).getWorkName(), false);
                if (i == position) {
                    entity.setSelect(true);
                }
                datas.set(i, entity);
            }
            chooseAdapter.notifyDataSetChanged();
            receiveChooseListener.chooseWork(datas.get(position).getWorkId(), datas.get(position).getWorkName());
            dismiss();
        }

        // Checked separately from the type branch. It runs only when the state list is the visible
        // one, since showPopupWindow and selectType never show both lists.
        if (workStateRecyclerView.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < states.size(); i++) {
                states.set(i, 0);
            }
            states.set(position, 1);
            workStateAdapter.notifyDataSetChanged();
            // States are reported one-based: tapping the first row (position 0) sends 1, and
            // tapping the fourth row sends 4.
            receiveChooseListener.chooseWorkState(position + 1);
            dismiss();
        }
    }
}
