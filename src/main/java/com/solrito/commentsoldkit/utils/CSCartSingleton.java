/*
 * Declares a public class with no members; only the implicit default constructor exists.
 */
package com.solrito.commentsoldkit.utils;

public class CSCartSingleton {
}
