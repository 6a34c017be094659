/*
 * Gives typed access to the views of the activity_cook_book_details layout: a name input, an
 * enable/disable radio pair inside a group, start and end time labels, a save label and a title
 * bar. Callers get an instance by inflating the layout through one of the four inflate overloads
 * or by wrapping an already inflated root with bind. The overloads without a component pass
 * DataBindingUtil's default component on. The fields are set once in the constructor and never
 * reassigned.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.widget.CommonTitleView;

public abstract class ActivityCookBookDetailsBinding extends ViewDataBinding {

    @NonNull
    public final EditText etCookBookName;

    @NonNull
    public final RadioButton rbDisable;

    @NonNull
    public final RadioButton rbEnable;

    @NonNull
    public final RadioGroup rgSwitch;

    @NonNull
    public final CommonTitleView toolbar;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvStartTime;

    /**
     * Only a subclass can call this, handing in the views it found in the inflated tree; each
     * argument goes straight into the field of the same name. _localFieldCount is the number of
     * observable objects the subclass watches.
     */
    protected ActivityCookBookDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText etCookBookName, RadioButton rbDisable, RadioButton rbEnable, RadioGroup rgSwitch, CommonTitleView toolbar, TextView tvEndTime, TextView tvSave, TextView tvStartTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCookBookName = etCookBookName;
        this.rbDisable = rbDisable;
        this.rbEnable = rbEnable;
        this.rgSwitch = rgSwitch;
        this.toolbar = toolbar;
        this.tvEndTime = tvEndTime;
        this.tvSave = tvSave;
        this.tvStartTime = tvStartTime;
    }

    @NonNull
    public static ActivityCookBookDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCookBookDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because DataBindingUtil builds the binding class tied to this layout id.
        // When attachToRoot is true the new tree is added to root; otherwise root only lends
        // layout params.
        return (ActivityCookBookDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_cook_book_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCookBookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCookBookDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null root with attachToRoot false leaves the returned view detached and without parent
        // layout params, so the caller must add it to a container.
        return (ActivityCookBookDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_cook_book_details, null, false, component);
    }

    public static ActivityCookBookDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated activity_cook_book_details layout.
     */
    public static ActivityCookBookDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityCookBookDetailsBinding)bind(component, view, R.layout.activity_cook_book_details);
    }
}
