/*
 * Concrete binding for activity_table_order_review. A static id-to-slot table tells the library
 * where each of the nine views with ids goes in a bindings array, and the private constructor
 * passes those slots to the parent's fields. One flag word records whether a rebind is pending:
 * invalidateAll sets it and schedules a pass, executeBindings reads and clears it, and
 * hasPendingBindings reports it. Because no variables or observed fields are kept, setVariable,
 * onFieldChange and executeBindings leave the views untouched.
 */
package com.telvimex.market.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvimex.market.R;

public class ActivityTableOrderReviewBindingImpl extends ActivityTableOrderReviewBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included sub-layouts, so mapBindings has nothing to merge in.
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is reserved for the
        // root, so the numbering starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.deskNum, 2);
        sViewsWithIds.put(R.id.userNum, 3);
        sViewsWithIds.put(R.id.pickNum, 4);
        sViewsWithIds.put(R.id.tipText, 5);
        sViewsWithIds.put(R.id.dishLayout, 6);
        sViewsWithIds.put(R.id.payAmount, 7);
        sViewsWithIds.put(R.id.addMoreDish, 8);
        sViewsWithIds.put(R.id.confirmOrderBtn, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTableOrderReviewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: root slot 0 plus the nine ids mapped to slots 1 through 9. A
        // tenth id added to the table without raising this number would get a slot past the end of
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTableOrderReviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is chosen by the table, not by position. For example, addMoreDish receives
        // bindings[8] because R.id.addMoreDish maps to 8, and title receives bindings[1]. The
        // leading 0 is the observed-field count.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.telvimex.market.common.widget.CommonTitleView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The root LinearLayout fills slot 0 even though it has no id in the table.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read from the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that lookups by view return this instance.
        setRootTag(root);
        // Leaves a pending flag set and asks for a first rebind as soon as the binding is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The word is overwritten with 1 rather than OR-ed, since only one bit is used.
                // The lock stops this write from interleaving with the swap in executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the library merges repeated requests into one scheduled pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set, so a check made before invalidateAll runs still
            // reports a pending bind. It becomes false only after executeBindings zeroes the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and value, and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind; with a local field count of 0, no observable is registered to
        // trigger one.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under one lock. A concurrent invalidateAll then either
        // happens before the copy or leaves a fresh bit for the next pass. The copied value does
        // not drive any view update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
