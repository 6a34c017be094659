/*
 * Holds four strings: a saved file id, name and path, plus a photo value. Each has its own getter
 * and setter with no validation, so any of them may be null.
 */
package com.telvimex.market.mine.bean;

public class UploadSecureFileResultBean {

    private String saved_file_id;
    private String saved_file_name;
    private String saved_file_path;

    public String getSaved_file_id() {
        return saved_file_id;
    }

    public void setSaved_file_id(String saved_file_id) {
        this.saved_file_id = saved_file_id;
    }

    public String getSaved_file_name() {
        return saved_file_name;
    }

    public void setSaved_file_name(String saved_file_name) {
        this.saved_file_name = saved_file_name;
    }

    public String getSaved_file_path() {
        return saved_file_path;
    }

    public void setSaved_file_path(String saved_file_path) {
        this.saved_file_path = saved_file_path;
    }

    /**
     * photo is set and read independently; no code here derives it from saved_file_path or the
     * other saved file fields.
     */
    private String photo;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
