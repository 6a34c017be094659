/*
 * A Parcelable pair of class id and class name. DishBean uses it for class_list, rebuilding it
 * through this CREATOR.
 */
package com.telvimex.market.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DishCategoryBean implements Parcelable {
    private String class_id;
    private String class_name;

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getClass_name() {
        return class_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the id first and then the name. The parcel constructor reads them in that same order,
     * and swapping either side would exchange the two values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(class_id);
        dest.writeString(class_name);
    }

    public DishCategoryBean() {
    }

    /**
     * Reads in the order writeToParcel writes. This is the path DishBean takes when restoring
     * class_list.
     */
    protected DishCategoryBean(Parcel in) {
        class_id = in.readString();
        class_name = in.readString();
    }

    /**
     * Passed to createTypedArrayList by DishBean to rebuild each element of class_list.
     */
    public static final Creator<DishCategoryBean> CREATOR = new Creator<DishCategoryBean>() {
        @Override
        public DishCategoryBean createFromParcel(Parcel in) {
            return new DishCategoryBean(in);
        }

        @Override
        public DishCategoryBean[] newArray(int size) {
            return new DishCategoryBean[size];
        }
    };
}
