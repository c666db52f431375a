package com.example.savefromNew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.savefromNew.R;

/**
 * Binding for fragment_files_search: the search field in the toolbar, the searching row, the notice and the results.
 */
public final class FragmentFilesSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llSearching;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNotice;

  private FragmentFilesSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull LinearLayout llSearching, @NonNull RecyclerView rvSearch, @NonNull Toolbar toolbar, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llSearching = llSearching;
    this.rvSearch = rvSearch;
    this.toolbar = toolbar;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static FragmentFilesSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, goes to bind.
    View root = inflater.inflate(R.layout.fragment_files_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilesSearchBinding bind(@NonNull View root) {
    // Checked in order et_search, ll_searching, rv_search, toolbar, tv_notice. id holds the one
    // that failed, and its resource name goes into the exception message.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(root, id);
      if (etSearch == null) {
        break missingId;
      }
      id = R.id.ll_searching;
      LinearLayout llSearching = ViewBindings.findChildViewById(root, id);
      if (llSearching == null) {
        break missingId;
      }
      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(root, id);
      if (rvSearch == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(root, id);
      if (tvNotice == null) {
        break missingId;
      }
      // root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentFilesSearchBinding((LinearLayout) root, etSearch, llSearching, rvSearch, toolbar, tvNotice);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
