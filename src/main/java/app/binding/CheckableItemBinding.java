/*
 * Groups views of a list item with a check box, taken as constructor arguments: the root, the
 * check box, a top and a last divider, and four row layouts end up in final fields, and getRoot
 * returns the root. Callers reach the check box and rows through these fields rather than
 * searching the tree, because the binding does no lookup itself.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CheckableItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final View lastDivider, topDivider;

  @NonNull
  public final LinearLayout firstRow, secondRow, thirdRow, fourRow;

  public CheckableItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
                               @NonNull ConstraintLayout constraintLayout, @NonNull View lastDivider,
                               @NonNull View topDivider, @NonNull ImageView iconOne,
                               @NonNull ImageView iconTwo, @NonNull ImageView iconThree,
                               @NonNull ImageView iconFour, @NonNull LinearLayout firstRow,
                               @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow,
                               @NonNull LinearLayout fourRow, @NonNull TextView phone,
                               @NonNull TextView phoneTwo, @NonNull TextView firstText,
                               @NonNull TextView tvTitle) {
    this.root = rootView;
    this.checkBox = checkBox;
    this.lastDivider=lastDivider;
    this.topDivider = topDivider;
    // Rows are stored in argument order: firstRow to fourRow each take the parameter of the same
    // name.
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourRow = fourRow;

  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
