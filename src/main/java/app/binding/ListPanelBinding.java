/*
 * Keeps views of a panel with a list and an action button, supplied by the caller: the root, the
 * button, a content layout and the RecyclerView go into final fields, and getRoot returns the
 * root. Nothing is looked up here.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView recyclerView;

  public ListPanelBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
                           @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView,
                           @NonNull TextView label, @NonNull TextView title) {
    this.root = rootView;
    this.actionButton = actionButton;
    // content is filled from the constraintLayout argument.
    this.content = constraintLayout;
    this.recyclerView = recyclerView;

  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
