/*
 * Holds the dishes of one order being built, as a list of DishesItemBean lines, and turns them
 * into a CreateOrder.Param. addToShoppingCart stores a copy of each incoming dish. It merges the
 * copy into an existing line when sku, tags, additions and gift flag all match, raising that
 * line's count by one; otherwise it appends a new line. reduceFromShoppingCart and
 * removeFromShoppingCart find a line by the same four-part match, and the count and price queries
 * walk the same list. The constructor used fixes orderType: the table constructor sets 1 and
 * records the table, the no-argument one sets 2.
 */
package com.telvimex.market.order.bean;

import com.telvimex.market.common.base.BaseBean;
import com.telvimex.market.common.network.bean.CreateOrder;
import com.telvimex.market.common.utils.BigDecimalUtil;
import com.telvimex.market.table.bean.TableInfoBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * return 都是操作的是浅拷贝，所以注意外面不要对return的值进行修改操作
 */

public class ShoppingCartBean extends BaseBean {

    /**
     * Passed unchanged into the order parameter; only the constructors set it.
     */
    private int orderType;
    //点餐时集合里面的菜品
    private List<DishesItemBean> menuList = new ArrayList<>();

    /**
     * Null after the no-argument constructor; when present, its id becomes table_id in
     * createOrderPara.
     */
    private TableInfoBean.TablesBean tableInfoBean;

    public ShoppingCartBean() {
        this.orderType = 2;
    }

    public ShoppingCartBean(TableInfoBean.TablesBean tableInfoBean) {
        this.orderType = 1;
        this.tableInfoBean = tableInfoBean;
    }

    public TableInfoBean.TablesBean getTableInfoBean() {
        return tableInfoBean;
    }

    public void setTableInfoBean(TableInfoBean.TablesBean tableInfoBean) {
        this.tableInfoBean = tableInfoBean;
    }

    /**
     * Hands out the live list, not a copy, so changes made by the caller alter the cart itself.
     */
    public List<DishesItemBean> getMenuList() {
        return menuList;
    }

    /**
     * Replaces the list reference; after a null here, addToShoppingCart and clearShoppingCart
     * build a fresh list.
     */
    public void setMenuList(List<DishesItemBean> menuList) {
        this.menuList = menuList;
    }

    /**
     * 判断是不是同样的配料
     */
    private boolean isTagEquals(List<TagGroupBean.TagItemBean> tagList1, List<TagGroupBean.TagItemBean> tagList2) {
        // Order is ignored and items match through TagItemBean.equals, which compares tag_id only;
        // for example [t1, t2] and [t2, t1] count as the same tags.
        return (tagList1.size() == tagList2.size()) && tagList1.containsAll(tagList2);
    }

    private boolean isAdditionalEquals(List<AdditionalItemBean> additionalList1, List<AdditionalItemBean> additionalList2) {
        // Equal size plus containsAll, so order is ignored; whether two additions match depends on
        // AdditionalItemBean.equals.
        return (additionalList1.size() == additionalList2.size()) && additionalList1.containsAll(additionalList2);
    }

    /**
     * 判断购物车中是否有菜品
     */
    public boolean isHaveMenu() {
        if (menuList != null && menuList.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Counts portions, not lines: lines with num 2 and 3 give 5. Any exception is printed and the
     * sum so far is returned.
     */
    public int getTotalNum() {
        int totalNum = 0;
        try {
            if (menuList != null && menuList.size() > 0) {
                for (DishesItemBean item : menuList) {
                    totalNum += item.getNum();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalNum;
    }
    /**
     * 赠菜
     */
    public void giveDish(String productId,String skuId) {
        // An empty cart or a null skuId leaves the cart unchanged.
        if (menuList == null || menuList.size() <= 0 || skuId == null) {
            return ;
        }

        // Only the first paid line with this sku is marked. Other lines with the same sku but
        // different tags or additions stay unchanged.
        for (DishesItemBean bean : menuList) {
            if (skuId.equals(bean.getSkuId()) && bean.getIs_gift() == 0) {
                // Once flagged, this line no longer merges with paid portions of the same dish,
                // because addDish and delDish compare is_gift.
                bean.setIs_gift(1);
                return;
            }
        }
    }

    public double getTotalPrice() {
        double totalPrice = 0D;

        try {
            if (menuList != null && menuList.size() > 0) {
                for (DishesItemBean item : menuList) {
                    // Gift lines add nothing to the total.
                    if(item.getIs_gift() != 0){
                        continue;
                    }
                    // The price string is parsed on each call; for example "12.5" with num 2 adds
                    // 25.0. A null or unparsable price throws, and the catch returns what was
                    // summed before that line.
                    totalPrice += Double.valueOf(item.getPrice()) * item.getNum();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The raw double sum goes through BigDecimalUtil.round2Double before it is returned.
        return BigDecimalUtil.round2Double(totalPrice);
    }

    /**
     * 增菜 参数是否要做深拷贝
     */
    private boolean addDish(DishesItemBean bean) {
        if (bean == null) {
            return false;
        }

        // Returns false when no line matches, which tells addToShoppingCart to append the bean as
        // a new line.
        boolean isAdd = false;
        for (DishesItemBean item : menuList) {
            // getSkuId returns "" instead of null when there is no format, so this call does not
            // fail on a line without a format. A gift line is kept apart from a paid one.
            if (item.getSkuId().equals(bean.getSkuId()) && isTagEquals(item.getTagLists(), bean.getTagLists()) && isAdditionalEquals(item.getAdditionalLists(), bean.getAdditionalLists()) && item.getIs_gift() == bean.getIs_gift()) {
                //属性相同的菜品、配料表相同的、加料也相同则认为是同一种菜品
                int itemNum = item.getNum();
                // A matching line grows by exactly one, whatever num the incoming bean carries.
                item.setNum(itemNum + 1);
                isAdd = true;
                break;
            }
        }

        return isAdd;

    }

    /**
     * 递减,删除 参数是否要做深拷贝
     */
    private boolean delDish(DishesItemBean bean, boolean isDeleteAll) {
        if (bean == null) {
            return false;
        }

        boolean isDel = false;

        for (DishesItemBean item : menuList) {
            if (item.getSkuId().equals(bean.getSkuId()) && isTagEquals(item.getTagLists(), bean.getTagLists()) && isAdditionalEquals(item.getAdditionalLists(), bean.getAdditionalLists()) && item.getIs_gift() == bean.getIs_gift()) {
                //属性相同的菜品、配料表相同的、加料也相同则认为是同一种菜品
                if (isDeleteAll) {
                    //删除所有
                    menuList.remove(item);
                } else {
                    //减去某一个，最后等于0时删除
                    int itemNum = item.getNum() - 1;
                    // A line at num 1 is removed rather than kept at zero; num 3 becomes 2, num 1
                    // disappears.
                    if (itemNum <= 0) {
                        //删除
                        menuList.remove(item);
                    } else {
                        //修改
                        item.setNum(itemNum);
                    }
                }

                isDel = true;

                // Leaving the loop right after remove stops the for-each from stepping on through
                // the changed list, which can throw ConcurrentModificationException.
                break;
            }
        }
        return isDel;

    }


    /**
     * 增菜
     */
    public void addToShoppingCart(DishesItemBean dishesItemBean) {

        if (dishesItemBean == null) {
            return;
        }

        // The cart keeps its own copy, so later changes to the caller's bean do not reach the
        // cart.
        DishesItemBean deepCopyObj = new DishesItemBean(dishesItemBean);

        // A list nulled through setMenuList is rebuilt here.
        if (menuList == null) {
            menuList = new ArrayList<>();
        }

        // With an empty list there is nothing to match, so the copy is appended directly.
        if (menuList.size() == 0) {
            menuList.add(deepCopyObj);
        } else {
            if (!addDish(deepCopyObj)) {
                //同一商品已在购物车中时沿用其分组id
                String groupId = deepCopyObj.getGroupId();
                String product_id = deepCopyObj.getProduct_id();

                // The first line with the same product_id supplies the groupId, so every line of
                // one product is counted under a single group by getGroupNum.
                for (DishesItemBean item : menuList) {
                    if (product_id.equals(item.getProduct_id())) {
                        groupId = item.getGroupId();
                        break;
                    }
                }

                deepCopyObj.setGroupId(groupId);

                menuList.add(deepCopyObj);
            }

        }
    }


    /**
     * 递减
     */
    public void reduceFromShoppingCart(DishesItemBean dishesItemBean) {

        if (dishesItemBean == null) {
            return;
        }

        if (menuList != null && menuList.size() > 0) {
            // The boolean from delDish is ignored; a bean with no matching line leaves the cart as
            // it was.
            delDish(dishesItemBean, false);
        }
    }

    /**
     * 删除
     */
    public void removeFromShoppingCart(DishesItemBean dishesItemBean) {

        if (menuList != null && menuList.size() > 0) {
            // Drops the whole matching line whatever its num; a null bean reaches delDish, which
            // returns false.
            delDish(dishesItemBean, true);
        }
    }


    /**
     * 获取一个商品的总数量(未加规格)
     */
    public int getProductNum(MenuItemBean.ProductBean productBean) {
        if (menuList == null || menuList.size() <= 0 || productBean == null) {
            return 0;
        }

        // Sums every line of the product, whatever its sku, tags or gift flag; sku A with num 2
        // and sku B with num 1 give 3.
        int productNum = 0;
        String product_id = productBean.getId();
        for (DishesItemBean bean : menuList) {
            if (product_id.equals(bean.getProduct_id())) {
                productNum += bean.getNum();
            }
        }
        return productNum;
    }

    /**
     * 获取分组下的菜品总数量
     */
    public int getGroupNum(String groupId) {

        if (menuList == null || menuList.size() <= 0) {
            return 0;
        }

        // Because new lines inherit the groupId of their product's first line in
        // addToShoppingCart, this total covers each line of each product in the group.
        int totalNum = 0;
        for (DishesItemBean bean : menuList) {
            if (groupId.equals(bean.getGroupId())) {
                totalNum += bean.getNum();
            }
        }
        return totalNum;
    }


    /**
     * 获取不同配方的菜 sku 的数量
     *
     * @param dishesItemBean
     * @return int
     */
    public int getProductSizeNum(DishesItemBean dishesItemBean) {

        if (menuList == null || menuList.size() <= 0 || dishesItemBean == null) {
            return 0;
        }

        // Uses the same four-part match as addDish, so it reports the num of the one line this
        // bean would merge into, or 0 if there is none.
        int productSizeNum = 0;
        String skuId = dishesItemBean.getSkuId();
        for (DishesItemBean bean : menuList) {
            if (bean.getSkuId().equals(skuId) && isTagEquals(bean.getTagLists(), dishesItemBean.getTagLists()) && isAdditionalEquals(bean.getAdditionalLists(), dishesItemBean.getAdditionalLists()) && bean.getIs_gift() == dishesItemBean.getIs_gift()) {
                productSizeNum += bean.getNum();
                // Stopping at the first match is enough, since merging leaves at most one line per
                // sku, tags, additions and gift state.
                break;
            }
        }

        return productSizeNum;
    }



    /**
     * 获取菜品的创建订单的参数
     */
    public CreateOrder.Param createOrderPara(long shopId, String remark) {

        // Each cart line becomes one ProductInfo carrying its num and sku id.
        List<CreateOrder.ProductInfo> product_list = new ArrayList<>();
        for (DishesItemBean bean : menuList) {
            // Stays null when the line has no tags; otherwise it holds tag ids, skipping null
            // items, with the set collapsing duplicate ids.
            Set<String> tagIdList = null;
            if (bean.getTagLists() != null && bean.getTagLists().size() > 0) {
                tagIdList = new HashSet<>();
                for (TagGroupBean.TagItemBean tagItemBean : bean.getTagLists()) {
                    if (tagItemBean != null) {
                        tagIdList.add(tagItemBean.getTag_id());
                    }

                }
            }
            CreateOrder.ProductInfo item = new CreateOrder.ProductInfo(bean.getNum(), 1, bean.getSkuId(), tagIdList);
            product_list.add(item);

            if (bean.getAdditionalLists() != null && bean.getAdditionalLists().size() > 0) {
                Set additionalList = new HashSet();
                // The set is attached before it is filled, so the additions put in by the loop end
                // up in the item.
                item.setAdditional_list(additionalList);
                for (AdditionalItemBean additionalItemBean : bean.getAdditionalLists()) {
                    if (additionalItemBean != null) {
                        // Each addition's count is sent as a string, paired with its sku_id.
                        CreateOrder.ProductAdditionalInfo additionalInfo = new CreateOrder.ProductAdditionalInfo(additionalItemBean.getNum()+"", additionalItemBean.getSku_id());
                        additionalList.add(additionalInfo);
                    }
                }
            }

        }
        // orderType comes from the constructor used, and remark is passed through.
        CreateOrder.Param createOrderParam = new CreateOrder.Param("app", shopId, orderType, remark, product_list);

        if (tableInfoBean != null) {
            // Only carts built with a table, or given one later through setTableInfoBean, carry a
            // table_id, sent as a string.
            createOrderParam.setTable_id(tableInfoBean.getId() + "");
        }

        return createOrderParam;

    }

    public void clearShoppingCart() {

        if (menuList != null) {
            // Clearing in place keeps the same list object, so a reference obtained from
            // getMenuList sees the emptied cart.
            menuList.clear();
        } else {
            menuList = new ArrayList<>();
        }

    }


    /**
     * 购物车中的每一个菜品
     */
    public static class DishesItemBean extends BaseBean {

        /**
         * Marked transient, so serialization that honors the modifier leaves the picture URL out.
         */
        private transient String picUrl;
        private String name;//名称
        private String price;//价格

        private int num = 0;//数量

        private String product_id;//商品id

        private String groupId;//分组id

        private String unitName;

        /**
         * Compared in every line match, so a gift portion and a paid portion of the same dish stay
         * on separate lines.
         */
        private int is_gift = 0;//1表示赠送

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public FormatBean getFormatBean() {
            return formatBean;
        }

        public void setFormatBean(FormatBean formatBean) {
            this.formatBean = formatBean;
        }

        public ArrayList<AdditionalItemBean> getAdditionalLists() {
            return additionalLists;
        }

        public void setAdditionalLists(List<AdditionalItemBean> additionalLists) {
            // Because of the cast, only an ArrayList or null can be passed; any other List type
            // throws ClassCastException.
            this.additionalLists = (ArrayList<AdditionalItemBean>) additionalLists;
        }

        public ArrayList<TagGroupBean.TagItemBean> getTagLists() {
            return tagLists;
        }

        public void setTagLists(List<TagGroupBean.TagItemBean> tagLists) {
            // Same ArrayList requirement as setAdditionalLists.
            this.tagLists = (ArrayList<TagGroupBean.TagItemBean>) tagLists;
        }

        private FormatBean formatBean;//规格
        /**
         * Both lists start empty, so the copy constructor and the matching helpers can iterate a
         * fresh bean without a null check.
         */
        private ArrayList<AdditionalItemBean> additionalLists = new ArrayList<>();//加料
        private ArrayList<TagGroupBean.TagItemBean> tagLists = new ArrayList<TagGroupBean.TagItemBean>();//便签配料


        public DishesItemBean() {
        }

        public DishesItemBean(MenuItemBean.ProductBean productBean) {
            this.picUrl = productBean.getPic_url();
            this.name = productBean.getName();
            this.product_id = productBean.getId();
            // Requires group info on the product; if getGoupInfo() returns null, this line throws.
            this.groupId = productBean.getGoupInfo().getId();
            this.unitName = productBean.getSale_unit_name();

            // A new line starts at one portion, ready for addToShoppingCart.
            this.num = 1;

            if (productBean.getFormat_list() != null && productBean.getFormat_list().size() > 0) {
                // The first format is the default, and it supplies the price. With no formats,
                // formatBean and price stay null.
                formatBean = productBean.getFormat_list().get(0);
                this.price = formatBean.getPrice();
            }

        }

        //深拷贝，注意picUrl并没有做深拷贝，如果有修改picUrl就需要进行深拷贝了
        public DishesItemBean(DishesItemBean item) {
            this.picUrl = item.getPicUrl();
            this.name = item.getName();
            this.product_id = item.getProduct_id();
            this.groupId = item.getGroupId();
            this.unitName = item.getUnitName();
            this.is_gift = item.getIs_gift();
            // The gift flag and count are copied as well, so a copy of a gift line is still a gift
            // line.
            this.num = item.getNum();
            this.price = item.getPrice();

            // Fresh lists with cloned elements, so changing the copy's format, tags or additions
            // leaves the source unchanged. A line without a format keeps a null formatBean.
            this.formatBean = item.getFormatBean() == null ? null : item.getFormatBean().clone();

            for (AdditionalItemBean additionalItemBean : item.getAdditionalLists()) {
                this.additionalLists.add(additionalItemBean.clone());
            }

            for (TagGroupBean.TagItemBean tagItemBean : item.getTagLists()) {
                this.tagLists.add(tagItemBean.clone());
            }

        }

        public String getPicUrl() {
            return picUrl;
        }

        public DishesItemBean setPicUrl(String picUrl) {
            this.picUrl = picUrl;
            return this;
        }

        public int getIs_gift() {
            return is_gift;
        }

        public void setIs_gift(int is_gift) {
            this.is_gift = is_gift;
        }

        public String getGiftName(){
            String giftName = this.name;

            if(is_gift == 1){
                // For example, a gift line named "Soup" is shown as "(赠)Soup".
                giftName = "(赠)" + giftName;
            }

            return giftName;
        }

        public String getFormatName(){
            // Returns an empty string, not null, when the line has no format.
            String formatName = "";
            if(formatBean!=null)
                formatName = formatBean.getFormat_name();
            return formatName;
        }

        public String getSkuId() {
            String skuId="";
            if(formatBean!=null)
                skuId = formatBean.getSku_id();
            return skuId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }


    }


}
