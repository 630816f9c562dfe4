/*
 * Date or date-time picker dialog whose wheels are chained through the shared Calendar cur. A
 * wheel's pick goes into cur through set, and refresh then rebuilds every later wheel so that its
 * range follows the start and end bounds. show seeds cur before opening and refreshes from the
 * first wheel; the seed is either the given date clamped to [start, end] or the last confirmed
 * time. OK copies cur into last, marks picked and hands the handler a clone, so later edits to cur
 * don't reach the caller. FIELDS, UNITS, mins and wheels all share one index, the wheel level 0 to
 * 4.
 */
package com.renvatia.mylibrary.datetimepicker;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Year, month, day (and hour, minute for ShowType.MINUTE) wheels limited to [start, end]; OK
 * passes the picked time to the handler.
 */
public class DateTimePicker extends BaseWheelDialog {
    /**
     * DAY shows the year, month and day wheels; MINUTE adds the hour and minute wheels, through
     * count in the constructor.
     */
    public enum ShowType {DAY, MINUTE}

    public interface ResultHandler {
        void handle(Calendar date);
    }

    /**
     * Options read by the constructor and by show. keepLastSelected defaults to true, so a
     * reopened picker returns to the last confirmed time instead of the date passed to show.
     */
    public static class Builder {
        private ShowType showType = ShowType.DAY;
        private String title = "";
        private String ok = "确定";
        private boolean keepLastSelected = true;

        public Builder(Context context) {
        }

        public Builder setShowType(ShowType showType) {
            this.showType = showType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOk(String ok) {
            this.ok = ok;
            return this;
        }

        public Builder setKeepLastSelected(boolean keepLastSelected) {
            this.keepLastSelected = keepLastSelected;
            return this;
        }
    }

    /**
     * Calendar field of each wheel level, from the largest unit to the smallest; refresh relies on
     * this order when it compares all earlier levels against the bounds.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    /**
     * Suffix appended to every label of the wheel at the same level.
     */
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};
    private WheelView[] wheels;
    /**
     * Lowest value shown on each wheel, so a wheel index converts back to a field value as
     * mins[level] + index.
     */
    private final int[] mins = new int[5];
    private final Calendar cur = Calendar.getInstance(), start = Calendar.getInstance(), end = Calendar.getInstance();
    /**
     * Time confirmed by the last OK; show uses it instead of its argument when keepLastSelected
     * and picked are both true.
     */
    private final Calendar last = Calendar.getInstance();
    private ResultHandler handler;
    private Builder builder;
    /**
     * Number of visible wheels, 3 or 5; refresh stops here, so hidden wheels are never filled.
     */
    private int count;
    private boolean picked;

    public DateTimePicker(Context context, ResultHandler handler, Date start, Date end, Builder builder) {
        super(context);
        this.handler = handler;
        this.builder = builder;
        this.start.setTime(start);
        this.end.setTime(end);
        count = builder.showType == ShowType.MINUTE ? 5 : 3;
        // Levels from count to 4 are hidden, so with DAY only year, month and day appear.
        for (int k = count; k < 5; k++) {
            wheels[k].setVisibility(View.GONE);
        }
        tvTitle.setText(builder.title);
        btnOK.setText(builder.ok);
    }

    @Override
    public void initView(LinearLayout wheelViewContainer) {
        wheels = new WheelView[5];
        for (int k = 0; k < 5; k++) {
            final int level = k;
            wheels[k] = new WheelView(wheelViewContainer.getContext());
            // A pick rewrites that field, then rebuilds only the wheels after it, because their
            // ranges can depend on it; e.g. choosing February narrows the day wheel to 28 or 29
            // rows.
            wheels[k].setOnSelectListener((index, item) -> {
                set(level, mins[level] + index);
                refresh(level + 1);
            });
            wheelViewContainer.addView(wheels[k], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        btnCancel.setOnClickListener(v -> dismiss());
        btnOK.setOnClickListener(v -> {
            picked = true;
            // Kept so that a later show can reopen at this time.
            last.setTimeInMillis(cur.getTimeInMillis());
            handler.handle((Calendar) cur.clone());
            dismiss();
        });
    }

    /**
     * Opens at date (clamped to the range); with keepLastSelected, a time picked before wins.
     */
    public void show(Date date) {
        if (!(builder.keepLastSelected && picked)) {
            // A date before start opens at start, and one after end opens at end. Seconds and
            // milliseconds are zeroed because no wheel shows them.
            cur.setTimeInMillis(Math.max(start.getTimeInMillis(), Math.min(end.getTimeInMillis(), date.getTime())));
            cur.set(Calendar.SECOND, 0);
            cur.set(Calendar.MILLISECOND, 0);
        } else {
            cur.setTimeInMillis(last.getTimeInMillis());
        }
        refresh(0);
        show();
    }

    /**
     * Sets one field; a day past the new month's end becomes its last day.
     */
    private void set(int k, int v) {
        // The day is parked at 1 before the field changes, so going from 31 January to February
        // cannot roll over into March; the old day then returns, capped at 28 or 29.
        int day = cur.get(Calendar.DAY_OF_MONTH);
        cur.set(Calendar.DAY_OF_MONTH, 1);
        cur.set(FIELDS[k], v);
        // When the day wheel itself is being set, restoring the old day would undo the pick.
        if (k != 2) {
            cur.set(Calendar.DAY_OF_MONTH, Math.min(day, cur.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
    }

    /**
     * Refills the wheels from level on: a wheel's range is cut to start's (end's) value while all
     * wheels before it show start's (end's) values.
     */
    private void refresh(int level) {
        for (int k = level; k < count; k++) {
            // A wheel is bounded by start only while every earlier wheel equals start's field.
            // E.g. with start on 15 March 2020, picking 2020 and March makes the day wheel begin
            // at 15; with April it begins at 1.
            boolean atStart = true, atEnd = true;
            for (int j = 0; j < k; j++) {
                atStart &= cur.get(FIELDS[j]) == start.get(FIELDS[j]);
                atEnd &= cur.get(FIELDS[j]) == end.get(FIELDS[j]);
            }
            int min = atStart ? start.get(FIELDS[k]) : cur.getActualMinimum(FIELDS[k]);
            int max = atEnd ? end.get(FIELDS[k]) : cur.getActualMaximum(FIELDS[k]);
            // The current value is clamped into the new range and written back through set, so
            // later levels see the adjusted time.
            int v = Math.max(min, Math.min(max, cur.get(FIELDS[k])));
            set(k, v);
            mins[k] = min;
            List<String> items = new ArrayList<>();
            for (int x = min; x <= max; x++) {
                // Calendar months count from 0, so month labels add 1.
                items.add((k == 1 ? x + 1 : x) + UNITS[k]);
            }
            wheels[k].setItems(items);
            // WheelView.setSelected does not notify the listener, so refreshing cannot loop back
            // into set.
            wheels[k].setSelected(v - min);
        }
    }
}
