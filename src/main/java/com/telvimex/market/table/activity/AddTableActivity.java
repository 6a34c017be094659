/*
 * Screen for adding or editing a table: its region, table number and seat count, plus the QR code
 * bound to it in edit mode. Setup reads the table and an add/edit flag from the launch intent,
 * fills the form, and keeps the region id and name in fields that later region-picker results
 * overwrite. Binding starts the scanner for a result, takes the text after the last ?code= and
 * sends it with the table id. Unbinding sends the code back, and both calls switch between the
 * bind entry and the QR image. Finish saves through one call for both modes, and delete asks for
 * confirmation first; each closes the screen when the response's ret is 1.
 */
package com.telvimex.market.table.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.telvimex.market.R;
import com.telvimex.market.common.annotation.IwUi;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.timepicker.utils.TextUtil;
import com.telvimex.market.common.widget.CommonTitleView;
import com.telvimex.market.common.widget.ConfirmDialog;
import com.telvimex.market.table.bean.TableInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AddTableActivity extends BaseActivity<IPage.IPageParams, ViewDataBinding> {

    /**
     * Request code for the scanner launch; onActivityResult handles results only when the request
     * code matches this value.
     */
    public static int REQUEST_CODE = 0x01;
    private final String TAG = AddTableActivity.class.getSimpleName();
    @IwUi(R.id.title)
    CommonTitleView titleView;
    @IwUi(R.id.reduce_btn)
    ImageView reduceBtn;
    @IwUi(R.id.peson_num)
    TextView pesonNumText;
    @IwUi(R.id.add_btn)
    ImageView addBtn;
    @IwUi(R.id.finish_btn)
    Button finishBtn;
    @IwUi(R.id.bind_table)
    LinearLayout bindTable;
    @IwUi(R.id.select_layout)
    View selectLayout;
    @IwUi(R.id.select_label)
    TextView regionText;
    @IwUi(R.id.select_arrow)
    ImageView regionArrowImg;
    @IwUi(R.id.table_num)
    EditText tableNumEdit;
    @IwUi(R.id.qr_code_layout)
    View qrCodeLayout;
    @IwUi(R.id.unbind_btn)
    Button unbindBtn;
    @IwUi(R.id.qr_code_img)
    ImageView qrCodeImg;
    @IwUi(R.id.tip_layout)
    View tipLayout;
    @IwUi(R.id.tip_close)
    ImageView tipCloseBtn;

    /**
     * Defaults to true, so a launch without the flag opens in add mode.
     */
    private boolean isAdd = true;
    /**
     * Null when adding a table; bind, unbind, save and delete read its id.
     */
    private TableInfoBean.TablesBean table;
    /**
     * Id of the chosen region sent by saveTable; it stays null until a region is known from the
     * table or from a picker result.
     */
    private String regionId;
    private String regionName;
    /**
     * Code bound while this screen is open, kept so unbind can send it.
     */
    private String qrCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_table;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (getIntent() != null) {
            table = (TableInfoBean.TablesBean) getIntent().getSerializableExtra("table");
            isAdd = getIntent().getBooleanExtra("isAdd", true);
        }
        this.titleView.setOnLeftClick(new CommonTitleView.OnTitleClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        this.titleView.setOnRightClick(new CommonTitleView.OnTitleClickListener() {
            @Override
            public void onClick(View v) {
                showConfirm("确认删除桌台？", "取消", "确认");
            }
        });

        String areaName = null;
        String tableName = null;
        int capacity = 0;
        if (table != null) {
            areaName = table.getArea_name();
            tableName = table.getTable_name();
            capacity = table.getCapacity();
        }
        // A missing table or a blank area name shows the grey placeholder; otherwise the region id
        // and name are taken from the table and shown in blue.
        if (TextUtils.isEmpty(areaName)) {
            regionText.setText("请选择");
            regionText.setTextColor(getResources().getColor(R.color.text_color_999999));
            regionArrowImg.setImageResource(R.drawable.ic_arrow);
        } else {
            regionName = areaName;
            regionId = String.valueOf(table.getArea_id());
            regionText.setText(areaName);
            regionText.setTextColor(getResources().getColor(R.color.text_color_1CA7F7));
            regionArrowImg.setImageResource(R.drawable.ic_arrow_blue);
        }

        // A new table starts at one person; onClick parses this label as an integer on every
        // click, so it must always hold a number.
        if (TextUtils.isEmpty(tableName)) {
            tableNumEdit.setText("");
            pesonNumText.setText("1");
        } else {
            tableNumEdit.setText(tableName);
            pesonNumText.setText(capacity + "");
        }

        // In edit mode, showQRCode below sets the bind entry's visibility again.
        if (isAdd) {
            tipLayout.setVisibility(View.GONE);
            bindTable.setVisibility(View.GONE);
        } else {
            tipLayout.setVisibility(View.VISIBLE);
            bindTable.setVisibility(View.VISIBLE);
        }

        bindTable.setOnClickListener(this);
        reduceBtn.setOnClickListener(this);
        addBtn.setOnClickListener(this);
        finishBtn.setOnClickListener(this);
        selectLayout.setOnClickListener(this);
        tipCloseBtn.setOnClickListener(this);
        if (isAdd) {
            titleView.setTitle("添加桌台");
            titleView.hideRightText();
            bindTable.setVisibility(View.GONE);
            qrCodeLayout.setVisibility(View.GONE);
        } else {
            titleView.setTitle("编辑桌台");
            titleView.showRightText();
            // The bound state is judged by qr_code, while the picture is encoded from code_url;
            // with no table, neither branch runs.
            if (table != null) {
                if (TextUtils.isEmpty(table.getQr_code())) {
                    showQRCode(false, null);
                } else {
                    showQRCode(true, table.getCode_url());
                }
            }
        }

    }

    /**
     * Switches between the bound view, which hides the bind entry and shows the QR area, and the
     * unbound view, which does the reverse. The unbind listener is attached only when entering the
     * bound view, and an empty string leaves the previous image in place.
     */
    public void showQRCode(boolean bind, String qrCodeBase64) {
        if (bind) {
            bindTable.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(qrCodeBase64)) {
                Bitmap bitmap = encodeAsBitmap(qrCodeBase64);
                qrCodeImg.setImageBitmap(bitmap);
            }
            qrCodeLayout.setVisibility(View.VISIBLE);
            unbindBtn.setOnClickListener(this);
        } else {
            bindTable.setVisibility(View.VISIBLE);
            qrCodeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Encodes the text as a 400 by 400 QR code bitmap; a WriterException is printed and an
     * IllegalArgumentException is swallowed, and both return null.
     */
    private Bitmap encodeAsBitmap(String content) {
        Bitmap bitmap = null;
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            // 生成二维矩阵,编码时指定大小
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, 400, 400);
            // 二维矩阵转为位图
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            bitmap = barcodeEncoder.createBitmap(matrix);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException iae) {
            return null;
        }
        return bitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // resultCode -1 equals Activity.RESULT_OK and carries the scanned text; 1 carries a chosen
        // region, and 2 carries only an area name. All three branches read extras from data.
        if (requestCode == REQUEST_CODE) {
            switch (resultCode) {
                case -1:
                    String result = data.getStringExtra("SCAN_RESULT");
                    dealBindCode(result);
                    break;
                case 1://区域更改
                    // Replaces both the region id used by saveTable and the label, and restores
                    // the blue chosen style.
                    TableInfoBean.RegionsBean regionsBean = (TableInfoBean.RegionsBean) data.getSerializableExtra("regionInfo");
                    regionName = regionsBean.getName();
                    regionId = String.valueOf(regionsBean.getId());
                    regionText.setText(regionName);
                    regionText.setTextColor(getResources().getColor(R.color.text_color_1CA7F7));
                    regionArrowImg.setImageResource(R.drawable.ic_arrow_blue);
                    break;
                case 2://通桌区域
                    // Only the label changes here; regionId keeps its previous value, so saveTable
                    // still sends the earlier region.
                    String name = data.getStringExtra("area_name");
                    if (!TextUtil.isEmpty(name)) {
                        regionText.setText(name);
                    }
                    break;
            }
        }
    }

    private void dealBindCode(String result) {
        try {
            if (TextUtils.isEmpty(result)) {
                return;
            }
            // lastIndexOf picks the final marker, and 6 is the length of "?code=", so a scan
            // ending in ?code=AB12 yields AB12; text without the marker does nothing.
            int codeIndex = result.lastIndexOf("?code=");
            if (codeIndex < 0) {
                return;
            }
            qrCode = result.substring(codeIndex + 6, result.length());
            // Needs a table: with none, getId throws and the catch below prints it without sending
            // anything.
            String id = String.valueOf(table.getId());
            NetworkObserver.on(NetProvider.getInstance().creatApiService().bindCode(new APIService.BindCodePara(qrCode, id)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                        if (baseResponse.getRet() == 1) {
                            // On success the full scanned text, not just the code, is encoded into
                            // the QR image; a failed bind returns to the bind entry.
                            showQRCode(true, result);
                        } else {
                            showQRCode(false, null);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dealUnBindCode() {
        try {
            String id = String.valueOf(table.getId());
            // Uses the code bound during this session, falling back to the table data when none.
            String qr_code = qrCode;
            if (TextUtils.isEmpty(qr_code)) {
                qr_code = table.getQr_code();
            }
            NetworkObserver.on(NetProvider.getInstance().creatApiService().unBindCode(new APIService.UnBindPara(qr_code, id)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                        // A failed unbind leaves the QR image shown.
                        if (baseResponse.getRet() == 1) {
                            showQRCode(false, null);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        // Parsed before the switch, for every clicked view, so a non-numeric label would throw
        // here.
        int val = Integer.parseInt(pesonNumText.getText().toString());
        switch (v.getId()) {
            case R.id.reduce_btn:
                // The seat count never goes below 1; there is no upper limit on increments.
                if (val > 1) {
                    pesonNumText.setText(String.valueOf(val - 1));
                }
                break;
            case R.id.add_btn:
                pesonNumText.setText(String.valueOf(val + 1));
                break;
            case R.id.finish_btn:
                saveTable();
                break;
            case R.id.bind_table:
                Intent intent = new Intent(AddTableActivity.this, ScanTableCodeActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.select_layout: //区域选择
                // Passes the table's original area id, or 0 when there is no table, even if a
                // different region has been picked since.
                long region_id = table != null ? table.getArea_id() : 0;
                RegionListActivity.launchActivity(this, region_id);
                break;
            case R.id.tip_close:
                tipLayout.setVisibility(View.GONE);
                break;
            case R.id.unbind_btn:
                dealUnBindCode();
                break;
        }
    }

    private void saveTable() {
        try {
            String tableNum = tableNumEdit.getText().toString();
            int personNum = Integer.parseInt(pesonNumText.getText().toString());
            // An empty id is sent for a new table; regionId may still be null if no region was
            // set.
            String id = table != null ? String.valueOf(table.getId()) : "";

            NetworkObserver.on(NetProvider.getInstance().creatApiService().saveTable(new APIService.SaveTablePara(id, regionId, tableNum, personNum)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                        // Other ret values leave the form open and unchanged.
                        if (baseResponse.getRet() == 1) {
                            finish();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the right button is wired: it closes the dialog, then deletes the table.
     */
    private void showConfirm(String title, String cancel, String ok) {
        final ConfirmDialog dialog = new ConfirmDialog(this, R.layout.dialog_confirm_solid_white_radius_14dp);
        dialog.setHideEditBox(false);
        dialog.setTitle(title);
        dialog.setLeftText(cancel);
        dialog.setRightText(ok);
        dialog.setOnRightClickListener(new ConfirmDialog.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                dialog.dismiss();
                delTable();
            }
        });
        dialog.show();
    }

    private void delTable() {
        APIService apiService = NetProvider.getInstance().creatApiService();
        // Without a table there is nothing to delete, so no request is made.
        if (table == null) {
            return;
        }
        NetworkObserver.on(apiService.delTable(new APIService.DelTablePara(String.valueOf(table.getId()))))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    if (baseResponse.getRet() == 1) {
                        showToast("删除成功");
                        finish();
                    }
                });
    }

    /**
     * table may be null for a new one; failures to start the screen are printed and swallowed.
     */
    public static void launchActivity(Activity activity, TableInfoBean.TablesBean table, boolean isAdd) {
        try {
            Intent intent = new Intent();
            intent.setClass(activity, AddTableActivity.class);
            intent.putExtra("table", table);
            intent.putExtra("isAdd", isAdd);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
