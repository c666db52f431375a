/*
 * Bundles views of a layout that the caller has already found: the constructor stores the root,
 * both buttons and a text view in final fields, and getRoot hands back that root. Nothing here
 * looks views up.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ButtonRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button leftButton, rightButton;

  @NonNull
  public final TextView textView;

  public ButtonRowBinding(@NonNull ConstraintLayout rootView, @NonNull Button leftButton,
                           @NonNull Button rightButton, @NonNull Flow flow, @NonNull ImageView iconTwo,
                           @NonNull TextView label, @NonNull TextView value) {
    this.root = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    // The stored text view is the one passed as value.
    this.textView = value;

  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
