/*
 * Keeps a set of selected positions alongside one wrapper child per adapter item, in adapter
 * order, so a child's index equals its position. The adapter's change callback points at rebuild,
 * which drops all children and the selection and recreates both from the adapter's views and
 * initial selection. Taps then edit the set and the wrappers' checked state before the listener is
 * told.
 */
package com.telvimex.market.chart.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * FlowLayout of tags from a TagAdapter. Each tag view is wrapped in a checkable frame, so a tag
 * layout with duplicateParentState shows its state_checked look while selected. Tapping a tag
 * selects it and tells the OnTagClickListener: with a maximum of 1 the tags act as radio buttons;
 * with a larger maximum a tap toggles and no more than that many stay selected; 0 or less means no
 * limit.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    /**
     * -1 by default, which means no limit.
     */
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new HashSet<>();
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        // Only the most recently set layout hears this adapter's changes; the adapter must not be
        // null.
        adapter.setOnDataChanged(this::rebuild);
        rebuild();
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        removeAllViews();
        selected.clear();
        // The raw cast lets getView take the item back as Object; it matches because getItem comes
        // from the same adapter.
        TagAdapter<Object> tagAdapter = (TagAdapter<Object>) adapter;
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tag = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            TagView tagView = new TagView(getContext());
            // The tag's own params, with any margins, move to the wrapper that FlowLayout
            // measures; without params, the wrapper gets FlowLayout's default wrap-content params
            // when added.
            if (tag.getLayoutParams() != null) {
                tagView.setLayoutParams(tag.getLayoutParams());
            }
            // Fills the wrapper so the whole tag shows its state.
            tag.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            tagView.addView(tag);
            // Selections made by taps are lost on rebuild and replaced by the adapter's list.
            if (tagAdapter.getSelectedList().contains(i)) {
                tagView.setChecked(true);
                selected.add(i);
            }
            int position = i;
            tagView.setOnClickListener(v -> onTagClicked(tagView, position));
            addView(tagView);
        }
    }

    private void onTagClicked(TagView tagView, int position) {
        if (maxSelectCount == 1) {
            // Unchecks by child index, relying on index equal to position; tapping the selected
            // tag leaves it selected.
            for (int p : selected) {
                ((TagView) getChildAt(p)).setChecked(false);
            }
            selected.clear();
            selected.add(position);
            tagView.setChecked(true);
        } else if (selected.contains(position)) {
            selected.remove(position);
            tagView.setChecked(false);
        } else if (maxSelectCount <= 0 || selected.size() < maxSelectCount) {
            selected.add(position);
            tagView.setChecked(true);
        }
        if (onTagClickListener != null) {
            // The listener gets the adapter's tag view, not the wrapper; its return value is not
            // used.
            onTagClickListener.onTagClick(tagView.getChildAt(0), position, this);
        }
    }

    private static class TagView extends FrameLayout implements Checkable {

        private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            // One extra slot holds state_checked when merged.
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(state, CHECKED_STATE);
            }
            return state;
        }
    }
}
