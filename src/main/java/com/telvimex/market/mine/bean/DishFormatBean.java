/*
 * Holds one format's name and price as text. AddModelsAdapter edits it in place, and it travels
 * between screens as a Parcelable. The parcel constructor reads name then price, the same order
 * writeToParcel writes them.
 */
package com.telvimex.market.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A dish format (规格): its name and price text.
 */
public class DishFormatBean implements Parcelable {

    private String name;
    /**
     * Kept as typed text; nothing here checks that it is a number.
     */
    private String price;

    public DishFormatBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Reading must keep the name-then-price order of writeToParcel, or the two values swap.
     */
    protected DishFormatBean(Parcel in) {
        name = in.readString();
        price = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DishFormatBean> CREATOR = new Creator<DishFormatBean>() {
        @Override
        public DishFormatBean createFromParcel(Parcel in) {
            return new DishFormatBean(in);
        }

        @Override
        public DishFormatBean[] newArray(int size) {
            return new DishFormatBean[size];
        }
    };
}
