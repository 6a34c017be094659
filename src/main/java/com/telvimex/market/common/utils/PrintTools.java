/*
 * Builds a whole receipt in memory as command bytes plus GBK text, then sends it to one printer
 * connection in a single sendData call. The two entry points differ only in how they get that
 * connection. Both run on the RxJava io scheduler, so callers return at once, and failures show up
 * as toasts, not return values. receipt lays out the header, the order fields, the product rows
 * and the totals through Receipt, which keeps the column count (32 or 48) and measures width in
 * GBK bytes.
 */
package com.telvimex.market.common.utils;

import android.text.TextUtils;

import com.telvimex.market.common.printer.DeviceConnFactoryManager;
import com.telvimex.market.common.printer.PrinterManager;
import com.telvimex.market.common.printer.pojo.Order;
import com.telvimex.market.common.printer.pojo.OrderType;
import com.telvimex.market.common.printer.pojo.OrderWidthType;
import com.telvimex.market.common.printer.pojo.Product;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

import io.reactivex.schedulers.Schedulers;

/**
 * Prints an {@link Order} as an ESC/POS receipt (GBK text) on the Bluetooth printer or on a
 * network printer. Sending runs on the io scheduler.
 */
public class PrintTools {
    /**
     * Used both to encode text and to measure its width, so a Chinese character takes two columns
     * and ASCII takes one.
     */
    private static final Charset GBK = Charset.forName("GBK");

    /**
     * These byte commands are written as is into the receipt stream through Receipt.cmd.
     */
    private static final byte[] INIT = {0x1B, 0x40};
    private static final byte[] CHINESE_MODE = {0x1C, 0x26};
    private static final byte[] ALIGN_LEFT = {0x1B, 0x61, 0};
    private static final byte[] ALIGN_CENTER = {0x1B, 0x61, 1};
    private static final byte[] SIZE_NORMAL = {0x1D, 0x21, 0x00};
    private static final byte[] SIZE_DOUBLE = {0x1D, 0x21, 0x11};
    private static final byte[] BOLD_ON = {0x1B, 0x45, 1};
    private static final byte[] BOLD_OFF = {0x1B, 0x45, 0};
    private static final byte[] FEED_4 = {0x1B, 0x64, 4};
    private static final byte[] CUT = {0x1D, 0x56, 0x42, 0};

    public static void printByBTPrinter(Order order) {
        // Runs off the calling thread; the toasts below are requested from the io thread.
        Schedulers.io().scheduleDirect(() -> {
            DeviceConnFactoryManager manager = PrinterManager.getInstance().getBleManager();
            // A missing or disconnected Bluetooth manager ends with a toast, and nothing is sent.
            if (manager == null || !manager.getConnState()) {
                ToastUtils.showToast("蓝牙打印机未连接");
                return;
            }
            send(manager, order);
        });
    }

    /**
     * Uses the printer registered under this IP, registering and connecting it when needed.
     */
    public static void printByNetPrinter(Order order, String ip) {
        Schedulers.io().scheduleDirect(() -> {
            PrinterManager printerManager = PrinterManager.getInstance();
            // The first print to an IP registers a manager for it; later prints reuse that
            // manager.
            if (printerManager.getNetManager(ip) == null) {
                printerManager.addNetPrinter(ip, ip);
            }
            DeviceConnFactoryManager manager = printerManager.getNetManager(ip);
            // openPort is called before every print, even for a printer already registered; the
            // connection state is checked after it.
            manager.openPort();
            if (!manager.getConnState()) {
                ToastUtils.showToast("网络打印机连接失败");
                return;
            }
            send(manager, order);
        });
    }

    private static void send(DeviceConnFactoryManager manager, Order order) {
        // The whole receipt goes in one call; a false result gives a toast.
        if (!manager.sendData(receipt(order))) {
            ToastUtils.showToast("打印失败");
        }
    }

    private static byte[] receipt(Order order) {
        // 48 columns for 88 mm paper; 32 for 58 mm or a null width.
        int cols = order.getOrderWidthType() == OrderWidthType.WIDTH_88_MM ? 48 : 32;
        Receipt r = new Receipt(cols);
        // INIT comes first so the modes that follow start from a reset printer; CHINESE_MODE is
        // sent before any text.
        r.cmd(INIT).cmd(CHINESE_MODE).cmd(ALIGN_CENTER);
        if (!TextUtils.isEmpty(order.getMerchantName())) {
            // SIZE_NORMAL is sent right after, so only the merchant name is enlarged; without it,
            // every later line would print double size.
            r.cmd(SIZE_DOUBLE).line(order.getMerchantName()).cmd(SIZE_NORMAL);
        }
        if (order.getOrderType() == OrderType.CUSTOMER_ORDER) {
            r.line("顾客联");
        }
        if (!TextUtils.isEmpty(order.getTakeNo())) {
            // BOLD_OFF and SIZE_NORMAL restore normal print for every line after the take number.
            r.cmd(SIZE_DOUBLE).cmd(BOLD_ON).line("取餐号:" + order.getTakeNo()).cmd(BOLD_OFF).cmd(SIZE_NORMAL);
        }
        // field skips empty values, so missing information prints no line. ALIGN_LEFT ends the
        // centered header.
        r.cmd(ALIGN_LEFT)
                .field("桌号:", order.getTableNo())
                .field("人数:", order.getPersonNum())
                .field("订单号:", order.getOrderNo())
                .field("下单时间:", order.getOrderTime())
                .field("下单时间:", order.getOrderCreateTime())
                .field("下单人:", order.getPersonCreateOrder())
                .divider()
                .row("品名", "数量", "金额")
                .divider();
        if (order.getProductList() != null) {
            for (Product p : order.getProductList()) {
                // For example, amount "2" and unit "份" give "x2份"; a null amount and unit give
                // just "x".
                String amount = "x" + nonNull(p.getAmount()) + nonNull(p.getUnit());
                // totalMoney is used when set and the unit price otherwise; if both are missing,
                // the money column is empty.
                String money = TextUtils.isEmpty(p.getTotalMoney()) ? p.getPrice() : p.getTotalMoney();
                r.row(nonNull(p.getName()), amount, nonNull(money))
                        .field("  ", p.getSpec())
                        .field("  ", p.getAdditional());
            }
        }
        // FEED_4 comes before CUT so the printed lines are fed out before the paper is cut.
        r.divider()
                .field("合计:", order.getTotalMoney())
                .field("优惠:", order.getDiscount())
                .field("实收:", order.getActualMoney())
                .field("备注:", order.getTip())
                .field("结账时间:", order.getJiezhangTime())
                .field("打印时间:", order.getPrintTime())
                .cmd(FEED_4).cmd(CUT);
        return r.bytes();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * Receipt text laid out in columns, a Chinese character taking two.
     */
    private static class Receipt {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private final int cols;

        Receipt(int cols) {
            this.cols = cols;
        }

        Receipt cmd(byte[] command) {
            out.write(command, 0, command.length);
            return this;
        }

        Receipt line(String text) {
            byte[] b = (text + "\n").getBytes(GBK);
            out.write(b, 0, b.length);
            return this;
        }

        /**
         * A null or empty value prints nothing, not even the label.
         */
        Receipt field(String label, String value) {
            return TextUtils.isEmpty(value) ? this : line(label + value);
        }

        Receipt divider() {
            // One dash per column: 32 or 48.
            return line(repeat('-', cols));
        }

        /**
         * Name on the left, amount and money right-aligned in two 8/10-column fields; a name too
         * long for its column gets a line of its own.
         */
        Receipt row(String name, String amount, String money) {
            int moneyCols = 10;
            int amountCols = 8;
            // The name column takes what is left: 14 columns at 32, 30 at 48.
            int nameCols = cols - amountCols - moneyCols;
            String right = pad(amount, amountCols) + pad(money, moneyCols);
            // Width is counted in GBK bytes. At 32 columns, a seven-character Chinese name (14)
            // fits; an eight-character one (16) gets its own line, and the numbers go on the next
            // line after 14 spaces.
            if (width(name) > nameCols) {
                line(name);
                return line(repeat(' ', nameCols) + right);
            }
            return line(name + repeat(' ', nameCols - width(name)) + right);
        }

        private static String pad(String s, int n) {
            // Right-aligns with at least one leading space: "x2份" has width 4, so it gets 4 spaces
            // to fill 8 columns. A value wider than n still gets one space, so the line runs past
            // cols.
            return repeat(' ', Math.max(1, n - width(s))) + s;
        }

        private static int width(String s) {
            return s.getBytes(GBK).length;
        }

        private static String repeat(char c, int n) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < n; i++) sb.append(c);
            return sb.toString();
        }

        byte[] bytes() {
            return out.toByteArray();
        }
    }
}
