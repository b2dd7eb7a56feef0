package com.solrito.commentsoldkit.dagger;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import dagger.Module;

/**
 * The app's Glide module, from which GlideApp is generated in this package. It is also listed
 * among the component's modules, though it provides nothing to Dagger.
 */
@Module
@GlideModule
public final class ImageGlideModule extends AppGlideModule {
}
