/*
 * Runs the dish-ordering screen for one table: a grouped menu list with a linked group sidebar, a
 * search box, a bottom cart bar and a sliding cart list. Menu data is loaded once from the API by
 * getDishesList. updateMenuList flattens it into one product list and records where each group
 * starts, and the sidebar and the menu list use these start indexes to stay in step. Add, reduce
 * and clear actions go through FastFoodHandler and the ShoppingCatManager singleton, keyed by the
 * current table. After each such change, updateDisplay re-reads the cart totals and refreshes the
 * adapters, the price text, the badge and the confirm button.
 */
package com.telvimex.market.order.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.BigDecimalUtil;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.databinding.ActivityOrderDishesBinding;
import com.telvimex.market.order.adapter.FoodSpecificationsAdapter;
import com.telvimex.market.order.adapter.MenuAdapter;
import com.telvimex.market.order.adapter.MenuGroupAdapter;
import com.telvimex.market.order.adapter.SearchResultAdapter;
import com.telvimex.market.order.adapter.ShoppingAdapter;
import com.telvimex.market.order.bean.MenuGroupBean;
import com.telvimex.market.order.bean.MenuItemBean;
import com.telvimex.market.order.bean.ShoppingCartBean;
import com.telvimex.market.order.manager.ShoppingCatManager;
import com.telvimex.market.order.popup.SpecificationPopupWindow;
import com.telvimex.market.order.tool.HanziToPinyin;
import com.telvimex.market.table.adapter.TableAdapter;
import com.telvimex.market.table.bean.TableInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class OrderDishesActivity extends BaseActivity<OrderDishesActivity.PageParams, ActivityOrderDishesBinding>
        implements FoodSpecificationsAdapter.OnPriceChangeListener {

    private static final String TAG = "OrderDishesActivity";
    /**
     * Request code passed when the confirm-order page is opened; onActivityResult closes this page
     * only when a result with this code comes back as RESULT_OK.
     */
    private static final int REQUEST_CODE_CONFIRM_ORDER = 1000;
    private MenuAdapter menuAdapter;
    private MenuGroupAdapter menuGroupAdapter;
    /**
     * Set true whenever the menu list's scroll state changes and false right after a sidebar click
     * jumps the list; onScroll updates the highlighted group only while it is true.
     */
    private boolean isScroll = false;
    /**
     * Shared listener for the menu list and the cart list; it also gives updateDisplay the cart
     * totals.
     */
    private FastFoodHandler foodHandler;
    private ShoppingAdapter shoppingAdapter;

    /**
     * Table being ordered for, taken from the page params; it may be null, and every cart call
     * passes it to ShoppingCatManager as the cart key.
     */
    private TableInfoBean.TablesBean tablesBean;
    private SearchResultAdapter searchResultAdapter;
    /**
     * Specification picker, created on first use and then reused with new data for each later
     * product.
     */
    private SpecificationPopupWindow popupWindow;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_dishes;
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {

        // Created first because the menu and cart adapters below register it as their click
        // listener.
        foodHandler = new FastFoodHandler();
        if (null != pageParams) {
            tablesBean = pageParams.getTable();
        }
        if (tablesBean != null) {
            // The prefix is added only when the table already has an order number, so an existing
            // order reads differently in the title than a new one.
            dataBinding.title.setTitle((TextUtils.isEmpty(tablesBean.getOrder_no()) ? "" : "加菜:") + tablesBean.getArea_name() +
                    "/" + tablesBean.getTable_name());
            // The right-hand title action runs dealRevokeTable, so it is shown only for a non-null
            // table whose status is empty or opened; a null table never shows it.
            if (tablesBean.getStatus() == TableAdapter.TABLE_STATUS_EMPTY || tablesBean.getStatus() == TableAdapter.TABLE_STATUS_OPEN_TABLE) {
                dataBinding.title.showRightText();
            } else {
                dataBinding.title.hideRightText();
            }
        } else {
            dataBinding.title.hideRightText();
        }
        dataBinding.title.setOnLeftClick(view -> finish());
        dataBinding.title.setOnRightClick(new CommonTitleView.OnTitleClickListener() {
            @Override
            public void onClick(View v) {
                dealRevokeTable();
            }
        });
        dataBinding.searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty query brings back the full menu. Any other text swaps in the search
                // result list and makes the menu INVISIBLE rather than GONE, so it keeps its
                // layout.
                if (TextUtils.isEmpty(editable.toString())) {
                    dataBinding.searchResult.setVisibility(View.GONE);
                    dataBinding.menuList.setVisibility(View.VISIBLE);
                } else {
                    List<MenuItemBean.ProductBean> result = getSearchResult(editable.toString());
                    searchResultAdapter.setData(result);
                    dataBinding.searchResult.setVisibility(View.VISIBLE);
                    dataBinding.menuList.setVisibility(View.INVISIBLE);
                    Log.d(TAG, result.toString());
                }
            }
        });
        LinearLayout footer = (LinearLayout) View.inflate(this, R.layout.layout_menu_footer, null);
        // Footer views are added as non-selectable so the last rows can scroll clear of the bottom
        // bar; groupList gets its own inflated copy because one view cannot sit in two lists.
        dataBinding.menuList.addFooterView(footer, null, false);
        LinearLayout groupFooter = (LinearLayout) View.inflate(this, R.layout.layout_menu_footer, null);
        dataBinding.groupList.addFooterView(groupFooter, null, false);
        menuAdapter = new MenuAdapter(this).setTablesBean(tablesBean);
        menuAdapter.setOnMenuClickListener(foodHandler);
        menuGroupAdapter = new MenuGroupAdapter(this).setTablesBean(tablesBean);
        dataBinding.menuList.setAdapter(menuAdapter);
        dataBinding.groupList.setAdapter(menuGroupAdapter);
        dataBinding.groupList.setOnItemClickListener((parent, view, position, id) -> {
            menuGroupAdapter.setSelectedPos(position);
            List<MenuGroupBean> groupData = menuGroupAdapter.getData();
            // Guards against a click on the footer row, whose position lies past the end of the
            // group data.
            if (groupData != null && groupData.size() > position) {
                MenuGroupBean groupBean = groupData.get(position);
                // headIndex is the flat index of the group's first product. With groups of 3 and 2
                // products, a click on the second group calls setSelection(3).
                dataBinding.menuList.setSelection(groupBean.getHeadIndex());
                // Cleared after the programmatic jump so onScroll does not move the highlight back
                // while the list settles.
                isScroll = false;
            }
        });
        dataBinding.menuList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                isScroll = true;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (isScroll) {
                    // Maps the top visible product back to its group id so the sidebar follows
                    // manual scrolling.
                    String currentGroupID = menuAdapter.getCurrentGroupID(firstVisibleItem);
                    menuGroupAdapter.setSelectedPosById(currentGroupID);
                }
            }
        });
        //底部购物栏
        dataBinding.shoppingBg.setOnClickListener(this);
        dataBinding.priceLayout.setOnClickListener(this);
        dataBinding.okBtn.setOnClickListener(this);
        dataBinding.clearShoppingLayout.setOnClickListener(this);
        // The cart list and its dim background start hidden; only startShopingCarPopAnim changes
        // them afterwards.
        dataBinding.shoppingListLayoout.setVisibility(View.GONE);
        dataBinding.shoppingBg.setVisibility(View.GONE);
        shoppingAdapter = new ShoppingAdapter(this).setTablesBean(tablesBean);
        shoppingAdapter.setOnShoppingClickListener(foodHandler);
        dataBinding.shoppingList.setAdapter(shoppingAdapter);

        searchResultAdapter = new SearchResultAdapter(this);
        searchResultAdapter.setOnMenuClickListener(new SearchResultAdapter.OnMenuClickListener() {
            @Override
            public void onItemClick(MenuItemBean.ProductBean data) {
                dataBinding.searchResult.setVisibility(View.GONE);
                dataBinding.menuList.setVisibility(View.VISIBLE);
                dataBinding.searchBar.setText("");
                // Search results hold the same objects as the menu adapter's data, so indexOf
                // finds the product's flat position and the menu list can jump to it.
                String groupId = data.getGoupInfo().getId();
                menuGroupAdapter.setSelectedPosById(groupId);
                int index = menuAdapter.getData().indexOf(data);
                dataBinding.menuList.setSelection(index);
            }
        });
        dataBinding.searchResult.setAdapter(searchResultAdapter);

    }

    /**
     * Sends the revoke request for the current table and closes the page only when the response's
     * ret equals 1. Any other ret leaves the page open, and an exception thrown while building the
     * call is only printed.
     */
    private void dealRevokeTable() {
        try {
            NetworkObserver.on(
                    NetProvider.getInstance().creatApiService().revokeTable(
                            new APIService.RevokeTablePara(tablesBean.getId()))
            ).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                        if (baseResponse.getRet() == 1) {
                            finish();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        // The cart lives in a shared manager, so counts and totals are re-read on every resume to
        // pick up changes made while this page was not showing.
        super.onResume();
        // 重新刷新，更新显示
        updateDisplay();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getDishesList();
    }

    /**
     * Single refresh point after any cart change. The menu and group adapters are redrawn and the
     * cart adapter reloads. The price, the confirm button state and the badge all come from the
     * current cart totals.
     */
    private void updateDisplay() {
        if (menuAdapter != null) menuAdapter.notifyDataSetChanged();
        if (menuGroupAdapter != null) menuGroupAdapter.notifyDataSetChanged();
        if (shoppingAdapter != null) shoppingAdapter.updateData();
        // refresh bottom bar
        if (dataBinding.priceText != null) {
            double totalPrice = foodHandler.getTotalPrice();
            dataBinding.priceText.setText("¥" + BigDecimalUtil.formatToNumber(totalPrice));
            // A zero total disables the confirm button, so an empty cart cannot open the confirm
            // page.
            if (totalPrice > 0) {
                setButtonUseable(true);
            } else {
                setButtonUseable(false);
            }
        }
        if (dataBinding.redSpotText != null) {
            int totalNum = foodHandler.getTotalNum();
            // The badge is hidden rather than showing 0 when the cart is empty.
            if (totalNum > 0) {
                dataBinding.redSpotText.setText(String.valueOf(totalNum));
                dataBinding.redSpotText.setVisibility(View.VISIBLE);
            } else {
                dataBinding.redSpotText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置确定按钮可点状态以及背景。不可点时，点击事件置空。
     */
    private void setButtonUseable(boolean isUseable) {
        if (isUseable) {
            dataBinding.okBtn.setBackgroundResource(R.drawable.shape_bg_shopping_2);
            dataBinding.okBtn.setTextColor(Color.WHITE);
            dataBinding.okBtn.setClickable(true);
            // The listener is attached again here because the disabled branch removes it.
            dataBinding.okBtn.setOnClickListener(this);
        } else {
            dataBinding.okBtn.setBackgroundResource(R.drawable.shape_bg_shopping_2_unable);
            dataBinding.okBtn.setTextColor(0xff999999);
            dataBinding.okBtn.setClickable(false);
            dataBinding.okBtn.setOnClickListener(null);
        }
    }

    private void showMenuSizeDialog(MenuItemBean.ProductBean productBean) {
        // 菜品规格选择弹窗
        if (popupWindow == null) {
            // Built with the first product. Later calls only swap its data, so one popup instance
            // serves every product.
            popupWindow = new SpecificationPopupWindow(this, productBean).setTablesBean(tablesBean);
        } else {
            popupWindow.setData(productBean);
        }
        // The listener is replaced on every call. Only closing the popup matters here: it triggers
        // updateDisplay, because the cart may have changed inside the popup.
        popupWindow.setOnSpecificationPopupClick(new SpecificationPopupWindow.OnSpecificationPopupClick() {
            @Override
            public void onAddClick() {
            }

            @Override
            public void onReduceClick() {
            }

            @Override
            public void onPopupClose() {
                updateDisplay();
            }
        });
        popupWindow.show(dataBinding.getRoot());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the dim background behind the cart list collapses the list.
            case R.id.shopping_bg:
                showShoppingListPop(false);
                break;
            case R.id.price_layout:
                // The price area toggles the cart list by its current visibility.
                if (dataBinding.shoppingListLayoout.getVisibility() != View.VISIBLE) {
                    showShoppingListPop(true);
                } else {
                    showShoppingListPop(false);
                }
                break;
            case R.id.clear_shopping_layout:
                // Clears only this table's cart, then refreshes and collapses the list.
                ShoppingCatManager.getInstance().clearShoppingCart(tablesBean);
                updateDisplay();
                showShoppingListPop(false);
                break;
            case R.id.ok_btn:
                // 确定选菜
                dataBinding.priceText.getText().toString();
                goConfirmOrderActivity();
                break;
            default:
                break;
        }
    }

    private void goConfirmOrderActivity() {
        foodHandler.dishSelectComplete();
    }

    /**
     * 展示或隐藏购物车订单列表
     */
    private void showShoppingListPop(boolean isShow) {
        // A show request on an empty cart plays the hide animation instead, so the list closes
        // once its last item is removed.
        if (isShow) {
            if (ShoppingCatManager.getInstance().isHaveMenu(tablesBean)) {
                // 如果购物车里有菜，展现列表
                if (dataBinding.shoppingListLayoout.getVisibility() != View.VISIBLE) {
                    startShopingCarPopAnim(true);
                }
            } else {
                // 如果购物车里没有菜，则隐藏列表和背景
                startShopingCarPopAnim(false);
            }
        } else {
            if (dataBinding.shoppingListLayoout.getVisibility() == View.VISIBLE) {
                startShopingCarPopAnim(false);
            }

        }
    }

    /**
     * 购物车列表展开/收起动画
     */
    private void startShopingCarPopAnim(boolean isShow) {
        // Slides the cart list by its own height and fades it and the background together over 200
        // ms. When showing, it moves from height to 0 with alpha from 0 to 1; when hiding, it runs
        // the reverse.
        if (dataBinding.shoppingListLayoout == null || dataBinding.shoppingBg == null) return;
        float startY = 0;
        float endY = dataBinding.shoppingListLayoout.getHeight();
        float startAlpha = 1f;
        float endAlpha = 0f;
        if (isShow) {
            startY = dataBinding.shoppingListLayoout.getHeight();
            endY = 0;
            startAlpha = 0f;
            endAlpha = 1f;
        }
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(dataBinding.shoppingListLayoout, "translationY",
                startY, endY);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(dataBinding.shoppingListLayoout, "alpha",
                startAlpha, endAlpha);

        ObjectAnimator bgAlphaAnimator = ObjectAnimator.ofFloat(dataBinding.shoppingBg, "alpha",
                startAlpha, endAlpha);

        List<Animator> animators = new ArrayList<>();
        animators.add(translationAnimator);
        animators.add(alphaAnimator);
        animators.add(bgAlphaAnimator);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(animators);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (isShow) {
                    // The list must be visible before it starts sliding in, or the show animation
                    // would not be seen.
                    dataBinding.shoppingListLayoout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (isShow) {
                    // The background becomes visible only once the slide-in ends. On hide, both
                    // views stay on screen until the fade ends and are then set to GONE together.
                    dataBinding.shoppingBg.setVisibility(View.VISIBLE);
                } else {
                    // 动画结束后统一隐藏列表和背景
                    dataBinding.shoppingListLayoout.setVisibility(View.GONE);
                    dataBinding.shoppingBg.setVisibility(View.GONE);
                }
            }
        });
        animatorSet.start();
    }

    /**
     * API请求获取菜谱
     */
    private void getDishesList() {
        NetworkObserver.on(
                NetProvider.getInstance().creatApiService().getAllMenuList()
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(menuListBaseResponse -> {
                    // A null response or null data leaves the menu as it is, with no error shown.
                    if (menuListBaseResponse != null && menuListBaseResponse.getData() != null) {
                        updateMenuList(menuListBaseResponse.getData());
                    }
                });
    }

    /**
     * Flattens the grouped menu into one product list for the menu adapter. Each group records its
     * headIndex and a sequential headId, and each product gets a back-reference to its group. For
     * groups of 3 and 2 products, the head indexes are 0 and 3, the ids are 0 and 1, and the list
     * holds 5 products.
     */
    private void updateMenuList(List<MenuItemBean> data) {
        List<MenuGroupBean> groupList = new ArrayList<>();
        List<MenuItemBean.ProductBean> productList = new ArrayList<>();
        int mGroupCount = 0;
        int mCount = 0;
        for (MenuItemBean menuItemBean : data) {
            MenuGroupBean menuGroup = menuItemBean.getMenuGroup();
            menuGroup.setHeadIndex(mCount);
            menuGroup.setHeadId(mGroupCount++);
            groupList.add(menuGroup);

            for (MenuItemBean.ProductBean productBean : menuItemBean.getProduct_list()) {
                productBean.setGoupInfo(menuGroup);
                productList.add(productBean);
            }

            // Advances by the group's product count, so the next group's head index points just
            // past this group's products.
            mCount += menuItemBean.getProduct_list().size();
        }
        // The adapters are filled only after both lists are complete, so group head indexes always
        // match positions in the product list.
        menuAdapter.setData(productList);
        menuGroupAdapter.setData(groupList);

        updateDisplay();
    }

    /**
     * Scans the full menu in order. A product matches if its name contains the query as typed;
     * otherwise it matches if its pinyin form contains the pinyin form of the query.
     */
    private List<MenuItemBean.ProductBean> getSearchResult(String text) {
        List<MenuItemBean.ProductBean> data = new ArrayList<>();
        List<MenuItemBean.ProductBean> srcData = menuAdapter.getData();
        for (MenuItemBean.ProductBean productBean : srcData) {
            String name = productBean.getName();
            if (name.contains(text)) {
                data.add(productBean);
            } else {
                String pinyin = getPinyin(name);
                // Both sides go through getPinyin, so both are uppercased and the fallback match
                // ignores letter case.
                if (pinyin.contains(getPinyin(text))) {
                    data.add(productBean);
                }
            }
        }
        return data;
    }

    /**
     * Joins the converted tokens into one string and uppercases it. If the converter returns null
     * or no tokens, the result is an empty string.
     */
    private String getPinyin(String str) {
        ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(str);
        StringBuilder sb = new StringBuilder();
        if (tokens != null && tokens.size() > 0) {
            for (HanziToPinyin.Token tmpToken : tokens) {
                // PINYIN tokens contribute their target text; all other tokens keep their
                // source text unchanged.
                if (HanziToPinyin.Token.PINYIN == tmpToken.type) {
                    sb.append(tmpToken.target);
                } else {
                    sb.append(tmpToken.source);
                }
            }
        }
        return sb.toString().toUpperCase();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful confirm ends the ordering flow, so this page closes as well.
        if (requestCode == REQUEST_CODE_CONFIRM_ORDER && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public void changePriceAndNum(String numAndPrice) {
        // Forwards price and quantity updates from the specification adapter to the popup; updates
        // that arrive before the popup exists are dropped.
        if (popupWindow != null) popupWindow.changePriceAndNum(numAndPrice);
    }

    /**
     * Receives add and reduce clicks from both the menu rows and the cart rows. It is an inner
     * class because it calls the activity's display and navigation methods and uses its
     * tablesBean.
     */
    class FastFoodHandler implements MenuAdapter.onMenuClickListener,
            ShoppingAdapter.onShoppingClickListener {

        @Override
        public void onAddClick(MenuItemBean.ProductBean productBean) {
            // Products flagged to show a format popup are never added or removed directly. Both
            // add and reduce open the specification picker, and the cart changes inside it.
            if (productBean.isShowFormatPopup()) {
                showMenuSizeDialog(productBean);
            } else {
                // Wraps the product in a new cart item and passes it to the manager, which updates
                // the cart stored for this table.
                ShoppingCartBean.DishesItemBean dishesItemBean = new ShoppingCartBean.DishesItemBean(productBean);
                ShoppingCatManager.getInstance().addShoppingCart(dishesItemBean, tablesBean);
                updateDisplay();
            }
        }

        @Override
        public void onReduceClick(MenuItemBean.ProductBean productBean) {
            if (productBean.isShowFormatPopup()) {
                showMenuSizeDialog(productBean);
            } else {
                ShoppingCartBean.DishesItemBean dishesItemBean = new ShoppingCartBean.DishesItemBean(productBean);
                ShoppingCatManager.getInstance().reduceShoppingCart(dishesItemBean, tablesBean);
                updateDisplay();
            }
        }

        @Override
        public void onAddClick(ShoppingCartBean.DishesItemBean dishesItemBean) {
            // Cart-row clicks pass an existing cart item; a null item is ignored and nothing is
            // refreshed.
            if (dishesItemBean != null) {
                ShoppingCatManager.getInstance().addShoppingCart(dishesItemBean, tablesBean);
                updateDisplay();
            }
        }

        @Override
        public void onReduceClick(ShoppingCartBean.DishesItemBean dishesItemBean) {
            if (dishesItemBean != null) {
                ShoppingCatManager.getInstance().reduceShoppingCart(dishesItemBean, tablesBean);
                updateDisplay();
                // Asks to show the list again after a reduction. If the cart is now empty,
                // showShoppingListPop collapses the list instead.
                showShoppingListPop(true);
            }
        }

        /**
         * Passes the table to the confirm page through the shared pageParam field, then opens that
         * page with REQUEST_CODE_CONFIRM_ORDER so onActivityResult can recognise its result.
         */
        private void dishSelectComplete() {
            if (tablesBean != null) {
                //设置餐桌信息
                IPage.PageName.orderConfirm.pageParam = new ConfirmOrderActivity.PageParams(tablesBean);
            }
            appStartPageForResult(IPage.PageName.orderConfirm, REQUEST_CODE_CONFIRM_ORDER);
        }

        private double getTotalPrice() {
            return ShoppingCatManager.getInstance().getTotalPrice(tablesBean);
        }

        private int getTotalNum() {
            return ShoppingCatManager.getInstance().getTotalNum(tablesBean);
        }
    }

    /**
     * Launch parameters for this page: the table to order for. The no-argument constructor leaves
     * it null, and the setter returns this so calls can be chained.
     */
    public static class PageParams extends IPage.IPageParams {
        private TableInfoBean.TablesBean table;

        public PageParams() {
        }

        public PageParams(TableInfoBean.TablesBean t) {
            table = t;
        }

        public TableInfoBean.TablesBean getTable() {
            return table;
        }

        public PageParams setTable(TableInfoBean.TablesBean table) {
            this.table = table;
            return this;
        }
    }
}
