/*
 * Screen for adding a new region, or editing or deleting an existing one; the mode depends on
 * whether a region was passed in the launch intent. Setup fills the name box and title for that
 * mode, then a text watcher keeps the clear button and the OK button in step with whether the box
 * has text. OK sends the name through the save call, with the region id when editing. The title's
 * right action asks for confirmation before the delete call, and either call closes the screen
 * when the response reports success.
 */
package com.telvimex.market.table.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.telvimex.market.R;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.common.widget.ConfirmDialog;
import com.telvimex.market.table.bean.TableInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AddRegionActivity extends BaseActivity<IPage.IPageParams, ViewDataBinding> {

    private final String TAG = AddRegionActivity.class.getSimpleName();
    @IwUi(R.id.title)
    CommonTitleView titleView;
    @IwUi(R.id.region_name)
    EditText regionEdit;
    @IwUi(R.id.del_btn)
    ImageView delBtn;
    @IwUi(R.id.ok_btn)
    Button okBtn;


    /**
     * Null means add mode; it is set once from the launch intent and read by both save and delete
     * to supply the id.
     */
    private TableInfoBean.RegionsBean regionsBean = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_region;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (getIntent() != null) {
            regionsBean = (TableInfoBean.RegionsBean) getIntent().getSerializableExtra("regionInfo");
        }
        delBtn.setOnClickListener(this);
        okBtn.setOnClickListener(this);

        // These text and state changes run before the watcher below is attached, so the button
        // states are set directly here and not through it.
        if (regionsBean == null) {
            regionEdit.setText("");
            titleView.hideRightText();
            delBtn.setVisibility(View.GONE);
            titleView.setTitle("添加区域");
            okBtn.setEnabled(false);
        } else {
            regionEdit.setText(regionsBean.getName());
            titleView.showRightText();
            delBtn.setVisibility(View.VISIBLE);
            titleView.setTitle("编辑区域");
            okBtn.setEnabled(true);
        }

        regionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, even spaces, shows the clear button and allows saving;
                // emptying the box hides the clear button and disables OK.
                if (s.length() > 0) {
                    delBtn.setVisibility(View.VISIBLE);
                    okBtn.setEnabled(true);
                } else {
                    delBtn.setVisibility(View.GONE);
                    okBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        this.titleView.setOnLeftClick(new CommonTitleView.OnTitleClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        this.titleView.setOnRightClick(new CommonTitleView.OnTitleClickListener() {
            @Override
            public void onClick(View v) {
                // Setup hides the right title text in add mode and shows it in edit mode.
                showConfirm("确认删除区域？", "取消", "确认");

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.del_btn:
                // Clearing the text fires the watcher, which then hides this button and disables
                // OK.
                regionEdit.setText("");
                break;
            case R.id.ok_btn:
                dealModRegion();
                break;
        }
    }

    private void showConfirm(String title, String cancel, String ok) {
        // The right button dismisses the dialog before sending the delete; no listener is set for
        // the left button here.
        final ConfirmDialog dialog = new ConfirmDialog(this, R.layout.dialog_confirm_solid_white_radius_14dp);
        dialog.setHideEditBox(false);
        dialog.setTitle(title);
        dialog.setLeftText(cancel);
        dialog.setRightText(ok);
        dialog.setOnRightClickListener(new ConfirmDialog.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                dialog.dismiss();
                delRegion();
            }
        });
        dialog.show();
    }

    private void delRegion() {
        APIService apiService = NetProvider.getInstance().creatApiService();
        String id = regionsBean != null ? String.valueOf(regionsBean.getId()) : null;
        NetworkObserver.on(apiService.delRegion(new APIService.DelRegionPara(id)))
                .subscribe(baseResponse -> {
                    // Only ret 1 counts as success; any other value leaves the screen open with no
                    // message.
                    if (baseResponse.getRet() == 1) {
                        showToast("删除成功");
                        finish();
                    }
                });
    }

    private void dealModRegion() {
        APIService apiService = NetProvider.getInstance().creatApiService();
        String name = regionEdit.getText().toString();
        // The id is null when adding and the existing region's id when editing, so one save
        // request covers both modes.
        String id = regionsBean != null ? String.valueOf(regionsBean.getId()) : null;
        NetworkObserver.on(apiService.saveRegion(new APIService.SaveRegionPara(name, id)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    // Any other ret leaves the screen open for another try.
                    if (baseResponse.getRet() == 1) {
                        finish();
                    }
                });
    }

    /**
     * Pass null to open in add mode; any failure to start the screen is printed and swallowed.
     */
    public static void launchActivity(Activity activity, TableInfoBean.RegionsBean serializable) {
        try {
            Intent intent = new Intent();
            intent.setClass(activity, AddRegionActivity.class);
            intent.putExtra("regionInfo", serializable);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
