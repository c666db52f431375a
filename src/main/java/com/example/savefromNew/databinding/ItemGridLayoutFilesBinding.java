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
 * Binding for item_grid_layout_files, the grid cell of the file lists. Some cells name the same
 * views differently: backgroundImage is ivBg, foregroundImage is ivFg, menuImage is ivMenu and
 * menuCheckedImage is ivType.
 */
public final class ItemGridLayoutFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomInfo;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivFg;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMenuChecked;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  /**
   * backgroundImage, foregroundImage, menuImage and menuCheckedImage are set in the constructor
   * from other fields, not looked up. Each is the same view object as its counterpart.
   */
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView foregroundImage;

  @NonNull
  public final ImageView menuImage;

  /**
   * menuCheckedImage refers to ivType, not ivMenuChecked, so changing it changes the type icon.
   */
  @NonNull
  public final ImageView menuCheckedImage;

  /**
   * Five ImageView parameters sit side by side, so a reordered call still compiles and binds the
   * wrong views.
   */
  private ItemGridLayoutFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomInfo, @NonNull ImageView ivBg, @NonNull ImageView ivFg,
      @NonNull ImageView ivMenu, @NonNull ImageView ivMenuChecked, @NonNull ImageView ivType,
      @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.clBottomInfo = clBottomInfo;
    this.ivBg = ivBg;
    this.ivFg = ivFg;
    this.ivMenu = ivMenu;
    this.ivMenuChecked = ivMenuChecked;
    this.ivType = ivType;
    this.description = description;
    this.title = title;
    // These assignments must come after the lookups' values are in hand. Changing the view through
    // either name changes the same on-screen view.
    this.backgroundImage = ivBg;
    this.foregroundImage = ivFg;
    this.menuImage = ivMenu;
    this.menuCheckedImage = ivType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridLayoutFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true. Inflation itself never attaches, so
    // bind sees the cell's own root.
    View root = inflater.inflate(R.layout.item_grid_layout_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridLayoutFilesBinding bind(@NonNull View root) {
    // Eight views are checked in order, from cl_bottom_info to tv_title. The first one missing
    // ends the block, and its name goes into the exception.
    int id;
    missingId: {
      id = R.id.cl_bottom_info;
      ConstraintLayout clBottomInfo = ViewBindings.findChildViewById(root, id);
      if (clBottomInfo == null) {
        break missingId;
      }
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(root, id);
      if (ivBg == null) {
        break missingId;
      }
      id = R.id.iv_fg;
      ImageView ivFg = ViewBindings.findChildViewById(root, id);
      if (ivFg == null) {
        break missingId;
      }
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
      ImageView ivType = ViewBindings.findChildViewById(root, id);
      if (ivType == null) {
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
      return new ItemGridLayoutFilesBinding((ConstraintLayout) root, clBottomInfo, ivBg, ivFg,
          ivMenu, ivMenuChecked, ivType, description, title);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
