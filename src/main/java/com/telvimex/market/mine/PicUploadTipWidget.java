/*
 * Renders one numbered entry in a list of picture tips, with its number, picture type, tip text
 * and picture, all filled in from a Data holder in updateView. The picture comes either from a
 * drawable resource or from loadPic, depending on whether the url string parses as an integer.
 */
package com.telvimex.market.mine;

import android.content.Context;
import android.util.AttributeSet;

import com.telvimex.market.R;
import com.telvimex.market.common.utils.LogUtils;
import com.telvimex.market.common.widget.base.ListBaseData;
import com.telvimex.market.common.widget.base.ListItemBaseView;
import com.telvimex.market.common.widget.base.ListItemType;
import com.telvimex.market.databinding.WidgetPicUploadTipBinding;

public class PicUploadTipWidget extends ListItemBaseView<PicUploadTipWidget.Data, WidgetPicUploadTipBinding> {

    public PicUploadTipWidget(Context context) {
        super(context);
    }

    public PicUploadTipWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PicUploadTipWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onInit() {
        super.onInit();
        binding.pic.setOnClickListener(v -> {

        });
    }

    @Override
    protected void updateView(Data data) {
        // The row is prefixed with getPosition() and a dot, so a position of 3 shows "3.".
        binding.num.setText(getPosition() + ".");
        binding.picType.setText(data.getPicType());
        binding.picTips.setText(data.getTips());

        // url can also hold a drawable resource id written as decimal digits, which is shown
        // directly. Any other string, including null, makes parseInt throw; the exception is
        // logged and the string is passed to loadPic instead.
        try {
            int pic = Integer.parseInt(data.getUrl());
            binding.pic.setImageResource(pic);
        } catch (Exception e) {
            LogUtils.e(e);
            loadPic(binding.pic, data.getUrl());
        }
    }

    @Override
    protected int getInflateResId() {
        return R.layout.widget_pic_upload_tip;
    }

    /**
     * Holds the row contents; each setter returns this so that calls can be chained.
     */
    public static class Data extends ListBaseData {

        private String picType;
        private String tips;
        private String url;

        public Data(String picType, String tips, String url) {
            this.picType = picType;
            this.tips = tips;
            this.url = url;
        }

        @Override
        public ListItemType getType() {
            return null;
        }


        public String getPicType() {
            return picType;
        }

        public Data setPicType(String picType) {
            this.picType = picType;
            return this;
        }

        public String getTips() {
            return tips;
        }

        public Data setTips(String tips) {
            this.tips = tips;
            return this;
        }

        public String getUrl() {
            return url;
        }

        public Data setUrl(String url) {
            this.url = url;
            return this;
        }

    }
}
