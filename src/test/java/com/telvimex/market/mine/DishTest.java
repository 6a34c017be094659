/*
 * Tests the menu management screens against the backend Store: adding dishes from the library,
 * creating and editing dishes with gallery or camera photos, taking dishes off sale,
 * specifications, flavor groups, and choosing, creating and managing side dishes. Each test builds
 * its categories, groups, dishes and side dishes through the MenuDriver field. It opens screens by
 * clicking through them and following the next started intent, then checks the Store's records and
 * the screens' texts. The private helpers play the camera, the gallery and the photo popup, make
 * choices in dialogs, and read back the uploaded and served picture bytes.
 */
package com.telvimex.market.mine;

import static com.telvimex.market.AppDriver.follow;
import static com.telvimex.market.AppDriver.idle;
import static com.telvimex.market.AppDriver.loggedIn;
import static com.telvimex.market.AppDriver.nextStarted;
import static com.telvimex.market.AppDriver.store;
import static com.telvimex.market.AppDriver.texts;
import static com.telvimex.market.AppDriver.type;
import static com.telvimex.market.AppDriver.waitForToast;
import static com.telvimex.market.AppDriver.waitUntil;
import static com.telvimex.market.mine.MenuDriver.page;
import static com.telvimex.market.mine.MenuDriver.resetToast;
import static com.telvimex.market.mine.MenuDriver.rows;
import static com.telvimex.market.mine.MenuDriver.tap;
import static com.telvimex.market.AppDriver.text;
import static com.telvimex.market.mine.MenuDriver.dialog;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.telvimex.market.AppDriver;
import com.telvimex.market.AppTestRunner;
import com.telvimex.market.R;
import com.telvimex.market.mine.activity.ChargeActivity;
import com.telvimex.market.mine.activity.ManageDishActivity;
import com.telvimex.market.mine.activity.ManageDishEditActivity;
import com.telvimex.market.mine.activity.ManageDishFormatSelectActivity;
import com.telvimex.market.mine.activity.SelectDishActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Store;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every test runs with Robolectric's h800dp qualifier, a screen 800dp tall.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h800dp")
public class DishTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own MenuDriver, and
     * its cleanUp runs after that test.
     */
    private final MenuDriver d = new MenuDriver();

    @Before
    public void setUp() {
        // MenuDriver.freshClicks runs before every test, and again before a second click-through
        // in the same test, as in j74 and flavorGroup.
        MenuDriver.freshClicks();
    }

    @After
    public void cleanUp() throws Exception {
        // As an @After method, this runs even when the test fails.
        d.cleanUp();
    }

    @Test
    public void j71_addADishFromTheLibraryToAGroup() throws Exception {
        Store.Category hot = d.category("炒菜"), all = d.groupOf(hot, "全部");
        // Before any search, the library shows the Store's dishes in the order asserted below.
        SelectDishActivity library = library(hot);
        ViewGroup list = library.findViewById(R.id.dishList);
        assertEquals(Arrays.asList("鱼香肉丝", "麻婆豆腐", "可乐"), rows(list));
        // Typing the pinyin "xiangrou" filters the list down to the one matching dish.
        type(library, R.id.searchDishView, "xiangrou");
        idle();
        assertEquals(Arrays.asList("鱼香肉丝"), rows(list));
        tap(list, "鱼香肉丝");
        ManageDishEditActivity edit = follow(nextStarted());
        assertEquals("鱼香肉丝", text(screen(edit), R.id.etDishName));
        // The editor opens prefilled from the library dish, with its price shown with two decimals
        // and its group set to "全部".
        assertEquals("26.00", text(screen(edit), R.id.etDishPrice));
        assertEquals("全部", text(screen(edit), R.id.tvDishCategory));
        resetToast();
        click(edit, R.id.dishSaveBtn);
        assertEquals("保存成功", waitForToast());
        assertTrue(edit.isFinishing());
        List<Store.Dish> dishes = d.dishesIn(all);
        assertEquals(1, dishes.size());
        assertEquals("鱼香肉丝", dishes.get(0).name);
        // Prices are kept in cents, so the shown "26.00" is stored as 2600, and the dish keeps the
        // category the library was opened from.
        assertEquals(2600, dishes.get(0).price);
        assertEquals(hot.id, dishes.get(0).categoryId);
    }

    @Test
    public void j72_createANewDishWithAPhotoFromTheGallery() throws Exception {
        Store.Category hot = d.category("炒菜"), special = d.group(hot, "招牌");
        click(library(hot), R.id.clickToAdd);
        ManageDishEditActivity edit = follow(nextStarted());
        type(edit, R.id.etDishName, "回锅肉");
        // The price "32.5" is stored as 3250 cents, as the later check shows.
        type(edit, R.id.etDishPrice, "32.5");
        type(edit, R.id.etDishDesc, "川味");
        click(edit, R.id.tvDishCategory);
        choose("招牌");
        assertEquals("招牌", text(screen(edit), R.id.tvDishCategory));
        click(edit, R.id.tvUnit);
        choose("斤");
        assertEquals("斤", text(screen(edit), R.id.tvUnit));
        // Turning the special-offer switch on is what makes isSpecial 1 in the saved dish.
        click(edit, R.id.switchSpecialOffer);
        click(edit, R.id.tvDishThumb);
        popupItem("从相册选择").performClick();
        // answerGallery supplies the picture, and the thumbnail becomes visible once the app has
        // loaded it.
        answerGallery(edit);
        waitUntil(() -> edit.findViewById(R.id.ivDishThumb).getVisibility() == View.VISIBLE);
        resetToast();
        click(edit, R.id.dishSaveBtn);
        assertEquals("保存成功", waitForToast());
        assertTrue(edit.isFinishing());
        Store.Dish dish = d.dishesIn(special).get(0);
        assertEquals(Arrays.asList("回锅肉", "斤", "川味"), Arrays.asList(dish.name, dish.unit, dish.desc));
        assertEquals(Arrays.asList(3250, hot.id, 1), Arrays.asList(dish.price, dish.categoryId, dish.isSpecial));
        // The picture must be uploaded under this URL prefix and served back byte for byte as the
        // scaled file the app wrote.
        assertTrue(dish.pic, dish.pic.startsWith("https://img-oss.com/upload/"));
        assertArrayEquals(uploaded(edit), served(dish.pic));
    }

    @Test
    public void saveAndAddLeavesABlankFormForTheNextDish() throws Exception {
        Store.Category hot = d.category("炒菜");
        click(library(hot), R.id.clickToAdd);
        ManageDishEditActivity edit = follow(nextStarted());
        type(edit, R.id.etDishName, "回锅肉");
        // Typing "." and then ".5" checks that a price starting with the point is accepted; ".5"
        // becomes 50 cents.
        type(edit, R.id.etDishPrice, ".");
        type(edit, R.id.etDishPrice, ".5");
        resetToast();
        // Save-and-add keeps the editor open and clears the name and price for the next dish.
        click(edit, R.id.dishSaveAndAddBtn);
        assertEquals("保存成功", waitForToast());
        assertFalse(edit.isFinishing());
        assertEquals(Arrays.asList("", ""), Arrays.asList(text(screen(edit), R.id.etDishName), text(screen(edit), R.id.etDishPrice)));
        type(edit, R.id.etDishName, "青椒肉丝");
        type(edit, R.id.etDishPrice, "18");
        resetToast();
        // Pressing back with unsaved input asks for confirmation, and confirming saves the second
        // dish, with 18 stored as 1800 cents.
        edit.onBackPressed();
        dialog().findViewById(R.id.tvConfirm).performClick();
        assertEquals("保存成功", waitForToast());
        assertTrue(edit.isFinishing());
        List<Store.Dish> dishes = d.dishesIn(d.groupOf(hot, "全部"));
        // The group lists the two dishes in the order they were saved.
        assertEquals(Arrays.asList("回锅肉", 50, "青椒肉丝", 1800),
                Arrays.asList(dishes.get(0).name, dishes.get(0).price, dishes.get(1).name, dishes.get(1).price));
    }

    @Test
    public void j73_editADishAndTakeANewPhoto() throws Exception {
        Store.Category hot = d.category("炒菜"), all = d.groupOf(hot, "全部");
        Store.Dish dish = d.dish(all, "青菜", 800);
        ManageDishEditActivity edit = editor(hot, dish);
        assertEquals(dish.name, text(screen(edit), R.id.etDishName));
        assertEquals("8.00", text(screen(edit), R.id.etDishPrice));
        assertEquals("全部", text(screen(edit), R.id.tvDishCategory));
        type(edit, R.id.etDishName, "上海青");
        type(edit, R.id.etDishPrice, "9");
        // Camera permission is granted first, so the "拍照" entry goes on to the capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(edit, R.id.tvDishThumb);
        popupItem("拍照").performClick();
        answerCamera(edit);
        waitUntil(() -> edit.findViewById(R.id.ivDishThumb).getVisibility() == View.VISIBLE);
        resetToast();
        click(edit, R.id.dishSaveBtn);
        assertEquals("保存成功", waitForToast());
        assertTrue(edit.isFinishing());
        // The test holds the Store's own dish object, so the edit shows in its fields directly: 9
        // becomes 900 cents and the group is unchanged.
        assertEquals(Arrays.asList("上海青", 900, all.id), Arrays.asList(dish.name, dish.price, dish.sndCategoryId));
        assertArrayEquals(uploaded(edit), served(dish.pic));
    }

    @Test
    public void j74_takeADishOffSaleAndPutItBack() throws Exception {
        Store.Category hot = d.category("炒菜"), all = d.groupOf(hot, "全部");
        Store.Dish dish = d.dish(all, "青菜", 800);
        ManageDishEditActivity edit = editor(hot, dish);
        // The title's right text toggles between "下架" and "上架" with the dish's status, 2 when off
        // sale and 1 when on sale.
        assertEquals("下架", text(screen(edit), R.id.title_right_text));
        click(edit, R.id.title_right_text);
        assertEquals("确定要下架商品吗？", text(dialog(), R.id.tvTitle));
        dialog().findViewById(R.id.tvConfirm).performClick();
        waitUntil(edit::isFinishing);
        assertEquals(2, dish.status);

        // Clicks are freshened before the editor is reopened for the second round.
        MenuDriver.freshClicks();
        edit = editor(hot, dish);
        assertEquals("上架", text(screen(edit), R.id.title_right_text));
        click(edit, R.id.title_right_text);
        dialog().findViewById(R.id.tvConfirm).performClick();
        waitUntil(edit::isFinishing);
        assertEquals(1, dish.status);
    }

    @Test
    public void aDishTakenOffSaleMeanwhileIsToldSo() throws Exception {
        Store.Category hot = d.category("炒菜");
        Store.Dish dish = d.dish(d.groupOf(hot, "全部"), "青菜", 800);
        ManageDishEditActivity edit = editor(hot, dish);
        // The status changes under the Store's lock after the editor has opened, so the editor
        // still offers to take the dish off sale. The confirm is then answered with a toast, and
        // the editor stays open.
        synchronized (store()) {
            dish.status = 2;
        }
        click(edit, R.id.title_right_text);
        resetToast();
        dialog().findViewById(R.id.tvConfirm).performClick();
        assertEquals("菜品已下架", waitForToast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void aDishWithoutANameIsNotSaved() throws Exception {
        Store.Category hot = d.category("炒菜");
        Store.Dish dish = d.dish(d.groupOf(hot, "全部"), "青菜", 800);
        ManageDishEditActivity edit = editor(hot, dish);
        // An empty name is refused: the failure toast shows, the editor stays open, and the Store
        // keeps the old name.
        type(edit, R.id.etDishName, "");
        resetToast();
        click(edit, R.id.dishSaveBtn);
        assertEquals("保存失败", waitForToast());
        assertFalse(edit.isFinishing());
        assertTrue(dish.name.startsWith("青菜"));
    }

    @Test
    public void j75_giveADishTwoSpecifications() throws Exception {
        ManageDishEditActivity edit = editorOfANewDish();
        click(edit, R.id.layoutFormatSetting);
        Activity specs = follow(nextStarted());
        ListView rows = specs.findViewById(R.id.lvCuisine);
        for (String[] spec : new String[][] {{"大份", "30"}, {"小份", "20"}}) {
            click(specs, R.id.addModels);
            dialog().findViewById(R.id.tvConfirm).performClick();
            idle();
            // Each add-and-confirm appends a row, and the new row is read at count minus 2, one
            // before the list's last row.
            View row = rows.getChildAt(rows.getCount() - 2);
            ((TextView) row.findViewById(R.id.edtSize)).setText(spec[0]);
            ((TextView) row.findViewById(R.id.edtPrice)).setText(spec[1]);
        }
        click(specs, R.id.tvSave);
        assertTrue(specs.isFinishing());
        // With specifications set, the single price field is hidden. The format list shows each
        // size with its price prefixed by "￥", and entries 2 to 5 are the two pairs.
        assertEquals(View.GONE, edit.findViewById(R.id.layoutDishPrice).getVisibility());
        assertEquals(Arrays.asList("大份", "￥30", "小份", "￥20"), texts(edit.findViewById(R.id.rcFormatList)).subList(2, 6));
    }

    @Test
    public void aSpecificationNeedsANameAndAPrice() throws Exception {
        ManageDishEditActivity edit = editorOfANewDish();
        click(edit, R.id.layoutFormatSetting);
        Activity specs = follow(nextStarted());
        click(specs, R.id.addModels);
        dialog().findViewById(R.id.tvConfirm).performClick();
        idle();
        ListView rows = specs.findViewById(R.id.lvCuisine);
        ((TextView) rows.getChildAt(0).findViewById(R.id.edtSize)).setText("大份");
        // A specification with a name but no price keeps the screen open and leaves the single
        // price field visible.
        click(specs, R.id.tvSave);
        assertFalse(specs.isFinishing());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.layoutDishPrice).getVisibility());
    }

    @Test
    public void j76_giveADishFlavorGroupsWithTags() throws Exception {
        ManageDishEditActivity edit = editorOfANewDish();
        click(edit, R.id.layoutFlavorSetting);
        Activity flavors = follow(nextStarted());
        ViewGroup boxes = flavors.findViewById(R.id.llContainer);
        flavorGroup(flavors, "辣度", "微辣", "特辣");
        flavorGroup(flavors, "甜度", "少糖");
        // Deleting the second box leaves only the first group, whose name then stands for the
        // flavors in the editor.
        boxes.getChildAt(1).findViewById(R.id.tvDelete).performClick();
        click(flavors, R.id.tvSave);
        assertTrue(flavors.isFinishing());
        assertEquals("辣度", text(screen(edit), R.id.tvFlavorEmpty));
        assertEquals(1, boxes.getChildCount());
    }

    @Test
    public void aFlavorGroupNeedsANameAndATag() throws Exception {
        ManageDishEditActivity edit = editorOfANewDish();
        click(edit, R.id.layoutFlavorSetting);
        Activity flavors = follow(nextStarted());
        // An unnamed group with no tags fails on the name first, then, once named, on the missing
        // tag, while the editor keeps showing "未设置".
        flavorGroup(flavors, "");
        resetToast();
        click(flavors, R.id.tvSave);
        assertEquals("口味名称不能为空!", ShadowToast.getTextOfLatestToast());
        type(flavors, R.id.etFlavorName, "辣度");
        click(flavors, R.id.tvSave);
        assertEquals("口味至少需包含一个标签!", ShadowToast.getTextOfLatestToast());
        assertFalse(flavors.isFinishing());
        assertEquals("未设置", text(screen(edit), R.id.tvFlavorEmpty));
    }

    @Test
    public void j77_chooseSideDishesForADish() throws Exception {
        Store.SideDish cheese = d.side("芝士片", "3.00"), sauce = d.side("芝士酱", "2.00");
        ManageDishEditActivity edit = editorOfANewDish();
        click(edit, R.id.layoutPeicaiSetting);
        Activity sides = follow(nextStarted());
        ListView list = sides.findViewById(R.id.lvCuisine);
        // The list is filled by a request, so the test waits for the first side dish to appear.
        waitUntil(() -> rows(list).contains(cheese.name));
        type(sides, R.id.search_dish_view, "zhishi");
        idle();
        // The pinyin search "zhishi" keeps both side dishes, and the list still ends with the
        // "+添加配料" row.
        assertEquals(Arrays.asList(cheese.name, sauce.name, "+添加配料"), rows(list));
        assertEquals("¥3.00", texts(list.getChildAt(0)).get(1));
        tap(list, sauce.name);
        // Sauce is tapped before cheese, yet the summary lists cheese first, so it follows the
        // list order rather than the tap order.
        tap(list, cheese.name);
        click(sides, R.id.tvSave);
        assertTrue(sides.isFinishing());
        assertEquals(cheese.name + "/" + sauce.name, text(screen(edit), R.id.tvPeicaiEmpty));
    }

    @Test
    public void j78_createSideDishes() throws Exception {
        Activity add = addSideDish();
        // Store.nextId makes the names unique, since the Store and its side dishes are shared by
        // every test in the JVM.
        String first = "泡菜" + store().nextId(), second = "酸菜" + store().nextId();
        type(add, R.id.edtSize, first);
        type(add, R.id.edtPrice, "4.5");
        // saveAdd keeps the screen open, shows a notice naming the created side dish and clears
        // the name field; "4.5" is stored as "4.50".
        click(add, R.id.saveAdd);
        waitUntil(() -> add.findViewById(R.id.layout_dish_add_notify).getVisibility() == View.VISIBLE);
        assertEquals("配料'" + first + "'创建成功", text(screen(add), R.id.tv_dish_has_added));
        assertEquals("", text(screen(add), R.id.edtSize));
        assertEquals("4.50", d.sideNamed(first).price);
        type(add, R.id.edtSize, second);
        type(add, R.id.edtPrice, "2");
        // save finishes the screen, and "2" is stored as "2.00".
        click(add, R.id.save);
        waitUntil(add::isFinishing);
        assertEquals("2.00", d.sideNamed(second).price);
    }

    @Test
    public void aSideDishNameIsUniqueInTheStore() throws Exception {
        Store.SideDish cheese = d.side("芝士片", "3.00");
        Activity add = addSideDish();
        type(add, R.id.edtSize, cheese.name);
        type(add, R.id.edtPrice, "5");
        resetToast();
        // A name already used in the store is refused with a toast, and the existing side dish
        // keeps its price.
        click(add, R.id.save);
        assertEquals("配料已存在", waitForToast());
        assertFalse(add.isFinishing());
        assertEquals("3.00", cheese.price);
    }

    @Test
    public void j79_manageSideDishesWhenStartedInManageMode() throws Exception {
        Store.SideDish cheese = d.side("芝士片", "3.00"), sauce = d.side("芝士酱", "2.00");
        loggedIn();
        ActivityController<ChargeActivity> screen = Robolectric.buildActivity(ChargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChargeActivity.class).putExtra("type", 1)).setup();
        ChargeActivity sides = screen.get();
        ListView list = sides.findViewById(R.id.lvCuisine);
        waitUntil(() -> rows(list).contains(cheese.name));
        tap(list, sauce.name);
        Activity edit = follow(nextStarted());
        assertEquals(sauce.name, text(screen(edit), R.id.edtSize));
        type(edit, R.id.edtPrice, "2.5");
        click(edit, R.id.save);
        waitUntil(edit::isFinishing);
        assertEquals("2.50", sauce.price);

        // Pausing and resuming makes the screen reload, and AppDriver.quiet lets the reload finish
        // before the rows are checked.
        screen.pause().resume();
        AppDriver.quiet();
        waitUntil(() -> rows(list).contains(cheese.name));
        // The right title text switches the list into selection, so tapping cheese marks it for
        // tvDelete.
        click(sides, R.id.tv_right_text);
        tap(list, cheese.name);
        click(sides, R.id.tvDelete);
        waitUntil(() -> !rows(list).contains(cheese.name));
        assertNull(d.sideNamed(cheese.name));
        assertEquals(sauce, d.sideNamed(sauce.name));
    }

    @Test
    public void j82_theDishLibraryListsItsDishesAndOpensOneWhenStartedDirectly() throws Exception {
        loggedIn();
        // Started directly, without a category, the library still lists the Store's dishes and
        // opens the editor for a tapped one.
        Activity library = follow(new Intent(RuntimeEnvironment.getApplication(), ManageDishActivity.class));
        ViewGroup list = library.findViewById(R.id.dishListView);
        waitUntil(() -> rows(list).size() > 0);
        assertEquals(Arrays.asList("鱼香肉丝", "麻婆豆腐", "可乐"), rows(list));
        tap(list, "麻婆豆腐");
        ManageDishEditActivity edit = follow(nextStarted());
        assertEquals("麻婆豆腐", text(screen(edit), R.id.etDishName));
    }

    @Test
    public void theDishLibraryShowsItsPlaceholderOnceEmptied() throws Exception {
        loggedIn();
        ActivityController<ManageDishActivity> screen = Robolectric.buildActivity(ManageDishActivity.class).setup();
        ViewGroup list = screen.get().findViewById(R.id.dishListView);
        waitUntil(() -> rows(list).size() > 0);
        List<Store.Dish> library;
        synchronized (store()) {
            // The library is copied before it is cleared and is restored in the finally block, so
            // later tests in the JVM see it again even if an assertion fails.
            library = new ArrayList<>(store().library);
            store().library.clear();
        }
        try {
            // Pausing and resuming makes the screen reload and find no dishes, so the list is
            // hidden and the placeholder text shows.
            screen.pause().resume();
            AppDriver.quiet();
            assertEquals(View.GONE, list.getVisibility());
            assertTrue(texts(screen(screen.get())).contains("暂无菜品"));
        } finally {
            synchronized (store()) {
                store().library.addAll(library);
            }
        }
    }

    @Test
    public void j83_theDishFormatsAreAnsweredWhenStartedDirectly() throws Exception {
        loggedIn();
        resetToast();
        follow(new Intent(RuntimeEnvironment.getApplication(), ManageDishFormatSelectActivity.class));
        AppDriver.quiet();
        // Started directly, the formats screen must answer its own request without showing any
        // toast. Toasts are reset beforehand so that an earlier one cannot count.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** A new dish's editor, 配菜, 添加. */
    private Activity addSideDish() throws Exception {
        click(editorOfANewDish(), R.id.layoutPeicaiSetting);
        Activity sides = follow(nextStarted());
        // tv_right_text on the side-dish list opens the screen for adding a side dish.
        click(sides, R.id.tv_right_text);
        return follow(nextStarted());
    }

    /** 添加口味, the group's name and tags (+ 添加口味选项 for each). */
    private static void flavorGroup(Activity flavors, String name, String... tags) {
        // Clicks are freshened first, because each group is added by a new click on the title's
        // right text.
        MenuDriver.freshClicks();
        click(flavors, R.id.title_right_text);
        ViewGroup boxes = flavors.findViewById(R.id.llContainer);
        // The box just added is the container's last child, and each tag row added is likewise the
        // last child of llTags.
        View box = boxes.getChildAt(boxes.getChildCount() - 1);
        ((TextView) box.findViewById(R.id.etFlavorName)).setText(name);
        for (String tag : tags) {
            box.findViewById(R.id.clAddTag).performClick();
            ViewGroup rows = box.findViewById(R.id.llTags);
            ((TextView) rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.etTag)).setText(tag);
        }
        idle();
    }

    /** Menu, a fresh category's page, +添加菜品, + 新增菜品. */
    private ManageDishEditActivity editorOfANewDish() throws Exception {
        click(library(d.category("炒菜")), R.id.clickToAdd);
        return follow(nextStarted());
    }

    /** Menu, the dish's category page, the dish's row (it is in the first group). */
    private ManageDishEditActivity editor(Store.Category c, Store.Dish dish) throws Exception {
        View page = page(d.menu(c), c).getView();
        // The page's second list is filled by a request, so the test waits for the dish's row
        // before tapping it.
        waitUntil(() -> rows(page.findViewById(R.id.lvTwo)).contains(dish.name));
        tap(page.findViewById(R.id.lvTwo), dish.name);
        return follow(nextStarted());
    }

    /**
     * Answers the app's camera intent as the camera does: the picture written where the output Uri given points (the
     * app's FileProvider path "photos" is its cache's photos/; written as a file, since closing a provider's stream needs
     * java.io opened to Robolectric).
     */
    private static void answerCamera(Activity a) throws Exception {
        ShadowActivity.IntentForResult capture = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri must use the provider's photos path, and its last segment names the file
        // the picture is written to in the cache's photos directory.
        assertEquals("content://com.telvimex.market.fileprovider/photos/" + output.getLastPathSegment(), output.toString());
        try (OutputStream out = new FileOutputStream(new File(a.getCacheDir(), "photos/" + output.getLastPathSegment()))) {
            out.write(jpeg(Color.GREEN));
        }
        // The result carries no data, since the picture is already at the output Uri.
        shadowOf(a).receiveResult(capture.intent, Activity.RESULT_OK, null);
        idle();
    }

    /** Once the dialog asked for is shown (after its list request), taps the entry and 保存. */
    private static void choose(String entry) {
        // AppDriver.quiet lets the dialog's list request finish first, so the entry is there to
        // tap.
        AppDriver.quiet();
        tap(dialog().findViewById(R.id.rv), entry);
        dialog().findViewById(R.id.tvSave).performClick();
        idle();
    }

    /** The entry of the photo popup (拍照, 从相册选择, 取消). */
    private static View popupItem(String text) {
        ViewGroup items = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            if (((TextView) items.getChildAt(i)).getText().toString().equals(text)) return items.getChildAt(i);
        }
        // A missing entry fails the test, with the requested text as the message.
        throw new AssertionError(text);
    }

    /** Answers the app's gallery pick as the gallery does: a media store content Uri of a JPEG picture. */
    private static void answerGallery(Activity a) {
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // uptimeMillis makes each Uri different, and the supplier hands out a new stream over the
        // same red JPEG each time the Uri is opened.
        Uri picture = Uri.parse("content://media/external/images/media/" + SystemClock.uptimeMillis());
        byte[] jpeg = jpeg(Color.RED);
        shadowOf(a.getContentResolver()).registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(jpeg));
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        idle();
    }

    /** A 800x600 JPEG picture of one colour. */
    static byte[] jpeg(int color) {
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compressed into memory at quality 90; the camera answer uses green and the gallery
        // answer red.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** The bytes of the newest picture the app scaled for upload. */
    private static byte[] uploaded(Activity a) throws Exception {
        File newest = null;
        // Only files named upload_ count, and because of >= a file listed later wins a tie in
        // modification time.
        for (File f : new File(a.getCacheDir(), "photos").listFiles()) {
            if (f.getName().startsWith("upload_") && (newest == null || f.lastModified() >= newest.lastModified())) newest = f;
        }
        return Files.readAllBytes(newest.toPath());
    }

    /** What the stand-in serves at the URL. */
    private static byte[] served(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Reads 8192 bytes at a time until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /** Menu, the category's page (its first group), +添加菜品, once the library is listed. */
    private SelectDishActivity library(Store.Category c) throws Exception {
        View page = page(d.menu(c), c).getView();
        // The add button is on the category page, and the library fills its list by request, so
        // the test waits for the first row.
        page.findViewById(R.id.tvAddCuisine).performClick();
        idle();
        SelectDishActivity library = follow(nextStarted());
        waitUntil(() -> rows(library.findViewById(R.id.dishList)).size() > 0);
        return library;
    }

    private static View screen(Activity a) {
        // The decor view covers the whole window, so text lookups find views anywhere on the
        // screen.
        return a.getWindow().getDecorView();
    }

    private static void click(Activity a, int id) {
        // Every click is followed by AppDriver.idle before the test goes on.
        a.findViewById(id).performClick();
        idle();
    }
}
