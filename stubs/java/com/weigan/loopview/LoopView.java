// Stand-in for com.weigan:loopview (not served): only the members this app calls.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel list: the item in the middle row, between the two lines, is the selected one. Dragging
 * scrolls and snaps to the nearest item on release; tapping a row selects it.
 */
public class LoopView extends View {
    /**
     * A wheel that does not wrap around and has no fling. On release it snaps straight to the
     * nearest row, and the index is clamped to the first and last item. The library's LoopView
     * differs here: it loops by default and coasts on after a fling.
     */
    private static final int VISIBLE_ITEMS = 7;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private final int touchSlop;
    private List<String> items = new ArrayList<>();
    private int selectedItem;
    /** Extra scroll in pixels while the finger drags; positive shows later items. */
    private float dragOffset;
    private float downY;
    private float lastY;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFC5C5C5);
        itemHeight = textPaint.getTextSize() * 2.2f;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setItems(List<String> items) {
        this.items = items;
        selectedItem = Math.max(0, Math.min(selectedItem, items.size() - 1));
        dragOffset = 0;
        invalidate();
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        float scroll = selectedItem * itemHeight + dragOffset;
        float baseline = -(textPaint.ascent() + textPaint.descent()) / 2;
        for (int i = 0; i < items.size(); i++) {
            float y = centerY + i * itemHeight - scroll;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            textPaint.setColor(Math.abs(y - centerY) < itemHeight / 2 ? 0xFF313131 : 0xFFAFAFAF);
            canvas.drawText(items.get(i), getWidth() / 2f, y + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = y;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += lastY - y;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int target;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(y - downY) < touchSlop) {
                    target = selectedItem + Math.round((y - getHeight() / 2f) / itemHeight);
                    performClick();
                } else {
                    target = Math.round((selectedItem * itemHeight + dragOffset) / itemHeight);
                }
                selectedItem = Math.max(0, Math.min(target, items.size() - 1));
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
