/*
 * Implemented by a host to hand its fragments the Navigation that swaps pages.
 */
package com.solrito.commentsoldkit.modules.livesale.utils;

public interface NavigationProvider {
    Navigation provideNavigation();
}
