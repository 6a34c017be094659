/*
 * Holds the photo configuration that a preview screen shows; the caller supplies it through
 * setPhotoDetailBean, and the screen observes photoDetailBean.
 */
package com.telvimex.market.mine.vm;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.mine.bean.PhotoConfigBean;

public class PhotoPreviewVM extends AndroidViewModel {

    public PhotoPreviewVM(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<PhotoConfigBean> photoDetailBean = new MutableLiveData<>();

    private APIService mService = NetProvider.getInstance().creatApiService();


    /**
     * postValue lets this be called from any thread, and the value reaches observers on the main
     * thread.
     */
    public void setPhotoDetailBean(PhotoConfigBean photoConfigBean) {
        photoDetailBean.postValue(photoConfigBean);
    }
}
