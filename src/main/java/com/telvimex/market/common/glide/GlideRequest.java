/*
 * Typed request builder returned by GlideRequests. Each shortcut replaces the builder's
 * requestOptions with the result of applying one option and returns the same builder, so calls
 * chain.
 */
package com.telvimex.market.common.glide;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Request builder of the generated API: RequestBuilder plus the option shortcuts the app uses.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        // The builder is changed in place; the return value is this same object.
        requestOptions = getMutableOptions().placeholder(resourceId);
        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        // Same pattern; the drawable shows when the load fails.
        requestOptions = getMutableOptions().error(resourceId);
        return this;
    }
}
