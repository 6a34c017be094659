// Backend stand-in (not the real server): the table handlers: regions (selling areas), tables, table QR code bindings.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stub.backend.BackendServer.fail;

final class TableApi {

    /** What a table's bound code encodes: the sticker's link, the code after ?code=. */
    static final String CODE_URL = "https://app.example/scan/table?code=";

    static void register(BackendServer s) {
        s.on("/api/store-manager/table-info/get-table-and-region-list", false, TableApi::tablesAndRegions);
        s.on("/api/store-manager/selling-area/get-selling-area-list", false, c -> regions(c));
        s.on("/api/store-manager/selling-area/save-selling-area", false, TableApi::saveRegion);
        s.on("/api/store-manager/selling-area/del-selling-area", false, TableApi::delRegion);
        s.on("/api/store-manager/table-info/table-save", false, TableApi::saveTable);
        s.on("/api/store-manager/table-info/del", false, TableApi::delTable);
        s.on("/api/store-manager/qrcode/binding", false, TableApi::bind);
        s.on("/api/store-manager/qrcode/un-bind", false, TableApi::unbind);
        Store st = s.store();
        synchronized (st) {
            Store.Region hall = region(st, 1, "大厅"), room = region(st, 1, "包间");
            table(st, hall, "A01", 4);
            table(st, hall, "A02", 2);
            table(st, room, "B01", 8);
        }
    }

    static Store.Region region(Store st, int storeId, String name) {
        Store.Region r = new Store.Region();
        r.id = st.nextId();
        r.storeId = storeId;
        r.name = name;
        st.regions.add(r);
        return r;
    }

    static Store.Table table(Store st, Store.Region r, String name, int capacity) {
        Store.Table t = new Store.Table();
        t.id = st.nextId();
        t.storeId = r.storeId;
        t.areaId = r.id;
        t.name = name;
        t.capacity = capacity;
        st.tables.add(t);
        return t;
    }

    /** No body -> TableInfoBean {regions, tables} of the caller's store. */
    private static Object tablesAndRegions(BackendServer.Call c) {
        JsonObject bean = new JsonObject();
        bean.add("regions", regions(c));
        JsonArray tables = new JsonArray();
        for (Store.Table t : c.store.tables) if (t.storeId == c.shop.id) tables.add(info(c, t));
        bean.add("tables", tables);
        return bean;
    }

    /** No body -> List<RegionsBean {id, name}>. */
    private static JsonArray regions(BackendServer.Call c) {
        JsonArray list = new JsonArray();
        for (Store.Region r : c.store.regions) {
            if (r.storeId != c.shop.id) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", r.id);
            o.addProperty("name", r.name);
            list.add(o);
        }
        return list;
    }

    private static JsonObject info(BackendServer.Call c, Store.Table t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("table_name", t.name);
        o.addProperty("area_id", t.areaId);
        o.addProperty("area_name", c.store.region(t.storeId, t.areaId).name);
        o.addProperty("capacity", t.capacity);
        o.addProperty("num", t.num);
        o.addProperty("status", t.status);
        o.addProperty("status_name", t.status == 2 ? "空闲" : t.status == 3 ? "已开台" : t.status == 4 ? "已下单" : "待清台");
        o.addProperty("order_no", t.orderId == 0 ? null : t.orderId + "");
        o.addProperty("qr_code", t.qrCode);
        o.addProperty("code_url", t.qrCode == null ? null : CODE_URL + t.qrCode);
        return o;
    }

    private static String name(BackendServer.Call c, String key, String missing) {
        String name = c.str(key);
        if (name == null || name.trim().isEmpty()) throw fail(missing);
        return name.trim();
    }

    /** SaveRegionPara {area_name, id (absent: a new region)} -> SaveAreaResBean {id}. */
    private static Object saveRegion(BackendServer.Call c) {
        String name = name(c, "area_name", "请输入区域名称");
        Long id = c.num("id");
        Store.Region r = id == null ? null : region(c, id);
        for (Store.Region o : c.store.regions) {
            if (o.storeId == c.shop.id && o != r && o.name.equals(name)) throw fail("区域名称已存在");
        }
        if (r == null) r = region(c.store, c.shop.id, name);
        r.name = name;
        JsonObject bean = new JsonObject();
        bean.addProperty("id", r.id);
        return bean;
    }

    private static Store.Region region(BackendServer.Call c, Long id) {
        Store.Region r = id == null ? null : c.store.region(c.shop.id, id);
        if (r == null) throw fail("区域不存在");
        return r;
    }

    /** DelRegionPara {id}: only a region without tables. */
    private static Object delRegion(BackendServer.Call c) {
        Store.Region r = region(c, c.num("id"));
        for (Store.Table t : c.store.tables) if (t.storeId == c.shop.id && t.areaId == r.id) throw fail("区域下还有桌台，不能删除");
        c.store.regions.remove(r);
        return null;
    }

    /**
     * SaveTablePara {id ("" or 0, as the add tile's blank table has, for a new table), area_id, table_name, capacity,
     * status (ignored)} -> SaveTableResBean {id}.
     */
    private static Object saveTable(BackendServer.Call c) {
        long id = c.num("id", 0);
        Store.Table t = id == 0 ? null : table(c, id);
        if (c.num("area_id") == null) throw fail("请选择区域");
        Store.Region r = region(c, c.num("area_id"));
        String name = name(c, "table_name", "请输入桌台号");
        long capacity = c.num("capacity", 0);
        if (capacity < 1) throw fail("座位数至少为1");
        for (Store.Table o : c.store.tables) {
            if (o.storeId == c.shop.id && o != t && o.name.equals(name)) throw fail("桌台号已存在");
        }
        if (t == null) t = table(c.store, r, name, 0);
        t.areaId = r.id;
        t.name = name;
        t.capacity = (int) capacity;
        JsonObject bean = new JsonObject();
        bean.addProperty("id", t.id);
        return bean;
    }

    private static Store.Table table(BackendServer.Call c, Long id) {
        Store.Table t = id == null ? null : c.store.table(c.shop.id, id);
        if (t == null) throw fail("桌台不存在");
        return t;
    }

    /** DelTablePara {id}: only a free table. */
    private static Object delTable(BackendServer.Call c) {
        Store.Table t = table(c, c.num("id"));
        if (t.status != 2) throw fail("桌台使用中，不能删除");
        c.store.tables.remove(t);
        return null;
    }

    /** BindCodePara {qrcode, table_id} -> BindCodeResBean (the table): one code per table, one table per code. */
    private static Object bind(BackendServer.Call c) {
        Store.Table t = table(c, c.num("table_id"));
        String code = c.str("qrcode");
        if (code == null || code.isEmpty()) throw fail("无效的桌台二维码");
        for (Store.Table o : c.store.tables) {
            if (code.equals(o.qrCode) && o != t) throw fail("该二维码已绑定其他桌台");
        }
        if (t.qrCode != null && !t.qrCode.equals(code)) throw fail("桌台已绑定二维码，请先解绑");
        t.qrCode = code;
        return info(c, t);
    }

    /** UnBindPara {qrcode, table_id}: the code must be the table's. */
    private static Object unbind(BackendServer.Call c) {
        Store.Table t = table(c, c.num("table_id"));
        if (t.qrCode == null || !t.qrCode.equals(c.str("qrcode"))) throw fail("该二维码未绑定此桌台");
        t.qrCode = null;
        return null;
    }
}
