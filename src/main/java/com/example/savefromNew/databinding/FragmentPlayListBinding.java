package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.savefromNew.R;

/**
 * Binding for fragment_play_list, the play queue panel.
 */
public final class FragmentPlayListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvNextTrackTitle;

  @NonNull
  public final RecyclerView rvPlayList;

  private FragmentPlayListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull TextView tvNextTrackTitle,
      @NonNull RecyclerView rvPlayList) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvNextTrackTitle = tvNextTrackTitle;
    this.rvPlayList = rvPlayList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only bind is offered, so the panel's view must already be inflated, and its root must be a
   * ConstraintLayout.
   */
  @NonNull
  public static FragmentPlayListBinding bind(@NonNull View rootView) {
    // Checked in the order iv_close, tv_next_track_title, rv_play_list. id holds whichever lookup
    // failed.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.tv_next_track_title;
      TextView tvNextTrackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTrackTitle == null) {
        break missingId;
      }
      id = R.id.rv_play_list;
      RecyclerView rvPlayList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayList == null) {
        break missingId;
      }
      return new FragmentPlayListBinding((ConstraintLayout) rootView, ivClose, tvNextTrackTitle, rvPlayList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
