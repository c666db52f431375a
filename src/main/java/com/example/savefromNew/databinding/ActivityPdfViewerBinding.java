package com.example.savefromNew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.savefromNew.R;
import com.pdfview.PDFView;

/**
 * Binding for activity_pdf_viewer; container is the root layout.
 */
public final class ActivityPdfViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivArrowBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView tvTitle;

  private ActivityPdfViewerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowBack, @NonNull ImageView ivEdit, @NonNull PDFView pdfView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    // container is the root view itself, not a child, so container and getRoot() always return the
    // same LinearLayout.
    this.container = rootView;
    this.ivArrowBack = ivArrowBack;
    this.ivEdit = ivEdit;
    this.pdfView = pdfView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params and attaching
    // happens below. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewerBinding bind(@NonNull View root) {
    int id;
    // Each step stores its id before the lookup, so on a break id names the first view not found.
    // The root must be a LinearLayout or the cast throws ClassCastException.
    missingId: {
      id = R.id.iv_arrow_back;
      ImageView ivArrowBack = ViewBindings.findChildViewById(root, id);
      if (ivArrowBack == null) {
        break missingId;
      }
      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(root, id);
      if (ivEdit == null) {
        break missingId;
      }
      id = R.id.pdf_view;
      PDFView pdfView = ViewBindings.findChildViewById(root, id);
      if (pdfView == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }
      return new ActivityPdfViewerBinding((LinearLayout) root, ivArrowBack, ivEdit, pdfView, tvTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
