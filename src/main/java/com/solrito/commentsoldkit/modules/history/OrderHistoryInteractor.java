/*
 * Declares OrderHistoryInteractor in the history package, with no fields or methods.
 */
package com.solrito.commentsoldkit.modules.history;

public class OrderHistoryInteractor {
}
