/*
 * Binds a SellOutDishItemView.Data to a row: the name goes into dishName, and isHideStatus picks
 * the visibility of dishStatus. setData stores the object and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the lock, then
 * reads the data and writes both views if either bit was set. Changes made inside a Data object
 * that is already set reach the views only after setData or invalidateAll runs again.
 */
package com.telvimex.market.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvimex.market.R;

/**
 * Shows the dish name; the sold-out status is hidden when data.hideStatus is set.
 */
public class ItemSellOutDishViewBindingImpl extends ItemSellOutDishViewBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the divider needs an id entry. Slots 1 and 2 hold the name and status views, which
        // the constructor reads without ids and then clears the tags of.
        sViewsWithIds.put(R.id.divider, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSellOutDishViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSellOutDishViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.dishName.setTag(null);
        this.dishStatus.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending 0x1. That changes nothing,
                // since executeBindings tests both bits with one mask.
                mDirtyFlags = 0x2L;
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
        // Id 5 is the only variable this binding accepts, and it is the same id setData passes to
        // notifyPropertyChanged; any other id returns false.
        if (5 == variableId) {
            setData((com.telvimex.market.sellout.widget.SellOutDishItemView.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.telvimex.market.sellout.widget.SellOutDishItemView.Data Data) {
        this.mData = Data;
        synchronized(this) {
            // ORs in bit 0x1, so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvimex.market.sellout.widget.SellOutDishItemView.Data data = mData;
        java.lang.String dataName = null;
        boolean dataHideStatus = false;
        int dataHideStatusViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                    // read data.hideStatus
                    dataHideStatus = data.isHideStatus();
                }


                // read data.hideStatus ? View.GONE : View.VISIBLE
                dataHideStatusViewGONEViewVISIBLE = ((dataHideStatus) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dishName, dataName);
            this.dishStatus.setVisibility(dataHideStatusViewGONEViewVISIBLE);
        }
    }
}
