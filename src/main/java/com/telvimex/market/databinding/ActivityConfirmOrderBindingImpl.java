/*
 * Builds the confirm-order binding, which contains a nested binding for the included
 * layout_order_dish_time layout. mapBindings fills a fifteen-slot array, placing the include's
 * binding in slot 2 inside the LinearLayout at slot 1. The private constructor then registers that
 * binding as a child. Two dirty bits are shared: 0x2 means everything is invalid, and 0x1 means
 * the child reported a change. Invalidation, pending checks, the lifecycle owner and execution are
 * each forwarded to the child.
 */
package com.telvimex.market.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvimex.market.R;

public class ActivityConfirmOrderBindingImpl extends ActivityConfirmOrderBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen matches the slot count given to mapBindings. The include is declared on the view
        // in slot 1, and its binding goes to slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[] {"layout_order_dish_time"},
            new int[] {2},
            new int[] {R.layout.layout_order_dish_time});
        sViewsWithIds = new android.util.SparseIntArray();
        // The mapped ids take slots 3 to 14, after the root, the include's parent and the include
        // itself.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.deskView, 4);
        sViewsWithIds.put(R.id.deskNum, 5);
        sViewsWithIds.put(R.id.pickNum, 6);
        sViewsWithIds.put(R.id.tipText, 7);
        sViewsWithIds.put(R.id.selectedDishes, 8);
        sViewsWithIds.put(R.id.dishTotalNum, 9);
        sViewsWithIds.put(R.id.dishLayout, 10);
        sViewsWithIds.put(R.id.orderDishLayout, 11);
        sViewsWithIds.put(R.id.payAmount, 12);
        sViewsWithIds.put(R.id.priceText, 13);
        sViewsWithIds.put(R.id.confirmOrderBtn, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityConfirmOrderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the nested orderedDishes binding, which
        // onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (LayoutOrderDishTimeBinding) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (com.telvimex.market.common.widget.CommonTitleView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers orderedDishes as a contained binding, so it is tied to this binding rather
        // than rebinding on its own.
        setContainedBinding(this.orderedDishes);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and 0x1 is kept for changes reported by
                // orderedDishes.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the child, so the next pass refreshes the included layout too.
        orderedDishes.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // 0.
        if (orderedDishes.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        orderedDishes.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderedDishes((LayoutOrderDishTimeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderedDishes(LayoutOrderDishTimeBinding OrderedDishes, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change; any other id leaves the flags
        // unchanged and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in this same pass, after the flags have been read and
        // cleared under the lock.
        executeBindingsOn(orderedDishes);
    }
}
