package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import com.example.savefromNew.R;

/**
 * Binding for fragment_media_player: the player sheet, with its expanded player (cl_fullscreen_player)
 * and its collapsed bar (cl_collapse_player).
 */
public final class FragmentMediaPlayerBinding implements ViewBinding {
  /**
   * bind casts the root, so the layout's root must be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every view in this binding is required. bind throws if any id is missing, so none of these
   * fields is ever null.
   */
  @NonNull
  public final ConstraintLayout clBehaviorRoot;

  @NonNull
  public final ConstraintLayout clFullscreenPlayer;

  @NonNull
  public final LinearLayout llVideoTopBar;

  @NonNull
  public final ImageView ivCollapsePlayer;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivAlbumImg;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final View vPlayerRwnd;

  @NonNull
  public final View vPlayerFfwd;

  @NonNull
  public final ImageView ivRwnd;

  @NonNull
  public final ImageView ivFfwd;

  @NonNull
  public final ConstraintLayout clNextTrackZone;

  @NonNull
  public final TextView tvNextTrackTitle;

  @NonNull
  public final FrameLayout flBannerContainer;

  @NonNull
  public final ConstraintLayout clCollapsePlayer;

  @NonNull
  public final ImageView ivCollapsePlayerArt;

  @NonNull
  public final TextView tvCollapsePlayerTitle;

  @NonNull
  public final TextView tvCollapsePlayerArtistName;

  @NonNull
  public final ImageView ivCollapsePlayerResume;

  @NonNull
  public final ImageView ivCollapsePlayerPause;

  @NonNull
  public final ImageButton ibCollapsePlayerNext;

  @NonNull
  public final ImageView ivCollapsePlayerClose;

  @NonNull
  public final FragmentContainerView playListContainer;

  /**
   * Private, so bind is the only way to build one. Arguments follow the field order, and all are
   * positional views of easily confused types.
   */
  private FragmentMediaPlayerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clBehaviorRoot,
      @NonNull ConstraintLayout clFullscreenPlayer,
      @NonNull LinearLayout llVideoTopBar,
      @NonNull ImageView ivCollapsePlayer,
      @NonNull TextView tvVideoTitle,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivAlbumImg,
      @NonNull PlayerView playerView,
      @NonNull View vPlayerRwnd,
      @NonNull View vPlayerFfwd,
      @NonNull ImageView ivRwnd,
      @NonNull ImageView ivFfwd,
      @NonNull ConstraintLayout clNextTrackZone,
      @NonNull TextView tvNextTrackTitle,
      @NonNull FrameLayout flBannerContainer,
      @NonNull ConstraintLayout clCollapsePlayer,
      @NonNull ImageView ivCollapsePlayerArt,
      @NonNull TextView tvCollapsePlayerTitle,
      @NonNull TextView tvCollapsePlayerArtistName,
      @NonNull ImageView ivCollapsePlayerResume,
      @NonNull ImageView ivCollapsePlayerPause,
      @NonNull ImageButton ibCollapsePlayerNext,
      @NonNull ImageView ivCollapsePlayerClose,
      @NonNull FragmentContainerView playListContainer) {
    this.rootView = rootView;
    this.clBehaviorRoot = clBehaviorRoot;
    this.clFullscreenPlayer = clFullscreenPlayer;
    this.llVideoTopBar = llVideoTopBar;
    this.ivCollapsePlayer = ivCollapsePlayer;
    this.tvVideoTitle = tvVideoTitle;
    this.ivClose = ivClose;
    this.ivAlbumImg = ivAlbumImg;
    this.playerView = playerView;
    this.vPlayerRwnd = vPlayerRwnd;
    this.vPlayerFfwd = vPlayerFfwd;
    this.ivRwnd = ivRwnd;
    this.ivFfwd = ivFfwd;
    this.clNextTrackZone = clNextTrackZone;
    this.tvNextTrackTitle = tvNextTrackTitle;
    this.flBannerContainer = flBannerContainer;
    this.clCollapsePlayer = clCollapsePlayer;
    this.ivCollapsePlayerArt = ivCollapsePlayerArt;
    this.tvCollapsePlayerTitle = tvCollapsePlayerTitle;
    this.tvCollapsePlayerArtistName = tvCollapsePlayerArtistName;
    this.ivCollapsePlayerResume = ivCollapsePlayerResume;
    this.ivCollapsePlayerPause = ivCollapsePlayerPause;
    this.ibCollapsePlayerNext = ibCollapsePlayerNext;
    this.ivCollapsePlayerClose = ivCollapsePlayerClose;
    this.playListContainer = playListContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // This narrows ViewBinding's View to the CoordinatorLayout that bind checked by casting.
    return rootView;
  }

  @NonNull
  public static FragmentMediaPlayerBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the exception names the view that was missing.
    int id;
    // Checks run in field order and stop at the first absent view. Later ids are never looked up,
    // so one run reports only one missing view.
    missingId: {
      id = R.id.cl_behavior_root;
      // This looks only among rootView's descendants, not at rootView itself. A view with a
      // matching id but another class throws ClassCastException on assignment, not the
      // missing-view error.
      ConstraintLayout clBehaviorRoot = ViewBindings.findChildViewById(rootView, id);
      if (clBehaviorRoot == null) {
        break missingId;
      }
      id = R.id.cl_fullscreen_player;
      ConstraintLayout clFullscreenPlayer = ViewBindings.findChildViewById(rootView, id);
      if (clFullscreenPlayer == null) {
        break missingId;
      }
      id = R.id.ll_video_top_bar;
      LinearLayout llVideoTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llVideoTopBar == null) {
        break missingId;
      }
      id = R.id.iv_collapse_player;
      ImageView ivCollapsePlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapsePlayer == null) {
        break missingId;
      }
      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.iv_album_img;
      ImageView ivAlbumImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumImg == null) {
        break missingId;
      }
      id = R.id.player_view;
      // The layout must declare this as ExoPlayer's PlayerView or a subclass, or the assignment
      // fails with ClassCastException.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }
      id = R.id.v_player_rwnd;
      View vPlayerRwnd = ViewBindings.findChildViewById(rootView, id);
      if (vPlayerRwnd == null) {
        break missingId;
      }
      id = R.id.v_player_ffwd;
      View vPlayerFfwd = ViewBindings.findChildViewById(rootView, id);
      if (vPlayerFfwd == null) {
        break missingId;
      }
      id = R.id.iv_rwnd;
      ImageView ivRwnd = ViewBindings.findChildViewById(rootView, id);
      if (ivRwnd == null) {
        break missingId;
      }
      id = R.id.iv_ffwd;
      ImageView ivFfwd = ViewBindings.findChildViewById(rootView, id);
      if (ivFfwd == null) {
        break missingId;
      }
      id = R.id.cl_next_track_zone;
      ConstraintLayout clNextTrackZone = ViewBindings.findChildViewById(rootView, id);
      if (clNextTrackZone == null) {
        break missingId;
      }
      id = R.id.tv_next_track_title;
      TextView tvNextTrackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTrackTitle == null) {
        break missingId;
      }
      id = R.id.fl_banner_container;
      FrameLayout flBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBannerContainer == null) {
        break missingId;
      }
      id = R.id.cl_collapse_player;
      ConstraintLayout clCollapsePlayer = ViewBindings.findChildViewById(rootView, id);
      if (clCollapsePlayer == null) {
        break missingId;
      }
      id = R.id.iv_collapse_player_art;
      ImageView ivCollapsePlayerArt = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapsePlayerArt == null) {
        break missingId;
      }
      id = R.id.tv_collapse_player_title;
      TextView tvCollapsePlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollapsePlayerTitle == null) {
        break missingId;
      }
      id = R.id.tv_collapse_player_artist_name;
      TextView tvCollapsePlayerArtistName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollapsePlayerArtistName == null) {
        break missingId;
      }
      id = R.id.iv_collapse_player_resume;
      ImageView ivCollapsePlayerResume = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapsePlayerResume == null) {
        break missingId;
      }
      id = R.id.iv_collapse_player_pause;
      ImageView ivCollapsePlayerPause = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapsePlayerPause == null) {
        break missingId;
      }
      id = R.id.ib_collapse_player_next;
      ImageButton ibCollapsePlayerNext = ViewBindings.findChildViewById(rootView, id);
      if (ibCollapsePlayerNext == null) {
        break missingId;
      }
      id = R.id.iv_collapse_player_close;
      ImageView ivCollapsePlayerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapsePlayerClose == null) {
        break missingId;
      }
      // The playlist fragment is hosted here, so a layout without it cannot be bound at all.
      id = R.id.play_list_container;
      FragmentContainerView playListContainer = ViewBindings.findChildViewById(rootView, id);
      if (playListContainer == null) {
        break missingId;
      }
      // The root cast runs only after every child was found. A root of another type throws
      // ClassCastException here, not the missing-view error.
      return new FragmentMediaPlayerBinding((CoordinatorLayout) rootView, clBehaviorRoot, clFullscreenPlayer, llVideoTopBar, ivCollapsePlayer, tvVideoTitle, ivClose, ivAlbumImg, playerView, vPlayerRwnd, vPlayerFfwd, ivRwnd, ivFfwd, clNextTrackZone, tvNextTrackTitle, flBannerContainer, clCollapsePlayer, ivCollapsePlayerArt, tvCollapsePlayerTitle, tvCollapsePlayerArtistName, ivCollapsePlayerResume, ivCollapsePlayerPause, ibCollapsePlayerNext, ivCollapsePlayerClose, playListContainer);
    }
    // This is reached only through a break. id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "com.example.savefromNew:id/player_view".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
