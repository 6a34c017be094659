/*
 * Feeds table beans into an AdapterView and picks layout and behaviour from the flag passed at
 * construction. Flag 1 shows name, status and headcount styled by table status. Flags 2 and 3 show
 * only name and capacity. Flag 4 is like 1 but also marks the current table and has no add tile.
 * For flags other than 4 the last list element is drawn as an add tile, and taps go to
 * onAddTableClick for that tile and to onTableClick, with flag and position, for tables.
 */
package com.telvimex.market.table.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.table.bean.TableInfoBean;

import java.util.ArrayList;
import java.util.List;

public class TableAdapter extends BaseAdapter {
    private final String TAG = "TableAdapter";
    /**
     * These view type ids come back from getItemViewType, and the click handlers compare against
     * them to pick the callback.
     */
    private final int NOMAL_TYPE = 1;
    private final int ADD_TYPE = 2;
    /**
     * These are compared with bean.getStatus() in updateBgAndColor; 3 and 4 share one style, and
     * any status not listed is styled like an empty table.
     */
    public static final int TABLE_STATUS_EMPTY = 2;// 空闲
    public static final int TABLE_STATUS_OPEN_TABLE = 3;//开台
    public static final int TABLE_STATUS_ORDER = 4;
    public static final int TABLE_STATUS_CLEAR = 6;//待清理
    private Context context;
    private LayoutInflater mInflater;
    private List<TableInfoBean.TablesBean> data = new ArrayList<>();
    private int tableFlag = 0;// 1, 2/3 and 4 each pick a different item layout in getView
    private OnTableItemClick onTableItemClick;
    /**
     * The table marked as current in flag 4; it starts at 0, so a table whose id is 0 is marked
     * until setCurrentTableId is called.
     */
    private long currentTableId;

    public TableAdapter(Context context, List<TableInfoBean.TablesBean> list, int flag) {
        this.context = context;
        mInflater = LayoutInflater.from(this.context);
        data.clear();
        // The adapter keeps the caller's list itself, so outside changes to it show after the next
        // notifyDataSetChanged.
        data = list;
        tableFlag = flag;
    }

    public void setData(List<TableInfoBean.TablesBean> data) {
        this.data.clear();
        this.data = data;
        notifyDataSetChanged();
    }

    public void updateItem(TableInfoBean.TablesBean bean, int position) {
        // Replaces the element in place; position must lie within the current list or List.set
        // throws, and then every row is redrawn.
        data.set(position, bean);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Outside flag 4 the last position is the add tile: with 5 items, positions 0 to 3 are
        // NOMAL_TYPE and 4 is ADD_TYPE. Flag 4 has no add tile, so every row is NOMAL_TYPE.
        if (tableFlag != 4) {
            if (position == data.size() - 1) {
                return ADD_TYPE;
            } else {
                return NOMAL_TYPE;
            }
        } else {
            return NOMAL_TYPE;
        }
    }

    @Override
    public TableInfoBean.TablesBean getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final int type = getItemViewType(position);
        // Each flag branch inflates a row only when no recycled view is supplied; the AdapterView
        // recycles views per type from getItemViewType, so a reused view already carries the
        // holder for this type.
        if (tableFlag == 1) {
            ViewHolder holder = null;
            if (view == null) {
                switch (type) {
                    case NOMAL_TYPE:
                        view = mInflater.inflate(R.layout.layout_table_item, parent, false);
                        holder = new ViewHolder();
                        holder.tableName = (TextView) view.findViewById(R.id.table_name);
                        holder.stateText = (TextView) view.findViewById(R.id.table_state);
                        holder.peopleNum = (TextView) view.findViewById(R.id.person_num);
                        // The holder is stored under the layout's resource id as tag key, and the
                        // same key reads it back below, so the two row types keep separate tags.
                        view.setTag(R.layout.layout_table_item, holder);
                        break;
                    case ADD_TYPE:
                        view = mInflater.inflate(R.layout.layout_add_table, parent, false);
                        holder = new ViewHolder();
                        // The add tile's holder has no view references, so the text updates below
                        // are skipped for it and only the background gets set.
                        view.setTag(R.layout.layout_add_table, holder);
                        break;
                }

            } else {
                switch (type) {
                    case NOMAL_TYPE:
                        holder = (ViewHolder) view.getTag(R.layout.layout_table_item);
                        break;
                    case ADD_TYPE:
                        holder = (ViewHolder) view.getTag(R.layout.layout_add_table);
                        break;
                }
            }
            // The add tile is also bound from the last bean, so that bean's status decides the add
            // tile's background and that bean is what onAddTableClick receives.
            final TableInfoBean.TablesBean bean = getItem(position);
            if (bean != null) {
                if (holder.tableName != null) {
                    holder.tableName.setText(bean.getTable_name());
                }
                updateBgAndColor(view,holder,bean);
                // A new listener replaces the one left on a recycled view; it captures this row's
                // bean, position and type, and reads onTableItemClick at tap time.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击
                        if (type == NOMAL_TYPE) {
                            if (onTableItemClick != null) {
                                onTableItemClick.onTableClick(v, bean, tableFlag, position);
                            }

                        } else {
                            if (onTableItemClick != null) {
                                onTableItemClick.onAddTableClick(v, bean);
                            }
                        }
                    }
                });

            }

        } else if (tableFlag == 2 || tableFlag == 3) {
            ViewHolder holder = null;
            if (view == null) {
                switch (type) {
                    case NOMAL_TYPE:
                        view = mInflater.inflate(R.layout.layout_table_manager_item, parent, false);
                        holder = new ViewHolder();
                        holder.tableName = (TextView) view.findViewById(R.id.table_name);
                        holder.peopleNum = (TextView) view.findViewById(R.id.person_num);
                        view.setTag(R.layout.layout_table_manager_item, holder);
                        break;
                    case ADD_TYPE:
                        view = mInflater.inflate(R.layout.layout_add_table, parent, false);
                        holder = new ViewHolder();
                        view.setTag(R.layout.layout_add_table, holder);
                        break;
                }

            } else {
                switch (type) {
                    case NOMAL_TYPE:
                        holder = (ViewHolder) view.getTag(R.layout.layout_table_manager_item);
                        break;
                    case ADD_TYPE:
                        holder = (ViewHolder) view.getTag(R.layout.layout_add_table);
                        break;
                }
            }
            final TableInfoBean.TablesBean bean = getItem(position);
            if (bean != null) {
                if (holder.tableName != null) {
                    holder.tableName.setText(bean.getTable_name());
                }
                if (holder.peopleNum != null) {
                    holder.peopleNum.setText(bean.getCapacity()+"人桌");
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击
                        if (type == NOMAL_TYPE) {
                            if (onTableItemClick != null) {
                                onTableItemClick.onTableClick(v, bean, tableFlag, position);
                            }

                        } else {
                            if (onTableItemClick != null) {
                                onTableItemClick.onAddTableClick(v, bean);
                            }
                        }
                    }
                });
            }

        } else if (tableFlag == 4) {
            ViewHolder holder = null;
            if (view == null) {
                view = mInflater.inflate(R.layout.layout_table_item, parent, false);
                holder = new ViewHolder();
                holder.tableName = (TextView) view.findViewById(R.id.table_name);
                holder.stateText = (TextView) view.findViewById(R.id.table_state);
                holder.peopleNum = (TextView) view.findViewById(R.id.person_num);
                // Flag 4 has a single view type, so the plain tag slot is enough for the holder.
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final TableInfoBean.TablesBean bean = getItem(position);
            if (bean != null) {
                if (holder.tableName != null) {
                    holder.tableName.setText(bean.getTable_name());
                }
                // Status styling runs first so the current-table marking below can overwrite its
                // state text and background; since updateBgAndColor resets background and state
                // visibility on every bind, a recycled row that was current loses the marking when
                // bound to another table.
                updateBgAndColor(view,holder,bean);
                if (bean.getId() == currentTableId&&holder.stateText != null) {
                    holder.stateText.setVisibility(View.VISIBLE);
                    holder.stateText.setText("当前桌台");
                    view.setBackground(context.getResources().getDrawable(R.drawable.bg_shape_table_666666));
                }
                // Every row here is a table, so a tap always reports onTableClick.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onTableItemClick != null) {
                            onTableItemClick.onTableClick(v, bean, tableFlag, position);
                        }
                    }
                });
            }

        }

        return view;
    }

    /**
     * Styles one row from bean.getStatus() and returns early on a null bean or holder. Each branch
     * sets background, text colours and state visibility, so a recycled row drawn for another
     * status is fully restyled; each view reference is null-checked because the add tile's holder
     * has none.
     */
    private void updateBgAndColor(View view, ViewHolder holder, TableInfoBean.TablesBean bean) {
        if(bean == null||holder == null){
            return;
        }
        switch (bean.getStatus()) {
            case TABLE_STATUS_EMPTY://空闲
                if (holder.peopleNum != null) {
                    holder.peopleNum.setText(bean.getCapacity()+"人桌");
                    holder.peopleNum.setTextColor(context.getResources().getColor(R.color.color_999999));
                }
                if (holder.tableName != null) {
                    holder.tableName.setTextColor(context.getResources().getColor(R.color.text_color_222222));
                }
                if (holder.stateText != null) {
                    holder.stateText.setVisibility(View.GONE);
                }
                view.setBackground(context.getResources().getDrawable(R.drawable.shape_card_bg));
                break;
            // Occupied and ordered tables show seated over capacity, e.g. getNum 3 and capacity 6
            // give 3/6, in white on the 1ca7f7 background.
            case TABLE_STATUS_OPEN_TABLE:
            case TABLE_STATUS_ORDER:
                if(holder.stateText != null){
                    holder.stateText.setVisibility(View.VISIBLE);
                    holder.stateText.setTextColor(Color.WHITE);
                }
                if (holder.peopleNum != null) {
                    holder.peopleNum.setText(bean.getNum()+"/"+bean.getCapacity());
                    holder.peopleNum.setTextColor(Color.WHITE);
                }
                if (holder.tableName != null) {
                    holder.tableName.setTextColor(Color.WHITE);
                }
                view.setBackground(context.getResources().getDrawable(R.drawable.bg_shape_table_1ca7f7));
                break;
            // A table waiting to be cleared gets the same text as an occupied one but the ff7948
            // background.
            case TABLE_STATUS_CLEAR:
                if (holder.stateText != null) {
                    holder.stateText.setVisibility(View.VISIBLE);
                    holder.stateText.setTextColor(Color.WHITE);
                }
                if (holder.peopleNum != null) {
                    holder.peopleNum.setText(bean.getNum()+"/"+bean.getCapacity());
                    holder.peopleNum.setTextColor(Color.WHITE);
                }
                if (holder.tableName != null) {
                    holder.tableName.setTextColor(Color.WHITE);
                }
                view.setBackground(context.getResources().getDrawable(R.drawable.bg_shape_table_ff7948));
                break;
            // Unknown statuses fall back to the empty-table style.
            default:
                if (holder.peopleNum != null) {
                    holder.peopleNum.setText(bean.getCapacity()+"人桌");
                    holder.peopleNum.setTextColor(context.getResources().getColor(R.color.color_999999));
                }
                if (holder.tableName != null) {
                    holder.tableName.setTextColor(context.getResources().getColor(R.color.text_color_222222));
                }
                if (holder.stateText != null) {
                    holder.stateText.setVisibility(View.GONE);
                }
                view.setBackground(context.getResources().getDrawable(R.drawable.shape_card_bg));
                break;

        }
        // The status name is written even when the state text was hidden above, and in flag 4 it
        // may then be replaced by the current-table label.
        if(holder.stateText != null){
            holder.stateText.setText(bean.getStatus_name());
        }

    }

    public void setOnTableItemClick(OnTableItemClick onTableItemClick) {
        this.onTableItemClick = onTableItemClick;
    }

    public void setCurrentTableId(long currentTableId) {
        this.currentTableId = currentTableId;
    }

    public class ViewHolder {
        TextView tableName;
        TextView stateText;
        TextView peopleNum;
    }

    /**
     * 桌台点击事件
     */
    public interface OnTableItemClick {
        /**
         * tableFlag and position tell the receiver which mode and row the tap came from; position
         * is also the index that updateItem expects.
         */
        void onTableClick(View v, TableInfoBean.TablesBean bean, int tableFlag, int position);

        void onAddTableClick(View v, TableInfoBean.TablesBean bean);
    }
}
