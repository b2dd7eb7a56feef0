/*
 * Declares an empty class, with no fields, methods or behavior.
 */
package com.solrito.commentsoldkit.app;

public class CSApplicationLifecycleTracker {
}
