/*
 * Binds the list_row_live_replay row: inflate builds the row, and bind finds the eight required
 * children by id and keeps them in final fields, so the adapter can reach them without new
 * lookups. Ids are checked in a fixed order, and the first one that is absent ends the search with
 * a NullPointerException naming it. A binding is only built when every child exists, so none of
 * its fields is ever null.
 */
package com.solrito.commentsoldkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.views.CSLiveTagLayout;

/**
 * Holds the root of the list_row_live_replay layout and its eight required children.
 */
public final class ListRowLiveReplayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View gradientBackground;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CSLiveTagLayout liveTagLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView playIcon;

  /**
   * An ExoPlayer PlayerView; the binding only keeps it, and attaching a player happens elsewhere.
   */
  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final TextView viewers;

  @NonNull
  public final TextView whenPosted;

  private ListRowLiveReplayBinding(@NonNull FrameLayout rootView, @NonNull View gradientBackground, @NonNull ImageView icon, @NonNull CSLiveTagLayout liveTagLayout, @NonNull TextView name, @NonNull ImageView playIcon, @NonNull PlayerView videoView, @NonNull TextView viewers, @NonNull TextView whenPosted) {
    this.rootView = rootView;
    this.gradientBackground = gradientBackground;
    this.icon = icon;
    this.liveTagLayout = liveTagLayout;
    this.name = name;
    this.playIcon = playIcon;
    this.videoView = videoView;
    this.viewers = viewers;
    this.whenPosted = whenPosted;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowLiveReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which suits a caller that adds the row
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowLiveReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the row's own root rather than the parent; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.list_row_live_replay, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent, or adding the view fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowLiveReplayBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one exits with its id.
    int id;
    // The lookups run in the order written; if both play_icon and viewers were missing, the
    // message would name play_icon, because it is checked first.
    missingId: {
      id = R.id.gradient_background;
      View gradientBackground = rootView.findViewById(id);
      if (gradientBackground == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.live_tag_layout;
      CSLiveTagLayout liveTagLayout = rootView.findViewById(id);
      if (liveTagLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewers;
      TextView viewers = rootView.findViewById(id);
      if (viewers == null) {
        break missingId;
      }

      id = R.id.when_posted;
      TextView whenPosted = rootView.findViewById(id);
      if (whenPosted == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; a layout with any other root fails here
      // with ClassCastException.
      return new ListRowLiveReplayBinding((FrameLayout) rootView, gradientBackground, icon, liveTagLayout, name, playIcon, videoView, viewers, whenPosted);
    }
    // Resolves the failing id to its resource name for the message; this runs only after a break,
    // so id holds a real lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
