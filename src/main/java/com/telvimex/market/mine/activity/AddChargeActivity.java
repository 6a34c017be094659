/*
 * Form for creating or editing an additional charge item, which has a name typed into edtSize and
 * a price. An AdditionalBean extra with a product_id switches the page into edit mode, where the
 * fields are prefilled and only "save" is offered. A text watcher re-evaluates both fields after
 * every edit and enables or greys the buttons. "Save" creates the item and closes, or updates it
 * and closes in edit mode. "Save and add" creates the item and then clears the form, showing a
 * notice with a countdown so the next item can be entered.
 */
package com.telvimex.market.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.UIUtils;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.mine.bean.AdditionalBean;
import com.telvimex.market.mine.bean.CreateAdditionalBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 功能：添加收费项目
 */

public class AddChargeActivity extends BaseActivity {

    @IwUi(R.id.title)
    CommonTitleView title;
    @IwUi(R.id.edtSize)
    EditText edtSize;
    @IwUi(R.id.edtPrice)
    EditText edtPrice;
    @IwUi(R.id.save)
    TextView save;
    @IwUi(R.id.saveAdd)
    TextView saveAdd;



    /**
     * isClick is true only while both fields are non-empty (see updateSaveButtons()). editType is
     * true when an existing item with a product_id was passed in. type 0 means close after
     * creating, and 1 means stay and show the notice.
     */
    boolean isClick;
    boolean editType;
    int type;

    /**
     * Item passed in by the caller; null or a blank product_id means a new item is being created.
     */
    AdditionalBean additionalBean;

    @IwUi(R.id.layout_dish_add_notify)
    RelativeLayout layout_dish_add_notify;

    @IwUi(R.id.tv_countdown)
    TextView tv_countdown;

    @IwUi(R.id.tv_dish_has_added)
    TextView tv_dish_has_added;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_charge;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the "additionalBean" parcelable from the launch extras; the edit and create
        // branches below depend on it.
        additionalBean = getIntent().getExtras().getParcelable("additionalBean");

        title.setOnLeftClick(v -> {
            finish();
        });

        // Both fields share mTW, which is already assigned by the field initializer before
        // onCreate runs.
        edtSize.addTextChangedListener(mTW);
        edtPrice.addTextChangedListener(mTW);

        save.setOnClickListener(this);
        saveAdd.setOnClickListener(this);

        if (additionalBean == null || TextUtils.isEmpty(additionalBean.getProduct_id())) {
            editType = false;

        } else {
            editType = true;
            saveAdd.setVisibility(View.GONE);
            edtSize.setText(additionalBean.getName());
            edtPrice.setText(additionalBean.getPrice());


        }
        // In create mode no setText call fires the watcher, so this sets the initial greyed state.
        // In edit mode the setText calls above have already run it through mTW.
        updateSaveButtons();

    }



    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.saveAdd:
                // type records which button started the create request, so the response handler
                // knows whether to close or to show the notice.
                type = 1;
                if (!isClick)
                    return;
                getAllAdditional();
                break;

            case R.id.save:
                if (editType) {
                    if (!isClick)
                        return;
                    updateAdditional();//编辑配料
                } else {
                    // type 0 makes a successful create close the page.
                    type = 0;
                    if (!isClick)
                        return;
                    getAllAdditional();//新增配料
                }
                break;

        }
    }

    /**
     * Despite its name, this sends a create request built from the current field text; the success
     * branch depends on type.
     */
    private void getAllAdditional() {
        showProgress("加载中");
        APIService apiService = NetProvider.getInstance().creatApiService();
        CreateAdditionalBean createAdditionalBean = new CreateAdditionalBean();
        createAdditionalBean.setName(edtSize.getText().toString());
        createAdditionalBean.setPrice(edtPrice.getText().toString());
        NetworkObserver.on(apiService.createAdditional(createAdditionalBean))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideProgress)
                .subscribe(response -> {
                    if (response.getRet() == 1) {
                        //是新增还是点击保存
                        if (type == 0) {
                            finish();
                        } else {
                            saveDishResult();
                        }

                    }
                });
    }

    private void updateAdditional() {
        showProgress("加载中");
        APIService apiService = NetProvider.getInstance().creatApiService();
        CreateAdditionalBean createAdditionalBean = new CreateAdditionalBean();
        createAdditionalBean.setName(edtSize.getText().toString());
        createAdditionalBean.setPrice(edtPrice.getText().toString());
        // Edit mode guarantees a non-empty product_id, but Integer.parseInt still throws if it is
        // not a decimal integer string.
        createAdditionalBean.setProduct_id(Integer.parseInt(this.additionalBean.getProduct_id()));
        NetworkObserver.on(apiService.updateAdditional(createAdditionalBean))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::hideProgress)
                .subscribe(response -> {
                    if (response.getRet() == 1) {
                        finish();
                    }
                });
    }


    /**
     * The notice text is built before the fields are cleared, so it still holds the new name.
     * Clearing the fields also triggers updateSaveButtons(), which disables the buttons again.
     */
    private void saveDishResult() {
        layout_dish_add_notify.setVisibility(View.VISIBLE);
        // For example, entering "Cheese" shows a notice that 配料'Cheese' was created. After this,
        // the two setText("") calls empty the fields, and the watcher greys both buttons.
        tv_dish_has_added.setText("配料'" + this.edtSize.getText().toString() + "'创建成功");
        this.edtSize.setText("");
        this.edtPrice.setText("");
        // Shows "2秒" as soon as the countdown is subscribed, then writes each emitted value. The
        // notice is hidden when the countdown completes or fails. The subscription is registered
        // through addDisposable.
        this.addDisposable(
                UIUtils.countDown(0, 1 , 2)
                        .doOnSubscribe(disposable -> tv_countdown.setText(String.format("%s", 2) + "秒"))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(integer -> tv_countdown.setText(String.format("%s", integer) + "秒"),
                                throwable -> {
                                    this.layout_dish_add_notify.setVisibility(View.GONE);
                                },
                                () -> {
                                    this.layout_dish_add_notify.setVisibility(View.GONE);
                                })
        );
    }

    TextWatcher mTW = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSaveButtons();
        }
    };

    /**
     * Both fields must be non-empty to enable saving. For example, a name "Cheese" with an empty
     * price sets isClick false and turns both buttons grey.
     */
    private void updateSaveButtons() {
        if (TextUtils.isEmpty(edtSize.getText())
                || TextUtils.isEmpty(edtPrice.getText())) {
            isClick = false;
            save.setTextColor(getResources().getColor(R.color.color_999999));
            saveAdd.setBackgroundColor(getResources().getColor(R.color.color_999999));
        } else {
            isClick = true;
            save.setTextColor(getResources().getColor(R.color.text_color_222222));
            saveAdd.setBackgroundColor(getResources().getColor(R.color.color_tab_selected));
        }
    }
}
