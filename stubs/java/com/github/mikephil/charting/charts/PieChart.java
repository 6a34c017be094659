// Stand-in for com.github.PhilJay:MPAndroidChart (not served): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Donut chart: one slice per entry, clockwise from 12 o'clock, around a white hole of half the
 * radius and a half-transparent ring out to the transparent-circle radius (percent of the radius).
 * This stand-in has no touch gestures, so rotation and tap highlighting are always off.
 */
public class PieChart extends View {
    private static final float HOLE_RADIUS_PERCENT = 50f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Legend legend = new Legend();
    private final DecimalFormat valueFormat = new DecimalFormat("###,###,##0.0");
    private PieData data;
    private Description description = new Description();
    private float transparentCircleRadiusPercent = 55f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public Legend getLegend() {
        return legend;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dp = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * dp);
        if (data == null || data.getDataSet() == null) {
            paint.setColor(0xFFF7BD33);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        List<Integer> colors = set.getColors();
        float legendHeight = legend.isEnabled() ? 20 * dp : 0;
        float cx = getWidth() / 2f;
        float cy = (getHeight() - legendHeight) / 2f;
        float radius = Math.min(getWidth(), getHeight() - legendHeight) / 2f - 4 * dp;
        if (radius <= 0) {
            return;
        }
        float total = 0;
        for (PieEntry e : entries) {
            total += Math.abs(e.getValue());
        }
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = 270f;
        for (int i = 0; total > 0 && i < entries.size(); i++) {
            float sweep = 360f * Math.abs(entries.get(i).getValue()) / total;
            paint.setColor(colors.get(i % colors.size()));
            canvas.drawArc(oval, angle, sweep, true, paint);
            if (data.isDrawValuesEnabled()) {
                double mid = Math.toRadians(angle + sweep / 2);
                float r = radius * (1 + HOLE_RADIUS_PERCENT / 100f) / 2;
                paint.setColor(Color.WHITE);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(valueFormat.format(entries.get(i).getValue()),
                        cx + (float) Math.cos(mid) * r, cy + (float) Math.sin(mid) * r, paint);
            }
            angle += sweep;
        }
        paint.setColor(Color.WHITE);
        paint.setAlpha(100);
        canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, paint);
        paint.setAlpha(255);
        canvas.drawCircle(cx, cy, radius * HOLE_RADIUS_PERCENT / 100f, paint);

        if (legend.isEnabled()) {
            float box = 8 * dp;
            float x = 4 * dp;
            float top = getHeight() - legendHeight / 2 - box / 2;
            for (int i = 0; i < entries.size(); i++, x += box * 2) {
                paint.setColor(colors.get(i % colors.size()));
                canvas.drawRect(x, top, x + box, top + box, paint);
            }
            if (set.getLabel() != null) {
                paint.setColor(Color.BLACK);
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(set.getLabel(), x, top + box, paint);
            }
        }
        if (description != null && description.getText() != null && !description.getText().isEmpty()) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(8 * dp);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - 4 * dp, getHeight() - 4 * dp, paint);
        }
    }
}
