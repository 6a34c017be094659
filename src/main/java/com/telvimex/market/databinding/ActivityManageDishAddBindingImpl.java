/*
 * Concrete binding for activity_manage_dish_add. A static table gives each of 25 view ids a slot,
 * mapBindings fills a 26-slot array from the inflated tree, and the constructor hands those slots
 * to the parent in its parameter order. A dirty-flag word guarded by the instance lock records a
 * pending rebind: invalidateAll sets it and requests a rebind, and executeBindings clears it. With
 * no variables and no observed fields, executeBindings updates no views.
 */
package com.telvimex.market.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvimex.market.R;

public class ActivityManageDishAddBindingImpl extends ActivityManageDishAddBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order of this table, not the parent's alphabetical field order; slot 0
        // is reserved for the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivRedStar, 2);
        sViewsWithIds.put(R.id.etDishName, 3);
        sViewsWithIds.put(R.id.layoutDishCategory, 4);
        sViewsWithIds.put(R.id.tvDishCategory, 5);
        sViewsWithIds.put(R.id.ivRedStar2, 6);
        sViewsWithIds.put(R.id.tvUnit, 7);
        sViewsWithIds.put(R.id.layoutDishPrice, 8);
        sViewsWithIds.put(R.id.etDishPrice, 9);
        sViewsWithIds.put(R.id.ivDishThumb, 10);
        sViewsWithIds.put(R.id.tvDishThumb, 11);
        sViewsWithIds.put(R.id.ivDishThumbAddSuccess, 12);
        sViewsWithIds.put(R.id.layoutFormatSetting, 13);
        sViewsWithIds.put(R.id.tvFormatEmpty, 14);
        sViewsWithIds.put(R.id.rcFormatList, 15);
        sViewsWithIds.put(R.id.layoutPeicaiSetting, 16);
        sViewsWithIds.put(R.id.tvPeicaiEmpty, 17);
        sViewsWithIds.put(R.id.layoutFlavorSetting, 18);
        sViewsWithIds.put(R.id.tvFlavorEmpty, 19);
        sViewsWithIds.put(R.id.switchSpecialOffer, 20);
        sViewsWithIds.put(R.id.layoutDishSaleTime, 21);
        sViewsWithIds.put(R.id.tvDishSaleTime, 22);
        sViewsWithIds.put(R.id.etDishDesc, 23);
        sViewsWithIds.put(R.id.dishSaveAndAddBtn, 24);
        // The highest slot is 25, which is why the array below needs 26 entries.
        sViewsWithIds.put(R.id.dishSaveBtn, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityManageDishAddBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 entries: the root in slot 0 plus the 25 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityManageDishAddBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: the parent's first parameter is dishSaveAndAddBtn, mapped to 24, so bindings[24]
        // comes first; toolbar, mapped to 1, is the eighteenth argument as bindings[1]. Each cast
        // must match the view class found at that id.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[25]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (com.telvimex.market.common.widget.CommonRecyclerView) bindings[15]
            , (android.widget.Switch) bindings[20]
            , (com.telvimex.market.common.widget.CommonTitleView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 is the layout's root; a root element other than a LinearLayout would make this
        // cast throw.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag comes before setRootTag records this binding on root, so lookups
        // on the root view return this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty once so the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; requestRebind schedules executeBindings instead of
        // running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId as set without storing variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under one lock keeps a concurrent invalidateAll from
            // being lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
