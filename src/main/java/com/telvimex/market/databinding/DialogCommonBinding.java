/*
 * Wraps the dialog_common layout, exposing four TextViews: tvTitle, tvContent, tvCancel and
 * tvConfirm. Instances come from the inflate overloads, which create the tree from that layout, or
 * from bind, which wraps a tree already inflated. Both go through the data binding library with
 * the layout id and cast the result. The fields are final and set once in the constructor.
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
import android.widget.TextView;

import com.telvimex.market.R;

/**
 * ViewDataBinding subtype whose concrete lookup lives in DialogCommonBindingImpl.
 */
public abstract class DialogCommonBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * All four parameters are TextViews in alphabetical field order, so a subclass that passes
     * slots in the wrong order still compiles and runs, but the title, content and button texts
     * end up on the wrong views.
     */
    protected DialogCommonBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tvCancel, TextView tvConfirm, TextView tvContent, TextView tvTitle) {
        // The parent gets 0 observed fields from the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The tree is sized against root and added to it only if
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast relies on the library mapping R.layout.dialog_common to this type.
        return (DialogCommonBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_common, root, attachToRoot, component);
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // Form with no parent container, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Returns a detached tree whose root layout_* attributes are not resolved against a
        // container.
        return (DialogCommonBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_common, null, false, component);
    }

    public static DialogCommonBinding bind(@NonNull View view) {
        // Wraps an existing tree with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated dialog_common layout.
     */
    public static DialogCommonBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The library checks the root's tag against dialog_common before building the
        // implementation.
        return (DialogCommonBinding)bind(component, view, R.layout.dialog_common);
    }
}
