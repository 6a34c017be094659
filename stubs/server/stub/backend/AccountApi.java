// Backend stand-in (not the real server): login, SMS code, store registration, store info and printer binding.
package stub.backend;

import com.google.gson.JsonObject;

import java.util.Random;

import static stub.backend.BackendServer.fail;

final class AccountApi {

    private static final Random RANDOM = new Random();

    static void register(BackendServer s) {
        s.on("/admin_api/company/login", true, AccountApi::login);
        s.on("/api/store-manager/passport/send-auth-code", true, AccountApi::authCode);
        s.on("/api/company/add", true, AccountApi::registerStore);
        s.on("/api/company/info", false, AccountApi::companyInfo);
        s.on("/api/company/edit", false, AccountApi::editCompany);
        s.on("/api/print/add_printer", false, AccountApi::addPrinter);
    }

    /** LoginPara {phone, passwd, platform, device_id}: passwd is the password or the SMS code just sent. */
    private static Object login(BackendServer.Call c) {
        String phone = c.str("phone"), passwd = c.str("passwd");
        Store.Account a = phone == null ? null : c.store.accountByPhone(phone);
        if (a == null) throw fail("账号不存在");
        if (!a.password.equals(passwd) && (passwd == null || !passwd.equals(c.store.authCodes.get(phone)))) {
            throw fail("账号或密码错误");
        }
        c.store.authCodes.remove(phone);
        Store.Shop shop = c.store.shop(a.storeId);
        JsonObject bean = new JsonObject();
        bean.addProperty("token", c.store.issueToken(a));
        bean.addProperty("id", shop.id);
        bean.addProperty("name", shop.name);
        return bean;
    }

    /** GetAuthCodePara {phone, voice}: keeps a 4-digit code for the phone. */
    private static Object authCode(BackendServer.Call c) {
        String phone = c.str("phone");
        if (phone == null || !phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
        // The code is only kept in the store, where login accepts it once. The voice flag is
        // ignored, and no SMS or call goes out, even though the reply says the code was sent.
        c.store.authCodes.put(phone, String.format("%04d", RANDOM.nextInt(10000)));
        JsonObject bean = new JsonObject();
        bean.addProperty("msg", "验证码已发送");
        return bean;
    }

    /** ReqisterMcStorePara: creates the store and its account, logged in (RegBean). */
    private static Object registerStore(BackendServer.Call c) {
        String phone = c.str("phone"), password = c.str("password"), name = c.str("name");
        if (phone == null || !phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
        if (password == null || password.isEmpty()) throw fail("请输入密码");
        if (name == null || name.isEmpty()) throw fail("请输入店名");
        if (c.store.accountByPhone(phone) != null) throw fail("该手机号已注册");
        Store.Shop shop = new Store.Shop();
        shop.id = c.store.nextId();
        shop.name = name;
        shop.phone = phone;
        shop.address = c.str("address");
        shop.status = (int) c.num("status", 0);
        shop.storeType = (int) c.num("storeType", 0);
        shop.deliveryAmount = c.num("deliveryAmount", 0);
        shop.mchId = c.str("mchId");
        c.store.shops.add(shop);
        Store.Account a = new Store.Account();
        a.id = c.store.nextId();
        a.storeId = shop.id;
        a.phone = phone;
        a.password = password;
        a.name = name;
        c.store.accounts.add(a);
        JsonObject bean = new JsonObject();
        bean.addProperty("id", shop.id);
        bean.addProperty("name", shop.name);
        bean.addProperty("phone", shop.phone);
        bean.addProperty("address", shop.address);
        bean.addProperty("status", shop.status);
        bean.addProperty("token", c.store.issueToken(a));
        return bean;
    }

    /** CompanyIdPara {companyId}: the caller's own store (an empty id means it too). */
    private static Object companyInfo(BackendServer.Call c) {
        String id = c.str("companyId");
        if (id != null && !id.isEmpty() && !id.equals(String.valueOf(c.shop.id))) throw fail("无权查看该门店");
        return info(c.shop);
    }

    /** CompanyEditPara {deliveryAmount, notice, status}: changes the fields sent. */
    private static Object editCompany(BackendServer.Call c) {
        Long status = c.num("status");
        if (status != null && status != 0 && status != 1) throw fail("门店状态不正确");
        if (status != null) c.shop.status = status.intValue();
        if (c.num("deliveryAmount") != null) c.shop.deliveryAmount = c.num("deliveryAmount");
        if (c.str("notice") != null) c.shop.notice = c.str("notice");
        return info(c.shop);
    }

    /** AddPrinterPara {machineCode, secretCode}: binds the store's cloud printer. */
    private static Object addPrinter(BackendServer.Call c) {
        String code = c.str("machineCode"), secret = c.str("secretCode");
        if (code == null || code.trim().isEmpty() || secret == null || secret.trim().isEmpty()) {
            throw fail("请输入打印机编号和密钥");
        }
        Store.Printer p = new Store.Printer();
        p.machineCode = code.trim();
        p.secretCode = secret.trim();
        c.shop.printer = p;
        return p;
    }

    /** CompanyInfoBean. */
    private static JsonObject info(Store.Shop s) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", s.id);
        bean.addProperty("name", s.name);
        bean.addProperty("phone", s.phone);
        bean.addProperty("address", s.address);
        bean.addProperty("status", s.status);
        bean.addProperty("notice", s.notice);
        bean.addProperty("deliveryAmount", s.deliveryAmount);
        bean.addProperty("onlinePay", s.onlinePay);
        return bean;
    }
}
