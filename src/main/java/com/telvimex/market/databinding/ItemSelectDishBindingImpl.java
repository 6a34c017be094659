/*
 * Locates the ten views of the dish selection item by id and runs the binding lifecycle without
 * binding any expressions. invalidateAll raises a flag and requests a rebind. executeBindings only
 * clears the flags again, so the views change solely through callers using the public fields.
 */
package com.telvimex.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

public class ItemSelectDishBindingImpl extends ItemSelectDishBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each view is found by id, with slots running from 1 to 10; slot 0 is the root.
        sViewsWithIds.put(com.telvimex.market.R.id.img_layout, 1);
        sViewsWithIds.put(com.telvimex.market.R.id.img, 2);
        sViewsWithIds.put(com.telvimex.market.R.id.img_sell_out, 3);
        sViewsWithIds.put(com.telvimex.market.R.id.dish_name, 4);
        sViewsWithIds.put(com.telvimex.market.R.id.dish_format_label, 5);
        sViewsWithIds.put(com.telvimex.market.R.id.price_label, 6);
        sViewsWithIds.put(com.telvimex.market.R.id.price, 7);
        sViewsWithIds.put(com.telvimex.market.R.id.price_unit, 8);
        sViewsWithIds.put(com.telvimex.market.R.id.checkbox, 9);
        sViewsWithIds.put(com.telvimex.market.R.id.arrow_img, 10);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starting at -1 keeps hasPendingBindings true until the first pass clears it.
     */
    private long mDirtyFlags = -1;

    public ItemSelectDishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Asks for 11 slots: the root plus ten views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemSelectDishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slots are handed over in the super constructor's parameter order; for example, arrowImg
        // is slot 10 and checkbox is slot 9.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[10], (android.widget.CheckBox) bindings[9], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4], (android.widget.ImageView) bindings[2], (android.widget.FrameLayout) bindings[1], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[8]);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Sets the only bit this class uses; any nonzero value simply means a pass is due.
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

        // There is no variable to store, yet every id, known or not, reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    protected void executeBindings() {

        // Clearing under the lock ends the pending state; nothing else is bound afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
