// Stand-in for com.contrarywind:Android-PickerView (com.bigkoo.pickerview, not served): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** The chosen date; v is the confirm button. */
    void onTimeSelect(Date date, View v);
}
