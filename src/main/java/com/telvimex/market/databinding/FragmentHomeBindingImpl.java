/*
 * Builds the fragment_home binding by mapping sixteen view slots in one pass, casting fifteen of
 * them into the base fields and keeping the root LinearLayout privately. No variables or
 * observables are bound, so the dirty-flag long only records whether a rebind pass is still owed,
 * and that pass only clears it.
 */
package com.telvimex.market.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvimex.market.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this table rather than field order: storeName is slot 1 and
        // transactionListView is slot 15. Slot 0 is the root, so mapBindings receives 16.
        sViewsWithIds.put(R.id.storeName, 1);
        // The id tip_layout is spelled differently from the tipLayout field that slot 2 fills.
        sViewsWithIds.put(R.id.tip_layout, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.scrollLayout, 4);
        sViewsWithIds.put(R.id.preDay, 5);
        sViewsWithIds.put(R.id.orderDate, 6);
        sViewsWithIds.put(R.id.postDay, 7);
        sViewsWithIds.put(R.id.revenue, 8);
        sViewsWithIds.put(R.id.orderNum, 9);
        sViewsWithIds.put(R.id.waitPayPrice, 10);
        sViewsWithIds.put(R.id.waitPayOrder, 11);
        sViewsWithIds.put(R.id.menuList, 12);
        sViewsWithIds.put(R.id.noOrderLayout, 13);
        sViewsWithIds.put(R.id.orderListLayout, 14);
        sViewsWithIds.put(R.id.transactionListView, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument pairs one of the base constructor's alphabetical parameters with its slot.
        // For example, menuList comes first but reads bindings[12], and storeName reads
        // bindings[1]. Each cast must match the type of that view in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 from their all-ones start and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a pass is owed; the value stays 0x1 from construction until
            // executeBindings clears it.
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
