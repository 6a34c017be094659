/*
 * Edits one TagGroupBean in place: name edits and tag rows write straight into the bean given at
 * construction, so the caller reads results from that same object. Each TagBean gets its own row
 * whose edits update that bean; adding appends an empty TagBean to both the row container and the
 * tag list, and removing drops it from both. The first time the name field gains or loses focus
 * while the group has no tags, a listener is asked to show recommendations, and any name change
 * asks another listener to hide them. resetData copies another bean's fields in and rebuilds the
 * rows.
 */
package com.telvimex.market.mine.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telvimex.market.R;
import com.telvimex.market.common.utils.KeyboardUtils;
import com.telvimex.market.common.utils.ObjectUtils;
import com.telvimex.market.common.utils.StringUtils;
import com.telvimex.market.databinding.ItemFlavorBinding;
import com.telvimex.market.mine.bean.TagBean;
import com.telvimex.market.mine.bean.TagGroupBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FlavorBox extends LinearLayout {

    private TagGroupBean mData;
    private Context mContext;
    /**
     * Becomes false only once recommendations are actually shown; if tags existed at the first
     * focus change it stays true, so a later focus change can still trigger them.
     */
    private boolean isFirstEditing = true;
    /**
     * All three listeners are held weakly, so the caller must keep strong references to them.
     */
    private WeakReference<OnDeleteClickListener> onDeleteClickListener;
    private WeakReference<OnShowRecommendedListener> onShowRecommendedListener;
    private WeakReference<OnHideRecommendedListener> onHideRecommendedListener;
    private ItemFlavorBinding mBinding;

    public interface OnDeleteClickListener {
        void onDelete(View view, TagGroupBean data);
    }

    public interface OnShowRecommendedListener {
        void onShowRecommended(View view, FlavorBox flavorBox);
    }

    public interface OnHideRecommendedListener {
        void onHideRecommended();
    }

    public FlavorBox(Context context, @NonNull TagGroupBean data) {
        this(context, null, 0, data);
    }

    private FlavorBox(Context context, @Nullable AttributeSet attrs, int defStyleAttr, TagGroupBean data) {
        super(context, attrs, defStyleAttr);
        View view = inflate(context, R.layout.item_flavor, this);
        // DataBindingUtil.bind finds the generated binding class by the root view's tag, so the
        // tag must be set before binding.
        view.setTag("layout/item_flavor_0");
        mData = data;
        mContext = context;
        mBinding = DataBindingUtil.bind(view);
        initViews();
    }

    private void initViews() {
        mBinding.tvDelete.setOnClickListener(v -> {
            if (ObjectUtils.checkNonNull(onDeleteClickListener)) {
                onDeleteClickListener.get().onDelete(FlavorBox.this, mData);
            }
        });
        // doShow fills the name before doEdit adds the watcher, so the first fill neither rewrites
        // the bean nor hides recommendations; a later resetData does both.
        doShow();
        doEdit();
    }

    private void doEdit() {
        mBinding.etFlavorName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //处理清空按钮
                String tagName = StringUtils.emptyIfNull(s);
                // The clear icon shows only while the name is non-empty.
                mBinding.ivClear.setVisibility(TextUtils.isEmpty(tagName) ? GONE : VISIBLE);
                // Keeps the bean's group name the same as the field's text after every edit.
                mData.setTag_group_name(tagName);
                if (ObjectUtils.checkNonNull(onHideRecommendedListener)) {
                    onHideRecommendedListener.get().onHideRecommended();
                }
            }
        });
        mBinding.ivClear.setOnClickListener(v -> {
            mBinding.etFlavorName.setText("");
        });
        mBinding.clAddTag.setOnClickListener(v -> {
            TagBean tagBean = new TagBean();
            View tagView = createTagView(tagBean);
            mBinding.llTags.addView(tagView);
            // Creates the tag list on first add when the bean has none, so a group with no tags
            // can still be given some.
            if (mData.getTag_list() == null) {
                mData.setTag_list(new ArrayList<>());
            }
            mData.getTag_list().add(tagBean);
        });
        // hasFocus is not read, so either gaining or losing focus can trigger the first show.
        mBinding.etFlavorName.setOnFocusChangeListener((view, hasFocus) -> {
            if (isFirstEditing) {
                if (!ObjectUtils.checkNonNull(mData.getTag_list()) && ObjectUtils.checkNonNull(onShowRecommendedListener)) {
                    onShowRecommendedListener.get().onShowRecommended(mBinding.divider, FlavorBox.this);
                    isFirstEditing = false;
                }
            }
        });

        mBinding.etFlavorName.setOnTouchListener((v, event) -> {
            KeyboardUtils.showSoftInput(v);
            v.performClick();
            // Returning false lets the EditText still handle the touch itself, for focus and
            // cursor placement.
            return false;
        });
    }

    /**
     * Adds one row per existing tag, in list order; an empty or null list adds none.
     */
    private void doShow() {
        mBinding.etFlavorName.setText(mData.getTag_group_name());
        if (ObjectUtils.checkNonNull(mData.getTag_list())) {
            for (TagBean tag : mData.getTag_list()) {
                View tagView = createTagView(tag);
                mBinding.llTags.addView(tagView);
            }
        }
    }

    private View createTagView(TagBean tagListBean) {
        // attachToRoot is false, so the caller must add the returned row to llTags.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tag, mBinding.llTags, false);
        EditText etTag = view.findViewById(R.id.etTag);
        etTag.setText(tagListBean.getTag_name());
        etTag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each row writes only to its own TagBean, captured when the row was made.
                tagListBean.setTag_name(StringUtils.emptyIfNull(s));
            }
        });
        view.findViewById(R.id.ivRemove).setOnClickListener(v -> {
            // Removes the bean from the list and the row from the container together, so they stay
            // the same.
            mData.getTag_list().remove(tagListBean);
            mBinding.llTags.removeView(view);
        });
        return view;
    }

    /**
     * Copies the fields into the existing bean so the caller's reference stays valid, then rebuilds
     * the shown name and tag rows.
     */
    public void resetData(@NonNull TagGroupBean data) {
        mData.setTag_group_name(data.getTag_group_name());
        mData.setTag_list(data.getTag_list());
        mData.setTag_group_id(data.getTag_group_id());
        // Old rows are removed first; without that, doShow would add the new tags after the old
        // ones.
        mBinding.llTags.removeAllViews();
        doShow();
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = new WeakReference<>(onDeleteClickListener);
    }

    public void setOnShowRecommendedListener(OnShowRecommendedListener onShowRecommendedListener) {
        this.onShowRecommendedListener = new WeakReference<>(onShowRecommendedListener);
    }

    public void setOnHideRecommendedListener(OnHideRecommendedListener onHideRecommendedListener) {
        this.onHideRecommendedListener = new WeakReference<>(onHideRecommendedListener);
    }
}
