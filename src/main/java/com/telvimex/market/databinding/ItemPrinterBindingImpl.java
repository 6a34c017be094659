/*
 * Fills the printer item views from the current Printer and routes clicks on three text views to
 * the listener. Each setter stores a variable, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views the
 * bits call for. Bit 0x1 marks the listener, 0x2 the printer, and 0x4 a full invalidation that
 * also installs the click handlers. Clicks come back through _internalCallbackOnClick with a
 * source id and read the listener and printer at click time, not bind time.
 */
package com.telvimex.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.telvimex.market.common.db.table.Printer;
import com.telvimex.market.mine.adapter.PrinterListAdapter;

/**
 * Implementing the callback Listener lets the three shared click objects call back into this
 * instance with a numeric source id.
 */
public class ItemPrinterBindingImpl extends ItemPrinterBinding implements com.telvimex.market.generated.callback.OnClickListener.Listener {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider has no binding expression, so it is found by id and given slot 7, after root
        // slot 0 and the six tagged views in slots 1 to 6.
        sViewsWithIds.put(com.telvimex.market.R.id.divider, 7);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    @Nullable
    private final View.OnClickListener mCallback9;

    @Nullable
    private final View.OnClickListener mCallback8;

    @Nullable
    private final View.OnClickListener mCallback7;

    /**
     * Starts with every bit set so pending bindings are reported even before the constructor
     * reaches invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ItemPrinterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Asks for 8 slots: the root, six views carrying binding tags, and the divider found by
        // id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemPrinterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slots map as 1 label name, 2 address, 3 connect state, 4 switch, 5 edit, 6 delete, 7
        // divider; the super constructor takes them in its own parameter order.
        super(bindingComponent, root, 0, (android.view.View) bindings[7], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[4]);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag each bound view carried while mapping, so these views no longer hold
        // binding markers.
        this.mboundView0.setTag(null);

        this.tvConnectState.setTag(null);
        this.tvDelete.setTag(null);
        this.tvEdit.setTag(null);
        this.tvLabelPrinterName.setTag(null);
        this.tvPrinterAddress.setTag(null);
        this.tvSwitch.setTag(null);

        // Links the root view to this binding so a later bind(view) on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback9 = new com.telvimex.market.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.telvimex.market.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.telvimex.market.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which is also the only pass that installs the click
        // handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Assigns rather than ORs, so pending bits are replaced by 0x4 alone; since 0x4 passes
            // both masks in executeBindings, every view is still refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            // Any remaining bit, including one a setter set after the last pass, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // Any other id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (8 == variableId) {
            setListener((PrinterListAdapter.OnItemClickListener) variable);
        } else if (7 == variableId) {
            setPrinter((Printer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable PrinterListAdapter.OnItemClickListener Listener) {

        this.mListener = Listener;
        synchronized (this) {
            // The listener bit alone passes neither mask in executeBindings, so no view is
            // touched; the click callbacks pick up the new listener when they read mListener.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers with the same id that setVariable routes to this setter.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setPrinter(@Nullable Printer Printer) {

        this.mPrinter = Printer;
        synchronized (this) {
            // Bit 0x2 passes the 0x6 mask, so the next pass refreshes every text view and the
            // state color.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No observable fields are tracked, because the base was given a count of 0, so this path
        // never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked block means a setter that runs afterwards
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one printer even if setPrinter runs
        // meanwhile.
        Printer printer = mPrinter;
        java.lang.String printerConnState = null;
        java.lang.String printerSign = null;
        java.lang.String printerName = null;
        boolean printerIsConnected = false;
        boolean connStateIsNull = false;
        boolean signIsNull = false;
        java.lang.String switchText = null;
        int connectStateColor = 0;
        java.lang.String connectStateText = null;
        java.lang.String printerAddressText = null;

        // Mask 0x6 matches a printer change or a full invalidation; a listener-only change skips
        // all text work.
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null printer, the locals keep their defaults: null strings and not connected.
            if (printer != null) {
                // read printer.connState
                printerConnState = printer.getConnState();
                // read printer.isConnected()
                printerIsConnected = printer.isConnected();
                // read printer.sign
                printerSign = printer.getSign();
                // read printer.name
                printerName = printer.getName();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (printerIsConnected) {
                    dirtyFlags |= 0x400L;

                } else {
                    dirtyFlags |= 0x200L;

                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (printerIsConnected) {
                    dirtyFlags |= 0x10L;

                } else {
                    dirtyFlags |= 0x8L;

                }
            }
            // read printer.connState == null
            connStateIsNull = printerConnState == null;
            // read printer.connected ? "断开" : "连接"
            switchText = printerIsConnected ? "断开" : "连接";
            // read printer.connected ? text_color_1CA7F7 : text_color_333333
            connectStateColor = printerIsConnected ? getColorFromResource(this.tvConnectState, com.telvimex.market.R.color.text_color_1CA7F7) : getColorFromResource(this.tvConnectState, com.telvimex.market.R.color.text_color_333333);
            // read printer.sign == null
            signIsNull = printerSign == null;

            if ((dirtyFlags & 0x6L) != 0) {
                if (connStateIsNull) {
                    dirtyFlags |= 0x40L;

                } else {
                    dirtyFlags |= 0x20L;

                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (signIsNull) {
                    dirtyFlags |= 0x100L;

                } else {
                    dirtyFlags |= 0x80L;

                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // read printer.connState ?: @string/empty
            connectStateText = connStateIsNull ? this.tvConnectState.getResources().getString(com.telvimex.market.R.string.empty) : printerConnState;
            // read printer.sign ?: @string/empty
            printerAddressText = signIsNull ? this.tvPrinterAddress.getResources().getString(com.telvimex.market.R.string.empty) : printerSign;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvConnectState, connectStateText);
            this.tvConnectState.setTextColor(connectStateColor);
            TextViewBindingAdapter.setText(this.tvLabelPrinterName, printerName);
            TextViewBindingAdapter.setText(this.tvPrinterAddress, printerAddressText);
            TextViewBindingAdapter.setText(this.tvSwitch, switchText);
        }
        // Handlers are attached only on full invalidation, since the same callback objects stay
        // valid for any later listener or printer.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvDelete.setOnClickListener(mCallback9);
            this.tvEdit.setOnClickListener(mCallback8);
            this.tvSwitch.setOnClickListener(mCallback7);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {

        // sourceId 1 comes from tvSwitch, 2 from tvEdit and 3 from tvDelete, as wired in
        // executeBindings.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                PrinterListAdapter.OnItemClickListener listener = mListener;
                Printer printer = mPrinter;
                // A click with no listener set is ignored; a null printer is still passed through
                // to the listener.
                if (listener != null) {
                    listener.onConnect(printer);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                PrinterListAdapter.OnItemClickListener listener = mListener;
                Printer printer = mPrinter;
                if (listener != null) {
                    listener.onModify(printer);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                PrinterListAdapter.OnItemClickListener listener = mListener;
                Printer printer = mPrinter;
                if (listener != null) {
                    listener.onDelete(printer);
                }
                break;
            }
            // Any id other than 1, 2 or 3 does nothing.
            default:
                break;
        }
    }
}
