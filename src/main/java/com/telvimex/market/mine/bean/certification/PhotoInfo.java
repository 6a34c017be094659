/*
 * Describes one certificate photo by a saved file id, a photo string, a type and a saved file
 * path, as a serializable value object.
 */
package com.telvimex.market.mine.bean.certification;

import java.io.Serializable;

public class PhotoInfo implements Serializable {
    private String saved_file_id;//证照id
    private String photo;//实际上传时 这里传照片路径。 展示时这里是照片的url
    private String photoType;//照片类型

    public String getSaved_file_path() {
        return saved_file_path;
    }

    /**
     * Returns void, unlike the other setters here, which return this for chaining.
     */
    public void setSaved_file_path(String saved_file_path) {
        this.saved_file_path = saved_file_path;
    }

    private String saved_file_path;//证照

    public String getSaved_file_id() {
        return saved_file_id;
    }

    public PhotoInfo setSaved_file_id(String saved_file_id) {
        this.saved_file_id = saved_file_id;
        return this;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * Stores the string as given, and the same field carries either kind of value noted above.
     */
    public PhotoInfo setPhoto(String photo) {
        this.photo = photo;
        return this;
    }

    public String getPhotoType() {
        return photoType;
    }

    public PhotoInfo setPhotoType(String photoType) {
        this.photoType = photoType;
        return this;
    }
}
