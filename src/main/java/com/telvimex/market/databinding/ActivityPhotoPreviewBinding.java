/*
 * Exposes the ImageView and title bar of activity_photo_preview as public final fields and offers
 * static inflate and bind factories for the layout. Each overload without a component forwards
 * DataBindingUtil.getDefaultComponent(); the others call the library with
 * R.layout.activity_photo_preview and cast the result to this type. The constructor is protected,
 * so instances come only from a subclass that has already found both views.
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

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CommonTitleView;

public abstract class ActivityPhotoPreviewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView photoPreview;

    @NonNull
    public final CommonTitleView toolbar;

    /**
     * The ImageView comes first and the title bar second; the subclass passes bindings[2] and
     * bindings[1] in that order.
     */
    protected ActivityPhotoPreviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView photoPreview, CommonTitleView toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoPreview = photoPreview;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true, the inflated tree is added to root.
        return (ActivityPhotoPreviewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_photo_preview, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent and false return the root unattached to any container.
        return (ActivityPhotoPreviewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_photo_preview, null, false, component);
    }

    public static ActivityPhotoPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_photo_preview layout.
     */
    public static ActivityPhotoPreviewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityPhotoPreviewBinding)bind(component, view, R.layout.activity_photo_preview);
    }
}
