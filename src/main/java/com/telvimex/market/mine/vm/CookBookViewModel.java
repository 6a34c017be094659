/*
 * Manages cookbooks for the current store. It loads their list, enables or disables one by id, and
 * creates or edits one from a CookBookBean. Each request sets loading true on subscribe and false
 * once a reply or error arrives, and an error message goes to toast. Results are posted to the
 * LiveData fields rather than returned. saveOrUpdateCookBook builds its body with
 * initSaveOrUpdateParam, which adds the store id and, for an edit, the cookbook id. The static
 * binding adapter styles the enable/disable button from a cookbook's status.
 */
package com.telvimex.market.mine.vm;

import android.annotation.SuppressLint;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.config.Constants;
import com.telvimex.market.common.config.UserModelManager;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.ScheduleTranformer;
import com.telvimex.market.mine.bean.CookBookBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("CheckResult")
public class CookBookViewModel extends AndroidViewModel {
    public MutableLiveData<String> toast = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public MutableLiveData<List<CookBookBean>> cookBookList = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSaveOrUpdateSuccess = new MutableLiveData<>();
    /**
     * Both fields hold the id from the data of a successful enable or disable reply. A reply
     * without data posts nothing.
     */
    public MutableLiveData<String> enableId = new MutableLiveData<>();
    public MutableLiveData<String> disableId = new MutableLiveData<>();
    private APIService mService;


    public CookBookViewModel(@NonNull Application application) {
        super(application);
        mService = NetProvider.getInstance().creatApiService();
    }

    public void getCookBookList() {
        String rest_id = UserModelManager.getInstance().getStoreInfo().getStore_id();
        APIService.GetCookListParam param = new APIService.GetCookListParam(rest_id);
        NetworkObserver.on(mService.getCookBookList(param))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        loading.postValue(true);
                    }
                })
                .doOnError(throwable -> {
                    loading.postValue(false);
                    toast.postValue(throwable.getMessage());
                })
                .subscribe(response -> {
                    // Here loading is cleared inside the reply handler, while doOnError clears it
                    // for a failure. The list is posted only when ret is 1, and a null data list
                    // is passed on as it is.
                    loading.postValue(false);
                    if (response != null && response.getRet() == 1) {
                        cookBookList.postValue(response.getData());
                    }
                });
    }

    public void disable(String id) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        // doOnError or doOnComplete clears loading, so it is reset on both outcomes. On ret 1 with
        // data, the id taken from the reply, not the requested one, is posted to disableId.
        NetworkObserver.on(mService.disableCookBook(param))
                .doOnSubscribe(disposable -> loading.postValue(true))
                .doOnError(throwable -> {
                    loading.postValue(false);
                    toast.postValue(throwable.getMessage());
                })
                .doOnComplete(() -> loading.postValue(false))
                .compose(new ScheduleTranformer<>())
                .subscribe(response -> {
                    if (response != null && response.getRet() == 1) {
                        if (response.getData() != null) {
                            disableId.postValue(response.getData().getId());
                        }
                    }

                });
    }

    public void enable(String id) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        NetworkObserver.on(mService.enableCookBook(param))
                .doOnSubscribe(disposable -> loading.postValue(true))
                .doOnError(throwable -> {
                    loading.postValue(false);
                    toast.postValue(throwable.getMessage());
                })
                .doOnComplete(() -> loading.postValue(false))
                .compose(new ScheduleTranformer<>())
                .subscribe(response -> {
                    if (response != null && response.getRet() == 1) {
                        if (response.getData() != null) {
                            // As in disable, the id posted is the one carried by the reply.
                            enableId.postValue(response.getData().getId());
                        }
                    }
                });
    }

    public void saveOrUpdateCookBook(@NonNull CookBookBean cookBookBean, @Constants.MODIFY_TYPE int type) {
        Map<String, Object> param = initSaveOrUpdateParam(cookBookBean, type);
        NetworkObserver.on(mService.saveOrUpdate(param))
                .doOnSubscribe(disposable -> loading.postValue(true))
                .doOnError(throwable -> {
                    loading.postValue(false);
                    toast.postValue(throwable.getMessage());
                    // A failed stream posts false. A reply with a ret other than 1 posts nothing,
                    // so observers see false only for errors raised by the request stream.
                    isSaveOrUpdateSuccess.postValue(false);
                })
                .doOnComplete(() -> loading.postValue(false))
                .compose(new ScheduleTranformer<>())
                .subscribe(response -> {
                    if (response != null && response.getRet() == 1) {
                        isSaveOrUpdateSuccess.postValue(true);
                    }
                });
    }

    /**
     * Linear search that returns the first bean whose id equals id, or null when none does. Each
     * bean must have a non-null id, since equals is called on it.
     */
    public CookBookBean getCookBookById(@NonNull List<CookBookBean> cookBookList, String id) {
        for (CookBookBean bean : cookBookList) {
            if (bean.getId().equals(id)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * The keys are the request field names the server receives. rest_id always comes from the
     * current store in UserModelManager, never from the bean.
     */
    private Map<String, Object> initSaveOrUpdateParam(CookBookBean cookBookBean, @Constants.MODIFY_TYPE int type) {
        Map<String, Object> param = new HashMap<>();
        param.put("status", cookBookBean.getStatus());
        param.put("name", cookBookBean.getName());
        param.put("begin_time", cookBookBean.getBegin_time());
        param.put("end_time", cookBookBean.getEnd_time());
        param.put("rest_id", UserModelManager.getInstance().getStoreInfo().getStore_id());

        // only an update sends the existing id
        if (type == Constants.TYPE_EDIT) {
            param.put("id", cookBookBean.getId());
        }
        return param;
    }

    /**
     * Bound through the "status" XML attribute. An enabled cookbook shows the disable label on the
     * outlined background with dark text. A disabled one shows the enable label in white on the
     * solid background. Any other status leaves the view untouched, so a reused view keeps its
     * previous look.
     */
    @BindingAdapter("status")
    public static void setButtonBackground(TextView tv, int status) {
        if (status == Constants.COOK_BOOK_STATUS_ENABLE) {
            tv.setBackground(ContextCompat.getDrawable(tv.getContext(), R.drawable.bg_shape_solid_fff_radius_4dp_stroke_333));
            tv.setText(R.string.disable_cook_book);
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.text_color_333333));
        } else if (status == Constants.COOK_BOOK_STATUS_DISABLE) {
            tv.setBackground(ContextCompat.getDrawable(tv.getContext(), R.drawable.bg_shape_solid_1ca7f7));
            tv.setText(R.string.enable_cook_book);
            tv.setTextColor(Color.WHITE);
        }
    }
}
