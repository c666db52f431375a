/*
 * Pairs an icon and a label with their ConstraintLayout root; the caller supplies all three views
 * to the constructor, which stores them, and getRoot returns the root. No view is looked up here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  public ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
                           @NonNull TextView label) {
    this.root = rootView;
    this.icon = icon;
    this.label = label;

  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
