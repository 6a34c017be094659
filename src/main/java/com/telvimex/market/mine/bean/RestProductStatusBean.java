package com.telvimex.market.mine.bean;

import com.telvimex.market.common.base.BaseBean;

import java.util.List;

/**
 * A store dish that can be put on a menu: id is the store dish, source_id the product it comes
 * from, size its sizes.
 */
public class RestProductStatusBean extends BaseBean {

    private String id;
    private String source_id;
    private String name;
    private List<SizeBean> size;

    public String getId() {
        return id;
    }

    public String getSource_id() {
        return source_id;
    }

    public String getName() {
        return name;
    }

    public List<SizeBean> getSize() {
        return size;
    }

    public static class SizeBean extends BaseBean {
        private String size_id;
        private String size_name;

        public String getSize_id() {
            return size_id;
        }

        public String getSize_name() {
            return size_name;
        }
    }
}
