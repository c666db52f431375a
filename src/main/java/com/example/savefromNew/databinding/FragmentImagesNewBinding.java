package com.example.savefromNew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.savefromNew.R;

/**
 * Binding for fragment_images_new, the Images tab: list, empty state and loading indicator.
 */
public final class FragmentImagesNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Here cl_empty_data is a LinearLayout, while fragment_files_downloads binds the same ID as a
   * ConstraintLayout.
   */
  @NonNull
  public final LinearLayout clEmptyData;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvImages;

  private FragmentImagesNewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout clEmptyData, @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvImages) {
    this.rootView = rootView;
    this.clEmptyData = clEmptyData;
    this.pbLoading = pbLoading;
    this.rvImages = rvImages;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static FragmentImagesNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind gets this layout's root; it is attached by hand below when
    // asked.
    View root = inflater.inflate(R.layout.fragment_images_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagesNewBinding bind(@NonNull View root) {
    // Views are checked in the order cl_empty_data, pb_loading, rv_images, and the first one
    // missing is named in the exception.
    int id;
    missingId: {
      id = R.id.cl_empty_data;
      LinearLayout clEmptyData = ViewBindings.findChildViewById(root, id);
      if (clEmptyData == null) {
        break missingId;
      }
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(root, id);
      if (pbLoading == null) {
        break missingId;
      }
      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(root, id);
      if (rvImages == null) {
        break missingId;
      }
      // root must be a FrameLayout for this cast to succeed.
      return new FragmentImagesNewBinding((FrameLayout) root, clEmptyData, pbLoading, rvImages);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
