package com.example.savefromNew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.savefromNew.R;

/**
 * Binding for fragment_all_files_new.
 */
public final class FragmentAllFilesNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBreadCrumbs;

  @NonNull
  public final RecyclerView rvAllFiles;

  @NonNull
  public final ProgressBar pbLoading;

  private FragmentAllFilesNewBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvBreadCrumbs, @NonNull RecyclerView rvAllFiles, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.rvBreadCrumbs = rvBreadCrumbs;
    this.rvAllFiles = rvAllFiles;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllFilesNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so the root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllFilesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind() always receives the layout's own root.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_all_files_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllFilesNewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it on the first missing view, and that
    // view's resource name goes into the NullPointerException. Breadcrumbs are checked before the
    // file list and the progress bar.
    missingId: {
      id = R.id.rv_bread_crumbs;
      RecyclerView rvBreadCrumbs = ViewBindings.findChildViewById(rootView, id);
      if (rvBreadCrumbs == null) {
        break missingId;
      }
      id = R.id.rv_all_files;
      RecyclerView rvAllFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvAllFiles == null) {
        break missingId;
      }
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      return new FragmentAllFilesNewBinding((ConstraintLayout) rootView, rvBreadCrumbs, rvAllFiles, pbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
