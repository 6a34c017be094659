/*
 * Connects the id-verify binding to its layout by filling a six-slot array and copying the phone
 * number string into the TextView in slot 1 whenever a rebind runs. setPhonenum, or setVariable
 * with id 10, stores the string, sets dirty bit 0x1, reports the change and requests a rebind.
 * invalidateAll sets bit 0x2, and executeBindings sets the text if either bit was set.
 */
package com.telvimex.market.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvimex.market.R;

/**
 * Shows the phone number the verification code goes to.
 */
public class ActivityIdVerifyBindingImpl extends ActivityIdVerifyBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Mapped ids start at 2 because slot 1 is taken by the TextView that shows the phone
        // number, which has no id entry here and is reached as bindings[1].
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.verifyCodeEdit, 3);
        sViewsWithIds.put(R.id.get_code_btn, 4);
        sViewsWithIds.put(R.id.next_btn, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityIdVerifyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityIdVerifyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (com.telvimex.market.common.widget.CommonTitleView) bindings[2]
            , (android.widget.EditText) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything must refresh. It falls inside the 0x3 mask that
                // executeBindings tests, so the text is reset even if no setter ran.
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
        // Any other id is left unset and reported back as false.
        if (10 == variableId) {
            setPhonenum((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhonenum(@Nullable java.lang.String Phonenum) {
        this.mPhonenum = Phonenum;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 10 changed before the scheduled rebind refreshes the
        // view.
        notifyPropertyChanged(10);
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
        java.lang.String phonenum = mPhonenum;

        // Worked case: after construction the flags are 0x2, and setPhonenum ORs in 0x1 to give
        // 0x3. Since 0x3 & 0x3 is nonzero, mboundView1 receives the string.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, phonenum);
        }
    }
}
