/*
 * Gives typed access to the four TextViews of widget_dialog_confirm, each set once in the
 * constructor. All inflate overloads end in DataBindingUtil.inflate with that layout id, and the
 * bind overloads wrap a view that is already inflated. Overloads that take no DataBindingComponent
 * use DataBindingUtil.getDefaultComponent(), so the default is read at call time.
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

public abstract class WidgetDialogConfirmBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * The view arguments follow alphabetical field order, cancel, confirm, content, title, which
     * subclasses must match; a swap would still compile since all four are TextViews.
     */
    protected WidgetDialogConfirmBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tvCancel, TextView tvConfirm, TextView tvContent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static WidgetDialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetDialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (WidgetDialogConfirmBinding)DataBindingUtil.inflate(inflater, R.layout.widget_dialog_confirm, root, attachToRoot, component);
    }

    @NonNull
    public static WidgetDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent and attachToRoot false, the inflated root comes back detached, and the
     * caller must add it to a container itself.
     */
    @NonNull
    public static WidgetDialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (WidgetDialogConfirmBinding)DataBindingUtil.inflate(inflater, R.layout.widget_dialog_confirm, null, false, component);
    }

    public static WidgetDialogConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated widget_dialog_confirm layout.
     */
    public static WidgetDialogConfirmBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (WidgetDialogConfirmBinding)bind(component, view, R.layout.widget_dialog_confirm);
    }
}
