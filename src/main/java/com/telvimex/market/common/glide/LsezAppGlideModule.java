/*
 * Glide app module that sizes the memory cache and bitmap pool from the heap limit, sets a 50 MB
 * internal disk cache and RGB_565 decoding, and routes GlideUrl loads through OkHttp.
 */
package com.telvimex.market.common.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;

@GlideModule
public class LsezAppGlideModule extends AppGlideModule {
    //禁用Glide的AppGlideModule与manifest机制冲突
    @Override
    public boolean isManifestParsingEnabled() {
        // Only this annotated module configures Glide; modules declared in the manifest are
        // ignored.
        return false;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        try {
            long maxMemory = Runtime.getRuntime().maxMemory();
            // One sixteenth of the heap, capped at 24 MB: a 256 MB heap gives 16 MB, and a 512 MB
            // heap gives 32 MB, which the check below cuts to 24 MB.
            long memoryCacheSize = (int) maxMemory / 16;
            if (memoryCacheSize >= 24 * 1024 * 1024) {
                memoryCacheSize = 24 * 1024 * 1024;
            }
            // RGB_565 stores 2 bytes per pixel instead of 4, halving bitmap memory at the cost of
            // alpha; the memory cache and the bitmap pool each get the full computed size.
            builder.setDefaultRequestOptions(new RequestOptions()
                    .format(DecodeFormat.PREFER_RGB_565))
                    .setMemoryCache(new LruResourceCache(memoryCacheSize))
                    .setBitmapPool(new LruBitmapPool(memoryCacheSize))
                    .setDiskCache(new InternalCacheDiskCacheFactory(context, "image_manager_disk_cache", 50 * 1024 * 1024));
        } catch (Exception e) {
            // If a step throws, the trace is printed and Glide keeps its own defaults for any
            // setting not yet applied.
            e.printStackTrace();
        }
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        //request返回inputStream
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }
}
