/*
 * Lets the user edit the list of formats (name and price) for one dish and send it back to the
 * previous page. The dish arrives as a DishBean extra, and its format list is handed to
 * AddModelsAdapter, which owns the working list from then on. Row callbacks and the footer's add
 * button open a ConfirmDialog through showConfirm, whose confirm handler changes the adapter's
 * list and then calls allCheck. allCheck re-colours the save button and decides whether saving is
 * allowed. Saving posts the list as an AddModelsEvent on EventBus and closes the page.
 */
package com.telvimex.market.mine.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.common.widget.ConfirmDialog;
import com.telvimex.market.mine.adapter.AddModelsAdapter;
import com.telvimex.market.mine.bean.DishBean;
import com.telvimex.market.mine.bean.DishFormatBean;
import com.telvimex.market.mine.event.AddModelsEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description 添加规格的页面
 */
public class AddModelsActivity extends BaseActivity<IPage.IPageParams, ViewDataBinding> {

    @IwUi(R.id.toolbar)
    private CommonTitleView toolbar;

    @IwUi(R.id.tvSave)
    TextView tvSave;

    @IwUi(R.id.lvCuisine)
    ListView lvCuisine;
    TextView addModels;

    DishBean dishBean;
    /**
     * Holds the list last given to the adapter. It starts as the dish's format list and is
     * replaced when a format is added to an adapter that had no list.
     */
    List<DishFormatBean> addModelsBeanList;
    AddModelsAdapter addModelsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_models;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // The caller must put a DishBean under the "DISH_BEAN" extra, because the next line reads
        // from it directly.
        dishBean=getIntent().getParcelableExtra("DISH_BEAN");
        addModelsBeanList=dishBean.getDishFormatList();

        toolbar.setOnLeftClick(view -> finish());
        tvSave.setOnClickListener(this);
        addModelsAdapter=new AddModelsAdapter(this);
        addModelsAdapter.setmList(addModelsBeanList);
        View footerView = LayoutInflater.from(this).inflate(R.layout.lv_footer, null);
        // The footer is added before setAdapter, the order older Android versions of ListView
        // require for footers to be accepted.
        lvCuisine.addFooterView(footerView);
        lvCuisine.setAdapter(addModelsAdapter);
        // The add button lives in the list footer, so it always sits below the last format row.
        addModels=footerView.findViewById(R.id.addModels);
        addModels.setOnClickListener(this);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        addModelsAdapter.setOnDeleteClickListener(new AddModelsAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int pos) {
                //删除规格
                showConfirm(0, "确认删除规格吗", "取消", "确认", pos);
            }

            @Override
            public void edtSize(int pos) {
                //修改规格名字
                allCheck();
            }

            @Override
            public void edtPrice(int pos) {
                //修改规格价格
                allCheck();
            }
        });
        // Colours the save button from the starting data, so a dish that arrives with an unnamed
        // or unpriced format shows grey at once.
        allCheck();
    }

    /**
     * 展示确定弹框
     *
     * @param index 分类 0  删除 1 修改规格 2 修改价格 3 添加规格
     * @param title 标题
     */
    private void showConfirm(int index, String title, String leftText, String rightText, final int pos) {
        // A new dialog is built on each call. Its confirm handler branches on index and dismisses
        // the dialog after every branch, including branches that only show a toast.
        final ConfirmDialog confirmDialog = new ConfirmDialog(AddModelsActivity.this, R.layout.dialog_confirm_solid_white_radius_14dp);
        if (index == 0 || index == 3) {
            confirmDialog.setHideEditBox(false);
        } else {
            confirmDialog.setHideEditBox(true);
        }
        confirmDialog.setTitle(title);
        confirmDialog.setLeftText(leftText);
        confirmDialog.setRightText(rightText);
        confirmDialog.setOnRightClickListener(new ConfirmDialog.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                if (index == 0) {//删除规格
                    // pos is the adapter position reported by the row, so it must still be inside
                    // the adapter's list when the user confirms.
                    addModelsAdapter.getmList().remove(pos);
                    addModelsAdapter.notifyDataSetChanged();
                    allCheck();
                } else if (index == 1) {//修改规格名字
                    if (!TextUtils.isEmpty(confirmDialog.getEditText().getText().toString())) {
                        List<DishFormatBean> list = addModelsAdapter.getmList();
                        DishFormatBean dishFormatBean=list.get(pos);
                        dishFormatBean.setName(confirmDialog.getEditText().getText().toString());
                        addModelsAdapter.notifyDataSetChanged();
                        allCheck();
                    } else {
                        showToast("名称不能为空");
                    }
                } else if (index == 2) {//修改规格价格
                    if (!TextUtils.isEmpty(confirmDialog.getEditText().getText().toString())) {
                        List<DishFormatBean> list = addModelsAdapter.getmList();
                        DishFormatBean dishFormatBean=list.get(pos);
                        dishFormatBean.setPrice(confirmDialog.getEditText().getText().toString());
                        addModelsAdapter.notifyDataSetChanged();
                        allCheck();
                    } else {
                        showToast("价格不能为空");
                    }
                } else if (index == 3) {//添加规格
                    DishFormatBean dishFormatBean=new DishFormatBean();
                    // A fresh list is created only when the adapter has none; otherwise the new
                    // bean is appended to the adapter's own list and that list is set back.
                    if(addModelsAdapter.getmList()==null){
                        addModelsBeanList=new ArrayList<>();
                    }else{
                        addModelsBeanList=addModelsAdapter.getmList();
                    }
                    addModelsBeanList.add(dishFormatBean);
                    addModelsAdapter.setmList(addModelsBeanList);
                    addModelsAdapter.notifyDataSetChanged();
                    // Re-colours the save button from the new row's name and price, as they are
                    // right after construction.
                    allCheck();
                }
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //保存
            case R.id.tvSave:
                // Saving goes ahead only when allCheck passes. The adapter's list is then posted
                // to EventBus subscribers before the page closes.
                if (allCheck()) {
                    EventBus.getDefault().post(new AddModelsEvent(addModelsAdapter.getmList()));
                    finish();
                }
                break;
            //添加按钮
            case R.id.addModels:
                // pos is not used when adding, so 0 is passed.
                showConfirm(3, "确认添加规格吗", "取消", "确认", 0);
                break;
        }
    }

    /**
     * 检查 规格数据是否都填写正确
     */
    public boolean allCheck() {
        // A null or empty list counts as valid. Otherwise the first format with an empty name or
        // price turns the button grey and returns false. Example: formats {大, 12} and {小, ""} fail
        // on the second entry; once both are filled, the method returns true with the selected
        // colour.
        if (addModelsAdapter.getmList() != null && addModelsAdapter.getmList().size() > 0) {
            for (DishFormatBean dishFormatBean:addModelsAdapter.getmList()){
                if(TextUtils.isEmpty(dishFormatBean.getName())||TextUtils.isEmpty(dishFormatBean.getPrice())){
                    tvSave.setBackgroundColor(getResources().getColor(R.color.color_999999));
                    return false;
                }
            }
            tvSave.setBackgroundColor(getResources().getColor(R.color.color_tab_selected));
            return true;
        } else {
            tvSave.setBackgroundColor(getResources().getColor(R.color.color_tab_selected));
            return true;
        }
    }

}
