/*
 * Declares what a screen offers to shared code: its Activity, toasts from text or a string
 * resource, launching another screen with or without a request code, and slide animations.
 * Navigation goes through PageName, whose constants each bind a page to the Activity class that
 * shows it and hold an optional IPageParams payload. The type parameter ties an implementing page
 * to the IPageParams subclass it expects. PageStatus names the lifecycle stages a page passes
 * through.
 */
package com.telvimex.market.common.base;

import android.app.Activity;
import android.support.annotation.StringRes;

import com.telvimex.market.common.mainframe.MainActivity;
import com.telvimex.market.login.activity.LoginActivity;
import com.telvimex.market.login.activity.OpenStoreGuideActivity;
import com.telvimex.market.login.activity.RegActivity;
import com.telvimex.market.login.activity.SelectStoreActivity;
import com.telvimex.market.mine.activity.AccountExampleActivity;
import com.telvimex.market.mine.activity.AccountInfoActivity;
import com.telvimex.market.mine.activity.AccountModActivity;
import com.telvimex.market.mine.activity.AccountPersonalActivity;
import com.telvimex.market.mine.activity.AccountPublicActivity;
import com.telvimex.market.mine.activity.AccountResultActivity;
import com.telvimex.market.mine.activity.AddPrinterActivity;
import com.telvimex.market.mine.activity.ApplyForMoneyActivity;
import com.telvimex.market.mine.activity.BluetoothDeviceListActivity;
import com.telvimex.market.mine.activity.BusinessLicenseActivity;
import com.telvimex.market.mine.activity.CategoryManagerActivity;
import com.telvimex.market.mine.activity.CategoryModifyActivity;
import com.telvimex.market.mine.activity.CheckMessageActicity;
import com.telvimex.market.mine.activity.ConfigSettingActivity;
import com.telvimex.market.mine.activity.FlavorModifyActivity;
import com.telvimex.market.mine.activity.IdentityVerificationActivity;
import com.telvimex.market.mine.activity.LicenseAndBankInfoActivity;
import com.telvimex.market.mine.activity.MineIncomeActivity;
import com.telvimex.market.mine.activity.PhotoPreviewActivity;
import com.telvimex.market.mine.activity.PrinterListActivity;
import com.telvimex.market.mine.activity.SelectDishActivity;
import com.telvimex.market.mine.activity.ShopMessageActivity;
import com.telvimex.market.mine.activity.VerificationMessageActivity;
import com.telvimex.market.mine.activity.WithdrawDepositActivity;
import com.telvimex.market.order.activity.ChangeTableActivity;
import com.telvimex.market.order.activity.CheckOutActivity;
import com.telvimex.market.order.activity.CheckoutResultActivity;
import com.telvimex.market.order.activity.ConfirmOrderActivity;
import com.telvimex.market.order.activity.OrderDishesActivity;
import com.telvimex.market.order.activity.PayQRCodeActivity;
import com.telvimex.market.order.activity.TableOrderReviewActivity;
import com.telvimex.market.ordermanager.activity.CloseOrderActivity;
import com.telvimex.market.ordermanager.activity.OrderDetailsNewActivity;
import com.telvimex.market.sellout.activity.SellOutListActivity;
import com.telvimex.market.table.activity.TableOrderActivity;

import java.io.Serializable;

public interface IPage<PageParams extends IPage.IPageParams> {

    /**
     * Implementers inherit this key through the interface; its value is the same text as its name.
     */
    String PAGE_PARAM = "PAGE_PARAM";

    /**
     * Lets code that holds only an IPage reach Android calls that need an Activity, such as
     * starting another screen.
     */
    Activity getPageActivity();

    void showToast(String msg);

    void showToast(@StringRes int msg);

    void appStartPage(PageName pageName);

    /**
     * The caller picks requestCode so it can match the later result to this launch.
     */
    void appStartPageForResult(PageName pageName, int requestCode);

    void pageSlideInAnim();

    void pageSlideOutAnim();

    /**
     * Subclasses inherit Serializable, so the payload can travel through Java serialization; every
     * non-transient field they add must be serializable too, or writing the object fails.
     */
    class IPageParams implements Serializable {

    }

    /**
     * To add a navigable page, add a constant here that names its Activity class.
     */
    enum PageName {
        login(LoginActivity.class),
        mainActivity(MainActivity.class),
        orderReview(TableOrderReviewActivity.class),
        orderDish(OrderDishesActivity.class),
        orderConfirm(ConfirmOrderActivity.class),
        sellOutList(SellOutListActivity.class),
        checkOutActivity(CheckOutActivity.class),

        accountExample(AccountExampleActivity.class),
        accountResult(AccountResultActivity.class),
        accountInfoMod(AccountModActivity.class),
        accountInfo(AccountInfoActivity.class),
        businessLicense(BusinessLicenseActivity.class),

        categoryManager(CategoryManagerActivity.class),
        categoryModify(CategoryModifyActivity.class),
        selectDish(SelectDishActivity.class),

        identityVerification(IdentityVerificationActivity.class),
        licenseAndBankInfo(LicenseAndBankInfoActivity.class),

        accountPersonal(AccountPersonalActivity.class),
        accountPublic(AccountPublicActivity.class),
        shopMessage(ShopMessageActivity.class),
        photoPreview(PhotoPreviewActivity.class),
        checkMessage(CheckMessageActicity.class),
        orderDetail(OrderDetailsNewActivity.class),
        closeOrder(CloseOrderActivity.class),
        verificationMessage(VerificationMessageActivity.class),
        mineIncome(MineIncomeActivity.class),
        withdrawDeposit(WithdrawDepositActivity.class),
        applyForMoney(ApplyForMoneyActivity.class),
        tableOrder(TableOrderActivity.class),

        printerSetting(PrinterListActivity.class),
        modifyPrinter(AddPrinterActivity.class),
        bleDeviceList(BluetoothDeviceListActivity.class),
        checkoutResult(CheckoutResultActivity.class),
        payQRCode(PayQRCodeActivity.class),

        flavorModify(FlavorModifyActivity.class),
        openStoreGuide(OpenStoreGuideActivity.class),
        selectStore(SelectStoreActivity.class),
        configSetting(ConfigSettingActivity.class),
        changeTable(ChangeTableActivity.class),
        /**
         * The semicolon on the next line ends the constant list, so new constants go before it,
         * separated by commas.
         */
        reg(RegActivity.class)
        ;

        /**
         * Raw Class, public and not final; in the shown code only the constructor sets it.
         */
        public Class targetPage;
        /**
         * The constructor leaves this null. Each enum constant exists once per process, so a value
         * stored here stays on that constant and is seen by every later user of it until it is
         * overwritten.
         */
        public IPageParams pageParam;

        private PageName(Class targetPage) {
            this.targetPage = targetPage;
        }
    }

    /**
     * The stages are declared in lifecycle order, and ordinal() and compareTo follow that order,
     * so reordering them changes any comparison.
     */
    enum PageStatus {
        start,
        resume,
        pause,
        stop,
        destroy
    }
}
