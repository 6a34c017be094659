package com.telvimex.market.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The app's list view for layouts (the first-level group list of the menu screen).
 */
public class CommonListView extends ListView {

    public CommonListView(Context context) {
        super(context);
    }

    public CommonListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
