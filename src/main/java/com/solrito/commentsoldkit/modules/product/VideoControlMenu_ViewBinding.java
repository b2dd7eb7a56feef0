/*
 * Binds a VideoControlMenu view to its own child views, mapping the playback and mute floating
 * buttons to playbackPressed and mutePressed and filling the layout and tag fields. The two
 * buttons are kept so unbind can remove their listeners after clearing the fields.
 */
package com.solrito.commentsoldkit.modules.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class VideoControlMenu_ViewBinding implements Unbinder {
  private VideoControlMenu target;

  private View playbackButtonView;

  private View muteButtonView;

  public VideoControlMenu_ViewBinding(VideoControlMenu target) {
    // The menu itself is the lookup root, so the ids must belong to views inside it.
    this(target, target);
  }

  public VideoControlMenu_ViewBinding(final VideoControlMenu target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes the lookup throw, so the menu's layout needs
    // all four ids.
    view = Utils.findRequiredView(source, R.id.playback_button, "field 'playbackButton' and method 'playbackPressed'");
    target.playbackButton = Utils.castView(view, R.id.playback_button, "field 'playbackButton'", FloatingActionButton.class);
    playbackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.playbackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.mute_button, "field 'muteButton' and method 'mutePressed'");
    target.muteButton = Utils.castView(view, R.id.mute_button, "field 'muteButton'", FloatingActionButton.class);
    muteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mutePressed();
      }
    });
    target.videoControlLayout = Utils.findRequiredViewAsType(source, R.id.video_control_layout, "field 'videoControlLayout'", RelativeLayout.class);
    target.featuredLiveTag = Utils.findRequiredViewAsType(source, R.id.featured_live_tag, "field 'featuredLiveTag'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoControlMenu target = this.target;
    // Calling unbind again throws, because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playbackButton = null;
    target.muteButton = null;
    target.videoControlLayout = null;
    target.featuredLiveTag = null;

    // Taking the listeners off releases the callbacks that still point at the menu.
    playbackButtonView.setOnClickListener(null);
    playbackButtonView = null;
    muteButtonView.setOnClickListener(null);
    muteButtonView = null;
  }
}
