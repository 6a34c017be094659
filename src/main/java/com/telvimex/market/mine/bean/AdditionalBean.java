/*
 * Holds one side dish's id, name and price text plus a select flag, and travels between screens as
 * a Parcelable. The parcel constructor reads the fields in the same order writeToParcel writes
 * them, so select survives the trip.
 */
package com.telvimex.market.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A side dish (加料) of the store. select is the list's check state, not sent by the server.
 */
public class AdditionalBean implements Parcelable {

    private String product_id;
    private String name;
    private String price;
    /**
     * Defaults to false for a new bean.
     */
    private boolean select;

    public AdditionalBean() {
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Must read in exactly the order of writeToParcel: product_id, name, price, then one byte for
     * select.
     */
    protected AdditionalBean(Parcel in) {
        product_id = in.readString();
        name = in.readString();
        price = in.readString();
        select = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(product_id);
        dest.writeString(name);
        dest.writeString(price);
        // Any non-zero byte reads back as true, so 1 restores select.
        dest.writeByte((byte) (select ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdditionalBean> CREATOR = new Creator<AdditionalBean>() {
        @Override
        public AdditionalBean createFromParcel(Parcel in) {
            return new AdditionalBean(in);
        }

        @Override
        public AdditionalBean[] newArray(int size) {
            return new AdditionalBean[size];
        }
    };
}
