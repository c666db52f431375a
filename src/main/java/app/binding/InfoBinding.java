/*
 * Collects views of an info panel handed to the constructor: the root, one divider and three row
 * layouts are stored in final fields, and getRoot returns the root. The binding searches for
 * nothing; it only keeps what the caller passed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class InfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View lastDivider;

  @NonNull
  public final LinearLayout firstRow, secondRow, thirdRow;

  public InfoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout lastDivider,
                      @NonNull View thirdDivider, @NonNull ImageView tvSiteAddress,
                      @NonNull ImageView tvLogin, @NonNull ImageView tvPassword,
                      @NonNull ImageView tvPasswordLastChange, @NonNull LinearLayout firstRow,
                      @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow,
                      @NonNull TextView phoneCall, @NonNull TextView whatsApp,
                      @NonNull TextView code) {
    this.root = rootView;
    // lastDivider is taken from the thirdDivider argument, not from the ConstraintLayout parameter
    // named lastDivider.
    this.lastDivider = thirdDivider;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;

  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
