/*
 * Shows one photo full screen and lets the user replace it through a take-photo popup. onCreate
 * gets the view model, wires the toolbar, and starts observing the view model's photo bean before
 * loading the bean, so render draws the image with Glide once the bean is set. The bean comes from
 * the page params when they carry one, and otherwise from the PHOTO_DETAIL intent extra. A
 * successful re-upload writes the new file id, photo id and path into that same bean. It then
 * pushes the bean back to the view model to redraw the image and posts a FileUploadEvent over
 * EventBus carrying the updated bean.
 */
package com.telvimex.market.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseActivity;
import com.telvimex.market.common.base.IPage;
import com.telvimex.market.common.widget.TakePhotoPopupWindow;
import com.telvimex.market.databinding.ActivityPhotoPreviewBinding;
import com.telvimex.market.mine.bean.PhotoConfigBean;
import com.telvimex.market.mine.event.FileUploadEvent;
import com.telvimex.market.mine.vm.PhotoPreviewVM;

import org.greenrobot.eventbus.EventBus;

public class PhotoPreviewActivity extends BaseActivity<PhotoPreviewActivity.PageParams, ActivityPhotoPreviewBinding> {

    /**
     * Intent extra key that initData reads when the page params carry no photo bean.
     */
    public static final String PHOTO_DETAIL = "PHOTO_DETAIL";
    private PhotoPreviewVM                   mVm;
    private TakePhotoPopupWindow             mTakePhotoPopupWindow;
    /**
     * Held so that a re-upload can update it in place. The same instance is handed to the popup
     * and to the FileUploadEvent.
     */
    private PhotoConfigBean                  mPhotoConfigBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVm = obtainViewModel(this, PhotoPreviewVM.class);
        bindViews(savedInstanceState);
        observeData();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the flow the popup starts are forwarded to it. Before the first re-upload
        // click there is no popup, and results are ignored.
        if (mTakePhotoPopupWindow != null) {
            mTakePhotoPopupWindow.attachToActivityForResult(requestCode, resultCode, data);
        }
    }

    private void initData() {
        if (pageParams != null && pageParams.getPhotoBean() != null) {
            this.mPhotoConfigBean = pageParams.getPhotoBean();
        } else {
            Intent intent = getIntent();
            mPhotoConfigBean = intent.getParcelableExtra(PHOTO_DETAIL);
        }
        mVm.setPhotoDetailBean(mPhotoConfigBean);
    }

    protected void bindViews(Bundle savedInstanceState) {
        dataBinding.toolbar.setOnLeftClick(v -> finish());
        dataBinding.toolbar.setOnRightClick(this::reUploadPhoto);
    }

    private void reUploadPhoto(View view) {
        // The popup is built on the first click only and then reused, so it keeps the bean it was
        // given at creation. uploadSuccess mutates that same bean, which keeps the two in step.
        if (mTakePhotoPopupWindow == null) {
            mTakePhotoPopupWindow = new TakePhotoPopupWindow(this,mPhotoConfigBean, new TakePhotoPopupWindow.TakePhotoListener() {
                @Override
                public void onSuccess(String saved_file_id, String photo_id, String file_path) {
                    uploadSuccess(saved_file_id, photo_id, file_path);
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

    private void uploadSuccess(String saved_file_id, String photo_id, String file_path) {
        this.mPhotoConfigBean.setSaved_file_id(saved_file_id);
        this.mPhotoConfigBean.setPhoto_id(photo_id);
        this.mPhotoConfigBean.setFile_path(file_path);
        mVm.setPhotoDetailBean(this.mPhotoConfigBean);
        //上传成功后,发布事件,携带最新的文件id
        EventBus.getDefault().post(new FileUploadEvent(mPhotoConfigBean));
    }

    private void observeData() {
        // Each new value from photoDetailBean triggers render, including the value set by
        // uploadSuccess.
        mVm.photoDetailBean.observe(this, this::render);
    }

    private void render(PhotoConfigBean photoDetailBean) {
        Glide.with(this).load(photoDetailBean.getFile_path()).into(dataBinding.photoPreview);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_preview;
    }

    @Override
    protected boolean useDataBinding() {
        return true;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Carries the photo bean for the page-param route. setPhotoBean returns this, so calls can be
     * chained.
     */
    public static class PageParams extends IPage.IPageParams{
        private PhotoConfigBean photoBean;

        public PageParams(PhotoConfigBean photoBean) {
            this.photoBean = photoBean;
        }

        public PhotoConfigBean getPhotoBean() {
            return photoBean;
        }

        public PageParams setPhotoBean(PhotoConfigBean photoBean) {
            this.photoBean = photoBean;
            return this;
        }
    }
}
