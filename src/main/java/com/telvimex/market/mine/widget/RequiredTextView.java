/*
 * Renders a text view whose text is a styled mark followed by the view's own text. The mark's
 * text, color, pixel size and gap come from XML attributes or from the setters, and each change
 * rebuilds the whole spanned text. Each constructor reads the attributes once through initAttrs,
 * which captures the text set at inflation as the body before the first rebuild replaces it.
 */
package com.telvimex.market.mine.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.telvimex.market.R;
import com.telvimex.market.common.utils.DisplayUtils;
import com.telvimex.market.common.utils.SpanUtils;
import com.telvimex.market.common.utils.StringUtils;

public class RequiredTextView extends AppCompatTextView {
    private int mMarkColor;
    private int mMarkSize;
    private int mMarkPadding;
    private String mMarkText;
    /**
     * Body text captured once at construction and reused by every rebuild, so the mark is never
     * prepended twice; text set later with setText is replaced by this body on the next setter
     * call.
     */
    private String mBodyText;

    public RequiredTextView(Context context) {
        super(context);
        initAttrs(context, null, 0);
    }

    public RequiredTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs, 0);
    }

    public RequiredTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs,defStyleAttr);
    }

    private void initAttrs(Context context,@Nullable AttributeSet attrs, int defaultStyle){
        // Style resource is 0, so only the theme and defStyleAttr supply defaults.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.require_text_view_style, defaultStyle, 0);
        try{
             mMarkText = typedArray.getString(R.styleable.require_text_view_style_markText);
             // Defaults are a fixed color resource, the view's current text size in pixels, and a
             // 2 dp gap converted by DisplayUtils.dpToPx.
             mMarkColor = typedArray.getColor(R.styleable.require_text_view_style_markColor, ContextCompat.getColor(context,R.color.text_color_FD552D));
             mMarkSize = typedArray.getDimensionPixelSize(R.styleable.require_text_view_style_markSize, (int) getTextSize());
             mMarkPadding = typedArray.getDimensionPixelSize(R.styleable.require_text_view_style_markPadding, DisplayUtils.dpToPx(context,2));
            // Must run before rebuildText, because rebuildText overwrites the displayed text with
            // the span.
            mBodyText = StringUtils.emptyIfNull(getText());
            rebuildText();

        }finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            typedArray.recycle();
        }
    }

    /**
     * Appends the mark with its own size and color, a gap of mMarkPadding, then the body in the
     * view's current text size and default text color, and replaces the displayed text.
     */
    private void rebuildText() {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(mMarkText)
                .setFontSize(mMarkSize)
                .setForegroundColor(mMarkColor)
                .appendSpace(mMarkPadding)
                .append(mBodyText)
                .setFontSize((int) getTextSize())
                .setForegroundColor(getTextColors().getDefaultColor());
        setText(spanUtils.create());
    }

    public int getMarkColor() {
        return mMarkColor;
    }

    /**
     * Each setter stores the value and rebuilds at once; color is a packed ARGB int, and size and
     * padding are pixels, as read by getDimensionPixelSize.
     */
    public void setMarkColor(int markColor) {
        this.mMarkColor = markColor;
        rebuildText();
    }

    public int getMarkSize() {
        return mMarkSize;
    }

    public void setMarkSize(int markSize) {
        this.mMarkSize = markSize;
        rebuildText();
    }

    public String getMarkText() {
        return mMarkText;
    }

    public void setMarkText(String markText) {
        this.mMarkText = markText;
        rebuildText();
    }

    public int getMarkPadding() {
        return mMarkPadding;
    }

    public void setMarkPadding(int markPadding) {
        this.mMarkPadding = markPadding;
        rebuildText();
    }
}
