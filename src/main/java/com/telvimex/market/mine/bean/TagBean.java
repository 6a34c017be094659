/*
 * Represents one tag with id, name and relative price, all strings, which can be parceled and
 * cloned. The clone is shallow, but all three fields are immutable Strings, so a copy and its
 * original can change independently through their setters. TagGroupBean relies on this clone and
 * on CREATOR to copy and rebuild its tag lists.
 */
package com.telvimex.market.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TagBean implements Parcelable, Cloneable {

    private String tag_id;
    private String tag_name;
    /**
     * relative_price is a string, so callers must parse it before adding it to a price.
     */
    private String relative_price;

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getRelative_price() {
        return relative_price;
    }

    public void setRelative_price(String relative_price) {
        this.relative_price = relative_price;
    }


    public TagBean(String tag_id, String tag_name, String relative_price) {
        this.tag_id = tag_id;
        this.tag_name = tag_name;
        this.relative_price = relative_price;
    }

    /**
     * Sets only the name and leaves tag_id and relative_price null.
     */
    public TagBean(String tag_name) {
        this.tag_name = tag_name;
    }

    public TagBean() {

    }


    /**
     * super.clone already copies all three references, and the setter calls then assign the same
     * Strings again. Since TagBean implements Cloneable, Object.clone does not throw here. The
     * null return is reached only if that exception is raised.
     */
    @Override
    public TagBean clone() {
        TagBean tagBean = null;
        try {
            tagBean = (TagBean) super.clone();
            tagBean.setTag_id(getTag_id());
            tagBean.setRelative_price(getRelative_price());
            tagBean.setTag_name(getTag_name());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return tagBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes tag_id, tag_name and relative_price in the order the Parcel constructor reads
        // them back.
        dest.writeString(this.tag_id);
        dest.writeString(this.tag_name);
        dest.writeString(this.relative_price);
    }

    /**
     * Must read in the same order writeToParcel writes; swapping two lines would silently
     * exchange, for example, the name and the price.
     */
    protected TagBean(Parcel in) {
        this.tag_id = in.readString();
        this.tag_name = in.readString();
        this.relative_price = in.readString();
    }

    /**
     * TagGroupBean passes this creator to createTypedArrayList to rebuild each tag in its list.
     */
    public static final Parcelable.Creator<TagBean> CREATOR = new Parcelable.Creator<TagBean>() {
        @Override
        public TagBean createFromParcel(Parcel source) {
            return new TagBean(source);
        }

        @Override
        public TagBean[] newArray(int size) {
            return new TagBean[size];
        }
    };
}
