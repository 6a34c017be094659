/*
 * Keeps one shopping cart per table, keyed by table id, plus a single cart used when no table is
 * given. Every cart operation is forwarded to the cart that getCartBean picks for the table passed
 * in. One process-wide instance comes from getInstance, so screens that pass the same table share
 * the same cart. Table carts are created on first access or ahead of time by startTable. Clearing
 * a table drops its cart from the map, while the tableless cart is emptied in place.
 */
package com.telvimex.market.order.manager;

import com.telvimex.market.common.network.bean.CreateOrder;
import com.telvimex.market.order.bean.MenuItemBean;
import com.telvimex.market.order.bean.ShoppingCartBean;
import com.telvimex.market.table.bean.TableInfoBean.TablesBean;

import java.util.HashMap;
import java.util.List;

/**
 * 购物车管理类
 */
public class ShoppingCatManager {
    /**
     * Volatile so that a thread which sees a non-null instance in the unlocked check of
     * getInstance also sees it fully constructed.
     */
    private static volatile ShoppingCatManager instance;
    /**
     * Carts of tables, keyed by table id; an entry lives until clearShoppingCart removes it for
     * that table.
     */
    private HashMap<Long,ShoppingCartBean> shoppingMap;
    /**
     * Cart used by every call made with a null table; after construction it is never replaced,
     * only emptied.
     */
    private ShoppingCartBean fastShoppingBean;

    private ShoppingCatManager() {
        shoppingMap = new HashMap<>();
        if (fastShoppingBean == null) {
            fastShoppingBean = new ShoppingCartBean();
        }
        if (shoppingMap == null) {
            shoppingMap = new HashMap<>();
        }
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * second check keeps two threads that both passed the first check from each building one.
     */
    public static ShoppingCatManager getInstance() {
        if (instance == null) {
            synchronized (ShoppingCatManager.class) {
                if (instance == null) {
                    instance = new ShoppingCatManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null table selects the tableless cart. Otherwise the table's cart is looked up by id and,
     * if absent, created from the table and stored, so later calls with the same id get that same
     * object.
     */
    private ShoppingCartBean getCartBean(TablesBean mTablesBean){
        if (mTablesBean!=null){
            ShoppingCartBean cartBean = shoppingMap.get(mTablesBean.getId());
            if (cartBean==null){
                cartBean = new ShoppingCartBean(mTablesBean);
                shoppingMap.put(mTablesBean.getId(),cartBean);
            }
            return cartBean;
        }else{
            if (fastShoppingBean == null) {
                fastShoppingBean = new ShoppingCartBean();
            }
            return fastShoppingBean;
        }
    }

    /**
     * 获取购物车列表数据
     */
    public List<ShoppingCartBean.DishesItemBean> getShoppingList(TablesBean tablesBean) {
        return getCartBean(tablesBean).getMenuList();
    }

    /**
     * 清空购物车
     */
    public void clearShoppingCart(TablesBean mTablesBean) {
        if (mTablesBean!=null){
            // Removing the entry instead of emptying it means the next call for this table builds
            // a fresh cart from whatever table object is passed then.
            shoppingMap.remove(mTablesBean.getId());
        }else if(fastShoppingBean!=null){
            fastShoppingBean.clearShoppingCart();
        }
    }

    /**
     * 根据分组id获取该分组对应的菜品件数
     *
     * @param groupId 分组id
     * @return 该分组对应的菜品件数
     */
    public int getGroupNum(String groupId, TablesBean mTablesBean) {
        return getCartBean(mTablesBean).getGroupNum(groupId);
    }

    /**
     * 获取每个菜品的件数
     *
     * @return 菜品件数
     */
    public int getProductNum(MenuItemBean.ProductBean product, TablesBean mTablesBean) {
        return getCartBean(mTablesBean).getProductNum(product);
    }

    public int getProductSizeNum(ShoppingCartBean.DishesItemBean dishesItemBean, TablesBean mTablesBean) {
        return getCartBean(mTablesBean).getProductSizeNum(dishesItemBean);
    }

    /**
     * 添加到购物车
     */
    public void addShoppingCart(ShoppingCartBean.DishesItemBean product, TablesBean mTablesBean) {
        getCartBean(mTablesBean).addToShoppingCart(product);

    }

    /**
     * 从购物车中减少菜品
     */
    public void reduceShoppingCart(ShoppingCartBean.DishesItemBean product, TablesBean mTablesBean) {
        getCartBean(mTablesBean).reduceFromShoppingCart(product);
    }

    public void removeShoppingCart(ShoppingCartBean.DishesItemBean product, TablesBean mTablesBean) {
        getCartBean(mTablesBean).removeFromShoppingCart(product);
    }

    /**
     * 获取总价
     */
    public double getTotalPrice(TablesBean mTablesBean) {
        return getCartBean(mTablesBean).getTotalPrice();
    }

    /**
     * 获取商品总数
     */
    public int getTotalNum(TablesBean mTablesBean) {
        return getCartBean(mTablesBean).getTotalNum();
    }


    /**
     * The cart is chosen by mTablesBean, while table_id is handed to the cart separately, so the
     * two need not match.
     */
    public CreateOrder.Param createOrderPara(long table_id, String remark,TablesBean mTablesBean) {
        return getCartBean(mTablesBean).createOrderPara(table_id,remark);
    }

    public boolean isHaveMenu(TablesBean mTablesBean){
        return getCartBean(mTablesBean).isHaveMenu();
    }

    public void giveDish(String itemId, String reason, TablesBean mTablesBean){
        getCartBean(mTablesBean).giveDish(itemId,reason);
    }

    /**
     * Creates the table's cart ahead of use and leaves an existing one untouched, so reopening a
     * table keeps its items; tablesBean must be non-null.
     */
    public void startTable(TablesBean tablesBean){
        if (shoppingMap!=null){
            long table_id = tablesBean.getId();
            if (!shoppingMap.containsKey(table_id)){
                ShoppingCartBean cartBean = new ShoppingCartBean(tablesBean);
                shoppingMap.put(table_id,cartBean);
            }
        }
    }

}
