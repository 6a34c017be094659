/*
 * Builds data-binding objects for the app's layouts and answers the binding library's reverse
 * lookups. A static SparseIntArray turns each R.layout id into a dense internal id from 1 to 73.
 * getDataBinder reads that id, checks that the root view carries a tag, and hands off to one of
 * two private switch methods by computing (id - 1) / 50. Each of those methods compares the tag
 * with the one string its layout expects, then either constructs the matching BindingImpl or
 * throws. getLayoutId and convertBrIdToString read two lazily built tables that turn a tag string
 * back into a layout id and a variable id into its name. collectDependencies adds the library's
 * base adapters mapper to the list it returns.
 */
package com.telvimex.market;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.telvimex.market.databinding.ActivityAboutBindingImpl;
import com.telvimex.market.databinding.ActivityAccountExampleBindingImpl;
import com.telvimex.market.databinding.ActivityAccountInfoBindingImpl;
import com.telvimex.market.databinding.ActivityAccountInformationBindingImpl;
import com.telvimex.market.databinding.ActivityAccountModBindingImpl;
import com.telvimex.market.databinding.ActivityAddEmployeeBindingImpl;
import com.telvimex.market.databinding.ActivityApplyForMoneyBindingImpl;
import com.telvimex.market.databinding.ActivityBusinessLicenseBindingImpl;
import com.telvimex.market.databinding.ActivityCategoryManagerBindingImpl;
import com.telvimex.market.databinding.ActivityCategoryManagerNewBindingImpl;
import com.telvimex.market.databinding.ActivityCategoryModifyBindingImpl;
import com.telvimex.market.databinding.ActivityChangeTableBindingImpl;
import com.telvimex.market.databinding.ActivityCheckMessageBindingImpl;
import com.telvimex.market.databinding.ActivityCheckOutBindingImpl;
import com.telvimex.market.databinding.ActivityCloseOrderBindingImpl;
import com.telvimex.market.databinding.ActivityConfigSettingBindingImpl;
import com.telvimex.market.databinding.ActivityConfirmOrderBindingImpl;
import com.telvimex.market.databinding.ActivityCookBookDetailsBindingImpl;
import com.telvimex.market.databinding.ActivityCookBookManagerBindingImpl;
import com.telvimex.market.databinding.ActivityFlavorModifyBindingImpl;
import com.telvimex.market.databinding.ActivityIdVerifyBindingImpl;
import com.telvimex.market.databinding.ActivityIncomeDetailBindingImpl;
import com.telvimex.market.databinding.ActivityLicenseAndBankInfoBindingImpl;
import com.telvimex.market.databinding.ActivityManageDishAddBindingImpl;
import com.telvimex.market.databinding.ActivityManageDishBindingImpl;
import com.telvimex.market.databinding.ActivityManageDishFormatBindingImpl;
import com.telvimex.market.databinding.ActivityMineIncomeBindingImpl;
import com.telvimex.market.databinding.ActivityMineIncomeNoBindingImpl;
import com.telvimex.market.databinding.ActivityMuneManageBindingImpl;
import com.telvimex.market.databinding.ActivityOpenStoreGuideBindingImpl;
import com.telvimex.market.databinding.ActivityOrderDetailsNewBindingImpl;
import com.telvimex.market.databinding.ActivityOrderDishesBindingImpl;
import com.telvimex.market.databinding.ActivityPersonalAccountBindingImpl;
import com.telvimex.market.databinding.ActivityPhotoPreviewBindingImpl;
import com.telvimex.market.databinding.ActivityPrinterManagerBindingImpl;
import com.telvimex.market.databinding.ActivityPublicAccountBindingImpl;
import com.telvimex.market.databinding.ActivityRegBindingImpl;
import com.telvimex.market.databinding.ActivitySelectDishBindingImpl;
import com.telvimex.market.databinding.ActivitySelectStoreBindingImpl;
import com.telvimex.market.databinding.ActivityShopMessageBindingImpl;
import com.telvimex.market.databinding.ActivitySplashBindingImpl;
import com.telvimex.market.databinding.ActivityTableOrderReviewBindingImpl;
import com.telvimex.market.databinding.ActivityVerificationMessageBindingImpl;
import com.telvimex.market.databinding.ActivityWithdrawDepositBindingImpl;
import com.telvimex.market.databinding.DialogCommonBindingImpl;
import com.telvimex.market.databinding.DialogConfirmSolidWhiteRadius14dpBindingImpl;
import com.telvimex.market.databinding.FragmentChooseCategoryBindingImpl;
import com.telvimex.market.databinding.FragmentChooseUnitBindingImpl;
import com.telvimex.market.databinding.FragmentHomeBindingImpl;
import com.telvimex.market.databinding.FragmentOrderItemBindingImpl;
import com.telvimex.market.databinding.FragmentOrderManagerBindingImpl;
import com.telvimex.market.databinding.ItemCategoryBindingImpl;
import com.telvimex.market.databinding.ItemChooseCategoryBindingImpl;
import com.telvimex.market.databinding.ItemCookBookListBindingImpl;
import com.telvimex.market.databinding.ItemDeviceListBindingImpl;
import com.telvimex.market.databinding.ItemDishViewBindingImpl;
import com.telvimex.market.databinding.ItemDishesBindingImpl;
import com.telvimex.market.databinding.ItemFlavorBindingImpl;
import com.telvimex.market.databinding.ItemOrderDishViewBindingImpl;
import com.telvimex.market.databinding.ItemPrinterBindingImpl;
import com.telvimex.market.databinding.ItemSelectDishBindingImpl;
import com.telvimex.market.databinding.ItemSellOutDishGroupViewBindingImpl;
import com.telvimex.market.databinding.ItemSellOutDishViewBindingImpl;
import com.telvimex.market.databinding.ItemTagBindingImpl;
import com.telvimex.market.databinding.LayoutDetailListBindingImpl;
import com.telvimex.market.databinding.LayoutItemOrderListBindingImpl;
import com.telvimex.market.databinding.LayoutOrderDishTimeBindingImpl;
import com.telvimex.market.databinding.PopupWindowFlavorListBindingImpl;
import com.telvimex.market.databinding.WidgetCartNumOperateBindingImpl;
import com.telvimex.market.databinding.WidgetDialogConfirmBindingImpl;
import com.telvimex.market.databinding.WidgetPicUploadTipBindingImpl;
import com.telvimex.market.databinding.WidgetRevokeDishBindingImpl;
import com.telvimex.market.databinding.WidgetRevokeOrderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every field is static and filled once in static initializers, and the shown code only reads the
 * tables after that, so all instances share the same lookups. Adding a layout means changing four
 * places together: a LAYOUT_ constant, its put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the
 * switch method for its block, and its tag in InnerLayoutIdLookup. If any one of these is left
 * out, getDataBinder and getLayoutId stop agreeing about that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 73 with no gaps, and none of them is 0. SparseIntArray.get returns
   * 0 for a key it does not hold, so 0 is kept to mean "no binding here". The value also picks the
   * dispatch method, because getDataBinder computes (id - 1) / 50. The ids follow the alphabetical
   * order of the layout names, but the code needs only that each id is unique and falls in a block
   * that has a case for it.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;
  private static final int LAYOUT_ACTIVITYACCOUNTEXAMPLE = 2;
  private static final int LAYOUT_ACTIVITYACCOUNTINFO = 3;
  private static final int LAYOUT_ACTIVITYACCOUNTINFORMATION = 4;
  private static final int LAYOUT_ACTIVITYACCOUNTMOD = 5;
  private static final int LAYOUT_ACTIVITYADDEMPLOYEE = 6;
  private static final int LAYOUT_ACTIVITYAPPLYFORMONEY = 7;
  private static final int LAYOUT_ACTIVITYBUSINESSLICENSE = 8;
  private static final int LAYOUT_ACTIVITYCATEGORYMANAGER = 9;
  private static final int LAYOUT_ACTIVITYCATEGORYMANAGERNEW = 10;
  private static final int LAYOUT_ACTIVITYCATEGORYMODIFY = 11;
  private static final int LAYOUT_ACTIVITYCHANGETABLE = 12;
  private static final int LAYOUT_ACTIVITYCHECKMESSAGE = 13;
  private static final int LAYOUT_ACTIVITYCHECKOUT = 14;
  private static final int LAYOUT_ACTIVITYCLOSEORDER = 15;
  private static final int LAYOUT_ACTIVITYCONFIGSETTING = 16;
  private static final int LAYOUT_ACTIVITYCONFIRMORDER = 17;
  private static final int LAYOUT_ACTIVITYCOOKBOOKDETAILS = 18;
  private static final int LAYOUT_ACTIVITYCOOKBOOKMANAGER = 19;
  private static final int LAYOUT_ACTIVITYFLAVORMODIFY = 20;
  private static final int LAYOUT_ACTIVITYIDVERIFY = 21;
  private static final int LAYOUT_ACTIVITYINCOMEDETAIL = 22;
  private static final int LAYOUT_ACTIVITYLICENSEANDBANKINFO = 23;
  /**
   * Layouts whose names share a prefix, such as activity_manage_dish and activity_manage_dish_add,
   * get separate ids and separate tags. The tag comparison is an exact string match, so one
   * layout's tag is never taken for the other's.
   */
  private static final int LAYOUT_ACTIVITYMANAGEDISH = 24;
  private static final int LAYOUT_ACTIVITYMANAGEDISHADD = 25;
  private static final int LAYOUT_ACTIVITYMANAGEDISHFORMAT = 26;
  private static final int LAYOUT_ACTIVITYMINEINCOME = 27;
  private static final int LAYOUT_ACTIVITYMINEINCOMENO = 28;
  private static final int LAYOUT_ACTIVITYMUNEMANAGE = 29;
  private static final int LAYOUT_ACTIVITYOPENSTOREGUIDE = 30;
  private static final int LAYOUT_ACTIVITYORDERDETAILSNEW = 31;
  private static final int LAYOUT_ACTIVITYORDERDISHES = 32;
  private static final int LAYOUT_ACTIVITYPERSONALACCOUNT = 33;
  private static final int LAYOUT_ACTIVITYPHOTOPREVIEW = 34;
  private static final int LAYOUT_ACTIVITYPRINTERMANAGER = 35;
  private static final int LAYOUT_ACTIVITYPUBLICACCOUNT = 36;
  private static final int LAYOUT_ACTIVITYREG = 37;
  private static final int LAYOUT_ACTIVITYSELECTDISH = 38;
  private static final int LAYOUT_ACTIVITYSELECTSTORE = 39;
  private static final int LAYOUT_ACTIVITYSHOPMESSAGE = 40;
  private static final int LAYOUT_ACTIVITYSPLASH = 41;
  private static final int LAYOUT_ACTIVITYTABLEORDERREVIEW = 42;
  private static final int LAYOUT_ACTIVITYVERIFICATIONMESSAGE = 43;
  private static final int LAYOUT_ACTIVITYWITHDRAWDEPOSIT = 44;
  private static final int LAYOUT_DIALOGCOMMON = 45;
  private static final int LAYOUT_DIALOGCONFIRMSOLIDWHITERADIUS14DP = 46;
  private static final int LAYOUT_FRAGMENTCHOOSECATEGORY = 47;
  private static final int LAYOUT_FRAGMENTCHOOSEUNIT = 48;
  private static final int LAYOUT_FRAGMENTHOME = 49;
  /**
   * This is the last id in block 0, since (50 - 1) / 50 = 0. It is therefore handled by
   * internalGetViewDataBinding0, the same method that handles id 1.
   */
  private static final int LAYOUT_FRAGMENTORDERITEM = 50;
  /**
   * This is the first id in block 1, since (51 - 1) / 50 = 1. Every id from here to 73 goes to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTORDERMANAGER = 51;
  private static final int LAYOUT_ITEMCATEGORY = 52;
  private static final int LAYOUT_ITEMCHOOSECATEGORY = 53;
  private static final int LAYOUT_ITEMCOOKBOOKLIST = 54;
  private static final int LAYOUT_ITEMDEVICELIST = 55;
  private static final int LAYOUT_ITEMDISHVIEW = 56;
  private static final int LAYOUT_ITEMDISHES = 57;
  private static final int LAYOUT_ITEMFLAVOR = 58;
  private static final int LAYOUT_ITEMORDERDISHVIEW = 59;
  private static final int LAYOUT_ITEMPRINTER = 60;
  private static final int LAYOUT_ITEMSELECTDISH = 61;
  private static final int LAYOUT_ITEMSELLOUTDISHGROUPVIEW = 62;
  private static final int LAYOUT_ITEMSELLOUTDISHVIEW = 63;
  private static final int LAYOUT_ITEMTAG = 64;
  private static final int LAYOUT_LAYOUTDETAILLIST = 65;
  private static final int LAYOUT_LAYOUTITEMORDERLIST = 66;
  private static final int LAYOUT_LAYOUTORDERDISHTIME = 67;
  private static final int LAYOUT_POPUPWINDOWFLAVORLIST = 68;
  private static final int LAYOUT_WIDGETCARTNUMOPERATE = 69;
  private static final int LAYOUT_WIDGETDIALOGCONFIRM = 70;
  private static final int LAYOUT_WIDGETPICUPLOADTIP = 71;
  private static final int LAYOUT_WIDGETREVOKEDISH = 72;
  /**
   * This is the highest id in use. A new id of 74 would still land in block 1, because (74 - 1) /
   * 50 = 1. An id of 101 would give 2, and getDataBinder's switch has no case for 2, so that
   * layout would return null.
   */
  private static final int LAYOUT_WIDGETREVOKEORDER = 73;
  /**
   * Maps R.layout ids, which are large and scattered, to the dense internal ids above.
   * SparseIntArray keeps its keys sorted and finds them by binary search. Its initial capacity of
   * 73 equals the number of puts below, so the array holds every entry without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(73);
  static {
    // This block runs once, when the class is initialized, before any instance method can read the
    // table. Each R.layout id must be put only once, because a second put with the same key
    // replaces the first value. If two layouts shared one internal id, both would reach the same
    // case and expect the same tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_account_example, LAYOUT_ACTIVITYACCOUNTEXAMPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_account_info, LAYOUT_ACTIVITYACCOUNTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_account_information, LAYOUT_ACTIVITYACCOUNTINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_account_mod, LAYOUT_ACTIVITYACCOUNTMOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_add_employee, LAYOUT_ACTIVITYADDEMPLOYEE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_apply_for_money, LAYOUT_ACTIVITYAPPLYFORMONEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_business_license, LAYOUT_ACTIVITYBUSINESSLICENSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_category_manager, LAYOUT_ACTIVITYCATEGORYMANAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_category_manager_new, LAYOUT_ACTIVITYCATEGORYMANAGERNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_category_modify, LAYOUT_ACTIVITYCATEGORYMODIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_change_table, LAYOUT_ACTIVITYCHANGETABLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_check_message, LAYOUT_ACTIVITYCHECKMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_check_out, LAYOUT_ACTIVITYCHECKOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_close_order, LAYOUT_ACTIVITYCLOSEORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_config_setting, LAYOUT_ACTIVITYCONFIGSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_confirm_order, LAYOUT_ACTIVITYCONFIRMORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_cook_book_details, LAYOUT_ACTIVITYCOOKBOOKDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_cook_book_manager, LAYOUT_ACTIVITYCOOKBOOKMANAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_flavor_modify, LAYOUT_ACTIVITYFLAVORMODIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_id_verify, LAYOUT_ACTIVITYIDVERIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_income_detail, LAYOUT_ACTIVITYINCOMEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_license_and_bank_info, LAYOUT_ACTIVITYLICENSEANDBANKINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_manage_dish, LAYOUT_ACTIVITYMANAGEDISH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_manage_dish_add, LAYOUT_ACTIVITYMANAGEDISHADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_manage_dish_format, LAYOUT_ACTIVITYMANAGEDISHFORMAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_mine_income, LAYOUT_ACTIVITYMINEINCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_mine_income_no, LAYOUT_ACTIVITYMINEINCOMENO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_mune_manage, LAYOUT_ACTIVITYMUNEMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_open_store_guide, LAYOUT_ACTIVITYOPENSTOREGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_order_details_new, LAYOUT_ACTIVITYORDERDETAILSNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_order_dishes, LAYOUT_ACTIVITYORDERDISHES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_personal_account, LAYOUT_ACTIVITYPERSONALACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_photo_preview, LAYOUT_ACTIVITYPHOTOPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_printer_manager, LAYOUT_ACTIVITYPRINTERMANAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_public_account, LAYOUT_ACTIVITYPUBLICACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_reg, LAYOUT_ACTIVITYREG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_select_dish, LAYOUT_ACTIVITYSELECTDISH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_select_store, LAYOUT_ACTIVITYSELECTSTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_shop_message, LAYOUT_ACTIVITYSHOPMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_table_order_review, LAYOUT_ACTIVITYTABLEORDERREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_verification_message, LAYOUT_ACTIVITYVERIFICATIONMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.activity_withdraw_deposit, LAYOUT_ACTIVITYWITHDRAWDEPOSIT);
        // Dialog, fragment, item, layout, popup and widget layouts are registered in the same way
        // as activities. The mapper treats them all the same: it looks only at the resource id and
        // the root view's tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.dialog_confirm_solid_white_radius_14dp, LAYOUT_DIALOGCONFIRMSOLIDWHITERADIUS14DP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.fragment_choose_category, LAYOUT_FRAGMENTCHOOSECATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.fragment_choose_unit, LAYOUT_FRAGMENTCHOOSEUNIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.fragment_order_item, LAYOUT_FRAGMENTORDERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.fragment_order_manager, LAYOUT_FRAGMENTORDERMANAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.item_category, LAYOUT_ITEMCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.item_choose_category, LAYOUT_ITEMCHOOSECATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.item_cook_book_list, LAYOUT_ITEMCOOKBOOKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.item_device_list, LAYOUT_ITEMDEVICELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.item_dish_view, LAYOUT_ITEMDISHVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.item_dishes, LAYOUT_ITEMDISHES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.item_flavor, LAYOUT_ITEMFLAVOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.item_order_dish_view, LAYOUT_ITEMORDERDISHVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.item_printer, LAYOUT_ITEMPRINTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.item_select_dish, LAYOUT_ITEMSELECTDISH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.item_sell_out_dish_group_view, LAYOUT_ITEMSELLOUTDISHGROUPVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.item_sell_out_dish_view, LAYOUT_ITEMSELLOUTDISHVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.item_tag, LAYOUT_ITEMTAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.layout_detail_list, LAYOUT_LAYOUTDETAILLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.layout_item_order_list, LAYOUT_LAYOUTITEMORDERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.layout_order_dish_time, LAYOUT_LAYOUTORDERDISHTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.popup_window_flavor_list, LAYOUT_POPUPWINDOWFLAVORLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.widget_cart_num_operate, LAYOUT_WIDGETCARTNUMOPERATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.widget_dialog_confirm, LAYOUT_WIDGETDIALOGCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.widget_pic_upload_tip, LAYOUT_WIDGETPICUPLOADTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.widget_revoke_dish, LAYOUT_WIDGETREVOKEDISH);
        // This is the last registration. A layout that is not put into this table gets 0 from the
        // lookup, so getDataBinder returns null for it instead of throwing.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvimex.market.R.layout.widget_revoke_order, LAYOUT_WIDGETREVOKEORDER);
  }
  /**
   * Builds bindings for internal ids 1 to 50. Each case follows one pattern. It tests the tag
   * against its single expected string, returns a new BindingImpl built from the given component
   * and view if they match, and throws IllegalArgumentException naming the layout if they do not.
   * getDataBinder has already thrown on a null tag, so a tag that reaches this method is not null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case ends in either a return or a throw, so control never falls through from one
    // layout's case into the next.
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUT: {
        // Worked example: a view inflated from activity_about carries the tag
        // "layout/activity_about_0". getDataBinder(component, view, R.layout.activity_about) finds
        // internal id 1, computes (1 - 1) / 50 = 0 and arrives here; the strings match and an
        // ActivityAboutBindingImpl is returned. The literal is placed first, so equals simply
        // returns false for a tag of some other type, such as an Integer.
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // This is reached when the layout id is known but the tag does not match. That happens,
        // for example, when the view came from a different layout, or when a setTag call replaced
        // the root tag. The received tag is added to the message so the bad value can be seen. A
        // binding is never built over a view tree whose tag does not match.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTEXAMPLE: {
        if ("layout/activity_account_example_0".equals(tag)) {
          return new ActivityAccountExampleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_example is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTINFO: {
        if ("layout/activity_account_info_0".equals(tag)) {
          return new ActivityAccountInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_info is invalid. Received: " + tag);
      }
      // activity_account_info and activity_account_information are distinct layouts with distinct
      // tags. Because equals is exact, "layout/activity_account_info_0" matches only this case and
      // not the next one.
      case  LAYOUT_ACTIVITYACCOUNTINFORMATION: {
        if ("layout/activity_account_information_0".equals(tag)) {
          return new ActivityAccountInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_information is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTMOD: {
        if ("layout/activity_account_mod_0".equals(tag)) {
          return new ActivityAccountModBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_mod is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDEMPLOYEE: {
        if ("layout/activity_add_employee_0".equals(tag)) {
          return new ActivityAddEmployeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_employee is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLYFORMONEY: {
        if ("layout/activity_apply_for_money_0".equals(tag)) {
          return new ActivityApplyForMoneyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_for_money is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUSINESSLICENSE: {
        if ("layout/activity_business_license_0".equals(tag)) {
          return new ActivityBusinessLicenseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_business_license is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCATEGORYMANAGER: {
        if ("layout/activity_category_manager_0".equals(tag)) {
          return new ActivityCategoryManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_category_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCATEGORYMANAGERNEW: {
        if ("layout/activity_category_manager_new_0".equals(tag)) {
          return new ActivityCategoryManagerNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_category_manager_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCATEGORYMODIFY: {
        if ("layout/activity_category_modify_0".equals(tag)) {
          return new ActivityCategoryModifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_category_modify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGETABLE: {
        if ("layout/activity_change_table_0".equals(tag)) {
          return new ActivityChangeTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_table is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKMESSAGE: {
        if ("layout/activity_check_message_0".equals(tag)) {
          return new ActivityCheckMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKOUT: {
        if ("layout/activity_check_out_0".equals(tag)) {
          return new ActivityCheckOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_out is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLOSEORDER: {
        if ("layout/activity_close_order_0".equals(tag)) {
          return new ActivityCloseOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_close_order is invalid. Received: " + tag);
      }
      // From here to the end of this method, each case has the same shape. Only the expected tag
      // string and the BindingImpl class change, and they must always name the same layout as the
      // case constant.
      case  LAYOUT_ACTIVITYCONFIGSETTING: {
        if ("layout/activity_config_setting_0".equals(tag)) {
          return new ActivityConfigSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_config_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONFIRMORDER: {
        if ("layout/activity_confirm_order_0".equals(tag)) {
          return new ActivityConfirmOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOOKBOOKDETAILS: {
        if ("layout/activity_cook_book_details_0".equals(tag)) {
          return new ActivityCookBookDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cook_book_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOOKBOOKMANAGER: {
        if ("layout/activity_cook_book_manager_0".equals(tag)) {
          return new ActivityCookBookManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cook_book_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFLAVORMODIFY: {
        if ("layout/activity_flavor_modify_0".equals(tag)) {
          return new ActivityFlavorModifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_flavor_modify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIDVERIFY: {
        if ("layout/activity_id_verify_0".equals(tag)) {
          return new ActivityIdVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_id_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINCOMEDETAIL: {
        if ("layout/activity_income_detail_0".equals(tag)) {
          return new ActivityIncomeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_income_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLICENSEANDBANKINFO: {
        if ("layout/activity_license_and_bank_info_0".equals(tag)) {
          return new ActivityLicenseAndBankInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_license_and_bank_info is invalid. Received: " + tag);
      }
      // activity_manage_dish is id 24, and its _add and _format variants are ids 25 and 26. Each
      // variant has its own full tag, so a view from activity_manage_dish_add passed with the id
      // of activity_manage_dish fails here and throws.
      case  LAYOUT_ACTIVITYMANAGEDISH: {
        if ("layout/activity_manage_dish_0".equals(tag)) {
          return new ActivityManageDishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_dish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGEDISHADD: {
        if ("layout/activity_manage_dish_add_0".equals(tag)) {
          return new ActivityManageDishAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_dish_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGEDISHFORMAT: {
        if ("layout/activity_manage_dish_format_0".equals(tag)) {
          return new ActivityManageDishFormatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_dish_format is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINEINCOME: {
        if ("layout/activity_mine_income_0".equals(tag)) {
          return new ActivityMineIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_income is invalid. Received: " + tag);
      }
      // activity_mine_income_no is checked against its own complete tag. A view from
      // activity_mine_income (id 27) passed with this layout id (28) is rejected and throws.
      case  LAYOUT_ACTIVITYMINEINCOMENO: {
        if ("layout/activity_mine_income_no_0".equals(tag)) {
          return new ActivityMineIncomeNoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_income_no is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMUNEMANAGE: {
        if ("layout/activity_mune_manage_0".equals(tag)) {
          return new ActivityMuneManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mune_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPENSTOREGUIDE: {
        if ("layout/activity_open_store_guide_0".equals(tag)) {
          return new ActivityOpenStoreGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_store_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAILSNEW: {
        if ("layout/activity_order_details_new_0".equals(tag)) {
          return new ActivityOrderDetailsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_details_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDISHES: {
        if ("layout/activity_order_dishes_0".equals(tag)) {
          return new ActivityOrderDishesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_dishes is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALACCOUNT: {
        if ("layout/activity_personal_account_0".equals(tag)) {
          return new ActivityPersonalAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOPREVIEW: {
        if ("layout/activity_photo_preview_0".equals(tag)) {
          return new ActivityPhotoPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRINTERMANAGER: {
        if ("layout/activity_printer_manager_0".equals(tag)) {
          return new ActivityPrinterManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_printer_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLICACCOUNT: {
        if ("layout/activity_public_account_0".equals(tag)) {
          return new ActivityPublicAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_public_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREG: {
        if ("layout/activity_reg_0".equals(tag)) {
          return new ActivityRegBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTDISH: {
        if ("layout/activity_select_dish_0".equals(tag)) {
          return new ActivitySelectDishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_dish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTSTORE: {
        if ("layout/activity_select_store_0".equals(tag)) {
          return new ActivitySelectStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOPMESSAGE: {
        if ("layout/activity_shop_message_0".equals(tag)) {
          return new ActivityShopMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTABLEORDERREVIEW: {
        if ("layout/activity_table_order_review_0".equals(tag)) {
          return new ActivityTableOrderReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_table_order_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFICATIONMESSAGE: {
        if ("layout/activity_verification_message_0".equals(tag)) {
          return new ActivityVerificationMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verification_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWDEPOSIT: {
        if ("layout/activity_withdraw_deposit_0".equals(tag)) {
          return new ActivityWithdrawDepositBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_deposit is invalid. Received: " + tag);
      }
      // The dialog layouts start here at id 45, still inside block 0. Their bindings are checked
      // and built exactly as the activity bindings are.
      case  LAYOUT_DIALOGCOMMON: {
        if ("layout/dialog_common_0".equals(tag)) {
          return new DialogCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
      }
      // The expected tag includes the whole layout name, suffix and all, so a rename of this
      // layout would have to be made in the constant, both lookup tables and this string.
      case  LAYOUT_DIALOGCONFIRMSOLIDWHITERADIUS14DP: {
        if ("layout/dialog_confirm_solid_white_radius_14dp_0".equals(tag)) {
          return new DialogConfirmSolidWhiteRadius14dpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_solid_white_radius_14dp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSECATEGORY: {
        if ("layout/fragment_choose_category_0".equals(tag)) {
          return new FragmentChooseCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSEUNIT: {
        if ("layout/fragment_choose_unit_0".equals(tag)) {
          return new FragmentChooseUnitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_unit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      // Id 50 is the last case in this method. The next layout, fragment_order_manager at id 51,
      // is handled by internalGetViewDataBinding1, because (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTORDERITEM: {
        if ("layout/fragment_order_item_0".equals(tag)) {
          return new FragmentOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_item is invalid. Received: " + tag);
      }
    }
    // This is reached only for an id with no case in this switch. getDataBinder sends only ids 1
    // to 50 here, and each of them has a case, so with the current tables control does not get
    // this far.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 73, under the same contract as
   * internalGetViewDataBinding0. It may return a new binding, throw IllegalArgumentException on a
   * tag mismatch, or return null for an id it has no case for. The tag it receives has already
   * been checked for null.
   */
  @SuppressWarnings("unchecked")
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Splitting the cases over two methods keeps each switch limited to at most 50 layouts. The
    // caller's (id - 1) / 50 must always pick the method that holds the case for that id.
    switch(internalId) {
      // Worked example: fragment_order_manager maps to id 51, and (51 - 1) / 50 = 1 sends it here.
      // A tag of "layout/fragment_order_manager_0" then yields a FragmentOrderManagerBindingImpl.
      case  LAYOUT_FRAGMENTORDERMANAGER: {
        if ("layout/fragment_order_manager_0".equals(tag)) {
          return new FragmentOrderManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_manager is invalid. Received: " + tag);
      }
      // The item layouts run from id 52 to 64. Each is matched only by its own exact tag.
      case  LAYOUT_ITEMCATEGORY: {
        if ("layout/item_category_0".equals(tag)) {
          return new ItemCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSECATEGORY: {
        if ("layout/item_choose_category_0".equals(tag)) {
          return new ItemChooseCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOOKBOOKLIST: {
        if ("layout/item_cook_book_list_0".equals(tag)) {
          return new ItemCookBookListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cook_book_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICELIST: {
        if ("layout/item_device_list_0".equals(tag)) {
          return new ItemDeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_list is invalid. Received: " + tag);
      }
      // item_dish_view (56) and item_dishes (57) share the prefix item_dish. The full tag strings
      // differ, so neither can match the other's case.
      case  LAYOUT_ITEMDISHVIEW: {
        if ("layout/item_dish_view_0".equals(tag)) {
          return new ItemDishViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dish_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISHES: {
        if ("layout/item_dishes_0".equals(tag)) {
          return new ItemDishesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dishes is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFLAVOR: {
        if ("layout/item_flavor_0".equals(tag)) {
          return new ItemFlavorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_flavor is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDISHVIEW: {
        if ("layout/item_order_dish_view_0".equals(tag)) {
          return new ItemOrderDishViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_dish_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRINTER: {
        if ("layout/item_printer_0".equals(tag)) {
          return new ItemPrinterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_printer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTDISH: {
        if ("layout/item_select_dish_0".equals(tag)) {
          return new ItemSelectDishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_dish is invalid. Received: " + tag);
      }
      // The group and single sell-out item layouts are separate cases, 62 and 63. A view from one
      // layout passed with the other's id throws rather than being bound with the wrong class.
      case  LAYOUT_ITEMSELLOUTDISHGROUPVIEW: {
        if ("layout/item_sell_out_dish_group_view_0".equals(tag)) {
          return new ItemSellOutDishGroupViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sell_out_dish_group_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELLOUTDISHVIEW: {
        if ("layout/item_sell_out_dish_view_0".equals(tag)) {
          return new ItemSellOutDishViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sell_out_dish_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTAG: {
        if ("layout/item_tag_0".equals(tag)) {
          return new ItemTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
      }
      // The layout_ prefixed layouts start here at id 65. Their tags begin with "layout/layout_",
      // and like every other tag they must match character for character.
      case  LAYOUT_LAYOUTDETAILLIST: {
        if ("layout/layout_detail_list_0".equals(tag)) {
          return new LayoutDetailListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMORDERLIST: {
        if ("layout/layout_item_order_list_0".equals(tag)) {
          return new LayoutItemOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORDERDISHTIME: {
        if ("layout/layout_order_dish_time_0".equals(tag)) {
          return new LayoutOrderDishTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_dish_time is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPWINDOWFLAVORLIST: {
        if ("layout/popup_window_flavor_list_0".equals(tag)) {
          return new PopupWindowFlavorListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_window_flavor_list is invalid. Received: " + tag);
      }
      // The widget layouts occupy ids 69 to 73 and are the last block of cases.
      case  LAYOUT_WIDGETCARTNUMOPERATE: {
        if ("layout/widget_cart_num_operate_0".equals(tag)) {
          return new WidgetCartNumOperateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_cart_num_operate is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETDIALOGCONFIRM: {
        if ("layout/widget_dialog_confirm_0".equals(tag)) {
          return new WidgetDialogConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_dialog_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETPICUPLOADTIP: {
        if ("layout/widget_pic_upload_tip_0".equals(tag)) {
          return new WidgetPicUploadTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_pic_upload_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETREVOKEDISH: {
        if ("layout/widget_revoke_dish_0".equals(tag)) {
          return new WidgetRevokeDishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_revoke_dish is invalid. Received: " + tag);
      }
      // Id 73 is the highest case. Any id above it that gets a constant but no case here reaches
      // the return null below.
      case  LAYOUT_WIDGETREVOKEORDER: {
        if ("layout/widget_revoke_order_0".equals(tag)) {
          return new WidgetRevokeOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_revoke_order is invalid. Received: " + tag);
      }
    }
    // This is reached only for an id in the range 51 to 100 with no case above. With the current
    // table, getDataBinder sends only 51 to 73 here, and each has a case.
    return null;
  }

  /**
   * Resolves the layout id, and for a layout this mapper knows, requires a tag on the root view
   * and dispatches on the internal id. It returns null for a layout id the table does not hold,
   * throws RuntimeException for a known layout whose view has no tag, and otherwise returns
   * whatever the chosen switch method produces.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never put into the table returns 0, which is the "unknown" value. The
    // view is not touched in that case.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The check for a value above 0 lets every unknown layout skip straight to the null return, so
    // a view that belongs to some other mapper is never asked for its tag.
    if(internalId > 0) {
      // The view must not be null for a known layout, because getTag is called on it here. Reading
      // the tag once and passing it down means each switch method compares the same object.
      Object tag = view.getTag();
      // A missing tag is rejected here, before dispatch. This is why neither switch method ever
      // sees a null tag, and why their messages always show a real value.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Subtracting 1 first makes the blocks 1 to 50 and 51 to 100. For example, id 1 gives 0, id
      // 50 gives 49 / 50 = 0, id 51 gives 1 and id 73 gives 72 / 50 = 1. Without the subtraction,
      // id 50 would give 1 and be sent to the method that has no case for it.
      switch((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // This is reached for an unknown layout id, or for an internal id whose block has no case in
    // the switch above.
    return null;
  }

  /**
   * This overload takes a set of root views instead of a single view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null test comes first, and || stops evaluation there, so views.length is never read on a
    // null array. An empty array also returns null before the table is consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
       // Only the first view's tag is read, and the other views in the array are not examined. A
       // null tag on that first view throws, just as in the single-view overload.
       Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root-view tag string back into its R.layout id. For example, "layout/item_tag_0" gives
   * R.layout.item_tag. It returns 0 both for a null tag and for a tag that is not in the table,
   * which is the same value the internal-id lookup uses for "unknown". The first call initializes
   * InnerLayoutIdLookup and builds its map.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early skips the map lookup for a null tag. The map holds no null key, so the
    // lookup would have found nothing anyway.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test is needed because tmpVal is an Integer. Auto-unboxing a null Integer to int
    // would throw NullPointerException, so a tag that is not in the map yields 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. For example, 1 gives "handler" and 12 gives
   * "orderdetail". SparseArray.get returns null for a key it lacks, and that null is passed
   * straight back, so an unknown id yields null rather than an exception. The first call builds
   * InnerBrLookup's table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new one-element list. Its capacity of 1 matches the single add below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the base adapters mapper is created on every call, not cached. That mapper
    // is a separate class that happens to share this class's simple name.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id-to-name table in a nested class. Java initializes a class on first use,
   * so this table is built only when convertBrIdToString first reads sKeys, not when the outer
   * class loads.
   */
  private static class InnerBrLookup {
    /**
     * The keys 0 to 12 are contiguous, and each key maps to one name string.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Key 0 maps to "_all", and keys 1 to 12 map to variable names. The names must match the ids
      // used elsewhere for the same variables, otherwise convertBrIdToString reports the wrong
      // name.
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "item");
      sKeys.put(3, "isOpen");
      sKeys.put(4, "isEditable");
      sKeys.put(5, "data");
      sKeys.put(6, "accountnum");
      sKeys.put(7, "printer");
      sKeys.put(8, "listener");
      sKeys.put(9, "accountholder");
      sKeys.put(10, "phonenum");
      sKeys.put(11, "persontype");
      sKeys.put(12, "orderdetail");
    }
  }

  /**
   * Holds the reverse table that turns a tag string into an R.layout id. Like InnerBrLookup, it is
   * built on first use, which here means the first getLayoutId call. It must list the same 73
   * layouts as INTERNAL_LAYOUT_ID_LOOKUP, each with the exact tag string its switch case checks
   * for.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap with a requested capacity of 73 starts with 128 buckets. At the default load
     * factor of 0.75 it resizes only after 96 entries, so all 73 puts fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(73);

    static {
      // Each key is the same literal the switch cases compare against. Following the chain:
      // "layout/activity_about_0" gives R.layout.activity_about, INTERNAL_LAYOUT_ID_LOOKUP turns
      // that into 1, and case 1 accepts the same tag.
      sKeys.put("layout/activity_about_0", com.telvimex.market.R.layout.activity_about);
      sKeys.put("layout/activity_account_example_0", com.telvimex.market.R.layout.activity_account_example);
      sKeys.put("layout/activity_account_info_0", com.telvimex.market.R.layout.activity_account_info);
      sKeys.put("layout/activity_account_information_0", com.telvimex.market.R.layout.activity_account_information);
      sKeys.put("layout/activity_account_mod_0", com.telvimex.market.R.layout.activity_account_mod);
      sKeys.put("layout/activity_add_employee_0", com.telvimex.market.R.layout.activity_add_employee);
      sKeys.put("layout/activity_apply_for_money_0", com.telvimex.market.R.layout.activity_apply_for_money);
      sKeys.put("layout/activity_business_license_0", com.telvimex.market.R.layout.activity_business_license);
      sKeys.put("layout/activity_category_manager_0", com.telvimex.market.R.layout.activity_category_manager);
      sKeys.put("layout/activity_category_manager_new_0", com.telvimex.market.R.layout.activity_category_manager_new);
      sKeys.put("layout/activity_category_modify_0", com.telvimex.market.R.layout.activity_category_modify);
      sKeys.put("layout/activity_change_table_0", com.telvimex.market.R.layout.activity_change_table);
      sKeys.put("layout/activity_check_message_0", com.telvimex.market.R.layout.activity_check_message);
      sKeys.put("layout/activity_check_out_0", com.telvimex.market.R.layout.activity_check_out);
      sKeys.put("layout/activity_close_order_0", com.telvimex.market.R.layout.activity_close_order);
      sKeys.put("layout/activity_config_setting_0", com.telvimex.market.R.layout.activity_config_setting);
      sKeys.put("layout/activity_confirm_order_0", com.telvimex.market.R.layout.activity_confirm_order);
      sKeys.put("layout/activity_cook_book_details_0", com.telvimex.market.R.layout.activity_cook_book_details);
      sKeys.put("layout/activity_cook_book_manager_0", com.telvimex.market.R.layout.activity_cook_book_manager);
      sKeys.put("layout/activity_flavor_modify_0", com.telvimex.market.R.layout.activity_flavor_modify);
      sKeys.put("layout/activity_id_verify_0", com.telvimex.market.R.layout.activity_id_verify);
      sKeys.put("layout/activity_income_detail_0", com.telvimex.market.R.layout.activity_income_detail);
      sKeys.put("layout/activity_license_and_bank_info_0", com.telvimex.market.R.layout.activity_license_and_bank_info);
      sKeys.put("layout/activity_manage_dish_0", com.telvimex.market.R.layout.activity_manage_dish);
      sKeys.put("layout/activity_manage_dish_add_0", com.telvimex.market.R.layout.activity_manage_dish_add);
      sKeys.put("layout/activity_manage_dish_format_0", com.telvimex.market.R.layout.activity_manage_dish_format);
      sKeys.put("layout/activity_mine_income_0", com.telvimex.market.R.layout.activity_mine_income);
      sKeys.put("layout/activity_mine_income_no_0", com.telvimex.market.R.layout.activity_mine_income_no);
      sKeys.put("layout/activity_mune_manage_0", com.telvimex.market.R.layout.activity_mune_manage);
      sKeys.put("layout/activity_open_store_guide_0", com.telvimex.market.R.layout.activity_open_store_guide);
      sKeys.put("layout/activity_order_details_new_0", com.telvimex.market.R.layout.activity_order_details_new);
      sKeys.put("layout/activity_order_dishes_0", com.telvimex.market.R.layout.activity_order_dishes);
      sKeys.put("layout/activity_personal_account_0", com.telvimex.market.R.layout.activity_personal_account);
      sKeys.put("layout/activity_photo_preview_0", com.telvimex.market.R.layout.activity_photo_preview);
      sKeys.put("layout/activity_printer_manager_0", com.telvimex.market.R.layout.activity_printer_manager);
      sKeys.put("layout/activity_public_account_0", com.telvimex.market.R.layout.activity_public_account);
      sKeys.put("layout/activity_reg_0", com.telvimex.market.R.layout.activity_reg);
      sKeys.put("layout/activity_select_dish_0", com.telvimex.market.R.layout.activity_select_dish);
      sKeys.put("layout/activity_select_store_0", com.telvimex.market.R.layout.activity_select_store);
      sKeys.put("layout/activity_shop_message_0", com.telvimex.market.R.layout.activity_shop_message);
      sKeys.put("layout/activity_splash_0", com.telvimex.market.R.layout.activity_splash);
      sKeys.put("layout/activity_table_order_review_0", com.telvimex.market.R.layout.activity_table_order_review);
      sKeys.put("layout/activity_verification_message_0", com.telvimex.market.R.layout.activity_verification_message);
      sKeys.put("layout/activity_withdraw_deposit_0", com.telvimex.market.R.layout.activity_withdraw_deposit);
      sKeys.put("layout/dialog_common_0", com.telvimex.market.R.layout.dialog_common);
      sKeys.put("layout/dialog_confirm_solid_white_radius_14dp_0", com.telvimex.market.R.layout.dialog_confirm_solid_white_radius_14dp);
      sKeys.put("layout/fragment_choose_category_0", com.telvimex.market.R.layout.fragment_choose_category);
      sKeys.put("layout/fragment_choose_unit_0", com.telvimex.market.R.layout.fragment_choose_unit);
      sKeys.put("layout/fragment_home_0", com.telvimex.market.R.layout.fragment_home);
      sKeys.put("layout/fragment_order_item_0", com.telvimex.market.R.layout.fragment_order_item);
      // The entry for id 51 starts block 1. The map itself has no blocks and holds all layouts in
      // one table.
      sKeys.put("layout/fragment_order_manager_0", com.telvimex.market.R.layout.fragment_order_manager);
      sKeys.put("layout/item_category_0", com.telvimex.market.R.layout.item_category);
      sKeys.put("layout/item_choose_category_0", com.telvimex.market.R.layout.item_choose_category);
      sKeys.put("layout/item_cook_book_list_0", com.telvimex.market.R.layout.item_cook_book_list);
      sKeys.put("layout/item_device_list_0", com.telvimex.market.R.layout.item_device_list);
      sKeys.put("layout/item_dish_view_0", com.telvimex.market.R.layout.item_dish_view);
      sKeys.put("layout/item_dishes_0", com.telvimex.market.R.layout.item_dishes);
      sKeys.put("layout/item_flavor_0", com.telvimex.market.R.layout.item_flavor);
      sKeys.put("layout/item_order_dish_view_0", com.telvimex.market.R.layout.item_order_dish_view);
      sKeys.put("layout/item_printer_0", com.telvimex.market.R.layout.item_printer);
      sKeys.put("layout/item_select_dish_0", com.telvimex.market.R.layout.item_select_dish);
      sKeys.put("layout/item_sell_out_dish_group_view_0", com.telvimex.market.R.layout.item_sell_out_dish_group_view);
      sKeys.put("layout/item_sell_out_dish_view_0", com.telvimex.market.R.layout.item_sell_out_dish_view);
      sKeys.put("layout/item_tag_0", com.telvimex.market.R.layout.item_tag);
      sKeys.put("layout/layout_detail_list_0", com.telvimex.market.R.layout.layout_detail_list);
      sKeys.put("layout/layout_item_order_list_0", com.telvimex.market.R.layout.layout_item_order_list);
      sKeys.put("layout/layout_order_dish_time_0", com.telvimex.market.R.layout.layout_order_dish_time);
      sKeys.put("layout/popup_window_flavor_list_0", com.telvimex.market.R.layout.popup_window_flavor_list);
      sKeys.put("layout/widget_cart_num_operate_0", com.telvimex.market.R.layout.widget_cart_num_operate);
      sKeys.put("layout/widget_dialog_confirm_0", com.telvimex.market.R.layout.widget_dialog_confirm);
      sKeys.put("layout/widget_pic_upload_tip_0", com.telvimex.market.R.layout.widget_pic_upload_tip);
      sKeys.put("layout/widget_revoke_dish_0", com.telvimex.market.R.layout.widget_revoke_dish);
      // This is the last of the 73 entries. A tag left out of this map makes getLayoutId return 0,
      // even though getDataBinder would still accept that tag for its layout id.
      sKeys.put("layout/widget_revoke_order_0", com.telvimex.market.R.layout.widget_revoke_order);
    }
  }
}
