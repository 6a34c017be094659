// Backend stand-in (not the real server): the shop handlers: printers of the store, its primary print device, the
// mini-program QR code. (Store info, its edit and the cloud printer binding are AccountApi's.)
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import static stub.backend.BackendServer.fail;

final class ShopApi {

    static void register(BackendServer s) {
        s.on("/api/store-manager/print-manage/get-all-store", false, ShopApi::allPrinters);
        s.on("/api/store-manager/print-manage/save-printer-data", false, ShopApi::savePrinter);
        s.on("/api/store-manager/print-manage/del-data", false, ShopApi::deletePrinter);
        s.on("/api/store-manager/print-manage/get-data", false, ShopApi::primaryDevice);
        s.on("/api/store-manager/print-manage/save-data", false, ShopApi::setPrimaryDevice);
        s.on("/admin_api/help/miniprogram-code", false, ShopApi::miniProgramCode);
    }

    /** The store_id sent must be the caller's own store. */
    private static void ownStore(BackendServer.Call c) {
        if (!String.valueOf(c.shop.id).equals(c.str("store_id"))) throw fail("无权操作该门店");
    }

    /** {store_id} -> PrinterDataBean {qiantai (cate 2), houchu (cate 1): {lanya (type 0), wangluo (type 1)}}. */
    private static Object allPrinters(BackendServer.Call c) {
        ownStore(c);
        JsonObject bean = new JsonObject();
        bean.add("qiantai", group(c, 2));
        bean.add("houchu", group(c, 1));
        return bean;
    }

    private static JsonObject group(BackendServer.Call c, int cate) {
        JsonArray lanya = new JsonArray(), wangluo = new JsonArray();
        for (Store.StorePrinter p : c.store.storePrinters) {
            if (p.store_id.equals(String.valueOf(c.shop.id)) && p.cate == cate) {
                (p.type == 0 ? lanya : wangluo).add(BackendServer.GSON.toJsonTree(p));
            }
        }
        JsonObject g = new JsonObject();
        g.add("lanya", lanya);
        g.add("wangluo", wangluo);
        return g;
    }

    /** SavePrinterParam: a new printer when id is empty, else the changes of the store's printer with that id. */
    private static Object savePrinter(BackendServer.Call c) {
        ownStore(c);
        String name = c.str("name"), sign = c.str("sign"), id = c.str("id");
        int type = (int) c.num("type", -1), cate = (int) c.num("cate", -1), width = (int) c.num("paper_width", 0);
        List<Integer> rules = new ArrayList<>();
        JsonElement r = c.body.get("rules");
        if (r != null && r.isJsonArray()) for (JsonElement e : r.getAsJsonArray()) rules.add(e.getAsInt());
        if (name == null || name.trim().isEmpty()) throw fail("请输入打印机名称");
        if (type != 0 && type != 1) throw fail("打印机类型不正确");
        if (cate != 1 && cate != 2) throw fail("打印机位置不正确");
        if (cate == 1 && type != 1) throw fail("后厨打印机须为网络打印机");
        if (sign == null || sign.trim().isEmpty()) throw fail(type == 1 ? "请输入打印机IP地址" : "请选择蓝牙打印机");
        if (rules.isEmpty() || !Arrays.asList(1, 2, 3).containsAll(rules)) throw fail("票据类型不正确");
        if (width != 58 && width != 88) throw fail("纸张宽度不正确");
        long now = System.currentTimeMillis() / 1000;
        Store.StorePrinter p;
        if (id == null || id.isEmpty()) {
            p = new Store.StorePrinter();
            p.id = String.valueOf(c.store.nextId());
            p.store_id = String.valueOf(c.shop.id);
            p.c_t = now;
            c.store.storePrinters.add(p);
        } else {
            p = printer(c, id);
        }
        p.name = name.trim();
        p.sign = sign.trim();
        p.type = type;
        p.cate = cate;
        p.paper_width = width;
        p.char_num = width == 88 ? 48 : 32;
        p.rules = rules;
        p.u_t = now;
        return p;
    }

    private static Store.StorePrinter printer(BackendServer.Call c, String id) {
        for (Store.StorePrinter p : c.store.storePrinters) {
            if (p.id.equals(id) && p.store_id.equals(String.valueOf(c.shop.id))) return p;
        }
        throw fail("打印机不存在");
    }

    /** {id}: removes the store's printer. */
    private static Object deletePrinter(BackendServer.Call c) {
        c.store.storePrinters.remove(printer(c, c.str("id")));
        return null;
    }

    /** {store_id} -> PrimaryPrinterBean {store_id, device_id}, null while the store has no primary device. */
    private static Object primaryDevice(BackendServer.Call c) {
        ownStore(c);
        String device = c.store.primaryDevices.get(c.shop.id);
        if (device == null) return null;
        JsonObject bean = new JsonObject();
        bean.addProperty("store_id", String.valueOf(c.shop.id));
        bean.addProperty("device_id", device);
        return bean;
    }

    /** SetPrimaryParam {device_id, store_id, is_del}: is_del 0 makes the device primary, 1 ends it being primary. */
    private static Object setPrimaryDevice(BackendServer.Call c) {
        ownStore(c);
        String device = c.str("device_id");
        if (device == null || device.isEmpty()) throw fail("缺少设备号");
        if (c.num("is_del", 0) == 0) {
            c.store.primaryDevices.put(c.shop.id, device);
        } else if (device.equals(c.store.primaryDevices.get(c.shop.id))) {
            c.store.primaryDevices.remove(c.shop.id);
        }
        return null;
    }

    /** The link a mini-program code of the caller's store opens. */
    static String miniProgramLink(String appKey, int storeId) {
        return "https://app.example/mp/" + appKey + "?store_id=" + storeId;
    }

    /** GetQrCodePara {app_key} -> QrcodeBean {img}: a JPEG QR code (data URI) of the store's mini-program link. */
    private static Object miniProgramCode(BackendServer.Call c) {
        String appKey = c.str("app_key");
        if (appKey == null || appKey.isEmpty()) throw fail("缺少小程序app_key");
        try {
            BitMatrix m = new QRCodeWriter().encode(miniProgramLink(appKey, c.shop.id), BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "jpg", out);
            JsonObject bean = new JsonObject();
            bean.addProperty("img", "data:image/jpeg;base64," + Base64.getEncoder().encodeToString(out.toByteArray()));
            return bean;
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
