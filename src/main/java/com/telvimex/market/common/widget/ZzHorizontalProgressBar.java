/*
 * Draws itself in onDraw from two values: progress, which setProgress() keeps in 0..100, and the
 * fill colour. Each setter calls invalidate() to schedule a redraw.
 */
package com.telvimex.market.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rounded horizontal bar showing a progress of 0 to 100 over a light grey track.
 */
public class ZzHorizontalProgressBar extends View {

    private static final int MAX = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by every onDraw call, which reshapes it first for the track and then for the fill.
     */
    private final RectF rect = new RectF();
    private int progress;
    private int progressColor = 0xFF1CA7F7;

    public ZzHorizontalProgressBar(Context context) {
        super(context);
    }

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Values outside 0..100 are clamped.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Half the inner height, so both ends of the track are semicircles.
        float radius = h / 2;
        rect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
        paint.setColor(0xFFEEEEEE);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (progress > 0) {
            // Only the right edge moves, so the fill shares the track's left edge and rounding. On
            // a 200px inner width, progress 30 ends 60px right of the left padding.
            rect.right = getPaddingLeft() + w * progress / MAX;
            paint.setColor(progressColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
