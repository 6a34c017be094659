/*
 * Runs a reorderable RecyclerView of ListGoodsBean menu items, showing name, price per unit,
 * picture and a sold-out mark. It implements ItemTouchHelperAdapter so that a drag helper can move
 * items within mList, and the view holder implements ItemTouchHelperViewHolder to highlight the
 * row being dragged. A drag starts from a touch on the row's ivDelete icon, which calls back to
 * OnStartDragListener. Row taps report the row's current adapter position through
 * OnItemClickListener. The list and image host are set together by setmList, which does not notify
 * the view.
 */
package com.telvimex.market.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvimex.market.R;
import com.telvimex.market.common.utils.GlideUtils;
import com.telvimex.market.common.widget.drag.ItemTouchHelperAdapter;
import com.telvimex.market.common.widget.drag.ItemTouchHelperViewHolder;
import com.telvimex.market.common.widget.drag.OnStartDragListener;
import com.telvimex.market.mine.bean.ListGoodsBean;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> implements ItemTouchHelperAdapter {

    List<ListGoodsBean> mList;
    Context mContext;
    private LayoutInflater inflater;
    private OnItemClickListener listener;
    private OnDeleteClickListener onDeleteClickListener;
    String img_host;
    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    public List<ListGoodsBean> getmList() {
        return mList;
    }

    /**
     * Replaces both the list and the image host but does not notify; the caller must refresh the
     * adapter after this call.
     */
    public void setmList(List<ListGoodsBean> mList,String img_host) {
        this.mList = mList;
        this.img_host=img_host;
    }
    private OnStartDragListener onStartDragListener;

    public OnStartDragListener getOnStartDragListener() {
        return onStartDragListener;
    }

    public void setOnStartDragListener(OnStartDragListener onStartDragListener) {
        this.onStartDragListener = onStartDragListener;
    }

    public String getImg_host() {
        return img_host;
    }

    public void setImg_host(String img_host) {
        this.img_host = img_host;
    }
    public MenuAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_lv_menu_two, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Returns early when there is no list or the position is outside it, leaving the row as it
     * was.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int pos) {

        if (mList == null) {
            return;
        }
        if (pos < 0 || pos >= mList.size()) {
            return;
        }
        if(this.mList!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position at tap time, not bind time, so a row that has been
                    // dragged reports where it now sits; NO_POSITION, such as during removal, is
                    // ignored.
                    int adapterPos = holder.getAdapterPosition();
                    if(listener!=null && adapterPos != RecyclerView.NO_POSITION){
                        listener.onItemClick(adapterPos);
                    }

                }
            });
            // ACTION_DOWN starts the drag through onStartDragListener, which must be set before
            // the icon can be touched. That case returns false, while every other action returns
            // true. ACTION_UP forwards to performClick.
            holder.ivDelete.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        onStartDragListener.onStartDrag(holder);
                        return false;
                    case MotionEvent.ACTION_UP:
                        v.performClick();
                        break;
                }
                return true;
            });

        }

        ListGoodsBean bean=mList.get(pos);
        if(bean!=null){

            // The bean's flag decides whether the drag icon is shown at all.
            if(bean.isFlag()){
                holder.ivDelete.setVisibility(View.VISIBLE);
            }else{
                holder.ivDelete.setVisibility(View.GONE);
            }
            holder.tvName.setText(bean.getName());
            // Builds a line such as "¥ 12.00/kg" from the price shown on the bean and its unit
            // name.
            holder.tvMoney.setText("¥ "+bean.getShowPrice()+"/"+bean.getUnit_name());
            if(!TextUtils.isEmpty(bean.getPic())){
                GlideUtils.getInstance().gildeOptions(mContext,holder.iv,bean.getPic());
            }else{
                // Cancels any Glide load still aimed at this image view before the default picture
                // is set, so a recycled row cannot later receive an earlier item's picture.
                Glide.with(mContext).clear(holder.iv);
                holder.iv.setImageResource(R.drawable.ic_menu_default);
            }

            // Status 2 shows the sold-out mark and status 1 hides it; any other status leaves the
            // mark's visibility unchanged.
            if(bean.getStatus()==2){
                holder.iv_sell_out.setVisibility(View.VISIBLE);
            }else if(bean.getStatus()==1){
                holder.iv_sell_out.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Removes the item and then inserts it at the target index. Example: for [A,B,C,D] with
        // from=0 and to=2, removal gives [B,C,D] and insertion gives [B,C,A,D]. notifyItemMoved
        // then moves only that one row on screen.
        mList.add(toPosition, mList.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        TextView tvName;
        TextView tvMoney;
        ImageView iv;
        ImageView iv_sell_out;
        ImageView ivDelete;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName=itemView.findViewById(R.id.tvName);
            tvMoney=itemView.findViewById(R.id.tvMoney);
            iv=itemView.findViewById(R.id.iv);
            iv_sell_out=itemView.findViewById(R.id.img_sell_out);
            ivDelete=itemView.findViewById(R.id.ivDelete);
        }

        /**
         * Gives the row a grey background while it is being dragged, and onItemClear makes it
         * transparent again when the drag ends.
         */
        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(int pos);
    }
}
