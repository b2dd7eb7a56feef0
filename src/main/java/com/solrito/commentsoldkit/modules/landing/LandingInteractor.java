/*
 * Declares LandingInteractor in the landing package, with no fields or methods.
 */
package com.solrito.commentsoldkit.modules.landing;

public class LandingInteractor {
}
