/*
 * Declares CardFragment in the card package, with no fields or methods.
 */
package com.solrito.commentsoldkit.modules.card;

public class CardFragment {
}
