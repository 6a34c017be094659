/*
 * Builds the concrete category edit binding from an inflated tree. The public constructor collects
 * the LinearLayout root and eleven identified views into a twelve-slot array. The private
 * constructor casts every slot into its superclass parameter, clears the root's plain tag, stores
 * this binding on it and marks the binding dirty. Because setVariable keeps nothing and
 * onFieldChange reports no change, a bind pass does nothing but reset the dirty flag under this
 * object's lock.
 */
package com.telvimex.market.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvimex.market.R;

public class ActivityCategoryModifyBindingImpl extends ActivityCategoryModifyBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes are read back by number; for example, R.id.rbEnable at index 5 and
        // R.id.rbDisable at index 6 are passed in swapped order because rbDisable comes first in
        // the superclass parameters.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvLabelCategoryName, 2);
        sViewsWithIds.put(R.id.etCategoryName, 3);
        sViewsWithIds.put(R.id.rg, 4);
        sViewsWithIds.put(R.id.rbEnable, 5);
        sViewsWithIds.put(R.id.rbDisable, 6);
        sViewsWithIds.put(R.id.rv, 7);
        sViewsWithIds.put(R.id.ivEmpty, 8);
        sViewsWithIds.put(R.id.tvEmpty, 9);
        sViewsWithIds.put(R.id.tvSaveAndCreate, 10);
        sViewsWithIds.put(R.id.tvSave, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCategoryModifyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is index 0 for the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCategoryModifyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (com.telvimex.market.common.widget.CommonTitleView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag now that mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a bind as pending; requestRebind below schedules the
                // pass that resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting under one lock keeps a concurrent invalidateAll from being lost:
        // it either comes first or leaves a new nonzero flag.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
