package com.example.savefromNew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.savefromNew.R;

/**
 * Binding for fragment_downloads: the toolbar, the list, and the empty state with its button.
 */
public final class FragmentDownloadsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final RecyclerView rvDownloads;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDownloadsBinding(@NonNull LinearLayout rootView, @NonNull Button btnDownload,
      @NonNull LinearLayout llEmptyState, @NonNull RecyclerView rvDownloads, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.llEmptyState = llEmptyState;
    this.rvDownloads = rvDownloads;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and no parent,
   * addView is called on null and throws.
   */
  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. The view is added
    // by hand below, so bind always gets the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.fragment_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadsBinding bind(@NonNull View root) {
    // id keeps the last ID looked up, so after a break it names the first required view not found.
    // The lookup order decides which one is reported.
    int id;
    missingId: {
      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(root, id);
      if (btnDownload == null) {
        break missingId;
      }
      id = R.id.ll_empty_state;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(root, id);
      if (llEmptyState == null) {
        break missingId;
      }
      id = R.id.rv_downloads;
      RecyclerView rvDownloads = ViewBindings.findChildViewById(root, id);
      if (rvDownloads == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      // root must be the layout's LinearLayout; any other view fails this cast.
      return new FragmentDownloadsBinding((LinearLayout) root, btnDownload, llEmptyState, rvDownloads, toolbar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
