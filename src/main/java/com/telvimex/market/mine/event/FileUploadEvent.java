/*
 * Wraps one PhotoConfigBean in a file-upload event. The public field and the accessors share the
 * same reference.
 */
package com.telvimex.market.mine.event;

import com.telvimex.market.mine.bean.PhotoConfigBean;

public class FileUploadEvent {

    public PhotoConfigBean bean;

    public FileUploadEvent( PhotoConfigBean bean) {
        this.bean = bean;
    }

    public PhotoConfigBean getBean() {
        return bean;
    }

    public void setBean(PhotoConfigBean bean) {
        this.bean = bean;
    }
}
