/*
 * Builds one SimpleExoPlayer, attaches it to the optional PlayerView, and forwards playback state
 * changes and errors to the listener. The loading view is visible only in STATE_BUFFERING and
 * hidden in every other state. setMediaURL loads and prepares a source, and mutePlayer sets the
 * volume to zero.
 */
package com.solrito.commentsoldkit.modules.livesale.utils

import android.content.Context
import android.view.View
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.solrito.commentsoldkit.modules.livesale.viewmodel.PlayerTime

/**
 * Owns one ExoPlayer, shows it in the given PlayerView (if any) and reports its state. The
 * loading view, when given, shows while the player buffers.
 */
class ExoPlayerHelper(
    context: Context,
    playerView: PlayerView?,
    private val loadingView: View?,
    private val listener: ExoPlayerHelperListener
) {
    interface ExoPlayerHelperListener {
        fun onPlayerStateChanged(playbackState: Int)
        fun onPlayerError()
        fun onPlayerProgress(playerTime: PlayerTime)
    }

    val player: SimpleExoPlayer = SimpleExoPlayer.Builder(context).build()

    init {
        playerView?.player = player
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                // The loading view is updated before the listener is told, so the listener sees
                // the view already matching the new state.
                loadingView?.visibility = if (state == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
                listener.onPlayerStateChanged(state)
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                listener.onPlayerError()
            }
        })
    }

    fun setMediaURL(url: String?, autoPlay: Boolean) {
        // A null URL returns at once and leaves the player and its current media as they were.
        url ?: return
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        // With autoPlay false, the player is prepared but stays paused until playWhenReady is set
        // to true.
        player.playWhenReady = autoPlay
    }

    fun mutePlayer() {
        player.volume = 0f
    }
}
