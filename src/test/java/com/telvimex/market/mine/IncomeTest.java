/*
 * Robolectric tests for the merchant income screens: balance display, changing the bank card after
 * an SMS check, withdrawing with SMS confirmation, the withdrawal rules page, pending and balance
 * history lists with a date filter and paging, and the sales report chart. Each test makes a new
 * store with newStore, seeds its merchant account, entries or orders in the shared stub store
 * while holding the store's monitor, then drives the screens, building each started activity with
 * follow(nextStarted()). Results are passed back to the starting screens by back(), innermost
 * screen first. The chart tests remove the orders and sittings they added in finally blocks, and
 * the time-zone test also restores the default zone there.
 */
package com.telvimex.market.mine;

import static com.telvimex.market.AppDriver.follow;
import static com.telvimex.market.AppDriver.idle;
import static com.telvimex.market.AppDriver.nextStarted;
import static com.telvimex.market.AppDriver.quiet;
import static com.telvimex.market.AppDriver.store;
import static com.telvimex.market.AppDriver.text;
import static com.telvimex.market.AppDriver.texts;
import static com.telvimex.market.AppDriver.type;
import static com.telvimex.market.AppDriver.waitForToast;
import static com.telvimex.market.AppDriver.waitUntil;
import static com.telvimex.market.mine.MerchantDriver.code;
import static com.telvimex.market.mine.MerchantDriver.keyIn;
import static com.telvimex.market.mine.MerchantDriver.merchant;
import static com.telvimex.market.mine.MerchantDriver.newStore;
import static com.telvimex.market.mine.MerchantDriver.openIncome;
import static com.telvimex.market.mine.MerchantDriver.shown;
import static com.telvimex.market.mine.MerchantDriver.tap;
import static com.telvimex.market.mine.MerchantDriver.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvimex.market.AppTestRunner;
import com.telvimex.market.R;
import com.telvimex.market.chart.ChartActivity;
import com.telvimex.market.mine.activity.AccountInfoActivity;
import com.telvimex.market.mine.activity.AccountPersonalActivity;
import com.telvimex.market.mine.activity.ApplyForMoneyActivity;
import com.telvimex.market.mine.activity.IdentityVerificationActivity;
import com.telvimex.market.mine.activity.VerificationMessageActivity;
import com.telvimex.market.mine.activity.WithdrawDepositActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import stub.backend.Store;

@RunWith(AppTestRunner.class)
public class IncomeTest {

    /** 我的收入 of a new store whose approved account holds the balances given (fen), once they are shown. */
    private static Activity income(Store.Shop shop, long balance, long pending) throws Exception {
        Store.Merchant m = merchant(shop);
        synchronized (store()) {
            m.balance = balance;
            m.balFreeze = pending;
        }
        Activity income = openIncome();
        waitUntil(() -> text(income, R.id.balPrepay).startsWith("待入账"));
        return income;
    }

    /** Hands the finished screen's result to the screen that started it, as Android does. */
    private static void back(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        // The finished screen's own intent stands in as the request, together with its result code
        // and data.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    @Test
    public void j101_changeTheBankCardAfterAnSmsCheck() throws Exception {
        Store.Shop shop = newStore(1);
        Activity income = income(shop, 100, 0);
        tap(income, R.id.rlyUpdate);
        Activity info = follow(nextStarted());
        assertTrue(info instanceof AccountInfoActivity);
        // Keeps the first three digits and everything from index 7 on, so an 11-digit phone
        // 13800001234 becomes 138****1234.
        String masked = shop.phone.substring(0, 3) + "****" + shop.phone.substring(7);
        // Cards are shown as their first four and last four digits; this is the seeded card and
        // holder, and 318 checks the new card 6217000011112222333 as 6217 **** **** 2333.
        assertTrue(shown(info).contains("6222 **** **** 1222|开户人|*四|手机号|" + masked));
        tap(info, R.id.modInfoBtn);
        Activity check = follow(nextStarted());
        assertTrue(check instanceof IdentityVerificationActivity);
        assertTrue(shown(check).contains(masked));
        tap(check, R.id.get_code_btn);
        // code() reads the SMS code the store issued for the phone after get_code_btn was tapped.
        type(check, R.id.verifyCodeEdit, code(shop.phone));
        tap(check, R.id.next_btn);
        Activity form = follow(nextStarted());
        assertTrue(form instanceof AccountPersonalActivity);
        assertEquals("李四", text(form, R.id.etName));
        assertFalse(form.findViewById(R.id.etName).isEnabled());
        type(form, R.id.etBankAccount, "6217000011112222333");
        tap(form, R.id.tvCommit);
        waitUntil(form::isFinishing);
        synchronized (store()) {
            // The new card number must appear in the merchant's application JSON text.
            assertTrue(merchant(shop).application.contains("\"bankCardNo\":\"6217000011112222333\""));
        }
        // Results go back innermost first (form → check → info → income), so that reopening the
        // account info shows the new card.
        back(form, check);
        back(check, info);
        back(info, income);
        tap(income, R.id.rlyUpdate);
        assertTrue(shown(follow(nextStarted())).contains("6217 **** **** 2333"));
    }

    @Test
    public void j103_incomeBalance() throws Exception {
        Activity income = income(newStore(1), 12850, 3000);
        // 12850 fen gives ￥128.50 and 3000 fen gives 待入账￥30.00; with a zero balance the second
        // screen disables withdrawing.
        assertEquals("￥128.50", text(income, R.id.balFreeze));
        assertEquals("待入账￥30.00", text(income, R.id.balPrepay));
        assertTrue(income.findViewById(R.id.tvSave).isEnabled());
        assertEquals("提现,预计两个小时到账", text(income, R.id.tvSave));

        Activity empty = income(newStore(1), 0, 500);
        assertEquals("待入账￥5.00", text(empty, R.id.balPrepay));
        assertFalse(empty.findViewById(R.id.tvSave).isEnabled());
        assertEquals("暂无可提现金额", text(empty, R.id.tvSave));
    }

    @Test
    public void j104_withdrawWithSmsConfirmation() throws Exception {
        Store.Shop shop = newStore(1);
        Activity income = income(shop, 12850, 0);
        tap(income, R.id.tvSave);
        Activity amount = follow(nextStarted());
        assertTrue(amount instanceof WithdrawDepositActivity);
        assertEquals("128.50", text(amount, R.id.balFreeze));
        // An amount above the 128.50 balance is capped to it; after del_btn the withdraw button
        // must be disabled until an amount is typed.
        type(amount, R.id.edtMoney, "300");
        assertEquals("128.50", text(amount, R.id.edtMoney));
        tap(amount, R.id.del_btn);
        assertFalse(amount.findViewById(R.id.tvSave).isEnabled());
        type(amount, R.id.edtMoney, "50");
        tap(amount, R.id.tvSave);
        Activity verify = follow(nextStarted());
        assertTrue(verify instanceof VerificationMessageActivity);
        ShadowToast.reset();
        // Entering the right code starts the success screen showing ￥50.
        keyIn(verify, code(shop.phone));
        Activity done = follow(nextStarted());
        assertTrue(done instanceof ApplyForMoneyActivity);
        assertEquals("￥50", text(done, R.id.money));
        Store.Merchant m = merchant(shop);
        synchronized (store()) {
            // The store takes 5000 fen: 12850 − 5000 = 7850, and appends a history entry of 5000
            // with drcr 2.
            assertEquals(7850, m.balance);
            Store.Entry out = m.history.get(m.history.size() - 1);
            assertEquals(5000, out.amount);
            assertEquals(2, out.drcr);
        }
        // Closing the success screen and passing results back must also finish the amount screen.
        tap(done, R.id.tvSave);
        back(done, verify);
        back(verify, amount);
        assertTrue(amount.isFinishing());
    }

    @Test
    public void j105_withdrawalRules() throws Exception {
        Activity income = income(newStore(1), 100, 0);
        tap(income, R.id.title_right_text);
        Activity page = follow(nextStarted());
        // The rules screen loads a fixed page into its WebView and titles its toolbar 提现规则.
        assertEquals("https://shop.example/api/static/paywithdraw.html",
                shadowOf((WebView) page.findViewById(R.id.baseweb_webview)).getLastLoadedUrl());
        assertTrue(texts(page.findViewById(R.id.toolbar)).contains("提现规则"));
    }

    @Test
    public void j106_pendingEntriesAndBalanceHistoryByDate() throws Exception {
        Store.Shop shop = newStore(1);
        // Times are epoch seconds: the pending entry is ten minutes old, and the history entries
        // are 10 and 100 days old. Only the 10-day entry is expected before the start date is
        // moved back.
        long now = System.currentTimeMillis() / 1000, day = 86400;
        synchronized (store()) {
            Store.Merchant m = merchant(shop);
            m.pending.add(entry(2600, "订单已支付", "P" + shop.id + "A", now - 600, 1));
            m.history.add(entry(1800, "订单入账", "T" + shop.id + "A", now - 10 * day, 1));
            m.history.add(entry(900, "提现", "T" + shop.id + "B", now - 100 * day, 2));
        }
        Activity income = income(shop, 100, 2600);
        tap(income, R.id.rlyDetail);
        Activity detail = follow(nextStarted());
        // The two tab titles are checked, then each tab's ListView is reached through the pager
        // adapter's fragment.
        assertTrue(shown(detail).contains("代入账明细|余额明细"));
        ViewPager pages = detail.findViewById(R.id.vp);
        ListView pending = list(pages, 0);
        waitUntil(() -> pending.getAdapter().getCount() == 1);
        // 2600 fen with drcr 1 shows as +¥26.00 next to its order number.
        assertTrue(row(pending, 0).containsAll(Arrays.asList("订单已支付", "+¥26.00", "支付订单号：P" + shop.id + "A")));

        ((TabLayout) detail.findViewById(R.id.tab)).getTabAt(1).select();
        idle();
        ListView history = list(pages, 1);
        waitUntil(() -> history.getAdapter().getCount() == 1);
        assertTrue(row(history, 0).containsAll(Arrays.asList("订单入账", "+¥18.00", "交易流水号：T" + shop.id + "A")));
        TextView start = pages.findViewById(R.id.tvStartDate);
        String before = start.getText().toString();
        tap(pages.findViewById(R.id.llyStartDate));
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        // The first two wheels of the date dialog are set to 0; the check that follows only
        // requires that the shown start text now sorts before the old one.
        wheels.get(0).setValue(0);
        wheels.get(1).setValue(0);
        tapText(picker.getWindow().getDecorView(), "确定");
        assertTrue(start.getText().toString().compareTo(before) < 0);
        tap(pages.findViewById(R.id.query));
        waitUntil(() -> history.getAdapter().getCount() == 2);
        // After querying with the earlier start, the 100-day entry appears as row 1, and drcr 2
        // shows 900 fen as -¥9.00.
        assertTrue(row(history, 1).containsAll(Arrays.asList("提现", "-¥9.00")));
    }

    @Test
    public void aWrongWithdrawalCodeKeepsTheBalance() throws Exception {
        Store.Shop shop = newStore(1);
        Activity income = income(shop, 5000, 0);
        tap(income, R.id.tvSave);
        Activity amount = follow(nextStarted());
        // all fills in the whole 5000-fen balance as 50.00.
        tap(amount, R.id.all);
        assertEquals("50.00", text(amount, R.id.edtMoney));
        tap(amount, R.id.tvSave);
        Activity verify = follow(nextStarted());
        String code = code(shop.phone);
        ShadowToast.reset();
        // Chooses a code that cannot equal the one sent: 111111 if the real code is 000000,
        // otherwise 000000.
        keyIn(verify, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", waitForToast());
        // A wrong code must start no screen and leave the balance and history untouched.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        synchronized (store()) {
            assertEquals(5000, merchant(shop).balance);
            assertTrue(merchant(shop).history.isEmpty());
        }
    }

    @Test
    public void pendingEntriesComeTwentyAPage() throws Exception {
        Store.Shop shop = newStore(1);
        long now = System.currentTimeMillis() / 1000;
        synchronized (store()) {
            // 25 entries of 100..124 fen, each a minute older than the one before, so the newest
            // (+¥1.00) is row 0 and the oldest (+¥1.24) is row 24.
            for (int i = 0; i < 25; i++) merchant(shop).pending.add(entry(100 + i, "订单已支付", "P" + i, now - i * 60, 1));
        }
        tap(income(shop, 0, 0), R.id.rlyDetail);
        Activity detail = follow(nextStarted());
        ListView pending = list(detail.findViewById(R.id.vp), 0);
        // The first page shows 20 rows; loading more adds the last 5, and the idleFor calls give
        // the refresh layout two seconds of main-looper time for its load and its no-more-data
        // footer.
        waitUntil(() -> pending.getAdapter().getCount() == 20);
        assertTrue(row(pending, 0).contains("+¥1.00"));
        SmartRefreshLayout refresh = ((View) pending.getParent()).findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> pending.getAdapter().getCount() == 25);
        assertTrue(row(pending, 24).contains("+¥1.24"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(texts(refresh).contains("没有更多数据了"));
    }

    /** J107 is class C (ChartActivity has no starter): started as joins.md says, with the store logged in. */
    @Test
    public void j107_salesReportOfToday() throws Exception {
        Store.Shop shop = newStore(null);
        // Items cost 1200 fen each: 红烧肉 ×2 (status 3), 米饭 ×3 (status 2) and 米饭 ×1 (status 1). The
        // total 58.00 is the 22.00 sitting of the first order plus 36.00; the first order's share
        // is 22/58 = 37.9% (cash) and the second's is 36/58 = 62.1% (WeChat). Dish and order
        // counts (5, 2) leave out the status-1 order, while 3单 counts it.
        Store.Order cash = order(shop, 3, 3, "红烧肉", 2), online = order(shop, 2, 2, "米饭", 3), open = order(shop, 1, 1, "米饭", 1);
        Store.Ordering.Sitting paid = new Store.Ordering.Sitting();
        paid.orderId = cash.id;
        paid.payType = 1;
        paid.paid = 2200;
        synchronized (store()) {
            store().ordering.sittings.add(paid);
        }
        try {
            Activity chart = Robolectric.buildActivity(ChartActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ChartActivity.class)).setup().get();
            waitUntil(() -> text(chart, R.id.total_money_text).equals("58.00"));
            assertEquals("5", text(chart, R.id.dish_num_text));
            assertEquals("2", text(chart, R.id.order_num_text));
            assertEquals("62.1%", text(chart, R.id.wechat_income_percent));
            assertEquals("0.0%", text(chart, R.id.ali_income_percent));
            assertEquals("37.9%", text(chart, R.id.cash_percent));
            assertEquals("3单", text(chart, R.id.total_order_num));
            assertTrue(texts(chart.findViewById(R.id.order_list_view)).containsAll(Arrays.asList("新订单", "已接单", "已完成")));
            assertEquals("5份", text(chart, R.id.total_dish_num));
            // Dishes are listed by portions, most first: 米饭 3份, then 红烧肉 2份.
            assertEquals(Arrays.asList("1", "米饭", "3份", "2", "红烧肉", "2份"), texts(chart.findViewById(R.id.dish_list_view)));
        } finally {
            synchronized (store()) {
                store().ordering.sittings.remove(paid);
                store().orders.removeAll(Arrays.asList(cash, online, open));
            }
        }
    }

    /** Today's report of a zone whose date differs from UTC's, and after picking today as the start. */
    @Test
    public void salesReportCoversWholeLocalDays() throws Exception {
        TimeZone saved = TimeZone.getDefault();
        // Picks a zone whose date differs from UTC's: at UTC hour 12 or later, GMT+14 is already
        // the next day (12 + 14 ≥ 24); before 12, GMT-12 is still the previous day.
        TimeZone.setDefault(TimeZone.getTimeZone(ZonedDateTime.now(ZoneOffset.UTC).getHour() >= 12 ? "GMT+14:00" : "GMT-12:00"));
        Store.Order o = order(newStore(null), 3, 3, "米饭", 1);
        try {
            Activity chart = Robolectric.buildActivity(ChartActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ChartActivity.class)).setup().get();
            // The default start date must be today's date in that local zone.
            assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(chart, R.id.date_start));
            waitUntil(() -> text(chart, R.id.total_money_text).equals("12.00"));
            tap(chart, R.id.date_start);
            // Confirming the date picker at today's date must keep the single 12.00 order in the
            // total.
            tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            quiet();
            assertEquals("12.00", text(chart, R.id.total_money_text));
        } finally {
            TimeZone.setDefault(saved);
            synchronized (store()) {
                store().orders.remove(o);
            }
        }
    }

    /** An order of the store placed a minute ago: num of one dish at 12.00. */
    private static Store.Order order(Store.Shop shop, int orderStatus, int payStatus, String dish, int num) {
        // Order and item share one id from nextId(); the price is 1200 fen per portion, and times
        // are epoch seconds one minute back.
        Store.Order o = new Store.Order();
        Store.Item item = new Store.Item();
        item.goodsName = dish;
        item.price = 1200;
        item.num = num;
        o.items.add(item);
        o.storeId = shop.id;
        o.orderStatus = orderStatus;
        o.payStatus = payStatus;
        o.createTime = o.updateTime = System.currentTimeMillis() / 1000 - 60;
        synchronized (store()) {
            o.id = item.id = store().nextId();
            store().orders.add(o);
        }
        return o;
    }

    private static Store.Entry entry(long amount, String comment, String no, long time, int drcr) {
        Store.Entry e = new Store.Entry();
        // amount and orderAmount get the same value.
        e.amount = e.orderAmount = amount;
        e.comment = comment;
        e.orderNo = no;
        e.time = time;
        e.drcr = drcr;
        return e;
    }

    private static ListView list(ViewPager pages, int tab) {
        return ((Fragment) ((FragmentPagerAdapter) pages.getAdapter()).getItem(tab)).getView().findViewById(R.id.listView);
    }

    /** What the list shows in the row at the position. */
    private static List<String> row(ListView list, int position) {
        // getView with a null convertView builds a fresh row for the position, so rows can be read
        // whether or not the list has laid them out.
        return texts(list.getAdapter().getView(position, null, list));
    }

    /**
     * Depth-first walk that adds NumberPickers in child order without searching inside them; the
     * date test relies on this order for wheels 0 and 1.
     */
    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

}
