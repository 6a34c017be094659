/*
 * Subclasses supply a layout id and a render method; this base class inflates the layout, binds
 * data and routes clicks. getInflateResId() and onInit() run from this constructor, before the
 * subclass's own field initializers. They must therefore not depend on subclass fields, and any
 * value onInit() stores in a field that has an initializer is overwritten afterwards.
 */
package com.telvimex.market.common.widget.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telvimex.market.common.base.IPage;

/**
 * A view that inflates its data-binding layout (getInflateResId()) into itself, then calls onInit().
 * setData() stores the data and calls updateView(); registered ids report clicks to clicked().
 */
public abstract class ListItemBaseView<D, B extends ViewDataBinding> extends FrameLayout {

    protected B binding;
    private D data;
    private int position;
    private IPage page;

    public ListItemBaseView(Context context) {
        this(context, null);
    }

    public ListItemBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListItemBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attached to this FrameLayout, so the layout's root becomes a child of this view and
        // binding refers to it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getInflateResId(), this, true);
        onInit();
    }

    protected void onInit() {
    }

    protected abstract int getInflateResId();

    protected abstract void updateView(D data);

    /**
     * Called with the id of a view registered through registerOnClickListener when it is clicked.
     */
    protected void clicked(int id) {
    }

    /**
     * Ids not found in the inflated layout are skipped. Call this from onInit() or later, once the
     * layout exists.
     */
    protected void registerOnClickListener(int... ids) {
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(v -> clicked(v.getId()));
            }
        }
    }

    public void setData(D data) {
        // Stored first so that getData() already returns the new value inside updateView().
        this.data = data;
        updateView(data);
    }

    public D getData() {
        return data;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPage(IPage page) {
        this.page = page;
    }

    public IPage getPage() {
        return page;
    }

    protected void loadPic(ImageView iv, String url) {
        Glide.with(getContext()).load(url).into(iv);
    }
}
