package com.solrito.commentsoldkit.modules.livesale.viewmodel

/**
 * Where a player is in its media, in milliseconds.
 */
data class PlayerTime(val position: Long, val duration: Long)
