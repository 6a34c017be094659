/*
 * Drives the printer screens of the 我的 tab through the AppDriver helpers against the shared
 * backend Store. Each test seeds printers and the primary-device entry straight into the store
 * under its lock, then checks what the screens show and what the store, the
 * DeviceConnFactoryManager map and the NetworkPrinter record. The NetworkPrinter counts accepted
 * connections and open sockets and keeps every byte it receives; printed() reads only the bytes
 * after a mark taken before a print. keep() and restore() bracket each test so printers, open
 * ports and the primary device added by one test do not leak into the next. Lists fill
 * asynchronously, so row lookups wait until the wanted texts appear.
 */
package com.telvimex.market.mine;

import static com.telvimex.market.AppDriver.click;
import static com.telvimex.market.AppDriver.follow;
import static com.telvimex.market.AppDriver.idle;
import static com.telvimex.market.AppDriver.nextStarted;
import static com.telvimex.market.AppDriver.openMain;
import static com.telvimex.market.AppDriver.store;
import static com.telvimex.market.AppDriver.text;
import static com.telvimex.market.AppDriver.texts;
import static com.telvimex.market.AppDriver.type;
import static com.telvimex.market.AppDriver.waitForToast;
import static com.telvimex.market.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.arch.lifecycle.ViewModelProviders;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.printer.DeviceConnFactoryManager;
import com.telvimex.market.common.printer.PrinterManager;
import com.telvimex.market.common.utils.AppUtils;
import com.telvimex.market.common.utils.UIUtils;
import com.telvimex.market.mine.activity.AddPrinterActivity;
import com.telvimex.market.mine.activity.BluetoothDeviceListActivity;
import com.telvimex.market.mine.activity.PrinterListActivity;
import com.telvimex.market.mine.vm.PrinterViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import stub.backend.Store;
import stub.printer.NetworkPrinter;

/** 我的 -> 打印机: the primary print device, Bluetooth and network printers (J55-J62). */
@RunWith(PrinterTestRunner.class)
public class PrinterTest {
    /**
     * Print output arrives as bytes and is decoded with this charset before the Chinese receipt
     * text is searched.
     */
    private static final Charset GBK = Charset.forName("GBK");
    /**
     * Address given to the shadow Bluetooth device in j61; the saved Bluetooth printer is then
     * looked up by it as its sign.
     */
    private static final String MAC = "00:11:22:33:44:55";
    /**
     * Obtained from NetworkPrinter.start() each time JUnit builds a test instance; tests read its
     * counters as baselines before acting rather than assuming they start at zero.
     */
    private final NetworkPrinter printer = NetworkPrinter.start();
    /**
     * Ids of the store printers present before the test, so restore() can drop only the ones the
     * test added.
     */
    private final Set<String> kept = new HashSet<>();

    @Before
    public void keep() {
        // The store is also read and written by the app's threads, so every access here holds its
        // monitor.
        synchronized (store()) {
            for (Store.StorePrinter p : store().storePrinters) kept.add(p.id);
        }
        // Resets UIUtils' static last-click time so the first click of this test is not measured
        // against a click from an earlier test.
        ReflectionHelpers.setStaticField(UIUtils.class, "sLastClickTime", 0L);
    }

    @After
    public void restore() {
        // Closes each open port before the map is cleared; otherwise a connection from this test
        // would stay open and upset the open() counts that j57 checks.
        for (DeviceConnFactoryManager m : DeviceConnFactoryManager.getDeviceConnFactoryManagers().values()) m.closePort();
        DeviceConnFactoryManager.getDeviceConnFactoryManagers().clear();
        synchronized (store()) {
            // Seeded printers survive; only printers whose id was not recorded by keep() are
            // removed.
            store().storePrinters.removeIf(p -> !kept.contains(p.id));
            // Drops the primary device of store 1, so every test starts with no device marked
            // primary unless it calls primary().
            store().primaryDevices.remove(1);
        }
    }

    /** A printer of the seed store: cate 1 kitchen / 2 front desk, type 0 Bluetooth / 1 network. */
    private static Store.StorePrinter saved(int cate, int type, String name, String sign) {
        // The printer is added to the live store list, so assertions on the returned object see
        // any in-place edits the app makes to that entry.
        Store.StorePrinter p = new Store.StorePrinter();
        synchronized (store()) {
            p.id = String.valueOf(store().nextId());
            p.store_id = "1";
            p.cate = cate;
            p.type = type;
            p.name = name;
            p.sign = sign;
            // Kitchen printers get rules [2] and any other cate gets [1, 3]; for example saved(2,
            // 1, ...) makes a front-desk network printer with rules [1, 3].
            p.rules = cate == 1 ? Arrays.asList(2) : Arrays.asList(1, 3);
            p.paper_width = 58;
            store().storePrinters.add(p);
        }
        return p;
    }

    private static void primary(String device) {
        synchronized (store()) {
            // put replaces any earlier entry, so only the last device passed for store 1 is
            // primary.
            store().primaryDevices.put(1, device);
        }
    }

    private static Store.StorePrinter stored(String sign) {
        synchronized (store()) {
            // Returns the first printer of store 1 with this sign (an IP or a MAC), or null when
            // none was saved.
            for (Store.StorePrinter p : store().storePrinters) if (p.sign.equals(sign) && p.store_id.equals("1")) return p;
        }
        return null;
    }

    /** 我的 -> 打印机, once the screen knows whether this device is primary. */
    private static PrinterListActivity printers(boolean primary) throws Exception {
        // The visibility of the add button is read as the sign that the screen has learnt the
        // primary status: VISIBLE when this device is primary, GONE when it is not.
        PrinterListActivity list = ShopTest.mine(R.id.rlyPrinter);
        waitUntil(() -> list.findViewById(R.id.tvAddSalePrinter).getVisibility() == (primary ? View.VISIBLE : View.GONE));
        return list;
    }

    /** The row of the list showing the text, once shown. */
    private static View row(Activity a, int list, String text) {
        // A one-element array lets the lambda hand the found row back to this method.
        View[] found = new View[1];
        waitUntil(() -> {
            ViewGroup rows = a.findViewById(list);
            for (int i = 0; i < rows.getChildCount(); i++) {
                // The assignment inside the return stores the row and makes the condition true in
                // one step.
                if (texts(rows.getChildAt(i)).contains(text)) return (found[0] = rows.getChildAt(i)) != null;
            }
            return false;
        });
        return found[0];
    }

    /**
     * Passes only when a single row holds every given text, so a name, a state and a button label
     * are checked on the same row rather than across rows.
     */
    private static void waitForRow(Activity a, int list, String... shown) {
        waitUntil(() -> {
            ViewGroup rows = a.findViewById(list);
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (texts(rows.getChildAt(i)).containsAll(Arrays.asList(shown))) return true;
            }
            return false;
        });
    }

    private static void tapInDialog(int id) {
        // Clicks inside the most recently shown dialog, then lets the main looper run the click's
        // effects.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    /** From the list, 添加 under 收银 (front desk) or 后厨, as a new AddPrinterActivity. */
    private static AddPrinterActivity add(PrinterListActivity list, int addId) throws Exception {
        click(list, addId);
        return follow(nextStarted());
    }

    /** The text the printer stand-in received after the mark, once it holds the expected text. */
    private String printed(int from, String expected) {
        // Each poll re-decodes everything from the mark to the end; for example with from = 120
        // and 300 bytes received, it decodes bytes 120 to 299 and repeats until the expected text
        // appears.
        String[] text = new String[1];
        waitUntil(() -> {
            byte[] all = printer.received();
            return (text[0] = new String(all, from, all.length - from, GBK)).contains(expected);
        });
        return text[0];
    }

    @Test
    public void j55_makeThisDeviceThePrimaryPrintDevice() throws Exception {
        // Starts with no primary device, so the warning shows; confirming the dialog must store
        // this device's serial for store 1 and show the empty front-desk list.
        PrinterListActivity list = printers(false);
        assertEquals(View.VISIBLE, list.findViewById(R.id.tvWarn).getVisibility());
        click(list, R.id.switcher);
        assertEquals("如将此设备连接打印机,其他设备将不再接收打印信息!",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvContent)).getText().toString());
        tapInDialog(R.id.tvConfirm);
        waitUntil(() -> list.findViewById(R.id.tvAddSalePrinter).getVisibility() == View.VISIBLE);
        assertEquals(AppUtils.getDeviceSerial(), store().primaryDevices.get(1));
        assertEquals(View.VISIBLE, list.findViewById(R.id.groupEmptySale).getVisibility());

        // The second tap turns primary off with no dialog step here; the warning returning and the
        // null entry show the store was cleared.
        click(list, R.id.switcher);
        waitUntil(() -> list.findViewById(R.id.tvWarn).getVisibility() == View.VISIBLE);
        assertNull(store().primaryDevices.get(1));
    }

    @Test
    public void j56_frontDeskAndKitchenPrintersWithTheirState() throws Exception {
        saved(2, 1, "收银打印机A", "127.0.0.1");
        saved(1, 1, "后厨打印机B", "127.0.0.2"); // nothing answers there
        primary(AppUtils.getDeviceSerial());
        PrinterListActivity list = printers(true);
        waitForRow(list, R.id.rvPrinterForSale, "收银打印机A", "127.0.0.1", "已连接", "断开");
        waitForRow(list, R.id.rvPrinterForCook, "后厨打印机B", "127.0.0.2", "未连接", "连接");
        assertEquals(View.GONE, list.findViewById(R.id.groupEmptySale).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.groupEmptyCook).getVisibility());
    }

    @Test
    public void j57_disconnectAndConnectANetworkPrinter() throws Exception {
        saved(2, 1, "收银打印机A", "127.0.0.1");
        primary(AppUtils.getDeviceSerial());
        PrinterListActivity list = printers(true);
        waitForRow(list, R.id.rvPrinterForSale, "收银打印机A", "已连接");
        // Waits for the list's single connection before taking the accepted count as a baseline.
        waitUntil(() -> printer.open() == 1);
        int accepted = printer.accepted();
        tap(row(list, R.id.rvPrinterForSale, "收银打印机A"), R.id.tvSwitch);
        waitForRow(list, R.id.rvPrinterForSale, "收银打印机A", "未连接", "连接");
        waitUntil(() -> printer.open() == 0);
        tap(row(list, R.id.rvPrinterForSale, "收银打印机A"), R.id.tvSwitch);
        waitForRow(list, R.id.rvPrinterForSale, "收银打印机A", "已连接", "断开");
        // Reconnecting must open exactly one new connection, and the earlier one must not still be
        // open.
        assertEquals(accepted + 1, printer.accepted());
        assertEquals(1, printer.open());
    }

    private static void tap(View row, int id) {
        row.findViewById(id).performClick();
        idle();
    }

    @Test
    public void j58_addANetworkPrinterAndPrintATestPage() throws Exception {
        primary(AppUtils.getDeviceSerial());
        AddPrinterActivity add = add(printers(true), R.id.tvAddSalePrinter);
        click(add, R.id.tvChoosePrinterType);
        tapInDialog(R.id.tvPrinterNet);
        type(add, R.id.etIp, "127.0.0.1");
        click(add, R.id.tvChooseCount);
        tapInDialog(R.id.tvSize58);
        // Bytes already received are skipped, so only this test page is read.
        int mark = printer.received().length;
        click(add, R.id.tvPrintTest);
        String page = printed(mark, "打印时间:2018-08-08 22:48:08");
        assertEquals(0x1B, printer.received()[mark]); // ESC @ first
        assertEquals(0x40, printer.received()[mark + 1]);
        // The page text is passed as the failure message so a wrong receipt shows in full.
        assertTrue(page, page.contains("很长的奶茶店\n") && page.contains("取餐号:108\n") && page.contains("可乐鸡翅"));

        click(add, R.id.title_right_text);
        waitUntil(add::isFinishing);
        Store.StorePrinter p = stored("127.0.0.1");
        assertEquals("网络打印机", p.name);
        // Expected: front desk (2), network (1), 58 mm; rules are compared as sets because their
        // order is not fixed.
        assertEquals(Arrays.asList(2, 1, 58), Arrays.asList(p.cate, p.type, p.paper_width));
        assertEquals(new HashSet<>(Arrays.asList(1, 3)), new HashSet<>(p.rules));
        // Saving must also register a connection manager for the new IP.
        assertTrue(PrinterManager.getInstance().getNetManager("127.0.0.1") != null);
    }

    @Test
    public void j59_editAPrinter() throws Exception {
        Store.StorePrinter p = saved(2, 1, "网络打印机", "127.0.0.1");
        primary("another-device");
        // Replaces the other device's entry, so this device ends up primary before the list opens.
        primary(AppUtils.getDeviceSerial());
        PrinterListActivity list = printers(true);
        tap(row(list, R.id.rvPrinterForSale, "127.0.0.1"), R.id.tvEdit);
        AddPrinterActivity edit = follow(nextStarted());
        // The form is filled from the saved printer: network type, its IP and 58 mm width.
        assertEquals(edit.getString(R.string.printer_net), text(edit, R.id.tvChoosePrinterType));
        assertEquals("127.0.0.1", text(edit, R.id.etIp));
        assertEquals("58mm", text(edit, R.id.tvChooseCount));
        assertTrue(((Checkable) edit.findViewById(R.id.switchMerchant)).isChecked());
        // Toggling both switches turns the saved rules {1, 3} into {1, 2}.
        click(edit, R.id.switchMerchant);
        click(edit, R.id.switchCook);
        click(edit, R.id.tvChooseCount);
        tapInDialog(R.id.tvSize88);
        click(edit, R.id.title_right_text);
        waitUntil(edit::isFinishing);
        // Asserts on the object saved() put in the store, so the edit is expected to update that
        // entry in place.
        assertEquals(88, p.paper_width);
        assertEquals(new HashSet<>(Arrays.asList(1, 2)), new HashSet<>(p.rules));
    }

    @Test
    public void j60_deleteAPrinter() throws Exception {
        Store.StorePrinter p = saved(2, 1, "收银打印机C", "127.0.0.2");
        primary(AppUtils.getDeviceSerial());
        PrinterListActivity list = printers(true);
        tap(row(list, R.id.rvPrinterForSale, "收银打印机C"), R.id.tvDelete);
        // The empty front-desk group returning shows the list has no row left.
        waitUntil(() -> list.findViewById(R.id.groupEmptySale).getVisibility() == View.VISIBLE);
        assertFalse(store().storePrinters.contains(p));
    }

    @Test
    public void j61_pickAPairedBluetoothPrinterAndPrintOnIt() throws Exception {
        // The Bluetooth permissions are granted up front so no permission prompt comes between the
        // taps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth starts off, so the device list screen has to ask to enable it.
        shadowOf(adapter).setEnabled(false);
        BluetoothDevice device = adapter.getRemoteDevice(MAC);
        shadowOf(device).setName("PT-210");
        // The only bonded device is the one created from MAC, so the list shows a single
        // candidate.
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(device)));
        primary(AppUtils.getDeviceSerial());
        AddPrinterActivity add = add(printers(true), R.id.tvAddSalePrinter);
        click(add, R.id.tvChoosePrinterType);
        tapInDialog(R.id.tvPrinterBle);
        click(add, R.id.tvChoosePrinter);
        BluetoothDeviceListActivity bt = follow(nextStarted());

        // Bluetooth is off: the app asks Android to turn it on, and the user agrees.
        ShadowActivity.IntentForResult ask = shadowOf(bt).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.intent.getAction());
        shadowOf(adapter).setEnabled(true);
        // Returning RESULT_OK to the enable request plays the user agreeing; the adapter was
        // enabled just before so the screen finds it on.
        shadowOf(bt).receiveResult(ask.intent, Activity.RESULT_OK, null);
        row(bt, R.id.rv, "PT-210").performClick();
        waitForRow(bt, R.id.rv, "PT-210", MAC, "已连接");
        // Closing the device list returns to the add screen, which must then show the chosen
        // device's name.
        bt.finish();
        waitUntil(() -> text(add, R.id.tvChoosePrinter).equals("PT-210"));

        // The test reads the app's print bytes from this socket sink instead of a NetworkPrinter.
        InputStream sink = shadowOf(device.createRfcommSocketToServiceRecord(UUID.randomUUID())).getOutputStreamSink();
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        click(add, R.id.tvChooseCount);
        tapInDialog(R.id.tvSize58);
        click(add, R.id.tvPrintTest);
        // Each poll drains the bytes available so far into got and stops once the print-time line
        // has been decoded.
        waitUntil(() -> {
            try {
                while (sink.available() > 0) got.write(sink.read());
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            return new String(got.toByteArray(), GBK).contains("打印时间:");
        });
        assertTrue(new String(got.toByteArray(), GBK).contains("取餐号:108\n"));
        click(add, R.id.title_right_text);
        waitUntil(add::isFinishing);
        Store.StorePrinter p = stored(MAC);
        // Expected: type 0 (Bluetooth) and cate 2 (front desk), named after the device.
        assertEquals(Arrays.asList("PT-210", 0, 2), Arrays.asList(p.name, p.type, p.cate));
    }

    @Test
    public void j62_thePrimaryDeviceReconnectsItsPrintersAtStartUp() throws Exception {
        saved(2, 1, "收银打印机A", "127.0.0.1");
        primary(AppUtils.getDeviceSerial());
        int accepted = printer.accepted();
        openMain();
        // At start-up the primary device must rebuild the manager for the saved IP, connect it and
        // open a new connection.
        waitUntil(() -> PrinterManager.getInstance().getNetManager("127.0.0.1") != null
                && PrinterManager.getInstance().getNetManager("127.0.0.1").getConnState()
                && printer.accepted() > accepted);
        // Exactly one new connection, not a connection per retry.
        assertEquals(accepted + 1, printer.accepted());
    }

    @Test
    public void whileAnotherDeviceIsPrimaryNothingConnectsAndTheListsStayHidden() throws Exception {
        saved(2, 1, "收银打印机A", "127.0.0.1");
        // Another device is primary, so this device must neither connect nor show its lists.
        primary("another-device");
        int accepted = printer.accepted();
        Activity main = openMain();
        // Waiting for the screen's calls to finish makes the later "no connection" checks
        // meaningful; checked earlier they could pass before any connect attempt.
        answered(main);
        PrinterListActivity list = ShopTest.mine(main, R.id.rlyPrinter);
        answered(list);
        assertEquals(View.VISIBLE, list.findViewById(R.id.tvWarn).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.rvPrinterForSale).getVisibility());
        assertNull(PrinterManager.getInstance().getNetManager("127.0.0.1"));
        assertEquals(accepted, printer.accepted());
        // Turning it on but cancelling keeps the other device primary.
        click(list, R.id.switcher);
        tapInDialog(R.id.tvCancel);
        // Cancelling leaves the switch unchecked and the store entry unchanged.
        assertFalse(((Checkable) list.findViewById(R.id.switcher)).isChecked());
        assertEquals("another-device", store().primaryDevices.get(1));
    }

    /** Waits until the screen's printer calls are answered. */
    private static void answered(Activity a) {
        // ViewModelProviders returns the activity's own PrinterViewModel instance, so its loading
        // state is the screen's.
        PrinterViewModel vm = ViewModelProviders.of((FragmentActivity) a).get(PrinterViewModel.class);
        // Boolean.FALSE.equals also copes with loading having no value yet.
        waitUntil(() -> Boolean.FALSE.equals(vm.loading.getValue()));
    }

    @Test
    public void anIncompletePrinterIsNotSaved() throws Exception {
        primary(AppUtils.getDeviceSerial());
        AddPrinterActivity add = add(printers(true), R.id.tvAddSalePrinter);
        click(add, R.id.tvChoosePrinterType);
        tapInDialog(R.id.tvPrinterNet);
        // Each pair is the IP typed and the toast expected on save; the width is chosen only
        // before the second case, so the first save fails on the missing width before the IP is
        // checked.
        String[][] cases = {{"", "请选择每行字符数"}, {"", "请输入打印机IP地址!"}, {"300.1.1.1", "请输入正确的IP地址!"}};
        for (int i = 0; i < cases.length; i++) {
            if (i == 1) {
                click(add, R.id.tvChooseCount);
                tapInDialog(R.id.tvSize58);
            }
            type(add, R.id.etIp, cases[i][0]);
            // Earlier toasts are cleared so the toast read is the one from this save.
            ShadowToast.reset();
            click(add, R.id.title_right_text);
            assertEquals(cases[i][1], waitForToast());
        }
        ShadowToast.reset();
        // With the bad IP still typed, a test print is refused with its own message.
        click(add, R.id.tvPrintTest);
        assertEquals("IP地址不合法!", waitForToast());
        assertFalse(add.isFinishing());
        assertNull(stored("300.1.1.1"));
    }

    @Test
    public void aTestPageToAPrinterThatDoesNotAnswerFails() throws Exception {
        primary(AppUtils.getDeviceSerial());
        AddPrinterActivity add = add(printers(true), R.id.tvAddSalePrinter);
        click(add, R.id.tvChoosePrinterType);
        tapInDialog(R.id.tvPrinterNet);
        // Nothing answers on this address, so the connect attempt fails.
        type(add, R.id.etIp, "127.0.0.2");
        ShadowToast.reset();
        click(add, R.id.tvPrintTest);
        assertEquals("网络打印机连接失败", waitForToast());
    }

    @Test
    public void aKitchenPrinterIsANetworkPrinterForTheKitchenSlip() throws Exception {
        primary(AppUtils.getDeviceSerial());
        AddPrinterActivity add = add(printers(true), R.id.tvAddCookPrinter);
        // A kitchen printer is fixed to the network type and the type field cannot be changed.
        assertEquals(add.getString(R.string.printer_net), text(add, R.id.tvChoosePrinterType));
        assertFalse(add.findViewById(R.id.tvChoosePrinterType).isClickable());
        type(add, R.id.etIp, "127.0.0.3");
        click(add, R.id.tvChooseCount);
        tapInDialog(R.id.tvSize88);
        click(add, R.id.title_right_text);
        waitUntil(add::isFinishing);
        Store.StorePrinter p = stored("127.0.0.3");
        assertEquals(Arrays.asList(1, 1, 88), Arrays.asList(p.cate, p.type, p.paper_width));
        // Kitchen printers get rules [2], the same as saved() gives for cate 1.
        assertEquals(Arrays.asList(2), p.rules);
    }
}
