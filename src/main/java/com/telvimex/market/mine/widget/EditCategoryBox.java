/*
 * A compound view with a text field, a live character counter and two save controls. After each
 * edit the counter shows the trimmed length against a fixed 12, and the save controls are
 * clickable only while that length is above zero. Either save control hands the untrimmed text to
 * a listener held through a weak reference.
 */
package com.telvimex.market.mine.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.utils.ObjectUtils;
import com.telvimex.market.common.utils.StringUtils;

import java.lang.ref.WeakReference;

public class EditCategoryBox extends LinearLayout {

    private TextView tvLimit;
    private EditText editText;
    private View vSave;
    private ImageView ivSave;
    /**
     * Held weakly, so the caller must keep its own strong reference or save clicks do nothing.
     */
    private WeakReference<OnSaveListener> onSaveListener;

    public interface OnSaveListener {
        void onSave(String name);
    }

    public EditCategoryBox(Context context) {
        this(context, null);
    }

    public EditCategoryBox(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditCategoryBox(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_edit_category, this);
        // The layout is inflated into this view, so the findViewById lookups in initViews depend
        // on it.
        initViews(context);
    }

    private void initViews(Context context) {
        editText = findViewById(R.id.etCategoryName);
        vSave = findViewById(R.id.vSave);
        ivSave = findViewById(R.id.ivSave);
        tvLimit = findViewById(R.id.tvLimitCount);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts after trimming, so "  ab " shows "2/12" and whitespace alone keeps save
                // unclickable; the 12 is only label text.
                int count = StringUtils.emptyIfNull(s).trim().length();
                tvLimit.setText(String.format("%s/12", count));
                vSave.setClickable(count > 0);
                ivSave.setClickable(count > 0);
            }
        });
        ivSave.setOnClickListener(v -> {
            OnSaveListener listener = ObjectUtils.checkNonNull(onSaveListener) ? onSaveListener.get() : null;
            if (listener != null) {
                // Passes the raw text, so for "  ab " the listener gets "  ab " with spaces, not
                // the trimmed "ab".
                listener.onSave(StringUtils.emptyIfNull(editText.getText()));
            }
        });
        vSave.setOnClickListener(v -> {
            OnSaveListener listener = ObjectUtils.checkNonNull(onSaveListener) ? onSaveListener.get() : null;
            if (listener != null) {
                listener.onSave(StringUtils.emptyIfNull(editText.getText()));
            }
        });
    }

    public void clearText() {
        editText.setText("");
    }

    /**
     * Only changes the save controls, not the text field. The next text change sets their
     * clickability again from the trimmed length.
     */
    @Override
    public void setEnabled(boolean enabled) {
        ivSave.setClickable(enabled);
        vSave.setEnabled(enabled);
    }

    public void setOnSaveListener(OnSaveListener onSaveListener) {
        this.onSaveListener = new WeakReference<>(onSaveListener);
    }

}
