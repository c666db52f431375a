package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.savefromNew.R;

/**
 * Binding for fragment_dialog_bottom_player, the player's track menu.
 */
public final class FragmentDialogBottomPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final LinearLayout llRemoveFromQueue;

  @NonNull
  public final LinearLayout llBackgroundListening;

  @NonNull
  public final CheckBox checkboxBackgroundListening;

  private FragmentDialogBottomPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShare,
      @NonNull LinearLayout llSpeed,
      @NonNull LinearLayout llRemoveFromQueue,
      @NonNull LinearLayout llBackgroundListening,
      @NonNull CheckBox checkboxBackgroundListening) {
    this.rootView = rootView;
    this.llShare = llShare;
    this.llSpeed = llSpeed;
    this.llRemoveFromQueue = llRemoveFromQueue;
    this.llBackgroundListening = llBackgroundListening;
    this.checkboxBackgroundListening = checkboxBackgroundListening;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only bind is offered, so callers inflate the layout themselves and pass its root, which must
   * be a LinearLayout or the cast below throws.
   */
  @NonNull
  public static FragmentDialogBottomPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The check box is looked up separately from its row, so both ids are required. Whichever is
    // missing first, in field order, is named in the NullPointerException.
    missingId: {
      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }
      id = R.id.ll_speed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }
      id = R.id.ll_remove_from_queue;
      LinearLayout llRemoveFromQueue = ViewBindings.findChildViewById(rootView, id);
      if (llRemoveFromQueue == null) {
        break missingId;
      }
      id = R.id.ll_background_listening;
      LinearLayout llBackgroundListening = ViewBindings.findChildViewById(rootView, id);
      if (llBackgroundListening == null) {
        break missingId;
      }
      id = R.id.checkbox_background_listening;
      CheckBox checkboxBackgroundListening = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBackgroundListening == null) {
        break missingId;
      }
      // A root that is not a LinearLayout throws ClassCastException here, after every child was
      // found.
      return new FragmentDialogBottomPlayerBinding((LinearLayout) rootView, llShare, llSpeed, llRemoveFromQueue, llBackgroundListening, checkboxBackgroundListening);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
