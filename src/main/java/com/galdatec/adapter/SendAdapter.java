/*
 * A multi-type list of send records and time headers, built on BaseMultiItemQuickAdapter. Each
 * item reports its type through MultiItemEntity, and convert casts it to SendRecordEntity for type
 * 0 or SendTimeEntity for type 1, so each item's type must match its class. Clicking a type 0 row
 * toggles expand or collapse, and clicking a type 1 row shows a toast.
 */
package com.galdatec.adapter;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galdatec.R;
import com.galdatec.entity.SendRecordEntity;
import com.galdatec.entity.SendTimeEntity;

import java.util.List;

public class SendAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public SendAdapter(List<MultiItemEntity> data) {
        super(data);
        // Both row types reuse layouts that other adapters also inflate.
        addItemType(TYPE_LEVEL_0, R.layout.item_partwork_main);
        addItemType(TYPE_LEVEL_1, R.layout.item_part_type_head);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                // The cast throws ClassCastException if a type 0 item is a different class.
                final SendRecordEntity record = (SendRecordEntity) item;
                helper.setText(R.id.item_partwork_price_tv,record.getSendId()+"------");
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not when the row binds,
                        // because rows can move as items expand or collapse.
                        int pos = helper.getAdapterPosition();
                        Log.d(TAG, "Level 0 item pos: " + pos);
                        // The record's own isExpanded flag picks between the library's collapse
                        // and expand for the row at pos.
                        if (record.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;

            case TYPE_LEVEL_1:
                final SendTimeEntity lv1 = (SendTimeEntity) item;
                helper.setText(R.id.item_part_head_tv, lv1.getLookTime());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Header clicks only show a toast that includes the current position.
                        int pos = helper.getAdapterPosition();
                        Toast.makeText(mContext, "点了查看职位" + pos, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
    }
}
