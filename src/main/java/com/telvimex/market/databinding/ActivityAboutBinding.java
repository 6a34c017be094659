/*
 * Gives typed access to the four id'd views of the activity_about layout: privacy, protocol,
 * toolbar and tvVersion. Every inflate overload ends in DataBindingUtil with
 * R.layout.activity_about, and the overloads without a component fill in the default one. bind()
 * wraps a view that is already inflated. The fields are final and are set once by the constructor,
 * which the generated implementation calls with the views it found by id.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CommonTitleView;

public abstract class ActivityAboutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout privacy;

    @NonNull
    public final LinearLayout protocol;

    @NonNull
    public final CommonTitleView toolbar;

    @NonNull
    public final TextView tvVersion;

    /**
     * _localFieldCount is the number of observable fields the binding tracks.
     */
    protected ActivityAboutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout privacy, LinearLayout protocol, CommonTitleView toolbar, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.privacy = privacy;
        this.protocol = protocol;
        this.toolbar = toolbar;
        this.tvVersion = tvVersion;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true, the inflated view is added to root; root may be null only when
        // attachToRoot is false.
        return (ActivityAboutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_about, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated with no parent and not attached, so the caller adds the root view itself.
        return (ActivityAboutBinding)DataBindingUtil.inflate(inflater, R.layout.activity_about, null, false, component);
    }

    public static ActivityAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_about layout.
     */
    public static ActivityAboutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Casts whatever binding the data-binding runtime returns for this layout id.
        return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
    }
}
