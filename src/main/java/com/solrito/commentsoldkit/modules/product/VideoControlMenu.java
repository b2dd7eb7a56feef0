package com.solrito.commentsoldkit.modules.product;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.modules.livesale.utils.ExoPlayerHelper;
import com.solrito.commentsoldkit.modules.livesale.viewmodel.PlayerTime;

import butterknife.ButterKnife;

/**
 * Play/pause and mute buttons for the product's video; the icons follow the player.
 */
public class VideoControlMenu extends FrameLayout implements ExoPlayerHelper.ExoPlayerHelperListener {
    FloatingActionButton playbackButton;
    FloatingActionButton muteButton;
    RelativeLayout videoControlLayout;
    ImageView featuredLiveTag;

    ExoPlayerHelper playerHelper;

    public VideoControlMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_video_control_menu, this);
        ButterKnife.bind(this);
    }

    void setVideoUrl(String url) {
        playerHelper = new ExoPlayerHelper(getContext(), null, null, this);
        playerHelper.setMediaURL(url, false);
    }

    void release() {
        if (playerHelper != null) {
            playerHelper.getPlayer().release();
        }
    }

    void playbackPressed() {
        SimpleExoPlayer player = playerHelper.getPlayer();
        player.setPlayWhenReady(!player.getPlayWhenReady());
        playbackButton.setImageResource(player.getPlayWhenReady()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    void mutePressed() {
        SimpleExoPlayer player = playerHelper.getPlayer();
        player.setVolume(player.getVolume() > 0 ? 0f : 1f);
        muteButton.setImageResource(player.getVolume() == 0
                ? android.R.drawable.ic_lock_silent_mode : android.R.drawable.ic_lock_silent_mode_off);
    }

    @Override
    public void onPlayerStateChanged(int playbackState) {
    }

    @Override
    public void onPlayerError() {
    }

    @Override
    public void onPlayerProgress(PlayerTime playerTime) {
    }
}
