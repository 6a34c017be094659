// Backend stand-in (not the real server): the dish handlers: a store's dishes in their groups, the dish library, side
// dishes and picture uploads (kept and served back under the image host).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stub.backend.BackendServer.fail;

/**
 * Registers the dish, dish-library, side-dish and picture-upload paths, all token-checked, on
 * BackendServer, and first seeds Store with store 1's dishes, the shared library and two side
 * dishes. Each handler works on Store's lists while BackendServer holds the store lock. Dish and
 * side-dish lookups match only the caller's shop, and any rejected input throws fail(...), which
 * becomes an answer with ret 0. Uploaded pictures go into Store.files under /upload/, and the
 * handler answers with their address on IMG_HOST.
 */
final class DishApi {

    /** Where uploaded pictures are served (the app's Constants.IMG_HOST). */
    static final String IMG_HOST = "https://img-oss.com";

    static void register(BackendServer s) {
        seed(s.store());
        s.on("/api/goods/company/list", false, DishApi::groupDishes);
        s.on("/api/goods/add", false, c -> save(c, new Store.Dish()));
        s.on("/api/goods/edit", false, c -> save(c, dish(c)));
        s.on("/api/goods/on", false, c -> status(c, 1));
        s.on("/api/goods/off", false, c -> status(c, 2));
        s.on("/api/goods/update/seq", false, DishApi::sort);
        s.on("/api/store-manager/menu-item-info/del-menu-item", false, DishApi::delete);
        s.on("/api/store-manager/rest-product/get-size-list", false, DishApi::sizes);
        s.on("/admin_api/goods-depos/get-list", false, DishApi::library);
        s.on("/api/store-manager/product-manage/get-all-additional", false, DishApi::sideDishes);
        s.on("/api/store-manager/product-manage/create-additional", false, c -> saveSide(c, new Store.SideDish()));
        s.on("/api/store-manager/product-manage/update-additional", false, c -> saveSide(c, side(c, c.str("product_id"))));
        s.on("/api/store-manager/product-manage/del-additional", false, DishApi::deleteSides);
        s.on("/api/image/upload", false, DishApi::upload);
    }

    /** Store 1's dishes (the goods of the seed orders), the dish library and two side dishes. */
    private static void seed(Store s) {
        s.dishes.add(dish(11, 1, 1, 3, "宫保鸡丁", 2800, "份"));
        s.dishes.add(dish(13, 1, 1, 2, "酸辣汤", 1500, "份"));
        s.dishes.add(dish(12, 1, 4, 5, "米饭", 200, "份"));
        s.library.add(dish(201, 0, 0, 0, "鱼香肉丝", 2600, "份"));
        s.library.add(dish(202, 0, 0, 0, "麻婆豆腐", 1800, "份"));
        s.library.add(dish(203, 0, 0, 0, "可乐", 500, "瓶"));
        s.sideDishes.add(side(301, "加蛋", "2.00"));
        s.sideDishes.add(side(302, "加饭", "1.00"));
    }

    private static Store.Dish dish(int id, int storeId, int categoryId, int sndCategoryId, String name, int price, String unit) {
        Store.Dish d = new Store.Dish();
        d.id = d.seq = id;
        d.storeId = storeId;
        d.categoryId = categoryId;
        d.sndCategoryId = sndCategoryId;
        d.name = name;
        d.price = price;
        d.unit = unit;
        d.desc = name + "，本店出品";
        return d;
    }

    private static Store.SideDish side(int id, String name, String price) {
        Store.SideDish d = new Store.SideDish();
        d.id = id;
        d.storeId = 1;
        d.name = name;
        d.price = price;
        return d;
    }

    /** The caller's dish of the request's id. */
    private static Store.Dish dish(BackendServer.Call c) {
        long id = c.num("id", 0);
        for (Store.Dish d : c.store.dishes) if (d.id == id && d.storeId == c.shop.id) return d;
        throw fail("菜品不存在");
    }

    /** GetGoodsByClassPara {companyId, sndCategoryId} -> the group's dishes (ListGoodsBean), by seq then id. */
    private static Object groupDishes(BackendServer.Call c) {
        Store.Category group = MenuApi.find(c, c.num("sndCategoryId", 0), true);
        List<Store.Dish> list = new ArrayList<>();
        for (Store.Dish d : c.store.dishes) if (d.storeId == c.shop.id && d.sndCategoryId == group.id) list.add(d);
        list.sort(Comparator.<Store.Dish>comparingInt(d -> d.seq).thenComparingInt(d -> d.id));
        JsonArray out = new JsonArray();
        for (Store.Dish d : list) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(d.id));
            o.addProperty("name", d.name);
            o.addProperty("pic", d.pic);
            o.addProperty("desc", d.desc);
            o.addProperty("categoryId", String.valueOf(d.categoryId));
            o.addProperty("sndCategoryId", String.valueOf(d.sndCategoryId));
            o.addProperty("unit_name", d.unit);
            o.addProperty("mix_price", d.price);
            o.addProperty("isSpecial", d.isSpecial);
            o.addProperty("seq", d.seq);
            o.addProperty("status", d.status);
            out.add(o);
        }
        return out;
    }

    /**
     * CategoryAddGoodsPara / CategoryUpdateGoodsPara {categoryId, sndCategoryId, [id,] name, unit_name, pic, desc,
     * mix_price, isSpecial}: the dish goes into the group (its category is the group's); a new dish comes last in it.
     * The sale status changes only by goods/on and goods/off.
     */
    private static Object save(BackendServer.Call c, Store.Dish d) {
        String name = c.str("name");
        if (MenuApi.blank(name)) throw fail("请输入菜品名称");
        if (c.num("sndCategoryId") == null) throw fail("请选择分类");
        Store.Category group = MenuApi.find(c, c.num("sndCategoryId"), true);
        if (c.num("mix_price", 0) < 0) throw fail("价格不能为负");
        if (d.id == 0) {
            d.id = c.store.nextId();
            d.storeId = c.shop.id;
            for (Store.Dish o : c.store.dishes) if (o.storeId == d.storeId && o.sndCategoryId == group.id) d.seq = Math.max(d.seq, o.seq + 1);
            c.store.dishes.add(d);
        }
        d.categoryId = group.parentId;
        d.sndCategoryId = group.id;
        d.name = name;
        d.unit = MenuApi.blank(c.str("unit_name")) ? "份" : c.str("unit_name");
        d.pic = c.str("pic") == null ? "" : c.str("pic");
        d.desc = c.str("desc") == null ? "" : c.str("desc");
        d.price = (int) c.num("mix_price", 0);
        d.isSpecial = (int) c.num("isSpecial", 0);
        return String.valueOf(d.id);
    }

    /** GoodIdPara {id}: 1 on sale, 2 off sale. */
    private static Object status(BackendServer.Call c, int status) {
        Store.Dish d = dish(c);
        if (d.status == status) throw fail(status == 1 ? "菜品已上架" : "菜品已下架");
        d.status = status;
        return null;
    }

    /** UpdateGoodSeqPara {list [{id, seq}]}: each listed dish takes its seq. */
    private static Object sort(BackendServer.Call c) {
        List<Store.Dish> found = new ArrayList<>();
        for (JsonElement e : MenuApi.seqList(c)) {
            c.body.addProperty("id", e.getAsJsonObject().get("id").getAsString());
            found.add(dish(c));
        }
        int i = 0;
        for (JsonElement e : MenuApi.seqList(c)) found.get(i++).seq = e.getAsJsonObject().get("seq").getAsInt();
        return null;
    }

    /** DelMenuItemPara {id}: the dish leaves its group and the timed menus. */
    private static Object delete(BackendServer.Call c) {
        Store.Dish d = dish(c);
        c.store.dishes.remove(d);
        c.store.menuItems.removeIf(i -> i.dishId == d.id);
        return null;
    }

    /** No body -> DishFormatBean {name, price (yuan)}: each specification name of the caller's dishes once, at its first price. */
    private static Object sizes(BackendServer.Call c) {
        JsonArray out = new JsonArray();
        List<String> names = new ArrayList<>();
        for (Store.Dish d : c.store.dishes) {
            if (d.storeId != c.shop.id) continue;
            for (Store.Spec k : d.specs) {
                if (names.contains(k.name)) continue;
                names.add(k.name);
                JsonObject o = new JsonObject();
                o.addProperty("name", k.name);
                o.addProperty("price", BigDecimal.valueOf(k.price, 2).toPlainString());
                out.add(o);
            }
        }
        return out;
    }

    /** GetDishListPara {page (from 1), size} -> DishListBean {img_host, rows [DishBean]}: the shared dish library. */
    private static Object library(BackendServer.Call c) {
        int size = (int) Math.max(1, c.num("size", 20)), page = (int) Math.max(1, c.num("page", 1));
        List<Store.Dish> all = c.store.library;
        JsonArray rows = new JsonArray();
        for (Store.Dish d : all.subList(Math.min((page - 1) * size, all.size()), Math.min(page * size, all.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(d.id));
            o.addProperty("name", d.name);
            o.addProperty("img", d.pic);
            o.addProperty("desc", d.desc);
            o.addProperty("price_unit", d.unit);
            o.addProperty("price", d.price);
            rows.add(o);
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("img_host", IMG_HOST + "/");
        bean.add("rows", rows);
        return bean;
    }

    private static Store.SideDish side(BackendServer.Call c, String id) {
        for (Store.SideDish d : c.store.sideDishes) {
            if (String.valueOf(d.id).equals(id) && d.storeId == c.shop.id) return d;
        }
        throw fail("配料不存在");
    }

    /** No body -> the caller's side dishes (AdditionalBean {product_id, name, price}). */
    private static Object sideDishes(BackendServer.Call c) {
        JsonArray out = new JsonArray();
        for (Store.SideDish d : c.store.sideDishes) {
            if (d.storeId != c.shop.id) continue;
            JsonObject o = new JsonObject();
            o.addProperty("product_id", String.valueOf(d.id));
            o.addProperty("name", d.name);
            o.addProperty("price", d.price);
            out.add(o);
        }
        return out;
    }

    /** CreateAdditionalBean {[product_id,] name, price (yuan)}: names are unique in a store. */
    private static Object saveSide(BackendServer.Call c, Store.SideDish d) {
        String name = c.str("name"), price = c.str("price");
        if (MenuApi.blank(name)) throw fail("请输入配料名称");
        BigDecimal yuan;
        try {
            yuan = new BigDecimal(price);
        } catch (RuntimeException e) {
            throw fail("请输入正确的价格");
        }
        if (yuan.signum() < 0) throw fail("请输入正确的价格");
        for (Store.SideDish o : c.store.sideDishes) {
            if (o != d && o.storeId == c.shop.id && o.name.equals(name)) throw fail("配料已存在");
        }
        if (d.id == 0) {
            d.id = c.store.nextId();
            d.storeId = c.shop.id;
            c.store.sideDishes.add(d);
        }
        d.name = name;
        d.price = yuan.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        return String.valueOf(d.id);
    }

    /** DelAdditionalParam {product_id [ids]}. */
    private static Object deleteSides(BackendServer.Call c) {
        JsonElement ids = c.body.get("product_id");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw fail("请选择配料");
        List<Store.SideDish> gone = new ArrayList<>();
        for (JsonElement id : ids.getAsJsonArray()) gone.add(side(c, id.getAsString()));
        c.store.sideDishes.removeAll(gone);
        return null;
    }

    /** Multipart part "file": kept under /upload/ and answered with its URL on the image host. */
    private static Object upload(BackendServer.Call c) {
        byte[] file = c.part("file");
        if (file == null || file.length == 0) throw fail("请选择图片");
        String path = "/upload/" + c.store.nextId() + ".jpg";
        c.store.files.put(path, file);
        return IMG_HOST + path;
    }
}
