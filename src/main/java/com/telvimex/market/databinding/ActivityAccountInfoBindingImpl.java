/*
 * Writes three string variables onto three text views of activity_account_info. Each setter stores
 * its value, sets its own bit in mDirtyFlags, notifies listeners and requests a rebind.
 * executeBindings later clears the flags and updates only the views whose bits are set. Bit 0x8
 * means refresh all; invalidateAll sets it, and the constructor calls invalidateAll so the first
 * pass writes all three views, nulls included.
 */
package com.telvimex.market.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvimex.market.R;

/**
 * Shows the masked account number, holder and phone number passed in through the three variables.
 */
public class ActivityAccountInfoBindingImpl extends ActivityAccountInfoBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the id-mapped views are listed. Slot 0 is the root, and slots 1 to 3 are the three
        // text views, which mapBindings places by their binding tags.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.modInfoBtn, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAccountInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAccountInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (com.telvimex.market.common.widget.CommonTitleView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapped view's layout tag is cleared. setRootTag then stores this binding on the
        // root so later lookups return it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the one bit no setter uses, so it stands for refresh all, and every mask
                // in executeBindings includes it.
                mDirtyFlags = 0x8L;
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
        // Ids 6, 9 and 10 are the same property ids the setters pass to notifyPropertyChanged. Any
        // other id returns false and leaves state untouched. A value that is not a String throws
        // ClassCastException.
        if (6 == variableId) {
            setAccountnum((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setAccountholder((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setPhonenum((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountnum(@Nullable java.lang.String Accountnum) {
        this.mAccountnum = Accountnum;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers the property changed, then requests a rebind, so the text view is
        // updated on the next pass rather than here.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setAccountholder(@Nullable java.lang.String Accountholder) {
        this.mAccountholder = Accountholder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setPhonenum(@Nullable java.lang.String Phonenum) {
        this.mPhonenum = Phonenum;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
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
            // Flags are cleared before the fields are read. A setter that runs after this point
            // sets its bit again and requests another pass, so its value is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String accountnum = mAccountnum;
        java.lang.String accountholder = mAccountholder;
        java.lang.String phonenum = mPhonenum;

        // Each mask is the variable's own bit plus 0x8. After setAccountholder alone the flags are
        // 0x2: 0x2 & 0x9 and 0x2 & 0xc are 0, so only mboundView2 is written. After invalidateAll,
        // 0x8 matches all three masks.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, accountnum);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, accountholder);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, phonenum);
        }
    }
}
