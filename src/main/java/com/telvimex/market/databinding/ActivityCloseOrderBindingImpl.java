/*
 * Creates the close-order binding from a root view. mapBindings fills a twelve-slot array using
 * the id-to-slot table, the private constructor casts the slots into the eleven superclass fields,
 * and the root is tagged with this binding. invalidateAll sets a single dirty bit and
 * executeBindings clears it. There are no variables or observed fields, so a rebind changes no
 * view.
 */
package com.telvimex.market.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvimex.market.R;

public class ActivityCloseOrderBindingImpl extends ActivityCloseOrderBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 follow layout order, with each check box between its row and its text; for
        // example, reason1 is 2, checkbox1 is 3 and reason1Text is 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.reason1, 2);
        sViewsWithIds.put(R.id.checkbox1, 3);
        sViewsWithIds.put(R.id.reason1Text, 4);
        sViewsWithIds.put(R.id.reason2, 5);
        sViewsWithIds.put(R.id.checkbox2, 6);
        sViewsWithIds.put(R.id.reason2Text, 7);
        sViewsWithIds.put(R.id.otherReason, 8);
        sViewsWithIds.put(R.id.refundLayout, 9);
        sViewsWithIds.put(R.id.refundPrice, 10);
        sViewsWithIds.put(R.id.confirm_btn, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCloseOrderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 plus the eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCloseOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the alphabetical parameters: bindings[3] becomes checkbox1,
        // and bindings[11], the confirm_btn button, becomes confirmBtn.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.telvimex.market.common.widget.CommonTitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the bit rather than OR-ing it in, dropping any earlier value such as the
                // initial all-ones.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means executeBindings has not run since the last invalidation.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
