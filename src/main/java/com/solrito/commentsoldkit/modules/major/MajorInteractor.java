/*
 * Declares a class with no members, so its instances hold no state.
 */
package com.solrito.commentsoldkit.modules.major;

public class MajorInteractor {
}
