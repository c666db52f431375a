/*
 * Holds views of a screen with a list and a progress bar, given to the constructor: the root, a
 * content layout, the ProgressBar and the RecyclerView are stored, and getRoot returns the root.
 * No lookup or inflation happens here.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  public ListLoadingBinding(
          @NonNull ConstraintLayout rootView,
          @NonNull ConstraintLayout content,
          @NonNull ProgressBar progress,
          @NonNull RecyclerView recyclerView,
          @NonNull TextView titleLabel,
          @NonNull TextView title) {
    this.root = rootView;
    // content is a separate layout from root, passed as the second argument.
    this.content=content;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
