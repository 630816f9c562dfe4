/*
 * A popup with two single-choice lists, departments and work states, only one of which is shown at
 * a time. The caller picks the list through showPopupWindow or selectType, which hide both lists
 * and reveal the one matching the type code. Both adapters report clicks to the same onItemClick,
 * which tells the lists apart by which one is visible. It then updates the selection flags,
 * refreshes the adapter, calls the matching ManagerChooseListener method and dismisses. Department
 * rows arrive through changeDepartment, while the four state flags are fixed at construction.
 */
package com.galdatec.company.tzzpcompany.popupwindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.R;
import com.galdatec.company.tzzpcompany.adapter.ManagerChooseAdapter;
import com.galdatec.company.tzzpcompany.adapter.ManagerStateAdapter;
import com.galdatec.company.tzzpcompany.entity.DepartmentEntity;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ManagerChoosePopupWindow extends BasePopupWindow implements BaseQuickAdapter.OnItemClickListener {

    private ManagerChooseListener managerChooseListener;
    /**
     * Department rows shown in the type list. changeDepartment refills this list, and a selection
     * replaces its entries one by one.
     */
    private List<DepartmentEntity> datas = new ArrayList<>();
    private ManagerChooseAdapter departmentAdapter;
    private RecyclerView workTypeRecyclerView,workStateRecyclerView;

    /**
     * One flag per work-state row, where 1 marks the selected row. onItemClick keeps exactly one
     * flag set.
     */
    private List<Integer> states = new ArrayList<>();
    private ManagerStateAdapter workStateAdapter;

    private View cancelView,cancelView2;



    public ManagerChoosePopupWindow(Context context, ManagerChooseListener managerChooseListener) {
        super(context);
        this.managerChooseListener = managerChooseListener;

        // The back key and touches outside do not close the popup. Only the two cancel views or a
        // completed selection dismiss it.
        setBackPressEnable(false);
        setAllowDismissWhenTouchOutside(false);
        setAllowInterceptTouchEvent(false);
        setAlignBackground(true);

        workStateRecyclerView = findViewById(R.id.work_state_recyclerView);

        workTypeRecyclerView = findViewById(R.id.work_type_recycyler);



        cancelView = findViewById(R.id.cancel_view);
        cancelView2 = findViewById(R.id.cancel_view1);


        // Four state rows, with the first one selected at start.
        states.add(1);states.add(0);states.add(0);states.add(0);
        departmentAdapter = new ManagerChooseAdapter(datas);
        workStateAdapter = new ManagerStateAdapter(states);


        workTypeRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        workTypeRecyclerView.setAdapter(departmentAdapter);
        // Both adapters share this listener. onItemClick uses list visibility to decide which data
        // a position refers to.
        departmentAdapter.setOnItemClickListener(this);

        workStateRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        workStateRecyclerView.setAdapter(workStateAdapter);
        workStateAdapter.setOnItemClickListener(this);




        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
        cancelView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
    }



    /**
     * 显示弹出窗口
     */
    public void showPopupWindow(View anchorView,int type) {
        // The popup is shown first, then both lists are hidden and only the one for the type is
        // revealed. A type other than 1 or 2 leaves both lists hidden.
        super.showPopupWindow(anchorView);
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
     * 选中标签
     */
    public void selectType(int type) {
        // Same panel switching as showPopupWindow but without showing the popup again, so it suits
        // a popup that is already open.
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

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_manager_choose);

    }

    public void changeDepartment(List<DepartmentEntity> departments) {
        // Clears and refills the existing list instead of assigning a new one, then notifies the
        // adapter created on this list.
        datas.clear();
        datas.addAll(departments);
        departmentAdapter.notifyDataSetChanged();
    }



    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        if (workTypeRecyclerView.getVisibility() == View.VISIBLE) {
            // A row with item type 1 is the add-department entry. It triggers addDepartment
            // instead of a selection.
            if (datas.get(position).getItemType() == 1) {
                managerChooseListener.addDepartment();
                dismiss();

            } else {
                // Each row is rebuilt as a new unselected entity carrying its id, name, type and
                // update date, and only the clicked index is marked selected. Clicking position 2
                // of four rows leaves rows 0, 1 and 3 unselected.
                for (int i = 0; i < datas.size(); i++) {

                    DepartmentEntity entity = new DepartmentEntity(datas.get(i).getDepartmentId(), datas.get(i).getDepartmentName(), false);
                    entity.setType(datas.get(i).getType());
                    entity.setUpdateDate(datas.get(i).getUpdateDate());
                    if (i == position) {
                        entity.setSelect(true);
                    }
                    datas.set(i, entity);
                }
                departmentAdapter.notifyDataSetChanged();
                managerChooseListener.chooseDepartment(datas.get(position).getDepartmentId(), datas.get(position).getDepartmentName());
                dismiss();
            }

        }



        if (workStateRecyclerView.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < states.size(); i++) {
                // Clearing every flag before setting the clicked one keeps a single selection.
                // Clicking position 2 turns [1,0,0,0] into [0,0,1,0].
                states.set(i, 0);

            }
            states.set(position, 1);
            workStateAdapter.notifyDataSetChanged();
            // The row position itself is reported as the state value, for example 2 in the case
            // above.
            managerChooseListener.chooseWorkState(position);
            dismiss();
            }

    }


    public interface ManagerChooseListener {

        void addDepartment();

        void chooseWorkState(int state);

        void chooseDepartment(int id,String departmentName);
    }

}
