/*
 * Shows DishFormatBean specs in a ListView, each row holding two edit fields whose keystrokes are
 * written straight back into the bean at the row's bound position. A ViewHolder per row stores the
 * position it last showed, and its text watchers and delete button read that position when they
 * fire. A binding flag keeps the text that getView sets from being taken as user input. The
 * listener hears about deletes, and about each name or price change after the bean has been
 * updated.
 */
package com.telvimex.market.mine.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.telvimex.market.R;
import com.telvimex.market.mine.bean.DishFormatBean;

import java.util.List;

/**
 * Editable spec rows: name and price are typed in place and written straight into the bean; the
 * delete button asks the listener.
 */
public class AddModelsAdapter extends BaseAdapter {

    /**
     * Held by reference. Edits in the rows change these beans directly, so the caller reads the
     * typed values from its own list.
     */
    private List<DishFormatBean> mList;
    private LayoutInflater inflater;
    private OnDeleteClickListener onDeleteClickListener;

    public AddModelsAdapter(Context mContext) {
        inflater = LayoutInflater.from(mContext);
    }

    public List<DishFormatBean> getmList() {
        return mList;
    }

    public void setmList(List<DishFormatBean> mList) {
        this.mList = mList;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * position is the row this recycled view currently shows. The watchers and the delete button
     * read it when they fire, not when they were created.
     */
    class ViewHolder {
        EditText edtSize;
        EditText edtPrice;
        int position;
        // True while getView fills the fields, so the watchers ignore that text.
        boolean binding;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_lv_add_models, parent, false);
            ViewHolder h = new ViewHolder();
            h.edtSize = convertView.findViewById(R.id.edtSize);
            h.edtPrice = convertView.findViewById(R.id.edtPrice);
            h.edtSize.addTextChangedListener(new AfterTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // The size check stops a write if the list shrank after this row was bound,
                    // e.g. a holder still at position 3 when only 3 specs remain.
                    if (!h.binding && h.position < getCount()) {
                        mList.get(h.position).setName(s.toString());
                        if (onDeleteClickListener != null) {
                            onDeleteClickListener.edtSize(h.position);
                        }
                    }
                }
            });
            h.edtPrice.addTextChangedListener(new AfterTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (!h.binding && h.position < getCount()) {
                        mList.get(h.position).setPrice(s.toString());
                        if (onDeleteClickListener != null) {
                            onDeleteClickListener.edtPrice(h.position);
                        }
                    }
                }
            });
            // Reports only the bound position; removing the bean and refreshing the list are left
            // to the listener.
            convertView.findViewById(R.id.ivDelete).setOnClickListener(v -> {
                if (onDeleteClickListener != null) {
                    onDeleteClickListener.onDeleteClick(h.position);
                }
            });
            convertView.setTag(h);
            holder = h;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DishFormatBean bean = mList.get(position);
        // Set before the fields are filled, so any later edit lands on this row's bean.
        holder.position = position;
        // Without the flag, setText would fire the watchers. A null name would then be written
        // back as an empty string, and the listener would be called on every bind.
        holder.binding = true;
        holder.edtSize.setText(bean.getName());
        holder.edtPrice.setText(bean.getPrice());
        holder.binding = false;
        return convertView;
    }

    /**
     * Empty before-change and on-change callbacks, so each watcher above only has to supply
     * afterTextChanged.
     */
    private abstract static class AfterTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * Besides deletes, it receives the row position after that row's bean has had its name
     * (edtSize) or its price (edtPrice) changed.
     */
    public interface OnDeleteClickListener {
        void onDeleteClick(int pos);

        void edtSize(int pos);

        void edtPrice(int pos);
    }
}
