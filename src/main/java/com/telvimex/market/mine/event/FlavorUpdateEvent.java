/*
 * Carries an updated list of TagGroupBean groups. The constructor marks the list @NonNull, but
 * setData takes any value, null included.
 */
package com.telvimex.market.mine.event;

import android.support.annotation.NonNull;

import com.telvimex.market.mine.bean.TagGroupBean;

import java.util.List;

public class FlavorUpdateEvent {
    private List<TagGroupBean> data;

    public FlavorUpdateEvent(@NonNull List<TagGroupBean> data) {
        this.data = data;
    }

    public List<TagGroupBean> getData() {
        return data;
    }

    public void setData(List<TagGroupBean> data) {
        this.data = data;
    }
}
