/*
 * Builds text in one SpannableStringBuilder and remembers where the last appended piece starts.
 * setFontSize and setForegroundColor style from that start to the current end, so a style call
 * must come right after the append it belongs to. create returns the builder itself, so anything
 * appended after create also changes the returned text.
 */
package com.telvimex.market.common.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;

/**
 * Builds styled text piece by piece; each setter styles the piece appended last.
 */
public class SpanUtils {
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    /**
     * Start offset of the most recent piece; both append methods set it.
     */
    private int mStart;

    public SpanUtils append(String text) {
        mStart = mBuilder.length();
        // A null text still moves mStart to the end, so the styles that follow cover nothing.
        if (text != null) {
            mBuilder.append(text);
        }
        return this;
    }

    /**
     * A blank gap of the given width in pixels.
     */
    public SpanUtils appendSpace(int sizePx) {
        mStart = mBuilder.length();
        // A single space whose drawn width SpaceSpan replaces.
        mBuilder.append(' ');
        mBuilder.setSpan(new SpaceSpan(sizePx), mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * Text size in pixels.
     */
    public SpanUtils setFontSize(int sizePx) {
        return span(new AbsoluteSizeSpan(sizePx));
    }

    public SpanUtils setForegroundColor(@ColorInt int color) {
        return span(new ForegroundColorSpan(color));
    }

    public CharSequence create() {
        return mBuilder;
    }

    private SpanUtils span(Object what) {
        // Skips an empty piece, such as one from append(null), so no span is set over a
        // zero-length range.
        if (mStart < mBuilder.length()) {
            mBuilder.setSpan(what, mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    private static class SpaceSpan extends ReplacementSpan {
        private final int mWidth;

        SpaceSpan(int width) {
            mWidth = width;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Reports the fixed pixel width whatever the character is; fm is left unchanged.
            return mWidth;
        }

        /**
         * Draws nothing, which leaves the blank gap.
         */
        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, @NonNull Paint paint) {
        }
    }
}
