package com.telvimex.market.order;

import static com.telvimex.market.AppDriver.follow;
import static com.telvimex.market.AppDriver.idle;
import static com.telvimex.market.AppDriver.loggedIn;
import static com.telvimex.market.AppDriver.nextStarted;
import static com.telvimex.market.AppDriver.store;
import static com.telvimex.market.AppDriver.texts;
import static com.telvimex.market.AppDriver.waitForToast;
import static com.telvimex.market.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvimex.market.AppDriver;
import com.telvimex.market.AppTestRunner;
import com.telvimex.market.R;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.order.activity.ConfirmOrderActivity;
import com.telvimex.market.order.activity.OrderDishesActivity;
import com.telvimex.market.order.activity.TableOrderReviewActivity;
import com.telvimex.market.order.bean.ShoppingCartBean;
import com.telvimex.market.order.manager.ShoppingCatManager;
import com.telvimex.market.table.activity.TableOrderActivity;
import com.telvimex.market.table.bean.TableInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Store;
import stub.backend.Store.Ordering;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(AppTestRunner.class)
public class OrderingTest {
    private final List<Object> made = new ArrayList<>();

    @After
    public void removeMade() {
        synchronized (store()) {
            store().ordering.areas.removeAll(made);
            store().ordering.tables.removeAll(made);
            store().orders.removeAll(made);
            ordering().sittings.removeIf(x -> made.contains(store().order(1, x.orderId)));
        }
    }

    private static Ordering ordering() {
        return store().ordering;
    }

    /** A dining area of the seed store of its own, holding one table per status given. */
    private List<Ordering.Table> tables(int... statuses) {
        List<Ordering.Table> list = new ArrayList<>();
        synchronized (store()) {
            Ordering.Area area = new Ordering.Area();
            area.id = store().nextId();
            area.storeId = 1;
            area.name = "区" + area.id;
            ordering().areas.add(area);
            made.add(area);
            for (int status : statuses) {
                Ordering.Table t = new Ordering.Table();
                t.id = store().nextId();
                t.areaId = area.id;
                t.storeId = 1;
                t.name = "T" + t.id;
                t.capacity = 4;
                t.status = status;
                ordering().tables.add(t);
                list.add(t);
            }
        }
        made.addAll(list);
        return list;
    }

    /** An open order of the seed store (for the table when given: then ordered) of 2 宫保鸡丁 and 1 可乐, 61.00. */
    private Store.Order placed(Ordering.Table t) {
        Store.Order o = new Store.Order();
        synchronized (store()) {
            o.id = store().nextId();
            o.storeId = 1;
            o.pickupCode = 7;
            o.payStatus = 1;
            o.takeName = t == null ? "快餐" : area(t) + "/" + t.name;
            o.phone = o.address = "";
            o.note = "少辣";
            o.createTime = o.updateTime = System.currentTimeMillis() / 1000;
            Ordering.Sitting s = new Ordering.Sitting();
            s.orderId = o.id;
            s.tableId = t == null ? 0 : t.id;
            s.people = 2;
            Ordering.Round r = new Ordering.Round();
            r.no = 1;
            r.time = o.createTime;
            for (Object[] d : new Object[][] {{"宫保鸡丁", 2800, 2}, {"可乐", 500, 1}}) {
                Store.Item i = new Store.Item();
                Ordering.Line l = new Ordering.Line();
                i.id = l.itemId = store().nextId();
                i.goodsName = (String) d[0];
                i.price = (Integer) d[1];
                i.num = l.num = (Integer) d[2];
                o.items.add(i);
                r.lines.add(l);
            }
            s.rounds.add(r);
            store().orders.add(o);
            ordering().sittings.add(s);
            if (t != null) {
                t.status = 4;
                t.orderId = o.id;
            }
        }
        made.add(o);
        return o;
    }

    private static Ordering.Sitting sitting(Store.Order o) {
        for (Ordering.Sitting s : ordering().sittings) if (s.orderId == o.id) return s;
        return null;
    }

    /** Puts num 宫保鸡丁 (28.00) into the table's cart (null: the fast-food cart), as the ordering screen does. */
    private static void inCart(TableInfoBean.TablesBean table, int num) {
        ShoppingCartBean.DishesItemBean item = new Gson().fromJson("{name:'宫保鸡丁', price:'28.00', product_id:'31', groupId:'21', "
                + "unitName:'份', num:" + num + ", formatBean:{sku_id:'41', format_name:'', price:'28.00'}}", ShoppingCartBean.DishesItemBean.class);
        ShoppingCatManager.getInstance().clearShoppingCart(table);
        ShoppingCatManager.getInstance().addShoppingCart(item, table);
    }

    private static String area(Ordering.Table t) {
        return "区" + t.areaId;
    }

    /** The table board (TableOrderActivity, as joins.md starts it) on the tab of the table's area. */
    private static ViewGroup board(Ordering.Table t) {
        loggedIn();
        TableOrderActivity activity = Robolectric.buildActivity(TableOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TableOrderActivity.class)).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        waitUntil(() -> tab(tabs, area(t)) != null);
        tab(tabs, area(t)).select();
        idle();
        return grid(activity, t);
    }

    private static TabLayout.Tab tab(TabLayout tabs, String name) {
        for (int i = 0; i < tabs.getTabCount(); i++) if (name.equals(String.valueOf(tabs.getTabAt(i).getText()))) return tabs.getTabAt(i);
        return null;
    }

    /** The grid of the page holding the table. */
    private static ViewGroup grid(android.support.v4.app.FragmentActivity activity, Ordering.Table t) {
        ViewGroup[] found = new ViewGroup[1];
        waitUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) found[0] = withTable(page, t, found[0]);
                found[0] = withTable(f, t, found[0]);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static ViewGroup withTable(Fragment page, Ordering.Table t, ViewGroup found) {
        View grid = page.getView() == null ? null : page.getView().findViewById(R.id.table_gridView);
        return grid != null && texts(grid).contains(t.name) ? (ViewGroup) grid : found;
    }

    /** The grid cell of the table. */
    private static View cell(ViewGroup grid, Ordering.Table t) {
        for (int i = 0; i < grid.getChildCount(); i++) if (texts(grid.getChildAt(i)).contains(t.name)) return grid.getChildAt(i);
        throw new AssertionError(t.name + " not in " + texts(grid));
    }

    private static void tap(ViewGroup grid, Ordering.Table t) {
        ShadowToast.reset();
        cell(grid, t).performClick();
        idle();
    }

    /** The confirm dialog's question, then a tap on its confirm button. */
    private static String confirm() {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String question = ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString();
        dialog.findViewById(R.id.tvConfirm).performClick();
        idle();
        return question;
    }

    private static TableInfoBean.TablesBean bean(Ordering.Table t) {
        return new Gson().fromJson("{id:" + t.id + ", table_name:'" + t.name + "', area_id:" + t.areaId + ", area_name:'" + area(t)
                + "', capacity:" + t.capacity + ", status:" + t.status + "}", TableInfoBean.TablesBean.class);
    }

    /** Starts a screen with its page params as appStartPage does. */
    private static <T extends Activity> ActivityController<T> start(Class<T> type, IPage.IPageParams params) {
        loggedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("PAGE_PARAM", params);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /** The view showing exactly this text. */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.getVisibility() == View.VISIBLE) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The item of the list (an AdapterView, or a view holding one) showing the text. */
    private static View row(ViewGroup list, String text) {
        waitUntil(() -> withText(list, text) != null);
        View v = withText(list, text);
        while (!(v.getParent() instanceof android.widget.AdapterView)) v = (View) v.getParent();
        return v;
    }

    /** The content of the screen's popup window held in the field. */
    private static View popup(Activity a, String field) throws Exception {
        java.lang.reflect.Field f = a.getClass().getDeclaredField(field);
        f.setAccessible(true);
        android.widget.PopupWindow w = (android.widget.PopupWindow) f.get(a);
        assertTrue(w.isShowing());
        return w.getContentView();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    @Test
    public void j23_theBoardShowsTablesByAreaAndActsByStatus() throws Exception {
        List<Ordering.Table> t = tables(2, 3, 4, 6, 5);
        synchronized (store()) {
            t.get(1).num = 2;
            t.get(2).orderId = 4242;
        }
        ViewGroup grid = board(t.get(0));
        assertEquals(Arrays.asList(t.get(0).name, "4人桌"), texts(cell(grid, t.get(0))));
        assertEquals(Arrays.asList(t.get(1).name, "点餐中", "2/4"), texts(cell(grid, t.get(1))));
        assertEquals(Arrays.asList(t.get(3).name, "待清理", "0/4"), texts(cell(grid, t.get(3))));
        tap(grid, t.get(1));
        Intent order = nextStarted();
        assertEquals(OrderDishesActivity.class.getName(), order.getComponent().getClassName());
        tap(grid, t.get(2));
        Intent review = nextStarted();
        assertEquals(TableOrderReviewActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("4242", ((TableOrderReviewActivity.PageParams) review.getSerializableExtra("PAGE_PARAM")).getOrderNum());
        tap(grid, t.get(4));
        assertEquals("桌台状态错误：5", waitForToast());
    }

    @Test
    public void j24_openingAFreeTableGoesOnToOrdering() throws Exception {
        Ordering.Table t = tables(2).get(0);
        tap(board(t), t);
        assertEquals("开台成功！", waitForToast());
        assertEquals(3, t.status);
        OrderDishesActivity ordering = follow(nextStarted());
        assertEquals(area(t) + "/" + t.name, ((TextView) ordering.findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void j25_orderByGroupSearchAndSpecsIntoTheCart() throws Exception {
        Ordering.Table t = tables(3).get(0);
        OrderDishesActivity a = start(OrderDishesActivity.class, new OrderDishesActivity.PageParams(bean(t))).get();
        ViewGroup menu = a.findViewById(R.id.menuList);
        row(menu, "宫保鸡丁");
        assertEquals(Arrays.asList("热菜", "凉菜", "饮料", "没有更多了"), texts(a.findViewById(R.id.groupList)));
        ((TextView) a.findViewById(R.id.searchBar)).setText("pai");
        idle();
        assertEquals(Arrays.asList("拍黄瓜", "¥12.00"), texts(a.findViewById(R.id.searchResult)));
        ((TextView) a.findViewById(R.id.searchBar)).setText("");
        click(row(menu, "宫保鸡丁").findViewById(R.id.add_btn));
        click(row(menu, "宫保鸡丁").findViewById(R.id.add_btn));
        click(row(menu, "鱼香肉丝").findViewById(R.id.add_btn));
        assertEquals("¥56.00", AppDriver.text(a, R.id.priceText));
        View popup = popup(a, "popupWindow");
        waitUntil(() -> withText(popup, "大份") != null);
        click((View) withText(popup, "大份").getParent());
        click((View) withText(popup, "中辣").getParent());
        android.support.v7.widget.RecyclerView specs = popup.findViewById(R.id.recyclerView_specification);
        specs.scrollToPosition(specs.getAdapter().getItemCount() - 1); // the side dishes are below
        waitUntil(() -> withText(popup, "米饭") != null);
        click(((View) withText(popup, "米饭").getParent()).findViewById(R.id.btn_increase));
        assertEquals("¥32.00", ((TextView) popup.findViewById(R.id.food_price)).getText().toString());
        click(popup.findViewById(R.id.add_to_cart));
        click(popup.findViewById(R.id.close));
        assertEquals("¥88.00", AppDriver.text(a, R.id.priceText));
        assertEquals("3", AppDriver.text(a, R.id.redSpotText));
        click(a.findViewById(R.id.price_layout));
        List<String> cart = texts(a.findViewById(R.id.shoppingList));
        assertTrue(cart.toString(), cart.containsAll(Arrays.asList("宫保鸡丁", "鱼香肉丝", "¥32.00")));
        click(a.findViewById(R.id.ok_btn));
        assertEquals(ConfirmOrderActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0, t.orderId);
    }

    @Test
    public void j26_revokingAnOpenedTable() throws Exception {
        Ordering.Table t = tables(3).get(0);
        OrderDishesActivity a = start(OrderDishesActivity.class, new OrderDishesActivity.PageParams(bean(t))).get();
        click(a.findViewById(R.id.title_right_text));
        waitUntil(a::isFinishing);
        assertEquals(2, t.status);
    }

    @Test
    public void j27_confirmingATableOrder() throws Exception {
        Ordering.Table t = tables(3).get(0);
        inCart(bean(t), 2);
        ConfirmOrderActivity a = start(ConfirmOrderActivity.class, new ConfirmOrderActivity.PageParams(bean(t))).get();
        waitUntil(() -> AppDriver.text(a, R.id.pickNum).length() > 0);
        int pickup = ordering().pickup.get(1);
        assertEquals(pickup + "", AppDriver.text(a, R.id.pickNum));
        assertEquals(Arrays.asList("宫保鸡丁", "×2", "¥28.00"), texts(a.findViewById(R.id.dishLayout)));
        assertEquals("¥56.00", AppDriver.text(a, R.id.payAmount));
        AppDriver.type(a, R.id.tipText, "不要香菜");
        click(a.findViewById(R.id.confirmOrderBtn));
        assertEquals("下单成功！", waitForToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        Store.Order o = store().order(1, t.orderId);
        made.add(o);
        assertEquals(4, t.status);
        assertEquals(Arrays.asList(pickup, 5600, "不要香菜", "宫保鸡丁"), Arrays.asList(o.pickupCode, o.total(), o.note, o.items.get(0).goodsName));
        assertEquals(0, ShoppingCatManager.getInstance().getTotalNum(bean(t)));
    }

    @Test
    public void j38_clearingATableAfterTheGuestsLeft() throws Exception {
        Ordering.Table t = tables(6).get(0);
        ViewGroup grid = board(t);
        tap(grid, t);
        assertEquals("‘" + t.name + "’是否立即清台？", confirm());
        assertEquals("清台成功！", waitForToast());
        assertEquals(2, t.status);
        waitUntil(() -> texts(cell(grid, t)).equals(Arrays.asList(t.name, "4人桌")));
    }
}
