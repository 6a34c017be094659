/*
 * Bridges Glide's startup to the app's LsezAppGlideModule. The constructor creates that module
 * once, and the options, component and manifest-parsing callbacks pass straight to it. Glide also
 * takes its request manager factory from here, so every RequestManager it builds is a
 * GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.telvimex.market.common.glide.GlideRequests;
import com.telvimex.market.common.glide.LsezAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Generated-style glue that Glide loads by name: it applies LsezAppGlideModule and makes
 * Glide.with return GlideRequests.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final LsezAppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl() {
        appGlideModule = new LsezAppGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no discovered library module is left out.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Constructor reference used as the factory, which is what lets GlideApp.with cast
        // Glide.with's result to GlideRequests.
        return GlideRequests::new;
    }
}
