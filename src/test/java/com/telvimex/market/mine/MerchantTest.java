package com.telvimex.market.mine;

import static com.telvimex.market.AppDriver.follow;
import static com.telvimex.market.AppDriver.nextStarted;
import static com.telvimex.market.AppDriver.store;
import static com.telvimex.market.AppDriver.text;
import static com.telvimex.market.AppDriver.type;
import static com.telvimex.market.AppDriver.waitForToast;
import static com.telvimex.market.AppDriver.waitUntil;
import static com.telvimex.market.mine.MerchantDriver.fromCamera;
import static com.telvimex.market.mine.MerchantDriver.fromGallery;
import static com.telvimex.market.mine.MerchantDriver.keyIn;
import static com.telvimex.market.mine.MerchantDriver.merchant;
import static com.telvimex.market.mine.MerchantDriver.photos;
import static com.telvimex.market.mine.MerchantDriver.newStore;
import static com.telvimex.market.mine.MerchantDriver.openIncome;
import static com.telvimex.market.mine.MerchantDriver.shown;
import static com.telvimex.market.mine.MerchantDriver.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvimex.market.AppTestRunner;
import com.telvimex.market.R;
import com.telvimex.market.mine.activity.AccountPersonalActivity;
import com.telvimex.market.mine.activity.AccountPublicActivity;
import com.telvimex.market.mine.activity.AccountResultActivity;
import com.telvimex.market.mine.activity.BusinessLicenseActivity;
import com.telvimex.market.mine.activity.CheckMessageActicity;
import com.telvimex.market.mine.activity.MineIncomeActivity;
import com.telvimex.market.mine.activity.MineIncomeNoActivity;
import com.telvimex.market.mine.activity.ShopMessageActivity;
import com.telvimex.market.mine.activity.VerificationMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Store;

@RunWith(AppTestRunner.class)
public class MerchantTest {

    /** From 我的收入 of a store without an account to the account page of the type chosen. */
    private static Activity accountPage(boolean personal) throws Exception {
        Activity no = openIncome();
        assertTrue(no instanceof MineIncomeNoActivity);
        tap(no, R.id.tvSave);
        Activity choose = follow(nextStarted());
        tap(choose, personal ? R.id.personalAccount : R.id.officialAccount);
        tap(choose, R.id.nextStep);
        return follow(nextStarted());
    }

    /** J93's form filled (front photo by camera, back from the gallery) and committed: the licence page. */
    private static Activity personalAccount(Activity a) throws Exception {
        type(a, R.id.etName, "王小明");
        type(a, R.id.etID, "11010119900307123X");
        type(a, R.id.etPhone, "13912345678");
        type(a, R.id.etBankAccount, "6222021234567890123");
        tap(a, R.id.tvUploadFront);
        fromCamera(a);
        waitUntil(() -> a.findViewById(R.id.ivFront).isShown());
        tap(a, R.id.tvUploadBack);
        fromGallery(a);
        waitUntil(() -> a.findViewById(R.id.ivBack).isShown());
        tap(a, R.id.tvCommit);
        return follow(nextStarted());
    }

    private static Activity license(Activity b) throws Exception {
        type(b, R.id.creditNum, "92110105MA01234567");
        type(b, R.id.licenseName, "朝阳区王小明餐馆");
        tap(b, R.id.licensePic);
        fromGallery(b);
        waitUntil(() -> !b.findViewById(R.id.selectLicensePic).isShown());
        tap(b, R.id.nextStep);
        return follow(nextStarted());
    }

    private static Activity shop(Activity s) throws Exception {
        type(s, R.id.shopName, "小明餐馆");
        type(s, R.id.contactsName, "王小明");
        type(s, R.id.contactsPhone, "13912345678");
        type(s, R.id.servicePhone, "01065001234");
        type(s, R.id.detailAdress, "建国路88号");
        waitUntil(() -> {
            s.findViewById(R.id.address).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        tap(s, R.id.cbSelect);
        tap(s, R.id.headPhoto);
        fromGallery(s);
        waitUntil(() -> s.findViewById(R.id.tvSave).isEnabled());
        tap(s, R.id.tvSave);
        return follow(nextStarted());
    }

    private static void tapText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            tap(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) tapText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    @Test
    public void j91_incomeEntryOpensThePageOfTheAccountState() throws Exception {
        newStore(null);
        assertTrue(openIncome() instanceof MineIncomeNoActivity);
        newStore(0);
        Activity checking = openIncome();
        assertTrue(checking instanceof AccountResultActivity);
        assertTrue(shown(checking).contains("审核中"));
        newStore(2);
        Activity failed = openIncome();
        assertTrue(shown(failed).contains("审核失败|身份证照片不清晰"));
        newStore(1);
        assertTrue(openIncome() instanceof MineIncomeActivity);
    }

    @Test
    public void j92_startAnApplicationAndChooseTheAccountType() throws Exception {
        newStore(null);
        Activity no = openIncome();
        tap(no, R.id.tvSave);
        Activity choose = follow(nextStarted());
        tap(choose, R.id.nextStep);
        assertEquals("还未选定银行卡类型！", waitForToast());
        tap(choose, R.id.officialAccount);
        assertTrue(shown(choose).contains("1.|对公账户开户许可证"));
        tap(choose, R.id.personalAccount);
        assertTrue(shown(choose).contains("1.|开户人身份证正反面照片|请保证身份证信息清晰可辩，无遮挡|2.|营业执照照片"));
        assertTrue(!shown(choose).contains("对公账户开户许可证"));
        tap(choose, R.id.nextStep);
        assertTrue(follow(nextStarted()) instanceof AccountPersonalActivity);
    }

    @Test
    public void j93_personalAccountWithIdPhotos() throws Exception {
        Store.Shop shop = newStore(null);
        Activity b = personalAccount(accountPage(true));
        assertTrue(b instanceof BusinessLicenseActivity);
        assertEquals("王小明", text(b, R.id.name));
        assertEquals("[01, 02]", photos(shop).keySet().toString());
        synchronized (store()) {
            byte[] front = store().files.get(photos(shop).get("01").path);
            assertTrue(front.length > 0);
        }
    }

    @Test
    public void j97_submitTheApplicationWithTheSmsCode() throws Exception {
        Store.Shop shop = newStore(null);
        Activity check = shop(license(personalAccount(accountPage(true))));
        assertTrue(check instanceof CheckMessageActicity);
        assertTrue(shown(check).contains("个人账户|收款账号|6222021234567890123|开户名称|王小明"));
        tap(check, R.id.tvSave);
        Activity verify = follow(nextStarted());
        assertTrue(verify instanceof VerificationMessageActivity);
        assertEquals("验证码发送成功", waitForToast());
        assertTrue(shown(verify).contains("139****5678"));
        String code;
        synchronized (store()) {
            code = store().authCodes.get("13912345678");
        }
        ShadowToast.reset();
        keyIn(verify, code);
        assertEquals("提交成功", waitForToast());
        assertTrue(verify.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        Store.Merchant m = merchant(shop);
        synchronized (store()) {
            assertEquals(0, m.audit);
            assertTrue(m.application, m.application.contains("\"bankCardNo\":\"6222021234567890123\""));
            assertTrue(m.application.contains("\"alias\":\"小明餐馆\""));
            assertTrue(m.application.contains("\"province\":\"110000\""));
        }
    }
}
