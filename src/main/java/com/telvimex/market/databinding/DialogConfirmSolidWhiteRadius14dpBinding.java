/*
 * Wraps the dialog_confirm_solid_white_radius_14dp layout, exposing an EditText etInput and three
 * TextViews: tvTitle, tvCancel and tvConfirm. The inflate overloads build the tree from that
 * layout, and bind wraps one already inflated. Each passes the layout id to the data binding
 * library and casts what it returns. The view fields are final, assigned once in the constructor.
 */
package com.telvimex.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telvimex.market.R;

/**
 * The concrete lookup for this type lives in DialogConfirmSolidWhiteRadius14dpBindingImpl.
 */
public abstract class DialogConfirmSolidWhiteRadius14dpBinding extends ViewDataBinding {

    /**
     * The one editable field; the dialog's text input is read from here.
     */
    @NonNull
    public final EditText etInput;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    /**
     * The order is alphabetical by field name. The three TextView parameters can be swapped
     * without a cast failing, so a subclass has to keep each slot in its matching position.
     */
    protected DialogConfirmSolidWhiteRadius14dpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText etInput, TextView tvCancel, TextView tvConfirm, TextView tvTitle) {
        // The parent receives an observed-field count of 0 from the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogConfirmSolidWhiteRadius14dpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The tree gets layout parameters from root and is attached to
        // it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogConfirmSolidWhiteRadius14dpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast relies on the library mapping this layout id to this binding type.
        return (DialogConfirmSolidWhiteRadius14dpBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_confirm_solid_white_radius_14dp, root, attachToRoot, component);
    }

    @NonNull
    public static DialogConfirmSolidWhiteRadius14dpBinding inflate(@NonNull LayoutInflater inflater) {
        // Form with no parent container, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogConfirmSolidWhiteRadius14dpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With null and false, the caller receives a detached tree and must place it into a
        // container itself.
        return (DialogConfirmSolidWhiteRadius14dpBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_confirm_solid_white_radius_14dp, null, false, component);
    }

    public static DialogConfirmSolidWhiteRadius14dpBinding bind(@NonNull View view) {
        // Wraps a tree that was inflated elsewhere, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated dialog_confirm_solid_white_radius_14dp layout.
     */
    public static DialogConfirmSolidWhiteRadius14dpBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The library matches the root's tag to this layout id before creating the implementation.
        return (DialogConfirmSolidWhiteRadius14dpBinding)bind(component, view, R.layout.dialog_confirm_solid_white_radius_14dp);
    }
}
