/*
 * Maps each row's ListItemType to a RecyclerView view type by ordinal and back again, so a
 * subclass only has to supply getTypedView() for each type. Every row's data must return a
 * non-null type from getType(), because ordinal() is called on it.
 */
package com.telvimex.market.common.widget.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.telvimex.market.common.base.IPage;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over ListBaseData rows: each row is the ListItemBaseView that
 * getTypedView() builds for the data's getType().
 */
public abstract class IBaseAdapter extends RecyclerView.Adapter<IBaseAdapter.Holder> {

    protected IPage page;
    /**
     * Replaced, never mutated, by setData().
     */
    private List<ListBaseData> data = new ArrayList<>();

    public IBaseAdapter(IPage page) {
        this.page = page;
    }

    protected abstract ListItemBaseView getTypedView(ListItemType type);

    /**
     * The list is copied, so later changes to the caller's list need another setData().
     */
    public void setData(List<ListBaseData> data) {
        this.data = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType().ordinal();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reverses the ordinal produced by getItemViewType().
        ListItemBaseView view = getTypedView(ListItemType.values()[viewType]);
        // The view is built without a parent, so RecyclerView layout params are set here: full
        // width, with height taken from the content.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ListItemBaseView view = (ListItemBaseView) holder.itemView;
        // Position is set before data so that updateView() can already read getPosition().
        view.setPosition(position);
        view.setData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(ListItemBaseView itemView) {
            super(itemView);
        }
    }
}
