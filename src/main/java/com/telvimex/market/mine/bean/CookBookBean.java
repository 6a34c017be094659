/*
 * A Parcelable record of a cookbook entry, holding shelf, schedule, status and count fields. An
 * optional listener is called whenever name, begin time, end time or status is set. equals
 * compares identity by id, begin time, end time, status, name and product total. The parcel
 * constructor and writeToParcel must keep the same field order.
 */
package com.telvimex.market.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

public class CookBookBean implements Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them. Inserting or reordering a
     * field on one side only shifts every later read onto the wrong value or type.
     */
    protected CookBookBean(Parcel in) {
        rest_id = in.readString();
        name = in.readString();
        shelf_id = in.readString();
        floor_num = in.readInt();
        banner_id = in.readInt();
        begin_time = in.readString();
        end_time = in.readString();
        type = in.readInt();
        status = in.readInt();
        container_type = in.readString();
        c_t = in.readLong();
        u_t = in.readLong();
        is_del = in.readInt();
        status_name = in.readString();
        type_name = in.readString();
        id = in.readString();
        product_total = in.readInt();
    }

    /**
     * The listener is not written, so a copy rebuilt from a parcel has no listener until
     * setOnModifyListener is called again.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rest_id);
        dest.writeString(name);
        dest.writeString(shelf_id);
        dest.writeInt(floor_num);
        dest.writeInt(banner_id);
        dest.writeString(begin_time);
        dest.writeString(end_time);
        dest.writeInt(type);
        dest.writeInt(status);
        dest.writeString(container_type);
        dest.writeLong(c_t);
        dest.writeLong(u_t);
        dest.writeInt(is_del);
        dest.writeString(status_name);
        dest.writeString(type_name);
        dest.writeString(id);
        dest.writeInt(product_total);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only id, begin_time, end_time, status, name and product_total take part. Beans that differ
     * only in shelf_id, type, c_t, u_t or other fields compare equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        // A null argument fails instanceof and returns false here.
        if (!(obj instanceof CookBookBean)) {
            return false;
        }
        CookBookBean bean = (CookBookBean) obj;
        // The argument's getters are the receivers of equals, so the check depends on the
        // argument's string fields being set.
        if (!bean.getId().equals(getId())) {
            return false;
        }
        if (!bean.getBegin_time().equals(begin_time)) {
            return false;
        }
        if (!bean.getEnd_time().equals(end_time)) {
            return false;
        }
        if (bean.getStatus() != getStatus()) {
            return false;
        }
        if (!bean.getName().equals(getName())) {
            return false;
        }
        // Compared as plain ints. product_total has no notifying setter, unlike the other compared
        // fields other than id.
        if (bean.product_total != product_total) {
            return false;
        }
        return true;
    }

    /**
     * Rebuilds beans through the protected parcel constructor so that field order stays in one
     * place.
     */
    public static final Creator<CookBookBean> CREATOR = new Creator<CookBookBean>() {
        @Override
        public CookBookBean createFromParcel(Parcel in) {
            return new CookBookBean(in);
        }

        @Override
        public CookBookBean[] newArray(int size) {
            return new CookBookBean[size];
        }
    };

    /**
     * Leaves every field at its default and the listener null.
     */
    public CookBookBean() {
    }

    /**
     * Called with no arguments, so a listener cannot tell which field changed.
     */
    public interface OnCookBookModifyListener {
        void onModify();
    }

    /**
     * Only one listener is held, and setting another replaces it.
     */
    private OnCookBookModifyListener listener;

    public void setOnModifyListener(OnCookBookModifyListener listener) {
        this.listener = listener;
    }

    private String rest_id;
    private String name;
    private String shelf_id;
    private int floor_num;
    private int banner_id;
    private String begin_time;
    private String end_time;
    private int type;
    private int status;
    private String container_type;
    private long c_t;
    private long u_t;
    private int is_del;
    private String status_name;
    private String type_name;
    private String id;
    private int product_total;

    public String getRest_id() {
        return rest_id;
    }

    public void setRest_id(String rest_id) {
        this.rest_id = rest_id;
    }

    public String getName() {
        return name;
    }

    /**
     * The listener fires after the value is stored, and it fires even when the new value equals
     * the old one.
     */
    public void setName(String name) {
        this.name = name;
        if (listener != null) {
            listener.onModify();
        }
    }

    public String getShelf_id() {
        return shelf_id;
    }

    public void setShelf_id(String shelf_id) {
        this.shelf_id = shelf_id;
    }

    public int getFloor_num() {
        return floor_num;
    }

    public void setFloor_num(int floor_num) {
        this.floor_num = floor_num;
    }

    public int getBanner_id() {
        return banner_id;
    }

    public void setBanner_id(int banner_id) {
        this.banner_id = banner_id;
    }

    public String getBegin_time() {
        return begin_time;
    }

    /**
     * Same notify-after-assign pattern as setName.
     */
    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
        if (listener != null) {
            listener.onModify();
        }
    }

    public String getEnd_time() {
        return end_time;
    }

    /**
     * Same notify-after-assign pattern as setName.
     */
    public void setEnd_time(String end_time) {
        this.end_time = end_time;
        if (listener != null) {
            listener.onModify();
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Notifies like setName. In this class, status is the only int field whose setter notifies.
     */
    public void setStatus(int status) {
        this.status = status;
        if (listener != null) {
            listener.onModify();
        }
    }

    public String getContainer_type() {
        return container_type;
    }

    public void setContainer_type(String container_type) {
        this.container_type = container_type;
    }

    /**
     * c_t and u_t are the only long fields and are parcelled with writeLong and readLong.
     */
    public long getC_t() {
        return c_t;
    }

    public void setC_t(long c_t) {
        this.c_t = c_t;
    }

    public long getU_t() {
        return u_t;
    }

    public void setU_t(long u_t) {
        this.u_t = u_t;
    }

    public int getIs_del() {
        return is_del;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getId() {
        return id;
    }

    /**
     * Does not notify, even though id is the first field equals checks.
     */
    public void setId(String id) {
        this.id = id;
    }

    public int getProduct_total() {
        return product_total;
    }

    /**
     * Does not notify, so a listener is not told when the total changes.
     */
    public void setProduct_total(int product_total) {
        this.product_total = product_total;
    }
}
