/*
 * Exposes the twenty views of the activity_verification_message layout as final fields: a
 * CommonTitleView toolbar and nineteen TextViews. The TextViews include phone, code, six named one
 * through six, ten named tv0 through tv9, and tvDelete. Callers get an instance from an inflate
 * overload, which builds the tree from that layout, or from bind, which wraps a tree already
 * inflated. Each route hands the layout id to the data binding library and casts the result. View
 * lookup happens once, in the subclass constructor, so every field is ready when the factory
 * method returns.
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

/**
 * Callers work with this type; ActivityVerificationMessageBindingImpl resolves the twenty views
 * and keeps the pending-rebind flag.
 */
public abstract class ActivityVerificationMessageBinding extends ViewDataBinding {

    @NonNull
    public final TextView code;

    @NonNull
    public final TextView five;

    @NonNull
    public final TextView four;

    @NonNull
    public final TextView one;

    @NonNull
    public final TextView phone;

    @NonNull
    public final TextView six;

    @NonNull
    public final TextView three;

    /**
     * The only field that is not a TextView, so casting in the subclass would catch a wrong slot
     * only for this field.
     */
    @NonNull
    public final CommonTitleView toolbar;

    /**
     * tv0 sorts ahead of tv1 by name, but in the subclass its view comes from slot 19, after tv9.
     */
    @NonNull
    public final TextView tv0;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TextView tv6;

    @NonNull
    public final TextView tv7;

    @NonNull
    public final TextView tv8;

    @NonNull
    public final TextView tv9;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView two;

    /**
     * The parameters follow alphabetical field order (code, five, four, one, phone, ...), which
     * differs from the slot order in the implementation. Nineteen of them share the TextView type,
     * so a mix-up in a subclass would compile and run but attach text and click handling to the
     * wrong views.
     */
    protected ActivityVerificationMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView code, TextView five, TextView four, TextView one, TextView phone, TextView six, TextView three, CommonTitleView toolbar, TextView tv0, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tv6, TextView tv7, TextView tv8, TextView tv9, TextView tvDelete, TextView two) {
        // 0 observed fields is passed in from the subclass, so the parent keeps no observer slots
        // for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.code = code;
        this.five = five;
        this.four = four;
        this.one = one;
        this.phone = phone;
        this.six = six;
        this.three = three;
        this.toolbar = toolbar;
        this.tv0 = tv0;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tv9 = tv9;
        this.tvDelete = tvDelete;
        this.two = two;
    }

    @NonNull
    public static ActivityVerificationMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The tree takes layout parameters from root and is added to
        // root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVerificationMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast depends on the library registering this binding type for
        // R.layout.activity_verification_message.
        return (ActivityVerificationMessageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_verification_message, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVerificationMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for a tree that has no parent container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVerificationMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passing null and false leaves the tree detached, and its root layout_* attributes are
        // not resolved against a container until a caller adds it somewhere.
        return (ActivityVerificationMessageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_verification_message, null, false, component);
    }

    public static ActivityVerificationMessageBinding bind(@NonNull View view) {
        // Wraps a tree inflated some other way, such as through setContentView, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_verification_message layout.
     */
    public static ActivityVerificationMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The library checks the root's tag against this layout id and builds the matching
        // implementation.
        return (ActivityVerificationMessageBinding)bind(component, view, R.layout.activity_verification_message);
    }
}
