package com.example.savefromNew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.savefromNew.R;

/**
 * Binding for fragment_files_downloads.
 */
public final class FragmentFilesDownloadsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDownloads;

  @NonNull
  public final ConstraintLayout clEmptyData;

  @NonNull
  public final Button btnDownload;

  private FragmentFilesDownloadsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvDownloads, @NonNull ConstraintLayout clEmptyData, @NonNull Button btnDownload) {
    this.rootView = rootView;
    this.rvDownloads = rvDownloads;
    this.clEmptyData = clEmptyData;
    this.btnDownload = btnDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentFilesDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilesDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives this layout's root. When asked, the root is
    // attached to parent by hand below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_files_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first of rv_downloads, cl_empty_data and btn_download,
   * in that order, that rootView does not contain.
   */
  @NonNull
  public static FragmentFilesDownloadsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_downloads;
      RecyclerView rvDownloads = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloads == null) {
        break missingId;
      }
      id = R.id.cl_empty_data;
      ConstraintLayout clEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyData == null) {
        break missingId;
      }
      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }
      // The cast requires rootView to be a ConstraintLayout.
      return new FragmentFilesDownloadsBinding((ConstraintLayout) rootView, rvDownloads, clEmptyData, btnDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
