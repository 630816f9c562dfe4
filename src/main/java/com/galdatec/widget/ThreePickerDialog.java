/*
 * Shows a dialog of three side-by-side wheels that cascade through a province list. The first
 * wheel lists each Province's text, the second lists the texts of the selected province's
 * children, and the third lists the texts of that child's children. Selecting on wheel 1 refills
 * wheels 2 and 3 and resets both to index 0, while selecting on wheel 2 refills only wheel 3. The
 * wheel fields are assigned only in initView, so updateUI, the setters, the getters and show all
 * need it to have run first. OK hands all three indices and items to the registered handler and
 * then dismisses.
 */
package com.galdatec.widget;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.IntRange;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renvatia.mylibrary.datetimepicker.BaseWheelDialog;
import com.renvatia.mylibrary.datetimepicker.Builder;
import com.renvatia.mylibrary.datetimepicker.WheelView;
import com.galdatec.entity.City;
import com.galdatec.entity.District;
import com.galdatec.entity.Province;

import java.util.ArrayList;
import java.util.List;

public class ThreePickerDialog extends BaseWheelDialog {
    private final String TAG = getClass().getSimpleName();

    protected WheelView wheelView1;
    protected WheelView wheelView2;
    protected WheelView wheelView3;
    /**
     * May stay null; OK then just dismisses without reporting anything.
     */
    protected OnSelectedResultHandler selectedResultHandler;
    /**
     * Source tree for all three wheels; the reference is kept as given, and every refill indexes
     * into it by wheel position.
     */
    private List<Province> datas;

    public void setSelectedResultHandler(OnSelectedResultHandler selectedResultHandler) {
        this.selectedResultHandler = selectedResultHandler;
    }

    public ThreePickerDialog(Context context, List<Province> datas) {
        super(context);
        this.datas=datas;
    }

    @CallSuper
    @Override
    public void initView(LinearLayout wheelViewContainer) {
        Context context = wheelViewContainer.getContext();
        // 12 dp converted to pixels for the current density and truncated by the cast; at density
        // 3.0 this gives 36 px above and below the wheels.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        wheelViewContainer.setPadding(0, padding, 0, padding);
        wheelView1 = new WheelView(context);
        wheelView1.setIsLoop(false);
        wheelView1.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void onSelect(int index, String item) {
                Log.i(TAG, "onSelect: [index = " + index + ", text = " + item + "]");
                // onSelectChange runs before the dependent wheels are refilled, so an override
                // sees the new index on this wheel but the old contents of the others.
                onSelectChange(0, index, item);

                // Wheel 2 gets the name of every child of the chosen province; an index past the
                // end of datas throws from List.get.
                List<String> data1=new ArrayList<String>();
                for (int i=0;i<datas.get(index).getChildren().size();i++){
                    data1.add(datas.get(index).getChildren().get(i).getText());
                }
                wheelView2.setItems(data1);
                wheelView2.setSelected(0);
                // Wheel 3 is filled from child 0 of the province at wheel 1's current index,
                // matching the reset of wheel 2 to index 0. Example: choosing province 2 lists its
                // cities and selects city 0, then lists the districts of city 0 and selects
                // district 0.
                List<String> data2=new ArrayList<String>();
                for (int i=0;i<datas.get(getSelected1()).getChildren().get(0).getChildren().size();i++){
                    data2.add(datas.get(getSelected1()).getChildren().get(0).getChildren().get(i).getText());
                }
                wheelView3.setItems(data2);
                wheelView3.setSelected(0);
            }
        });
        // Width 0 with weight 1 gives each of the three wheels an equal share of the container
        // width.
        wheelViewContainer.addView(wheelView1, new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1));
        wheelView2 = new WheelView(context);
        wheelView2.setIsLoop(false);
        wheelView2.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void onSelect(int index, String item) {
                Log.i(TAG, "onSelect: [index = " + index + ", text = " + item + "]");
                onSelectChange(1, index, item);
                List<String> data2=new ArrayList<String>();
                // Districts come from the province at wheel 1's current index and the child at the
                // index just chosen on wheel 2.
                for (int i=0;i<datas.get(getSelected1()).getChildren().get(index).getChildren().size();i++){
                    data2.add(datas.get(getSelected1()).getChildren().get(index).getChildren().get(i).getText());
                }
                wheelView3.setItems(data2);
                wheelView3.setSelected(0);
            }
        });
        wheelViewContainer.addView(wheelView2, new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1));
        wheelView3 = new WheelView(context);
        wheelView3.setIsLoop(false);
        wheelView3.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void onSelect(int index, String item) {
                Log.i(TAG, "onSelect: [index = " + index + ", text = " + item + "]");
                // Wheel 3 is the last level, so it only reports through onSelectChange.
                onSelectChange(2, index, item);
            }
        });
        wheelViewContainer.addView(wheelView3, new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1));

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Indices and items are read straight from the wheels at click time, so whatever
                // each wheel currently holds is what gets reported.
                if (selectedResultHandler != null) {
                    selectedResultHandler.handleSelectedResult(
                            wheelView1.getCurrentSelectedIndex(), wheelView1.getCurrentSelectedItem(),
                            wheelView2.getCurrentSelectedIndex(), wheelView2.getCurrentSelectedItem(),
                            wheelView3.getCurrentSelectedIndex(), wheelView3.getCurrentSelectedItem());
                }
                dismiss();
            }
        });
    }

    /**
     * Applies base styling, then copies the same loop flag, colours, text sizes, alpha range and
     * spacing ratio to all three wheels; a null builder leaves the wheels untouched.
     */
    public void updateUI(Builder builder) {
        updateBaseUI(builder);
        if (builder != null) {

            // A size of zero or less in the builder falls back to 14 sp for the larger text and 12
            // sp for the smaller, converted to pixels; with a scaled density of 2.0 that is 28 px
            // and 24 px.
            float maxTextSize = builder.getMaxTextSize() > 0 ? builder.getMaxTextSize() :
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getContext().getResources().getDisplayMetrics());

            float minTextSize =  builder.getMinTextSize() > 0 ? builder.getMinTextSize() :
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getContext().getResources().getDisplayMetrics());

            wheelView1.setIsLoop(builder.isLoop());
            wheelView1.setColors(builder.getTextColor(), builder.getSelectedTextColor());
            wheelView1.setTextSize(maxTextSize, minTextSize);
            wheelView1.setTextAlpha(builder.getMaxTextAlpha(), builder.getMinTextAlpha());
            wheelView1.setTextSpaceRatio(builder.getTextSpaceRatio());

            wheelView2.setIsLoop(builder.isLoop());
            wheelView2.setColors(builder.getTextColor(), builder.getSelectedTextColor());
            wheelView2.setTextSize(maxTextSize, minTextSize);
            wheelView2.setTextAlpha(builder.getMaxTextAlpha(), builder.getMinTextAlpha());
            wheelView2.setTextSpaceRatio(builder.getTextSpaceRatio());

            wheelView3.setIsLoop(builder.isLoop());
            wheelView3.setColors(builder.getTextColor(), builder.getSelectedTextColor());
            wheelView3.setTextSize(maxTextSize, minTextSize);
            wheelView3.setTextAlpha(builder.getMaxTextAlpha(), builder.getMinTextAlpha());
            wheelView3.setTextSpaceRatio(builder.getTextSpaceRatio());
        }
    }

    /**
     * These per-wheel methods change one wheel directly; nothing here rebuilds the other wheels
     * from datas.
     */
    public void setLoop1(boolean loop) {
        wheelView1.setIsLoop(loop);
    }

    public void setLoop2(boolean loop) {
        wheelView2.setIsLoop(loop);
    }

    public void setLoop3(boolean loop) {
        wheelView3.setIsLoop(loop);
    }

    public final void setItems1(List<String> data) {
        wheelView1.setItems(data);
    }

    public final void setItems2(List<String> data) {
        wheelView2.setItems(data);
    }

    public final void setItems3(List<String> data) {
        wheelView3.setItems(data);
    }

    public void setSelected1(@IntRange(from = 0) int index) {

        wheelView1.setSelected(index);
    }

    public void setSelected2(@IntRange(from = 0) int index) {

        wheelView2.setSelected(index);
    }

    public void setSelected3(@IntRange(from = 0) int index) {

        wheelView3.setSelected(index);
    }
    /**
     * The cascade listeners use getSelected1 to locate the province whose children fill the lower
     * wheels.
     */
    public int getSelected1( ) {

        return wheelView1.getCurrentSelectedIndex();
    }

    public int getSelected2( ) {

        return wheelView2.getCurrentSelectedIndex();
    }

    public int getSelected3( ) {

        return wheelView3.getCurrentSelectedIndex();
    }

    /**
     * Items must be set before indices, so that each index refers to the new lists. Wheel 2 is
     * filled from province select1, and wheel 3 from child select2 of that province. select2 and
     * select3 index into those lists.
     */
    public final void show(@IntRange(from = 0) int select1
            , @IntRange(from = 0) int select2
            , @IntRange(from = 0) int select3) {
        // select1 must be a valid province index and select2 a valid child of it, or List.get
        // throws before anything is shown. Example: show(1, 2, 0) lists all provinces, the
        // children of province 1 and the children of its child 2, then selects district 0.
        List<String> list1=new ArrayList<String>();
        for (int i=0;i<datas.size();i++){
            list1.add(datas.get(i).getText());
        }
        List<String> list2=new ArrayList<String>();
        for (int i=0;i<datas.get(select1).getChildren().size();i++){
            list2.add(datas.get(select1).getChildren().get(i).getText());
        }
        List<String> list3=new ArrayList<String>();
        for (int i=0;i<datas.get(select1).getChildren().get(select2).getChildren().size();i++){
            list3.add(datas.get(select1).getChildren().get(select2).getChildren().get(i).getText());
        }
        setItems1(list1);
        setItems2(list2);
        setItems3(list3);
        setSelected1(select1);
        setSelected2(select2);
        setSelected3(select3);
        // Calls the no-argument show of the base dialog once the wheels hold their final lists and
        // positions.
        show();
    }

    /**
     * Hook for subclasses, empty here; wheel is 0, 1 or 2 in the order the wheels were added.
     */
    protected void onSelectChange(int wheel, int index, String item) {
    }

    /**
     * Receives the index and text of wheels 1 to 3 in turn when OK is pressed.
     */
    public interface OnSelectedResultHandler {
        void handleSelectedResult(int index1, String item1
                , int index2, String item2, int index3, String item3);
    }
}
