/*
 * Loads the list of dish formats for the goods editing screen and posts it to dishFormatList. The
 * loading field is set true on subscribe and false on error or completion.
 */
package com.telvimex.market.mine.vm;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.telvimex.market.common.base.BaseResponse;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.ScheduleTranformer;
import com.telvimex.market.mine.bean.DishFormatBean;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ManageDishFormatSelectVM extends AndroidViewModel {

    public ManageDishFormatSelectVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Lets an observer show progress while getDishFormat runs; nothing else in this class posts to
     * it.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<List<DishFormatBean>> dishFormatList = new MutableLiveData<>();

    private APIService mService = NetProvider.getInstance().creatApiService();

    /**
     * 编辑商品获取规格的数据
     */

    public void getDishFormat() {

        NetworkObserver.on(mService.getDishFormat()).compose(new ScheduleTranformer<>())
                .doOnSubscribe((p) -> loading.postValue(true))
                //失败回调
                .doOnError(e -> {
                    loading.postValue(false);
                })
                //完成时回调
                .doOnComplete(() -> {
                    loading.postValue(false);
                })
                .subscribe(new Consumer<BaseResponse<List<DishFormatBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<DishFormatBean>> listBaseResponse) throws Exception {
                        dishFormatList.postValue(listBaseResponse.getData());
                    }
                });
    }
}
