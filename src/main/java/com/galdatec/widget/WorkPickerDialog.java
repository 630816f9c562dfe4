/*
 * Shows a popup holding a vertical list of work entries, where the first completely visible row
 * counts as the selection. The constructor copies and pads the caller's list, then initView marks
 * row 0 selected and records its workId and workType. A scroll listener re-marks the selected row
 * on every scroll state change. Once scrolling goes idle, it snaps that row to the top and records
 * its values. OK passes the recorded pair to the ChooseWorkListener and dismisses.
 */
package com.galdatec.widget;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;

import com.galdatec.R;
import com.galdatec.adapter.MessageWorkAdapter;
import com.galdatec.entity.CompanyLiveWorkEntity;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class WorkPickerDialog extends BasePopupWindow implements View.OnClickListener {
    private RecyclerView recyclerView;
    private int workId;
    private int workType;
    private MessageWorkAdapter messageWorkAdapter;
    private ChooseWorkListener chooseWorkListener;

    public interface ChooseWorkListener {
        void chooseWork(int workId, int workType);
    }


    private List<CompanyLiveWorkEntity> entities;

    public WorkPickerDialog(final Activity activity, List<CompanyLiveWorkEntity> entities, ChooseWorkListener chooseWorkListener) {
        super(activity);
        // The parameter is reassigned to the copy as well, so the adds below grow the dialog's own
        // list through either name.
        this.entities = entities = new ArrayList<>(entities);
        this.chooseWorkListener = chooseWorkListener;
        // Pad the copy (the caller's list stays as it is) with three empty entries
        entities.add(new CompanyLiveWorkEntity(0, "", 1, false));
        entities.add(new CompanyLiveWorkEntity(0, "", 1, false));
        entities.add(new CompanyLiveWorkEntity(0, "", 1, false));
        // initView must run after padding: with three extra rows the list is never empty, so even
        // for an empty input entries.get(0) works and yields workId 0 and workType 1.
        initView();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Show and dismiss use mirrored vertical translations, 1 to 0 and 0 to 1, with the same
        // 200 duration argument.
        return getTranslateVerticalAnimation(1, 0, 200);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 200);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_choose_work);
    }

    private void initView() {
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        recyclerView = findViewById(R.id.work_recycler);
        messageWorkAdapter = new MessageWorkAdapter(entities);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The selected flag is set by replacing the entry with a copy built through the
        // constructor; row 0 starts out marked before the adapter is attached.
        entities.set(0, new CompanyLiveWorkEntity(entities.get(0).getWorkId(), entities.get(0).getWorkName(),entities.get(0).getWorkType(), true));
        workId = entities.get(0).getWorkId();
        workType = entities.get(0).getWorkType();
        recyclerView.setAdapter(messageWorkAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully visible,
                // and then every entry is rebuilt with the flag false.
                int position = manager.findFirstCompletelyVisibleItemPosition();
                for (int i = 0; i < entities.size(); i++) {
                    if (position == i) {
                        entities.set(i, new CompanyLiveWorkEntity(entities.get(i).getWorkId(), entities.get(i).getWorkName(),entities.get(i).getWorkType(), true));
                    } else {
                        entities.set(i, new CompanyLiveWorkEntity(entities.get(i).getWorkId(), entities.get(i).getWorkName(),entities.get(i).getWorkType(), false));
                    }
                    messageWorkAdapter.notifyDataSetChanged();
                }
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so snapping and recording happen only
                // once scrolling stops; with position -1 the snap targets row 0.
                if (newState == 0) {
                    if (position != -1) {
                        smoothMoveToPosition(recyclerView, position);
                    } else {
                        smoothMoveToPosition(recyclerView, position + 1);
                    }
                    int count = manager.getItemCount();
                    // A -1 position keeps the pair from the last successful pick. Example: if row
                    // 4 is the first fully visible row when idle, it is marked, scrolled to the
                    // top, and its workId and workType are kept for OK; landing on a padding row
                    // records workId 0 and workType 1.
                    if (position != -1) {
                        workId = entities.get(position).getWorkId();
                        workType = entities.get(position).getWorkType();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private int mToPosition;
    private boolean mShouldScroll;

    private void smoothMoveToPosition(RecyclerView mRecyclerView, int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Brings position to the top edge: a target already on screen is reached by scrolling by
        // its child's top offset, and any other target goes through smoothScrollToPosition.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // movePosition is the target's index among the attached children. Example: first
            // visible 3 and target 5 give child 2, and scrolling by that child's top puts it at
            // the top edge.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                // Reports the pair recorded at construction or by the last idle scroll with a
                // fully visible row, which may differ from the highlighted row while a scroll is
                // still under way.
                chooseWorkListener.chooseWork(workId, workType);
                dismiss();
                break;
        }
    }
}
