package com.solrito.commentsoldkit.modules.livesale.utils;

import androidx.fragment.app.Fragment;

/**
 * Moves a host activity to another fragment.
 */
public interface Navigation {
    void changeFragment(Fragment fragment, boolean addToBackStack);
}
