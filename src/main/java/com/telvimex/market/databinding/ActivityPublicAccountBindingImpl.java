/*
 * Binds the public-account layout. Thirty-four views are located into a thirty-five-slot array and
 * passed to the parent, and one boolean variable sets the enabled state of four EditTexts. The
 * dirty word records state changes: 0x1 when setIsEditable runs and 0x2 for a full invalidation.
 * requestRebind schedules executeBindings, which takes and clears the word under the lock before
 * it touches any view. The constructor ends by invalidating, so the first pass applies the current
 * flag even if no setter was called.
 */
package com.telvimex.market.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvimex.market.R;

/**
 * isEditable switches the account name and the legal person's name, ID number and phone fields
 * between editable and read-only.
 */
public class ActivityPublicAccountBindingImpl extends ActivityPublicAccountBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 have no id entry, yet the constructor still reads bindings[1] through
        // bindings[4]; the array length 35 is one past slot 34.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tvTip, 6);
        sViewsWithIds.put(R.id.tvTipDetail, 7);
        sViewsWithIds.put(R.id.tvLabelAccount, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.tvLabelBankAccount, 10);
        sViewsWithIds.put(R.id.etBankAccount, 11);
        sViewsWithIds.put(R.id.line2, 12);
        sViewsWithIds.put(R.id.tvLabelUnionAccount, 13);
        sViewsWithIds.put(R.id.etUnionAccount, 14);
        sViewsWithIds.put(R.id.line3, 15);
        sViewsWithIds.put(R.id.tvLabelCreateAccount, 16);
        sViewsWithIds.put(R.id.tvOpenDemo, 17);
        sViewsWithIds.put(R.id.vBgLicense, 18);
        sViewsWithIds.put(R.id.ivLicense, 19);
        sViewsWithIds.put(R.id.tvAddLicense, 20);
        sViewsWithIds.put(R.id.tvLabelBossName, 21);
        sViewsWithIds.put(R.id.line4, 22);
        sViewsWithIds.put(R.id.tvLabelID, 23);
        sViewsWithIds.put(R.id.line5, 24);
        sViewsWithIds.put(R.id.tvLabelPhone, 25);
        sViewsWithIds.put(R.id.tvLabelUploadBossPhoto, 26);
        sViewsWithIds.put(R.id.tvOpenBossPicDemo, 27);
        sViewsWithIds.put(R.id.vFront, 28);
        sViewsWithIds.put(R.id.ivFront, 29);
        sViewsWithIds.put(R.id.tvUploadFront, 30);
        sViewsWithIds.put(R.id.vBack, 31);
        sViewsWithIds.put(R.id.ivBack, 32);
        sViewsWithIds.put(R.id.tvUploadBack, 33);
        sViewsWithIds.put(R.id.tvCommit, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPublicAccountBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityPublicAccountBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must line up with the parent constructor's parameters and are not in slot
        // order: the first is bindings[1] and the second bindings[11]. Sixteen TextView and eight
        // plain View arguments share types, so a swapped index compiles and runs but binds the
        // wrong view.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[19]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[24]
            , (com.telvimex.market.common.widget.CommonTitleView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[28]
            );
        // These are the four EditTexts that executeBindings enables or disables; their tags are
        // reset to null after mapping.
        this.etAccountName.setTag(null);
        this.etBossName.setTag(null);
        this.etId.setTag(null);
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
        // value for id 4 throws NullPointerException when unboxed.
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
        // The field is written before the flag is set under the lock, so executeBindings, which
        // reads mIsEditable after taking the flags, sees the new value.
        this.mIsEditable = IsEditable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change now, while the EditTexts change only when the
        // scheduled executeBindings runs.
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
        // Read after the flags are cleared, so a setIsEditable arriving later sets 0x1 again and
        // triggers another pass rather than being skipped.
        boolean isEditable = mIsEditable;

        // Example: after setIsEditable(false) alone the word is 0x1, and 0x1 & 0x3 = 1, so all
        // four fields are disabled. With a word of 0 the block is skipped and the views keep their
        // state.
        if ((dirtyFlags & 0x3L) != 0) {
            this.etAccountName.setEnabled(isEditable);
            this.etBossName.setEnabled(isEditable);
            this.etId.setEnabled(isEditable);
            this.etPhone.setEnabled(isEditable);
        }
    }
}
