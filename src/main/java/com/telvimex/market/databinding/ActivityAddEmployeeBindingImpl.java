/*
 * Concrete binding for activity_add_employee. The constructor has the library map the inflated
 * tree into an eleven-slot array, casts each slot to the type the parent expects and passes them
 * in the parent's parameter order. The layout binds no expressions, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one pending flag. No view is
 * written by this class.
 */
package com.telvimex.market.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvimex.market.R;

public class ActivityAddEmployeeBindingImpl extends ActivityAddEmployeeBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot from 1 to 10, and slot 0 is the root. The constructor below
        // must read the same numbers.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.vBg, 2);
        sViewsWithIds.put(R.id.etName, 3);
        sViewsWithIds.put(R.id.etPhoneNo, 4);
        sViewsWithIds.put(R.id.groupCode, 5);
        sViewsWithIds.put(R.id.etCode, 6);
        sViewsWithIds.put(R.id.tvSendCode, 7);
        sViewsWithIds.put(R.id.etNo, 8);
        sViewsWithIds.put(R.id.tvChooseRole, 9);
        sViewsWithIds.put(R.id.tvFinish, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAddEmployeeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots hold the root at 0 and the ten id-mapped views at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAddEmployeeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the parent's alphabetical parameters: etCode comes
        // from slot 6, etName from 3, etNo from 8, and so on. A wrong number here hands over the
        // wrong view or fails the cast.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.telvimex.market.common.widget.CommonTitleView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending flag, so the library runs executeBindings once before
        // hasPendingBindings turns false.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // There is no variable to store, and true is returned for any id.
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
            // Clearing the flag under the lock ends the pass.
            mDirtyFlags = 0;
        }
    }
}
