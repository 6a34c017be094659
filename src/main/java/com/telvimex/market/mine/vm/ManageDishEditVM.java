/*
 * Drives a dish edit screen: it loads second-level categories and flavor groups from the server,
 * supplies a fixed unit list, saves a dish as either an add or an update, and puts a dish on or
 * off sale. Results reach the UI through public LiveData fields. For the server requests that post
 * it, the shared loading field goes true when the request is subscribed and false when it errors
 * or completes. Screen state set by the caller, such as the current dish, is posted through
 * setDishDetail and setDishStatus. Two text helpers turn the selected flavor groups or side items
 * into one slash-separated label.
 */
package com.telvimex.market.mine.vm;

import android.annotation.SuppressLint;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.telvimex.market.common.base.BaseResponse;
import com.telvimex.market.common.config.UserModelManager;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.ObjectUtils;
import com.telvimex.market.common.utils.ScheduleTranformer;
import com.telvimex.market.mine.bean.AdditionalBean;
import com.telvimex.market.mine.bean.CategoryAddGoodsPara;
import com.telvimex.market.mine.bean.CategoryBean;
import com.telvimex.market.mine.bean.CategoryUpdateGoodsPara;
import com.telvimex.market.mine.bean.CompanyIdPara;
import com.telvimex.market.mine.bean.DishBean;
import com.telvimex.market.mine.bean.GoodIdPara;
import com.telvimex.market.mine.bean.GoodsClassBean;
import com.telvimex.market.mine.bean.MenuGroupListBean;
import com.telvimex.market.mine.bean.SaveDishPara;
import com.telvimex.market.mine.bean.TagGroupBean;
import com.telvimex.market.mine.bean.UploadFileResultBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("CheckResult")
public class ManageDishEditVM extends AndroidViewModel {

    public ManageDishEditVM(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<UploadFileResultBean> uploadFileResult = new MutableLiveData<>();
    public MutableLiveData<DishBean> dishDetail = new MutableLiveData<>();
    /**
     * Holds the save response as it arrives, whatever its ret, so the observer has to check the
     * code itself.
     */
    public MutableLiveData<BaseResponse<Object>> dishSaveResult = new MutableLiveData<>();
    /**
     * Receives the response of both offGood and onGood, so this field alone does not tell an
     * observer which of the two calls produced it.
     */
    public MutableLiveData<BaseResponse<Object>> dishDelResult = new MutableLiveData<>();

    public MutableLiveData<List<MenuGroupListBean>> categoryList = new MutableLiveData<>();
    public MutableLiveData<List<CategoryBean>> unitList = new MutableLiveData<>();
    public MutableLiveData<DishBean> dishSaveStatus = new MutableLiveData<>();
    public MutableLiveData<List<TagGroupBean>> flavorList = new MutableLiveData<>();

    private APIService mService = NetProvider.getInstance().creatApiService();

    /**
     * 获取菜品分类
     */
    public void getCategoryList(int categoryId) {
        CompanyIdPara para = new CompanyIdPara(UserModelManager.getInstance().getStoreInfo().getStore_id());
        NetworkObserver.on(mService.getCategoryListAll(para))
                .compose(new ScheduleTranformer<>())
                .doOnSubscribe((p) -> loading.postValue(true))
                .doOnError(e -> loading.postValue(false))
                .doOnComplete(() -> loading.postValue(false))
                .subscribe(listBaseResponse -> {
                    for (GoodsClassBean goodsClassBean : listBaseResponse.getData()) {
                        if (goodsClassBean.getCategory().getId() == categoryId) {
                            categoryList.postValue(goodsClassBean.getSndCategoryList());
                        }
                    }
                });
    }

    /**
     * Builds the units locally without a request; ids run from "0" to "11" in list order, and the
     * third constructor argument is 0 for every unit.
     */
    public void getUnitList() {
        List<CategoryBean> unitList = new ArrayList<>();
        unitList.add(new CategoryBean("斤", "0", 0));
        unitList.add(new CategoryBean("份", "1", 0));
        unitList.add(new CategoryBean("包", "2", 0));
        unitList.add(new CategoryBean("袋", "3", 0));
        unitList.add(new CategoryBean("个", "4", 0));
        unitList.add(new CategoryBean("条", "5", 0));
        unitList.add(new CategoryBean("瓶", "6", 0));
        unitList.add(new CategoryBean("只", "7", 0));
        unitList.add(new CategoryBean("壶", "8", 0));
        unitList.add(new CategoryBean("盒", "9", 0));
        unitList.add(new CategoryBean("把", "10", 0));
        unitList.add(new CategoryBean("箱", "11", 0));
        this.unitList.postValue(unitList);
    }


    public void createUnit() {
    }


    /**
     * Only posts the given bean; the caller decides what it contains.
     */
    public void setDishDetail(DishBean dishBean) {
        dishDetail.postValue(dishBean);
    }

    public void setDishStatus(DishBean dishBean) {
        dishSaveStatus.postValue(dishBean);
    }

    /**
     * Chooses the request by dishBean.isEdit(). An edit sends CategoryUpdateGoodsPara, which also
     * carries the dish id and seq, while a new dish sends CategoryAddGoodsPara without them. Both
     * set isSpecial from the special-offer switch after construction, then share one subscription
     * chain.
     */
    public void saveDish(DishBean dishBean) {
        Observable<BaseResponse<Object>> observable;
        if (dishBean.isEdit()) {
            CategoryUpdateGoodsPara para = new CategoryUpdateGoodsPara(
                    dishBean.getCategoryId(), dishBean.getSndCategoryId(), dishBean.getId(),
                    dishBean.getName(), dishBean.getSale_unit_name(), dishBean.getSale_unit_name(),
                    dishBean.getPic(), dishBean.getDescription(), dishBean.getPrice(),
                    dishBean.getSeq(), 1);
            para.isSpecial = dishBean.getSwitch_special_offer();
            observable = mService.categoryUpdateGoods(para);
        } else {
            CategoryAddGoodsPara para = new CategoryAddGoodsPara(
                    dishBean.getCategoryId(), dishBean.getSndCategoryId(),
                    dishBean.getName(), dishBean.getSale_unit_name(), dishBean.getSale_unit_name(),
                    dishBean.getPic(), dishBean.getDescription(),
                    dishBean.getPrice());
            para.isSpecial = dishBean.getSwitch_special_offer();
            observable = mService.categoryAddGoods(para);
        }

        // This chain starts from the service Observable directly rather than through
        // NetworkObserver.on, and the response is posted to dishSaveResult unchanged.
        observable.compose(new ScheduleTranformer<>())
                .doOnSubscribe((p) -> loading.postValue(true))
                .doOnError(e -> loading.postValue(false))
                .doOnComplete(() -> loading.postValue(false))
                .subscribe(responseBaseResponse -> {
                    dishSaveResult.postValue(responseBaseResponse);
                });
    }

    /**
     * Sends the dish id wrapped in a GoodIdPara to categoryOffGoods; loading follows the same
     * subscribe and end pattern as the other requests.
     */
    public void offGood(DishBean dishBean) {
        SaveDishPara para = new SaveDishPara();
        para.setId(dishBean.getId());
        NetworkObserver.on(mService.categoryOffGoods(new GoodIdPara(dishBean.getId())))
                .compose(new ScheduleTranformer<>())
                .doOnSubscribe((p) -> loading.postValue(true))
                .doOnError(e -> loading.postValue(false))
                .doOnComplete(() -> loading.postValue(false))
                .subscribe(responseBaseResponse -> {
                    dishDelResult.postValue(responseBaseResponse);
                });
    }


    /**
     * Mirror of offGood that calls categoryOnGoods instead, with the same id and the same result
     * field.
     */
    public void onGood(DishBean dishBean) {
        SaveDishPara para = new SaveDishPara();
        para.setId(dishBean.getId());
        NetworkObserver.on(mService.categoryOnGoods(new GoodIdPara(dishBean.getId())))
                .compose(new ScheduleTranformer<>())
                .doOnSubscribe((p) -> loading.postValue(true))
                .doOnError(e -> loading.postValue(false))
                .doOnComplete(() -> loading.postValue(false))
                .subscribe(responseBaseResponse -> {
                    dishDelResult.postValue(responseBaseResponse);
                });
    }


    public void getFlavorList() {
        // Recreates the service when the field is null, before the request is built from it.
        if (null == mService) {
            mService = NetProvider.getInstance().creatApiService();
        }

        NetworkObserver.on(mService.getFlavorList())
                .doOnSubscribe((p) -> loading.postValue(true))
                //完成或者失败均会回调
                .doOnTerminate(() -> {
                    loading.postValue(false);
                })
                .subscribe(listBaseResponse -> {
                    // A null response or a ret other than 1 keeps the previous flavor list.
                    if (null != listBaseResponse && listBaseResponse.getRet() == 1) {
                        flavorList.postValue(listBaseResponse.getData());
                    }
                });

    }


    /**
     * Joins each group's tag_group_name with "/" between entries: groups A, B and C give "A/B/C",
     * and a single group gives just its name. When ObjectUtils.checkNonNull rejects the list, the
     * placeholder "请选择" is returned. An empty list that passes the check would give an empty
     * string.
     */
    public String getFlavorText(List<TagGroupBean> flavorList) {
        String flavorText = "请选择";
        if (ObjectUtils.checkNonNull(flavorList)) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < flavorList.size(); i++) {
                // The last index is appended without a separator, which keeps a slash from
                // trailing.
                if (i == flavorList.size() - 1) {
                    builder.append(flavorList.get(i).getTag_group_name());
                } else {
                    builder.append(flavorList.get(i).getTag_group_name());
                    builder.append("/");
                }
            }
            flavorText = builder.toString();
        }

        return flavorText;
    }


    /**
     * Same joining rule as getFlavorText, using each AdditionalBean's name and falling back to the
     * same placeholder when the list fails the check.
     */
    public String getPeicaiText(List<AdditionalBean> list) {
        String peicaiText = "请选择";
        if (ObjectUtils.checkNonNull(list)) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                if (i == list.size() - 1) {
                    builder.append(list.get(i).getName());
                } else {
                    builder.append(list.get(i).getName());
                    builder.append("/");
                }
            }
            peicaiText = builder.toString();
        }

        return peicaiText;
    }
}
