/*
 * Exposes the three views with ids from the activity_config_setting layout as public final fields:
 * a QR code image, a title, and a text for the table pay way. Static factories inflate that layout
 * or wrap an existing root. Overloads without a component use DataBindingUtil's default one, and
 * overloads without a parent inflate detached.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CommonTitleView;

public abstract class ActivityConfigSettingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView qrCodeImg;

    @NonNull
    public final CommonTitleView toolbar;

    @NonNull
    public final TextView tvTablePayWay;

    /**
     * A subclass passes the image, the title and the text in this order, and the fields are final
     * and set only here.
     */
    protected ActivityConfigSettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView qrCodeImg, CommonTitleView toolbar, TextView tvTablePayWay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qrCodeImg = qrCodeImg;
        this.toolbar = toolbar;
        this.tvTablePayWay = tvTablePayWay;
    }

    @NonNull
    public static ActivityConfigSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfigSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Every inflate overload ends here or in the parentless one below, and each names
        // activity_config_setting.
        return (ActivityConfigSettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_config_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityConfigSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfigSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Uses a null parent and attachToRoot false, so the caller must attach the returned root.
        return (ActivityConfigSettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_config_setting, null, false, component);
    }

    public static ActivityConfigSettingBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component for the component argument.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_config_setting layout.
     */
    public static ActivityConfigSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityConfigSettingBinding)bind(component, view, R.layout.activity_config_setting);
    }
}
