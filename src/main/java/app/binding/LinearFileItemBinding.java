/*
 * Inflates the item_linear_layout_files layout and exposes its views, including a VuMeterView, as
 * typed fields. inflate builds the tree detached, optionally adds it to parent, then finds seven
 * child ids in order. The first absent one stops the chain and throws NullPointerException naming
 * it. The constructor runs only when all seven are found, so an existing binding has every field
 * set from the layout.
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
import io.gresse.hugo.vumeterlibrary.VuMeterView;
import androidx.viewbinding.ViewBinding;

public final class LinearFileItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMenuChecked;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvArtistName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VuMeterView vumeter;

  public LinearFileItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMenu,
      @NonNull ImageView ivMenuChecked, @NonNull ImageView ivType,
      @NonNull TextView tvArtistName, @NonNull TextView tvDescription, @NonNull TextView tvTitle,
      @NonNull VuMeterView vumeter) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.ivMenuChecked = ivMenuChecked;
    this.ivType = ivType;
    this.tvArtistName = tvArtistName;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vumeter = vumeter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the item's own root, which the cast below needs; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_linear_layout_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each break leaves the block with id still holding the id that failed, and the code after the
    // block turns it into a resource name. Any exception comes after the attach step, so the view
    // may already be in parent.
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
      ImageView ivType = ViewBindings.findChildViewById(root, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_artist_name;
      TextView tvArtistName = ViewBindings.findChildViewById(root, id);
      if (tvArtistName == null) {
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

      id = R.id.vumeter;
      VuMeterView vumeter = ViewBindings.findChildViewById(root, id);
      if (vumeter == null) {
        break missingId;
      }

      // A layout whose root is not a ConstraintLayout throws ClassCastException here.
      return new LinearFileItemBinding((ConstraintLayout) root, ivMenu, ivMenuChecked, ivType,
          tvArtistName, tvDescription, tvTitle, vumeter);
    }
    // Example: without tv_artist_name, the lookups stop at the fourth id and the message ends with
    // id/tv_artist_name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
