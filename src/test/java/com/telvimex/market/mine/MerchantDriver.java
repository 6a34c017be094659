package com.telvimex.market.mine;

import static com.telvimex.market.AppDriver.follow;
import static com.telvimex.market.AppDriver.idle;
import static com.telvimex.market.AppDriver.launch;
import static com.telvimex.market.AppDriver.loggedIn;
import static com.telvimex.market.AppDriver.nextStarted;
import static com.telvimex.market.AppDriver.quiet;
import static com.telvimex.market.AppDriver.store;
import static com.telvimex.market.AppDriver.texts;
import static com.telvimex.market.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvimex.market.R;
import com.telvimex.market.common.widget.BottomBar;

import android.support.v4.content.FileProvider;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stub.backend.Store;

/** Test helper of the merchant and income screens: own stores, the photo devices, the code keypad. */
final class MerchantDriver {
    private MerchantDriver() {
    }

    /** A store of its own with a logged-in account; its payout account is in the audit state given (null: none). */
    static Store.Shop newStore(Integer audit) {
        Store.Shop shop = new Store.Shop();
        Store.Merchant m = new Store.Merchant();
        synchronized (store()) {
            shop.id = store().nextId();
            shop.name = "店" + shop.id;
            shop.phone = "1370000" + shop.id;
            store().shops.add(shop);
            Store.Account a = new Store.Account();
            a.id = store().nextId();
            a.storeId = shop.id;
            a.phone = shop.phone;
            a.password = "pw";
            a.name = shop.name;
            store().accounts.add(a);
            if (audit != null) {
                m.application = application(shop);
                m.audit = audit;
                m.reason = "身份证照片不清晰";
            }
            store().merchants.put(shop.id, m);
        }
        loggedIn(shop.phone);
        return shop;
    }

    /** A personal account's application of the store (ID photos uploaded), as the app would have sent it. */
    private static String application(Store.Shop shop) {
        Map<String, Object> detail = new LinkedHashMap<>(), card = new LinkedHashMap<>(), info = new LinkedHashMap<>();
        List<Map<String, String>> photos = new ArrayList<>();
        for (String type : new String[]{"01", "02"}) {
            Store.Photo p = new Store.Photo();
            p.id = "F" + store().nextId();
            p.type = type;
            p.storeId = shop.id;
            p.path = "/pay-account/" + p.id + ".jpg";
            store().photos.put(p.id, p);
            store().files.put(p.path, new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            Map<String, String> row = new LinkedHashMap<>();
            row.put("saved_file_id", p.id);
            row.put("photo", p.path.substring(1));
            row.put("photoType", type);
            row.put("saved_file_path", "https://img-oss.com" + p.path);
            photos.add(row);
            detail.put(type.equals("01") ? "certPhotoA" : "certPhotoB", p.path.substring(1));
        }
        detail.put("principalPerson", "李四");
        detail.put("principalMobile", shop.phone);
        detail.put("principalCertNo", "110101198001011234");
        detail.put("contactName", "李四");
        detail.put("contactMobile", shop.phone);
        detail.put("alias", shop.name);
        card.put("bankCardNo", "6222020200001111222");
        card.put("bankCertName", "李四");
        card.put("certNo", "110101198001011234");
        info.put("merchantType", "02");
        info.put("merchantDetail", detail);
        info.put("bankCardParam", card);
        Map<String, Object> whole = new LinkedHashMap<>();
        whole.put("info", info);
        whole.put("photo_list", photos);
        return new Gson().toJson(whole);
    }

    static Store.Merchant merchant(Store.Shop shop) {
        synchronized (store()) {
            return store().merchants.get(shop.id);
        }
    }

    /** The photos the store uploaded, by type. */
    static java.util.Map<String, Store.Photo> photos(Store.Shop shop) {
        java.util.Map<String, Store.Photo> out = new java.util.TreeMap<>();
        synchronized (store()) {
            for (Store.Photo p : store().photos.values()) if (p.storeId == shop.id) out.put(p.type, p);
        }
        return out;
    }

    /** The SMS code the stand-in issued for the phone, once the app's requests are answered (not an older one). */
    static String code(String phone) {
        quiet();
        waitUntil(() -> {
            synchronized (store()) {
                return store().authCodes.containsKey(phone);
            }
        });
        synchronized (store()) {
            return store().authCodes.get(phone);
        }
    }

    /** From the launcher to 我的, then taps 我的收入; returns the screen that opens. */
    static Activity openIncome() throws Exception {
        launch();
        Activity main = follow(nextStarted());
        ((BottomBar) main.findViewById(R.id.bottomBar)).getItem(2).performClick();
        idle();
        main.findViewById(R.id.rlyIncome).performClick();
        idle();
        return follow(nextStarted());
    }

    /** Taps a view as a user can: it must be shown and enabled. */
    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static void tap(View v) {
        assertTrue("shown", v.isShown());
        assertTrue("enabled", v.isEnabled());
        v.performClick();
        idle();
    }

    /** Taps the view under root that shows the text. */
    static void tapText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            tap(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) tapText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    static String shown(Activity a) {
        return String.join("|", texts(a.getWindow().getDecorView()));
    }

    /** Taps the keypad keys of the code, '<' for 删除 (each key acts on touch down). */
    static void keyIn(Activity a, String code) {
        int[] keys = {R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9};
        for (char ch : code.toCharArray()) {
            View key = a.findViewById(ch == '<' ? R.id.tvDelete : keys[ch - '0']);
            MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
            key.dispatchTouchEvent(down);
            key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            idle();
        }
    }

    /** A JPEG of the size given, as a camera or the gallery would hand it over. */
    static byte[] picture(int w, int h) throws Exception {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) image.setRGB(x, x * h / w, 0xFF0000);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** Picks the item of the open photo popup. */
    static void choose(String item) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("photo popup", popup);
        assertTrue(popup.isShowing());
        ViewGroup items = (ViewGroup) popup.getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            if (item.equals(((TextView) items.getChildAt(i)).getText().toString())) {
                items.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no popup item " + item);
    }

    /** The device app the activity started for a result (taken off the started list too). */
    private static ShadowActivity.IntentForResult started(Activity a) {
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(r.intent, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        return r;
    }

    /** Chooses 从相册选择 in the popup and answers the gallery's pick with a picture of its own. */
    static byte[] fromGallery(Activity a) throws Exception {
        choose("从相册选择");
        ShadowActivity.IntentForResult pick = started(a);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        byte[] jpeg = picture(1200, 800);
        Uri uri = Uri.parse("content://media/external/images/media/" + store().nextId());
        shadowOf(a.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(jpeg));
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        return jpeg;
    }

    /** Chooses 拍照 (camera permission granted) and answers the camera: it writes the picture to the output URI. */
    static byte[] fromCamera(Activity a) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // FileProvider keeps its roots in a static cache, which would still name an earlier test's data directory.
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        choose("拍照");
        ShadowActivity.IntentForResult shot = started(a);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] jpeg = picture(900, 600);
        try (OutputStream os = a.getContentResolver().openOutputStream(out)) {
            os.write(jpeg);
        }
        shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK, null);
        idle();
        return jpeg;
    }
}
