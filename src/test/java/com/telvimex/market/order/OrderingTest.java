/*
 * Drives the ordering, table-board, checkout and order-review screens under Robolectric against a
 * stub backend `Store` that the tests edit directly and the screens read back through the app.
 * Helpers seed regions, tables, dishes and whole orders into the store, and record each object
 * they add in `made` so `removeMade` can take it out after every test. Other helpers find views by
 * text, grid cell, dialog or reflected popup field. Every store edit is made inside `synchronized
 * (store())`, the same lock `removeMade` takes. Prices in the store are whole cents (2800 shows as
 * 28.00), while the cart beans carry price strings.
 */
package com.telvimex.market.order;

import static com.telvimex.market.AppDriver.follow;
import static com.telvimex.market.AppDriver.text;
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
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telvimex.market.AppDriver;
import com.telvimex.market.AppTestRunner;
import com.telvimex.market.R;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.mainframe.MainActivity;
import com.telvimex.market.order.activity.ChangeTableActivity;
import com.telvimex.market.order.activity.CheckOutActivity;
import com.telvimex.market.order.activity.CheckoutResultActivity;
import com.telvimex.market.order.activity.ConfirmOrderActivity;
import com.telvimex.market.order.activity.NoorderCashInActivity;
import com.telvimex.market.order.activity.PayQRCodeActivity;
import com.telvimex.market.order.activity.OrderDishesActivity;
import com.telvimex.market.order.activity.TableOrderReviewActivity;
import com.telvimex.market.order.bean.ShoppingCartBean;
import com.telvimex.market.order.bean.TagGroupBean;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(AppTestRunner.class)
public class OrderingTest {
    /**
     * Every store object a test adds, whether region, table, category, dish, side dish or order.
     * `removeMade` takes them all out again, so tests can share the seed store without seeing each
     * other's rows.
     */
    private final List<Object> made = new ArrayList<>();
    /**
     * JUnit 4 makes a new instance for each test method, so this is the receipt count just before
     * that test runs. `removeMade` cuts the list back to this size.
     */
    private final int receipts = ordering().receipts.size();

    @After
    public void removeMade() {
        // Taken under the store lock so the cleanup does not run while other code is changing the
        // same lists.
        synchronized (store()) {
            // Sittings and payments point to orders by id rather than by object, so the ids are
            // collected first to remove those rows.
            List<Integer> orders = new ArrayList<>();
            for (Object o : made) if (o instanceof Store.Order) orders.add(((Store.Order) o).id);
            store().regions.removeAll(made);
            store().tables.removeAll(made);
            store().categories.removeAll(made);
            store().dishes.removeAll(made);
            store().sideDishes.removeAll(made);
            store().orders.removeAll(made);
            // Drops the sitting and payment rows of the orders this test made, including orders
            // the app created and the test then added to `made`.
            ordering().sittings.removeIf(x -> orders.contains(x.orderId));
            ordering().payments.removeIf(x -> orders.contains(x.orderId));
            // Clears everything appended since construction, which keeps the earlier receipts.
            // This depends on tests only appending receipts, never removing them.
            ordering().receipts.subList(receipts, ordering().receipts.size()).clear();
        }
    }

    private static Ordering ordering() {
        return store().ordering;
    }

    /** A region of the seed store of its own (as 桌台管理 keeps it), holding one table per status given. */
    private List<Store.Table> tables(int... statuses) {
        // Each call makes a fresh region, so the board's tab for it holds only these tables.
        List<Store.Table> list = new ArrayList<>();
        synchronized (store()) {
            // Named "区" plus its id, which is the same name `area(t)` rebuilds from a table's
            // areaId.
            Store.Region area = new Store.Region();
            area.id = store().nextId();
            area.storeId = 1;
            area.name = "区" + area.id;
            store().regions.add(area);
            made.add(area);
            // Each status given becomes one 4-seat table. For example, `tables(4, 2)` yields an
            // ordered table and a free one, as `j36` uses them.
            for (int status : statuses) {
                Store.Table t = new Store.Table();
                t.id = store().nextId();
                t.areaId = area.id;
                t.storeId = 1;
                t.name = "T" + t.id;
                t.capacity = 4;
                t.status = status;
                store().tables.add(t);
                list.add(t);
            }
        }
        // The tables go into `made` after the region, so cleanup covers both.
        made.addAll(list);
        return list;
    }

    /**
     * A dish of the seed store's menu (as 菜单管理 keeps it) at the price, with the specs given as name, price pairs, in a
     * category of its own shown first.
     */
    private Store.Dish dish(String name, int price, Object... specs) {
        Store.Dish d = new Store.Dish();
        synchronized (store()) {
            Store.Category category = new Store.Category();
            category.id = store().nextId();
            category.storeId = 1;
            category.name = "类" + category.id;
            // The sequence is the negated id, so a later category gets a smaller sequence and
            // sorts ahead. In `j25` the dishes made in the order chicken, cucumber, pork therefore
            // list their groups as pork, cucumber, chicken.
            category.seq = -category.id;
            store().categories.add(category);
            d.id = store().nextId();
            d.storeId = 1;
            d.categoryId = category.id;
            d.name = name;
            d.price = price;
            // Specs are read as name and price pairs, so the count must be even. An odd count
            // reads past the end and throws.
            for (int i = 0; i < specs.length; i += 2) d.specs.add(option((String) specs[i], (Integer) specs[i + 1]));
            store().dishes.add(d);
            made.add(category);
        }
        made.add(d);
        return d;
    }

    /**
     * Builds a spec with a new store id; it serves both for dish specs and for flavor tags. It
     * takes no lock itself, and every caller here already holds the store lock.
     */
    private static Store.Spec option(String name, int price) {
        Store.Spec k = new Store.Spec();
        k.id = store().nextId();
        k.name = name;
        k.price = price;
        return k;
    }

    /** An open order of the seed store (for the table when given: then ordered) of 2 宫保鸡丁 and 1 可乐, 61.00. */
    private Store.Order placed(Store.Table t) {
        // The total is 2×2800 + 1×500 = 6100 cents. Tests expect it to show as 61.00, drop to
        // 33.00 after one chicken is returned, and rise to 89.00 after a 28.00 round is added.
        Store.Order o = new Store.Order();
        synchronized (store()) {
            o.id = store().nextId();
            o.storeId = 1;
            o.pickupCode = 7;
            // The order starts with payStatus 1. The checkout tests expect 3 once it is paid, and
            // `j34` expects 4 once it is cancelled.
            o.payStatus = 1;
            // A table order's take name is "area/table", which the review and ordering screens are
            // expected to show. Without a table it is the fast-food name.
            o.takeName = t == null ? "快餐" : area(t) + "/" + t.name;
            o.phone = o.address = "";
            o.note = "少辣";
            o.createTime = o.updateTime = System.currentTimeMillis() / 1000;
            // The sitting holds the table, guest count and rounds of the order. It is kept in
            // `ordering().sittings`, next to the order itself.
            Ordering.Sitting s = new Ordering.Sitting();
            s.orderId = o.id;
            s.tableId = t == null ? 0 : t.id;
            s.people = 2;
            Ordering.Round r = new Ordering.Round();
            r.no = 1;
            r.time = o.createTime;
            // Each row is name, unit price in cents, and quantity.
            for (Object[] d : new Object[][] {{"宫保鸡丁", 2800, 2}, {"可乐", 500, 1}}) {
                Store.Item i = new Store.Item();
                Ordering.Line l = new Ordering.Line();
                // The item and its round line share one id. `j25` relies on lines following items
                // in the same order, matching them by index.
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
            // Marks the table as ordered (status 4) and links it to the order, as the board
            // expects for a table with an open order.
            if (t != null) {
                t.status = 4;
                t.orderId = o.id;
            }
        }
        made.add(o);
        return o;
    }

    /**
     * Linear search; it returns null when the order has no sitting.
     */
    private static Ordering.Sitting sitting(Store.Order o) {
        for (Ordering.Sitting s : ordering().sittings) if (s.orderId == o.id) return s;
        return null;
    }

    /** A new dish 宫保鸡丁 (28.00) put num times into the table's cart (null: the fast-food cart), as the ordering screen does. */
    private Store.Dish inCart(TableInfoBean.TablesBean table, int num) {
        // Always a new dish in its own category, so the cart line's product and group ids point to
        // real menu rows.
        Store.Dish d = dish("宫保鸡丁", 2800);
        // The cart is reached through `getInstance` in every test, so it is emptied first. Totals
        // such as `getTotalNum` then count only this line.
        ShoppingCatManager.getInstance().clearShoppingCart(table);
        ShoppingCatManager.getInstance().addShoppingCart(line(d, num), table);
        return d;
    }

    /** A cart line of the dish as the menu's + makes it (one format). */
    private static ShoppingCartBean.DishesItemBean line(Store.Dish d, int num) {
        // Gson's string `fromJson` is lenient, which lets this JSON use single quotes and bare
        // names. The line always says 宫保鸡丁 at 28.00, whatever dish is passed. The sku id is the
        // dish id, with an empty format name.
        return new Gson().fromJson("{name:'宫保鸡丁', price:'28.00', product_id:'" + d.id + "', groupId:'"
                + d.categoryId + "', unitName:'份', num:" + num + ", formatBean:{sku_id:'" + d.id + "', format_name:'', price:'28.00'}}",
                ShoppingCartBean.DishesItemBean.class);
    }

    private static String area(Store.Table t) {
        return "区" + t.areaId;
    }

    /** The table board (TableOrderActivity, as joins.md starts it) on the tab of the table's area. */
    private static ViewGroup board(Store.Table t) {
        // Logs in first because the board loads its data from the backend when created.
        loggedIn();
        TableOrderActivity activity = Robolectric.buildActivity(TableOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TableOrderActivity.class)).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Tabs arrive after the area list loads, so the test waits for this area's tab to exist
        // before selecting it.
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
    private static ViewGroup grid(android.support.v4.app.FragmentActivity activity, Store.Table t) {
        // A one-slot array lets the polling lambda hand its result out.
        ViewGroup[] found = new ViewGroup[1];
        waitUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Child fragments are searched before their parent, and any later match replaces
                // an earlier one. The last page whose grid shows the table's name wins.
                for (Fragment page : f.getChildFragmentManager().getFragments()) found[0] = withTable(page, t, found[0]);
                found[0] = withTable(f, t, found[0]);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static ViewGroup withTable(Fragment page, Store.Table t, ViewGroup found) {
        // A fragment without a view, or a view without the grid, leaves the earlier match in
        // place.
        View grid = page.getView() == null ? null : page.getView().findViewById(R.id.table_gridView);
        return grid != null && texts(grid).contains(t.name) ? (ViewGroup) grid : found;
    }

    /** The grid cell of the table. */
    private static View cell(ViewGroup grid, Store.Table t) {
        // A cell matches when any text in it equals the table name exactly, since `contains` is
        // used on a list of texts. When nothing matches, the error lists every text in the grid.
        for (int i = 0; i < grid.getChildCount(); i++) if (texts(grid.getChildAt(i)).contains(t.name)) return grid.getChildAt(i);
        throw new AssertionError(t.name + " not in " + texts(grid));
    }

    private static void tap(ViewGroup grid, Store.Table t) {
        // Clears the recorded toasts so a toast from an earlier step cannot answer the check that
        // follows the tap.
        ShadowToast.reset();
        cell(grid, t).performClick();
        idle();
    }

    /** The confirm dialog's question, then a tap on its confirm button. */
    private static String confirm() {
        // Uses the latest dialog Robolectric has recorded, so it must be called right after the
        // tap that opens it.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String question = ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString();
        dialog.findViewById(R.id.tvConfirm).performClick();
        idle();
        return question;
    }

    private static TableInfoBean.TablesBean bean(Store.Table t) {
        // Copies the table's fields as they are at call time. A later status change in the store
        // is not seen by a bean made earlier.
        return new Gson().fromJson("{id:" + t.id + ", table_name:'" + t.name + "', area_id:" + t.areaId + ", area_name:'" + area(t)
                + "', capacity:" + t.capacity + ", num:" + t.num + ", status:" + t.status + "}", TableInfoBean.TablesBean.class);
    }

    /** Starts a screen with its page params as appStartPage does. */
    private static <T extends Activity> ActivityController<T> start(Class<T> type, IPage.IPageParams params) {
        loggedIn();
        // Params go under "PAGE_PARAM". A null value starts the screen without a table;
        // `aFastFoodOrderGoesToCheckout` uses that for a fast-food order.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("PAGE_PARAM", params);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /** The view showing exactly this text. */
    private static View withText(View root, String text) {
        // Depth-first search that matches only a visible `TextView` whose whole text equals the
        // given text. The visibility of its parents is not checked.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.getVisibility() == View.VISIBLE) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The item of the list (or of the AdapterView in it) showing the text. */
    private static View row(ViewGroup list, String text) {
        waitUntil(() -> withText(list, text) != null);
        // Climbs from the matching text view to the direct child of `list`, or to an item of an
        // `AdapterView` inside it, so clicks land on the whole row.
        View v = withText(list, text);
        while (v.getParent() != list && !(v.getParent() instanceof android.widget.AdapterView)) v = (View) v.getParent();
        return v;
    }

    /** The content of the screen's popup window held in the field. */
    private static View popup(Activity a, String field) throws Exception {
        // `getDeclaredField` looks only at the activity's own class, so the popup field must be
        // declared there and not in a superclass.
        java.lang.reflect.Field f = a.getClass().getDeclaredField(field);
        f.setAccessible(true);
        android.widget.PopupWindow w = (android.widget.PopupWindow) f.get(a);
        assertTrue(w.isShowing());
        return w.getContentView();
    }

    private static void click(View view) {
        // Runs the click, then lets posted work and callbacks finish before the next check.
        view.performClick();
        idle();
    }

    @Test
    public void j23_theBoardShowsTablesByAreaAndActsByStatus() throws Exception {
        // The table statuses, in order, are 2, 3, 4, 6 and 5. The test expects them to behave as
        // free, ordering, ordered and to-clean, with 5 rejected by the board.
        List<Store.Table> t = tables(2, 3, 4, 6, 5);
        synchronized (store()) {
            // The guest count shows as "2/4" in the ordering table's cell.
            t.get(1).num = 2;
            t.get(2).orderId = 4242;
        }
        ViewGroup grid = board(t.get(0));
        // A free table's cell shows only its name and its capacity label.
        assertEquals(Arrays.asList(t.get(0).name, "4人桌"), texts(cell(grid, t.get(0))));
        assertEquals(Arrays.asList(t.get(1).name, "点餐中", "2/4"), texts(cell(grid, t.get(1))));
        assertEquals(Arrays.asList(t.get(3).name, "待清理", "0/4"), texts(cell(grid, t.get(3))));
        // Tapping a table in status 3 opens ordering; tapping one in status 4 opens the review of
        // its linked order number.
        tap(grid, t.get(1));
        Intent order = nextStarted();
        assertEquals(OrderDishesActivity.class.getName(), order.getComponent().getClassName());
        tap(grid, t.get(2));
        Intent review = nextStarted();
        assertEquals(TableOrderReviewActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("4242", ((TableOrderReviewActivity.PageParams) review.getSerializableExtra("PAGE_PARAM")).getOrderNum());
        // Status 5 starts no screen; the toast names the unknown status.
        tap(grid, t.get(4));
        assertEquals("桌台状态错误：5", waitForToast());
    }

    @Test
    public void j24_openingAFreeTableGoesOnToOrdering() throws Exception {
        // Opening a free table moves it to status 3 and goes straight on to the ordering screen,
        // titled "area/table".
        Store.Table t = tables(2).get(0);
        tap(board(t), t);
        assertEquals("开台成功！", waitForToast());
        // Checked right after the toast, so the store is changed before the next screen is
        // started.
        assertEquals(3, t.status);
        OrderDishesActivity ordering = follow(nextStarted());
        assertEquals(area(t) + "/" + t.name, ((TextView) ordering.findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void j25_orderByGroupSearchAndSpecsIntoTheCart() throws Exception {
        Store.Table t = tables(3).get(0);
        // Only pork has specs: small at 22.00 and large at 30.00.
        Store.Dish chicken = dish("宫保鸡丁", 2800), cucumber = dish("拍黄瓜", 1200), pork = dish("鱼香肉丝", 2200, "小份", 2200, "大份", 3000);
        Store.SideDish rice = new Store.SideDish();
        synchronized (store()) {
            Store.Flavor hot = new Store.Flavor();
            hot.id = store().nextId();
            hot.name = "辣度";
            // Flavor tags cost nothing, so the choice only travels with the line as a taste. The
            // side dish's price is a string here, unlike dish prices.
            hot.tags.addAll(Arrays.asList(option("微辣", 0), option("中辣", 0)));
            pork.flavors.add(hot);
            rice.id = store().nextId();
            rice.storeId = 1;
            rice.name = "米饭";
            rice.price = "2.00";
            store().sideDishes.add(rice);
            pork.sides.add(rice.id);
        }
        made.add(rice);
        OrderDishesActivity a = start(OrderDishesActivity.class, new OrderDishesActivity.PageParams(bean(t))).get();
        ViewGroup menu = a.findViewById(R.id.menuList);
        row(menu, "宫保鸡丁");
        // Only the first three groups are checked: this test's categories come ahead of the seed
        // menu's because their sequences are lower.
        assertEquals(Arrays.asList("类" + pork.categoryId, "类" + cucumber.categoryId, "类" + chicken.categoryId),
                texts(a.findViewById(R.id.groupList)).subList(0, 3));
        ((TextView) a.findViewById(R.id.searchBar)).setText("pai");
        idle();
        // The search matches the dish both by pinyin ("pai") and by part of its Chinese name.
        assertEquals(Arrays.asList("拍黄瓜", "¥12.00"), texts(a.findViewById(R.id.searchResult)));
        ((TextView) a.findViewById(R.id.searchBar)).setText("黄瓜");
        idle();
        assertEquals(Arrays.asList("拍黄瓜", "¥12.00"), texts(a.findViewById(R.id.searchResult)));
        ((TextView) a.findViewById(R.id.searchBar)).setText("");
        // Two taps on chicken put 2×28.00 = 56.00 in the cart directly. The pork tap opens the
        // spec popup instead, so the total stays at 56.00 until that popup adds the line.
        click(row(menu, "宫保鸡丁").findViewById(R.id.add_btn));
        click(row(menu, "宫保鸡丁").findViewById(R.id.add_btn));
        click(row(menu, "鱼香肉丝").findViewById(R.id.add_btn));
        assertEquals("¥56.00", AppDriver.text(a, R.id.priceText));
        // `popupWindow` is the activity's spec chooser; `popup` asserts that it is showing.
        View popup = popup(a, "popupWindow");
        waitUntil(() -> withText(popup, "大份") != null);
        click((View) withText(popup, "大份").getParent());
        click((View) withText(popup, "中辣").getParent());
        android.support.v7.widget.RecyclerView specs = popup.findViewById(R.id.recyclerView_specification);
        specs.scrollToPosition(specs.getAdapter().getItemCount() - 1); // the side dishes are below
        waitUntil(() -> withText(popup, "米饭") != null);
        // One rice is added to the large pork line: 30.00 + 2.00 = 32.00 for that line.
        click(((View) withText(popup, "米饭").getParent()).findViewById(R.id.btn_increase));
        assertEquals("¥32.00", ((TextView) popup.findViewById(R.id.food_price)).getText().toString());
        click(popup.findViewById(R.id.add_to_cart));
        click(popup.findViewById(R.id.close));
        // The cart now holds 56.00 + 32.00 = 88.00, and the badge counts 3 pieces: two chicken and
        // one pork.
        assertEquals("¥88.00", AppDriver.text(a, R.id.priceText));
        assertEquals("3", AppDriver.text(a, R.id.redSpotText));
        click(a.findViewById(R.id.price_layout));
        List<String> cart = texts(a.findViewById(R.id.shoppingList));
        assertTrue(cart.toString(), cart.containsAll(Arrays.asList("宫保鸡丁", "鱼香肉丝", "¥32.00")));
        click(a.findViewById(R.id.ok_btn));
        // Tapping OK starts the confirm screen without placing the order, so the table is not yet
        // linked.
        assertEquals(0, t.orderId);
        ConfirmOrderActivity confirm = follow(nextStarted());
        waitUntil(() -> AppDriver.text(confirm, R.id.pickNum).length() > 0);
        click(confirm.findViewById(R.id.confirmOrderBtn));
        assertEquals("下单成功！", waitForToast());
        Store.Order o = store().order(1, t.orderId);
        made.add(o);
        // Items come back in no fixed order, so the pork item is picked by its goods id.
        Store.Item spiced = o.items.get(0).goodsId == pork.id ? o.items.get(0) : o.items.get(1);
        Ordering.Line line = sitting(o).rounds.get(0).lines.get(o.items.indexOf(spiced));
        // The order total is 8800 cents, and the pork item stores the spec name and its line price
        // including the rice.
        assertEquals(Arrays.asList(8800, "大份", 3200), Arrays.asList(o.total(), spiced.format, spiced.price));
        assertEquals(Arrays.asList(Arrays.asList("中辣"), 1), Arrays.asList(line.tastes, line.sides.get("米饭")));
    }

    @Test
    public void aTasteChosenBeforeScrollingIsTheOneInTheCart() throws Exception {
        Store.Table t = tables(3).get(0);
        Store.Dish pork = dish("鱼香肉丝", 2200);
        synchronized (store()) {
            // Eight flavor groups, each with two tags, make the spec list long enough that its
            // first row scrolls out of view. Only group 0 holds 微辣 and 中辣.
            for (int i = 0; i < 8; i++) {
                Store.Flavor f = new Store.Flavor();
                f.id = store().nextId();
                f.name = "口味" + i;
                // Every other group gets tags with distinct names, so "加量7" only appears once the
                // list has reached its end.
                f.tags.addAll(Arrays.asList(option(i == 0 ? "微辣" : "常规" + i, 0), option(i == 0 ? "中辣" : "加量" + i, 0)));
                pork.flavors.add(f);
            }
        }
        OrderDishesActivity a = start(OrderDishesActivity.class, new OrderDishesActivity.PageParams(bean(t))).get();
        click(row(a.findViewById(R.id.menuList), "鱼香肉丝").findViewById(R.id.add_btn));
        View popup = popup(a, "popupWindow");
        waitUntil(() -> withText(popup, "中辣") != null);
        // 中辣 is chosen while group 0 is on screen, before any scrolling.
        click((View) withText(popup, "中辣").getParent());
        android.support.v7.widget.RecyclerView specs = popup.findViewById(R.id.recyclerView_specification);
        specs.scrollToPosition(specs.getAdapter().getItemCount() - 1); // the first taste row scrolls far off and back
        waitUntil(() -> withText(popup, "加量7") != null);
        // Scrolling back part way and waiting for "加量7" to disappear confirms the list moved
        // before it returns to the top. The first row is then rebound from scratch.
        specs.scrollToPosition(4);
        waitUntil(() -> withText(popup, "加量7") == null);
        specs.scrollToPosition(0);
        waitUntil(() -> withText(popup, "中辣") != null);
        click(popup.findViewById(R.id.add_to_cart));
        List<String> tastes = new ArrayList<>();
        // Reads the tags of the cart's first line for this table; the line was added by the popup.
        for (TagGroupBean.TagItemBean tag : ShoppingCatManager.getInstance().getShoppingList(bean(t)).get(0).getTagLists()) tastes.add(tag.getTag_name());
        // The choice must survive the rebind: 中辣 is in the cart line and 微辣 is not.
        assertEquals(Arrays.asList(true, false), Arrays.asList(tastes.contains("中辣"), tastes.contains("微辣")));
    }

    @Test
    public void j26_revokingAnOpenedTable() throws Exception {
        Store.Table t = tables(3).get(0);
        OrderDishesActivity a = start(OrderDishesActivity.class, new OrderDishesActivity.PageParams(bean(t))).get();
        // A table in status 3 gets the revoke action in the title bar.
        assertEquals("撤台", AppDriver.text(a, R.id.title_right_text));
        click(a.findViewById(R.id.title_right_text));
        waitUntil(a::isFinishing);
        // Revoking returns the table to status 2.
        assertEquals(2, t.status);
    }

    @Test
    public void j27_confirmingATableOrder() throws Exception {
        Store.Table t = tables(3).get(0);
        synchronized (store()) {
            // The table's guest count becomes the people count of the new order's sitting.
            t.num = 3;
        }
        inCart(bean(t), 2);
        ConfirmOrderActivity a = start(ConfirmOrderActivity.class, new ConfirmOrderActivity.PageParams(bean(t))).get();
        waitUntil(() -> AppDriver.text(a, R.id.pickNum).length() > 0);
        // The pickup number comes from the store's own counter, read once the screen has shown a
        // number.
        int pickup = ordering().pickup.get(1);
        assertEquals(pickup + "", AppDriver.text(a, R.id.pickNum));
        // A 2×28.00 line, so the amount to pay is 56.00.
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
        // The note typed on the confirm screen replaces any default, and the guest count comes
        // from the table.
        assertEquals(Arrays.asList(pickup, 5600, "不要香菜", "宫保鸡丁", 3), Arrays.asList(o.pickupCode, o.total(), o.note, o.items.get(0).goodsName, sitting(o).people));
        // The table's cart is emptied once the order is placed.
        assertEquals(0, ShoppingCatManager.getInstance().getTotalNum(bean(t)));
    }

    @Test
    public void aTableOrderShowsItsTable() throws Exception {
        Store.Table t = tables(3).get(0);
        inCart(bean(t), 1);
        ConfirmOrderActivity a = start(ConfirmOrderActivity.class, new ConfirmOrderActivity.PageParams(bean(t))).get();
        // Only the prefix is checked; the label may carry more after the table name.
        assertTrue(AppDriver.text(a, R.id.deskNum).startsWith("桌台：" + area(t) + "/" + t.name));
    }

    @Test
    public void aDishAddedAfterItsGiftIsChargedAndOneWithoutAFormatIsAdded() throws Exception {
        Store.Dish d = inCart(null, 1);
        // The dish already in the fast-food cart is marked as given away.
        ShoppingCatManager.getInstance().giveDish(d.categoryId + "", d.id + "", null);
        // The same dish added again after the gift is charged: one gifted line at 0 and one
        // charged line at 28.00, total 28.0.
        ShoppingCatManager.getInstance().addShoppingCart(line(d, 1), null);
        assertEquals(28.0, ShoppingCatManager.getInstance().getTotalPrice(null), 0);
        // The product id is the dish id with "1" appended, for example 57 becomes "571". The line
        // carries no format, so it is a separate cart entry.
        ShoppingCartBean.DishesItemBean plain = new Gson().fromJson("{name:'米饭', price:'2.00', product_id:'" + d.id + "1', groupId:'"
                + d.categoryId + "', num:1}", ShoppingCartBean.DishesItemBean.class);
        ShoppingCatManager.getInstance().addShoppingCart(plain, null);
        // Counted by pieces: gifted chicken, charged chicken and rice make 3.
        assertEquals(3, ShoppingCatManager.getInstance().getTotalNum(null));
    }

    @Test
    public void aFastFoodOrderGoesToCheckout() throws Exception {
        inCart(null, 1);
        // No page params makes this a fast-food order, so confirming goes to checkout instead of
        // finishing.
        ConfirmOrderActivity a = start(ConfirmOrderActivity.class, null).get();
        waitUntil(() -> AppDriver.text(a, R.id.pickNum).length() > 0);
        click(a.findViewById(R.id.confirmOrderBtn));
        Intent checkout = nextStarted();
        CheckOutActivity.PageParams p = (CheckOutActivity.PageParams) checkout.getSerializableExtra("PAGE_PARAM");
        Store.Order o = store().order(1, Integer.parseInt(p.getOrderNum()));
        made.add(o);
        // The checkout flag is 2 for this fast-food order, and its sitting has table id 0 because
        // no table is involved.
        assertEquals(Arrays.asList(2, "快餐", 2800, 0), Arrays.asList(p.getFlag(), o.takeName, o.total(), sitting(o).tableId));
    }

    @Test
    public void addingToAnOrderedTableAddsARoundToItsOrder() throws Exception {
        Store.Table t = tables(4).get(0);
        // The table is already ordered with a 61.00 order, so confirming the cart must add to that
        // order rather than make a new one.
        Store.Order o = placed(t);
        inCart(bean(t), 1);
        ConfirmOrderActivity a = start(ConfirmOrderActivity.class, new ConfirmOrderActivity.PageParams(bean(t))).get();
        waitUntil(() -> a.findViewById(R.id.orderDishLayout).isShown());
        assertEquals("加餐菜品", AppDriver.text(a, R.id.selectedDishes));
        assertTrue(texts(a.findViewById(R.id.orderDishLayout)).containsAll(Arrays.asList("宫保鸡丁", "×2", "可乐")));
        click(a.findViewById(R.id.confirmOrderBtn));
        assertEquals("下单成功！", waitForToast());
        // Same order id, a second round, and 6100 + 2800 = 8900 cents in total.
        assertEquals(Arrays.asList(o.id, 2, 8900), Arrays.asList(t.orderId, sitting(o).rounds.size(), o.total()));
    }

    @Test
    public void aSoldOutDishIsNotOrderedAndTheCartIsKept() throws Exception {
        Store.Table t = tables(3).get(0);
        Store.Dish dish = inCart(bean(t), 1);
        ConfirmOrderActivity a = start(ConfirmOrderActivity.class, new ConfirmOrderActivity.PageParams(bean(t))).get();
        synchronized (store()) {
            // The dish is sold out only after the confirm screen has loaded, so the refusal can
            // only come when the order is sent.
            dish.soldOut = true;
        }
        click(a.findViewById(R.id.confirmOrderBtn));
        waitUntil(() -> ShadowToast.showedToast("宫保鸡丁已估清"));
        assertEquals("下单失败！", waitForToast());
        // A failed order leaves the table at status 3 and keeps the one line in its cart.
        assertEquals(Arrays.asList(3, 1), Arrays.asList(t.status, ShoppingCatManager.getInstance().getTotalNum(bean(t))));
    }

    @Test
    public void aTableOpenedMeanwhileIsNotOpenedAgain() throws Exception {
        Store.Table t = tables(2).get(0);
        ViewGroup grid = board(t);
        // The board was built while the table was free, so its cell still shows it as free when
        // tapped.
        synchronized (store()) {
            t.status = 3;
        }
        tap(grid, t);
        assertEquals("桌台不是空闲状态", waitForToast());
        // The server's refusal starts no ordering screen.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void j28_checkingOutWithADiscountAndCash() throws Exception {
        Store.Table t = tables(4).get(0);
        Store.Order o = placed(t);
        CheckOutActivity a = start(CheckOutActivity.class, new CheckOutActivity.PageParams(o.id + "", 1)).get();
        // Waits for the loaded total of 61.00 before typing, so the discount applies to the real
        // amount.
        waitUntil(() -> AppDriver.text(a, R.id.finalPrice).equals("61.00"));
        AppDriver.type(a, R.id.discountEdit, "5");
        // A discount of 5 gives 61.00 − 5.00 = 56.00 to pay.
        assertEquals("¥5.00", AppDriver.text(a, R.id.discountPrice));
        assertEquals("56.00", AppDriver.text(a, R.id.finalPrice));
        // `cashPayPopupWindow` holds the cash entry; its `discount_edit` takes the amount
        // received.
        click(a.findViewById(R.id.cash_pay_btn));
        View cash = popup(a, "cashPayPopupWindow");
        ((TextView) cash.findViewById(R.id.discount_edit)).setText("100");
        // 100.00 received against 56.00 gives 44.00 change.
        assertEquals(Arrays.asList("找零", "¥44.00"), Arrays.asList(text(cash, R.id.remain_label), text(cash, R.id.remain_price)));
        click(cash.findViewById(R.id.ok_btn));
        CheckoutResultActivity result = follow(nextStarted());
        assertEquals(View.VISIBLE, result.findViewById(R.id.pay_success_layout).getVisibility());
        assertEquals("56.00", AppDriver.text(result, R.id.price_text));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Paid cash: payStatus 3, payType 1 and 5600 cents paid. The table moves to status 6, the
        // same status `j38` clears.
        assertEquals(Arrays.asList(3, 1, 5600, 6), Arrays.asList(o.payStatus, sitting(o).payType, sitting(o).paid, t.status));
    }

    @Test
    public void bookkeepingRecordsTheChannelAndAPaidOrderCannotBePaidAgain() throws Exception {
        // A fast-food order, so checkout runs with flag 2.
        Store.Order o = placed(null);
        CheckOutActivity a = start(CheckOutActivity.class, new CheckOutActivity.PageParams(o.id + "", 2)).get();
        click(a.findViewById(R.id.ali_pay_book_btn));
        assertTrue(((CheckoutResultActivity) follow(nextStarted())).findViewById(R.id.pay_success_layout).isShown());
        // Bookkeeping through the ali button records payType 3 without any payment record.
        assertEquals(Arrays.asList(3, 3), Arrays.asList(o.payStatus, sitting(o).payType));
        // A second checkout screen for the same, now paid, order.
        a = start(CheckOutActivity.class, new CheckOutActivity.PageParams(o.id + "", 2)).get();
        click(a.findViewById(R.id.wechat_pay_book_btn));
        assertEquals("订单已结束", waitForToast());
        assertTrue(((CheckoutResultActivity) follow(nextStarted())).findViewById(R.id.pay_fail_layout).isShown());
        // The refused second bookkeeping does not change the recorded channel.
        assertEquals(3, sitting(o).payType);
    }

    @Test
    public void j29_collectingByWeChatQrCode() throws Exception {
        Store.Table t = tables(4).get(0);
        Store.Order o = placed(t);
        CheckOutActivity a = start(CheckOutActivity.class, new CheckOutActivity.PageParams(o.id + "", 1)).get();
        waitUntil(() -> AppDriver.text(a, R.id.finalPrice).equals("61.00"));
        AppDriver.type(a, R.id.discountEdit, "1");
        click(a.findViewById(R.id.wechat_pay_btn));
        Intent qr = nextStarted();
        // The 1.00 discount is stored in cents as the sitting's reduction before the QR screen
        // opens.
        assertEquals(100, sitting(o).reduce);
        PayQRCodeActivity pay = follow(qr);
        Ordering.Payment[] p = new Ordering.Payment[1];
        // Polls until the payment record exists and the QR image is drawn; it keeps the record
        // found in `p[0]`.
        waitUntil(() -> (p[0] = payment(o)) != null && ((ImageView) pay.findViewById(R.id.QR_img)).getDrawable() != null);
        // Channel 2 with 6100 − 100 = 6000 cents to collect.
        assertEquals(Arrays.asList(2, 6000), Arrays.asList(p[0].channel, p[0].amount));
        // The drawn image must encode exactly the code the payment record holds.
        assertEquals(p[0].qrCode, decode(((BitmapDrawable) ((ImageView) pay.findViewById(R.id.QR_img)).getDrawable()).getBitmap()));
        Thread.sleep(1500); // the gateway answers unpaid: the screen keeps waiting
        idle();
        // While the payment is unpaid, the screen stays open and the order stays at payStatus 1.
        assertEquals(Arrays.asList(false, 1), Arrays.asList(pay.isFinishing(), o.payStatus));
        synchronized (store()) {
            p[0].paid = true; // the customer paid: the gateway's state, set by the test
        }
        // Once the record is paid, the next started screen is the result page.
        CheckoutResultActivity result = follow(nextStarted());
        assertTrue(result.findViewById(R.id.pay_success_layout).isShown());
        assertEquals("60.00", AppDriver.text(result, R.id.price_text));
        assertTrue(pay.isFinishing());
        assertEquals(Arrays.asList(3, 2, 6000, 6), Arrays.asList(o.payStatus, sitting(o).payType, sitting(o).paid, t.status));
    }

    @Test
    public void aPaymentIsSeenAfterThePageResumedBeforeItsCodeCame() throws Exception {
        Store.Order o = placed(null);
        loggedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayQRCodeActivity.class)
                .putExtra("PAGE_PARAM", new PayQRCodeActivity.PageParams(o.id + "", 2, "61.00", 2));
        // Holding the store lock while the page is created, paused and resumed keeps its requests
        // from being answered until all three steps are done.
        synchronized (store()) { // the codes come only after the page was paused and resumed
            Robolectric.buildActivity(PayQRCodeActivity.class, intent).setup().pause().resume();
        }
        // Waits for this order to have two payment records before marking them paid.
        waitUntil(() -> ordering().payments.stream().filter(p -> p.orderId == o.id).count() == 2);
        Thread.sleep(300); // both codes arrive
        idle();
        synchronized (store()) {
            // Both records are marked paid, so the check does not depend on which code the page is
            // polling.
            for (Ordering.Payment p : ordering().payments) if (p.orderId == o.id) p.paid = true; // the customer paid
        }
        assertTrue(((CheckoutResultActivity) follow(nextStarted())).findViewById(R.id.pay_success_layout).isShown());
    }

    private static Ordering.Payment payment(Store.Order o) {
        synchronized (store()) {
            // Returns the first payment of the order, or null while there is none.
            for (Ordering.Payment p : ordering().payments) if (p.orderId == o.id) return p;
        }
        return null;
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // Copies the bitmap's ARGB pixels row by row into one array, using the width as the row
        // stride.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // ZXing turns the pixels into luminance and binarizes them with `HybridBinarizer`.
        // `QRCodeReader.decode` throws if it finds no readable code.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void j30_thePaymentResultLeadsOn() throws Exception {
        // Each case is a flag, an amount, a success flag and an order number. The test checks
        // where each result page's two buttons lead.
        CheckoutResultActivity a = start(CheckoutResultActivity.class, new CheckoutResultActivity.PageParams(2, "61.00", true, "1")).get();
        assertEquals(Arrays.asList("61.00", "查看订单", "继续收款"), Arrays.asList(AppDriver.text(a, R.id.price_text),
                AppDriver.text(a, R.id.home_btn), AppDriver.text(a, R.id.continu_btn)));
        click(a.findViewById(R.id.continu_btn));
        assertEquals(OrderDishesActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // Flag 1 with success: home leads to the main screen on its `SECOND` tab.
        a = start(CheckoutResultActivity.class, new CheckoutResultActivity.PageParams(1, "61.00", true, "1")).get();
        click(a.findViewById(R.id.home_btn));
        Intent orders = nextStarted();
        assertEquals(Arrays.asList(MainActivity.class.getName(), MainActivity.SECOND),
                Arrays.asList(orders.getComponent().getClassName(), orders.getIntExtra("tabPos", -1)));
        // Flag 4 with failure shows the amount in `fail_text`, and continue leads to collecting
        // without an order.
        a = start(CheckoutResultActivity.class, new CheckoutResultActivity.PageParams(4, "12.00", false, null)).get();
        assertEquals("12.00", AppDriver.text(a, R.id.fail_text));
        click(a.findViewById(R.id.continu_btn));
        assertEquals(NoorderCashInActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Flag 4 with success: home opens the main screen, and its tab is not checked.
        a = start(CheckoutResultActivity.class, new CheckoutResultActivity.PageParams(4, "12.00", true, null)).get();
        click(a.findViewById(R.id.home_btn));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void j31_receivingCashWithoutAnOrder() throws Exception {
        loggedIn();
        NoorderCashInActivity a = Robolectric.buildActivity(NoorderCashInActivity.class).setup().get();
        // New receipts are appended, so the one this test makes is read at this index.
        int before = ordering().receipts.size();
        AppDriver.type(a, R.id.yingshou_edit, "50");
        click(a.findViewById(R.id.cash_pay_btn));
        View cash = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The amount due shows as typed, without decimals, while the change below is shown with
        // two.
        assertEquals("¥50", text(cash, R.id.cash_text));
        ((TextView) cash.findViewById(R.id.discount_edit)).setText("80");
        assertEquals("¥30.00", text(cash, R.id.remain_price));
        click(cash.findViewById(R.id.ok_btn));
        CheckoutResultActivity result = follow(nextStarted());
        // The result page shows the amount as a double's text, "50.0".
        assertEquals("50.0", AppDriver.text(result, R.id.price_text));
        Ordering.Receipt r = ordering().receipts.get(before);
        // Cash is payType 1; 50 due, 80 received and 30 change, stored as 5000, 8000 and 3000
        // cents.
        assertEquals(Arrays.asList(1, 5000, 8000, 3000), Arrays.asList(r.payType, r.amount, r.received, r.change));
    }

    @Test
    public void weChatBookkeepingWithoutAnOrderAsksFirst() throws Exception {
        loggedIn();
        NoorderCashInActivity a = Robolectric.buildActivity(NoorderCashInActivity.class).setup().get();
        int before = ordering().receipts.size();
        // 12.5 becomes 1250 cents; bookkeeping records no change.
        AppDriver.type(a, R.id.yingshou_edit, "12.5");
        click(a.findViewById(R.id.wechat_pay_btn));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("确定微信记账？", text(dialog, R.id.dialog_title));
        click(dialog.findViewById(R.id.confirm));
        waitUntil(() -> ordering().receipts.size() > before);
        // Bookkeeping through the wechat button records payType 2.
        assertEquals(Arrays.asList(2, 1250, 0), Arrays.asList(ordering().receipts.get(before).payType,
                ordering().receipts.get(before).amount, ordering().receipts.get(before).change));
    }

    /** The review of the order (as joins.md starts it), once its dishes show. */
    private static TableOrderReviewActivity review(Store.Order o) {
        // The review loads its dishes after starting, so the helper returns only once chicken is
        // listed.
        TableOrderReviewActivity a = start(TableOrderReviewActivity.class, new TableOrderReviewActivity.PageParams(o.id + "")).get();
        waitUntil(() -> texts(a.findViewById(R.id.dishLayout)).contains("宫保鸡丁"));
        return a;
    }

    /** Title right (更多), then the menu entry at the position. */
    private static void operation(TableOrderReviewActivity a, int position) throws Exception {
        // The entries are used here as 0 for moving the table, 1 for reprinting and 2 for
        // cancelling the whole order.
        click(a.findViewById(R.id.title_right_text));
        click(((ViewGroup) popup(a, "operationPopupWindow")).getChildAt(position));
    }

    @Test
    public void j32_reviewingATablesOrder() throws Exception {
        Store.Table t = tables(4).get(0);
        TableOrderReviewActivity a = review(placed(t));
        // Shows table, pickup code 7, 2 guests, the note and 61.00, all taken from `placed`.
        assertEquals(Arrays.asList(area(t) + "/" + t.name, "7", "2", "少辣", "¥61.00"), Arrays.asList(AppDriver.text(a, R.id.deskNum),
                AppDriver.text(a, R.id.pickNum), AppDriver.text(a, R.id.userNum), AppDriver.text(a, R.id.tipText), AppDriver.text(a, R.id.payAmount)));
        List<String> dishes = texts(a.findViewById(R.id.dishLayout));
        // The first text is left out because it is the round's time stamp, which the headers in
        // `j33` show first.
        assertEquals(Arrays.asList("共 ", "3", "宫保鸡丁", "×2", "¥56.00", "可乐", "×1", "¥5.00"), dishes.subList(1, dishes.size()));
    }

    @Test
    public void j33_returningADish() throws Exception {
        Store.Order o = placed(tables(4).get(0));
        TableOrderReviewActivity a = review(o);
        // Tapping the chicken row asks whether to return one.
        click(row(a.findViewById(R.id.dishLayout), "宫保鸡丁"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(dialog.findViewById(R.id.confirm));
        waitUntil(() -> texts(a.findViewById(R.id.dishLayout)).contains("退菜×1"));
        assertEquals("¥33.00", AppDriver.text(a, R.id.payAmount));
        assertTrue(texts(a.findViewById(R.id.dishLayout)).contains("×1（已退1）"));
        List<String> times = new ArrayList<>();
        // Formats each round's time in the device's default time zone. The round times are in
        // seconds, so they are multiplied by 1000.
        for (Ordering.Round r : sitting(o).rounds) times.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(r.time * 1000)));
        ViewGroup dishes = a.findViewById(R.id.dishLayout);
        List<List<String>> heads = new ArrayList<>(); // each round's header, newest first: the return without a count
        for (int i = 0; i < dishes.getChildCount(); i++) if (dishes.getChildAt(i).findViewById(R.id.time) != null) heads.add(texts(dishes.getChildAt(i)));
        // The return round comes first and shows no count; the first round follows with a count of
        // 2.
        assertEquals(Arrays.asList(Arrays.asList(times.get(1), "共 "), Arrays.asList(times.get(0), "共 ", "2")), heads);
        // The return is recorded as a new round that cancels 1 item. The first item drops to 1 and
        // the total to 6100 − 2800 = 3300.
        assertEquals(Arrays.asList(1, 3300, 1), Arrays.asList(o.items.get(0).num, o.total(), sitting(o).rounds.get(1).canceledNo));
    }

    @Test
    public void j34_cancellingATablesWholeOrder() throws Exception {
        Store.Table t = tables(4).get(0);
        Store.Order o = placed(t);
        TableOrderReviewActivity a = review(o);
        // Entry 2 closes the table's whole order after a confirm dialog.
        operation(a, 2);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("是否要关闭本桌订单？", text(dialog, R.id.tvContent));
        click(dialog.findViewById(R.id.tvConfirm));
        assertEquals("撤单成功！", waitForToast());
        assertTrue(a.isFinishing());
        // The order is cancelled (payStatus 4), and the table is freed and unlinked.
        assertEquals(Arrays.asList(4, 2, 0), Arrays.asList(o.payStatus, t.status, t.orderId));
    }

    @Test
    public void j35_addingDishesToATablesOrder() throws Exception {
        Store.Table t = tables(4).get(0);
        TableOrderReviewActivity a = review(placed(t));
        click(a.findViewById(R.id.addMoreDish));
        OrderDishesActivity ordering = follow(nextStarted());
        // The ordering screen opened from the review is titled for adding dishes, with a "加菜:"
        // prefix.
        assertEquals("加菜:" + area(t) + "/" + t.name, AppDriver.text(ordering, R.id.title_text));
    }

    @Test
    public void j36_movingAnOrderToAnotherTable() throws Exception {
        List<Store.Table> t = tables(4, 2);
        Store.Order o = placed(t.get(0));
        operation(review(o), 0);
        ChangeTableActivity a = follow(nextStarted());
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        waitUntil(() -> tab(tabs, area(t.get(0))) != null);
        // The move screen has its own tab layout; the source table's area tab is selected there.
        tab(tabs, area(t.get(0))).select();
        ViewGroup grid = grid(a, t.get(0));
        // The source table is marked as current.
        assertEquals(Arrays.asList(t.get(0).name, "当前桌台", "0/4"), texts(cell(grid, t.get(0))));
        tap(grid, t.get(0));
        // Moving to the current table is refused by the screen.
        assertEquals("不能转入当前桌台", waitForToast());
        tap(grid, t.get(1));
        assertEquals("转台成功", waitForToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The old table is freed and the new one becomes ordered and linked. The order's sitting
        // moves to the new table.
        assertEquals(Arrays.asList(2, 4, o.id, t.get(1).id), Arrays.asList(t.get(0).status, t.get(1).status, t.get(1).orderId, sitting(o).tableId));
    }

    @Test
    public void j37_requestingAReprint() throws Exception {
        Store.Order o = placed(tables(4).get(0));
        TableOrderReviewActivity a = review(o);
        // The print-job count before the request; the new job is read at this index.
        int jobs = store().printJobs.size();
        operation(a, 1);
        View printers = popup(a, "selectPrinterPopupWindow");
        // Only the kitchen printer is switched on before confirming.
        click(printers.findViewById(R.id.switchCook));
        click(printers.findViewById(R.id.confirm));
        assertEquals("申请打印成功", waitForToast());
        assertEquals(jobs + 1, store().printJobs.size());
        String job = store().printJobs.get(jobs).content;
        // Only the start of the job is checked: the reprint and kitchen header, the store name,
        // the take name with pickup code 7, and the first dish line at 2×28.00.
        assertTrue(job, job.startsWith("补打印 后厨联\n示例小馆\n" + o.takeName + " 取餐号 7\n宫保鸡丁 x2  56.00\n"));
    }

    @Test
    public void j38_clearingATableAfterTheGuestsLeft() throws Exception {
        Store.Table t = tables(6).get(0);
        ViewGroup grid = board(t);
        tap(grid, t);
        // `confirm` returns the dialog's question, naming the table, and taps confirm in the same
        // step.
        assertEquals("‘" + t.name + "’是否立即清台？", confirm());
        assertEquals("清台成功！", waitForToast());
        assertEquals(2, t.status);
        // The board redraws the cell as a free table, showing only its name and capacity label.
        waitUntil(() -> texts(cell(grid, t)).equals(Arrays.asList(t.name, "4人桌")));
    }
}
