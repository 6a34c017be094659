/*
 * One shared instance loads pictures into image views through Glide. One loader center-crops and
 * uses the default dish image as placeholder and error image; the other loads the URL as is.
 */
package com.telvimex.market.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telvimex.market.R;

public class GlideUtils {
    /**
     * Created eagerly when the class loads; the private constructor prevents other instances.
     */
    private static final GlideUtils INSTANCE = new GlideUtils();

    private GlideUtils() {
    }

    public static GlideUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Loads a picture with the default dish image while loading and on failure.
     */
    public void gildeOptions(Context context, ImageView imageView, String url) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().centerCrop()
                        .placeholder(R.drawable.ic_menu_default)
                        .error(R.drawable.ic_menu_default))
                .into(imageView);
    }

    public void showPic(Context context, ImageView imageView, String url) {
        // No placeholder, error image or cropping is applied.
        Glide.with(context).load(url).into(imageView);
    }
}
