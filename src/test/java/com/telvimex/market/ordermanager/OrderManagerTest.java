/*
 * Robolectric UI tests for the app's order-management screens, run against the in-process stub
 * backend store. Each test seeds orders into the shared store through order(). It then drives the
 * UI from MainActivity's bottom bar or home menu into the status tabs, an order's detail, today's
 * total and one dish's breakdown. Finally it checks the texts shown, the confirm dialogs, the
 * toasts and the print jobs the store records. The helpers build on one another: home() logs in
 * and builds MainActivity, tab() opens the order tab and a status tab, detail() taps a row there,
 * and todayTotal() and dishSheet() follow the menu. Store writes here hold the store's monitor,
 * and the orders a test makes are removed after it.
 */
package com.telvimex.market.ordermanager;

import static com.telvimex.market.AppDriver.click;
import static com.telvimex.market.AppDriver.follow;
import static com.telvimex.market.AppDriver.text;
import static com.telvimex.market.AppDriver.tap;
import static com.telvimex.market.AppDriver.idle;
import static com.telvimex.market.AppDriver.launch;
import static com.telvimex.market.AppDriver.loggedIn;
import static com.telvimex.market.AppDriver.nextStarted;
import static com.telvimex.market.AppDriver.quiet;
import static com.telvimex.market.AppDriver.store;
import static com.telvimex.market.AppDriver.texts;
import static com.telvimex.market.AppDriver.waitForToast;
import static com.telvimex.market.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvimex.market.AppTestRunner;
import com.telvimex.market.R;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.mainframe.MainActivity;
import com.telvimex.market.common.widget.BottomBar;
import com.telvimex.market.order.bean.OrderInfoBean;
import com.telvimex.market.ordermanager.activity.AllOrdersActivity;
import com.telvimex.market.ordermanager.activity.CloseOrderActivity;
import com.telvimex.market.ordermanager.activity.GoodsSortByOrderActivity;
import com.telvimex.market.ordermanager.activity.OrderDetailsNewActivity;
import com.telvimex.market.ordermanager.activity.TodayTotalStockActivity;
import com.telvimex.market.ordermanager.adapter.OrdersAdapter;
import com.telvimex.market.ordermanager.fragment.OrderItemFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Store;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(AppTestRunner.class)
public class OrderManagerTest {
    private final List<Store.Order> made = new ArrayList<>();
    /**
     * Set by home(); tab() treats null as "not yet on the order tab" and navigates there once.
     * Each home() call, including those made through todayTotal(), replaces it with a freshly
     * built MainActivity.
     */
    private ActivityController<MainActivity> main;

    @After
    public void removeOrders() {
        // Removal holds the same store monitor that guards the other store writes in this file.
        synchronized (store()) {
            store().orders.removeAll(made);
        }
    }

    /** An order of the seed store, the newest (placed under a minute ago), with one line of a dish of its own. */
    private Store.Order order(int orderStatus, int payStatus) {
        Store.Order o = new Store.Order();
        Store.Item item = new Store.Item();
        synchronized (store()) {
            // Id and pickup code share one fresh value, so row() text is unique to this order.
            o.id = o.pickupCode = store().nextId();
            o.storeId = 1;
            o.orderStatus = orderStatus;
            o.payStatus = payStatus;
            o.takeName = "顾客" + o.id;
            o.phone = "1390000" + o.id;
            o.address = "测试路" + o.id + "号";
            // Seconds since the epoch, going back a minute and then one second later per order
            // already made in this test. For example, the third order gets now - 58, so later
            // orders sort as newer.
            o.createTime = o.updateTime = System.currentTimeMillis() / 1000 - 60 + made.size();
            // A fresh goods id and name make the dish belong to this order alone, until sameDish()
            // overwrites them.
            item.id = item.goodsId = store().nextId();
            item.goodsName = "菜" + item.id;
            item.format = "大份";
            // Prices are in hundredths, and the screens and print jobs show two decimals: 2 x 1200
            // = 2400, which appears as 24.00.
            item.price = 1200;
            item.num = 2;
            o.items.add(item);
            store().orders.add(o);
        }
        made.add(o);
        return o;
    }

    private static Store.Item item(Store.Order o) {
        return o.items.get(0);
    }

    /**
     * Gives o the dish of as, so both orders count toward one dish in today's total and in the
     * breakdown. It returns o so the call can be chained, as in small().
     */
    private static Store.Order sameDish(Store.Order o, Store.Order as) {
        synchronized (store()) {
            item(o).goodsId = item(as).goodsId;
            item(o).goodsName = item(as).goodsName;
        }
        return o;
    }

    /**
     * The text a list row shows for an order. It is used both to wait for the row and to tap it.
     */
    private static String row(Store.Order o) {
        return "订单号:" + o.pickupCode + " " + o.phone + " " + o.takeName;
    }

    private static Store.PrintJob lastJob() {
        synchronized (store()) {
            // The newest print job is the last one in the list. With no jobs recorded, get()
            // throws IndexOutOfBoundsException.
            return store().printJobs.get(store().printJobs.size() - 1);
        }
    }

    /** Logs in and lands on MainActivity's home tab. */
    private MainActivity home() throws Exception {
        // The login state must be in place before launch, since MainActivity is built from the
        // intent that launch starts.
        loggedIn();
        launch();
        main = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup();
        idle();
        return main.get();
    }

    /** The bottom tab 订单, on the status tab given, once its list shows the order. */
    private OrderItemFragment tab(int tab, Store.Order shown) throws Exception {
        // Only the first call in a test moves to the order tab; later calls reuse main and just
        // switch the status tab.
        if (main == null) {
            ((BottomBar) home().findViewById(R.id.bottomBar)).getItem(1).performClick();
            idle();
        }
        ((TabLayout) main.get().findViewById(R.id.tabLayout)).getTabAt(tab).select();
        idle();
        OrderItemFragment page = page(tab);
        // The list loads asynchronously, so this waits until the given order's row appears. The
        // order must belong to this status tab, or the wait never succeeds.
        waitUntil(() -> texts(list(page)).contains(row(shown)));
        return page;
    }

    private OrderItemFragment page(int tab) {
        // Takes the fragment at the tab's position from the order pager's adapter.
        return (OrderItemFragment) ((FragmentStatePagerAdapter) ((ViewPager) main.get().findViewById(R.id.orderPager)).getAdapter()).getItem(tab);
    }

    private static ViewGroup list(OrderItemFragment page) {
        // getView() is null until the fragment's view exists, so the page has to have been
        // selected, as tab() does first.
        return page.getView().findViewById(R.id.order_list);
    }

    /** Taps the order's row and waits for its detail. */
    private OrderDetailsNewActivity detail(int tab, Store.Order o) throws Exception {
        // tab() waits for the row before it is tapped.
        tap(list(tab(tab, o)), row(o));
        OrderDetailsNewActivity detail = follow(nextStarted());
        // The detail loads its dish rows asynchronously. This waits until there is one row per
        // line item, which is one for orders made here.
        waitUntil(() -> ((ViewGroup) detail.findViewById(R.id.dish_layout)).getChildCount() == o.items.size());
        return detail;
    }

    /** Checks the confirm dialog's question and taps 确认. */
    private static void confirm(String question) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        // Clears earlier toasts, so the toast checked after this confirmation comes from this
        // action.
        ShadowToast.reset();
        dialog.findViewById(R.id.tvConfirm).performClick();
        idle();
    }

    /** Home menu 今日总单, once the order's dish is listed. */
    private TodayTotalStockActivity todayTotal(Store.Order o) throws Exception {
        // Goes through home() again, so every call starts from a newly built MainActivity.
        tap(home().findViewById(R.id.menuList), "今日总单");
        TodayTotalStockActivity total = follow(nextStarted());
        waitUntil(() -> texts(total.findViewById(R.id.dish_layout)).contains(item(o).goodsName));
        return total;
    }

    @Test
    public void j12_browseOrdersByStatusTab() throws Exception {
        // Index equals both orderStatus and payStatus, and slot 0 is empty so tab t maps to status
        // t. Status 4 is made last and so is the newest, which is why it heads the all tab.
        Store.Order[] byStatus = {null, order(1, 1), order(2, 2), order(3, 3), order(4, 4)};
        assertEquals(row(byStatus[4]), texts(list(tab(0, byStatus[4]))).get(0));
        List<String> titles = new ArrayList<>();
        TabLayout tabs = main.get().findViewById(R.id.tabLayout);
        // The tab titles live in each tab's custom view, not in the tab text.
        for (int t = 0; t < tabs.getTabCount(); t++) titles.addAll(texts(tabs.getTabAt(t).getCustomView()));
        assertEquals("[全部, 新订单, 已分拣, 已完成, 已关闭]", titles.toString());
        // The second text of each tab's first row, per status.
        String[] names = {null, "已下单", "已支付", "已完成", "已关闭"};
        for (int t = 1; t <= 4; t++) {
            OrderItemFragment page = tab(t, byStatus[t]);
            List<String> shown = texts(list(page));
            assertEquals(row(byStatus[t]), shown.get(0));
            assertEquals(names[t], shown.get(1));
            // Every order loaded on tab t, looked up in shop 1 of the store, must have order
            // status t.
            for (OrderInfoBean b : page.getOrderList()) assertEquals(t, store().order(1, b.getId()).orderStatus);
        }
    }

    @Test
    public void j13_printAllOrdersOfTheCurrentTab() throws Exception {
        Store.Order o = order(1, 1);
        OrderItemFragment page = tab(1, o);
        ((View) main.get().findViewById(R.id.orderPager).getParent()).findViewById(R.id.title_right_text).performClick();
        confirm("确认打印 新订单 订单？");
        assertEquals("打印成功!", waitForToast());
        Store.PrintJob job = lastJob();
        assertEquals("4004000001", job.machineCode);
        // Counts the occurrences of the pickup marker, which is the number of split pieces minus
        // one. For example, 3 orders give 4 pieces, so 3 orders printed.
        assertEquals(page.getOrderList().size(), job.content.split("取餐号 ").length - 1);
        for (OrderInfoBean b : page.getOrderList()) assertTrue(job.content.contains("取餐号 " + b.getPickup_code() + " "));
        // Format in parentheses, then quantity, then the line amount: 2 x 1200 hundredths = 24.00.
        assertTrue(job.content.contains(item(o).goodsName + "(大份) x2  24.00"));
    }

    @Test
    public void j14_aRowOpensTheOrdersDetail() throws Exception {
        Store.Order o = order(1, 1);
        synchronized (store()) {
            o.note = "不要葱";
        }
        OrderDetailsNewActivity detail = detail(1, o);
        assertEquals("订单号:" + o.pickupCode + " 电话:" + o.phone + "  " + o.takeName + " " + o.address, text(detail, R.id.dish_text));
        assertEquals("备注:不要葱", text(detail, R.id.tip_text));
        assertTrue(texts(detail.findViewById(R.id.dish_layout)).toString(),
                texts(detail.findViewById(R.id.dish_layout)).containsAll(Arrays.asList(item(o).goodsName, "24.00元")));
        // For a new order (status 1), closing is offered and confirming delivery is not.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.close_order_btn).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.confim_order_btn).getVisibility());
    }

    @Test
    public void j15_printOneOrder() throws Exception {
        Store.Order o = order(2, 2);
        OrderDetailsNewActivity detail = detail(2, o);
        click(detail, R.id.title_right_text);
        confirm("确认打印订单？");
        assertEquals("打印成功!", waitForToast());
        Store.PrintJob job = lastJob();
        assertTrue(job.content.startsWith("订单\n示例小馆\n取餐号 " + o.pickupCode + "  " + o.takeName));
        // A single order's print job holds exactly one pickup marker.
        assertEquals(1, job.content.split("取餐号 ").length - 1);
    }

    @Test
    public void j16_confirmDeliveredAndCloseChangeTheStatus() throws Exception {
        // picked is shown on tab 2 and fresh on tab 1.
        Store.Order picked = order(2, 2), fresh = order(1, 1);
        OrderDetailsNewActivity detail = detail(2, picked);
        assertEquals("确认送达？", text(detail, R.id.confim_order_btn));
        click(detail, R.id.confim_order_btn);
        confirm("确认送达订单？");
        assertEquals("设置成功", waitForToast());
        assertTrue(detail.isFinishing());
        // The same Store.Order object is checked, so the store updates it in place. Delivery sets
        // both statuses to 3.
        assertEquals(3, picked.orderStatus);
        assertEquals(3, picked.payStatus);

        detail = detail(1, fresh);
        click(detail, R.id.close_order_btn);
        confirm("确认关闭订单？");
        assertEquals("设置成功", waitForToast());
        assertTrue(detail.isFinishing());
        assertEquals(4, fresh.orderStatus);

        // Back on MainActivity the shown list reloads; for another list, leave the bottom tab and come back.
        main.pause().stop().restart().start().resume();
        waitUntil(() -> !texts(list(page(1))).contains(row(fresh)));
        BottomBar bar = main.get().findViewById(R.id.bottomBar);
        // For each order, the new status tab is selected first, then the bottom tab is left and
        // re-entered to reload. tab() then waits for the row: picked on tab 3, fresh on tab 4.
        // main is set, so tab() does not navigate again.
        for (Store.Order o : new Store.Order[] {picked, fresh}) {
            ((TabLayout) main.get().findViewById(R.id.tabLayout)).getTabAt(o.orderStatus).select();
            bar.getItem(0).performClick();
            bar.getItem(1).performClick();
            tab(o.orderStatus, o);
        }
    }

    @Test
    public void j17_closeAnOrderWithAReason() throws Exception {
        Store.Order o = order(1, 1);
        OrderDetailsNewActivity detail = detail(1, o);
        // The page parameter is a static slot that must be set before the page starts. Here it
        // holds the order id as text and an empty second value.
        IPage.PageName.closeOrder.pageParam = new CloseOrderActivity.PageParams(o.id + "", "");
        detail.appStartPageForResult(IPage.PageName.closeOrder, OrderDetailsNewActivity.REQUEST_CODE);
        CloseOrderActivity close = follow(nextStarted());
        // For this unpaid new order the refund section stays hidden.
        assertEquals(View.GONE, close.findViewById(R.id.refundLayout).getVisibility());
        click(close, R.id.reason2);
        click(close, R.id.confirm_btn);
        waitUntil(close::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(close).getResultCode());
        assertEquals(4, o.orderStatus);
        // The chosen reason's text is stored as the order's note.
        assertEquals(text(close, R.id.reason2Text), o.note);
    }

    /** A newer paid order of the same dish in the other format: one 小份 at 10.00. */
    private Store.Order small(Store.Order as) {
        // Made after as, so it is newer, and it is paid (status 3). Its one portion at 1000
        // hundredths shows as 10.00.
        Store.Order o = sameDish(order(3, 3), as);
        synchronized (store()) {
            item(o).format = "小份";
            item(o).price = 1000;
            item(o).num = 1;
        }
        return o;
    }

    @Test
    public void j18_todaysTotalsPerDishAndFormat() throws Exception {
        Store.Order paid = order(2, 2), closed = order(4, 4);
        // The returned order is not needed; only its presence in the store matters.
        small(paid);
        TodayTotalStockActivity total = todayTotal(paid);
        List<String> rows = texts(total.findViewById(R.id.dish_layout));
        String name = item(paid).goodsName;
        int at = rows.indexOf(name);
        // Each format of the dish takes three rows: the name, the amount, and the count with its
        // format. The newer small-portion order comes first here. The closed order's dish is not
        // listed.
        assertEquals(Arrays.asList(name, "10.00元", "1(小份)", name, "24.00元", "2(大份)"), rows.subList(at, at + 6));
        assertFalse(rows.contains(item(closed).goodsName));
        long sum = 0;
        // Adds up every amount row in hundredths, rounding to avoid float error: 10.00 becomes
        // 1000 and 24.00 becomes 2400. Rows from seed orders are counted too.
        for (String r : rows) if (r.endsWith("元")) sum += Math.round(Double.parseDouble(r.replace("元", "")) * 100);
        List<String> screen = texts(total.getWindow().getDecorView()); // the total is above the print button
        // sum / 100d prints through Double, so for example 3400 gives "¥34.0". The total is the
        // second-last text on the screen.
        assertEquals("¥" + sum / 100d, screen.get(screen.size() - 2));
    }

    @Test
    public void j19_printTodaysTotalSheet() throws Exception {
        Store.Order paid = order(2, 2), closed = order(4, 4);
        small(paid);
        TodayTotalStockActivity total = todayTotal(paid);
        click(total, R.id.print_btn);
        confirm("确认打印总单？");
        assertEquals("打印成功!", waitForToast());
        Store.PrintJob job = lastJob();
        assertTrue(job.content.startsWith("今日总单\n示例小馆\n"));
        // Both formats of the dish are printed on consecutive lines, the small portion first.
        assertTrue(job.content.contains(item(paid).goodsName + " x1  10.00\n" + item(paid).goodsName + " x2  24.00\n"));
        assertFalse(job.content.contains(item(closed).goodsName));
    }

    @Test
    public void j20_oneDishsBreakdownAcrossTheDaysOrders() throws Exception {
        // Both orders share a's dish and each has quantity 2, and b is newer.
        Store.Order a = order(2, 2), b = sameDish(order(3, 3), a);
        GoodsSortByOrderActivity sheet = dishSheet(a);
        List<String> rows = texts(sheet.findViewById(R.id.dish_layout));
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("订单号：" + a.pickupCode, "收货人：" + a.takeName,
                "订单号：" + b.pickupCode, "收货人：" + b.takeName, "数量：2(份)")));
    }

    private GoodsSortByOrderActivity dishSheet(Store.Order o) throws Exception {
        // Tapping a dish's name on today's total opens that dish's breakdown.
        tap(todayTotal(o).findViewById(R.id.dish_layout), item(o).goodsName);
        GoodsSortByOrderActivity sheet = follow(nextStarted());
        waitUntil(() -> texts(sheet.findViewById(R.id.dish_layout)).contains("订单号：" + o.pickupCode));
        return sheet;
    }

    @Test
    public void j21_printOneDishsBreakdown() throws Exception {
        Store.Order a = order(2, 2), b = sameDish(order(3, 3), a);
        GoodsSortByOrderActivity sheet = dishSheet(a);
        click(sheet, R.id.print_btn);
        confirm("确认打印详单？");
        assertEquals("打印成功!", waitForToast());
        String content = lastJob().content;
        assertTrue(content.startsWith("菜品详单\n示例小馆\n"));
        // Both lines carry a's dish name, because sameDish() copied it into b.
        assertTrue(content.contains("取餐号 " + a.pickupCode + "  " + item(a).goodsName + " x2\n"));
        assertTrue(content.contains("取餐号 " + b.pickupCode + "  " + item(a).goodsName + " x2\n"));
    }

    @Test
    public void withoutOnlinePayThePrintsHoldTheUnpaidOrdersShown() throws Exception {
        // Shop 1 is the shop that order() assigns every order to.
        Store.Shop shop = store().shop(1);
        Store.Order unpaid = order(1, 1);
        synchronized (store()) {
            // Turned off after the order is made. The finally block turns it back on, so other
            // tests see the shop unchanged.
            shop.onlinePay = false;
        }
        try {
            TodayTotalStockActivity total = todayTotal(unpaid);
            click(total, R.id.print_btn);
            confirm("确认打印总单？");
            assertEquals("打印成功!", waitForToast());
            assertTrue(lastJob().content.contains(item(unpaid).goodsName + " x2  24.00\n"));
            tap(total.findViewById(R.id.dish_layout), item(unpaid).goodsName);
            GoodsSortByOrderActivity sheet = follow(nextStarted());
            waitUntil(() -> texts(sheet.findViewById(R.id.dish_layout)).contains("订单号：" + unpaid.pickupCode));
            click(sheet, R.id.print_btn);
            confirm("确认打印详单？");
            assertEquals("打印成功!", waitForToast());
            assertTrue(lastJob().content.contains("取餐号 " + unpaid.pickupCode + "  " + item(unpaid).goodsName + " x2\n"));
        } finally {
            synchronized (store()) {
                shop.onlinePay = true;
            }
        }
    }

    @Test
    public void allOrdersLoadsEachPageOnce() throws Exception {
        while (store().orders(1, Long.MIN_VALUE, Long.MAX_VALUE).size() < 25) order(3, 3);
        int count = store().orders(1, Long.MIN_VALUE, Long.MAX_VALUE).size();
        AllOrdersActivity.launchActivity(home());
        RecyclerView list = follow(nextStarted()).findViewById(R.id.order_list);
        // The first page holds 20 rows.
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        // Scrolls to the first page's last row, then nudges up and back down so the scroll
        // handling fires more than once. quiet() then waits for the resulting work.
        list.scrollToPosition(19);
        idle();
        list.scrollBy(0, -5);
        list.scrollBy(0, 5);
        quiet();
        // The second page must have been appended exactly once, so the row count matches the
        // store's order count.
        assertEquals(count, list.getAdapter().getItemCount());
    }

    @Test
    public void j22_allOrdersPageByPageAndTheTappedRowRefreshedOnReturn() throws Exception {
        while (store().orders(1, Long.MIN_VALUE, Long.MAX_VALUE).size() < 25) order(3, 3);
        Store.Order unpaid = order(1, 1);
        List<Integer> ids = new ArrayList<>();
        // The store's order for shop 1 is the order the list is expected to show.
        for (Store.Order o : store().orders(1, Long.MIN_VALUE, Long.MAX_VALUE)) ids.add(o.id);
        AllOrdersActivity.launchActivity(home());
        // Built through a controller rather than follow(), so pause and resume can be driven
        // below.
        ActivityController<AllOrdersActivity> all = Robolectric.buildActivity(AllOrdersActivity.class, nextStarted()).setup();
        RecyclerView list = all.get().findViewById(R.id.order_list);
        waitUntil(() -> texts(list).contains(row(unpaid)));
        tap(list, row(unpaid));
        // Consumes the detail's start intent without building that activity.
        nextStarted();
        synchronized (store()) {
            // The order becomes paid while the detail is open.
            unpaid.payStatus = 2;
        }
        // Returning from the detail reloads the tapped row.
        all.pause().resume();
        // Finds the tapped row by its position in ids.
        waitUntil(() -> texts(list.getChildAt(ids.indexOf(unpaid.id))).contains("已支付"));
        // Scrolling to the last row loads the remaining pages. The final data must match ids in
        // both content and order.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> list.getAdapter().getItemCount() == ids.size());
        List<Integer> shown = new ArrayList<>();
        for (OrderInfoBean b : ((OrdersAdapter) list.getAdapter()).getData()) shown.add(b.getId());
        assertEquals(ids, shown);
    }

    @Test
    public void printingWithNoBoundPrinterShowsTheError() throws Exception {
        Store.Shop shop = store().shop(1);
        // Kept so the finally block can restore the shop's printer.
        Store.Printer printer = shop.printer;
        TodayTotalStockActivity total = todayTotal(order(2, 2));
        // Job count before the attempt, so the end can check that no job was added.
        int jobs = store().printJobs.size();
        synchronized (store()) {
            shop.printer = null;
        }
        try {
            click(total, R.id.print_btn);
            confirm("确认打印总单？");
            assertEquals("未绑定云打印机", waitForToast());
        } finally {
            synchronized (store()) {
                shop.printer = printer;
            }
        }
        assertEquals(jobs, store().printJobs.size());
    }

    @Test
    public void anOrderThatEndedMeanwhileCannotBeClosed() throws Exception {
        Store.Order o = order(1, 1);
        OrderDetailsNewActivity detail = detail(1, o);
        synchronized (store()) {
            // The order ends while its detail is open, and the close request is refused.
            o.orderStatus = o.payStatus = 3;
        }
        click(detail, R.id.close_order_btn);
        confirm("确认关闭订单？");
        assertEquals("订单已结束，不能关闭", waitForToast());
        // After a refused close the detail stays open and the status is unchanged.
        assertFalse(detail.isFinishing());
        assertEquals(3, o.orderStatus);
    }

    @Test
    public void aPaidNewOrderIsDeliveredWithoutPicking() throws Exception {
        // A new order (status 1) that is already paid (pay status 2). Confirming delivery takes it
        // straight to status 3.
        Store.Order o = order(1, 2);
        OrderDetailsNewActivity detail = detail(1, o);
        click(detail, R.id.confim_order_btn);
        confirm("确认送达订单？");
        assertEquals("设置成功", waitForToast());
        assertEquals(3, o.orderStatus);
    }
}
