/*
 * Compound view that inflates its own layout, binds its buttons and drives one ExoPlayer held by
 * an ExoPlayerHelper. setVideoUrl creates the helper and hands it the media URL. The two click
 * handlers read and flip the player's state, then pick the icon from the state read back
 * afterwards. release frees the player. The button handlers need setVideoUrl to have run first,
 * since playerHelper is null until then.
 */
package com.solrito.commentsoldkit.modules.product;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.R2;
import com.solrito.commentsoldkit.modules.livesale.utils.ExoPlayerHelper;
import com.solrito.commentsoldkit.modules.livesale.viewmodel.PlayerTime;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Play/pause and mute buttons for the product's video; each press toggles the player and sets its
 * button's icon to the new state.
 */
public class VideoControlMenu extends FrameLayout implements ExoPlayerHelper.ExoPlayerHelperListener {
    @BindView(R2.id.playback_button)
    FloatingActionButton playbackButton;
    @BindView(R2.id.mute_button)
    FloatingActionButton muteButton;
    @BindView(R2.id.video_control_layout)
    RelativeLayout videoControlLayout;
    @BindView(R2.id.featured_live_tag)
    ImageView featuredLiveTag;

    ExoPlayerHelper playerHelper;

    public VideoControlMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_video_control_menu, this);
        // Binding must follow inflate, because the bound views only exist once the layout has been
        // added to this view.
        ButterKnife.bind(this);
    }

    void setVideoUrl(String url) {
        // The view passes itself as the helper's listener, and a new helper is created on each
        // call.
        playerHelper = new ExoPlayerHelper(getContext(), null, null, this);
        playerHelper.setMediaURL(url, false);
    }

    void release() {
        // Guards the case where release runs before any video was set.
        if (playerHelper != null) {
            playerHelper.getPlayer().release();
        }
    }

    @OnClick(R2.id.playback_button)
    void playbackPressed() {
        SimpleExoPlayer player = playerHelper.getPlayer();
        player.setPlayWhenReady(!player.getPlayWhenReady());
        // The icon is chosen from the value read back after the toggle, so it shows the action now
        // available: pause while playing, play while stopped.
        playbackButton.setImageResource(player.getPlayWhenReady()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @OnClick(R2.id.mute_button)
    void mutePressed() {
        SimpleExoPlayer player = playerHelper.getPlayer();
        // Any volume above zero mutes, and zero restores full volume. A player at 0.5 goes to 0 on
        // the first press and to 1 on the next, not back to 0.5.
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
