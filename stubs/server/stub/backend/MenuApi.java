// Backend stand-in (not the real server): the menu handlers: a store's categories and their second-level groups.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stub.backend.BackendServer.fail;

final class MenuApi {

    static void register(BackendServer s) {
        seed(s.store());
        s.on("/api/category/list", false, MenuApi::list);
        s.on("/api/category/add", false, MenuApi::add);
        s.on("/api/category/edit", false, c -> edit(c, false));
        s.on("/api/category/edit_snd", false, c -> edit(c, true));
        s.on("/api/category/delete", false, c -> delete(c, false));
        s.on("/api/category/delete_snd", false, c -> delete(c, true));
        s.on("/api/category/update/seq", false, c -> sort(c, false));
        s.on("/api/category/update/snd/seq", false, c -> sort(c, true));
        s.on("/api/store-manager/menu-info/get-menu-list", false, MenuApi::menus);
        s.on("/api/store-manager/menu-info/save", false, MenuApi::saveMenu);
        s.on("/api/store-manager/menu-info/enable", false, c -> menuStatus(c, 1));
        s.on("/api/store-manager/menu-info/disable", false, c -> menuStatus(c, -1));
        s.on("/api/store-manager/rest-product/get-rest-product-status", false, MenuApi::menuProducts);
        s.on("/api/store-manager/menu-item-info/save-menu-items", false, MenuApi::saveMenuItem);
        s.on("/api/store-manager/menu-group-info/save", false, MenuApi::addGroup);
        s.on("/api/store-manager/menu-group-info/delete", false, c -> delete(c, true));
        s.on("/api/product/product-class/menu-admin", false, MenuApi::counts);
    }

    /** Store 1: 热菜 (全部, 招牌) and 主食 (全部); the menu 午市 (11:00-14:00). */
    private static void seed(Store s) {
        Store.Menu lunch = new Store.Menu();
        lunch.id = 21;
        lunch.storeId = 1;
        lunch.status = 1;
        lunch.name = "午市";
        lunch.beginTime = "11:00";
        lunch.endTime = "14:00";
        s.menus.add(lunch);
        category(s, 1, 0, "热菜", 0);
        category(s, 2, 1, "全部", 0);
        category(s, 3, 1, "招牌", 1);
        category(s, 4, 0, "主食", 1);
        category(s, 5, 4, "全部", 0);
    }

    private static Store.Category category(Store s, int id, int parentId, String name, int seq) {
        Store.Category c = new Store.Category();
        c.id = id;
        c.storeId = 1;
        c.parentId = parentId;
        c.name = name;
        c.seq = seq;
        s.categories.add(c);
        return c;
    }

    /** The store's categories under parentId (0: top level), by seq then id. */
    static List<Store.Category> children(Store s, int storeId, int parentId) {
        List<Store.Category> list = new ArrayList<>();
        for (Store.Category c : s.categories) if (c.storeId == storeId && c.parentId == parentId) list.add(c);
        list.sort(Comparator.<Store.Category>comparingInt(c -> c.seq).thenComparingInt(c -> c.id));
        return list;
    }

    /** The caller's category of that id; top level or second level as asked. */
    static Store.Category find(BackendServer.Call c, long id, boolean snd) {
        for (Store.Category k : c.store.categories) {
            if (k.id == id && k.storeId == c.shop.id && (k.parentId != 0) == snd) return k;
        }
        throw fail("分类不存在");
    }

    /** CompanyIdPara -> list of GoodsClassBean {category {id, name, seq}, sndCategoryList [MenuGroupListBean]}. */
    private static Object list(BackendServer.Call c) {
        JsonArray list = new JsonArray();
        for (Store.Category top : children(c.store, c.shop.id, 0)) {
            JsonObject bean = new JsonObject();
            bean.add("category", group(top));
            JsonArray snd = new JsonArray();
            for (Store.Category g : children(c.store, c.shop.id, top.id)) snd.add(group(g));
            bean.add("sndCategoryList", snd);
            list.add(bean);
        }
        return list;
    }

    private static JsonObject group(Store.Category g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("name", g.name);
        o.addProperty("parentId", g.parentId);
        o.addProperty("seq", g.seq);
        o.addProperty("status", 1);
        return o;
    }

    /**
     * AddTopClassPara {name, seq, sndName, sndSeq}: the top-level category {name} (made when the store has none of that
     * name) gets the group {sndName}; a group name is unique within its category.
     */
    private static Object add(BackendServer.Call c) {
        String name = c.str("name"), sndName = c.str("sndName");
        if (blank(name) || blank(sndName)) throw fail("请输入分类名称");
        Store.Category top = null;
        for (Store.Category k : children(c.store, c.shop.id, 0)) if (k.name.equals(name)) top = k;
        if (top == null) top = make(c, 0, name, (int) c.num("seq", 0));
        for (Store.Category g : children(c.store, c.shop.id, top.id)) {
            if (g.name.equals(sndName)) throw fail("分类已存在");
        }
        return group(make(c, top.id, sndName, (int) c.num("sndSeq", 0)));
    }

    private static Store.Category make(BackendServer.Call c, int parentId, String name, int seq) {
        Store.Category k = new Store.Category();
        k.id = c.store.nextId();
        k.storeId = c.shop.id;
        k.parentId = parentId;
        k.name = name;
        k.seq = seq;
        c.store.categories.add(k);
        return k;
    }

    /** AddmenuPara {parentId, name}: a new group, last in the category; a group name is unique within its category. */
    private static Object addGroup(BackendServer.Call c) {
        Store.Category top = find(c, c.num("parentId", 0), false);
        String name = c.str("name");
        if (blank(name)) throw fail("请输入分类名称");
        int seq = 0;
        for (Store.Category g : children(c.store, c.shop.id, top.id)) {
            if (g.name.equals(name)) throw fail("分类已存在");
            seq = Math.max(seq, g.seq + 1);
        }
        return group(make(c, top.id, name, seq));
    }

    /** UpdateClassPara {name, id, seq[, parentId]}: renames the category (the seq stays as sorted). */
    private static Object edit(BackendServer.Call c, boolean snd) {
        Store.Category k = find(c, c.num("id", 0), snd);
        String name = c.str("name");
        if (blank(name)) throw fail("请输入分类名称");
        for (Store.Category o : children(c.store, c.shop.id, k.parentId)) {
            if (o != k && o.name.equals(name)) throw fail("分类已存在");
        }
        k.name = name;
        return group(k);
    }

    /** DelClassPara / MenuDeletePara {id}: a category goes with its groups; a category or group that still holds dishes stays. */
    private static Object delete(BackendServer.Call c, boolean snd) {
        Store.Category k = find(c, c.num("id", 0), snd);
        for (Store.Dish d : c.store.dishes) {
            if (d.storeId == c.shop.id && (snd ? d.sndCategoryId : d.categoryId) == k.id) throw fail("分类下还有菜品，不能删除");
        }
        c.store.categories.remove(k);
        if (!snd) c.store.categories.removeIf(g -> g.parentId == k.id);
        return null;
    }

    /** No body -> MenuManageBean {class_count, product_count, charg_count}: the caller's categories, dishes and side dishes. */
    private static Object counts(BackendServer.Call c) {
        int dishes = 0, sides = 0;
        for (Store.Dish d : c.store.dishes) if (d.storeId == c.shop.id) dishes++;
        for (Store.SideDish d : c.store.sideDishes) if (d.storeId == c.shop.id) sides++;
        JsonObject o = new JsonObject();
        o.addProperty("class_count", String.valueOf(children(c.store, c.shop.id, 0).size()));
        o.addProperty("product_count", String.valueOf(dishes));
        o.addProperty("charg_count", String.valueOf(sides));
        return o;
    }

    /** UpdateGoodSeqPara {list [{id, seq}]}: each listed category takes its seq. */
    private static Object sort(BackendServer.Call c, boolean snd) {
        for (JsonElement e : seqList(c)) find(c, e.getAsJsonObject().get("id").getAsLong(), snd);
        for (JsonElement e : seqList(c)) {
            find(c, e.getAsJsonObject().get("id").getAsLong(), snd).seq = e.getAsJsonObject().get("seq").getAsInt();
        }
        return null;
    }

    /** The request's non-empty "list". */
    static JsonArray seqList(BackendServer.Call c) {
        JsonElement list = c.body.get("list");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw fail("排序列表为空");
        return list.getAsJsonArray();
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Store.Menu menu(BackendServer.Call c, String id) {
        for (Store.Menu m : c.store.menus) if (String.valueOf(m.id).equals(id) && m.storeId == c.shop.id) return m;
        throw fail("菜单不存在");
    }

    /** CookBookBean {id, rest_id, name, begin_time, end_time, status, status_name, product_total}. */
    private static JsonObject menu(Store store, Store.Menu m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(m.id));
        o.addProperty("rest_id", String.valueOf(m.storeId));
        o.addProperty("name", m.name);
        o.addProperty("begin_time", m.beginTime);
        o.addProperty("end_time", m.endTime);
        o.addProperty("status", m.status);
        o.addProperty("status_name", m.status == 1 ? "已启用" : "已停用");
        int items = 0;
        for (Store.MenuItem i : store.menuItems) if (i.menuId == m.id) items++;
        o.addProperty("product_total", items);
        return o;
    }

    /** GetCookListParam {rest_id} -> the caller's menus, by id. */
    private static Object menus(BackendServer.Call c) {
        JsonArray list = new JsonArray();
        for (Store.Menu m : c.store.menus) if (m.storeId == c.shop.id) list.add(menu(c.store, m));
        return list;
    }

    /** {status (1|-1), name, begin_time, end_time "HH:mm", rest_id[, id]}: adds a menu, or with an id changes it. */
    private static Object saveMenu(BackendServer.Call c) {
        String name = c.str("name"), begin = c.str("begin_time"), end = c.str("end_time");
        long status = c.num("status", 0);
        if (blank(name)) throw fail("请输入菜单名称");
        if (begin == null || end == null || !begin.matches("\\d\\d:\\d\\d") || !end.matches("\\d\\d:\\d\\d")) {
            throw fail("请选择时间");
        }
        if (begin.compareTo(end) >= 0) throw fail("开始时间需早于结束时间");
        if (status != 1 && status != -1) throw fail("请选择状态");
        Store.Menu m;
        if (c.str("id") == null) {
            m = new Store.Menu();
            m.id = c.store.nextId();
            m.storeId = c.shop.id;
            c.store.menus.add(m);
        } else {
            m = menu(c, c.str("id"));
        }
        m.name = name;
        m.beginTime = begin;
        m.endTime = end;
        m.status = (int) status;
        return menu(c.store, m);
    }

    /** {id}: the menu with its new status. */
    private static Object menuStatus(BackendServer.Call c, int status) {
        Store.Menu m = menu(c, c.str("id"));
        m.status = status;
        return menu(c.store, m);
    }

    /**
     * RestProductStatusPara {menu_id, rest_id} -> the store's dishes not yet on the menu (RestProductStatusBean {id,
     * source_id, name, size [{size_id, size_name}]}), each sold in its unit.
     */
    private static Object menuProducts(BackendServer.Call c) {
        Store.Menu m = menu(c, c.str("menu_id"));
        JsonArray list = new JsonArray();
        for (Store.Dish d : c.store.dishes) {
            if (d.storeId != c.shop.id || onMenu(c.store, m, d.id)) continue;
            JsonObject o = new JsonObject(), size = new JsonObject();
            o.addProperty("id", String.valueOf(d.id));
            o.addProperty("source_id", String.valueOf(d.id));
            o.addProperty("name", d.name);
            size.addProperty("size_id", String.valueOf(d.id));
            size.addProperty("size_name", d.unit);
            JsonArray sizes = new JsonArray();
            sizes.add(size);
            o.add("size", sizes);
            list.add(o);
        }
        return list;
    }

    private static boolean onMenu(Store store, Store.Menu m, int dishId) {
        for (Store.MenuItem i : store.menuItems) if (i.menuId == m.id && i.dishId == dishId) return true;
        return false;
    }

    /** SaveMenuItemsPara {menu_id, rest_product_id, product_name, show_style {menu_group [..]}, sizes [{size_name, price}]}. */
    private static Object saveMenuItem(BackendServer.Call c) {
        Store.Menu m = menu(c, c.str("menu_id"));
        Store.Dish dish = null;
        for (Store.Dish d : c.store.dishes) if (String.valueOf(d.id).equals(c.str("rest_product_id")) && d.storeId == c.shop.id) dish = d;
        if (dish == null) throw fail("菜品不存在");
        if (onMenu(c.store, m, dish.id)) throw fail("菜品已在菜单中");
        Store.MenuItem item = new Store.MenuItem();
        JsonElement sizes = c.body.get("sizes");
        if (sizes == null || !sizes.isJsonArray() || sizes.getAsJsonArray().size() == 0) throw fail("请设置价格");
        for (JsonElement e : sizes.getAsJsonArray()) {
            String price = e.getAsJsonObject().get("price").getAsString();
            if (!price.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(price) <= 0) throw fail("请输入正确的价格");
            item.prices.put(e.getAsJsonObject().get("size_name").getAsString(), price);
        }
        JsonObject style = c.body.getAsJsonObject("show_style");
        item.id = c.store.nextId();
        item.menuId = m.id;
        item.dishId = dish.id;
        item.name = dish.name;
        item.group = style == null || !style.has("menu_group") ? null : style.getAsJsonArray("menu_group").get(0).getAsString();
        c.store.menuItems.add(item);
        return String.valueOf(item.id);
    }
}
