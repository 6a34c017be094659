/*
 * Binds the printer manager screen: an open flag switches two sets of views between shown and
 * hidden, and six clickable views forward taps to a handler with a numeric code. Each setter
 * records which input changed as a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits under the same lock and applies only the matching view updates. The
 * click listeners are created once in the constructor and attached on the first full pass. Each
 * tap reads the current handler at tap time, so changing the handler needs no view update.
 */
package com.telvimex.market.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvimex.market.R;

public class ActivityPrinterManagerBindingImpl extends ActivityPrinterManagerBinding implements com.telvimex.market.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts. The four views without binding expressions are looked up by
     * id into array slots 14 to 17.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.vBg1, 15);
        sViewsWithIds.put(R.id.tvLabelPrinterSwitch, 16);
        sViewsWithIds.put(R.id.switcher, 17);
    }
    /**
     * Root ScrollView from slot 0, kept here so its tag can be cleared.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // every bit dirty until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPrinterManagerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 18-slot array, indexes 0 to 17, which the private constructor then
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPrinterManagerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are declared, which is why onFieldChange returns false.
        // Each slot must line up with the superclass parameter order: for example, slot 12 is
        // groupEmptyCook, slot 3 is rvPrinterForSale and slot 17 is switcher.
        super(bindingComponent, root, 0
            , (android.support.constraint.Group) bindings[12]
            , (android.support.constraint.Group) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.Switch) bindings[17]
            , (com.telvimex.market.common.widget.CommonTitleView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[7]
            );
        // The tags used to locate views in slots 0 to 13 are cleared here. toolbar, vBg1,
        // tvLabelPrinterSwitch and switcher are found by id and are not touched.
        this.groupEmptyCook.setTag(null);
        this.groupEmptySale.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rvPrinterForCook.setTag(null);
        this.rvPrinterForSale.setTag(null);
        this.tvAddCookPrinter.setTag(null);
        this.tvAddSalePrinter.setTag(null);
        this.tvEmptyCookPrinter.setTag(null);
        this.tvEmptySalePrinter.setTag(null);
        this.tvLabelPrinterForCook.setTag(null);
        this.tvLabelPrinterForSale.setTag(null);
        this.tvWarn.setTag(null);
        this.vBgEmptyCook.setTag(null);
        this.vBgEmptySale.setTag(null);
        // Marks the root view so that a later bind on the same view can find this binding.
        setRootTag(root);
        // listeners
        mCallback2 = new com.telvimex.market.generated.callback.OnClickListener(this, 2);
        // Each listener carries its source id, which _internalCallbackOnClick uses to tell the six
        // views apart.
        mCallback1 = new com.telvimex.market.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.telvimex.market.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.telvimex.market.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.telvimex.market.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.telvimex.market.generated.callback.OnClickListener(this, 3);
        // Schedules the first pass with bit 0x4, so both the visibility block and the listener
        // block run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for a full refresh because executeBindings tests it in both
                // of its blocks. It replaces whatever bits were pending instead of adding to them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, meaning a pass was requested but has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the open flag and id 1 is the handler, the same ids passed to
        // notifyPropertyChanged. The boolean cast unboxes, so id 3 needs a non-null Boolean. Any
        // other id returns false and changes nothing.
        if (3 == variableId) {
            setIsOpen((boolean) variable);
        }
        else if (1 == variableId) {
            setHandler((com.telvimex.market.mine.activity.PrinterListActivity.OnClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsOpen(boolean IsOpen) {
        this.mIsOpen = IsOpen;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings redo the visibility block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.telvimex.market.mine.activity.PrinterListActivity.OnClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 matches no block in executeBindings. Taps read mHandler directly, so the new
            // handler takes effect on the next tap without touching the views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock. A setter that runs during this pass
            // then sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isOpen = mIsOpen;
        com.telvimex.market.mine.activity.PrinterListActivity.OnClickHandler handler = mHandler;
        int isOpenViewGONEViewVISIBLE = 0;
        int isOpenViewVISIBLEViewGONE = 0;

        // Computes visibility only when the open flag changed (0x1) or on a full pass (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if(isOpen) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read isOpen ? View.VISIBLE : View.GONE
                isOpenViewGONEViewVISIBLE = ((isOpen) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isOpen ? View.GONE : View.VISIBLE
                isOpenViewVISIBLEViewGONE = ((isOpen) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Worked case: isOpen true makes both groups, both lists, both add views and both list
        // labels VISIBLE, and makes tvWarn GONE. isOpen false gives the reverse.
        if ((dirtyFlags & 0x5L) != 0) {

            this.groupEmptyCook.setVisibility(isOpenViewGONEViewVISIBLE);
            this.groupEmptySale.setVisibility(isOpenViewGONEViewVISIBLE);
            this.rvPrinterForCook.setVisibility(isOpenViewGONEViewVISIBLE);
            this.rvPrinterForSale.setVisibility(isOpenViewGONEViewVISIBLE);
            this.tvAddCookPrinter.setVisibility(isOpenViewGONEViewVISIBLE);
            this.tvAddSalePrinter.setVisibility(isOpenViewGONEViewVISIBLE);
            this.tvLabelPrinterForCook.setVisibility(isOpenViewGONEViewVISIBLE);
            this.tvLabelPrinterForSale.setVisibility(isOpenViewGONEViewVISIBLE);
            this.tvWarn.setVisibility(isOpenViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full pass. The listener objects never change, so
        // setting a new handler needs no re-attach.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvAddCookPrinter.setOnClickListener(mCallback2);
            this.tvAddSalePrinter.setOnClickListener(mCallback1);
            this.tvEmptyCookPrinter.setOnClickListener(mCallback6);
            this.tvEmptySalePrinter.setOnClickListener(mCallback4);
            this.vBgEmptyCook.setOnClickListener(mCallback5);
            this.vBgEmptySale.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Sources 2, 5 and 6 (tvAddCookPrinter, vBgEmptyCook, tvEmptyCookPrinter) call goNext(1).
        // Sources 1, 3 and 4 (tvAddSalePrinter, vBgEmptySale, tvEmptySalePrinter) call goNext(2).
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.telvimex.market.mine.activity.PrinterListActivity.OnClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                // mHandler is copied to a local first, so a concurrent setHandler cannot null it
                // between the check and the call. With no handler set, the tap is ignored.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.goNext(1);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.telvimex.market.mine.activity.PrinterListActivity.OnClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.goNext(2);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.telvimex.market.mine.activity.PrinterListActivity.OnClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.goNext(1);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.telvimex.market.mine.activity.PrinterListActivity.OnClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.goNext(1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.telvimex.market.mine.activity.PrinterListActivity.OnClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.goNext(2);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.telvimex.market.mine.activity.PrinterListActivity.OnClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.goNext(2);
                }
                break;
            }
        }
    }
    // Listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Like the other five listener fields, this is assigned once in the constructor and never
     * replaced, so the same instance stays attached to its view.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * The local field count is 0, so there is never an observed field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
