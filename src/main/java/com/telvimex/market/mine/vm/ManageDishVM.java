/*
 * Fetches dishes for the management list by passing the caller's GetDishListPara to getGoodsDepos,
 * and exposes the result and a loading flag as LiveData.
 */
package com.telvimex.market.mine.vm;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.ScheduleTranformer;
import com.telvimex.market.mine.bean.DishListBean;

public class ManageDishVM extends AndroidViewModel {

    public ManageDishVM(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<DishListBean> dishList = new MutableLiveData<>();
    private APIService mService = NetProvider.getInstance().creatApiService();

    /**
     * Posts response.getData() without checking ret; loading goes true on subscribe and false on
     * error or completion.
     */
    public void getDishList(@NonNull APIService.GetDishListPara para) {
        NetworkObserver.on(mService.getGoodsDepos(para)).compose(new ScheduleTranformer<>())
                .doOnSubscribe((p) -> loading.postValue(true))
                .doOnError(e -> loading.postValue(false))
                .doOnComplete(() -> loading.postValue(false))
                .subscribe(response -> dishList.postValue(response.getData()));
    }
}
