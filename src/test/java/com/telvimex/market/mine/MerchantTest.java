/*
 * Drives the merchant payout-account application through the app's real screens under Robolectric,
 * checking each screen's texts and toasts and the backend store's records. Each test creates its
 * own store with newStore, which also logs that store in, so income-screen checks follow whichever
 * store was created last. The private helpers chain one screen into the next: accountPage,
 * personalAccount, license, shop and then submit. Each helper fills and commits a page and returns
 * the activity started next. Tests read or change the store's merchant, photo and SMS-code records
 * only inside synchronized (store()), the same lock the driver uses.
 */
package com.telvimex.market.mine;

import static com.telvimex.market.AppDriver.follow;
import static com.telvimex.market.AppDriver.nextStarted;
import static com.telvimex.market.AppDriver.store;
import static com.telvimex.market.AppDriver.text;
import static com.telvimex.market.AppDriver.type;
import static com.telvimex.market.AppDriver.waitForToast;
import static com.telvimex.market.AppDriver.waitUntil;
import static com.telvimex.market.mine.MerchantDriver.code;
import static com.telvimex.market.mine.MerchantDriver.fromCamera;
import static com.telvimex.market.mine.MerchantDriver.fromGallery;
import static com.telvimex.market.mine.MerchantDriver.keyIn;
import static com.telvimex.market.mine.MerchantDriver.merchant;
import static com.telvimex.market.mine.MerchantDriver.photos;
import static com.telvimex.market.mine.MerchantDriver.newStore;
import static com.telvimex.market.mine.MerchantDriver.openIncome;
import static com.telvimex.market.mine.MerchantDriver.shown;
import static com.telvimex.market.mine.MerchantDriver.tap;
import static com.telvimex.market.mine.MerchantDriver.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.telvimex.market.AppTestRunner;
import com.telvimex.market.R;
import com.telvimex.market.mine.activity.AccountModActivity;
import com.telvimex.market.mine.activity.AccountPersonalActivity;
import com.telvimex.market.mine.activity.AccountPublicActivity;
import com.telvimex.market.mine.activity.AccountResultActivity;
import com.telvimex.market.mine.activity.BusinessLicenseActivity;
import com.telvimex.market.mine.activity.CheckMessageActicity;
import com.telvimex.market.mine.activity.MineIncomeActivity;
import com.telvimex.market.mine.activity.MineIncomeNoActivity;
import com.telvimex.market.mine.activity.PhotoPreviewActivity;
import com.telvimex.market.mine.activity.ShopMessageActivity;
import com.telvimex.market.mine.activity.VerificationMessageActivity;
import com.telvimex.market.mine.bean.certification.PhotoInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stub.backend.Store;

@RunWith(AppTestRunner.class)
public class MerchantTest {

    /** From 我的收入 of a store without an account to the account page of the type chosen. */
    private static Activity accountPage(boolean personal) throws Exception {
        // A store without a payout account must land on the no-account page; the other account
        // states open different screens.
        Activity no = openIncome();
        assertTrue(no instanceof MineIncomeNoActivity);
        tap(no, R.id.tvSave);
        Activity choose = follow(nextStarted());
        // The type must be chosen before nextStep, because nextStep with no type only raises a
        // toast (see j92).
        tap(choose, personal ? R.id.personalAccount : R.id.officialAccount);
        tap(choose, R.id.nextStep);
        return follow(nextStarted());
    }

    /** J93's form filled (front photo by camera, back from the gallery) and committed: the licence page. */
    private static Activity personalAccount(Activity a) throws Exception {
        // This phone is the principal mobile that submit() later reads the SMS code for, so the
        // chained flows depend on it.
        personalForm(a, "13912345678", "11010119900307123X");
        tap(a, R.id.tvCommit);
        return follow(nextStarted());
    }

    private static void personalForm(Activity a, String phone, String id) throws Exception {
        type(a, R.id.etName, "王小明");
        type(a, R.id.etID, id);
        type(a, R.id.etPhone, phone);
        type(a, R.id.etBankAccount, "6222021234567890123");
        tap(a, R.id.tvUploadFront);
        fromCamera(a);
        // The image view shows only after the picked picture has been handled, so the back photo
        // is not started while the front is still pending.
        waitUntil(() -> a.findViewById(R.id.ivFront).isShown());
        tap(a, R.id.tvUploadBack);
        fromGallery(a);
        waitUntil(() -> a.findViewById(R.id.ivBack).isShown());
    }

    private static Activity license(Activity b) throws Exception {
        type(b, R.id.creditNum, "92110105MA01234567");
        type(b, R.id.licenseName, "朝阳区王小明餐馆");
        tap(b, R.id.licensePic);
        fromGallery(b);
        // The select-photo placeholder hides once a licence picture is set; nextStep without one
        // is refused.
        waitUntil(() -> !b.findViewById(R.id.selectLicensePic).isShown());
        tap(b, R.id.nextStep);
        return follow(nextStarted());
    }

    private static Activity shop(Activity s) throws Exception {
        return shop(s, "小明餐馆");
    }

    /**
     * The shop name ends up as the alias in the submitted application JSON, which j102 checks
     * after a rename.
     */
    private static Activity shop(Activity s, String name) throws Exception {
        shopForm(s, name, "13912345678");
        tap(s, R.id.tvSave);
        return follow(nextStarted());
    }

    private static void shopForm(Activity s, String name, String contactPhone) throws Exception {
        type(s, R.id.shopName, name);
        type(s, R.id.contactsName, "王小明");
        type(s, R.id.contactsPhone, contactPhone);
        type(s, R.id.servicePhone, "01065001234");
        type(s, R.id.detailAdress, "建国路88号");
        // The region picker is opened only after the activity's isLoaded field turns true; tapping
        // address earlier would not show the dialog this method expects.
        waitUntil(() -> ReflectionHelpers.<Boolean>getField(s, "isLoaded"));
        tap(s, R.id.address);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Confirming without moving the wheels keeps the default region; j96 shows the address
        // text this produces.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        tap(s, R.id.cbSelect);
        tap(s, R.id.headPhoto);
        fromGallery(s);
        // Save starts disabled (j96 checks this), and the last upload can still be pending here,
        // so the method waits for it to enable.
        waitUntil(() -> s.findViewById(R.id.tvSave).isEnabled());
    }

    @Test
    public void j91_incomeEntryOpensThePageOfTheAccountState() throws Exception {
        newStore(null);
        assertTrue(openIncome() instanceof MineIncomeNoActivity);
        // Audit 0 is the in-review state: the result page shows 审核中.
        newStore(0);
        Activity checking = openIncome();
        assertTrue(checking instanceof AccountResultActivity);
        assertTrue(shown(checking).contains("审核中"));
        // Audit 2 shows the failure line followed by the reason newStore stored; shown joins texts
        // with '|', so the two must be adjacent views.
        newStore(2);
        Activity failed = openIncome();
        assertTrue(shown(failed).contains("审核失败|身份证照片不清晰"));
        // Audit 1 opens the income page itself.
        newStore(1);
        assertTrue(openIncome() instanceof MineIncomeActivity);
    }

    @Test
    public void j92_startAnApplicationAndChooseTheAccountType() throws Exception {
        newStore(null);
        Activity no = openIncome();
        tap(no, R.id.tvSave);
        Activity choose = follow(nextStarted());
        // No type is selected yet, so nextStep stays on the page and only raises this toast.
        tap(choose, R.id.nextStep);
        assertEquals("还未选定银行卡类型！", waitForToast());
        tap(choose, R.id.officialAccount);
        assertTrue(shown(choose).contains("1.|对公账户开户许可证"));
        // Switching from corporate to personal replaces the requirement list rather than adding to
        // it, which the next assertion confirms.
        tap(choose, R.id.personalAccount);
        assertTrue(shown(choose).contains("1.|开户人身份证正反面照片|请保证身份证信息清晰可辩，无遮挡|2.|营业执照照片"));
        assertTrue(!shown(choose).contains("对公账户开户许可证"));
        tap(choose, R.id.nextStep);
        assertTrue(follow(nextStarted()) instanceof AccountPersonalActivity);
    }

    @Test
    public void j93_personalAccountWithIdPhotos() throws Exception {
        Store.Shop shop = newStore(null);
        Activity a = accountPage(true);
        // The code is requested for a different phone than the form later uses, so code() here
        // waits for this send and does not pick up another number's code.
        type(a, R.id.etPhone, "13900000093");
        tap(a, R.id.tvSendCode);
        assertEquals("验证码已发送", waitForToast());
        assertEquals(4, code("13900000093").length());
        Activity b = personalAccount(a);
        assertTrue(b instanceof BusinessLicenseActivity);
        assertEquals("王小明", text(b, R.id.name));
        // photos() returns a TreeMap, so the keys print sorted; exactly 01 and 02 means the camera
        // and gallery uploads were each stored under a separate type for this store.
        assertEquals("[01, 02]", photos(shop).keySet().toString());
        synchronized (store()) {
            byte[] front = store().files.get(photos(shop).get("01").path);
            assertTrue(front.length > 0);
        }
    }

    @Test
    public void j97_submitTheApplicationWithTheSmsCode() throws Exception {
        Store.Shop shop = newStore(null);
        // Runs the whole personal flow up to the check page, which echoes the account type, card
        // number and holder name.
        Activity check = shop(license(personalAccount(accountPage(true))));
        assertTrue(check instanceof CheckMessageActicity);
        assertTrue(shown(check).contains("个人账户|收款账号|6222021234567890123|开户名称|王小明"));
        tap(check, R.id.tvSave);
        Activity verify = follow(nextStarted());
        assertTrue(verify instanceof VerificationMessageActivity);
        assertEquals("验证码发送成功", waitForToast());
        assertTrue(shown(verify).contains("139****5678"));
        // The send toast was already awaited, so the code is read straight from the store instead
        // of through code().
        String code;
        synchronized (store()) {
            code = store().authCodes.get("13912345678");
        }
        // Earlier toasts are cleared so the next awaited toast is the one the keypad entry causes.
        ShadowToast.reset();
        keyIn(verify, code);
        assertEquals("提交成功", waitForToast());
        // A successful submission finishes the verify page with RESULT_OK.
        assertTrue(verify.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        Store.Merchant m = merchant(shop);
        synchronized (store()) {
            assertEquals(0, m.audit);
            // The application JSON is passed as the assertion message so a failure prints it.
            assertTrue(m.application, m.application.contains("\"bankCardNo\":\"6222021234567890123\""));
            assertTrue(m.application.contains("\"alias\":\"小明餐馆\""));
            // The province code comes from the region confirmed with the picker's defaults in
            // shopForm.
            assertTrue(m.application.contains("\"province\":\"110000\""));
        }
    }

    @Test
    public void j94_corporateAccountWithPhotos() throws Exception {
        Store.Shop shop = newStore(null);
        Activity a = accountPage(false);
        assertTrue(a instanceof AccountPublicActivity);
        type(a, R.id.etAccountName, "北京小明餐饮有限公司");
        type(a, R.id.etBankAccount, "110923456789012");
        type(a, R.id.etUnionAccount, "102100099996");
        type(a, R.id.etBossName, "王小明");
        type(a, R.id.etId, "11010119900307123X");
        type(a, R.id.etPhone, "13912345678");
        // The card field groups digits in fours as they are typed: 15 digits become 4+4+4+3.
        assertEquals("1109 2345 6789 012", text(a, R.id.etBankAccount));
        // Each pair is an upload button and the image view that must show once the gallery pick is
        // handled.
        int[][] slots = {{R.id.tvUploadFront, R.id.ivFront}, {R.id.tvUploadBack, R.id.ivBack}, {R.id.tvAddLicense, R.id.ivLicense}};
        for (int[] slot : slots) {
            tap(a, slot[0]);
            fromGallery(a);
            waitUntil(() -> a.findViewById(slot[1]).isShown());
        }
        tap(a, R.id.tvCommit);
        Activity b = follow(nextStarted());
        assertTrue(b instanceof BusinessLicenseActivity);
        assertTrue(shown(b).contains("法人/经营者姓名|王小明"));
        assertEquals("北京小明餐饮有限公司", text(b, R.id.licenseName));
        // The three gallery uploads give the types 01, 02 and 05, in that sorted order.
        assertEquals("[01, 02, 05]", photos(shop).keySet().toString());
    }

    @Test
    public void j95_businessLicenceWithPhoto() throws Exception {
        Store.Shop shop = newStore(null);
        Activity b = personalAccount(accountPage(true));
        // The name comes from the account page and cannot be edited here.
        assertFalse(b.findViewById(R.id.name).isEnabled());
        type(b, R.id.creditNum, "92110105MA01234567");
        type(b, R.id.licenseName, "朝阳区王小明餐馆");
        // Clicked before any licence photo exists; the page must answer with a toast and start
        // nothing.
        b.findViewById(R.id.nextStep).performClick();
        assertEquals("请上传营业执照照片", waitForToast());
        tap(b, R.id.licensePic);
        fromCamera(b);
        waitUntil(() -> !b.findViewById(R.id.selectLicensePic).isShown());
        tap(b, R.id.nextStep);
        assertTrue(follow(nextStarted()) instanceof ShopMessageActivity);
        // The camera upload on the licence page is stored as type 03.
        assertTrue(photos(shop).containsKey("03"));
    }

    @Test
    public void j96_shopDetailsRegionPhotoAndAgreement() throws Exception {
        Store.Shop shop = newStore(null);
        Activity s = license(personalAccount(accountPage(true)));
        tap(s, R.id.tvAgreement);
        Activity page = follow(nextStarted());
        // The agreement link opens a web page whose WebView loads the agreement URL.
        assertEquals("https://app.shop.example/api/static/payaccountagreement.html",
                shadowOf((WebView) page.findViewById(R.id.baseweb_webview)).getLastLoadedUrl());
        // Save stays disabled while the shop form is empty.
        assertFalse(s.findViewById(R.id.tvSave).isEnabled());
        Activity check = shop(s);
        assertTrue(check instanceof CheckMessageActicity);
        // The address field shows the province, city and district picked by confirming the default
        // region.
        assertEquals("北京市北京市东城区", text(s, R.id.address));
        assertTrue(photos(shop).containsKey("06"));
    }

    @Test
    public void j98_rejectedApplicationIsEditedAndSentAgain() throws Exception {
        Store.Shop shop = newStore(null);
        submit(shop(license(personalAccount(accountPage(true)))));
        Store.Merchant m = merchant(shop);
        // The first submission is marked rejected directly in the store, with a new reason, so the
        // income entry shows the failure.
        synchronized (store()) {
            m.audit = 2;
            m.reason = "银行卡号与开户名不符";
        }
        Activity result = openIncome();
        assertTrue(shown(result).contains("审核失败|银行卡号与开户名不符"));
        tap(result, R.id.retry_check_btn);
        Activity choose = follow(nextStarted());
        // Retrying preselects the account type of the rejected application.
        assertTrue(choose.findViewById(R.id.personalAccount).isSelected());
        tap(choose, R.id.nextStep);
        Activity a = follow(nextStarted());
        assertEquals("王小明", text(a, R.id.etName));
        assertTrue(a.findViewById(R.id.ivFront).isShown());
        // Only the card number changes; every other field keeps the values loaded from the earlier
        // application.
        type(a, R.id.etBankAccount, "6222029876543210");
        tap(a, R.id.tvCommit);
        Activity b = follow(nextStarted());
        assertEquals("92110105MA01234567", text(b, R.id.creditNum));
        tap(b, R.id.nextStep);
        Activity s = follow(nextStarted());
        assertEquals("小明餐馆", text(s, R.id.shopName));
        // The saved region is filled in after the page opens, so the test waits for the text.
        waitUntil(() -> "北京市北京市东城区".equals(text(s, R.id.address)));
        // The agreement checkbox is not restored and must be ticked again before save enables.
        tap(s, R.id.cbSelect);
        tap(s, R.id.tvSave);
        submit(follow(nextStarted()));
        synchronized (store()) {
            // Resubmission puts the merchant back to audit 0 with the edited card number.
            assertEquals(0, m.audit);
            assertTrue(m.application.contains("\"bankCardNo\":\"6222029876543210\""));
        }
    }

    /**
     * From 我的收入 of a store whose application was rejected to its account page: made official if asked, else
     * personal with its front ID photo no longer listed.
     */
    private static Activity rejectedAccountPage(boolean official) throws Exception {
        // newStore(2) writes a rejected personal application whose photo list holds types 01 and
        // 02.
        Store.Shop shop = newStore(2);
        synchronized (store()) {
            // Changing merchantType from 02 to 03 makes retry open the corporate page; blanking
            // the first photoType removes the front ID photo from the listed photos.
            if (official) merchant(shop).application = merchant(shop).application.replace("\"merchantType\":\"02\"", "\"merchantType\":\"03\"");
            else merchant(shop).application = merchant(shop).application.replace("\"photoType\":\"01\"", "\"photoType\":\"\"");
        }
        tap(openIncome(), R.id.retry_check_btn);
        Activity choose = follow(nextStarted());
        tap(choose, R.id.nextStep);
        return follow(nextStarted());
    }

    @Test
    public void aRejectedCorporateAccountKeepsTheEditedNames() throws Exception {
        Activity a = rejectedAccountPage(true);
        assertTrue(a instanceof AccountPublicActivity);
        // The generated application holds no licence photo, union account or boss name, so each is
        // supplied before committing.
        tap(a, R.id.tvAddLicense);
        fromGallery(a);
        waitUntil(() -> a.findViewById(R.id.ivLicense).isShown());
        type(a, R.id.etUnionAccount, "102100099996");
        type(a, R.id.etBossName, "王大明");
        tap(a, R.id.tvCommit);
        // The licence page must show the boss name typed here, not one from the stored
        // application.
        assertTrue(shown(follow(nextStarted())).contains("法人/经营者姓名|王大明"));
    }

    @Test
    public void aRejectedPersonalAccountKeepsTheEditedNameAndTakesAPhoto() throws Exception {
        Activity a = rejectedAccountPage(false);
        // The front photo is missing from the loaded application, so it is taken again by camera.
        tap(a, R.id.tvUploadFront);
        fromCamera(a);
        waitUntil(() -> a.findViewById(R.id.ivFront).isShown());
        type(a, R.id.etName, "王大明");
        tap(a, R.id.tvCommit);
        // The edited name, not the stored one, must reach the licence page.
        assertEquals("王大明", text(follow(nextStarted()), R.id.name));
    }

    /** J102 is class C (AccountModActivity has no starter): started as joins.md says, after an approved application. */
    @Test
    public void j102_changeShopDetailsAfterAnIdentityCheck() throws Exception {
        Store.Shop shop = newStore(null);
        submit(shop(license(personalAccount(accountPage(true)))));
        Store.Merchant m = merchant(shop);
        // Marks the submitted application approved before the change-details flow starts.
        synchronized (store()) {
            m.audit = 1;
        }
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AccountModActivity.class)
                .putExtra("PAGE_PARAM", new AccountModActivity.PageParams("13912345678"));
        // setup() runs the activity through create, start and resume so its views can be tapped.
        Activity mod = Robolectric.buildActivity(AccountModActivity.class, start).setup().get();
        tap(mod, R.id.store_layout);
        Activity check = follow(nextStarted());
        tap(check, R.id.get_code_btn);
        // code() waits until the app's requests are answered, so the code typed is the one just
        // sent.
        type(check, R.id.verifyCodeEdit, code("13912345678"));
        tap(check, R.id.next_btn);
        Activity s = follow(nextStarted());
        assertTrue(s instanceof ShopMessageActivity);
        // The shop page reuses the full shop form with a new name, which must reach the
        // resubmitted application as its alias.
        Activity review = shop(s, "小明新店");
        assertTrue(review instanceof CheckMessageActicity);
        submit(review);
        synchronized (store()) {
            assertEquals(0, m.audit);
            assertTrue(m.application.contains("\"alias\":\"小明新店\""));
        }
    }

    @Test
    public void j99_examplePhotos() throws Exception {
        newStore(null);
        Activity a = accountPage(false);
        tap(a, R.id.tvOpenBossPicDemo);
        Activity id = follow(nextStarted());
        // Each example page starts with its title, and only the matching content block is shown.
        assertTrue(shown(id).startsWith("身份证示例"));
        assertTrue(id.findViewById(R.id.idContent).isShown());
        assertFalse(id.findViewById(R.id.openingPermitContent).isShown());
        // The account page is still alive behind the example page, so its second example button
        // can be tapped directly.
        tap(a, R.id.tvOpenDemo);
        Activity permit = follow(nextStarted());
        assertTrue(shown(permit).startsWith("开户许可证示例"));
        assertTrue(permit.findViewById(R.id.openingPermitContent).isShown());
    }

    @Test
    public void j100_previewAPhotoAndRetakeIt() throws Exception {
        Store.Shop shop = newStore(null);
        Activity a = accountPage(true);
        tap(a, R.id.tvUploadFront);
        fromGallery(a);
        waitUntil(() -> a.findViewById(R.id.ivFront).isShown());
        // Records the first upload's id so the retake can be told apart from it.
        String first = photos(shop).get("01").id;
        tap(a, R.id.ivFront);
        Activity preview = follow(nextStarted());
        assertTrue(preview instanceof PhotoPreviewActivity);
        // The preview's title-bar action retakes the photo, opening the same photo popup the form
        // uses.
        tap(preview, R.id.title_right_text);
        fromCamera(preview);
        // Waits until the store lists a different photo under type 01, meaning the retake was
        // uploaded.
        waitUntil(() -> !photos(shop).get("01").id.equals(first));
        String again = photos(shop).get("01").path;
        // the form takes the new photo when the upload's answer reaches the app
        waitUntil(() -> photos(shop).get("01").id.equals(
                ((PhotoInfo) ReflectionHelpers.getField(a, "photoInfoA")).getSaved_file_id()));
        tap(a, R.id.ivFront);
        // Read from the started intent without following it; the preview must be handed the
        // retaken file's URL, built from the same host prefix as the stored paths.
        PhotoPreviewActivity.PageParams shownNext = (PhotoPreviewActivity.PageParams) nextStarted().getSerializableExtra("PAGE_PARAM");
        assertEquals("https://img-oss.com" + again, shownNext.getPhotoBean().getFile_path());
    }

    @Test
    public void applicationFormsRefuseWrongInputAndTheCodeMustMatch() throws Exception {
        Store.Shop shop = newStore(null);
        Activity a = accountPage(true);
        // A 7-digit phone fails the mobile-number check on commit.
        personalForm(a, "1391234", "11010119900307123X");
        tap(a, R.id.tvCommit);
        assertEquals("请输入正确的手机号", waitForToast());
        type(a, R.id.etPhone, "13912345678");
        // A 10-digit ID number fails the ID check.
        type(a, R.id.etID, "1101011990");
        tap(a, R.id.tvCommit);
        assertEquals("请输入正确的身份证号", waitForToast());
        type(a, R.id.etID, "11010119900307123X");
        tap(a, R.id.tvCommit);
        Activity s = license(follow(nextStarted()));
        // The shop page's contact phone has its own check, with a different toast text.
        shopForm(s, "小明餐馆", "1234567");
        tap(s, R.id.tvSave);
        assertEquals("请输入正确手机号", waitForToast());
        type(s, R.id.contactsPhone, "13912345678");
        tap(s, R.id.tvSave);
        Activity check = follow(nextStarted());
        tap(check, R.id.tvSave);
        Activity verify = follow(nextStarted());
        String code = code("13912345678");
        ShadowToast.reset();
        // Enters a six-digit code certain to differ from the one issued: 111111 if the issued code
        // is 000000, otherwise 000000.
        keyIn(verify, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", waitForToast());
        assertFalse(verify.isFinishing());
        // A wrong code must leave the merchant without an application.
        assertEquals(null, merchant(shop).application);
        ShadowToast.reset();
        // Six deletes clear the wrong six digits before the correct code is keyed in.
        keyIn(verify, "<<<<<<" + code);
        assertEquals("提交成功", waitForToast());
        assertEquals(0, merchant(shop).audit);
    }

    /** The check page's 确认提交, then the SMS code sent to the principal's mobile typed on the keypad. */
    private static void submit(Activity check) throws Exception {
        tap(check, R.id.tvSave);
        Activity verify = follow(nextStarted());
        // The code goes to the principal mobile that personalAccount entered, so submit() works
        // only after that form.
        String code = code("13912345678");
        ShadowToast.reset();
        keyIn(verify, code);
        assertEquals("提交成功", waitForToast());
    }
}
