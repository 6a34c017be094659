// Backend stand-in (not the real server): order lists, detail, status changes, day totals, business report, cloud printing.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stub.backend.BackendServer.fail;

final class OrderApi {

    static void register(BackendServer s) {
        s.on("/api/order/company/list", false, OrderApi::dayOrders);
        s.on("/api/store-manager/order/get-store-order-by-store-id", false, OrderApi::orderList);
        s.on("/api/store-manager/order/store-business-report", false, OrderApi::businessReport);
        s.on("/api/order/company/detail", false, OrderApi::detail);
        s.on("/api/order/company/pick", false, c -> change(c, c.str("orderId"), "pick", null));
        s.on("/api/order/company/done", false, c -> change(c, c.str("orderId"), "done", null));
        s.on("/api/order/company/cancel/v2", false, c -> change(c, c.str("orderId"), "close", null));
        s.on("/api/store-manager/order/close-order", false, c -> change(c, c.str("order_no"), "close", c.str("operate_reason")));
        s.on("/api/order/company/all", false, c -> dishTotals(dayOrders(c, true)));
        s.on("/api/order/company/goods/detail", false, c -> dishRows(c, dayOrders(c, true)));
        s.on("/api/print/print_order", false, OrderApi::printOrders);
        s.on("/api/print/print_all", false, c -> print(c, "今日总单", dishTotals(dayOrders(c, true))));
        s.on("/api/print/order/goods", false, c -> print(c, "菜品详单", dishRows(c, dayOrders(c, true))));
    }

    /** GetOrderPara {startTime, endTime (s), payStatus ("-1" all), page (from 0), count} -> GetOrderResponseBean {list}. */
    private static Object dayOrders(BackendServer.Call c) {
        List<Store.Order> all = dayOrders(c, false);
        int count = (int) c.num("count", 20), from = (int) c.num("page", 0) * count;
        JsonObject bean = new JsonObject();
        bean.add("list", infos(all.subList(Math.min(from, all.size()), Math.min(from + count, all.size()))));
        return bean;
    }

    /** GetOrderListPara {pageSize, pageCurrent (from 1), status: order status, 0 or less: all} -> OrderListBean {list}. */
    private static Object orderList(BackendServer.Call c) {
        long status = c.num("status", 0);
        List<Store.Order> all = new ArrayList<>();
        for (Store.Order o : c.store.orders(c.shop.id, Long.MIN_VALUE, Long.MAX_VALUE)) {
            if (status <= 0 || o.orderStatus == status) all.add(o);
        }
        int size = (int) c.num("pageSize", 20), page = (int) Math.max(1, c.num("pageCurrent", 1));
        int from = Math.min((page - 1) * size, all.size());
        JsonObject bean = new JsonObject();
        bean.add("list", infos(all.subList(from, Math.min(from + size, all.size()))));
        return bean;
    }

    /** No body: today's figures of the caller's store (BusinessReportBean, amounts in yuan). */
    private static Object businessReport(BackendServer.Call c) {
        long start = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        int income = 0, orders = 0, waitAmount = 0, waitOrders = 0;
        for (Store.Order o : c.store.orders(c.shop.id, start, start + 86400)) {
            if (o.payStatus == 2 || o.payStatus == 3) {
                income += o.total();
                orders++;
            } else if (o.payStatus == 1) {
                waitAmount += o.total();
                waitOrders++;
            }
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("all_income", yuan(income));
        bean.addProperty("order_nums", String.valueOf(orders));
        bean.addProperty("wait_paid_amount", yuan(waitAmount));
        bean.addProperty("wait_paid_order_nums", String.valueOf(waitOrders));
        return bean;
    }

    /** OrderIdPara {orderId} -> OrderDetailPayBean {order (with note), itemList}. */
    private static Object detail(BackendServer.Call c) {
        Store.Order o = order(c, c.str("orderId"));
        JsonObject order = info(o);
        order.addProperty("note", o.note);
        order.addProperty("goodstatus", o.orderStatus == 2 || o.orderStatus == 3 ? 2 : 1);
        JsonObject bean = new JsonObject();
        bean.add("order", order);
        bean.add("itemList", order.get("items"));
        return bean;
    }

    /** pick: new -> picked; done: a paid new or picked order -> completed; close: new or picked -> closed. */
    private static Object change(BackendServer.Call c, String id, String action, String reason) {
        Store.Order o = order(c, id);
        boolean pick = "pick".equals(action), done = "done".equals(action);
        if (o.orderStatus != 1 && (pick || o.orderStatus != 2)) {
            throw fail(pick ? "只有新订单可以分拣" : "订单已结束，不能" + (done ? "送达" : "关闭"));
        }
        if (done && o.payStatus != 2) throw fail("订单未支付，不能送达");
        if (pick) o.orderStatus = 2;
        else if (done) o.orderStatus = o.payStatus = 3;
        else {
            o.orderStatus = o.payStatus = 4;
            if (reason != null) o.note = reason;
        }
        o.updateTime = System.currentTimeMillis() / 1000;
        return info(o);
    }

    /** PrintOrderPara {orderIdList}: one print job for the listed orders. */
    private static Object printOrders(BackendServer.Call c) {
        JsonElement ids = c.body.get("orderIdList");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw fail("请选择要打印的订单");
        StringBuilder text = new StringBuilder();
        for (JsonElement id : ids.getAsJsonArray()) {
            Store.Order o = order(c, id.getAsString());
            text.append("取餐号 ").append(o.pickupCode).append("  ").append(o.takeName).append(' ').append(o.phone).append('\n')
                    .append(o.address).append('\n');
            for (Store.Item i : o.items) {
                text.append(i.goodsName).append(i.format.isEmpty() ? "" : "(" + i.format + ")").append(" x").append(i.num)
                        .append("  ").append(yuan(i.price * i.num)).append('\n');
            }
            text.append("合计 ").append(yuan(o.total())).append("\n\n");
        }
        return job(c, "订单", text.toString());
    }

    /** Prints rows of a day query as "name value..." lines. */
    private static Object print(BackendServer.Call c, String title, JsonArray rows) {
        StringBuilder text = new StringBuilder();
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            if (r.has("total")) {
                text.append(r.get("goods_name").getAsString()).append(" x").append(r.get("total").getAsInt())
                        .append("  ").append(yuan(r.get("total_money").getAsInt())).append('\n');
            } else {
                text.append("取餐号 ").append(r.get("pickupCode").getAsString()).append("  ").append(r.get("goodsName").getAsString())
                        .append(" x").append(r.get("goodsNum").getAsInt()).append('\n');
            }
        }
        return job(c, title, text.toString());
    }

    /** Records a print job on the store's bound cloud printer. */
    private static Object job(BackendServer.Call c, String title, String text) {
        if (c.shop.printer == null) throw fail("未绑定云打印机");
        Store.PrintJob j = new Store.PrintJob();
        j.id = c.store.nextId();
        j.storeId = c.shop.id;
        j.machineCode = c.shop.printer.machineCode;
        j.content = title + "\n" + c.shop.name + "\n" + text;
        j.time = System.currentTimeMillis() / 1000;
        c.store.printJobs.add(j);
        return j;
    }

    /** The store's orders in {startTime, endTime}; payStatus -1: all; else exactly, or for sales 1: placed or paid, 2: paid (2, 3). */
    private static List<Store.Order> dayOrders(BackendServer.Call c, boolean sales) {
        long status = c.num("payStatus", -1);
        List<Store.Order> list = new ArrayList<>();
        for (Store.Order o : c.store.orders(c.shop.id, c.num("startTime", 0), c.num("endTime", Long.MAX_VALUE))) {
            boolean match = !sales || status > 2 ? o.payStatus == status
                    : o.payStatus >= status && o.payStatus <= 3;
            if (status < 0 || match) list.add(o);
        }
        return list;
    }

    /** List of OrderDetailGoodBean: per dish and format, the count and money over the orders. */
    private static JsonArray dishTotals(List<Store.Order> orders) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (Store.Order o : orders) {
            for (Store.Item i : o.items) {
                String key = i.goodsId + "/" + i.format;
                JsonObject r = rows.get(key);
                if (r == null) {
                    r = new JsonObject();
                    r.addProperty("id", i.goodsId);
                    r.addProperty("goods_name", i.goodsName);
                    r.addProperty("format", i.format);
                    r.addProperty("price", i.price);
                    r.addProperty("total", 0);
                    r.addProperty("total_money", 0);
                    rows.put(key, r);
                }
                r.addProperty("total", r.get("total").getAsInt() + i.num);
                r.addProperty("total_money", r.get("total_money").getAsInt() + i.price * i.num);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject r : rows.values()) list.add(r);
        return list;
    }

    /** List of OrderItemsNewBean: the lines of dish {goodsId} in the orders. */
    private static JsonArray dishRows(BackendServer.Call c, List<Store.Order> orders) {
        long goodsId = c.num("goodsId", 0);
        JsonArray list = new JsonArray();
        for (Store.Order o : orders) {
            for (Store.Item i : o.items) {
                if (i.goodsId != goodsId) continue;
                JsonObject r = new JsonObject();
                r.addProperty("id", i.id);
                r.addProperty("orderId", o.id);
                r.addProperty("goods_id", i.goodsId);
                r.addProperty("goodsName", i.goodsName);
                r.addProperty("goods_img", i.goodsImage);
                r.addProperty("goodsNum", i.num);
                r.addProperty("price", i.price);
                r.addProperty("format", i.format);
                r.addProperty("priceUnit", i.priceUnit);
                r.addProperty("c_t", o.createTime);
                r.addProperty("u_t", o.updateTime);
                r.addProperty("takeName", o.takeName);
                r.addProperty("phone", o.phone);
                r.addProperty("pickupCode", String.valueOf(o.pickupCode));
                list.add(r);
            }
        }
        return list;
    }

    private static Store.Order order(BackendServer.Call c, String id) {
        Store.Order o = id == null || !id.matches("\\d+") ? null : c.store.order(c.shop.id, Integer.parseInt(id));
        if (o == null) throw fail("订单不存在");
        return o;
    }

    private static JsonArray infos(List<Store.Order> orders) {
        JsonArray list = new JsonArray();
        for (Store.Order o : orders) list.add(info(o));
        return list;
    }

    /** OrderInfoBean, its items as OrderItemsBean. */
    private static JsonObject info(Store.Order o) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", o.id);
        bean.addProperty("user_id", o.userId);
        bean.addProperty("pickupCode", o.pickupCode);
        bean.addProperty("totalAmount", o.total());
        bean.addProperty("real_amount", o.total());
        bean.addProperty("company_id", o.storeId);
        bean.addProperty("phone", o.phone);
        bean.addProperty("address", o.address);
        bean.addProperty("payStatus", o.payStatus);
        bean.addProperty("createTime", o.createTime);
        bean.addProperty("u_t", o.updateTime);
        bean.addProperty("takeName", o.takeName);
        JsonArray items = new JsonArray();
        for (Store.Item i : o.items) {
            JsonObject item = new JsonObject();
            item.addProperty("id", i.id);
            item.addProperty("orderId", o.id);
            item.addProperty("goodsId", i.goodsId);
            item.addProperty("goodsName", i.goodsName);
            item.addProperty("goodsImage", i.goodsImage);
            item.addProperty("num", i.num);
            item.addProperty("price", i.price);
            item.addProperty("format", i.format);
            item.addProperty("priceUnit", i.priceUnit);
            item.addProperty("c_t", o.createTime);
            item.addProperty("u_t", o.updateTime);
            item.addProperty("take_name", o.takeName);
            item.addProperty("phone", o.phone);
            item.addProperty("pickup_code", String.valueOf(o.pickupCode));
            items.add(item);
        }
        bean.add("items", items);
        return bean;
    }

    private static String yuan(int hundredths) {
        return String.format(Locale.ROOT, "%.2f", hundredths / 100.0);
    }
}
