/*
 * Binds a list of Printer records to data-bound rows in a RecyclerView. Each row's binding
 * receives its printer together with the adapter's single OnItemClickListener, whose delete,
 * modify and connect callbacks carry the printer they act on.
 */
package com.telvimex.market.mine.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telvimex.market.common.db.table.Printer;
import com.telvimex.market.common.utils.ObjectUtils;
import com.telvimex.market.databinding.ItemPrinterBinding;

import java.util.List;

public class PrinterListAdapter extends RecyclerView.Adapter<PrinterListAdapter.ViewHolder> {
    private List<Printer> mData;
    /**
     * Every row shares this one listener. It is handed to each binding at bind time, so a listener
     * set later reaches only rows bound after that.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Held by reference, not copied, so the caller's list is the one displayed and the adapter
     * must be notified after it changes.
     */
    public PrinterListAdapter(@NonNull List<Printer> data) {
        mData = data;
    }

    @NonNull
    @Override
    public PrinterListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPrinterBinding binding = ItemPrinterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PrinterListAdapter.ViewHolder holder, int position) {
        Printer item = getItem(position);
        // When getItem yields null the holder is left as it was last bound.
        if (item == null) {
            return;
        }
        holder.binding.setPrinter(item);
        holder.binding.setListener(onItemClickListener);
    }

    private Printer getItem(int position) {
        // Returns null instead of reading mData when ObjectUtils.checkNonNull does not accept it.
        return ObjectUtils.checkNonNull(mData) ? mData.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnItemClickListener {
        void onDelete(Printer printer);

        void onModify(Printer printer);

        void onConnect(Printer printer);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemPrinterBinding binding;

        public ViewHolder(@NonNull ItemPrinterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
