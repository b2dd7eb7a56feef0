/*
 * Implemented by a host, such as LiveSaleActivity, to share one LiveSaleViewModel with its
 * fragments.
 */
package com.solrito.commentsoldkit.modules.livesale.viewmodel;

public interface LiveSaleViewModelProvider {
    LiveSaleViewModel provideLiveSaleViewModel();
}
