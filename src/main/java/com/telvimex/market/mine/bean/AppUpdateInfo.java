/*
 * Holds app update data: an update type, a version description, a download URL and a version code,
 * with plain getters and setters. Nothing here compares version codes or decides whether an update
 * is needed.
 */
package com.telvimex.market.mine.bean;

public class AppUpdateInfo {
    private int update_type;
    private String version_description;
    private String downloadUrl;
    private int version_code;

    public int getUpdate_type() {
        return update_type;
    }

    public void setUpdate_type(int update_type) {
        this.update_type = update_type;
    }

    public String getVersion_description() {
        return version_description;
    }

    public void setVersion_description(String version_description) {
        this.version_description = version_description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    @Override
    public String toString() {
        // Prints both string fields in single quotes and the two ints bare. A null description or
        // URL prints as the text null inside the quotes.
        return "AppUpdateInfo{" +
                "update_type=" + update_type +
                ", version_description='" + version_description + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", version_code=" + version_code +
                '}';
    }
}
