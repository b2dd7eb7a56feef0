/*
 * Declares DiscountCouponFragment in the checkout package, with no fields or methods.
 */
package com.solrito.commentsoldkit.modules.checkout;

public class DiscountCouponFragment {
}
