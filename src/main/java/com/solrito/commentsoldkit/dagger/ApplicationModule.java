/*
 * Declares a Dagger module that provides no bindings, since it has no methods.
 */
package com.solrito.commentsoldkit.dagger;

import dagger.Module;

@Module
public class ApplicationModule {
}
