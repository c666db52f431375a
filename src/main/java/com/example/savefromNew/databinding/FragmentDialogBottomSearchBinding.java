package com.example.savefromNew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.savefromNew.R;

/**
 * Binding for fragment_dialog_bottom_search, the search result menu.
 */
public final class FragmentDialogBottomSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShowInFiles;

  private FragmentDialogBottomSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDelete, @NonNull LinearLayout llShare, @NonNull LinearLayout llShowInFiles) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.llShare = llShare;
    this.llShowInFiles = llShowInFiles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBottomSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach the view; addView below does it only when asked, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_bottom_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBottomSearchBinding bind(@NonNull View root) {
    int id;
    // The lookup order is delete, share, show in files. id keeps the first missing one for the
    // exception message.
    missingId: {
      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(root, id);
      if (llDelete == null) {
        break missingId;
      }
      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(root, id);
      if (llShare == null) {
        break missingId;
      }
      id = R.id.ll_show_in_files;
      LinearLayout llShowInFiles = ViewBindings.findChildViewById(root, id);
      if (llShowInFiles == null) {
        break missingId;
      }
      // The cast requires a LinearLayout root, or ClassCastException is thrown.
      return new FragmentDialogBottomSearchBinding((LinearLayout) root, llDelete, llShare, llShowInFiles);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
