/*
 * Sets prices for each size of one restaurant product on a menu. A SaveMenuItemsPara request is
 * built from the intent's menu id, menu group and product bean, with every size starting at
 * "0.00". Tapping a row opens a price dialog that writes into that size. allCheck both colours the
 * save button and gates saving: it treats any "0.00" price as unset. Saving posts the request and,
 * when the response's ret is 1, finishes with RESULT_OK.
 */
package com.telvimex.market.mine.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.common.widget.ConfirmDialog;
import com.telvimex.market.mine.adapter.CuisinePricingAdapter;
import com.telvimex.market.mine.bean.RestProductStatusBean;
import com.telvimex.market.mine.bean.SaveMenuItemsPara;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜品定价
 */

public class CuisinePricingActivity extends BaseActivity<IPage.IPageParams, ViewDataBinding> {
    @IwUi(R.id.toolbar)
    private CommonTitleView toolbar;
    @IwUi(R.id.lvCuisine)
    ListView lvCuisine;
    CuisinePricingAdapter cuisinePricingAdapter;
    @IwUi(R.id.tvCuisine)
    TextView tvCuisine;
    @IwUi(R.id.tvSave)
    TextView tvSave;
    /**
     * Both of these come from intent extras. menu_group becomes the single entry of the request's
     * show-style group list.
     */
    String menu_id;
    String menu_group;
    /**
     * This is the request body. Its sizes list is the one the adapter displays and the dialog
     * edits.
     */
    SaveMenuItemsPara saveMenuItemsPara;
    RestProductStatusBean restProductStatusBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuisine_pricing;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        toolbar.setOnLeftClick(v -> finish());
        // Taps on the save button are handled by onClick below.
        tvSave.setOnClickListener(this);
        cuisinePricingAdapter = new CuisinePricingAdapter(this);
        lvCuisine.setAdapter(cuisinePricingAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Expects the intent extras to carry menu_id, menu_group and a serialized
        // RestProductStatusBean.
        menu_id = getIntent().getExtras().getString("menu_id");
        menu_group = getIntent().getExtras().getString("menu_group");
        restProductStatusBean = (RestProductStatusBean) getIntent().getExtras().getSerializable("RestProductStatusBean");
        tvCuisine.setText(restProductStatusBean.getName());
        saveMenuItemsPara = new SaveMenuItemsPara();
        saveMenuItemsPara.setMenu_id(menu_id);
        saveMenuItemsPara.setProduct_id(restProductStatusBean.getSource_id());
        // Sort order is fixed at "0", and the product's source id and own id fill the two product
        // id fields.
        saveMenuItemsPara.setSort_seq("0");
        saveMenuItemsPara.setProduct_name(restProductStatusBean.getName());
        saveMenuItemsPara.setRest_product_id(restProductStatusBean.getId());
        SaveMenuItemsPara.ShowStyleBean showStyleBean = new SaveMenuItemsPara.ShowStyleBean();
        List<String> menu_group_list = new ArrayList<>();
        menu_group_list.add(menu_group);
        showStyleBean.setMenu_group(menu_group_list);
        saveMenuItemsPara.setShow_style(showStyleBean);
        // Creates one size row per product size, each priced "0.00". For example, three sizes give
        // three rows, and save stays grey until all three get a price.
        List<SaveMenuItemsPara.SizesBean> sizesBeanList = new ArrayList<>();
        for (int i = 0; i < restProductStatusBean.getSize().size(); i++) {
            SaveMenuItemsPara.SizesBean sizesBean = new SaveMenuItemsPara.SizesBean();
            sizesBean.setSize_id(restProductStatusBean.getSize().get(i).getSize_id());
            sizesBean.setSize_name(restProductStatusBean.getSize().get(i).getSize_name());
            sizesBean.setPrice("0.00");
            sizesBeanList.add(sizesBean);
        }
        saveMenuItemsPara.setSizes(sizesBeanList);
        List<SaveMenuItemsPara.MenuTagsBean> menuTagsBeanList = new ArrayList<>();
        // Every request carries exactly this one menu tag, with a fixed name and id.
        SaveMenuItemsPara.MenuTagsBean menuTagsBean = new SaveMenuItemsPara.MenuTagsBean();
        menuTagsBean.setName("餐厅自营");
        menuTagsBean.setId("5b28b83f08269b06e7499193");
        menuTagsBeanList.add(menuTagsBean);
        saveMenuItemsPara.setMenu_tags(menuTagsBeanList);
        cuisinePricingAdapter.setmList(saveMenuItemsPara.getSizes());
        cuisinePricingAdapter.notifyDataSetChanged();
        // On entry any unpriced size greys the button. With no sizes the loop is skipped and the
        // button is enabled.
        allCheck();
        lvCuisine.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showConfirm(position);
            }
        });
    }

    //菜品定价弹框设置
    private void showConfirm(final int pos) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(this, R.layout.dialog_confirm_solid_white_radius_14dp);
        confirmDialog.setHideEditBox(true);
        confirmDialog.setTitle("请输入价格");
        confirmDialog.setLeftText("取消");
        confirmDialog.setRightText("确定");
        // The dialog is prefilled with the row's current price. A number-and-decimal keyboard is
        // requested.
        confirmDialog.getEditText().setText(saveMenuItemsPara.getSizes().get(pos).getPrice());
        confirmDialog.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        confirmDialog.setOnRightClickListener(new ConfirmDialog.OnRightClickListener() {

            @Override
            public void onRightClick(View v) {
                // Empty input only shows a toast and keeps the old price. The dialog closes in
                // both cases.
                if (TextUtils.isEmpty(confirmDialog.getEditText().getText().toString())) {
                    showToast("价格不能为空");
                } else {
                    // The price is stored exactly as typed. Input like "0" or "0.0" is not equal
                    // to "0.00", so allCheck accepts it.
                    saveMenuItemsPara.getSizes().get(pos).setPrice(confirmDialog.getEditText().getText().toString());
                    cuisinePricingAdapter.setmList(saveMenuItemsPara.getSizes());
                    cuisinePricingAdapter.notifyDataSetChanged();
                    allCheck();
                }
                confirmDialog.dismiss();

            }
        });
        confirmDialog.show();

    }

    private void saveMenuItems() {
        showProgress("加载中");
        // Progress hides on completion. Only ret 1 sets RESULT_OK and finishes; any other ret
        // leaves the screen open.
        NetworkObserver.on(NetProvider.getInstance().creatApiService().saveMenuItems(saveMenuItemsPara))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> hideProgress())
                .subscribe(
                        result -> {
                            if (result.getRet() == 1) {
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSave:
                // The check runs again at tap time, so saving only happens when no size is still
                // "0.00".
                if (allCheck()) {
                    saveMenuItems();
                }
                break;
        }
    }

    private boolean allCheck() {
        for (SaveMenuItemsPara.SizesBean sizesBean : cuisinePricingAdapter.getmList()) {
            // This is an exact string comparison. It returns at the first unpriced size, leaving
            // the button grey.
            if (sizesBean.getPrice().equals("0.00")) {
                tvSave.setBackgroundColor(getResources().getColor(R.color.color_999999));
                return false;
            }
        }
        tvSave.setBackgroundColor(getResources().getColor(R.color.color_tab_selected));
        return true;
    }

}
