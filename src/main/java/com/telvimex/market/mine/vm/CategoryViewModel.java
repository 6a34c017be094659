/*
 * Drives the goods category screens. It loads the top-level categories, their second-level
 * children and the goods in one category, and it sends create, update, delete and sort requests
 * for categories. Requests take the store id from UserModelManager where they need it and run
 * through NetworkObserver. Results come back only as posts to the public LiveData fields, so
 * observers react to those changes rather than to return values. The goods load and every write
 * operation set loading around the call through doOnSubscribe and doOnTerminate. filterIds and
 * filterDishIds instead return a Single that the caller must subscribe to.
 */
package com.telvimex.market.mine.vm;

import android.annotation.SuppressLint;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.telvimex.market.common.base.BaseResponse;
import com.telvimex.market.common.config.UserModelManager;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.ObjectUtils;
import com.telvimex.market.common.utils.ScheduleTranformer;
import com.telvimex.market.mine.bean.AddTopClassPara;
import com.telvimex.market.mine.bean.CategoryBean;
import com.telvimex.market.mine.bean.CompanyIdPara;
import com.telvimex.market.mine.bean.DelClassPara;
import com.telvimex.market.mine.bean.GetGoodsByClassPara;
import com.telvimex.market.mine.bean.GoodsClassBean;
import com.telvimex.market.mine.bean.ListGoodsBean;
import com.telvimex.market.mine.bean.MenuGroupListBean;
import com.telvimex.market.mine.bean.UpdateClassPara;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("CheckResult")
public class CategoryViewModel extends AndroidViewModel {

    /**
     * 加载Dialog
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public MutableLiveData<List<GoodsClassBean>> categoryList = new MutableLiveData<>();
    public MutableLiveData<List<MenuGroupListBean>> sndCategoryList = new MutableLiveData<>();
    public MutableLiveData<List<ListGoodsBean>> dishList = new MutableLiveData<>();
    public MutableLiveData<Boolean> isDeleteSuccess = new MutableLiveData<>();
    public MutableLiveData<Map<String, Object>> isSaveOrUpdateSuccess = new MutableLiveData<>();
    public MutableLiveData<Map<String, Object>> isContinueSuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSortSuccess = new MutableLiveData<>();
    private APIService mService;


    public CategoryViewModel(@NonNull Application application) {
        super(application);
        mService = NetProvider.getInstance().creatApiService();
    }

    public void loadCategoryList() {
        String companyId = UserModelManager.getInstance().getStoreInfo().getStore_id();
        NetworkObserver.on(mService.getCategoryListAll(new CompanyIdPara(companyId)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The full top-level list is posted only when ret is 1 and the list is
                    // non-empty. An empty list is never posted, so the previous value stays.
                    if (response.getRet() == 1 && response.getData() != null && response.getData().size() != 0) {
                        categoryList.postValue(response.getData());
                    }
                });
    }

    /**
     * 获取二级分类列表
     *
     * @param categoryBean
     */
    public void loadSndCategoryList(GoodsClassBean categoryBean) {
        String companyId = UserModelManager.getInstance().getStoreInfo().getStore_id();
        // Fetches the whole category tree again rather than a child list. It then picks the
        // top-level entry whose category id matches categoryBean and posts that entry's
        // second-level list. The loop stops at the first match, and no match posts nothing.
        NetworkObserver.on(mService.getCategoryListAll(new CompanyIdPara(companyId)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getRet() == 1 && response.getData() != null && response.getData().size() != 0) {
                        for (GoodsClassBean goodsClassBean : response.getData()) {
                            if (goodsClassBean.getCategory().getId() == categoryBean.getCategory().getId()) {
                                sndCategoryList.postValue(goodsClassBean.getSndCategoryList());
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * 加载分类菜品
     *
     * @param classId
     */
    public void loadCategoryDishList(String classId) {
        String companyId = UserModelManager.getInstance().getStoreInfo().getStore_id();
        NetworkObserver.on(mService.getCategoryDishList(new GetGoodsByClassPara(companyId, classId)))
                .doOnSubscribe(disposable -> loading.postValue(true))
                .doOnTerminate(() -> loading.postValue(false))
                .subscribe(response -> {
                    // Unlike the category list, an empty goods list is posted here, so the screen
                    // can clear. Only a null list, a null reply or a ret other than 1 is dropped.
                    if (response != null && response.getRet() == 1 && response.getData() != null) {
                        dishList.postValue(response.getData());
                    }
                });
    }

    /**
     * 保存或者更新菜品分类
     *
     * @param categoryBean
     */
    public void saveOrUpdateCategory(@NonNull CategoryBean categoryBean, boolean isSnd) {
        // Four requests are possible. A null id means create and a set id means update, at top
        // level when isSnd is false and at second level when it is true. For example, updating a
        // top-level category that has an id and seq 3 sends UpdateClassPara with the seq as the
        // string "3".
        Observable<BaseResponse<Object>> observable;
        if (!isSnd) {
            if (categoryBean.getId() == null) {
                observable = mService.saveCategory(new AddTopClassPara(categoryBean.getName(), 9999, "全部", 0));
            } else {
                observable = mService.updateCategory(new UpdateClassPara(categoryBean.getName(), categoryBean.getId(), categoryBean.getSeq() + ""));
            }
        } else {
            if (categoryBean.getId() == null) {
                observable = mService.saveSndCategory(new AddTopClassPara(categoryBean.getParentName(), categoryBean.getName(), 9999));
            } else {
                observable = mService.updateSndCategory(new UpdateClassPara(categoryBean.getName(), categoryBean.getId(), categoryBean.getSeq() + "", categoryBean.getParentId() + ""));
            }
        }
        NetworkObserver.on(observable)
                .doOnSubscribe(disposable -> loading.postValue(true))
                .doOnTerminate(() -> loading.postValue(false))
                .subscribe(response -> {
                    // A success posts a map holding only isSuccess true, and an error posts
                    // isSuccess false with an empty id. A reply with a ret other than 1 posts
                    // nothing. Observers should read the isSuccess key, because id is present only
                    // on error.
                    if (response != null && response.getRet() == 1) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("isSuccess", true);
                        isSaveOrUpdateSuccess.postValue(map);
                    }
                }, throwable -> {
                    Map<String, Object> map = new HashMap<>();
                    map.put("isSuccess", false);
                    map.put("id", "");
                    isSaveOrUpdateSuccess.postValue(map);
                });
    }

    /**
     * isSnd picks the second-level or the top-level delete endpoint. Both post true to
     * isDeleteSuccess on ret 1 and nothing otherwise, so the observer cannot tell which level was
     * removed.
     */
    public void deleteCategory(String id, boolean isSnd) {
        if (isSnd) {
            NetworkObserver.on(mService.deleteSndCategory(new DelClassPara(id)))
                    .doOnSubscribe(disposable -> loading.postValue(true))
                    .doOnTerminate(() -> loading.postValue(false))
                    .subscribe(response -> {
                        if (response != null && response.getRet() == 1) {
                            isDeleteSuccess.postValue(true);
                        }
                    });
        } else {
            NetworkObserver.on(mService.deleteCategory(new DelClassPara(id)))
                    .doOnSubscribe(disposable -> loading.postValue(true))
                    .doOnTerminate(() -> loading.postValue(false))
                    .subscribe(response -> {
                        if (response != null && response.getRet() == 1) {
                            isDeleteSuccess.postValue(true);
                        }
                    });
        }
    }

    /**
     * 抽取分类id数组
     *
     * @param list
     * @return
     */
    public Single<List<String>> filterIds(List<CategoryBean> list) {
        // Copies the list to an array at call time, so later changes to the list are not seen.
        // Each category is mapped to its id in order, and an empty list gives an empty list.
        // Because RxJava 2 rejects null values, a category with a null id ends the Single with an
        // error. Nothing runs until the returned Single is subscribed.
        return Observable.fromArray(list.toArray(new CategoryBean[0]))
                .map(CategoryBean::getId)
                .compose(new ScheduleTranformer<>())
                .toList();
    }

    /**
     * 抽取菜品id数组
     *
     * @param list
     * @return
     */
    public Single<List<String>> filterDishIds(List<ListGoodsBean> list) {
        // Same pipeline as filterIds, mapping goods to their ids. A good with a null id fails the
        // Single in the same way.
        return Observable.fromArray(list.toArray(new ListGoodsBean[0]))
                .map(ListGoodsBean::getId)
                .compose(new ScheduleTranformer<>())
                .toList();
    }

    private APIService.SaveOrUpdateCategoryParam initSaveParam(@NonNull CategoryBean category, @Nullable List<ListGoodsBean> addList, @Nullable List<ListGoodsBean> deleteList) {
        APIService.SaveOrUpdateCategoryParam param = new APIService.SaveOrUpdateCategoryParam();
        List<String> adds = new ArrayList<>();
        List<String> deletes = new ArrayList<>();
        if (ObjectUtils.checkNonNull(addList)) {
            for (ListGoodsBean goodsBean : addList) {
                adds.add(goodsBean.getId());
            }
        }
        param.add_list = adds;

        if (ObjectUtils.checkNonNull(deleteList)) {
            for (ListGoodsBean goodsBean : deleteList) {
                deletes.add(goodsBean.getId());
            }
        }
        param.del_list = deletes;

        param.name = category.getName();
        param.class_id = category.getId();
        param.status = category.getStatus();
        return param;
    }


    /**
     * Wraps one id under the key "id", the same request shape that the cookbook enable and disable
     * calls build.
     */
    public Map<String, Object> initParam(String disableId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", disableId);
        return map;
    }

    public void categorySort(List<String> ids) {
        // Sends the ids in the order given. loading wraps the call, and isSortSuccess gets true
        // only on ret 1.
        APIService.CategorySortParam param = new APIService.CategorySortParam(ids);
        NetworkObserver.on(mService.categorySort(param))
                .doOnSubscribe(disposable -> loading.postValue(true))
                .doOnTerminate(() -> loading.postValue(false))
                .subscribe(response -> {
                    if (response != null && response.getRet() == 1) {
                        isSortSuccess.postValue(true);
                    }
                });
    }

    String[] dishNames = new String[]{"甜品", "主食", "东北菜", "酒饮", "川菜", "油炸", "快餐", "堂食", "早餐类", "特价类"};

}
