package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.savefromNew.R;

/**
 * Binding for exo_playback_control_view, the PlayerView's controller. The controller is inflated
 * inside the PlayerView, so it is bound from any view that holds it (MediaPlayerFragment binds its
 * own root). The rows of one orientation may be absent, so only exo_prev and exo_next are required.
 */
public final class ExoPlaybackControlViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @Nullable
  public final TextView tvAudioTitle;

  @Nullable
  public final TextView tvAudioArtist;

  @Nullable
  public final Group groupAudioInfo;

  @Nullable
  public final ConstraintLayout clProgressZone;

  @Nullable
  public final TextView tvVideoSpeedRateLand;

  @Nullable
  public final ImageView ivVideoMenuLand;

  @Nullable
  public final LinearLayout llLandscapeController;

  @Nullable
  public final ImageButton ibPlayerPreviousLand;

  @Nullable
  public final ImageButton ibPlayerPlayLand;

  @Nullable
  public final ImageButton ibPlayerPauseLand;

  @Nullable
  public final ImageButton ibPlayerNextLand;

  @Nullable
  public final LinearLayout llPortraitController;

  @Nullable
  public final TextView tvVideoSpeedRatePortrait;

  /**
   * Required. bind throws rather than return a binding without exo_prev or exo_next.
   */
  @NonNull
  public final ImageButton exoPrev;

  @NonNull
  public final ImageButton exoNext;

  @Nullable
  public final ImageButton ibVideoMenuPortrait;

  @Nullable
  public final ImageView ivAudioMenu;

  @Nullable
  public final View portraitBottomMarginZone;

  /**
   * Private, so bind is the only way to build one.
   */
  private ExoPlaybackControlViewBinding(@NonNull View rootView,
      @Nullable TextView tvAudioTitle,
      @Nullable TextView tvAudioArtist,
      @Nullable Group groupAudioInfo,
      @Nullable ConstraintLayout clProgressZone,
      @Nullable TextView tvVideoSpeedRateLand,
      @Nullable ImageView ivVideoMenuLand,
      @Nullable LinearLayout llLandscapeController,
      @Nullable ImageButton ibPlayerPreviousLand,
      @Nullable ImageButton ibPlayerPlayLand,
      @Nullable ImageButton ibPlayerPauseLand,
      @Nullable ImageButton ibPlayerNextLand,
      @Nullable LinearLayout llPortraitController,
      @Nullable TextView tvVideoSpeedRatePortrait,
      @NonNull ImageButton exoPrev,
      @NonNull ImageButton exoNext,
      @Nullable ImageButton ibVideoMenuPortrait,
      @Nullable ImageView ivAudioMenu,
      @Nullable View portraitBottomMarginZone) {
    this.rootView = rootView;
    this.tvAudioTitle = tvAudioTitle;
    this.tvAudioArtist = tvAudioArtist;
    this.groupAudioInfo = groupAudioInfo;
    this.clProgressZone = clProgressZone;
    this.tvVideoSpeedRateLand = tvVideoSpeedRateLand;
    this.ivVideoMenuLand = ivVideoMenuLand;
    this.llLandscapeController = llLandscapeController;
    this.ibPlayerPreviousLand = ibPlayerPreviousLand;
    this.ibPlayerPlayLand = ibPlayerPlayLand;
    this.ibPlayerPauseLand = ibPlayerPauseLand;
    this.ibPlayerNextLand = ibPlayerNextLand;
    this.llPortraitController = llPortraitController;
    this.tvVideoSpeedRatePortrait = tvVideoSpeedRatePortrait;
    this.exoPrev = exoPrev;
    this.exoNext = exoNext;
    this.ibVideoMenuPortrait = ibVideoMenuPortrait;
    this.ivAudioMenu = ivAudioMenu;
    this.portraitBottomMarginZone = portraitBottomMarginZone;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This is the view passed to bind, which may be any ancestor holding the controller rather
    // than the controller itself.
    return rootView;
  }

  @NonNull
  public static ExoPlaybackControlViewBinding bind(@NonNull View rootView) {
    // id always holds the id last looked up, so the error names exactly the view that was missing.
    int id;
    // A break skips the return and falls through to the throw below.
    missingId: {
      id = R.id.tv_audio_title;
      // This looks only among rootView's descendants, never at rootView itself. A view with this
      // id but another class fails with ClassCastException here.
      TextView tvAudioTitle = ViewBindings.findChildViewById(rootView, id);
      id = R.id.tv_audio_artist;
      TextView tvAudioArtist = ViewBindings.findChildViewById(rootView, id);
      id = R.id.group_audio_info;
      Group groupAudioInfo = ViewBindings.findChildViewById(rootView, id);
      id = R.id.cl_progress_zone;
      ConstraintLayout clProgressZone = ViewBindings.findChildViewById(rootView, id);
      id = R.id.tv_video_speed_rate_land;
      TextView tvVideoSpeedRateLand = ViewBindings.findChildViewById(rootView, id);
      id = R.id.iv_video_menu_land;
      ImageView ivVideoMenuLand = ViewBindings.findChildViewById(rootView, id);
      id = R.id.ll_landscape_controller;
      LinearLayout llLandscapeController = ViewBindings.findChildViewById(rootView, id);
      id = R.id.ib_player_previous_land;
      ImageButton ibPlayerPreviousLand = ViewBindings.findChildViewById(rootView, id);
      id = R.id.ib_player_play_land;
      ImageButton ibPlayerPlayLand = ViewBindings.findChildViewById(rootView, id);
      id = R.id.ib_player_pause_land;
      ImageButton ibPlayerPauseLand = ViewBindings.findChildViewById(rootView, id);
      id = R.id.ib_player_next_land;
      ImageButton ibPlayerNextLand = ViewBindings.findChildViewById(rootView, id);
      id = R.id.ll_portrait_controller;
      LinearLayout llPortraitController = ViewBindings.findChildViewById(rootView, id);
      id = R.id.tv_video_speed_rate_portrait;
      TextView tvVideoSpeedRatePortrait = ViewBindings.findChildViewById(rootView, id);
      id = R.id.exo_prev;
      ImageButton exoPrev = ViewBindings.findChildViewById(rootView, id);
      // This is the first of the only two lookups that can stop binding.
      if (exoPrev == null) {
        break missingId;
      }
      id = R.id.exo_next;
      ImageButton exoNext = ViewBindings.findChildViewById(rootView, id);
      if (exoNext == null) {
        break missingId;
      }
      id = R.id.ib_video_menu_portrait;
      ImageButton ibVideoMenuPortrait = ViewBindings.findChildViewById(rootView, id);
      id = R.id.iv_audio_menu;
      ImageView ivAudioMenu = ViewBindings.findChildViewById(rootView, id);
      id = R.id.portrait_bottom_margin_zone;
      View portraitBottomMarginZone = ViewBindings.findChildViewById(rootView, id);
      // Optional views go in as found, possibly null.
      return new ExoPlaybackControlViewBinding(rootView, tvAudioTitle, tvAudioArtist, groupAudioInfo, clProgressZone, tvVideoSpeedRateLand, ivVideoMenuLand, llLandscapeController, ibPlayerPreviousLand, ibPlayerPlayLand, ibPlayerPauseLand, ibPlayerNextLand, llPortraitController, tvVideoSpeedRatePortrait, exoPrev, exoNext, ibVideoMenuPortrait, ivAudioMenu, portraitBottomMarginZone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "com.example.savefromNew:id/exo_next".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
