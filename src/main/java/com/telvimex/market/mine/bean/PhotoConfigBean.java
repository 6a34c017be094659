/*
 * Carries one photo slot between screens and into requests, with plain setters and getters for the
 * crop width and height in px, the type code, the local file path and the two server ids. It can
 * be passed in a Bundle either as a Parcelable, through writeToParcel and CREATOR, or as a
 * Serializable. The parcel layout is two ints followed by four strings, and the Parcel constructor
 * must read them in exactly the order writeToParcel writes them.
 */
package com.telvimex.market.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A photo slot of a form: the crop size in px, the photo type code, and after upload the local
 * file path and the server's file ids.
 */
public class PhotoConfigBean implements Parcelable, Serializable {

    private int width;
    private int height;
    private String photoType;
    private String file_path;
    private String photo_id;
    private String saved_file_id;

    public PhotoConfigBean() {
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getPhotoType() {
        return photoType;
    }

    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getPhoto_id() {
        return photo_id;
    }

    public void setPhoto_id(String photo_id) {
        this.photo_id = photo_id;
    }

    public String getSaved_file_id() {
        return saved_file_id;
    }

    public void setSaved_file_id(String saved_file_id) {
        this.saved_file_id = saved_file_id;
    }

    /**
     * Reads the fields in writeToParcel's order; a new field needs its read and its write at the
     * same position, or every later value shifts into the wrong field.
     */
    protected PhotoConfigBean(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        photoType = in.readString();
        file_path = in.readString();
        photo_id = in.readString();
        saved_file_id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(photoType);
        dest.writeString(file_path);
        dest.writeString(photo_id);
        dest.writeString(saved_file_id);
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable needs this: the platform uses it to rebuild single instances and arrays when
     * reading a parcel.
     */
    public static final Creator<PhotoConfigBean> CREATOR = new Creator<PhotoConfigBean>() {
        @Override
        public PhotoConfigBean createFromParcel(Parcel in) {
            return new PhotoConfigBean(in);
        }

        @Override
        public PhotoConfigBean[] newArray(int size) {
            return new PhotoConfigBean[size];
        }
    };
}
