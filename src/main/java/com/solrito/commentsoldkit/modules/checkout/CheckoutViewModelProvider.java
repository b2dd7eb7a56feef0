/*
 * Implemented by a host, such as LiveSaleActivity, to hand out its CheckoutViewModel.
 */
package com.solrito.commentsoldkit.modules.checkout;

public interface CheckoutViewModelProvider {
    CheckoutViewModel provideCheckoutViewModel();
}
