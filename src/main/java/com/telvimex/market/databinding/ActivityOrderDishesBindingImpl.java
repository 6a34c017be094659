/*
 * Binds the activity_order_dishes layout, which has sixteen id-bearing views and no variables. The
 * constructor turns the view tree into a seventeen-slot array and casts fifteen slots to concrete
 * widget types and one to a plain View. It passes them to the parent constructor, keeps the root
 * LinearLayout and marks the binding dirty. Because nothing is data-bound, executeBindings does no
 * view work, and the dirty word only tells hasPendingBindings whether a rebind is still queued.
 */
package com.telvimex.market.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telvimex.market.R;

public class ActivityOrderDishesBindingImpl extends ActivityOrderDishesBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 16 in layout order; mapBindings needs an array length one past the
        // highest slot, hence 17 below.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.searchBar, 2);
        sViewsWithIds.put(R.id.shopppingLayout, 3);
        sViewsWithIds.put(R.id.groupList, 4);
        sViewsWithIds.put(R.id.menuList, 5);
        sViewsWithIds.put(R.id.searchResult, 6);
        sViewsWithIds.put(R.id.shopping_bg, 7);
        sViewsWithIds.put(R.id.shoppingListLayoout, 8);
        sViewsWithIds.put(R.id.shoppingTitle, 9);
        sViewsWithIds.put(R.id.clear_shopping_layout, 10);
        sViewsWithIds.put(R.id.shoppingList, 11);
        sViewsWithIds.put(R.id.price_layout, 12);
        sViewsWithIds.put(R.id.shoppingImg, 13);
        sViewsWithIds.put(R.id.redSpotText, 14);
        sViewsWithIds.put(R.id.priceText, 15);
        sViewsWithIds.put(R.id.ok_btn, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityOrderDishesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDishesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is the parent's parameter order, not slot order. The first argument
        // is bindings[10] (clear_shopping_layout), the fourth is bindings[16] (ok_btn) and the
        // last is bindings[1] (title). Each cast must match the widget type declared in the
        // layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ListView) bindings[4]
            , (se.emilsjolander.stickylistheaders.StickyListHeadersListView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ListView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ListView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , (com.telvimex.market.common.widget.CommonTitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping; setRootTag then records this binding on the
        // root so it can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
