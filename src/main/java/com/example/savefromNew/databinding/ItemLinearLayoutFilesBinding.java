package com.example.savefromNew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.savefromNew.R;

/**
 * Binding for item_linear_layout_files, the row of the file lists. typeImage is iv_type and
 * menuImage is ivMenu.
 */
public final class ItemLinearLayoutFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMenuChecked;

  /**
   * typeImage is the field for iv_type; this binding has no ivType field, unlike the grid cell.
   */
  @NonNull
  public final ImageView typeImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  /**
   * menuImage is not looked up; the constructor sets it to the same view as ivMenu.
   */
  @NonNull
  public final ImageView menuImage;

  /**
   * Three ImageView parameters in a row: their order must match the bind call, because a swap
   * compiles.
   */
  private ItemLinearLayoutFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMenu, @NonNull ImageView ivMenuChecked, @NonNull ImageView typeImage,
      @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.ivMenuChecked = ivMenuChecked;
    this.typeImage = typeImage;
    this.description = description;
    this.title = title;
    this.menuImage = ivMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinearLayoutFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the row's root. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_linear_layout_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinearLayoutFilesBinding bind(@NonNull View root) {
    // Checked in the order iv_menu, iv_menu_checked, iv_type, tv_description, tv_title. id names
    // the first missing one.
    int id;
    missingId: {
      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(root, id);
      if (ivMenu == null) {
        break missingId;
      }
      id = R.id.iv_menu_checked;
      ImageView ivMenuChecked = ViewBindings.findChildViewById(root, id);
      if (ivMenuChecked == null) {
        break missingId;
      }
      id = R.id.iv_type;
      ImageView typeImage = ViewBindings.findChildViewById(root, id);
      if (typeImage == null) {
        break missingId;
      }
      id = R.id.tv_description;
      TextView description = ViewBindings.findChildViewById(root, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }
      return new ItemLinearLayoutFilesBinding((ConstraintLayout) root, ivMenu, ivMenuChecked,
          typeImage, description, title);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
