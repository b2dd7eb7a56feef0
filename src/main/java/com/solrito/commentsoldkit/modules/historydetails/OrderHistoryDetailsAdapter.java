/*
 * Declares OrderHistoryDetailsAdapter in the historydetails package, with no fields or methods.
 */
package com.solrito.commentsoldkit.modules.historydetails;

public class OrderHistoryDetailsAdapter {
}
