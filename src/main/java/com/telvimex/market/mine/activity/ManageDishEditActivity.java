/*
 * Edits one dish. It reads a DishBean from the launching Intent's DISH_BEAN extra, fills the form
 * from it, and writes each user change straight back into that same bean. The text watchers, the
 * special-offer switch, the sale-time picker, the photo popup, the two chooser-dialog callbacks
 * and the EventBus handlers all change dishBean in place. ManageDishEditVM receives the bean, and
 * the LiveData outputs wired in observeData drive the loading indicator, button state, redraws,
 * pickers and save results. A toString snapshot taken on load and after each reset lets back
 * navigation tell whether anything changed.
 */
package com.telvimex.market.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.telvimex.market.R;
import com.telvimex.market.common.adapter.CommonAdapter;
import com.telvimex.market.common.adapter.ViewHolder;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.BaseResponse;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.utils.CheckUtil;
import com.telvimex.market.common.utils.GlideUtils;
import com.telvimex.market.common.utils.ObjectUtils;
import com.telvimex.market.common.utils.SizeUtil;
import com.telvimex.market.common.utils.ToastUtils;
import com.telvimex.market.common.utils.UIUtils;
import com.telvimex.market.common.utils.timepicker.TimeSelector;
import com.telvimex.market.common.widget.DialogConfirmWidget;
import com.telvimex.market.common.widget.TakePhotoPopupWindow;
import com.telvimex.market.databinding.ActivityManageDishAddBinding;
import com.telvimex.market.mine.bean.CategoryBean;
import com.telvimex.market.mine.bean.DishBean;
import com.telvimex.market.mine.bean.DishFormatBean;
import com.telvimex.market.mine.bean.MenuGroupListBean;
import com.telvimex.market.mine.bean.PhotoConfigBean;
import com.telvimex.market.mine.bean.TagGroupBean;
import com.telvimex.market.mine.event.AddModelsEvent;
import com.telvimex.market.mine.event.ChargeEvent;
import com.telvimex.market.mine.event.DishFormatEvent;
import com.telvimex.market.mine.event.FlavorUpdateEvent;
import com.telvimex.market.mine.fragment.ChooseCategoryFragment;
import com.telvimex.market.mine.fragment.ChooseUnitFragment;
import com.telvimex.market.mine.vm.ManageDishEditVM;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens to both chooser dialogs. onSave(List) receives the category list and onSave(List,
 * boolean) receives the unit list, and each reads the entry marked isContained.
 */
public class ManageDishEditActivity extends BaseActivity<IPage.IPageParams, ActivityManageDishAddBinding> implements ChooseCategoryFragment.OnSaveClickListener, ChooseUnitFragment.OnSaveUnitClickListener {

    /**
     * Created on the first addPicClick and reused afterwards; onActivityResult forwards results to
     * it only once it exists.
     */
    TakePhotoPopupWindow mTakePhotoPopupWindow;

    private ManageDishEditVM mVm;
    /**
     * The bean being edited. Every form control writes into it, and saving, back-press and the
     * child screens all read it. After a successful save-and-add it is replaced by a fresh bean.
     */
    private DishBean dishBean;
    /**
     * toString snapshot of dishBean, taken at load and after a save-and-add reset;
     * onBackPressedSupport compares against it to decide whether to ask before leaving.
     */
    private String mDishBeanString;
    /**
     * Each save path sets this just before calling saveDish, so that saveDishResult knows whether
     * to finish or to reset the form.
     */
    private boolean mSaveAndAdd;
    /**
     * Built once by showDishFormat; later calls only swap its data.
     */
    private CommonAdapter mCommonAdapter;

    public static final String DISABLE_CATEGORY = "DISABLE_CATEGORY";
    private boolean mDisableCategory = false;
    /**
     * Latest list accepted from the view model's flavorList, passed on to the flavor screen as the
     * key_recommended extra.
     */
    private List<TagGroupBean> mRecommended;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_dish_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mVm = obtainViewModel(this, ManageDishEditVM.class);
        observeData();
        // initData must run before bindViews, because bindViews reads dishBean.isEdit() and its
        // status. Filling the fields before the text watchers are attached also means the first
        // setText calls do not fire them.
        initData();
        bindViews(savedInstanceState);
    }

    private void initData() {
        Intent intent = getIntent();
        // The launching screen must supply a DishBean under DISH_BEAN, since the snapshot below
        // and every later step dereference it.
        dishBean = intent.getParcelableExtra("DISH_BEAN");
        mDishBeanString = dishBean.toString();
        showDishDetail(dishBean);
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }

    /**
     * The event's contents are not read here. The current bean is handed to setDishDetail, and any
     * value the view model emits on dishDetail is redrawn by showDishDetail through the observer
     * in observeData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDishFormatSelect(DishFormatEvent event) {
        mVm.setDishDetail(dishBean);
    }

    /**
     * Replaces the bean's format list with the one carried by the event, then re-submits the bean.
     * The redraw then shows either the price row or the format list, depending on hasFormat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addModelsEvent(AddModelsEvent event) {
        dishBean.setDishFormatList(event.getAddModelsBeanList());
        mVm.setDishDetail(dishBean);
    }

    /**
     * Stores the side-dish list from the event and refreshes only its summary text, which the view
     * model builds from that list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addChargeEvent(ChargeEvent event) {
        dishBean.setAdditional_list(event.getAdditionalBeans());
        dataBinding.tvPeicaiEmpty.setText(mVm.getPeicaiText(dishBean.getAdditional_list()));
    }

    /**
     * Stores the flavor groups from the event and refreshes only the flavor summary text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlavorUpdated(FlavorUpdateEvent event) {
        dishBean.setTag_group_list(event.getData());
        dataBinding.tvFlavorEmpty.setText(mVm.getFlavorText(dishBean.getTag_group_list()));
    }

    protected void bindViews(Bundle savedInstanceState) {
        // The right toolbar action exists only in edit mode. Status 2 gets an action that confirms
        // and calls onGood, status 1 gets one that confirms and calls offGood, and any other
        // status gets none.
        if (this.dishBean.isEdit()) {
            if (this.dishBean.getStatus() == 2) {
                dataBinding.toolbar.showRightText("上架");
                dataBinding.toolbar.setOnRightClick(view -> onOnGoodClick(view));
            } else if (this.dishBean.getStatus() == 1) {
                dataBinding.toolbar.showRightText("下架");
                dataBinding.toolbar.setOnRightClick(view -> onOffGoodClick(view));
            }

        }

        dataBinding.toolbar.setOnLeftClick(view -> finish());
        //商品分类
        dataBinding.tvDishCategory.setOnClickListener(view -> categoryClick());
        //规格单位
        dataBinding.tvUnit.setOnClickListener((view) -> unitClick());
        //配菜设置
        dataBinding.layoutPeicaiSetting.setOnClickListener(view -> showPeicaiSelect());
        //菜品口味
        dataBinding.layoutFlavorSetting.setOnClickListener(view -> showFlavorSelect());
        //菜品规格
        dataBinding.layoutFormatSetting.setOnClickListener(view -> showDishFormatSelect());
        //保存菜品
        dataBinding.dishSaveBtn.setOnClickListener(view -> saveDishClick(view));
        //保存并继续添加
        dataBinding.dishSaveAndAddBtn.setOnClickListener(view -> saveAndAddDishClick(view));
        //添加图片
        dataBinding.tvDishThumb.setOnClickListener(this::addPicClick);
        dataBinding.ivDishThumb.setOnClickListener(this::addPicClick);
        //菜品名称
        dataBinding.etDishName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change writes the name into the bean and passes it to setDishStatus. Beans
                // emitted on dishSaveStatus are drawn by showDishSaveStatus, which sets the
                // add-mode buttons from the name.
                dishBean.setName(s.toString());
                mVm.setDishStatus(dishBean);
            }
        });
        //菜品价格
        dataBinding.etDishPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && !TextUtils.isEmpty(s.toString())) {
                    try {
                        Double.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        // A lone "." is not a price yet, so the last price stays, as for an empty
                        // field.
                        return;
                    }
                    // BigDecimal keeps the typed decimal digits exactly. Multiplying a double
                    // instead could give, say, 1233.999 for 12.34 and truncate to 1233.
                    BigDecimal db = new BigDecimal(s.toString());
                    BigDecimal hundred = new BigDecimal(100);
                    // The price is stored as an int in hundredths of the entered amount. For
                    // example, "12.34" times 100 gives 1234. Any digits past the second decimal
                    // are dropped, so "1.005" gives 100.
                    int priceInt = db.multiply(hundred).intValue();
                    dishBean.setPrice(priceInt);
                    mVm.setDishStatus(dishBean);
                }
            }
        });
        //菜品描述
        dataBinding.etDishDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The description is only stored; unlike name and price, it does not re-submit the
                // bean for a button-state check.
                dishBean.setDescription(s.toString());
            }
        });
        // Maps the switch to 1 or 0 in the bean, and showDishDetail reads 1 as checked. The
        // listener fires only when the checked state actually changes, including when the form
        // sets it in code.
        dataBinding.switchSpecialOffer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    dishBean.setSwitch_special_offer(1);
                } else {
                    dishBean.setSwitch_special_offer(0);
                }
            }
        });
        dataBinding.tvDishSaleTime.setOnClickListener(view -> timeRangeClick(view));
    }


    private void categoryClick() {
        // Integer.parseInt needs categoryId to hold a decimal integer string and throws
        // NumberFormatException otherwise. The list comes back on categoryList and is shown by
        // selectCategory.
        mVm.getCategoryList(Integer.parseInt(dishBean.getCategoryId()));
    }

    private void unitClick() {
        // The reply arrives on unitList and is handled by getUnit.
        mVm.getUnitList();
    }

    private void timeRangeClick(View view) {
        // The picker opens on 00:00 to 24:00. The handler joins start and end with a dash, so
        // 08:30 and 21:00 become 08:30-21:00, and stores in the bean exactly the text the view
        // shows.
        TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(TimeSelector.PickedTime time) {
                dataBinding.tvDishSaleTime.setText(time.getTime() + "-" + time.getEndTime());
                dishBean.setSale_time(dataBinding.tvDishSaleTime.getText().toString());
            }
        }, new TimeSelector.PickedTime("00:00", "24:00"), "请选择结束时间");
        timeSelector.setMode(TimeSelector.MODE.HM);
        timeSelector.setTitle("请选择开始时间");
        timeSelector.show();
    }

    /**
     * 保存并继续添加
     */
    private void saveAndAddDishClick(View view) {
        // saveDishResult reads this flag when the result arrives, so it must be set before the
        // save request goes out.
        mSaveAndAdd = true;
        mVm.saveDish(dishBean);
    }

    /**
     * 保存菜品
     */
    private void saveDishClick(View view) {
        mSaveAndAdd = false;
        mVm.saveDish(dishBean);
    }

    /**
     * 下架
     */
    private void onOffGoodClick(View view) {

        // Only confirming the dialog calls offGood with the current bean; cancelling does nothing.
        UIUtils.showConfirmDialog(this, "确定要下架商品吗？", "商品正在售卖，确定要下架吗？", "取消", "下架", new DialogConfirmWidget.OnDialogConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                mVm.offGood(dishBean);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * 上架
     */
    private void onOnGoodClick(View view) {
        UIUtils.showConfirmDialog(this, "确定要上架商品吗？", "商品已下架，确定要上架吗？", "取消", "上架", new DialogConfirmWidget.OnDialogConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                mVm.onGood(dishBean);

            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    //显示菜品规格选择界面
    private void showDishFormatSelect() {

        // The whole bean goes to AddModelsActivity under DISH_BEAN. This screen takes format lists
        // back through AddModelsEvent in addModelsEvent.
        Intent intent = new Intent(this, AddModelsActivity.class);
        intent.putExtra("DISH_BEAN", dishBean);
        startActivity(intent);

    }

    //显示口味选择界面
    private void showFlavorSelect() {
        // The list is made non-null first because it is handed over as a parcelable ArrayList
        // extra. The cast below also requires the stored list to be an ArrayList at run time.
        if (dishBean.getTag_group_list() == null) {
            dishBean.setTag_group_list(new ArrayList<>());
        }
        Intent intent = new Intent(this, FlavorModifyActivity.class);
        intent.putParcelableArrayListExtra("key_flavor", (ArrayList<? extends Parcelable>) dishBean.getTag_group_list());
        intent.putParcelableArrayListExtra("key_recommended",(ArrayList<? extends Parcelable>) mRecommended);
        startActivity(intent);
    }

    //显示配菜选择界面
    private void showPeicaiSelect() {
        Intent intent = new Intent(this, ChargeActivity.class);
        // Side dishes are edited in ChargeActivity, started with a type extra of 2 and the bean.
        // This screen picks up side-dish lists from ChargeEvent in addChargeEvent.
        intent.putExtra("type", 2);
        intent.putExtra("DISH_BEAN", dishBean);
        startActivity(intent);
    }

    /**
     * Resets every visible control to the blank add state, with both save buttons disabled and
     * greyed. The setText calls fire the watchers, so an empty name and description go into
     * whatever dishBean is at that moment; the empty price is skipped by its watcher.
     * setChecked(false) writes a 0 offer flag only if the switch was on.
     */
    private void showInitialEditPage() {
        dataBinding.dishSaveBtn.setBackgroundColor(getResources().getColor(R.color.color_white));
        dataBinding.dishSaveBtn.setTextColor(getResources().getColor(R.color.text_color_999999));

        dataBinding.dishSaveAndAddBtn.setBackgroundColor(getResources().getColor(R.color.text_color_999999));
        dataBinding.dishSaveAndAddBtn.setTextColor(getResources().getColor(R.color.color_white));

        dataBinding.dishSaveBtn.setEnabled(false);
        dataBinding.dishSaveAndAddBtn.setEnabled(false);

        dataBinding.layoutDishPrice.setVisibility(View.VISIBLE);
        dataBinding.tvFormatEmpty.setVisibility(View.VISIBLE);
        dataBinding.rcFormatList.setVisibility(View.GONE);
        dataBinding.etDishPrice.setText("");
        dataBinding.etDishName.setText("");
        dataBinding.etDishDesc.setText("");
        dataBinding.tvDishCategory.setText("未选择");
        dataBinding.tvUnit.setText("未选择");
        // Focus goes to the name field, the input that decides whether the add-mode buttons become
        // enabled.
        dataBinding.etDishName.requestFocus();
        dataBinding.ivDishThumb.setVisibility(View.GONE);
        dataBinding.tvDishThumb.setVisibility(View.VISIBLE);
        dataBinding.switchSpecialOffer.setChecked(false);
        dataBinding.layoutDishSaleTime.setVisibility(View.GONE);
    }

    private void showDishSaveStatus(DishBean dishBean) {
        // In edit mode only the save button's colors change, and its enabled state is left alone.
        // In add mode both buttons follow the name: when CheckUtil.isStringValid rejects it, both
        // are greyed and disabled.
        if (dishBean.isEdit()) {
            dataBinding.dishSaveBtn.setBackgroundColor(getResources().getColor(R.color.text_color_1CA7F7));
            dataBinding.dishSaveBtn.setTextColor(getResources().getColor(R.color.color_white));
        } else {
            if (CheckUtil.isStringValid(dishBean.getName())) {
                dataBinding.dishSaveBtn.setBackgroundColor(getResources().getColor(R.color.color_white));
                dataBinding.dishSaveBtn.setTextColor(getResources().getColor(R.color.color_black));

                dataBinding.dishSaveAndAddBtn.setBackgroundColor(getResources().getColor(R.color.text_color_1CA7F7));
                dataBinding.dishSaveAndAddBtn.setTextColor(getResources().getColor(R.color.color_white));

                dataBinding.dishSaveBtn.setEnabled(true);
                dataBinding.dishSaveAndAddBtn.setEnabled(true);
            } else {
                dataBinding.dishSaveBtn.setBackgroundColor(getResources().getColor(R.color.color_white));
                dataBinding.dishSaveBtn.setTextColor(getResources().getColor(R.color.text_color_999999));

                dataBinding.dishSaveAndAddBtn.setBackgroundColor(getResources().getColor(R.color.text_color_999999));
                dataBinding.dishSaveAndAddBtn.setTextColor(getResources().getColor(R.color.color_white));

                dataBinding.dishSaveBtn.setEnabled(false);
                dataBinding.dishSaveAndAddBtn.setEnabled(false);
            }
        }
    }

    /**
     * Draws the whole form from a bean, at load and for every dishDetail emission. Once bindViews
     * has attached the watchers, its setText calls also write name, description and price back
     * into the field dishBean. The price is re-parsed from getShowPrice, so a shown 12.50 is
     * stored again as 1250.
     */
    private void showDishDetail(DishBean dishBean) {
        if (dishBean.isEdit()) {
            dataBinding.ivRedStar.setVisibility(View.GONE);
            dataBinding.ivRedStar2.setVisibility(View.GONE);
            dataBinding.dishSaveAndAddBtn.setVisibility(View.GONE);
        }
        dataBinding.dishSaveBtn.setBackgroundColor(getResources().getColor(R.color.text_color_1CA7F7));
        dataBinding.dishSaveBtn.setTextColor(getResources().getColor(R.color.color_white));
        dataBinding.etDishName.setText(dishBean.getName());
        // This places the cursor after the name.
        dataBinding.etDishName.setSelection(dataBinding.etDishName.length());
        if (mDisableCategory) {
            dataBinding.dishSaveAndAddBtn.setVisibility(View.GONE);
            dataBinding.layoutDishCategory.setVisibility(View.GONE);
            dataBinding.dishSaveBtn.setBackgroundColor(getResources().getColor(R.color.text_color_1CA7F7));
            dataBinding.dishSaveBtn.setTextColor(getResources().getColor(R.color.color_white));
        }
        // A dish with formats has no single price, so the price row and the empty-format hint are
        // hidden and the format list is shown instead.
        if (dishBean.hasFormat()) {
            dataBinding.layoutDishPrice.setVisibility(View.GONE);
            dataBinding.tvFormatEmpty.setVisibility(View.GONE);
            showDishFormat();
        } else {
            dataBinding.layoutDishPrice.setVisibility(View.VISIBLE);
            dataBinding.tvFormatEmpty.setVisibility(View.VISIBLE);
            dataBinding.rcFormatList.setVisibility(View.GONE);
            if (CheckUtil.isStringValid(dishBean.getShowPrice())) {
                dataBinding.etDishPrice.setText(dishBean.getShowPrice());
            }
        }
        if (CheckUtil.isStringValid(dishBean.getDescription())) {
            dataBinding.etDishDesc.setText(dishBean.getDescription());
        }
        if (dishBean.getSwitch_special_offer() == 1) {
            dataBinding.switchSpecialOffer.setChecked(true);
            dataBinding.layoutDishSaleTime.setVisibility(View.GONE);
        } else {
            dataBinding.switchSpecialOffer.setChecked(false);
            dataBinding.layoutDishSaleTime.setVisibility(View.GONE);
        }
        if (CheckUtil.isStringValid(dishBean.getSale_time())) {
            dataBinding.tvDishSaleTime.setText(dishBean.getSale_time());
        }

        dataBinding.tvDishCategory.setText(dishBean.getSndCategoryName());
        if (CheckUtil.isStringValid(dishBean.getSale_unit_name())) {
            dataBinding.tvUnit.setText(dishBean.getSale_unit_name());
        }

        // The stored picture is shown only for a dish that already has an id; otherwise the
        // add-picture prompt stays visible.
        if (CheckUtil.isStringValid(dishBean.getId()) && CheckUtil.isStringValid(dishBean.getPic())) {
            dataBinding.ivDishThumb.setVisibility(View.VISIBLE);
            dataBinding.tvDishThumb.setVisibility(View.GONE);
            GlideUtils.getInstance().showPic(this, dataBinding.ivDishThumb, dishBean.getPic());
        } else {
            dataBinding.tvDishThumb.setVisibility(View.VISIBLE);
            dataBinding.ivDishThumb.setVisibility(View.GONE);
        }
        dataBinding.etDishDesc.setText(dishBean.getDescription());
    }

    /**
     * 设置规格列表
     */
    private void showDishFormat() {
        dataBinding.rcFormatList.setVisibility(View.VISIBLE);
        // The adapter and its header view are created once. Later calls reuse them and only
        // replace the data, so the header is never added twice.
        if (mCommonAdapter == null) {
            mCommonAdapter = new CommonAdapter<DishFormatBean>(this, R.layout.layout_format_list_item, this.dishBean.getDishFormatList()) {
                @Override
                public void convert(ViewHolder holder, DishFormatBean dishFormatBean) {
                    showFormatListItem(holder, dishFormatBean);
                }
            };
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            dataBinding.rcFormatList.setLayoutManager(layoutManager);
            dataBinding.rcFormatList.setAdapter(mCommonAdapter);
            View headView = LayoutInflater.from(this).inflate(R.layout.layout_format_list_head, dataBinding.rcFormatList, false);
            dataBinding.rcFormatList.addHeaderView(headView);

        } else {
            mCommonAdapter.setDatas(this.dishBean.getDishFormatList());
            dataBinding.rcFormatList.notifyDataSetChanged();
        }
    }

    private void showFormatListItem(ViewHolder holder, DishFormatBean dishFormatBean) {
        holder.setText(R.id.format_name, dishFormatBean.getName());
        // The price is printed as getPrice returns it, behind a currency sign, with no scaling.
        holder.setText(R.id.price, "￥" + (dishFormatBean.getPrice()));
    }


    /**
     * Only a ret of 1 closes the screen; any other value leaves it open with no message.
     */
    private void delDishResult(BaseResponse<Object> ret) {
        if (ret.getRet() == 1) {
            finish();
        }
    }

    private void saveDishResult(BaseResponse<Object> ret) {
        // A ret value of 1 closes the screen, or after save-and-add shows a blank form.
        if (ret.getRet() == 1) {

            ToastUtils.showShortToast(this, "保存成功");
            if (mSaveAndAdd) {
                // The next dish starts blank in the category this one was added to.
                DishBean next = new DishBean();
                next.setCategoryId(dishBean.getCategoryId());
                next.setSndCategoryId(dishBean.getSndCategoryId());
                next.setSndCategoryName(dishBean.getSndCategoryName());
                // The field is swapped before showInitialEditPage, so the cleared fields' watchers
                // write into the new bean. The snapshot is taken afterwards, so the blank form
                // counts as unchanged on back-press.
                dishBean = next;
                showInitialEditPage();
                mDishBeanString = dishBean.toString();
            } else {
                finish();
            }
        } else {
            ToastUtils.showShortToast(this, "保存失败");
        }
    }

    public void addPicClick(View view) {
        if (mTakePhotoPopupWindow == null) {
            // The popup gets a 250 dp by 250 dp config, converted to pixels with SizeUtil, only
            // when it is first built.
            PhotoConfigBean photoConfigBean = new PhotoConfigBean();
            photoConfigBean.setWidth(SizeUtil.dp2px(250.0F));
            photoConfigBean.setHeight(SizeUtil.dp2px(250.0F));
            mTakePhotoPopupWindow = new TakePhotoPopupWindow(ManageDishEditActivity.this, photoConfigBean, new TakePhotoPopupWindow.TakePhotoListener() {
                @Override
                public void onSuccess(String localPath, String photoKey, String url) {
                    // Only success changes the form; cancel and failure keep the current picture.
                    showUploadResult(localPath, url);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onFail() {

                }
            });

        }
        mTakePhotoPopupWindow.showFromBottom();

    }

    private void observeData() {
        // A null loading value is ignored; true and false show and hide the loading indicator.
        mVm.loading.observe(this, loading -> {
            if (loading != null) {
                if (loading) {
                    showLoading("");
                } else {
                    hideLoading();
                }
            }
        });
        // Each view-model stream feeds one handler below. Save and delete results reach this
        // screen only through these observers.
        mVm.dishSaveStatus.observe(this, dishBean -> showDishSaveStatus(dishBean));
        mVm.dishDetail.observe(this, dishBean -> showDishDetail(dishBean));
        mVm.dishSaveResult.observe(this, ret -> saveDishResult(ret));
        mVm.dishDelResult.observe(this, ret -> delDishResult(ret));
        mVm.categoryList.observe(this, list -> selectCategory(list));
        mVm.unitList.observe(this, list -> getUnit(list));
        mVm.flavorList.observe(this, list-> getRecommended(list));
    }

    private void getRecommended(@Nullable List<TagGroupBean> list) {
        // When ObjectUtils.checkNonNull rejects the list, the earlier mRecommended is kept.
        if (ObjectUtils.checkNonNull(list)) {
            mRecommended = list;
        }
    }

    private void getUnit(List<CategoryBean> unitList) {
        // Marks the first unit whose name matches the bean's unit name, ignoring case (kg matches
        // KG), then stops. With no match nothing is marked before the list goes to
        // ChooseUnitFragment.
        for (CategoryBean unit : unitList) {
            if (unit.getName().equalsIgnoreCase(dishBean.getSale_unit_name())) {
                unit.isContained = true;
                break;
            }
        }
        ChooseUnitFragment chooseUnitFragment = ChooseUnitFragment.newInstance(unitList);
        chooseUnitFragment.show(getSupportFragmentManager(), "");
    }

    private void selectCategory(List<MenuGroupListBean> list) {
        // The menu groups are copied into CategoryBeans holding only name and id, the list type
        // ChooseCategoryFragment.newInstance takes.
        List<CategoryBean> categoryBeanList = new ArrayList<>();
        for (MenuGroupListBean bean : list) {
            CategoryBean categoryBean = new CategoryBean();
            categoryBean.setName(bean.getName());
            categoryBean.setId(bean.getId());
            categoryBeanList.add(categoryBean);
        }
        for (CategoryBean categoryBean : categoryBeanList) {

            // Ids are compared as integers, so 07 matches 7. Both must parse as decimal integers,
            // because Integer.parseInt throws otherwise. The first match is marked and the search
            // stops.
            if (Integer.parseInt(categoryBean.getId()) == Integer.parseInt(dishBean.getSndCategoryId())) {
                categoryBean.isContained = true;
                break;
            }
        }
        ChooseCategoryFragment chooseCategoryFragment = ChooseCategoryFragment.newInstance(categoryBeanList);
        chooseCategoryFragment.show(getSupportFragmentManager(), "");
    }

    private void showUploadResult(String localPath, String url) {
        // The returned url, not the local path, is shown in both image views and stored as the
        // bean's pic.
        dataBinding.ivDishThumb.setVisibility(View.VISIBLE);
        dataBinding.tvDishThumb.setVisibility(View.GONE);
        GlideUtils.getInstance().showPic(this, dataBinding.ivDishThumb, url);
        GlideUtils.getInstance().showPic(this, dataBinding.ivDishThumbAddSuccess, url);
        dishBean.setPic(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to the photo popup only after it has been created; before that
        // they are dropped.
        if (mTakePhotoPopupWindow != null) {
            mTakePhotoPopupWindow.attachToActivityForResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // The two toString values are compared ignoring case. Identical text, as after no edits,
        // lets back proceed; any difference asks whether to save.
        if (dishBean.toString().equalsIgnoreCase(mDishBeanString)) {
            super.onBackPressedSupport();
        } else {
            UIUtils.showConfirmDialog(ManageDishEditActivity.this, "商品数据已修改", "是否存储您对本商品的本次编辑？", "不保存", "保存", new DialogConfirmWidget.OnDialogConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    // Clearing the flag makes a successful save finish the screen in
                    // saveDishResult. A failed save only shows a message and leaves the screen
                    // open.
                    mSaveAndAdd = false;
                    mVm.saveDish(dishBean);
                }

                @Override
                public void onCancelClick() {
                    // Declining leaves without saving the edits.
                    finish();
                }
            });
        }
    }

    /**
     * Copies name and id from each entry marked isContained. With no marked entry the bean keeps
     * its category, and with several the last one wins. setDishDetail then lets the redrawn form
     * show the new category name.
     */
    @Override
    public void onSave(List<CategoryBean> categoryBeanList) {
        for (CategoryBean categoryBean:categoryBeanList) {
            if (categoryBean.isContained()) {
                dishBean.setSndCategoryName(categoryBean.getName());
                dishBean.setSndCategoryId(categoryBean.getId());
            }

        }
        mVm.setDishDetail(dishBean);
    }

    /**
     * Unlike the category callback, this stops at the first marked unit, so with several marked
     * the first wins. With none marked the unit is unchanged.
     */
    @Override
    public void onSave(List<CategoryBean> unitList,boolean b) {
        List<CategoryBean> categoryBeanList = new ArrayList<>();

        for (CategoryBean categoryBean:unitList) {
            if (categoryBean.isContained()) {
                dishBean.setSale_unit_id(categoryBean.getId());
                dishBean.setSale_unit_name(categoryBean.getName());
                break;
            }
        }
        mVm.setDishDetail(dishBean);
    }

    /**
     * Carries a DishBean as IPage page parameters.
     */
    public static class PageParams extends IPage.IPageParams {
        private DishBean dishBean;

        public PageParams(DishBean dishBean) {
            this.dishBean = dishBean;
        }

        public DishBean getDishBean() {
            return dishBean;
        }

        public void setDishBean(DishBean dishBean) {
            this.dishBean = dishBean;
        }


    }
}
