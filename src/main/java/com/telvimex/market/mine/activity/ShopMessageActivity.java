/*
 * Collects a merchant's shop details for certification: names, phones, a three-level region, a
 * street address and one shop photo, all written into the WholeCertificationInfo passed in through
 * Param. On create it fills the form when the info is in reEdit mode, then posts MSG_LOAD_DATA so
 * a worker thread parses the region JSON into picker lists and lookup lists and signals
 * MSG_LOAD_SUCCESS back on the main thread. Every text edit, checkbox tap, region pick and photo
 * upload reruns updateSaveButton, which gates the save button. Saving copies the form into the
 * merchant detail and opens the check page for a result; an OK result closes this page with OK
 * too.
 */
package com.telvimex.market.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.html.AbsWebViewActivity;
import com.telvimex.market.common.utils.ActivityIntentUtil;
import com.telvimex.market.common.utils.CheckUtil;
import com.telvimex.market.common.utils.GetJsonDataUtil;
import com.telvimex.market.common.utils.GlideUtils;
import com.telvimex.market.common.utils.KeyboardUtils;
import com.telvimex.market.common.utils.SizeUtil;
import com.telvimex.market.common.utils.ViewDataUtils;
import com.telvimex.market.common.widget.TakePhotoPopupWindow;
import com.telvimex.market.databinding.ActivityShopMessageBinding;
import com.telvimex.market.mine.bean.PhotoConfigBean;
import com.telvimex.market.mine.bean.ProvinceBean;
import com.telvimex.market.mine.bean.ProvinceBeanAll;
import com.telvimex.market.mine.bean.certification.MerchantDetailInfo;
import com.telvimex.market.mine.bean.certification.PhotoInfo;
import com.telvimex.market.mine.bean.certification.WholeCertificationInfo;
import com.telvimex.market.mine.event.FileUploadEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * 店铺信息
 */
public class ShopMessageActivity extends BaseActivity<ShopMessageActivity.Param, ActivityShopMessageBinding> {
    /**
     * Request code for the check page opened on save; onActivityResult matches it to pass an OK
     * result back up and close.
     */
    public static final int REQUEST_CODE = 1000;

    /**
     * Certification model from the caller; saveData writes into its merchant detail and photo list
     * in place, and the same object goes on to the check page.
     */
    private WholeCertificationInfo wholeCertificationInfo;
    private TakePhotoPopupWindow mTakePhotoPopupWindow;

    @Override
    protected boolean useDataBinding() {
        return true;
    }

    /**
     * Region codes, not names: set from the merchant detail on reEdit or by getProvinceCode after
     * a pick, and written back by saveData. MSG_LOAD_SUCCESS uses them to rebuild the shown
     * address once the lookups exist.
     */
    private String province;
    private String city;
    private String district;

    /**
     * State of the single type "06" photo; saved_file_path also serves as the test for whether a
     * photo exists, used by both the save gate and the photo tap.
     */
    private String saved_file_path;
    private String saved_file_id;
    private String photo;
    private String photoType;

    /**
     * Picker data built by initJsonData: options1Items holds provinces, options2Items one city
     * name list per province, options3Items one area name list per city per province, so the three
     * are indexed in step as [p], [p][c], [p][c][a].
     */
    private ArrayList<ProvinceBeanAll> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Flat name-and-code lists of every province, city and area, ignoring hierarchy, searched by
     * getProvinceCode and getProvinceName.
     */
    private ArrayList<ProvinceBeanAll> provinceBeans = new ArrayList<>();
    private ArrayList<ProvinceBeanAll.CityBean> cityBeans = new ArrayList<>();
    private ArrayList<ProvinceBeanAll.AreaBean> areaBeans = new ArrayList<>();

    /**
     * Set only when MSG_LOAD_SUCCESS is handled on the main thread; until then the address tap
     * shows a wait toast instead of the picker, since the lists are filled on the worker thread.
     */
    private boolean isLoaded = false;
    /**
     * Worker that runs initJsonData; kept so a repeated MSG_LOAD_DATA starts no second parse.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;

    /**
     * Photo slot an upload belongs to; addPic picks type "06" and onFileReUpload stores the result
     * only when it is 0, which the head photo tap sets.
     */
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_message;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The info from Param is dereferenced just below for its edit type, so callers must supply
        // a non-null one.
        wholeCertificationInfo = this.pageParams.info;
        dataBinding.toolbar.setOnLeftClick(v -> finish());
        // The save button starts disabled until updateSaveButton() finds every required field
        // filled.
        ViewDataUtils.setButtonClickableStyle(this, dataBinding.tvSave, false);

        // This placeholder is also the marker updateSaveButton compares against to tell that no
        // region has been picked.
        dataBinding.address.setText("请选择");
        dataBinding.tvAgreement.setOnClickListener(this);
        dataBinding.cbSelect.setOnClickListener(this);
        dataBinding.tvPhoto.setOnClickListener(this);
        dataBinding.address.setOnClickListener(this);
        dataBinding.tvSave.setOnClickListener(this);

        dataBinding.headPhoto.setOnClickListener(this);
        dataBinding.shopPhoto.setOnClickListener(this);

        dataBinding.shopName.addTextChangedListener(mTextWatcher);
        dataBinding.contactsName.addTextChangedListener(mTextWatcher);
        dataBinding.contactsPhone.addTextChangedListener(mTextWatcher);
        dataBinding.servicePhone.addTextChangedListener(mTextWatcher);
        dataBinding.detailAdress.addTextChangedListener(mTextWatcher);

        // Handled only after onCreate returns, because the Handler uses this main thread's queue;
        // the parse itself then runs on a worker thread.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        if (wholeCertificationInfo.getEditType() == WholeCertificationInfo.CertificationEditType.reEdit) {
            MerchantDetailInfo merchantDetailInfo = wholeCertificationInfo.getInfo().getMerchantDetail();
            dataBinding.shopName.setText(merchantDetailInfo.getAlias());
            dataBinding.contactsName.setText(merchantDetailInfo.getContactName());
            dataBinding.contactsPhone.setText(merchantDetailInfo.getContactMobile());
            dataBinding.servicePhone.setText(merchantDetailInfo.getServicePhoneNo());
            province = wholeCertificationInfo.getInfo().getMerchantDetail().getProvince();
            city = wholeCertificationInfo.getInfo().getMerchantDetail().getCity();
            district = wholeCertificationInfo.getInfo().getMerchantDetail().getDistrict();
            // The lookup lists are still empty here, since MSG_LOAD_DATA has not been handled yet,
            // so each name comes back as "" and the field shows an empty string, which the save
            // gate accepts as it differs from the placeholder. The MSG_LOAD_SUCCESS branch
            // rewrites it from the stored codes once the lists are filled.
            dataBinding.address.setText(getProvinceName(wholeCertificationInfo.getInfo().getMerchantDetail().getProvince(), 1) + getProvinceName(wholeCertificationInfo.getInfo().getMerchantDetail().getCity(), 2) + getProvinceName(wholeCertificationInfo.getInfo().getMerchantDetail().getDistrict(), 3));
            dataBinding.detailAdress.setText(merchantDetailInfo.getAddress());

            // Only entries of photo type "06" are taken; if several match, the last one in the
            // list wins because the loop never stops early.
            if (wholeCertificationInfo.getPhoto_list() != null && wholeCertificationInfo.getPhoto_list().size() > 0) {
                for (PhotoInfo photoinfo : wholeCertificationInfo.getPhoto_list()) {
                    if (photoinfo.getPhotoType().equals("06")) {
                        saved_file_path = photoinfo.getSaved_file_path();
                        photo = photoinfo.getPhoto();
                        saved_file_id = photoinfo.getSaved_file_id();
                        photoType = "06";
                        merchantDetailInfo.setShopPhoto(photo);
                    }
                }
                // The preview loads only when a stored path exists; without one the save button
                // also stays off.
                if (!TextUtils.isEmpty(saved_file_path)) {
                    GlideUtils.getInstance().gildeOptions(ShopMessageActivity.this, dataBinding.ivheadPhoto, saved_file_path);
                }
            }
        }

        // Run once after the fill so a fully restored form enables save straight away.
        updateSaveButton();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            // Opens the agreement page in the shared web view activity with an empty title.
            case R.id.tvAgreement:
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://app.shop.example/api/static/payaccountagreement.html");
                bundle.putString("title", "");
                ActivityIntentUtil.readyGo(this, AbsWebViewActivity.class, bundle);
                break;
            case R.id.address:
                if (isLoaded) {
                    if (KeyboardUtils.isSoftInputVisible(this)) {
                        KeyboardUtils.hideSoftInput(this);
                    }
                    showPickerView();
                } else {
                    showToast("正在加载城市，请稍等");
                }
                break;
            case R.id.cbSelect:
                // The checkbox state is read inside updateSaveButton, so a toggle only needs to
                // rerun the gate.
                updateSaveButton();
                break;
            case R.id.tvPhoto:
                // The example page takes its parameters through a static slot on the page enum,
                // set just before the page starts.
                IPage.PageName.accountExample.pageParam = new AccountExampleActivity.PageParams(AccountExampleActivity.FLAG_STORE_INFO);
                appStartPage(IPage.PageName.accountExample);
                break;
            case R.id.tvSave:
                // Only the contact phone is format-checked here; the other fields are checked by
                // updateSaveButton() for emptiness only.
                if (CheckUtil.isMobileNO(dataBinding.contactsPhone.getText().toString())) {
                    // saveData must run before the check page parameter is built, because that
                    // page receives the same info object the form was just copied into.
                    saveData();
                    IPage.PageName.checkMessage.pageParam = new CheckMessageActicity.Param(wholeCertificationInfo);
                    appStartPageForResult(IPage.PageName.checkMessage, REQUEST_CODE);
                } else {
                    showToast("请输入正确手机号");
                }

                break;
            case R.id.headPhoto:
                type = 0;
                // With no photo yet the tap opens the capture popup; once one exists it opens a
                // 330 by 185 dp preview of the stored path instead.
                if (TextUtils.isEmpty(saved_file_path)) {
                    addPic(dataBinding.ivheadPhoto);
                } else {
                    PhotoConfigBean photoConfigBean = new PhotoConfigBean();
                    photoConfigBean.setWidth(SizeUtil.dp2px(330));
                    photoConfigBean.setHeight(SizeUtil.dp2px(185));
                    photoConfigBean.setFile_path(saved_file_path);
                    photoConfigBean.setPhotoType("06");
                    IPage.PageName.photoPreview.pageParam = new PhotoPreviewActivity.PageParams(photoConfigBean);
                    appStartPage(IPage.PageName.photoPreview);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Copies each text field and the stored region codes into the merchant detail, then builds a
     * type "06" PhotoInfo from the current photo state and passes it with the photo list to
     * ViewDataUtils.clearList. Region values come from the fields, not the address text, so they
     * reflect the last pick or the reEdit values.
     */
    private void saveData() {
        MerchantDetailInfo merchantDetailInfo = wholeCertificationInfo.getInfo().getMerchantDetail();
        merchantDetailInfo.setAlias(dataBinding.shopName.getText().toString());
        merchantDetailInfo.setContactName(dataBinding.contactsName.getText().toString());
        merchantDetailInfo.setContactMobile(dataBinding.contactsPhone.getText().toString());
        merchantDetailInfo.setServicePhoneNo(dataBinding.servicePhone.getText().toString());
        merchantDetailInfo.setProvince(province);
        merchantDetailInfo.setCity(city);
        merchantDetailInfo.setDistrict(district);
        merchantDetailInfo.setAddress(dataBinding.detailAdress.getText().toString());

        merchantDetailInfo.setShopPhoto(photo);

        PhotoInfo photoInfo = new PhotoInfo();
        photoInfo.setPhotoType("06");
        photoInfo.setPhoto(photo);
        photoInfo.setSaved_file_id(saved_file_id);
        photoInfo.setSaved_file_path(saved_file_path);
        ViewDataUtils.clearList(wholeCertificationInfo.getPhoto_list(),photoInfo);
    }

    /**
     * Receives the upload result that addPic's success callback posts, on the main thread so views
     * can be updated; the ids and path replace the stored photo state only for slot 0, and the
     * save gate reruns either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileReUpload(FileUploadEvent fileUploadEvent) {
        if (type == 0) {
            saved_file_path = fileUploadEvent.getBean().getFile_path();
            photo = fileUploadEvent.getBean().getPhoto_id();
            saved_file_id = fileUploadEvent.getBean().getSaved_file_id();
            photoType = "06";
            GlideUtils.getInstance().gildeOptions(ShopMessageActivity.this, dataBinding.ivheadPhoto, saved_file_path);
        }
        updateSaveButton();
    }

    /**
     * Shared by all five text fields; only afterTextChanged acts, rerunning the save gate after
     * each edit, including those made by setText during the reEdit fill.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSaveButton();
        }
    };

    /**
     * Enables save only when all five text fields are non-empty, the trimmed address text differs
     * from the placeholder, the agreement box is checked and a photo path is stored; any one
     * missing disables it. Texts are tested for emptiness only.
     */
    private void updateSaveButton() {
        if (!TextUtils.isEmpty(dataBinding.shopName.getText()) && !TextUtils.isEmpty(dataBinding.contactsName.getText()) && !TextUtils.isEmpty(dataBinding.contactsPhone.getText()) && !TextUtils.isEmpty(dataBinding.servicePhone.getText()) && !TextUtils.isEmpty(dataBinding.detailAdress.getText()) && !dataBinding.address.getText().toString().trim().equals("请选择") && dataBinding.cbSelect.isChecked() && !TextUtils.isEmpty(saved_file_path)) {
            ViewDataUtils.setButtonClickableStyle(ShopMessageActivity.this, dataBinding.tvSave, true);
        } else {
            ViewDataUtils.setButtonClickableStyle(ShopMessageActivity.this, dataBinding.tvSave, false);
        }
    }

    /**
     * Builds a 330 by 185 dp photo config with the type for the current slot and shows the capture
     * popup from the bottom, keeping the popup in a field so onActivityResult can forward results
     * to it. Success is posted as a FileUploadEvent rather than applied here, so onFileReUpload
     * stores it; failure and cancel leave the state unchanged.
     */
    public void addPic(ImageView view) {
        PhotoConfigBean photoConfigBean = new PhotoConfigBean();
        photoConfigBean.setWidth(SizeUtil.dp2px(330));
        photoConfigBean.setHeight(SizeUtil.dp2px(185));
        if (type == 0) {
            photoConfigBean.setPhotoType("06");
        } else if (type == 1) {
            photoConfigBean.setPhotoType("09");
        }
        mTakePhotoPopupWindow = new TakePhotoPopupWindow(this, photoConfigBean, new TakePhotoPopupWindow.TakePhotoListener() {
            @Override
            public void onSuccess(String saved_file_id, String photo_id, String file_path) {
                PhotoConfigBean photoConfigBean = new PhotoConfigBean();
                photoConfigBean.setSaved_file_id(saved_file_id);
                photoConfigBean.setPhoto_id(photo_id);
                photoConfigBean.setFile_path(file_path);
                EventBus.getDefault().post(new FileUploadEvent(photoConfigBean));
            }

            @Override
            public void onFail() {

            }

            @Override
            public void onCancel() {

            }
        });
        mTakePhotoPopupWindow.showFromBottom();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the popup first, as it may have started the activity that returned;
        // the check below is independent, so both can run for one result.
        if (mTakePhotoPopupWindow != null) {
            mTakePhotoPopupWindow.attachToActivityForResult(requestCode, resultCode, data);
        }
        // -1 is RESULT_OK; a confirmed check page closes this one and passes OK back to whoever
        // opened it.
        if (REQUEST_CODE == requestCode && -1 == resultCode) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Shows a three-column, non-cyclic picker over options1Items to options3Items that does not
     * close on an outside tap.
     */
    private void showPickerView() {
        // 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(ShopMessageActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3);
                // Codes are looked up by the picked names in the flat lists, so a name shared by
                // two cities or areas resolves to the first entry with that name. A city with no
                // areas shows one empty name; picking it gives an empty district code and an
                // address of province plus city only.
                province = getProvinceCode(options1Items.get(options1).getPickerViewText(), 1);
                city = getProvinceCode(options2Items.get(options1).get(options2), 2);
                district = getProvinceCode(options3Items.get(options1).get(options2).get(options3), 3);
                dataBinding.address.setText(tx);
                updateSaveButton();
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setSubCalSize(18)
                .setSubmitColor(getResources().getColor(R.color.blue))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setContentTextSize(18)
                .setCyclic(false, false, false)
                .setOutSideCancelable(false)

                .isRestoreItem(false)//切换时是否还原，设置默认选中第一项。
                .setDividerColor(getResources().getColor(R.color.color_999999))
                .setTextColorCenter(getResources().getColor(R.color.text_color_333333)) //设置选中项文字颜色
                .build();

        // The three lists must stay in step: options2Items.get(p) and options3Items.get(p) hold
        // one entry per city of province p, which initJsonData keeps by adding one area list per
        // city.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Runs on the worker thread: reads provinceall.json from assets, parses it, fills the picker
     * lists and flat lookup lists, then posts MSG_LOAD_SUCCESS. If parsing fails, parseDataAll
     * returns only the entries read before the error and posts MSG_LOAD_FAILED, yet this method
     * still posts success afterwards, so isLoaded becomes true over whatever was parsed.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "provinceall.json");//获取assets目录下的json文件数据

        ArrayList<ProvinceBeanAll> jsonBean = parseDataAll(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ProvinceBeanAll provinceBeanAll = new ProvinceBeanAll();
            provinceBeanAll.setName(jsonBean.get(i).getName());
            provinceBeanAll.setCode(jsonBean.get(i).getCode());
            // A copy with just name and code, since the lookups never need the nested city lists.
            provinceBeans.add(provinceBeanAll);

            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                ProvinceBeanAll.CityBean cityBean = new ProvinceBeanAll.CityBean();
                cityBean.setName(jsonBean.get(i).getCityList().get(c).getName());
                cityBean.setCode(jsonBean.get(i).getCityList().get(c).getCode());
                cityBeans.add(cityBean);
                CityList.add(jsonBean.get(i).getCityList().get(c).getName());//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // Keeps options3Items at one list per city even without areas; this empty name
                    // is never added to areaBeans.
                    City_AreaList.add("");
                } else {

                    for (ProvinceBeanAll.AreaBean areaBean : jsonBean.get(i).getCityList().get(c).getArea()) {//添加该城市所有地区数据
                        City_AreaList.add(areaBean.getName());
                        ProvinceBeanAll.AreaBean areaBean2 = new ProvinceBeanAll.AreaBean();
                        areaBean2.setName(areaBean.getName());
                        areaBean2.setCode(areaBean.getCode());
                        areaBeans.add(areaBean2);
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    // Rebuilds the address from codes only when all three exist, as after reEdit;
                    // otherwise the current text stays.
                    if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(district)) {
                        dataBinding.address.setText(getProvinceName(province, 1) + getProvinceName(city, 2) + getProvinceName(district, 3));
                    }
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Linear search of the flat list chosen by level n (1 province, 2 city, 3 area) for an exact
     * name match, returning the first match's code, or an empty string when nothing matches or n
     * is another value.
     */
    private String getProvinceCode(String s, int n) {
        String provinceCode = "";
        switch (n) {
            case 1:
                for (ProvinceBeanAll provinceBeanAll : provinceBeans) {
                    if (provinceBeanAll.getName().equals(s)) {
                        provinceCode = provinceBeanAll.getCode();
                        return provinceCode;
                    }
                }
                break;
            case 2:
                for (ProvinceBeanAll.CityBean cityBean : cityBeans) {
                    if (cityBean.getName().equals(s)) {
                        provinceCode = cityBean.getCode();
                        return provinceCode;
                    }
                }
                break;
            case 3:
                for (ProvinceBeanAll.AreaBean areaBean : areaBeans) {
                    if (areaBean.getName().equals(s)) {
                        provinceCode = areaBean.getCode();
                        return provinceCode;
                    }
                }
        }
        return provinceCode;
    }

    /**
     * Reverse of getProvinceCode: the first entry at level n whose code equals s gives its name; a
     * null or unknown code, or an empty list before loading, gives an empty string.
     */
    private String getProvinceName(String s, int n) {
        String provinceName = "";
        switch (n) {
            case 1:
                for (ProvinceBeanAll provinceBeanAll : provinceBeans) {
                    if (provinceBeanAll.getCode().equals(s)) {
                        provinceName = provinceBeanAll.getName();
                        return provinceName;
                    }
                }
                break;
            case 2:
                for (ProvinceBeanAll.CityBean cityBean : cityBeans) {
                    if (cityBean.getCode().equals(s)) {
                        provinceName = cityBean.getName();
                        return provinceName;
                    }
                }
                break;
            case 3:
                for (ProvinceBeanAll.AreaBean areaBean : areaBeans) {
                    if (areaBean.getCode().equals(s)) {
                        provinceName = areaBean.getName();
                        return provinceName;
                    }
                }
        }
        return provinceName;
    }

    public ArrayList<ProvinceBean> parseData(String result) {//Gson 解析
        ArrayList<ProvinceBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Parses a JSON array element by element with Gson into ProvinceBeanAll entries; on any
     * exception it prints the trace, posts MSG_LOAD_FAILED and returns the entries parsed so far,
     * possibly none.
     */
    public ArrayList<ProvinceBeanAll> parseDataAll(String result) {//Gson 解析
        ArrayList<ProvinceBeanAll> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceBeanAll entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceBeanAll.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops pending messages so none queued on this Handler reaches handleMessage after
            // destruction.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Page parameter carrying the certification info that onCreate reads directly from the info
     * field.
     */
    public static class Param extends IPage.IPageParams {
        private WholeCertificationInfo info;

        public Param(WholeCertificationInfo info) {
            this.info = info;
        }
    }
}
