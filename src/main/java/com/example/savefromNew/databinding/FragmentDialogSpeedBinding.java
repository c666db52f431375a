package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.savefromNew.R;

/**
 * Binding for fragment_dialog_speed: a text per playback rate and the check mark beside it.
 */
public final class FragmentDialogSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each tvSpeed field has an ivSpeed partner with the same suffix, and both groups use the same
   * seven suffixes in the same order.
   */
  @NonNull
  public final TextView tvSpeed025;

  @NonNull
  public final TextView tvSpeed05;

  @NonNull
  public final TextView tvSpeed075;

  @NonNull
  public final TextView tvSpeed1;

  @NonNull
  public final TextView tvSpeed125;

  @NonNull
  public final TextView tvSpeed15;

  @NonNull
  public final TextView tvSpeed2;

  @NonNull
  public final ImageView ivSpeed025;

  @NonNull
  public final ImageView ivSpeed05;

  @NonNull
  public final ImageView ivSpeed075;

  @NonNull
  public final ImageView ivSpeed1;

  @NonNull
  public final ImageView ivSpeed125;

  @NonNull
  public final ImageView ivSpeed15;

  @NonNull
  public final ImageView ivSpeed2;

  private FragmentDialogSpeedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSpeed025,
      @NonNull TextView tvSpeed05,
      @NonNull TextView tvSpeed075,
      @NonNull TextView tvSpeed1,
      @NonNull TextView tvSpeed125,
      @NonNull TextView tvSpeed15,
      @NonNull TextView tvSpeed2,
      @NonNull ImageView ivSpeed025,
      @NonNull ImageView ivSpeed05,
      @NonNull ImageView ivSpeed075,
      @NonNull ImageView ivSpeed1,
      @NonNull ImageView ivSpeed125,
      @NonNull ImageView ivSpeed15,
      @NonNull ImageView ivSpeed2) {
    this.rootView = rootView;
    this.tvSpeed025 = tvSpeed025;
    this.tvSpeed05 = tvSpeed05;
    this.tvSpeed075 = tvSpeed075;
    this.tvSpeed1 = tvSpeed1;
    this.tvSpeed125 = tvSpeed125;
    this.tvSpeed15 = tvSpeed15;
    this.tvSpeed2 = tvSpeed2;
    this.ivSpeed025 = ivSpeed025;
    this.ivSpeed05 = ivSpeed05;
    this.ivSpeed075 = ivSpeed075;
    this.ivSpeed1 = ivSpeed1;
    this.ivSpeed125 = ivSpeed125;
    this.ivSpeed15 = ivSpeed15;
    this.ivSpeed2 = ivSpeed2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only bind is offered, so the caller inflates the layout and passes its root, which must be a
   * LinearLayout.
   */
  @NonNull
  public static FragmentDialogSpeedBinding bind(@NonNull View rootView) {
    int id;
    // All fourteen views are required. The seven texts are checked before the seven images, so
    // when several are missing the exception names the earliest one, and id holds the current
    // lookup when the block breaks.
    missingId: {
      id = R.id.tv_speed_025;
      TextView tvSpeed025 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed025 == null) {
        break missingId;
      }
      id = R.id.tv_speed_05;
      TextView tvSpeed05 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed05 == null) {
        break missingId;
      }
      id = R.id.tv_speed_075;
      TextView tvSpeed075 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed075 == null) {
        break missingId;
      }
      id = R.id.tv_speed_1;
      TextView tvSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed1 == null) {
        break missingId;
      }
      id = R.id.tv_speed_125;
      TextView tvSpeed125 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed125 == null) {
        break missingId;
      }
      id = R.id.tv_speed_15;
      TextView tvSpeed15 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed15 == null) {
        break missingId;
      }
      id = R.id.tv_speed_2;
      TextView tvSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed2 == null) {
        break missingId;
      }
      id = R.id.iv_speed_025;
      ImageView ivSpeed025 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed025 == null) {
        break missingId;
      }
      id = R.id.iv_speed_05;
      ImageView ivSpeed05 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed05 == null) {
        break missingId;
      }
      id = R.id.iv_speed_075;
      ImageView ivSpeed075 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed075 == null) {
        break missingId;
      }
      id = R.id.iv_speed_1;
      ImageView ivSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed1 == null) {
        break missingId;
      }
      id = R.id.iv_speed_125;
      ImageView ivSpeed125 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed125 == null) {
        break missingId;
      }
      id = R.id.iv_speed_15;
      ImageView ivSpeed15 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed15 == null) {
        break missingId;
      }
      id = R.id.iv_speed_2;
      ImageView ivSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed2 == null) {
        break missingId;
      }
      // Arguments follow the constructor order, texts then images, each group in the same suffix
      // order. The parameters share types, so a swap still compiles and binds the wrong view.
      return new FragmentDialogSpeedBinding((LinearLayout) rootView, tvSpeed025, tvSpeed05, tvSpeed075, tvSpeed1, tvSpeed125, tvSpeed15, tvSpeed2, ivSpeed025, ivSpeed05, ivSpeed075, ivSpeed1, ivSpeed125, ivSpeed15, ivSpeed2);
    }
    // getResourceName gives the full "package:id/entry" form, so the message shows exactly which
    // layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
