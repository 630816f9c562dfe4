/*
 * Lets the user tick cells in a 21-cell grid of 0/1 flags shown seven columns wide, then returns
 * both the flags and a readable Chinese summary of them to the caller. initData builds the flag
 * list, either copied from the incoming "times" extra or all zeros, and wraps it in a TimeAdapter.
 * initView attaches that adapter to the grid, and initListener flips a cell's flag on each tap.
 * The flag at index p belongs to weekday p % 7 and to time slot p / 7. Row 0 is morning (上午), row
 * 1 afternoon (下午) and row 2 evening (晚上), as the labels built in saveTime show.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.adapter.TimeAdapter;

import java.util.ArrayList;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_part_time_set)
public class PartTimeSetActivity extends BaseActivity {
    @ViewById(R.id.part_time_recyclerview)
    RecyclerView timeRecyclerView;
    /**
     * Set from the "times" extra by PartTimeSetActivity_.injectExtras_. A non-empty list here is
     * copied into times as the starting selection.
     */
    @Extra("times")
    ArrayList<Integer> hasTimes;
    private TimeAdapter timeAdapter;
    /**
     * Holds 21 flags indexed row * 7 + day. It is the list handed to TimeAdapter, edited by the
     * tap listener and read by saveTime.
     */
    private ArrayList<Integer> times =new ArrayList<>();
    /**
     * Collects the weekday summary in saveTime. It is created once in initData.
     */
    private StringBuilder stringBuilder;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("工作时间");

        // With no incoming flags the grid starts as 21 zeros, three rows of seven, so saveTime can
        // read every index from 0 to 20.
        if(hasTimes.size()>0){
            times.addAll(hasTimes);
        }else {
            for (int i=0;i<21;i++){
                times.add(0);
            }
        }

        // The adapter is created here, so initView and initListener depend on initData having
        // already run.
        timeAdapter = new TimeAdapter(times);
        stringBuilder = new StringBuilder();
    }

    @Override
    public void initView() {
        // A span count of 7 puts positions 0–6 in the first row, which is why index + 7 is the
        // same weekday one slot later.
        timeRecyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        timeRecyclerView.setAdapter(timeAdapter);
    }

    @Override
    public void initListener() {
        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped cell. A 0 becomes 1 and any other value becomes 0. For
                // example, tapping position 9 (row 1, column 2) switches Wednesday afternoon.
                if (times.get(position)==0){
                    times.set(position,1);
                }else {
                    times.set(position,0);
                }
                // Refreshes the whole grid so the tapped cell redraws with its new flag.
                timeAdapter.notifyDataSetChanged();
            }
        });
    }

     /**
      * For each weekday d it tests indices d, d + 7 and d + 14 (morning, afternoon, evening). All
      * three set appends the bare day name. Some set appends the chosen slots in parentheses. None
      * set appends nothing. For example, index 0 = 1, 7 = 0 and 14 = 1 appends "周一(上午，晚上),". Every
      * appended piece ends with a comma.
      */
     @Click(R.id.save_tv)
     void saveTime() {
         //区分上下午晚上时间
         if (times.get(0)==1&&times.get(7)==1&&times.get(14)==1){
             stringBuilder.append("周一,");
         }else if (times.get(0)==1&&times.get(7)==0&&times.get(14)==1){
             stringBuilder.append("周一(上午，晚上),");
         }else if (times.get(0)==1&&times.get(7)==0&&times.get(14)==0){
             stringBuilder.append("周一(上午),");
         }else if (times.get(0)==1&&times.get(7)==1&&times.get(14)==0){
             stringBuilder.append("周一(上午，下午),");
         }else if (times.get(0)==0&&times.get(7)==0&&times.get(14)==1){
             stringBuilder.append("周一(晚上),");
         }else if (times.get(0)==0&&times.get(7)==1&&times.get(14)==0){
             stringBuilder.append("周一(下午),");
         }else if (times.get(0)==0&&times.get(7)==1&&times.get(14)==1){
             stringBuilder.append("周一(下午，晚上),");
         }

         // Tuesday uses the same pattern on indices 1, 8 and 15.
         if (times.get(1)==1&&times.get(8)==1&&times.get(15)==1){
             stringBuilder.append("周二,");
         }else if (times.get(1)==1&&times.get(8)==0&&times.get(15)==1){
             stringBuilder.append("周二(上午，晚上),");
         }else if (times.get(1)==1&&times.get(8)==0&&times.get(15)==0){
             stringBuilder.append("周二(上午),");
         }else if (times.get(1)==1&&times.get(8)==1&&times.get(15)==0){
             stringBuilder.append("周二(上午，下午),");
         }else if (times.get(1)==0&&times.get(8)==0&&times.get(15)==1){
             stringBuilder.append("周二(晚上),");
         }else if (times.get(1)==0&&times.get(8)==1&&times.get(15)==0){
             stringBuilder.append("周二(下午),");
         }else if (times.get(1)==0&&times.get(8)==1&&times.get(15)==1){
             stringBuilder.append("周二(下午，晚上),");
         }

         // Wednesday uses indices 2, 9 and 16.
         if (times.get(2)==1&&times.get(9)==1&&times.get(16)==1){
             stringBuilder.append("周三,");
         }else if (times.get(2)==1&&times.get(9)==0&&times.get(16)==1){
             stringBuilder.append("周三(上午，晚上),");
         }else if (times.get(2)==1&&times.get(9)==0&&times.get(16)==0){
             stringBuilder.append("周三(上午),");
         }else if (times.get(2)==1&&times.get(9)==1&&times.get(16)==0){
             stringBuilder.append("周三(上午，下午),");
         }else if (times.get(2)==0&&times.get(9)==0&&times.get(16)==1){
             stringBuilder.append("周三(晚上),");
         }else if (times.get(2)==0&&times.get(9)==1&&times.get(16)==0){
             stringBuilder.append("周三(下午),");
         }else if (times.get(2)==0&&times.get(9)==1&&times.get(16)==1){
             stringBuilder.append("周三(下午，晚上),");
         }

         if (times.get(3)==1&&times.get(10)==1&&times.get(17)==1){
             stringBuilder.append("周四,");
         }else if (times.get(3)==1&&times.get(10)==0&&times.get(17)==1){
             stringBuilder.append("周四(上午，晚上),");
         }else if (times.get(3)==1&&times.get(10)==0&&times.get(17)==0){
             stringBuilder.append("周四(上午),");
         }else if (times.get(3)==1&&times.get(10)==1&&times.get(17)==0){
             stringBuilder.append("周四(上午，下午),");
         }else if (times.get(3)==0&&times.get(10)==0&&times.get(17)==1){
             stringBuilder.append("周四(晚上),");
         }else if (times.get(3)==0&&times.get(10)==1&&times.get(17)==0){
             stringBuilder.append("周四(下午),");
         }else if (times.get(3)==0&&times.get(10)==1&&times.get(17)==1){
             stringBuilder.append("周四(下午，晚上),");
         }

         // Friday uses indices 4, 11 and 18.
         if (times.get(4)==1&&times.get(11)==1&&times.get(18)==1){
             stringBuilder.append("周五,");
         }else if (times.get(4)==1&&times.get(11)==0&&times.get(18)==1){
             stringBuilder.append("周五(上午，晚上),");
         }else if (times.get(4)==1&&times.get(11)==0&&times.get(18)==0){
             stringBuilder.append("周五(上午),");
         }else if (times.get(4)==1&&times.get(11)==1&&times.get(18)==0){
             stringBuilder.append("周五(上午，下午),");
         }else if (times.get(4)==0&&times.get(11)==0&&times.get(18)==1){
             stringBuilder.append("周五(晚上),");
         }else if (times.get(4)==0&&times.get(11)==1&&times.get(18)==0){
             stringBuilder.append("周五(下午),");
         }else if (times.get(4)==0&&times.get(11)==1&&times.get(18)==1){
             stringBuilder.append("周五(下午，晚上),");
         }

         if (times.get(5)==1&&times.get(12)==1&&times.get(19)==1){
             stringBuilder.append("周六,");
         }else if (times.get(5)==1&&times.get(12)==0&&times.get(19)==1){
             stringBuilder.append("周六(上午，晚上),");
         }else if (times.get(5)==1&&times.get(12)==0&&times.get(19)==0){
             stringBuilder.append("周六(上午),");
         }else if (times.get(5)==1&&times.get(12)==1&&times.get(19)==0){
             stringBuilder.append("周六(上午，下午),");
         }else if (times.get(5)==0&&times.get(12)==0&&times.get(19)==1){
             stringBuilder.append("周六(晚上),");
         }else if (times.get(5)==0&&times.get(12)==1&&times.get(19)==0){
             stringBuilder.append("周六(下午),");
         }else if (times.get(5)==0&&times.get(12)==1&&times.get(19)==1){
             stringBuilder.append("周六(下午，晚上),");
         }

         // Sunday is the last column, indices 6, 13 and 20.
         if (times.get(6)==1&&times.get(13)==1&&times.get(20)==1){
             stringBuilder.append("周日,");
         }else if (times.get(6)==1&&times.get(13)==0&&times.get(20)==1){
             stringBuilder.append("周日(上午，晚上),");
         }else if (times.get(6)==1&&times.get(13)==0&&times.get(20)==0){
             stringBuilder.append("周日(上午),");
         }else if (times.get(6)==1&&times.get(13)==1&&times.get(20)==0){
             stringBuilder.append("周日(上午，下午),");
         }else if (times.get(6)==0&&times.get(13)==0&&times.get(20)==1){
             stringBuilder.append("周日(晚上),");
         }else if (times.get(6)==0&&times.get(13)==1&&times.get(20)==0){
             stringBuilder.append("周日(下午),");
         }else if (times.get(6)==0&&times.get(13)==1&&times.get(20)==1){
             stringBuilder.append("周日(下午，晚上),");
         }

         // Removes the trailing comma of the last appended day. For example, Monday all day plus
         // Friday evening gives "周一,周五(晚上)". With nothing selected the builder stays empty and the
         // result is "".
         if (stringBuilder.length()>0){
             stringBuilder.delete(stringBuilder.length()-1,stringBuilder.length());
         }

         // The label goes under "time" and the raw flags under "times". That is the same key this
         // screen reads its starting selection from, so a caller can pass them back in to reopen
         // with the same cells ticked.
         Intent intent=new Intent();
         intent.putExtra("time",stringBuilder.toString());
         intent.putIntegerArrayListExtra("times",times);
         setResult(RESULT_OK,intent);
         finish();
    }

}
