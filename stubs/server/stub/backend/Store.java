// Backend stand-in (not the real server): the in-memory state its handlers read and change.
package stub.backend;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Stores (shops), accounts with tokens, orders, print jobs, the app version and served files. */
public class Store {

    public static class Shop {
        public int id;
        public String name, phone, address, notice = "", mchId;
        /** 0 open, 1 closed. */
        public int status;
        public int storeType;
        /** Hundredths. */
        public long deliveryAmount;
        public boolean onlinePay;
        /** The bound cloud printer, null when none is bound. */
        public Printer printer;
    }

    public static class Printer {
        public String machineCode, secretCode;
    }

    public static class Account {
        public int id, storeId;
        public String phone, password, name;
    }

    public static class Order {
        public int id, storeId, userId, pickupCode;
        /** Payment, as the app names it: 1 placed, 2 paid, 3 completed, 4 closed, 7 refunded. */
        public int payStatus;
        /** The order tabs' status: 1 new, 2 picked, 3 completed, 4 closed. */
        public int orderStatus = 1;
        public String phone, address, takeName, note = "";
        /** Seconds. */
        public long createTime, updateTime;
        public List<Item> items = new ArrayList<>();
        /** Seed only: the day (0 today, 1 yesterday, ...) and local time "HH:mm" of createTime; a time still to come is taken as two minutes ago. */
        int daysAgo;
        String at;

        public int total() {
            int sum = 0;
            for (Item i : items) sum += i.price * i.num;
            return sum;
        }
    }

    public static class Item {
        public int id, goodsId, num;
        /** Hundredths. */
        public int price;
        public String goodsName, goodsImage = "", format = "", priceUnit = "份";
    }

    public static class PrintJob {
        public int id, storeId;
        public String machineCode, content;
        public long time;
    }

    public static class Version {
        public int version_code;
        /** Installed versions below this must update (update_type 2). */
        public int force_below;
        public String version_description, apk;
    }

    public List<Shop> shops = new ArrayList<>();
    public List<Account> accounts = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<PrintJob> printJobs = new ArrayList<>();
    public Version version;

    // table state
    public static class Region {
        public int id, storeId;
        public String name;
    }

    public static class Table {
        public int id, storeId, areaId, capacity;
        /** Guests seated. */
        public int num;
        /** 2 free, 3 opened, 4 ordered, 6 to be cleared (the app's TableAdapter codes). */
        public int status = 2;
        /** The open order at the table (ordering), 0 when none. */
        public int orderId;
        public String name;
        /** The bound QR code (the text after ?code= of the sticker), null when none. */
        public String qrCode;
    }

    public List<Region> regions = new ArrayList<>();
    public List<Table> tables = new ArrayList<>();

    public Region region(int storeId, long id) {
        for (Region r : regions) if (r.id == id && r.storeId == storeId) return r;
        return null;
    }

    public Table table(int storeId, long id) {
        for (Table t : tables) if (t.id == id && t.storeId == storeId) return t;
        return null;
    }

    // shop and printer state
    /** A printer of a store as the app lists it (its Printer bean's names). */
    public static class StorePrinter {
        public String id, name, sign, store_id;
        /** type 0 Bluetooth, 1 network; cate 1 kitchen, 2 front desk. */
        public int type, cate, char_num, paper_width;
        public List<Integer> rules;
        public long c_t, u_t;
    }

    public List<StorePrinter> storePrinters = new ArrayList<>();
    /** store id -> the device id of its primary print device. */
    public Map<Integer, String> primaryDevices = new HashMap<>();

    // menu state
    /** A store's dish category: top level (parentId 0) or a second-level group under one. */
    public static class Category {
        public int id, storeId, parentId, seq;
        public String name;
    }

    /** A store's timed menu (cookbook): status 1 enabled, -1 disabled; times "HH:mm". */
    public static class Menu {
        public int id, storeId, status;
        public String name, beginTime, endTime;
    }

    /** A dish put on a menu, in a menu group, with a price (yuan) per size name. */
    public static class MenuItem {
        public int id, menuId, dishId;
        public String name, group;
        public Map<String, String> prices = new HashMap<>();
    }

    public List<Category> categories = new ArrayList<>();
    public List<Menu> menus = new ArrayList<>();
    public List<MenuItem> menuItems = new ArrayList<>();

    // dish state
    /** A store's dish in a group, or (storeId 0) a dish of the shared dish library. status 1 on sale, 2 off. */
    public static class Dish {
        public int id, storeId, categoryId, sndCategoryId, seq, isSpecial, status = 1;
        /** Hundredths. */
        public int price;
        public String name, pic = "", desc = "", unit = "份";
        /** Sold out for now (估清): not served for ordering. */
        public boolean soldOut;
        /** Specifications (none: sold at price), flavour groups, and the ids of the store's side dishes it offers. */
        public List<Spec> specs = new ArrayList<>();
        public List<Flavor> flavors = new ArrayList<>();
        public List<Integer> sides = new ArrayList<>();
    }

    /** A dish's specification, or a flavour's tag (price: what it adds), in hundredths. */
    public static class Spec {
        public int id, price;
        public String name;
    }

    /** A dish's flavour group (e.g. 辣度) with its tags. */
    public static class Flavor {
        public int id;
        public String name;
        public List<Spec> tags = new ArrayList<>();
    }

    /** A store's side dish (配料); the price in yuan, as the app sends it. */
    public static class SideDish {
        public int id, storeId;
        public String name, price;
    }

    public List<Dish> dishes = new ArrayList<>();
    public List<Dish> library = new ArrayList<>();
    public List<SideDish> sideDishes = new ArrayList<>();

    // merchant and income state
    /** storeId -> the store's payout account: its application, audit and wallet. */
    public Map<Integer, Merchant> merchants = new HashMap<>();
    /** Photos uploaded for applications, by id; their bytes are in files under path. */
    public Map<String, Photo> photos = new LinkedHashMap<>();

    public static class Merchant {
        /** The application as the app sent it (WholeCertificationInfo JSON: info, photo_list), null before one. */
        public String application;
        /** 0 under review, 1 approved, 2 rejected (reason). */
        public int audit;
        public String reason;
        /** A passed identity check (SMS code), good for one bank-card change. */
        public boolean verified;
        /** Fen: withdrawable, pending entry, prepaid. */
        public long balance, balFreeze, balPrepay;
        /** Payments not yet entered into the balance (IntoDetailBean). */
        public List<Entry> pending = new ArrayList<>();
        /** Balance movements (BalanceDetailBean), drcr 1 in, 2 out. */
        public List<Entry> history = new ArrayList<>();
        public List<Withdrawal> withdrawals = new ArrayList<>();
    }

    public static class Entry {
        /** Fen. */
        public long amount, orderAmount, refundAmount;
        public String comment, orderNo;
        /** Seconds. */
        public long time;
        public int drcr = 1;
    }

    public static class Withdrawal {
        public String tradeNo, mobile;
        /** Fen. */
        public long amount;
        public boolean done;
    }

    public static class Photo {
        public String id, type, path;
        public int storeId;
    }


    // ordering state
    public Ordering ordering = new Ordering();

    /** Table orders (on the shared tables and menu), checkout and payments, employees (seeded by OrderingApi). Amounts in hundredths. */
    public static class Ordering {
        /** Extra facts of the orders placed by create-order (their lines are Store.orders' items). */
        public List<Sitting> sittings = new ArrayList<>();
        public List<Payment> payments = new ArrayList<>();
        public List<Receipt> receipts = new ArrayList<>();
        public List<Role> roles = new ArrayList<>();
        public List<Employee> employees = new ArrayList<>();
        /** store id -> the last pickup number given. */
        public Map<Integer, Integer> pickup = new HashMap<>();

        /** An order's table (0: fast food), people, rounds of dishes, discount and payment (payType 1 cash, 2 WeChat, 3 Alipay). */
        public static class Sitting {
            public int orderId, people, reduce, payType, paid, tableId;
            public List<Round> rounds = new ArrayList<>();
        }

        /** Dishes ordered at one time, or (canceledNo: the round they came from) dishes returned. */
        public static class Round {
            public int no, canceledNo;
            public long time;
            public List<Line> lines = new ArrayList<>();
        }

        /** num dishes of order item itemId; an ordered line also names its tastes and side dishes (name -> count). */
        public static class Line {
            public int itemId, num;
            public List<String> tastes = new ArrayList<>();
            public Map<String, Integer> sides = new HashMap<>();
        }

        /** A gateway (QR) payment: channel 1 Alipay, 2 WeChat; stays unpaid until a test sets paid. */
        public static class Payment {
            public String payOrderNo, qrCode;
            public int orderId, channel, amount;
            public boolean paid;
        }

        /** Money received without an order: amount due, cash handed over and change. */
        public static class Receipt {
            public int id, storeId, payType, amount, received, change;
            public long time;
        }

        public static class Role {
            public int id;
            public String name;
        }

        /** status: 0 not yet active, 1 active. */
        public static class Employee {
            public int id, storeId, roleId, status;
            public String name, phone, code;
            public long createTime, updateTime;
        }
    }

    /** token -> account id. */
    public Map<String, Integer> tokens = new HashMap<>();
    /** phone -> the last SMS code sent to it. */
    public Map<String, String> authCodes = new HashMap<>();
    /** URL path -> bytes, answered to GET. */
    public transient Map<String, byte[]> files = new HashMap<>();
    private int seq = 1000;

    static Store load(String seedFile) throws IOException {
        Store s;
        try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get(seedFile)), StandardCharsets.UTF_8)) {
            s = new Gson().fromJson(r, Store.class);
        }
        s.files = new HashMap<>();
        LocalDate today = LocalDate.now();
        long placed = System.currentTimeMillis() / 1000 - 120;
        for (Order o : s.orders) {
            o.createTime = Math.min(placed, today.minusDays(o.daysAgo).atTime(LocalTime.parse(o.at)).atZone(ZoneId.systemDefault()).toEpochSecond());
            o.updateTime = o.createTime;
        }
        s.files.put(s.apkPath(), s.apkBytes());
        return s;
    }

    public int nextId() {
        return ++seq;
    }

    public Shop shop(int id) {
        for (Shop s : shops) if (s.id == id) return s;
        return null;
    }

    public Account accountByPhone(String phone) {
        for (Account a : accounts) if (a.phone.equals(phone)) return a;
        return null;
    }

    public Account accountByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        if (id != null) for (Account a : accounts) if (a.id == id) return a;
        return null;
    }

    public String issueToken(Account a) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a.id);
        return token;
    }

    public Order order(int storeId, int id) {
        for (Order o : orders) if (o.id == id && o.storeId == storeId) return o;
        return null;
    }

    /** The store's orders created in [start, end) seconds, newest first. */
    public List<Order> orders(int storeId, long start, long end) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) if (o.storeId == storeId && o.createTime >= start && o.createTime < end) list.add(o);
        list.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        return list;
    }

    public String apkPath() {
        return "/download/" + version.apk;
    }

    /** A small zip standing in for the update's APK. */
    private byte[] apkBytes() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(("version_code=" + version.version_code + "\n").getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }
}
