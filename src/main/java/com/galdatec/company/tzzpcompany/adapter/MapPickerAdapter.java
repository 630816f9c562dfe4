/*
 * Row adapter for map search results. Each row shows a PoiInfo's name over its address. The row at
 * index notifyTip gets main_color text and every other row gets text_normal_color.
 */
package com.galdatec.company.tzzpcompany.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.galdatec.R;

import java.util.ArrayList;

/**
 * 地图选点列表：名称和地址，选中的一行用主色显示
 */
public class MapPickerAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<PoiInfo> list;
    /**
     * Starts at 0, so the first row is highlighted until setNotifyTip is called; -1 or an index
     * past the end highlights no row.
     */
    private int notifyTip;

    public MapPickerAdapter(Context context, ArrayList<PoiInfo> list) {
        this.context = context;
        this.list = list;
    }

    public void setNotifyTip(int notifyTip) {
        // Only stores the index; rows show the new highlight after notifyDataSetChanged.
        this.notifyTip = notifyTip;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(android.R.id.text1);
        name.setText(list.get(position).name);
        // Rows are recycled, so the color is set on every call; without this a reused row could
        // keep the old highlight.
        name.setTextColor(context.getResources().getColor(position == notifyTip ? R.color.main_color : R.color.text_normal_color));
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(list.get(position).address);
        return convertView;
    }
}
