/*
 * Concrete binding for activity_shop_message that finds its fourteen id-bearing views once and
 * tracks pending work with a single dirty flag. The public constructor maps the inflated tree into
 * a fifteen-slot array. The private constructor hands the slots to the base class in its
 * alphabetical order, tags the root and schedules a pass. A pass changes no view: executeBindings
 * only clears the flag, and setVariable and onFieldChange store nothing.
 */
package com.telvimex.market.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvimex.market.R;

public class ActivityShopMessageBindingImpl extends ActivityShopMessageBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 14 follow the order of the ids here, with toolbar at 1 and tvSave at 14. Slot
        // 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.headPhoto, 2);
        sViewsWithIds.put(R.id.ivheadPhoto, 3);
        sViewsWithIds.put(R.id.shopPhoto, 4);
        sViewsWithIds.put(R.id.tvPhoto, 5);
        sViewsWithIds.put(R.id.shopName, 6);
        sViewsWithIds.put(R.id.contactsName, 7);
        sViewsWithIds.put(R.id.contactsPhone, 8);
        sViewsWithIds.put(R.id.servicePhone, 9);
        sViewsWithIds.put(R.id.address, 10);
        sViewsWithIds.put(R.id.detailAdress, 11);
        sViewsWithIds.put(R.id.cbSelect, 12);
        sViewsWithIds.put(R.id.tvAgreement, 13);
        sViewsWithIds.put(R.id.tvSave, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityShopMessageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one root slot plus fourteen id slots. For example, R.id.address maps to 10, so
        // that TextView is read from bindings[10].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityShopMessageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, not slot order. address is
        // passed first from slot 10, toolbar eleventh from slot 1, and tvSave last from slot 14. A
        // local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.telvimex.market.common.widget.CommonTitleView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root layout's plain tag is cleared once the views have been collected.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later bind or lookup on that view returns it.
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x1, the only bit this class uses.
                mDirtyFlags = 0x1L;
        }
        // Outside the lock; this only schedules a pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The field starts at all ones and the constructor leaves it at 0x1, so this stays true
        // until executeBindings stores 0.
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
            // Every variable id is reported as set, though nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset share one lock, so an invalidateAll on another thread falls either before
        // the reset or after it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
