/*
 * Describes one group of tag options on a product: an id, a name and its list of TagItemBean
 * entries. Each TagItemBean carries an id, a name and a relative price. clone copies those three
 * fields into a new item, and equals compares tag_id alone. The cart's tag comparisons rely on
 * that equals through containsAll, and its copy constructor relies on clone.
 */
package com.telvimex.market.order.bean;

import com.telvimex.market.common.base.BaseBean;

import java.util.List;

/**
 * 商品的配料
 */
public class TagGroupBean extends BaseBean {

    private String tag_group_id;
    private String tag_group_name;
    private List<TagItemBean> tag_list;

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

    public List<TagItemBean> getTag_list() {
        return tag_list;
    }

    public void setTag_list(List<TagItemBean> tag_list) {
        this.tag_list = tag_list;
    }
    public static class TagItemBean extends BaseBean {

        private String tag_id;
        private String tag_name;
        private String relative_price;

        @Override
        public TagItemBean clone(){
            // Builds a new instance instead of calling super.clone, copying the three string
            // references.
            TagItemBean tagBean = new TagItemBean();
            tagBean.setTag_id(this.tag_id);
            tagBean.setRelative_price(this.relative_price);
            tagBean.setTag_name(this.tag_name);
            return tagBean;
        }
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

        @Override
        public boolean equals(Object o) {
            if (o instanceof TagItemBean) {
                TagItemBean anoObj = (TagItemBean)o;
                // Items are equal when their tag ids match, even if names or prices differ; an
                // item with a null tag_id equals nothing, itself included.
                if(this.tag_id !=null &&  this.tag_id.equals(anoObj.getTag_id())){
                    return true;
                }
            }
            return false;
        }
    }


}
