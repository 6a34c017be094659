/*
 * Exposes the seven views with ids from the activity_check_message layout as public final fields.
 * Static factories build the binding either by inflating that layout or by attaching to a root
 * that was already inflated. Each overload without an explicit component falls back to
 * DataBindingUtil's default component, and each overload without a parent inflates detached with a
 * null root. The concrete subclass fills the fields through the protected constructor.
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
import com.telvimex.market.common.widget.CommonTitleView;

public abstract class ActivityCheckMessageBinding extends ViewDataBinding {

    @NonNull
    public final TextView accountNumber;

    @NonNull
    public final TextView identityCard;

    @NonNull
    public final TextView openingBank;

    @NonNull
    public final TextView phone;

    @NonNull
    public final CommonTitleView toolbar;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView type;

    /**
     * The views after the local field count arrive in alphabetical field order, so a subclass must
     * pass them in exactly this order. Swapping two TextViews would still compile but would bind
     * the wrong view. The count tells ViewDataBinding how many observable local fields to track.
     */
    protected ActivityCheckMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView accountNumber, TextView identityCard, TextView openingBank, TextView phone, CommonTitleView toolbar, TextView tvSave, TextView type) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountNumber = accountNumber;
        this.identityCard = identityCard;
        this.openingBank = openingBank;
        this.phone = phone;
        this.toolbar = toolbar;
        this.tvSave = tvSave;
        this.type = type;
    }

    @NonNull
    public static ActivityCheckMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the four-argument overload, which does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCheckMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Per LayoutInflater, a non-null root with attachToRoot false still supplies layout
        // params, but the view is not added to it.
        return (ActivityCheckMessageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_check_message, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCheckMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCheckMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent and attachToRoot false, the returned root has no parent, and the
        // caller must attach it.
        return (ActivityCheckMessageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_check_message, null, false, component);
    }

    public static ActivityCheckMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_check_message layout.
     */
    public static ActivityCheckMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Passes the layout id so the library builds the binding for this layout, and the cast
        // assumes that binding is of this type.
        return (ActivityCheckMessageBinding)bind(component, view, R.layout.activity_check_message);
    }
}
