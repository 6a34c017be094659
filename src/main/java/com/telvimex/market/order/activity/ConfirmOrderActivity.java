/*
 * Shows the cart for one table, or for no table, and submits it as an order. initViews reads the
 * optional table from the page parameters, builds the FastFoodHandler, fills the cart list and,
 * for a table, loads the dishes already ordered there, while a pick-up number is fetched from the
 * server at the same time. Cart data lives in the ShoppingCatManager singleton, and every cart
 * read or write here passes the same tablesBean, which is null when there is no table. Confirming
 * creates the order, then either opens checkout (no table) or shows a success toast (table),
 * returns RESULT_OK and clears that cart.
 */
package com.telvimex.market.order.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.network.bean.CreateOrder;
import com.telvimex.market.common.network.bean.TableOrderInfo;
import com.telvimex.market.common.printer.pojo.Order;
import com.telvimex.market.common.printer.pojo.OrderType;
import com.telvimex.market.common.printer.pojo.Product;
import com.telvimex.market.common.utils.BigDecimalUtil;
import com.telvimex.market.common.utils.LogUtils;
import com.telvimex.market.common.utils.PrintTools;
import com.telvimex.market.common.utils.ToastUtils;
import com.telvimex.market.common.utils.UIUtils;
import com.telvimex.market.common.widget.DialogConfirmWidget;
import com.telvimex.market.common.widget.base.ListBaseData;
import com.telvimex.market.databinding.ActivityConfirmOrderBinding;
import com.telvimex.market.order.bean.OrderParaBean;
import com.telvimex.market.order.bean.ShoppingCartBean;
import com.telvimex.market.order.manager.ShoppingCatManager;
import com.telvimex.market.order.popup.BottomMenuPopupWindow;
import com.telvimex.market.order.widget.DishItemView;
import com.telvimex.market.order.widget.OrderDishItemView;
import com.telvimex.market.ordermanager.widget.OrderInfoItem;
import com.telvimex.market.table.bean.TableInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Page parameters carry the optional table; dataBinding, pageParams and the typed-view helpers
 * recycleView, getTypedView and genTypedView are inherited from BaseActivity.
 */
public class ConfirmOrderActivity extends BaseActivity<ConfirmOrderActivity.PageParams, ActivityConfirmOrderBinding> {

    /**
     * View-type keys passed to recycleView and getTypedView; genTypedView builds a DishItemView
     * for this key and an OrderDishItemView for the next, so the two values must stay distinct.
     */
    private static final int TYPE_DISH_ITEM = 0x3E8;

    private static final int TYPE_ORDER_DISH_ITEM = 0x3E9;
    /**
     * Selected table, or null; null selects the no-table cart in ShoppingCatManager and hides the
     * table header. It is set once in initViews before any cart call.
     */
    TableInfoBean.TablesBean tablesBean;

    private FastFoodHandler foodHandler;

    private BottomMenuPopupWindow bottomMenuPopupWindow;
    /**
     * Cart total cached from the last refresh, either updateDishesView or a gift change, and shown
     * in the price labels.
     */
    private double totalPrice;


    private final String TAG = "ConfirmOrderActivity";

    /**
     * Binds ShoppingCatManager calls and the table API to the current tablesBean. It is created in
     * initViews after tablesBean is set, and updateDishesView dereferences it, so it must exist
     * before the first refresh.
     */
    class FastFoodHandler {

        public void init() {
            // With a table, the header row shows area and table name and capacity; without one the
            // row is removed from the layout.
            if (tablesBean != null) {
                dataBinding.deskView.setVisibility(View.VISIBLE);
                updateTableInfoView(tablesBean);
            } else {
                dataBinding.deskView.setVisibility(View.GONE);
            }
        }

        public double getTotalPrice() {
            return ShoppingCatManager.getInstance().getTotalPrice(tablesBean);
        }

        public List<ShoppingCartBean.DishesItemBean> getCartList() {
            return ShoppingCatManager.getInstance().getShoppingList(tablesBean);
        }

        /**
         * Marks one cart line as a gift, found by its group and SKU ids within this table's cart.
         */
        public void freeDish(ShoppingCartBean.DishesItemBean bean) {
            ShoppingCatManager.getInstance().giveDish(bean.getGroupId(), bean.getSkuId(), tablesBean);

        }

        public CreateOrder.Param createParaBean(long pickNum, String orderTime) {
            return ShoppingCatManager.getInstance().createOrderPara(pickNum, orderTime, tablesBean);
        }

        /**
         * Calls the open-table endpoint for the current table and only logs the outcome;
         * tablesBean must be non-null here.
         */
        public void updateDeskStatus() {
            NetworkObserver.on(apiService.openTable(new APIService.OpenTablePara(String.valueOf(tablesBean.getId()))))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        if (result.getRet() == 1) {
                            LogUtils.e("revoke desk success " + tablesBean.getId());
                        } else {
                            LogUtils.e("revoke desk fail? " + tablesBean.getId());
                        }
                    });
        }

        /**
         * Builds a printer Order from this table's cart plus the given totals and sends it to the
         * Bluetooth printer. Take number and tip are read from the on-screen fields at print time,
         * and the order time is the current clock.
         */
        public void printOrder(OrderParaBean orderParaBean, String serialNum) {
            List<ShoppingCartBean.DishesItemBean> list = ShoppingCatManager.getInstance().getShoppingList(tablesBean);
            Order order = new Order();
            order.setOrderType(OrderType.CUSTOMER_ORDER);
            order.setOrderNo(serialNum);

            order.setOrderTime(getOrderTimerStr());
            order.setTakeNo(dataBinding.pickNum.getEditableText().toString());
            order.setTotalMoney("" + orderParaBean.getTotal_price());
            order.setDiscount("" + orderParaBean.getDiscount_money());
            order.setMerchantName(orderParaBean.getWaiter_name());
            order.setTip(dataBinding.tipText.getText().toString());

            List<Product> productList = new ArrayList<>();
            order.setProductList(productList);
            // One Product per cart line; the line total comes from BigDecimalUtil.multiple applied
            // to the unit price and the quantity, both passed as strings.
            for (ShoppingCartBean.DishesItemBean itemBean : list) {
                Product product = new Product();
                productList.add(product);
                product.setName(itemBean.getName());
                product.setPrice(itemBean.getPrice());
                product.setAmount("" + itemBean.getNum());
                product.setSpec(itemBean.getFormatName());
                product.setTotalMoney("" + BigDecimalUtil.multiple(itemBean.getPrice(), "" + itemBean.getNum()));
            }
            LogUtils.e("order print content\n" + new Gson().toJson(order));
            PrintTools.printByBTPrinter(order);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        dataBinding.title.setOnLeftClick(view -> {
            finish();
        });
        // pageParams may be absent, in which case the page works with no table.
        if (pageParams != null) {
            tablesBean = pageParams.getTablesBean();
        }
        // The request is asynchronous; the pick-up number field keeps its laid-out content until
        // the response arrives.
        getSerialNumber();

        // Must be created after tablesBean is read, because init() and every cart accessor use
        // that field.
        foodHandler = new FastFoodHandler();
        foodHandler.init();
        dataBinding.confirmOrderBtn.setOnClickListener(v -> {
            // updateDishesView sets the button's selected state to mean the cart is non-empty, so
            // an empty cart shows a toast instead of submitting.
            if (v.isSelected()) {
                dealOrder();
            } else {
                showToast("当前购物车已没有任何商品可供下单！");
            }
        });

        // Clearing both lists and hiding the ordered-dishes section gives a blank state;
        // getTableOrderDishes reveals that section only when the table already has dishes.
        dataBinding.dishLayout.removeAllViews();

        dataBinding.orderedDishes.time.setText("已出单");
        dataBinding.orderedDishes.content.setVisibility(View.GONE);
        dataBinding.orderDishLayout.removeAllViews();
        dataBinding.orderDishLayout.setVisibility(View.GONE);

        updateDishesView();
        getTableOrderDishes();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Each cart row's delete action asks for confirmation, then removes the line stored in the
     * row's tag and rebuilds the whole list and totals.
     */
    private View getDishItemView() {
        DishItemView dishView = new DishItemView(this);
        dishView.setListener(view -> {
            UIUtils.showConfirmDialog(ConfirmOrderActivity.this, "是否删除该商品？", "删除后食客将无法享用此商品", "取消", "删除", new DialogConfirmWidget.OnDialogConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    // The tag is set in updateDishesView on every refresh, so it refers to the
                    // cart line the row currently shows, even after the view has been reused.
                    ShoppingCartBean.DishesItemBean bean = (ShoppingCartBean.DishesItemBean) view.getTag();
                    ShoppingCatManager.getInstance().removeShoppingCart(bean, tablesBean);
                    updateDishesView();
                }

                @Override
                public void onCancelClick() {

                }
            });
        });
        return dishView;
    }

    final void updateDishesView() {
        // Returns the existing rows to the TYPE_DISH_ITEM pool so getTypedView can reuse them
        // instead of creating new views on each refresh.
        recycleView(dataBinding.dishLayout, TYPE_DISH_ITEM);
        dataBinding.dishTotalNum.setText("" + ShoppingCatManager.getInstance().getTotalNum(tablesBean));
        List<ShoppingCartBean.DishesItemBean> list = foodHandler.getCartList();
        for (ShoppingCartBean.DishesItemBean itemBean : list) {
            DishItemView dishItemView = (DishItemView) getTypedView(TYPE_DISH_ITEM);
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every row gets a 15 dp gap above it, converted to pixels.
            layoutParam.topMargin = dip2px(15);
            dataBinding.dishLayout.addView(dishItemView, layoutParam);
            dishItemView.setTag(itemBean);
            dishItemView.setData(new ListBaseData(itemBean));
        }
        // An empty cart gets one background color and an unselected button, which the click
        // listener treats as nothing to order; any cart line gives the other color and a selected
        // button.
        dataBinding.confirmOrderBtn.setBackgroundColor(list.size() == 0 ? 0xFF999999 : 0xFF1CA7F7);
        dataBinding.confirmOrderBtn.setSelected(list.size() > 0);
        // The total is re-read from the manager rather than summed here, and both price labels
        // show it formatted by round2Str behind the currency sign.
        totalPrice = foodHandler.getTotalPrice();
        dataBinding.priceText.setText("¥" + BigDecimalUtil.round2Str(totalPrice));
        dataBinding.payAmount.setText("¥" + BigDecimalUtil.round2Str(totalPrice));
    }

    /**
     * Created at field initialisation, so it exists before initViews sends any request.
     */
    APIService apiService = NetProvider.getInstance().creatApiService();

    /**
     * Only a table can have earlier dishes. The section is shown and the cart heading relabelled
     * only when the server returns ret 1 with a non-empty detail list, and null entries in that
     * list are skipped.
     */
    private void getTableOrderDishes() {
        if (tablesBean == null) {
            return;
        }
        NetworkObserver.on(apiService.getTableOrderDishes(new TableOrderInfo.DishesParam(tablesBean.getId() + "")))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    TableOrderInfo.DishesData data = result.getData();
                    if (result.getRet() == 1) {

                        if (data != null && data.getDetail() != null && data.getDetail().size() > 0) {
                            dataBinding.selectedDishes.setText("加餐菜品");
                            dataBinding.orderedDishes.num.setText(data.getDetail_num() + "个");
                            dataBinding.orderedDishes.content.setVisibility(View.VISIBLE);
                            dataBinding.orderDishLayout.setVisibility(View.VISIBLE);
                            // Recycling before adding keeps repeated calls from duplicating rows.
                            recycleView(dataBinding.orderDishLayout, TYPE_ORDER_DISH_ITEM);

                            for (TableOrderInfo.DishInfo itemBean : data.getDetail()) {
                                if (itemBean == null) {
                                    continue;
                                }
                                OrderDishItemView dishItemView = (OrderDishItemView) getTypedView(TYPE_ORDER_DISH_ITEM);
                                dishItemView.setData(new OrderDishItemView.Data(itemBean, OrderDishItemView.DishItemType.moreDish));
                                dataBinding.orderDishLayout.addView(dishItemView);
                            }
                        }
                    }
                });


    }

    @Override
    protected View genTypedView(int viewType) {
        // Unknown view types fall through to the base implementation.
        switch (viewType) {
            case TYPE_DISH_ITEM:
                return getDishItemView();
            case TYPE_ORDER_DISH_ITEM:
                OrderDishItemView orderDishItemView = new OrderDishItemView(this);
                // Ordered-dish rows get 15 dp padding on all sides, while cart rows instead get a
                // top margin when they are added.
                int padding = UIUtils.dip2px(15);
                orderDishItemView.setPadding(padding, padding, padding, padding);
                return orderDishItemView;
        }
        return super.genTypedView(viewType);
    }


    /**
     * Offers a single gift action for a cart line, and a line whose is_gift is 1 only shows a
     * toast. Otherwise the line is gifted in the manager, its row is marked, and priceText is
     * refreshed from the new total.
     */
    private void showBottomPopupWindow(ShoppingCartBean.DishesItemBean data, OrderInfoItem view) {
        if (data == null) {
            return;
        }
        // The popup is created once and reused on later calls.
        if (bottomMenuPopupWindow == null) {
            bottomMenuPopupWindow = new BottomMenuPopupWindow(this);
        }
        List<String> itemList = new ArrayList<>();
        itemList.add("赠菜");
        bottomMenuPopupWindow.setdata(data.getName(), itemList, new BottomMenuPopupWindow.onBottomItemClickListener() {
            @Override
            public void onItemClick(String msg, int index) {
                if (data.getIs_gift() == 1) {
                    ToastUtils.showToast(ConfirmOrderActivity.this, "已赠菜");
                } else {
                    foodHandler.freeDish(data);
                    view.setGiveView();
                    totalPrice = foodHandler.getTotalPrice();
                    dataBinding.priceText.setText("¥" + BigDecimalUtil.round2Str(totalPrice));
                }
            }

            @Override
            public void onCancelClick() {

            }
        });
        bottomMenuPopupWindow.show(dataBinding.title);
    }


    /**
     * Carries the optional table into the page; setTablesBean returns this so calls can be
     * chained.
     */
    public static class PageParams extends IPage.IPageParams {
        private TableInfoBean.TablesBean tablesBean;

        public PageParams(TableInfoBean.TablesBean tablesBean) {
            this.tablesBean = tablesBean;
        }

        public TableInfoBean.TablesBean getTablesBean() {
            return tablesBean;
        }

        public PageParams setTablesBean(TableInfoBean.TablesBean tablesBean) {
            this.tablesBean = tablesBean;
            return this;
        }
    }


    /**
     * Requests a new pick-up number. On success it fills the field and then limits it to 3
     * characters, so later manual edits cannot exceed that length.
     */
    private void getSerialNumber() {
        NetworkObserver.on(NetProvider.getInstance().creatApiService().getSerialNumber(new APIService.GenerateNumPara("pick_up_number")))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getRet() == 1 && result.getData() != null) {
                        dataBinding.pickNum.setText(String.valueOf(result.getData().getPick_up_number()));
                        dataBinding.pickNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                    }

                });
    }

    /**
     * Returns a label followed by the current time formatted as yyyy-MM-dd HH:mm:ss, using a new
     * formatter on each call.
     */
    private String getOrderTimerStr() {
        Date nowDate = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return "下单时间：" + dateFormat.format(nowDate);
    }

    private void updateTableInfoView(TableInfoBean.TablesBean tablesBean) {
        dataBinding.deskNum.setText("桌台：" + tablesBean.getArea_name() + "/" + tablesBean.getTable_name() + "   人数" + 0 + "/" + tablesBean.getCapacity());
    }

    /**
     * 处理下单
     */
    private void dealOrder() {
        APIService apiServer = NetProvider.getInstance().creatApiService();

        // An empty field gives pick number 0; otherwise the text is parsed, so "57" gives 57, and
        // text that is not a whole number makes Long.valueOf throw NumberFormatException.
        String changeNo = dataBinding.pickNum.getText().toString();
        long pickNum = TextUtils.isEmpty(changeNo) ? 0 : Long.valueOf(changeNo);
        String tips = dataBinding.tipText.getText().toString();
        CreateOrder.Param param = ShoppingCatManager.getInstance().createOrderPara(pickNum, tips, tablesBean);
        if (tablesBean != null) {
            // user_count is the table's guest count, sent only when a table exists.
            param.setUser_count(String.valueOf(tablesBean.getNum()));
        }
        NetworkObserver.on(apiServer.createOrder(param))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Success needs ret 1 and a data payload. Anything else, including a null
                    // response, shows a failure toast and leaves the cart as it was so the user
                    // can submit again.
                    if (result != null && result.getRet() == 1 && result.getData() != null) {
                        CreateOrder.Result data = result.getData();
                        // Without a table the checkout page is opened with the new order number
                        // and type 2; with a table only a success toast is shown.
                        int orderType = tablesBean == null ? 2 : 1;
                        if (tablesBean == null) {
                            IPage.PageName.checkOutActivity.pageParam = new CheckOutActivity.PageParams(data.getOrder_no(), orderType);
                            appStartPage(IPage.PageName.checkOutActivity);
                        } else {
                            showToast("下单成功！");
                        }
                        // The result and finish are set before the cart is cleared, and clearing
                        // passes the same tablesBean used to build the order.
                        setResult(Activity.RESULT_OK);
                        finish();
                        ShoppingCatManager.getInstance().clearShoppingCart(tablesBean);
                    } else {
                        showToast("下单失败！");
                    }
                });
    }

}
