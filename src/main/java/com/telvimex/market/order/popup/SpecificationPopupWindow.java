/*
 * Runs a full-screen popup where a product's format, tags and additions are chosen and the count
 * of that exact combination in the current table's cart is raised or lowered. The product goes to
 * a FoodSpecificationsAdapter, and the adapter's current choice is read back as a DishesItemBean
 * whenever the count changes or changePriceAndNum runs. The first state selects the first format
 * and the first tag of each group, with no additions. The cart count from ShoppingCatManager
 * decides whether the add button or the minus/count/plus row is visible. A null tablesBean makes
 * every lookup and change use the tableless cart.
 */
package com.telvimex.market.order.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvimex.market.R;
import com.telvimex.market.common.utils.DisplayUtils;
import com.telvimex.market.order.adapter.FoodSpecificationsAdapter;
import com.telvimex.market.order.bean.MenuItemBean;
import com.telvimex.market.order.bean.ShoppingCartBean;
import com.telvimex.market.order.bean.TagGroupBean;
import com.telvimex.market.order.manager.ShoppingCatManager;
import com.telvimex.market.table.bean.TableInfoBean;

import java.util.ArrayList;
import java.util.List;

public class SpecificationPopupWindow extends PopupWindow {
    private static final String TAG = SpecificationPopupWindow.class.getSimpleName();

    @BindView(R.id.close)
    View close;
    @BindView(R.id.recyclerView_specification)
    RecyclerView mRecyclerView;
    @BindView(R.id.food_price)
    TextView foodPrice;
    @BindView(R.id.add_to_cart)
    Button addToCart;
    @BindView(R.id.decrease)
    Button decrease;
    @BindView(R.id.food_num)
    TextView foodNum;
    @BindView(R.id.increase)
    Button increase;
    @BindView(R.id.choose_num)
    ConstraintLayout chooseNum;

    /**
     * Used to inflate the layout, build the adapter and list layout, read the price string
     * resource and measure the navigation bar.
     */
    private Context context;
    private FoodSpecificationsAdapter mAdapter;
    private MenuItemBean.ProductBean foodBean;
    /**
     * The combination currently added or removed; dealCart replaces it with the adapter's choice
     * whenever an adapter exists.
     */
    private ShoppingCartBean.DishesItemBean dishesItemBean;
    private OnSpecificationPopupClick onSpecificationPopupClick;


    /**
     * The layout is built here, before setTablesBean can be chained, so the first count lookup in
     * setSelectFoodView runs with tablesBean still null, that is against the tableless cart.
     * Calling setData after setTablesBean repeats it for the table.
     */
    public SpecificationPopupWindow(@NonNull Context context, MenuItemBean.ProductBean foodBean) {
        super(context);
        this.context = context;
        this.foodBean = foodBean;
        initPopupWindow();
        setupLayout();

    }

    private TableInfoBean.TablesBean tablesBean;

    /**
     * Returns this so that it can be chained after the constructor.
     */
    public SpecificationPopupWindow setTablesBean(TableInfoBean.TablesBean tablesBean) {
        this.tablesBean = tablesBean;
        return this;
    }

    /**
     * 重新改变购物车菜品数据及价格
     */
    public void changePriceAndNum(String price) {
        // Needs mAdapter, which exists only once setupLayout has run with a non-null product.
        // Shows the given price, takes the adapter's current choice, then shows the add button
        // when that combination has no count in the cart, or the counter with its count otherwise.
        foodPrice.setText(context.getResources().getString(R.string.price_rmb, price));

        dishesItemBean = mAdapter.getDishesItemBean();

        int num = ShoppingCatManager.getInstance().getProductSizeNum(dishesItemBean,tablesBean);
        if (num <= 0) {
            addToCart.setVisibility(View.VISIBLE);
            chooseNum.setVisibility(View.GONE);
        } else {
            addToCart.setVisibility(View.GONE);
            chooseNum.setVisibility(View.VISIBLE);
            foodNum.setText(String.valueOf(num));
        }
    }

    /**
     * Builds a new adapter for the product, so any earlier selection is dropped and the default
     * choice is shown again.
     */
    public void setData(MenuItemBean.ProductBean productBean) {
        foodBean = productBean;
        setupLayout();
    }

    /**
     * popuipWindow 布局
     */
    private void initPopupWindow() {
        // Inflated without a parent, then bound, so every view field is set before setupLayout
        // uses it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_food_specifications, null);
        setContentView(view);

        ButterKnife.bind(this, view);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        setClippingEnabled(false);
        setOutsideTouchable(false);
        setTouchable(true);
        // A semi-transparent black fill behind the full-screen content dims whatever lies under
        // the popup.
        setBackgroundDrawable(new ColorDrawable(0x7f000000));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    private void setupLayout() {

        // With no product, the earlier adapter and views stay as they were.
        if (foodBean == null) {
            return;
        }
        mAdapter = new FoodSpecificationsAdapter(context, foodBean);
        mRecyclerView.setAdapter(mAdapter);
        // Without an item animator, refreshing the list runs no change animations.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        //规格
        mAdapter.setFormatData(foodBean.getFormat_list());
        //标签
        mAdapter.setTagData(foodBean.getTag_group_list());
        //自加工
        mAdapter.setAdditionalData(foodBean.getAdditional_list());
        // One refresh after all three data sets are handed to the adapter.
        mAdapter.notifyDataSetChanged();

        // 存在子项，就展示默认选项的加购
        setSelectFoodView();

    }

    /**
     * Builds the default combination only when a format list exists, and shows the first format's
     * price. An empty format list or an empty tag list in any group throws on get(0); the
     * exception is printed, and then the price and count views keep their earlier state.
     */
    private void setSelectFoodView() {
        try {
            if (foodBean.getFormat_list() != null) {
                String foodPriceStr = foodBean.getFormat_list().get(0).getPrice();

                dishesItemBean = new ShoppingCartBean.DishesItemBean();
                dishesItemBean.setFormatBean(foodBean.getFormat_list().get(0));
                dishesItemBean.setAdditionalLists(new ArrayList<>());
                // 每个标签组默认选中第一个标签
                List tagItemList = new ArrayList<>();
                for (TagGroupBean tagGroupBean : foodBean.getTag_group_list()) {
                    tagItemList.add(tagGroupBean.getTag_list().get(0));
                }
                dishesItemBean.setTagLists(tagItemList);

                // This count decides between the add button (count 0 or less) and the counter
                // showing the count.
                int num = ShoppingCatManager.getInstance().getProductSizeNum(dishesItemBean,tablesBean);
                foodPrice.setText(context.getResources().getString(R.string.price_rmb, foodPriceStr));
                if (num <= 0) {
                    addToCart.setVisibility(View.VISIBLE);
                    chooseNum.setVisibility(View.GONE);
                } else {
                    addToCart.setVisibility(View.GONE);
                    chooseNum.setVisibility(View.VISIBLE);
                    foodNum.setText(String.valueOf(num));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.close, R.id.add_to_cart, R.id.decrease, R.id.increase})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            // There is no break, so this falls through into increase: the counter is shown at 0,
            // and dealCart(1) then raises it to 1 and adds the item.
            case R.id.add_to_cart:
                addToCart.setVisibility(View.GONE);
                chooseNum.setVisibility(View.VISIBLE);
                foodNum.setText(String.valueOf(0));
            case R.id.increase:
                //加 1
                dealCart(1);
                break;
            case R.id.decrease:
                dealCart(2);
                break;
            default:
                break;
        }
    }


    /**
     * @param type 1 加
     *             2 减
     */
    private void dealCart(int type) {
        try {
            if (mAdapter != null) {
                dishesItemBean = mAdapter.getDishesItemBean();
            }
            if (foodBean.getFormat_list() != null) {

                int curNum = 0;
                curNum = Integer.valueOf(foodNum.getText().toString());

                if (type == 1) {
                    //加 1
                    int num = curNum+1;
                    foodNum.setText(String.valueOf(num));

                    dishesItemBean.setNum(num);
                    ShoppingCatManager.getInstance().addShoppingCart(dishesItemBean,tablesBean);
                    if(onSpecificationPopupClick!=null){
                        onSpecificationPopupClick.onAddClick();
                    }
                } else if (type == 2) {
                    //减 1
                    curNum = curNum - 1;
                    // When the count falls to 0, the counter row is hidden and the add button
                    // returns, the same split that setSelectFoodView uses.
                    if (curNum == 0) {
                        addToCart.setVisibility(View.VISIBLE);
                        chooseNum.setVisibility(View.GONE);
                    }
                    //更新数字
                    foodNum.setText(String.valueOf(curNum));
                    dishesItemBean.setNum(curNum);
                    ShoppingCatManager.getInstance().reduceShoppingCart(dishesItemBean,tablesBean);
                    if(onSpecificationPopupClick!=null){
                        onSpecificationPopupClick.onReduceClick();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnSpecificationPopupClick(OnSpecificationPopupClick onSpecificationPopupClick) {
        this.onSpecificationPopupClick = onSpecificationPopupClick;
    }

    /**
     * Every dismiss, including the close button, tells the listener after the window is gone.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if(onSpecificationPopupClick!=null){
            onSpecificationPopupClick.onPopupClose();
        }
    }

    /**
     * With Gravity.BOTTOM, the y offset raises the popup by the navigation bar height when the
     * device has one, so its bottom sits above that bar.
     */
    public void show(View view) {
        int popHeight = 0;
        if (DisplayUtils.checkDeviceHasNavigationBar(context)) {
            popHeight = DisplayUtils.getNavigationBarHeight(context);
        }
        showAtLocation(view, Gravity.BOTTOM, 0, popHeight);
    }

    /**
     * onAddClick follows each add of one item, onReduceClick each removal of one, and onPopupClose
     * every dismiss.
     */
    public interface OnSpecificationPopupClick {

        void onAddClick();

        void onReduceClick();

        void onPopupClose();
    }
}
