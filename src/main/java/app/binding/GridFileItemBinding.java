/*
 * Inflates the item_grid_layout_files layout and exposes its views as typed fields. inflate builds
 * the tree detached, optionally adds it to parent, then looks up eight child ids in a fixed order.
 * The first one missing ends the lookups and throws NullPointerException naming that id. When all
 * eight are found, the constructor stores the views and getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.savefromNew.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class GridFileItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomInfo;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMenuChecked;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  public GridFileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomInfo, @NonNull ImageView ivBg, @NonNull ImageView ivFg,
      @NonNull ImageView ivMenu, @NonNull ImageView ivMenuChecked, @NonNull ImageView ivType,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBottomInfo = clBottomInfo;
    this.ivBg = ivBg;
    this.ivMenu = ivMenu;
    this.ivMenuChecked = ivMenuChecked;
    this.ivType = ivType;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GridFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout itself; the view is attached by hand below,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_grid_layout_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // A labeled block: each break jumps past the return to the error code, with id still set to
    // the lookup that failed. Because attaching comes first, a thrown exception leaves the view
    // already inside parent.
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

      // iv_fg is checked like the others, so a layout without it fails at this step.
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
      TextView tvDescription = ViewBindings.findChildViewById(root, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException here.
      return new GridFileItemBinding((ConstraintLayout) root, clBottomInfo, ivBg, ivFg, ivMenu,
          ivMenuChecked, ivType, tvDescription, tvTitle);
    }
    // Example: if iv_menu is absent, id is R.id.iv_menu at the break, and the message ends with
    // id/iv_menu.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
