// Backend stand-in (not the real server): the payout-account application (photos, SMS codes, audit), the wallet
// (balance, pending entries, balance history, withdrawals) and the sales report.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static stub.backend.BackendServer.fail;

final class MerchantApi {

    private static final Random RANDOM = new Random();
    private static final int PAGE = 20;
    /** The photo types an application needs, by merchantType (02 personal, 03 corporate). */
    private static final Map<String, String[]> NEEDED = new LinkedHashMap<>();

    static {
        NEEDED.put("02", new String[]{"01", "02", "03", "06"});
        NEEDED.put("03", new String[]{"01", "02", "03", "05", "06"});
    }

    static void register(BackendServer s) {
        String pa = "/api/store-manager/pay-account/", w = "/api/store-manager/wallet/";
        s.on(pa + "register-query", false, MerchantApi::registerQuery);
        s.on(pa + "upload-photo", false, MerchantApi::uploadPhoto);
        s.on(pa + "send-auth-code", false, MerchantApi::sendCode);
        s.on(pa + "register", false, MerchantApi::submit);
        s.on(pa + "get-by-store-id", false, c -> application(c, false));
        s.on(pa + "get-info-by-auth-code", false, MerchantApi::infoByCode);
        s.on(pa + "update-bank-card", false, MerchantApi::updateCard);
        s.on(w + "get-balance", false, MerchantApi::balance);
        s.on(w + "get-share-list", false, MerchantApi::pendingList);
        s.on(w + "get-balance-trans-list", false, MerchantApi::history);
        s.on(w + "withdraw", false, MerchantApi::withdraw);
        s.on(w + "confirm-withdraw", false, MerchantApi::confirmWithdraw);
        s.on("/api/store-manager/order/get-order-report", false, MerchantApi::report);
        seed(s.store());
    }

    /** The seed store's approved account with some income, so the income pages show something when run by hand. */
    private static void seed(Store store) {
        Store.Merchant m = new Store.Merchant();
        m.application = BackendServer.GSON.toJson(BackendServer.GSON.fromJson("{info:{merchantType:'02',merchantName:'老街小馆',"
                + "merchantDetail:{alias:'老街小馆',principalPerson:'张三',principalMobile:'13800000001',contactName:'张三',"
                + "contactMobile:'13800000001',principalCertNo:'110101199003071234'},bankCardParam:{bankCardNo:'6222020200001234567',"
                + "bankCertName:'张三',accountType:'01',certNo:'110101199003071234'}},photo_list:[]}", JsonObject.class));
        m.audit = 1;
        long now = System.currentTimeMillis() / 1000;
        m.pending.add(entry(3000, "订单已支付", "P" + store.nextId(), now - 3600, 1));
        m.history.add(entry(12850, "订单入账", "T" + store.nextId(), now - 86400, 1));
        m.balFreeze = 3000;
        m.balance = 12850;
        store.merchants.put(1, m);
    }

    static Store.Entry entry(long amount, String comment, String no, long time, int drcr) {
        Store.Entry e = new Store.Entry();
        e.amount = e.orderAmount = amount;
        e.comment = comment;
        e.orderNo = no;
        e.time = time;
        e.drcr = drcr;
        return e;
    }

    private static Store.Merchant merchant(BackendServer.Call c) {
        return c.store.merchants.computeIfAbsent(c.shop.id, k -> new Store.Merchant());
    }

    private static Store.Merchant approved(BackendServer.Call c) {
        Store.Merchant m = merchant(c);
        if (m.application == null || m.audit != 1) throw fail("收款账户未开通");
        return m;
    }

    private static JsonObject part(JsonObject o, String... path) {
        for (String p : path) {
            JsonElement e = o == null ? null : o.get(p);
            o = e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        }
        return o == null ? new JsonObject() : o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject application(Store.Merchant m) {
        return BackendServer.GSON.fromJson(m.application, JsonObject.class);
    }

    private static String contactMobile(Store.Merchant m) {
        return str(part(application(m), "info", "merchantDetail"), "contactMobile");
    }

    /** A new 6-digit SMS code for the mobile (kept with the login codes: phone -> last code sent). */
    private static void newCode(BackendServer.Call c, String mobile) {
        c.store.authCodes.put(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
    }

    private static void useCode(BackendServer.Call c, String mobile, String code) {
        if (mobile == null || code == null || !code.equals(c.store.authCodes.get(mobile))) throw fail("验证码错误");
        c.store.authCodes.remove(mobile);
    }

    /** -> QueryRegisterResultBean when approved; else ret 0 with error code -1 none, 0 under review, 2 rejected. */
    private static Object registerQuery(BackendServer.Call c) {
        Store.Merchant m = merchant(c);
        if (m.application == null) throw fail(-1, "未申请收款账户");
        if (m.audit == 0) throw fail(0, "审核中");
        if (m.audit == 2) throw fail(2, m.reason == null ? "审核未通过" : m.reason);
        JsonObject card = part(application(m), "info", "bankCardParam"), bean = new JsonObject();
        bean.addProperty("bankCardNo", str(card, "bankCardNo"));
        bean.addProperty("bankCertName", str(card, "bankCertName"));
        bean.addProperty("contactMobile", contactMobile(m));
        return bean;
    }

    /** multipart {file, photoType} -> UploadSecureFileResultBean; the file is kept and served under the image host. */
    private static Object uploadPhoto(BackendServer.Call c) {
        byte[] file = c.part("file"), photoType = c.part("photoType");
        String type = photoType != null ? new String(photoType, StandardCharsets.UTF_8).trim() : "";
        if (file == null || file.length == 0) throw fail("请选择照片");
        if (!type.matches("0\\d")) throw fail("照片类型不正确");
        Store.Photo p = new Store.Photo();
        p.id = "F" + c.store.nextId();
        p.type = type;
        p.storeId = c.shop.id;
        p.path = "/pay-account/" + p.id + ".jpg";
        c.store.photos.put(p.id, p);
        c.store.files.put(p.path, file);
        JsonObject bean = new JsonObject();
        bean.addProperty("saved_file_id", p.id);
        bean.addProperty("saved_file_name", c.partFileName("file"));
        bean.addProperty("saved_file_path", "https://img-oss.com" + p.path);
        bean.addProperty("photo", p.path.substring(1));
        return bean;
    }

    /** AccountCodePara {biz_type, mobile}: 04 for an application (any mobile), MJT01 for the account's own mobile. */
    private static Object sendCode(BackendServer.Call c) {
        String type = c.str("biz_type"), mobile = c.str("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw fail("手机号格式不正确");
        if ("MJT01".equals(type)) {
            if (!mobile.equals(contactMobile(approved(c)))) throw fail("手机号与收款账户不符");
        } else if (!"04".equals(type)) {
            throw fail("业务类型不正确");
        }
        newCode(c, mobile);
        JsonObject bean = new JsonObject();
        bean.addProperty("msg", "验证码已发送");
        return bean;
    }

    /**
     * WholeCertificationInfo with authCode (sent to the principal mobile): kept for audit (under review). A first
     * application, one after a rejection, or a change (editType modify) of an approved account after an identity check.
     */
    private static Object submit(BackendServer.Call c) {
        Store.Merchant m = merchant(c);
        boolean change = m.application != null && m.audit == 1 && m.verified && "modify".equals(c.str("editType"));
        if (m.application != null && m.audit != 2 && !change) throw fail(m.audit == 0 ? "申请审核中" : "收款账户已开通");
        JsonObject info = part(c.body, "info"), detail = part(info, "merchantDetail"), card = part(info, "bankCardParam");
        String[] needed = NEEDED.get(str(info, "merchantType"));
        if (needed == null) throw fail("账户类型不正确");
        for (String key : new String[]{"bankCardNo", "bankCertName"}) {
            if (str(card, key) == null || str(card, key).isEmpty()) throw fail("请填写银行卡信息");
        }
        for (String key : new String[]{"principalMobile", "principalCertNo", "alias", "contactName", "contactMobile", "address"}) {
            if (str(detail, key) == null || str(detail, key).isEmpty()) throw fail("请填写完整的商户信息");
        }
        List<String> types = new ArrayList<>();
        for (JsonElement e : c.body.has("photo_list") ? c.body.getAsJsonArray("photo_list") : new com.google.gson.JsonArray()) {
            Store.Photo p = c.store.photos.get(str(e.getAsJsonObject(), "saved_file_id"));
            if (p == null || p.storeId != c.shop.id || !p.type.equals(str(e.getAsJsonObject(), "photoType"))) throw fail("照片不存在");
            types.add(p.type);
        }
        for (String t : needed) if (!types.contains(t)) throw fail("请上传全部照片");
        useCode(c, str(detail, "principalMobile"), c.str("authCode"));
        JsonObject kept = c.body.deepCopy();
        kept.remove("authCode");
        kept.remove("editType");
        m.application = BackendServer.GSON.toJson(kept);
        m.audit = 0;
        m.reason = null;
        m.verified = false;
        return null;
    }

    /** The stored application (WholeCertificationInfo); after an identity check also marks the account verified. */
    private static Object application(BackendServer.Call c, boolean verified) {
        Store.Merchant m = merchant(c);
        if (m.application == null) throw fail("未申请收款账户");
        m.verified = verified;
        return application(m);
    }

    /** MerchantInfoByAuthCodePara {code}: the code sent to the account's mobile (MJT01). */
    private static Object infoByCode(BackendServer.Call c) {
        Store.Merchant m = approved(c);
        useCode(c, contactMobile(m), c.str("code"));
        return application(c, true);
    }

    /** {bankCardNo}: changes the approved account's card, once per identity check. */
    private static Object updateCard(BackendServer.Call c) {
        Store.Merchant m = approved(c);
        if (!m.verified) throw fail("请先验证身份");
        String no = c.str("bankCardNo");
        if (no == null || !no.matches("\\d{12,19}")) throw fail("银行卡号不正确");
        JsonObject application = application(m);
        application.getAsJsonObject("info").getAsJsonObject("bankCardParam").addProperty("bankCardNo", no);
        m.application = BackendServer.GSON.toJson(application);
        m.verified = false;
        return null;
    }

    /** -> GetBalabceBean (fen). */
    private static Object balance(BackendServer.Call c) {
        Store.Merchant m = approved(c);
        JsonObject bean = new JsonObject();
        bean.addProperty("balance", m.balance);
        bean.addProperty("bal_freeze", m.balFreeze);
        bean.addProperty("bal_prepay", m.balPrepay);
        return bean;
    }

    /** BalanceDetailPara {page}: pending entries, newest first (IntoDetailBean). */
    private static Object pendingList(BackendServer.Call c) {
        return rows(approved(c).pending, Long.MIN_VALUE, Long.MAX_VALUE, c.num("page", 1), true);
    }

    /** BalanceDetailPara {startDate, endDate (yyyy-MM-dd, inclusive), page}: balance movements (BalanceDetailBean). */
    private static Object history(BackendServer.Call c) {
        Store.Merchant m = approved(c);
        long start, end;
        try {
            start = LocalDate.parse(c.str("startDate")).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            end = LocalDate.parse(c.str("endDate")).plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        } catch (DateTimeParseException | NullPointerException e) {
            throw fail("日期格式不正确");
        }
        if (start >= end) throw fail("开始日期不能晚于结束日期");
        return rows(m.history, start, end, c.num("page", 1), false);
    }

    private static List<JsonObject> rows(List<Store.Entry> entries, long start, long end, long page, boolean pending) {
        List<Store.Entry> in = new ArrayList<>();
        for (Store.Entry e : entries) if (e.time >= start && e.time < end) in.add(e);
        in.sort((a, b) -> Long.compare(b.time, a.time));
        List<JsonObject> out = new ArrayList<>();
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (int i = (int) ((page - 1) * PAGE); i >= 0 && i < in.size() && i < page * PAGE; i++) {
            Store.Entry e = in.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("pay_amount", e.amount);
            row.addProperty("comment", e.comment);
            row.addProperty("pay_order_no", e.orderNo);
            row.addProperty("pay_time", e.time);
            row.addProperty("pay_time_format", f.format(new java.util.Date(e.time * 1000)));
            if (pending) {
                row.addProperty("order_amount", e.orderAmount);
                row.addProperty("refund_amount", e.refundAmount);
            } else {
                row.addProperty("drcr", e.drcr);
            }
            out.add(row);
        }
        return out;
    }

    /** WithdrawAmountPara {withdrawAmount (fen)}: sends a code to the account's mobile -> WithdrawBean {thirdTradeNo}. */
    private static Object withdraw(BackendServer.Call c) {
        Store.Merchant m = approved(c);
        long amount;
        try {
            amount = Long.parseLong(c.str("withdrawAmount"));
        } catch (RuntimeException e) {
            throw fail("提现金额不正确");
        }
        if (amount <= 0) throw fail("提现金额不正确");
        if (amount > m.balance) throw fail("可提现余额不足");
        Store.Withdrawal w = new Store.Withdrawal();
        w.tradeNo = "W" + c.store.nextId();
        w.amount = amount;
        w.mobile = contactMobile(m);
        newCode(c, w.mobile);
        m.withdrawals.add(w);
        JsonObject bean = new JsonObject();
        bean.addProperty("thirdTradeNo", w.tradeNo);
        return bean;
    }

    /** ConfirmWithdrawPara {authCode, thirdTradeNo}: takes the amount off the balance. */
    private static Object confirmWithdraw(BackendServer.Call c) {
        Store.Merchant m = approved(c);
        Store.Withdrawal w = null;
        for (Store.Withdrawal x : m.withdrawals) if (x.tradeNo.equals(c.str("thirdTradeNo")) && !x.done) w = x;
        if (w == null) throw fail("提现单不存在");
        useCode(c, w.mobile, c.str("authCode"));
        if (w.amount > m.balance) throw fail("可提现余额不足");
        m.balance -= w.amount;
        w.done = true;
        m.history.add(entry(w.amount, "提现", w.tradeNo, System.currentTimeMillis() / 1000, 2));
        return null;
    }

    /**
     * ChartDetailPara {store_id, begin_time, end_time (seconds)}: the store's orders of the range (ChartDetailBean). Paid
     * orders count with what was paid and how: at the counter (cash 1, WeChat 2, Alipay 3, kept by the ordering area), or,
     * when the order records none, online through the WeChat mini program.
     */
    private static Object report(BackendServer.Call c) {
        if (!String.valueOf(c.shop.id).equals(c.str("store_id"))) throw fail("无权查看该门店");
        List<Store.Order> orders = c.store.orders(c.shop.id, c.num("begin_time", 0), c.num("end_time", 0) + 1);
        String[] names = {"新订单", "已接单", "已完成", "已关闭"};
        int[] byStatus = new int[names.length];
        long[] byWay = new long[4];
        Map<String, Integer> dishes = new LinkedHashMap<>();
        long total = 0;
        int dishCount = 0, paid = 0;
        for (Store.Order o : orders) {
            byStatus[Math.max(1, Math.min(o.orderStatus, names.length)) - 1]++;
            if (o.payStatus != 2 && o.payStatus != 3) continue;
            Store.Ordering.Sitting sitting = null;
            for (Store.Ordering.Sitting st : c.store.ordering.sittings) if (st.orderId == o.id && st.payType > 0) sitting = st;
            long amount = sitting == null ? o.total() : sitting.paid;
            byWay[sitting == null ? 2 : sitting.payType] += amount;
            paid++;
            total += amount;
            for (Store.Item i : o.items) {
                dishes.merge(i.goodsName, i.num, Integer::sum);
                dishCount += i.num;
            }
        }
        JsonObject bean = new JsonObject(), report = new JsonObject(), money = new JsonObject();
        report.addProperty("total", yuan(total));
        report.addProperty("product_num", dishCount);
        report.addProperty("order_num", paid);
        bean.add("report", report);
        money.addProperty("total", yuan(total));
        List<JsonObject> ways = new ArrayList<>();
        for (int way : new int[]{2, 3, 1}) {
            JsonObject row = new JsonObject();
            row.addProperty("percent", total == 0 ? 0 : Math.round(byWay[way] * 1000.0 / total) / 10.0);
            ways.add(row);
        }
        money.add("list", BackendServer.GSON.toJsonTree(ways));
        bean.add("money_analysis", money);
        List<JsonObject> orderRows = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("name", names[i]);
            row.addProperty("count", byStatus[i]);
            row.addProperty("percent", orders.isEmpty() ? 0 : byStatus[i] * 100.0 / orders.size());
            orderRows.add(row);
        }
        bean.add("order_analysis", analysis(orders.size(), orderRows));
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(dishes.entrySet());
        ranked.sort((a, b) -> b.getValue() - a.getValue());
        List<JsonObject> dishRows = new ArrayList<>();
        for (Map.Entry<String, Integer> d : ranked) {
            JsonObject row = new JsonObject();
            row.addProperty("no", dishRows.size() + 1);
            row.addProperty("product_name", d.getKey());
            row.addProperty("count", d.getValue() + "份");
            dishRows.add(row);
        }
        bean.add("product_analysis", analysis(dishCount, dishRows));
        return bean;
    }

    private static JsonObject analysis(int total, List<JsonObject> rows) {
        JsonObject o = new JsonObject();
        o.addProperty("total", total);
        o.add("list", BackendServer.GSON.toJsonTree(rows));
        return o;
    }

    private static String yuan(long fen) {
        return java.math.BigDecimal.valueOf(fen).movePointLeft(2).setScale(2).toPlainString();
    }
}
