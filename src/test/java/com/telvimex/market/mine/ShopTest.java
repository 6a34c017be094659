/*
 * Drives the 我的 screens for shop settings, the mini-program QR code, the pay-mode dialog and About
 * through the AppDriver helpers. keep() saves the notice, delivery amount and cloud printer of
 * shop 1 before each test, and restore() writes them back after it, so edits made by the app do
 * not leak between tests. Store fields are read and written under the store's lock, because the
 * app's threads use it too. The mine() helpers open the main screen, switch to 我的 and follow the
 * screen a row starts; PrinterTest reuses them.
 */
package com.telvimex.market.mine;

import static com.telvimex.market.AppDriver.click;
import static com.telvimex.market.AppDriver.follow;
import static com.telvimex.market.AppDriver.idle;
import static com.telvimex.market.AppDriver.loggedIn;
import static com.telvimex.market.AppDriver.nextStarted;
import static com.telvimex.market.AppDriver.openMain;
import static com.telvimex.market.AppDriver.store;
import static com.telvimex.market.AppDriver.text;
import static com.telvimex.market.AppDriver.type;
import static com.telvimex.market.AppDriver.waitForToast;
import static com.telvimex.market.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telvimex.market.R;
import com.telvimex.market.common.html.AbsWebViewActivity;
import com.telvimex.market.common.widget.BottomBar;
import com.telvimex.market.mine.activity.AboutActivity;
import com.telvimex.market.mine.activity.ConfigSettingActivity;
import com.telvimex.market.mine.activity.ShopSettingActivity;
import com.telvimex.market.mine.fragment.ChoosePayWayFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;

import stub.backend.Store;

/** 我的: shop settings (J50, J51), the mini-program code (J52, J53), About (J54). */
@RunWith(PrinterTestRunner.class)
public class ShopTest {
    /**
     * Shop 1 of the store, kept so restore() writes back into the same object the app edits.
     */
    private Store.Shop shop;
    private String notice;
    private long delivery;
    /**
     * The cloud printer binding is restored as the same object, which the refused-binding test
     * checks with assertSame.
     */
    private Store.Printer cloudPrinter;

    @Before
    public void keep() {
        synchronized (store()) {
            shop = store().shop(1);
            notice = shop.notice;
            delivery = shop.deliveryAmount;
            cloudPrinter = shop.printer;
        }
    }

    @After
    public void restore() {
        synchronized (store()) {
            shop.notice = notice;
            shop.deliveryAmount = delivery;
            shop.printer = cloudPrinter;
        }
    }

    /** Logs in, opens 我的 and taps its row; returns the screen it starts. */
    static <T extends Activity> T mine(int row) throws Exception {
        // Opens the main screen first; the overload taking main is for tests that already have it.
        return mine(openMain(), row);
    }

    static <T extends Activity> T mine(Activity main, int row) throws Exception {
        ((BottomBar) main.findViewById(R.id.bottomBar)).getItem(2).performClick();
        idle();
        click(main, row);
        return follow(nextStarted());
    }

    private ShopSettingActivity shopSetting() throws Exception {
        ShopSettingActivity screen = mine(R.id.rlyShopAssistant);
        // Waits until the notice field has been filled from the store, so later typing is not
        // overwritten by the load.
        waitUntil(() -> text(screen, R.id.et_store_ad).equals(shop.notice));
        return screen;
    }

    @Test
    public void j50_editStoreNoticeAndDeliveryFee() throws Exception {
        ShopSettingActivity screen = shopSetting();
        // The fee is shown as deliveryAmount / 100 with integer division; typing "8" must store
        // 800.
        assertEquals(String.valueOf(shop.deliveryAmount / 100), text(screen, R.id.et_delivery_price));
        type(screen, R.id.et_store_ad, "今日八折");
        type(screen, R.id.et_delivery_price, "8");
        click(screen, R.id.store_save_btn);
        assertEquals("设置成功！", waitForToast());
        assertEquals("今日八折", shop.notice);
        assertEquals(800, shop.deliveryAmount);
    }

    @Test
    public void j51_bindACloudPrinter() throws Exception {
        ShopSettingActivity screen = shopSetting();
        type(screen, R.id.et_printer_code, "4004000999");
        type(screen, R.id.et_printer_secret, "sk999");
        click(screen, R.id.btn_save_printer);
        assertEquals("绑定打印机成功！", waitForToast());
        assertEquals("4004000999", shop.printer.machineCode);
        assertEquals("sk999", shop.printer.secretCode);
    }

    @Test
    public void anEmptyDeliveryFeeIsRefusedAndTheStoreKept() throws Exception {
        ShopSettingActivity screen = shopSetting();
        ShadowToast.reset();
        type(screen, R.id.et_delivery_price, "");
        click(screen, R.id.store_save_btn);
        assertEquals("请输入正确的配送价格", waitForToast());
        assertEquals(delivery, shop.deliveryAmount);
    }

    @Test
    public void aCloudPrinterWithoutSecretIsRefusedAndTheBindingKept() throws Exception {
        ShopSettingActivity screen = shopSetting();
        ShadowToast.reset();
        type(screen, R.id.et_printer_code, "4004000999");
        click(screen, R.id.btn_save_printer);
        assertEquals("请输入打印机编号和密钥", waitForToast());
        // assertSame shows the binding object was not replaced at all, not just left with equal
        // values.
        assertSame(cloudPrinter, shop.printer);
    }

    @Test
    public void comingBackRefillsTheFieldsFromTheStore() throws Exception {
        loggedIn();
        // Built directly rather than through 我的 so the test can drive its lifecycle afterwards.
        ActivityController<ShopSettingActivity> screen = Robolectric.buildActivity(ShopSettingActivity.class).setup();
        waitUntil(() -> text(screen.get(), R.id.et_store_ad).equals(shop.notice));
        type(screen.get(), R.id.et_store_ad, "未保存");
        synchronized (store()) {
            shop.notice = "别处改的公告";
        }
        // On return the screen must refill from the store, overwriting the unsaved "未保存" text with
        // the notice changed elsewhere.
        screen.pause().stop().restart().start().resume();
        waitUntil(() -> text(screen.get(), R.id.et_store_ad).equals("别处改的公告"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void j52_showTheStoresMiniProgramCode() throws Exception {
        ConfigSettingActivity screen = mine(R.id.rlyCode);
        ImageView qr = screen.findViewById(R.id.qrCodeImg);
        waitUntil(() -> qr.getDrawable() != null);
        Bitmap b = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // Pixels are copied into an int array for RGBLuminanceSource; HybridBinarizer and
        // QRCodeReader then read the encoded text.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        // The code must carry the id of shop 1 as its store_id parameter.
        assertEquals("https://app.example/mp/dingdingxiansen?store_id=" + shop.id, link);
    }

    @Test
    public void j53_payModeDialogOnlyChangesTheLabel() throws Exception {
        ConfigSettingActivity screen = mine(R.id.rlyConfig);
        // The dialog is shown directly; picking pay-at-end and confirming must change only the
        // screen's label.
        ChoosePayWayFragment.create("1").show(screen.getSupportFragmentManager(), "payWay");
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rb_pay_end).performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();
        idle();
        assertEquals(screen.getString(R.string.pay_end), text(screen, R.id.tvTablePayWay));
    }

    @Test
    public void j54_aboutShowsTheVersionAndOpensTheLegalPages() throws Exception {
        AboutActivity about = mine(R.id.rlyWith);
        assertEquals("版本号1.5.3", text(about, R.id.tvVersion));
        assertEquals("http://www.shop-portal.example:8031/", page(about, R.id.privacy));
        assertEquals("http://www.shop-portal.example:8031/user_protocol.html", page(about, R.id.protocol));
    }

    /** Taps the link and returns the URL the page's WebView was given. */
    private static String page(AboutActivity about, int link) throws Exception {
        click(about, link);
        AbsWebViewActivity web = follow(nextStarted());
        // The URL is read from the WebView's shadow rather than from the screen.
        return shadowOf(findWebView(web)).getLastLoadedUrl();
    }

    private static WebView findWebView(Activity a) {
        // Breadth-first search from the decor view; the first WebView met is returned, and an
        // AssertionError is thrown when there is none.
        ArrayDeque<View> todo = new ArrayDeque<>();
        todo.add(a.getWindow().getDecorView());
        while (!todo.isEmpty()) {
            View v = todo.poll();
            if (v instanceof WebView) return (WebView) v;
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) todo.add(((ViewGroup) v).getChildAt(i));
            }
        }
        throw new AssertionError("no WebView");
    }
}
