/*
 * Implements the personal-account binding with one variable, isEditable, and a two-bit dirty word:
 * 0x1 marks a change to the variable and 0x2 marks a full invalidation. setVariable and
 * setIsEditable record a change and request a rebind. Later, executeBindings snapshots and clears
 * the word under the lock and, if either bit was set, passes the flag to setEnabled on three
 * EditTexts. The constructor ends with invalidateAll, so the first pass applies the current flag.
 */
package com.telvimex.market.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvimex.market.R;

/**
 * isEditable switches the holder's name, ID number and phone fields between editable and read-only.
 */
public class ActivityPersonalAccountBindingImpl extends ActivityPersonalAccountBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are absent from this table; the constructor gives them to etName, etID and
        // etPhone, which are the views executeBindings drives. 14 slots cover the highest slot,
        // 13.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tvSendCode, 5);
        sViewsWithIds.put(R.id.tvLabelBankAccount, 6);
        sViewsWithIds.put(R.id.etBankAccount, 7);
        sViewsWithIds.put(R.id.tvOpenBossPicDemo, 8);
        sViewsWithIds.put(R.id.ivFront, 9);
        sViewsWithIds.put(R.id.tvUploadFront, 10);
        sViewsWithIds.put(R.id.ivBack, 11);
        sViewsWithIds.put(R.id.tvUploadBack, 12);
        sViewsWithIds.put(R.id.tvCommit, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPersonalAccountBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalAccountBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (com.telvimex.market.common.widget.CommonTitleView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // The tags of the three driven EditTexts are reset to null once mapping is done.
        this.etID.setTag(null);
        this.etName.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 4 is accepted and routed to setIsEditable; any other id returns false. A null
        // value for id 4 throws NullPointerException when unboxed to boolean.
        if (4 == variableId) {
            setIsEditable((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEditable(boolean IsEditable) {
        this.mIsEditable = IsEditable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told now, and they read the new value through getIsEditable,
        // while the EditTexts change only when the scheduled executeBindings runs.
        notifyPropertyChanged(4);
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
        boolean isEditable = mIsEditable;

        // Mask 0x3 catches both bits. Right after construction the word is 0x2, and 0x2 & 0x3 = 2,
        // so the fields are set from the default false. After setIsEditable(true) alone the word
        // is 0x1, and they become enabled.
        if ((dirtyFlags & 0x3L) != 0) {
            this.etID.setEnabled(isEditable);
            this.etName.setEnabled(isEditable);
            this.etPhone.setEnabled(isEditable);
        }
    }
}
