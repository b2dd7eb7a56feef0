/*
 * Declares FBAppEventsService in the logging package, with no fields or methods.
 */
package com.solrito.commentsoldkit.logging;

public class FBAppEventsService {
}
