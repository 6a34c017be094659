// Stand-in for com.contrarywind:Android-PickerView (com.bigkoo.pickerview, not served): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Date/time picker with one wheel per shown field. Each wheel only offers values that keep the
 * date inside the range (default 1900-01-01 to 2100-12-31); hidden fields keep the opening date's values.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final int[] mins = new int[FIELDS.length];
    private Calendar current, start, end;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected View createContent(Context context) {
        current = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        start = options.startDate != null ? options.startDate : calendar(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? options.endDate : calendar(2100, 11, 31, 23, 59, 59);
        clamp();
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= options.type.length || !options.type[i]) {
                continue;
            }
            final int index = i;
            wheels[i] = wheel(context);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                set(index, mins[index] + newVal);
                refresh();
            });
            row.addView(wheels[i], weighted());
            if (options.isCenterLabel) {
                TextView label = new TextView(context);
                label.setText(LABELS[i]);
                row.addView(label, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        row.setGravity(Gravity.CENTER_VERTICAL);
        refresh();
        return row;
    }

    private static Calendar calendar(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, day, hour, minute, second);
        return c;
    }

    /** Sets one field, keeping the day of month valid, then pulls the date back into the range. */
    private void set(int index, int value) {
        int day = current.get(Calendar.DAY_OF_MONTH);
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(FIELDS[index], value);
        if (FIELDS[index] != Calendar.DAY_OF_MONTH) {
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clamp();
    }

    private void clamp() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /** A field is bounded by the range only while all fields above it equal the range's limit. */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int value = current.get(field);
            int min = atStart ? start.get(field) : current.getActualMinimum(field);
            int max = atEnd ? end.get(field) : current.getActualMaximum(field);
            atStart &= value == start.get(field);
            atEnd &= value == end.get(field);
            if (wheels[i] == null) {
                continue;
            }
            String[] items = new String[max - min + 1];
            for (int k = 0; k < items.length; k++) {
                int shown = field == Calendar.MONTH ? min + k + 1 : min + k;
                items[k] = options.isCenterLabel ? String.valueOf(shown) : shown + LABELS[i];
            }
            mins[i] = min;
            setItems(wheels[i], items, value - min, options.cyclic);
        }
    }

    @Override
    protected void onSubmit(View submit) {
        int[] picked = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null) {
                picked[i] = mins[i] + wheels[i].getValue();
            }
        }
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null) {
                set(i, picked[i]);
            }
        }
        options.timeSelectListener.onTimeSelect(current.getTime(), submit);
    }
}
