/*
 * Holds one employee record and carries it between Android components as a Parcelable, writing and
 * reading its sixteen fields in one fixed order. An optional OnModifyListener is notified after
 * setName, setPhone, setRole_id, setCode and setVerifyCode store their value, while the other
 * setters change state silently. The listener is not written to the Parcel, so a copy rebuilt
 * through CREATOR starts with no listener and needs setOnModifyListener again.
 */
package com.telvimex.market.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EmployeeBean implements Parcelable {

    private String name;//员工名称
    private String phone;//联系方式
    private String store_id;//店铺id
    private String modifier;//修改人
    private int role_id;//角色id
    private boolean is_boss;//是否老板
    private String code;//登录验证码
    private String dept_id;//部门Id
    private String dept_name;//部门名称
    private long c_t;//创建时间
    private long u_t;//更新时间
    /**
     * The allowed codes for is_del and status are listed beside them, but nothing here enforces
     * them, so any int passes through the setters and through parceling unchanged.
     */
    private int is_del;//是否已删除   0 正常  1 删除
    private int status;//0 待激活   1已激活
    private String id;//主键id
    private String role_name;//角色名稱
    private String verifyCode;//验证码

    /**
     * Replaces any listener set earlier; passing null turns notification off, since each notifying
     * setter checks for null before calling it.
     */
    public void setOnModifyListener(OnModifyListener l) {
        this.listener = l;
    }

    /**
     * Only one listener is kept at a time, and writeToParcel never writes it, so it does not
     * survive parceling.
     */
    private OnModifyListener listener;


    public EmployeeBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Parcel data carries no
     * field names, so adding, removing or reordering a field in one method but not the other
     * shifts every later value, for example reading a string where an int was written.
     */
    protected EmployeeBean(Parcel in) {
        this.name = in.readString();
        this.phone = in.readString();
        this.store_id = in.readString();
        this.modifier = in.readString();
        this.role_id = in.readInt();
        // The boolean travels as a byte: 1 reads back as true, and any other byte, including 0,
        // reads back as false.
        this.is_boss = in.readByte() == 1;
        this.code = in.readString();
        this.dept_id = in.readString();
        this.dept_name = in.readString();
        this.c_t = in.readLong();
        this.u_t = in.readLong();
        this.is_del = in.readInt();
        this.status = in.readInt();
        this.id = in.readString();
        this.role_name = in.readString();
        this.verifyCode = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel, so it must stay
     * public, static, final and named CREATOR.
     */
    public static final Creator<EmployeeBean> CREATOR = new Creator<EmployeeBean>() {
        @Override
        public EmployeeBean createFromParcel(Parcel in) {
            return new EmployeeBean(in);
        }

        @Override
        public EmployeeBean[] newArray(int size) {
            return new EmployeeBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are among the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the Parcel constructor field for field, from name first to verifyCode last.
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.store_id);
        dest.writeString(this.modifier);
        dest.writeInt(this.role_id);
        // Encodes is_boss as 1 or 0 to match the byte check in the Parcel constructor.
        dest.writeByte((byte) (this.is_boss ? 1 : 0));
        dest.writeString(this.code);
        dest.writeString(this.dept_id);
        dest.writeString(this.dept_name);
        dest.writeLong(this.c_t);
        dest.writeLong(this.u_t);
        dest.writeInt(this.is_del);
        dest.writeInt(this.status);
        dest.writeString(this.id);
        dest.writeString(this.role_name);
        dest.writeString(this.verifyCode);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // The listener fires after the field is assigned, so a callback that calls getName already
        // sees the new value.
        if (listener != null) {
            listener.onModify();
        }
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        if (listener != null) {
            listener.onModify();
        }
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        // Unlike setName and setPhone, this setter does not notify the listener, and neither do
        // the store, modifier, boss, department, time, flag, id and role name setters.
        this.store_id = store_id;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public int getRole_id() {
        return role_id;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
        if (listener != null) {
            listener.onModify();
        }
    }

    public boolean getIs_boss() {
        return is_boss;
    }

    public void setIs_boss(boolean is_boss) {
        this.is_boss = is_boss;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        if (listener != null) {
            listener.onModify();
        }
    }

    public String getDept_id() {
        return dept_id;
    }

    public void setDept_id(String dept_id) {
        this.dept_id = dept_id;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public long getC_t() {
        return c_t;
    }

    public void setC_t(long c_t) {
        this.c_t = c_t;
    }

    public long getU_t() {
        return u_t;
    }

    public void setU_t(int u_t) {
        this.u_t = u_t;
    }

    public int getIs_del() {
        return is_del;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }


    /**
     * 验证码
     */
    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        if (listener != null) {
            listener.onModify();
        }
    }

    /**
     * 修改监听
     */
    public interface OnModifyListener {
        /**
         * Called with no arguments after a watched field changes, so the callback has to read the
         * bean itself to learn the new values.
         */
        void onModify();
    }
}
