/*
 * Tests MainActivity's home and orders tabs against the backend Store, which every test in the JVM
 * shares. Covered are the day's orders, revenue and counts, paging, day switching, refresh,
 * closing the store, tabs, the double back press and the pushed-order tip. Expected figures are
 * computed from the Store with the same one-day window and paid statuses, and every Store access
 * is made under its lock. Orders a test adds are removed again, or are put in a new shop of their
 * own.
 */
package com.telvimex.market.common;

import static com.telvimex.market.AppDriver.click;
import static com.telvimex.market.AppDriver.follow;
import static com.telvimex.market.AppDriver.launch;
import static com.telvimex.market.AppDriver.loggedIn;
import static com.telvimex.market.AppDriver.nextStarted;
import static com.telvimex.market.AppDriver.openMain;
import static com.telvimex.market.AppDriver.store;
import static com.telvimex.market.AppDriver.text;
import static com.telvimex.market.AppDriver.waitForToast;
import static com.telvimex.market.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvimex.market.AppDriver;
import com.telvimex.market.AppTestRunner;
import com.telvimex.market.R;
import com.telvimex.market.common.mainframe.HomeFragment;
import com.telvimex.market.common.mainframe.MainActivity;
import com.telvimex.market.common.mainframe.OrderManagerFragment;
import com.telvimex.market.common.utils.DateUtil;
import com.telvimex.market.common.widget.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import stub.backend.Store;

@RunWith(AppTestRunner.class)
public class HomeTest {

    /**
     * getOrderStartTime is in milliseconds, so it is divided by 1000, and the window ends 86400
     * seconds later. It is read on each call, so after preDay it follows the day the screen shows,
     * as j08 relies on.
     */
    private static List<Store.Order> windowOrders(int storeId) {
        long start = DateUtil.getOrderStartTime() / 1000;
        synchronized (store()) {
            return store().orders(storeId, start, start + 86400);
        }
    }

    /**
     * Only pay statuses 2 and 3 count, summed in cents and shown with two decimals. For example,
     * paid orders of 2600 and 1000 cents give "36.00", and an unpaid order adds nothing.
     */
    private static String revenue(List<Store.Order> orders) {
        int cents = 0;
        for (Store.Order o : orders) {
            if (o.payStatus == 2 || o.payStatus == 3) cents += o.total();
        }
        return String.format("%.2f", cents / 100.0);
    }

    /**
     * Returns -1 while the list has no adapter, so a wait for any count, even zero, holds only
     * once the list is bound.
     */
    private static int rows(Activity main) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) main.findViewById(R.id.transactionListView)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /**
     * Each added order has one item of 1000 cents, quantity 1. Its id comes from the Store's
     * counter under the lock, and the caller must remove the order again.
     */
    private static Store.Order addOrder(int storeId, long createTime, int payStatus) {
        Store.Order o = new Store.Order();
        Store.Item item = new Store.Item();
        item.goodsName = "测试菜";
        item.price = 1000;
        item.num = 1;
        o.items.add(item);
        o.storeId = storeId;
        o.createTime = createTime;
        o.payStatus = payStatus;
        o.takeName = "测试";
        synchronized (store()) {
            o.id = store().nextId();
            store().orders.add(o);
        }
        return o;
    }

    @Test
    public void j08_dayOrdersRevenueDaysAndRefresh() throws Exception {
        MainActivity main = openMain();
        List<Store.Order> today = windowOrders(1);
        waitUntil(() -> rows(main) == today.size());
        assertEquals(revenue(today), text(main, R.id.revenue));
        assertEquals("示例小馆(营业中)", text(main, R.id.storeName));

        // preDay moves the screen back one day, so the expected list is recomputed after the
        // click.
        click(main, R.id.preDay);
        List<Store.Order> dayBefore = windowOrders(1);
        waitUntil(() -> rows(main) == dayBefore.size());
        assertEquals(revenue(dayBefore), text(main, R.id.revenue));

        // Both orders fall inside the shown day, 60 and 90 seconds after its start, and only the
        // first, pay status 2, is paid.
        Store.Order added = addOrder(1, DateUtil.getOrderStartTime() / 1000 + 60, 2);
        Store.Order unpaid = addOrder(1, DateUtil.getOrderStartTime() / 1000 + 90, 1);
        // Three of the 1000-cent item make the unpaid order 3000 cents, the "30.00" expected as
        // the waiting-payment sum.
        unpaid.items.get(0).num = 3;
        try {
            ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
            // Idling the main looper for two seconds lets the refresh's delayed main-thread work
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            waitUntil(() -> rows(main) == dayBefore.size() + 2);
            assertEquals(revenue(windowOrders(1)), text(main, R.id.revenue));
            long paid = windowOrders(1).stream().filter(o -> o.payStatus == 2 || o.payStatus == 3).count();
            assertEquals(paid + "", text(main, R.id.orderNum));
            assertEquals("1", text(main, R.id.waitPayOrder));
            assertEquals("30.00", text(main, R.id.waitPayPrice));
        } finally {
            // Runs even when an assertion fails: it takes both orders out of the shared Store and
            // steps the screen forward a day.
            synchronized (store()) {
                store().orders.remove(added);
                store().orders.remove(unpaid);
            }
            click(main, R.id.postDay);
        }
    }

    @Test
    public void j08_scrollingToTheEndLoadsTheNextPageAndCountsIt() throws Exception {
        Store.Account account = store().accountByPhone("13800000001");
        Store.Shop shop = new Store.Shop();
        Store.Account owner = new Store.Account();
        synchronized (store()) {
            shop.id = store().nextId();
            shop.name = "大店";
            owner.id = store().nextId();
            owner.storeId = shop.id;
            owner.phone = "13600000008";
            owner.password = account.password;
            store().shops.add(shop);
            store().accounts.add(owner);
        }
        long start = DateUtil.getOrderStartTime() / 1000;
        // Adds 201 paid orders, created 10 to 210 seconds after the day's start, all inside the
        // window. The first load shows 200 rows, and the last order appears only after scrolling
        // to the end.
        for (int i = 0; i < 201; i++) addOrder(shop.id, start + 10 + i, 2);
        // The new owner reuses the existing account's password and is stored as logged in, so
        // launching goes straight on to MainActivity, as j03 shows.
        loggedIn(owner.phone);
        launch();
        MainActivity main = follow(nextStarted());
        waitUntil(() -> rows(main) == 200);
        RecyclerView list = main.findViewById(R.id.transactionListView);
        list.smoothScrollToPosition(199);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitUntil(() -> rows(main) == 201);
        assertEquals(revenue(windowOrders(shop.id)), text(main, R.id.revenue));
        assertEquals("201", text(main, R.id.orderNum));
    }

    @Test
    public void j09_closeAndReopenTheStore() throws Exception {
        MainActivity main = openMain();
        waitUntil(() -> text(main, R.id.storeName).endsWith("(营业中)"));
        RecyclerView menu = main.findViewById(R.id.menuList);
        // The third menu entry and its confirm dialog are used twice. The first round closes the
        // store (status 1, name ending "(已打烊)") and the second reopens it (status 0, "(营业中)").
        for (String expected : new String[]{"确认打烊商店？", "确认开张商店？"}) {
            menu.getChildAt(2).performClick();
            AppDriver.idle();
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(expected, ((android.widget.TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
            dialog.findViewById(R.id.tvConfirm).performClick();
            assertEquals("设置成功！", waitForToast());
            int status = expected.contains("打烊") ? 1 : 0;
            assertEquals(status, store().shop(1).status);
            waitUntil(() -> text(main, R.id.storeName).endsWith(status == 1 ? "(已打烊)" : "(营业中)"));
            // Resetting toasts keeps the second round from matching the first round's toast.
            org.robolectric.shadows.ShadowToast.reset();
        }
    }

    @Test
    public void tabsSwitchAndBackTwiceLeaves() throws Exception {
        MainActivity main = openMain();
        HomeFragment home = main.findFragment(HomeFragment.class);
        OrderManagerFragment orders = main.findFragment(OrderManagerFragment.class);
        assertFalse(home.isHidden());
        ((BottomBar) main.findViewById(R.id.bottomBar)).getItem(1).performClick();
        AppDriver.idle();
        assertTrue(home.isHidden());
        assertFalse(orders.isHidden());

        main.onBackPressed();
        assertEquals("再按一次退出应用", waitForToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void j10_pushedOrderTipOpensTheNewOrdersTab() throws Exception {
        MainActivity main = openMain();
        main.receivePushOrder();
        View tip = main.findViewById(R.id.tip_layout);
        assertEquals(View.VISIBLE, tip.getVisibility());
        tip.performClick();
        AppDriver.idle();
        assertEquals(View.GONE, tip.getVisibility());
        assertFalse(main.findFragment(OrderManagerFragment.class).isHidden());
        assertEquals(1, ((android.support.v4.view.ViewPager) main.findViewById(R.id.orderPager)).getCurrentItem());
    }

    @Test
    public void j11_businessReportFillsTheFigures() throws Exception {
        MainActivity main = openMain();
        // Waiting for a count of zero or more waits until the list has an adapter, so the home
        // screen has loaded before the report is requested by reflection.
        waitUntil(() -> rows(main) >= 0);
        ReflectionHelpers.callInstanceMethod(main.findFragment(HomeFragment.class), "getBusinessReport");
        // This count uses the calendar day from local midnight in the system zone, not DateUtil,
        // and counts only pay statuses 2 and 3.
        long start = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        List<Store.Order> day;
        synchronized (store()) {
            day = store().orders(1, start, start + 86400);
        }
        int paid = 0;
        for (Store.Order o : day) if (o.payStatus == 2 || o.payStatus == 3) paid++;
        String count = String.valueOf(paid);
        waitUntil(() -> text(main, R.id.orderNum).equals(count));
    }
}
