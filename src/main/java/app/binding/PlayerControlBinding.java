/*
 * Gathers the views of a media player's control panel, which the caller finds and passes in. These
 * include play, previous, next, forward, repeat, shuffle and art buttons, a control Group, album
 * art and thumbnail images, two row layouts, time and title texts, and a divider. The constructor
 * copies a subset of its many arguments into final fields. getRoot returns the root, typed here as
 * a plain View rather than a layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import androidx.viewbinding.ViewBinding;

public final class PlayerControlBinding implements ViewBinding {
  @NonNull
  public final View root;
  @NonNull
  public final ConstraintLayout controls;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageButton previousButton;

  /**
   * Group is a ConstraintLayout helper; setting its visibility applies to every view it
   * references.
   */
  @NonNull
  public final Group controlGroup;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton forwardButton;
  @NonNull
  public final ImageButton repeatButton;
  @NonNull
  public final ImageButton shuffleButton, artButton;

  @NonNull

  public final ImageView albumArt, thumb;

  @NonNull
  public final LinearLayout topRow, bottomRow;

  @NonNull
  public final TextView elapsedTime, durationTime, titleView, trackName;

  @NonNull
  public final View divider;

  public PlayerControlBinding(@NonNull View rootView, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayoutTwo, @NonNull TextView wsaTitle,
                               @NonNull ImageButton generateQr, @NonNull ImageButton nextButton, @NonNull ImageButton nextButtonOne, @NonNull ImageButton nextButtonTwo,
                               @NonNull TextView divider,
                               @NonNull ImageButton previousButton, @NonNull DefaultTimeBar timeline, @NonNull ImageButton rewindButton,
                               @NonNull ImageButton scan2 , @NonNull ImageButton scan1,
                               @NonNull Group controlGroup, @NonNull ImageButton playButton, @NonNull ImageButton forwardButton, @NonNull ImageButton repeatButton,
                               @NonNull ImageButton shuffleButton, @NonNull ImageButton artButton, @NonNull ImageView albumArt, @NonNull ImageView upload, @NonNull ImageView thumb,
                               @NonNull ImageButton scan, @NonNull LinearLayout topRow, @NonNull LinearLayout bottomRow, @NonNull View scan4,
                               @NonNull LinearLayout llDashboard, @NonNull TextView elapsedTime, @NonNull TextView durationTime, @NonNull TextView self, @NonNull TextView trackName, @NonNull TextView titleView) {
    this.root = rootView;
    // controls holds the second ConstraintLayout argument, not the first.
    this.controls=constraintLayoutTwo;
    this.previousButton = previousButton;
    this.controlGroup = controlGroup;
    this.playButton = playButton;
    this.forwardButton = forwardButton;
    // nextButton is taken from the parameter of the same name, the first of the three next-button
    // arguments.
    this.nextButton=nextButton;
    this.repeatButton = repeatButton;
    this.shuffleButton = shuffleButton;
    this.artButton = artButton;
    this.albumArt = albumArt;
    this.thumb=thumb;
    this.topRow = topRow;
    this.bottomRow = bottomRow;
    // divider comes from the scan4 View argument, not from the TextView parameter named divider.
    this.divider = scan4;
    this.elapsedTime = elapsedTime;
    this.durationTime = durationTime;
    // titleView is the last argument and trackName the second-last.
    this.titleView = titleView;
    this.trackName = trackName;

  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
