/*
 * Represents a named tag group that owns a list of TagBean. It sends the list through a Parcel as
 * a typed list, which rebuilds each element with TagBean.CREATOR. Cloning copies deeply by cloning
 * every tag, so edits to a copy's tags never reach the original.
 */
package com.telvimex.market.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TagGroupBean implements Parcelable, Cloneable {

    private String tag_group_id;
    private String tag_group_name;
    private List<TagBean> tag_list;

    public String getTag_group_id() {
        return tag_group_id;
    }

    public void setTag_group_id(String tag_group_id) {
        this.tag_group_id = tag_group_id;
    }

    public String getTag_group_name() {
        return tag_group_name;
    }

    public void setTag_group_name(String tag_group_name) {
        this.tag_group_name = tag_group_name;
    }

    public List<TagBean> getTag_list() {
        return tag_list;
    }

    public void setTag_list(List<TagBean> tag_list) {
        this.tag_list = tag_list;
    }

    @Override
    public TagGroupBean clone() {
        TagGroupBean tagGroupBean = null;
        try {
            // super.clone shares the original's tag_list reference, which the code below replaces
            // with a new list.
            tagGroupBean = (TagGroupBean) super.clone();
            tagGroupBean.setTag_group_id(getTag_group_id());
            tagGroupBean.setTag_group_name(getTag_group_name());
            // A new list is always built, so the copy never shares a list with the original. A
            // null or empty source list both give an empty list: a group whose tag_list is null
            // clones to one whose list has size 0.
            List<TagBean> temp = new ArrayList<>();
            if (getTag_list() != null && getTag_list().size() > 0) {
                for (TagBean tag : getTag_list()) {
                    // Each TagBean is cloned rather than added directly, so renaming a tag in the
                    // copy leaves the original's tag unchanged.
                    temp.add(tag.clone());
                }
            }
            tagGroupBean.setTag_list(temp);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return tagGroupBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tag_group_id);
        dest.writeString(this.tag_group_name);
        // writeTypedList writes the size and then each element through TagBean.writeToParcel; a
        // null list is written as size -1. This read-back keeps null as null, unlike clone, which
        // turns null into an empty list.
        dest.writeTypedList(this.tag_list);
    }

    public TagGroupBean() {
    }

    protected TagGroupBean(Parcel in) {
        this.tag_group_id = in.readString();
        this.tag_group_name = in.readString();
        // Must run after the two strings are read, matching the write order. createTypedArrayList
        // returns null for a list written as null.
        this.tag_list = in.createTypedArrayList(TagBean.CREATOR);
    }

    public static final Parcelable.Creator<TagGroupBean> CREATOR = new Parcelable.Creator<TagGroupBean>() {
        @Override
        public TagGroupBean createFromParcel(Parcel source) {
            return new TagGroupBean(source);
        }

        @Override
        public TagGroupBean[] newArray(int size) {
            return new TagGroupBean[size];
        }
    };
}
