/*
 * Declares LiveReplayInteractor in the livesale interactors package, with no fields or methods.
 */
package com.solrito.commentsoldkit.modules.livesale.interactors;

public class LiveReplayInteractor {
}
