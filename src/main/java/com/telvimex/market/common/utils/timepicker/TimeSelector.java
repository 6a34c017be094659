/*
 * Runs two chained AlertDialogs with hour and minute NumberPickers: confirming the first opens the
 * second, and confirming that hands both "HH:mm" strings to the ResultHandler as one PickedTime.
 * Cancelling either ends the flow with no callback, and initial values fall back to 00:00 and
 * 24:00 when no PickedTime is given.
 */
package com.telvimex.market.common.utils.timepicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Locale;

/**
 * Picks a time range in two steps: the start time under the title given by setTitle, then the end
 * time under the title given to the constructor. Hours run 0-24; 24 allows only minute 0.
 */
public class TimeSelector {

    public enum MODE {
        HM
    }

    public interface ResultHandler {
        void handle(PickedTime time);
    }

    public static class PickedTime {
        private final String time;
        private final String endTime;

        public PickedTime(String time, String endTime) {
            this.time = time;
            this.endTime = endTime;
        }

        /**
         * Start time, "HH:mm".
         */
        public String getTime() {
            return time;
        }

        public String getEndTime() {
            return endTime;
        }
    }

    private final Activity mActivity;
    private final ResultHandler mHandler;
    private final PickedTime mInitial;
    private final String mEndTitle;
    private String mTitle;
    private MODE mMode = MODE.HM;

    public TimeSelector(Activity activity, ResultHandler handler, PickedTime initial, String endTitle) {
        mActivity = activity;
        mHandler = handler;
        mInitial = initial != null ? initial : new PickedTime("00:00", "24:00");
        mEndTitle = endTitle;
    }

    public void setMode(MODE mode) {
        mMode = mode;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void show() {
        // setTitle must come before show() to title the start dialog; the end dialog is built only
        // once the start is confirmed, with the start value captured in this lambda.
        pick(mTitle, mInitial.getTime(), start ->
                pick(mEndTitle, mInitial.getEndTime(), end -> {
                    if (mHandler != null) {
                        mHandler.handle(new PickedTime(start, end));
                    }
                }));
    }

    private interface OnPicked {
        void onPicked(String hm);
    }

    private void pick(String title, String initial, OnPicked onPicked) {
        int[] hm = parse(initial);
        NumberPicker hour = picker(0, 24, hm[0]);
        // Made with max 59 so the clamp keeps the parsed minute; at hour 24 it starts at 0 and the
        // range is cut to 0 just below.
        NumberPicker minute = picker(0, 59, hm[0] == 24 ? 0 : hm[1]);
        hour.setOnValueChangedListener((p, oldVal, newVal) -> {
            // Moving onto 24 narrows minutes to 0..0, giving exactly 24:00; moving off restores
            // 0..59 with wrapping.
            minute.setMaxValue(newVal == 24 ? 0 : 59);
            minute.setWrapSelectorWheel(newVal != 24);
        });
        minute.setMaxValue(hm[0] == 24 ? 0 : 59);

        LinearLayout layout = new LinearLayout(mActivity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        TextView colon = new TextView(mActivity);
        colon.setText(":");
        layout.addView(hour);
        layout.addView(colon);
        layout.addView(minute);

        // The positive button formats the current values zero-padded, so hour 9 and minute 5 give
        // "09:05"; the negative button only closes.
        new AlertDialog.Builder(mActivity)
                .setTitle(title)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> onPicked.onPicked(
                        String.format(Locale.CHINA, "%02d:%02d", hour.getValue(), minute.getValue())))
                .show();
    }

    private NumberPicker picker(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(mActivity);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Out-of-range values are clamped, so a parsed minute of 75 shows as 59.
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setFormatter(v -> String.format(Locale.CHINA, "%02d", v));
        // Blocks focus on the picker's inner text field, so values change by scrolling rather than
        // typing.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    private static int[] parse(String hm) {
        int[] result = {0, 0};
        if (hm != null) {
            // "8:30" gives {8, 30} and "9" gives {9, 0}; a null string or unparsable part leaves
            // 0, so "8:xx" gives {8, 0} and "" gives {0, 0}.
            String[] parts = hm.split(":");
            try {
                result[0] = Integer.parseInt(parts[0].trim());
                if (parts.length > 1) result[1] = Integer.parseInt(parts[1].trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return result;
    }
}
