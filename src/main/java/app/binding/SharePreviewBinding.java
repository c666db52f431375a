/*
 * Binds the share preview layout. bind finds eight child views under a ConstraintLayout root in a
 * fixed order, stops at the first missing one and throws NullPointerException naming it; otherwise
 * it calls the constructor. The constructor stores the views under their id-based names and again
 * under second names. So previewButton, previewImage and cancelText are the same objects as
 * btnPreview, ivPreview and tvCancel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.savefromNew.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SharePreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPreview;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  public SharePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPreview,
      @NonNull ConstraintLayout constraintLayoutShareInfo, @NonNull ImageView ivPreview,
      @NonNull TextView textViewSharing, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnPreview = btnPreview;
    this.ivPreview = ivPreview;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.previewButton = btnPreview;
    this.previewImage = ivPreview;
    this.cancelText = tvCancel;
    // sharingText is the only field for text_view_sharing; no id-based field holds it.
    this.sharingText = textViewSharing;
    // infoText points at the tv_name view and confirmText at the tv_info view, so setting text
    // through either name changes that same view.
    this.infoText = tvName;
    this.confirmText = tvInfo;
  }

  // The names the share dialogs use: Preview, the thumbnail, Cancel, Share, the file name and
  // its size.
  @NonNull
  public final MaterialButton previewButton;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView sharingText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView confirmText;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it set to the id that was not found.
    missingId: {
      id = R.id.btn_preview;
      MaterialButton btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      // The info layout is checked like the rest and passed to the constructor; a layout without
      // it fails at this step.
      id = R.id.constraint_layout_share_info;
      ConstraintLayout constraintLayoutShareInfo = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutShareInfo == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.text_view_sharing;
      TextView textViewSharing = ViewBindings.findChildViewById(rootView, id);
      if (textViewSharing == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new SharePreviewBinding((ConstraintLayout) rootView, btnPreview,
          constraintLayoutShareInfo, ivPreview, textViewSharing, tvCancel, tvConfirm, tvInfo,
          tvName);
    }
    // Example: with no tv_confirm, the first five lookups succeed, the sixth finds nothing, and
    // the message ends with id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
