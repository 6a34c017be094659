/*
 * setAdapter wraps the given adapter in a HeaderAdapter that answers header rows itself and
 * forwards the rest with positions shifted by the header count. The wrapper observes the inner
 * adapter and re-issues its notifications at shifted positions; setting a new adapter unregisters
 * the old wrapper's observer. The header list is shared, so headers added before or after
 * setAdapter both appear.
 */
package com.telvimex.market.common.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView that can show header views above its adapter's rows. The adapter is wrapped, so
 * positions seen by the RecyclerView are the adapter's plus the number of headers; changes the
 * adapter notifies are passed on, and notifyDataSetChanged() redraws everything.
 */
public class CommonRecyclerView extends RecyclerView {

    /** Header i has view type HEADER_TYPE + i, out of the way of the adapter's own types. */
    private static final int HEADER_TYPE = Integer.MIN_VALUE;

    private final List<View> headers = new ArrayList<>();
    private HeaderAdapter wrapper;

    public CommonRecyclerView(Context context) {
        super(context);
    }

    public CommonRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapper != null) {
            // Stops the old adapter from notifying a wrapper that is no longer attached.
            wrapper.inner.unregisterAdapterDataObserver(wrapper.observer);
        }
        wrapper = adapter == null ? null : new HeaderAdapter(adapter);
        super.setAdapter(wrapper);
    }

    public void addHeaderView(View header) {
        headers.add(header);
        if (wrapper != null) {
            // The new header's index is its list position, after the earlier headers and before
            // the first adapter row.
            wrapper.notifyItemInserted(headers.size() - 1);
        }
    }

    public void notifyDataSetChanged() {
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }

    private class HeaderAdapter extends Adapter<ViewHolder> {

        final Adapter inner;
        final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Inner position 0 is list position headers.size(), so with two headers a change
                // at inner 5 is reported at 7.
                notifyItemRangeChanged(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + headers.size(), toPosition + headers.size());
            }
        };

        HeaderAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(observer);
        }

        @Override
        public int getItemViewType(int position) {
            // With two headers, list row 3 maps to inner row 1.
            if (position < headers.size()) {
                return HEADER_TYPE + position;
            }
            return inner.getItemViewType(position - headers.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Maps a header type back to its index, so HEADER_TYPE + 1 gives headers.get(1); any
            // other type goes to the inner adapter.
            if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + headers.size()) {
                // Anonymous subclass because RecyclerView.ViewHolder is abstract; the header view
                // itself becomes the item view.
                return new ViewHolder(headers.get(viewType - HEADER_TYPE)) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Header rows need no binding, as each holder wraps the ready-made header view.
            if (position >= headers.size()) {
                inner.onBindViewHolder(holder, position - headers.size());
            }
        }

        @Override
        public int getItemCount() {
            return headers.size() + inner.getItemCount();
        }
    }
}
