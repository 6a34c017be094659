// Stand-in for com.contrarywind:Android-PickerView (com.bigkoo.pickerview, not served): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Collections;
import java.util.List;

/**
 * Linked picker of up to three levels: the second level lists items2.get(option1), the third
 * items3.get(option1).get(option2). Items show getPickerViewText() when they have it, else toString().
 */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private NumberPicker wheel1, wheel2, wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        if (wheel1 != null) {
            fill(1);
        }
    }

    @Override
    protected View createContent(Context context) {
        LinearLayout row = new LinearLayout(context);
        wheel1 = wheel(context);
        wheel2 = wheel(context);
        wheel3 = wheel(context);
        row.addView(wheel1, weighted());
        if (items2 != null) {
            row.addView(wheel2, weighted());
        }
        if (items3 != null) {
            row.addView(wheel3, weighted());
        }
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fill(2));
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> fill(3));
        fill(1);
        return row;
    }

    /** Refills the wheels from level `from` down, each under the current choice above it. */
    private void fill(int from) {
        if (from <= 1) {
            setItems(wheel1, texts(items1), options.isRestoreItem ? 0 : wheel1.getValue(), options.cyclic1);
        }
        int i1 = wheel1.getValue();
        if (from <= 2 && items2 != null) {
            setItems(wheel2, texts(at(items2, i1)), options.isRestoreItem ? 0 : wheel2.getValue(), options.cyclic2);
        }
        if (items3 != null) {
            setItems(wheel3, texts(at(at(items3, i1), wheel2.getValue())),
                    options.isRestoreItem ? 0 : wheel3.getValue(), options.cyclic3);
        }
    }

    private static <E> List<E> at(List<List<E>> lists, int index) {
        return lists != null && index < lists.size() && lists.get(index) != null
                ? lists.get(index) : Collections.<E>emptyList();
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            try {
                texts[i] = String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
            } catch (Exception e) {
                texts[i] = String.valueOf(item);
            }
        }
        return texts;
    }

    @Override
    protected void onSubmit(View submit) {
        options.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                items2 == null ? 0 : wheel2.getValue(), items3 == null ? 0 : wheel3.getValue(), submit);
    }
}
