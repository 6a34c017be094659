// Backend stand-in (not the real server): the ordering handlers (the shared tables and menu as the ordering screens see
// them, orders of tables and fast food, checkout, QR payments through a gateway that answers unpaid, receipts without an
// order, sold-out dishes, employees).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.backend.Store.Ordering;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import static stub.backend.BackendServer.fail;

final class OrderingApi {
    private static final String P = "/api/store-manager/";

    static void register(BackendServer s) {
        seed(s.store());
        s.on(P + "table-status/get-all-tables", false, OrderingApi::allTables);
        s.on(P + "table-status/get-table-status", false, c -> table(c, table(c, c.str("table_id"))));
        s.on(P + "store-config/open-table", false, c -> move(c, c.str("id"), 2, 3, "桌台不是空闲状态", "开台成功"));
        s.on(P + "store-config/revoke-table", false, OrderingApi::revokeTable);
        s.on(P + "store-config/clear-table", false, c -> move(c, c.str("id"), 6, 2, "桌台无需清台", "清台成功"));
        s.on(P + "store-config/turn-table", false, OrderingApi::turnTable);
        s.on(P + "product-manage/get-valid-product-list", false, OrderingApi::menu);
        s.on(P + "order/generate-numbers", false, OrderingApi::numbers);
        s.on(P + "order/get-add-foods-detail", false, OrderingApi::tableDishes);
        s.on(P + "order/create-order", false, OrderingApi::createOrder);
        s.on(P + "order/order-detail-list-by-order-no-v", false, OrderingApi::orderData);
        s.on(P + "order/cancel-dishes", false, OrderingApi::returnDishes);
        s.on(P + "order/remove-order", false, OrderingApi::removeOrder);
        s.on(P + "order/order-reduce", false, OrderingApi::reduce);
        s.on(P + "order/complete-order", false, OrderingApi::complete);
        s.on(P + "pay-account/is-online-pay-available", false, c -> {
            if (!c.shop.onlinePay) throw fail("未开通在线支付");
            return "1";
        });
        s.on(P + "payment/wx-qr", false, c -> qr(c, 2));
        s.on(P + "payment/alipay-qr", false, c -> qr(c, 1));
        s.on(P + "payment/query-by-no", false, OrderingApi::queryPay);
        s.on(P + "no-order-checkout/offline", false, OrderingApi::receipt);
        s.on(P + "print-manage/get-print-info", false, OrderingApi::reprint);
        s.on(P + "rest-product/get-all-estimate-product", false, OrderingApi::soldOutList);
        s.on(P + "rest-product/estimate-rest-product", false, c -> soldOut(c, true));
        s.on(P + "rest-product/cancle-estimate-rest-product", false, c -> soldOut(c, false));
        s.on(P + "employee/search", false, OrderingApi::employees);
        s.on(P + "employee/get-role-list", false, OrderingApi::roles);
        s.on(P + "employee/send-code", false, OrderingApi::sendCode);
        s.on(P + "employee/create", false, OrderingApi::addEmployee);
        s.on(P + "employee/update", false, OrderingApi::updateEmployee);
        s.on(P + "employee/delete", false, c -> {
            Ordering.Employee e = employee(c);
            o(c).employees.remove(e);
            return employee(c, e);
        });
    }

    // ---- tables

    private static Object allTables(BackendServer.Call c) {
        JsonArray regions = new JsonArray(), tables = new JsonArray();
        for (Store.Region r : c.store.regions) if (r.storeId == c.shop.id) regions.add(obj("id", r.id, "name", r.name));
        for (Store.Table t : c.store.tables) if (t.storeId == c.shop.id) tables.add(table(c, t));
        JsonObject bean = new JsonObject();
        bean.add("regions", regions);
        bean.add("tables", tables);
        return bean;
    }

    /** TablesBean. */
    private static JsonObject table(BackendServer.Call c, Store.Table t) {
        String[] names = {"", "", "空闲", "点餐中", "已下单", "", "待清理"};
        return obj("id", t.id, "table_name", t.name, "area_id", t.areaId, "area_name", area(c, t).name, "capacity", t.capacity,
                "num", t.num, "status", t.status, "status_name", names[t.status], "order_no", t.orderId == 0 ? "" : t.orderId + "",
                "qr_code", "", "code_url", "");
    }

    /** A table from status {@code from} to {@code to}; leaving an order behind frees it of its order and guests. */
    private static Object move(BackendServer.Call c, String id, int from, int to, String wrong, String done) {
        Store.Table t = table(c, id);
        if (t.status != from) throw fail(wrong);
        t.status = to;
        if (to == 2) t.orderId = t.num = 0;
        return done;
    }

    private static Object revokeTable(BackendServer.Call c) {
        Store.Table t = table(c, c.str("id"));
        if (t.status == 4) throw fail("桌台已下单，不能撤台");
        return move(c, c.str("id"), 3, 2, "桌台未开台", "撤台成功");
    }

    /** {from_id, to_id}: the guests and their order move to a free table. */
    private static Object turnTable(BackendServer.Call c) {
        Store.Table from = table(c, c.str("from_id")), to = table(c, c.str("to_id"));
        if (from.status != 3 && from.status != 4) throw fail("原桌台没有客人");
        if (to.status != 2) throw fail("目标桌台不空闲");
        to.status = from.status;
        to.orderId = from.orderId;
        to.num = from.num;
        from.status = 2;
        from.orderId = from.num = 0;
        if (to.orderId != 0) {
            sitting(c, to.orderId).tableId = to.id;
            c.store.order(c.shop.id, to.orderId).takeName = label(c, to);
        }
        return "转台成功";
    }

    // ---- menu and orders

    /** List of MenuItemBean: the store's top-level categories with their dishes on sale and not sold out. */
    private static Object menu(BackendServer.Call c) {
        JsonArray list = new JsonArray();
        for (Store.Category g : MenuApi.children(c.store, c.shop.id, 0)) {
            JsonArray products = new JsonArray();
            for (Store.Dish d : c.store.dishes) {
                if (d.storeId != c.shop.id || d.categoryId != g.id || d.status != 1 || d.soldOut) continue;
                JsonArray formats = new JsonArray(), sides = new JsonArray(), tags = new JsonArray();
                for (Store.Spec k : skus(d)) formats.add(obj("sku_id", k.id + "", "format_name", k.name, "price", yuan(k.price)));
                for (Store.SideDish k : sides(c, d)) sides.add(obj("sku_id", k.id + "", "name", k.name, "price", yuan(cents(k.price)), "num", 0));
                for (Store.Flavor f : d.flavors) {
                    JsonArray tagList = new JsonArray();
                    for (Store.Spec k : f.tags) tagList.add(obj("tag_id", k.id + "", "tag_name", k.name, "relative_price", yuan(k.price)));
                    JsonObject group = obj("tag_group_id", f.id + "", "tag_group_name", f.name);
                    group.add("tag_list", tagList);
                    tags.add(group);
                }
                JsonObject p = obj("id", d.id + "", "name", d.name, "sale_unit_name", d.unit, "status", "1", "pic_url", d.pic);
                p.add("format_list", formats);
                p.add("additional_list", sides);
                p.add("tag_group_list", tags);
                products.add(p);
            }
            if (products.size() == 0) continue;
            JsonObject group = obj("id", g.id + "", "name", g.name);
            group.add("product_list", products);
            list.add(group);
        }
        return list;
    }

    /** GenerateNumResBean: the store's next pickup number (1-999). */
    private static Object numbers(BackendServer.Call c) {
        int next = o(c).pickup.getOrDefault(c.shop.id, 0) % 999 + 1;
        o(c).pickup.put(c.shop.id, next);
        return obj("serial_number", c.store.nextId(), "pick_up_number", next);
    }

    /** DishesData: what the table's open order holds so far. */
    private static Object tableDishes(BackendServer.Call c) {
        Store.Table t = table(c, c.str("store_table_id"));
        JsonArray detail = new JsonArray();
        int num = 0;
        if (t.orderId != 0) {
            for (Ordering.Round r : sitting(c, t.orderId).rounds) {
                if (r.canceledNo != 0) continue;
                for (Ordering.Line l : r.lines) {
                    Store.Item i = item(c.store.order(c.shop.id, t.orderId), l.itemId);
                    if (i.num == 0) continue;
                    detail.add(dish(i, l, i.num, l.num - i.num));
                    num += i.num;
                }
            }
        }
        JsonObject bean = obj("detail_num", num + "");
        bean.add("detail", detail);
        return bean;
    }

    /** CreateOrder.Param -> Result {order_no}: a new order, or one more round on the table's open order. */
    private static Object createOrder(BackendServer.Call c) {
        JsonElement products = c.body.get("product_list");
        if (products == null || !products.isJsonArray() || products.getAsJsonArray().size() == 0) throw fail("请选择菜品");
        Store.Table t = c.str("table_id") == null ? null : table(c, c.str("table_id"));
        if (t != null && t.status != 3 && t.status != 4) throw fail("桌台未开台");
        long now = System.currentTimeMillis() / 1000;
        Store.Order order;
        Ordering.Sitting sitting;
        if (t != null && t.status == 4) {
            order = c.store.order(c.shop.id, t.orderId);
            sitting = sitting(c, t.orderId);
        } else {
            order = new Store.Order();
            order.id = c.store.nextId();
            order.storeId = c.shop.id;
            order.pickupCode = (int) c.num("pick_up_number", 0);
            order.payStatus = 1;
            order.takeName = t == null ? "快餐" : label(c, t);
            order.phone = order.address = "";
            order.note = c.str("desc") == null ? "" : c.str("desc");
            order.createTime = now;
            sitting = new Ordering.Sitting();
            sitting.orderId = order.id;
            sitting.tableId = t == null ? 0 : t.id;
            String people = c.str("user_count");
            if (people != null && !people.matches("\\d+")) throw fail("人数有误");
            sitting.people = people != null ? Integer.parseInt(people) : t == null ? 0 : t.num;
        }
        Ordering.Round round = new Ordering.Round();
        round.no = sitting.rounds.size() + 1;
        round.time = now;
        List<Store.Item> items = new ArrayList<>();
        for (JsonElement e : products.getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            Store.Dish d = null;
            Store.Spec sku = null;
            for (Store.Dish x : c.store.dishes) {
                for (Store.Spec k : skus(x)) {
                    if (x.storeId == c.shop.id && (k.id + "").equals(p.get("sku_id").getAsString())) {
                        d = x;
                        sku = k;
                    }
                }
            }
            if (d == null) throw fail("菜品不存在");
            if (d.soldOut) throw fail(d.name + "已估清");
            int amount = p.get("amount").getAsInt();
            if (amount <= 0) throw fail("菜品数量不正确");
            Ordering.Line line = new Ordering.Line();
            Store.Item item = new Store.Item();
            item.price = sku.price;
            if (p.has("tag_ids") && p.get("tag_ids").isJsonArray()) {
                List<Store.Spec> tags = new ArrayList<>();
                for (Store.Flavor f : d.flavors) tags.addAll(f.tags);
                for (JsonElement id : p.getAsJsonArray("tag_ids")) line.tastes.add(named(tags, id.getAsString()).name);
            }
            if (p.has("additional_list") && p.get("additional_list").isJsonArray()) {
                for (JsonElement a : p.getAsJsonArray("additional_list")) {
                    Store.SideDish side = null;
                    for (Store.SideDish k : sides(c, d)) if ((k.id + "").equals(a.getAsJsonObject().get("sku_id").getAsString())) side = k;
                    if (side == null) throw fail("菜品选项不存在");
                    int n = a.getAsJsonObject().get("amount").getAsInt();
                    if (n <= 0) continue;
                    line.sides.put(side.name, n);
                    item.price += cents(side.price) * n;
                }
            }
            item.id = line.itemId = c.store.nextId();
            item.goodsId = d.id;
            item.goodsName = d.name;
            item.format = sku.name;
            item.priceUnit = d.unit;
            item.num = line.num = amount;
            items.add(item);
            round.lines.add(line);
        }
        order.items.addAll(items);
        order.updateTime = now;
        sitting.rounds.add(round);
        if (!c.store.orders.contains(order)) {
            c.store.orders.add(order);
            o(c).sittings.add(sitting);
        }
        if (t != null) {
            t.status = 4;
            t.orderId = order.id;
        }
        return obj("order_no", order.id + "");
    }

    /** OrderData: the order with its rounds, newest first. */
    private static Object orderData(BackendServer.Call c) {
        Store.Order order = order(c, c.str("order_no"));
        Ordering.Sitting s = sitting(c, order.id);
        Store.Table t = s.tableId == 0 ? null : table(c, s.tableId + "");
        JsonArray rounds = new JsonArray();
        for (Ordering.Round r : s.rounds) {
            JsonArray data = new JsonArray();
            int num = 0;
            for (Ordering.Line l : r.lines) {
                Store.Item i = item(order, l.itemId);
                int shown = r.canceledNo != 0 ? l.num : i.num;
                data.add(dish(i, l, shown, r.canceledNo != 0 ? 0 : l.num - i.num));
                num += shown;
            }
            JsonObject round = obj("num", num + "", "create_time", time(r.time), "canceled_parent_no", r.canceledNo);
            round.add("data", data);
            rounds.add(round);
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = rounds.size() - 1; i >= 0; i--) newestFirst.add(rounds.get(i));
        JsonObject bean = obj("store_table_id", t == null ? "" : t.id + "", "store_table_name", t == null ? order.takeName : label(c, t),
                "pickup_num", order.pickupCode + "", "people_num", s.people + "", "order_desc", order.note, "total_price", yuan(order.total()));
        bean.add("detail", newestFirst);
        return bean;
    }

    /** {order_no, order_item_list [{order_item_no, num}]}: the dishes go back, one return round per round they came from. */
    private static Object returnDishes(BackendServer.Call c) {
        Store.Order order = open(c, c.str("order_no"));
        Ordering.Sitting s = sitting(c, order.id);
        JsonElement list = c.body.get("order_item_list");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw fail("请选择要退的菜品");
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : list.getAsJsonArray()) {
            String no = e.getAsJsonObject().get("order_item_no").getAsString();
            int num = e.getAsJsonObject().get("num").getAsInt();
            Store.Item i = no.matches("\\d+") ? item(order, Integer.parseInt(no)) : null;
            if (i == null) throw fail("菜品不存在");
            if (num <= 0 || num > i.num) throw fail("退菜数量不正确");
            int from = 0;
            for (Ordering.Round r : s.rounds) for (Ordering.Line l : r.lines) if (r.canceledNo == 0 && l.itemId == i.id) from = r.no;
            Ordering.Round back = null;
            for (Ordering.Round r : s.rounds) if (r.canceledNo == from && r.time == now) back = r;
            if (back == null) {
                back = new Ordering.Round();
                back.no = s.rounds.size() + 1;
                back.canceledNo = from;
                back.time = now;
                s.rounds.add(back);
            }
            Ordering.Line line = new Ordering.Line();
            line.itemId = i.id;
            line.num = num;
            back.lines.add(line);
            i.num -= num;
        }
        order.updateTime = now;
        return "退菜成功";
    }

    /** {order_id}: the open order is closed and its table freed. */
    private static Object removeOrder(BackendServer.Call c) {
        Store.Order order = open(c, c.str("order_id"));
        order.payStatus = order.orderStatus = 4;
        order.updateTime = System.currentTimeMillis() / 1000;
        for (Store.Table t : c.store.tables) {
            if (t.orderId == order.id) {
                t.status = 2;
                t.orderId = t.num = 0;
            }
        }
        return true;
    }

    /** {order_no, reduce_amount (yuan, may be empty)} -> the amount left to pay. */
    private static Object reduce(BackendServer.Call c) {
        Store.Order order = open(c, c.str("order_no"));
        int reduce = cents(c.str("reduce_amount"));
        if (reduce < 0 || reduce > order.total()) throw fail("优惠金额不正确");
        sitting(c, order.id).reduce = reduce;
        return yuan(order.total() - reduce);
    }

    /** CompleteOrderBean {order_no, pay_type 1 cash 2 WeChat 3 Alipay, real_amount}: the order is paid and done. */
    private static Object complete(BackendServer.Call c) {
        Store.Order order = open(c, c.str("order_no"));
        int type = (int) c.num("pay_type", 0), amount = cents(c.str("real_amount"));
        if (type < 1 || type > 3) throw fail("支付方式不正确");
        if (amount < 0) throw fail("金额不正确");
        settle(c, order, type, amount);
        return "结账成功";
    }

    private static void settle(BackendServer.Call c, Store.Order order, int payType, int amount) {
        Ordering.Sitting s = sitting(c, order.id);
        s.payType = payType;
        s.paid = amount;
        order.payStatus = order.orderStatus = 3;
        order.updateTime = System.currentTimeMillis() / 1000;
        for (Store.Table t : c.store.tables) if (t.orderId == order.id) t.status = 6;
    }

    // ---- payments

    /** PayResBean: a gateway payment of what is left to pay on the order. */
    private static Object qr(BackendServer.Call c, int channel) {
        Store.Order order = open(c, c.str("order_no"));
        Ordering.Payment p = new Ordering.Payment();
        p.amount = order.total() - sitting(c, order.id).reduce;
        if (p.amount <= 0) throw fail("支付金额不正确");
        p.orderId = order.id;
        p.channel = channel;
        p.payOrderNo = "P" + c.store.nextId();
        p.qrCode = (channel == 1 ? "https://qr.alipay.com/" : "weixin://wxpay/bizpayurl?pr=") + p.payOrderNo;
        o(c).payments.add(p);
        return obj("pay_order_no", p.payOrderNo, "out_trade_no", order.id + "", "qr_code", p.qrCode);
    }

    /** {pay_order_no}: ret 1 once the gateway reports it paid (the order is then settled), else 未支付. */
    private static Object queryPay(BackendServer.Call c) {
        for (Ordering.Payment p : o(c).payments) {
            if (!p.payOrderNo.equals(c.str("pay_order_no"))) continue;
            if (!p.paid) throw fail("未支付");
            Store.Order order = c.store.order(c.shop.id, p.orderId);
            if (order.payStatus == 1) settle(c, order, p.channel == 1 ? 3 : 2, p.amount);
            return "已支付";
        }
        throw fail("支付单不存在");
    }

    /** NoOrderReceiptPara {type 1 cash 2 WeChat 3 Alipay, value: received, change} (yuan). */
    private static Object receipt(BackendServer.Call c) {
        Ordering.Receipt r = new Ordering.Receipt();
        r.payType = (int) c.num("type", 0);
        r.received = cents(c.str("value"));
        r.change = cents(c.str("change"));
        r.amount = r.received - r.change;
        if (r.payType < 1 || r.payType > 3) throw fail("支付方式不正确");
        if (r.amount <= 0 || r.change < 0) throw fail("请输入收款金额");
        r.id = c.store.nextId();
        r.storeId = c.shop.id;
        r.time = System.currentTimeMillis() / 1000;
        o(c).receipts.add(r);
        return "收款成功";
    }

    /** PrintInfoPara {order_no, rules: 1 customer, 2 kitchen, 3 merchant}: one job per receipt on the store's cloud printer. */
    private static Object reprint(BackendServer.Call c) {
        Store.Order order = order(c, c.str("order_no"));
        JsonElement rules = c.body.get("rules");
        if (rules == null || !rules.isJsonArray() || rules.getAsJsonArray().size() == 0) throw fail("请选择打印机");
        if (c.shop.printer == null) throw fail("未绑定云打印机");
        String[] names = {"", "顾客联", "后厨联", "商家联"};
        for (JsonElement rule : rules.getAsJsonArray()) {
            StringBuilder text = new StringBuilder("补打印 " + names[rule.getAsInt()] + "\n" + c.shop.name + "\n"
                    + order.takeName + " 取餐号 " + order.pickupCode + "\n");
            for (Store.Item i : order.items) {
                if (i.num > 0) text.append(i.goodsName).append(" x").append(i.num).append("  ").append(yuan(i.price * i.num)).append('\n');
            }
            Store.PrintJob j = new Store.PrintJob();
            j.id = c.store.nextId();
            j.storeId = c.shop.id;
            j.machineCode = c.shop.printer.machineCode;
            j.content = text.append("合计 ").append(yuan(order.total())).toString();
            j.time = System.currentTimeMillis() / 1000;
            c.store.printJobs.add(j);
        }
        return null;
    }

    // ---- sold-out dishes

    /** {estimate: 1 sold out, 0 on sale} -> [{id, name}]. */
    private static Object soldOutList(BackendServer.Call c) {
        boolean soldOut = c.num("estimate", 0) == 1;
        JsonArray list = new JsonArray();
        for (Store.Dish d : c.store.dishes) {
            if (d.storeId == c.shop.id && d.soldOut == soldOut && (soldOut || d.status == 1)) list.add(obj("id", d.id + "", "name", d.name));
        }
        return list;
    }

    private static Object soldOut(BackendServer.Call c, boolean soldOut) {
        for (Store.Dish d : c.store.dishes) {
            if (d.storeId != c.shop.id || !(d.id + "").equals(c.str("id"))) continue;
            if (d.soldOut == soldOut) throw fail(soldOut ? "该商品已估清" : "该商品未估清");
            d.soldOut = soldOut;
            return soldOut ? "估清成功" : "取消估清成功";
        }
        throw fail("菜品不存在");
    }

    // ---- employees

    private static Object employees(BackendServer.Call c) {
        JsonArray list = new JsonArray();
        for (Ordering.Employee e : o(c).employees) if (e.storeId == c.shop.id) list.add(employee(c, e));
        return list;
    }

    private static Object roles(BackendServer.Call c) {
        JsonArray list = new JsonArray();
        for (Ordering.Role r : o(c).roles) list.add(obj("id", r.id + "", "role_name", r.name));
        return list;
    }

    private static Object sendCode(BackendServer.Call c) {
        String phone = c.str("phone");
        if (phone == null || !phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
        c.store.authCodes.put(phone, String.format(Locale.ROOT, "%04d", new Random().nextInt(10000)));
        return "验证码已发送";
    }

    /** AddEmployeeParam {name, phone, role_id, code (staff number), verify_code (the SMS code)}. */
    private static Object addEmployee(BackendServer.Call c) {
        String name = c.str("name"), phone = c.str("phone");
        if (name == null || name.trim().isEmpty()) throw fail("请输入姓名");
        if (phone == null || c.str("verify_code") == null || !c.str("verify_code").equals(c.store.authCodes.get(phone))) {
            throw fail("验证码错误");
        }
        for (Ordering.Employee e : o(c).employees) if (e.storeId == c.shop.id && e.phone.equals(phone)) throw fail("该手机号已是员工");
        Ordering.Employee e = new Ordering.Employee();
        e.roleId = role(c).id;
        e.id = c.store.nextId();
        e.storeId = c.shop.id;
        e.name = name;
        e.phone = phone;
        e.code = c.str("code") == null ? "" : c.str("code");
        e.status = 1;
        e.createTime = e.updateTime = System.currentTimeMillis() / 1000;
        o(c).employees.add(e);
        c.store.authCodes.remove(phone);
        return employee(c, e);
    }

    /** UpdateEmployeeParam {id, name, phone, role_id, code}: the role changes. */
    private static Object updateEmployee(BackendServer.Call c) {
        Ordering.Employee e = employee(c);
        e.roleId = role(c).id;
        e.updateTime = System.currentTimeMillis() / 1000;
        return employee(c, e);
    }

    private static Ordering.Role role(BackendServer.Call c) {
        for (Ordering.Role r : o(c).roles) if ((r.id + "").equals(c.str("role_id"))) return r;
        throw fail("请选择角色");
    }

    private static Ordering.Employee employee(BackendServer.Call c) {
        for (Ordering.Employee e : o(c).employees) if (e.storeId == c.shop.id && (e.id + "").equals(c.str("id"))) return e;
        throw fail("员工不存在");
    }

    /** EmployeeBean (the deleted one: is_del 1). */
    private static JsonObject employee(BackendServer.Call c, Ordering.Employee e) {
        String role = "";
        for (Ordering.Role r : o(c).roles) if (r.id == e.roleId) role = r.name;
        return obj("id", e.id + "", "name", e.name, "phone", e.phone, "store_id", e.storeId + "", "role_id", e.roleId,
                "role_name", role, "code", e.code, "status", e.status, "is_boss", false, "c_t", e.createTime, "u_t", e.updateTime,
                "is_del", o(c).employees.contains(e) ? 0 : 1);
    }

    // ---- helpers

    private static Ordering o(BackendServer.Call c) {
        return c.store.ordering;
    }

    private static Store.Table table(BackendServer.Call c, String id) {
        for (Store.Table t : c.store.tables) if (t.storeId == c.shop.id && (t.id + "").equals(id)) return t;
        throw fail("桌台不存在");
    }

    private static Store.Region area(BackendServer.Call c, Store.Table t) {
        Store.Region r = c.store.region(t.storeId, t.areaId);
        if (r == null) throw fail("区域不存在");
        return r;
    }

    private static String label(BackendServer.Call c, Store.Table t) {
        return area(c, t).name + "/" + t.name;
    }

    private static Ordering.Sitting sitting(BackendServer.Call c, int orderId) {
        for (Ordering.Sitting s : o(c).sittings) if (s.orderId == orderId) return s;
        throw fail("订单不存在");
    }

    /** An order placed through create-order. */
    private static Store.Order order(BackendServer.Call c, String no) {
        Store.Order order = no == null || !no.matches("\\d+") ? null : c.store.order(c.shop.id, Integer.parseInt(no));
        if (order == null) throw fail("订单不存在");
        sitting(c, order.id);
        return order;
    }

    /** An order still to be paid. */
    private static Store.Order open(BackendServer.Call c, String no) {
        Store.Order order = order(c, no);
        if (order.payStatus != 1) throw fail("订单已结束");
        return order;
    }

    private static Store.Item item(Store.Order order, int id) {
        for (Store.Item i : order.items) if (i.id == id) return i;
        return null;
    }

    private static Store.Spec named(List<Store.Spec> list, String id) {
        for (Store.Spec k : list) if ((k.id + "").equals(id)) return k;
        throw fail("菜品选项不存在");
    }

    /** What the dish is ordered as: its specs, or without any one sku of the dish's id and price. */
    private static List<Store.Spec> skus(Store.Dish d) {
        if (!d.specs.isEmpty()) return d.specs;
        Store.Spec k = new Store.Spec();
        k.id = d.id;
        k.name = "";
        k.price = d.price;
        return java.util.Collections.singletonList(k);
    }

    /** The store's side dishes the dish offers. */
    private static List<Store.SideDish> sides(BackendServer.Call c, Store.Dish d) {
        List<Store.SideDish> list = new ArrayList<>();
        for (Store.SideDish k : c.store.sideDishes) if (k.storeId == d.storeId && d.sides.contains(k.id)) list.add(k);
        return list;
    }

    /** DishInfo of num dishes of the item. */
    private static JsonObject dish(Store.Item i, Ordering.Line l, int num, int revoked) {
        JsonArray take = new JsonArray(), sides = new JsonArray();
        for (String t : l.tastes) take.add(obj("name", t));
        l.sides.forEach((name, n) -> sides.add(obj("sku_name", name, "num", n + "")));
        JsonObject d = obj("sku_name", i.goodsName, "sku_id", i.goodsId + "", "order_item_no", i.id + "", "total_amount", yuan(i.price * num),
                "num", num, "revoke_num", revoked, "origin_num", l.num + "", "img_path", i.goodsImage, "attributes", i.format);
        d.add("take", take);
        d.add("additional_list", sides);
        return d;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], v == null ? null : v.toString());
        }
        return o;
    }

    static String yuan(int hundredths) {
        return String.format(Locale.ROOT, "%.2f", hundredths / 100.0);
    }

    /** Yuan text (empty: 0) in hundredths. */
    private static int cents(String yuan) {
        try {
            return yuan == null || yuan.trim().isEmpty() ? 0 : new BigDecimal(yuan.trim()).movePointRight(2).intValue();
        } catch (NumberFormatException e) {
            throw fail("金额格式不正确");
        }
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(seconds * 1000));
    }

    // ---- seed: roles and one employee of the seed store, and for ordering its 酸辣汤 (DishApi's) with specs, a flavour and a side dish

    private static void seed(Store s) {
        Ordering o = s.ordering;
        for (Store.Dish d : s.dishes) {
            if (d.id != 13) continue;
            d.specs.add(spec(41, "小份", 1500));
            d.specs.add(spec(42, "大份", 2200));
            Store.Flavor f = new Store.Flavor();
            f.id = 51;
            f.name = "辣度";
            f.tags.add(spec(52, "微辣", 0));
            f.tags.add(spec(53, "中辣", 0));
            d.flavors.add(f);
            d.sides.add(301);
        }
        String[] roles = {"店长", "收银员", "服务员"};
        for (int i = 0; i < roles.length; i++) {
            Ordering.Role r = new Ordering.Role();
            r.id = i + 1;
            r.name = roles[i];
            o.roles.add(r);
        }
        Ordering.Employee e = new Ordering.Employee();
        e.id = 71;
        e.storeId = 1;
        e.roleId = 3;
        e.status = 1;
        e.name = "王五";
        e.phone = "13700000001";
        e.code = "007";
        e.createTime = e.updateTime = System.currentTimeMillis() / 1000;
        o.employees.add(e);
    }

    private static Store.Spec spec(int id, String name, int price) {
        Store.Spec k = new Store.Spec();
        k.id = id;
        k.name = name;
        k.price = price;
        return k;
    }
}
