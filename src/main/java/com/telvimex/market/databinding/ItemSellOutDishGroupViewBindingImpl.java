/*
 * Finds the group name view by id under a LinearLayout root and runs the binding lifecycle with
 * nothing to bind. Flags are raised on invalidation and simply cleared in executeBindings.
 */
package com.telvimex.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ItemSellOutDishGroupViewBindingImpl extends ItemSellOutDishGroupViewBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The group name view is found by id in slot 1; slot 0 is the root.
        sViewsWithIds.put(com.telvimex.market.R.id.dish_group_name, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starting at -1 keeps hasPendingBindings true until the first pass clears it.
     */
    private long mDirtyFlags = -1;

    public ItemSellOutDishGroupViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Asks for 2 slots: the root and the group name view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemSellOutDishGroupViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // The single bit only marks that a pass is due.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // There is no variable to store, yet every id reports true.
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
        // Clearing under the lock ends the pending state; no view is updated here.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
