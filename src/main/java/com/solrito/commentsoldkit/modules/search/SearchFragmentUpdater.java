/*
 * Declares a single callback that asks a search screen to reload its data.
 */
package com.solrito.commentsoldkit.modules.search;

public interface SearchFragmentUpdater {
    void reloadData();
}
