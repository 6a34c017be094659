/*
 * Gives typed access to the views of the widget_pic_upload_tip layout, three TextViews and one
 * ImageView, each set once in the constructor. The inflate overloads resolve to
 * DataBindingUtil.inflate with that layout id, and bind wraps a view that is already inflated from
 * it. Any overload without a DataBindingComponent passes DataBindingUtil.getDefaultComponent().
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

public abstract class WidgetPicUploadTipBinding extends ViewDataBinding {

    @NonNull
    public final TextView num;

    @NonNull
    public final ImageView pic;

    @NonNull
    public final TextView picTips;

    @NonNull
    public final TextView picType;

    /**
     * Views arrive in alphabetical field order, num, pic, picTips, picType; only pic is an
     * ImageView, so two text views placed in each other's spots would still compile.
     */
    protected WidgetPicUploadTipBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView num, ImageView pic, TextView picTips, TextView picType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.num = num;
        this.pic = pic;
        this.picTips = picTips;
        this.picType = picType;
    }

    /**
     * Forwards to the four-argument form with the default component; the parent and attachToRoot
     * flag go on unchanged.
     */
    @NonNull
    public static WidgetPicUploadTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetPicUploadTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (WidgetPicUploadTipBinding)DataBindingUtil.inflate(inflater, R.layout.widget_pic_upload_tip, root, attachToRoot, component);
    }

    @NonNull
    public static WidgetPicUploadTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root is detached and the caller
     * attaches it.
     */
    @NonNull
    public static WidgetPicUploadTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (WidgetPicUploadTipBinding)DataBindingUtil.inflate(inflater, R.layout.widget_pic_upload_tip, null, false, component);
    }

    public static WidgetPicUploadTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated widget_pic_upload_tip layout.
     */
    public static WidgetPicUploadTipBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (WidgetPicUploadTipBinding)bind(component, view, R.layout.widget_pic_upload_tip);
    }
}
