/*
 * Bundles views of a card layout that the caller has already found: the constructor copies the
 * root, two dividers, an icon, a title and four row layouts into final fields, and getRoot returns
 * the root. The class does no lookup of its own, so each field is whatever the caller passed in
 * that position.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View topDivider, bottomDivider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout firstRow, secondRow, thirdRow, fourthRow;

  @NonNull
  public final TextView title;

  /** Label and icon of the pause / resume / retry row. */
  @NonNull
  public final TextView tvRemoveDownloads;

  @NonNull
  public final ImageView ivRemoveDownloads;

  public CardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout,
                      @NonNull View topDivider, @NonNull View bottomDivider, @NonNull View iconOne,
                      @NonNull ImageView iconTwo, @NonNull ImageView icon, @NonNull ImageView iconThree,
                      @NonNull ImageView iconFour, @NonNull LinearLayout fourthRow, @NonNull LinearLayout secondRow,
                      @NonNull LinearLayout thirdRow, @NonNull LinearLayout firstRow, @NonNull TextView label,
                      @NonNull TextView title, @NonNull TextView valueTwo, @NonNull TextView valueOne) {
    this.root = rootView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.icon = icon;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.title = title;
    // The pause/resume/retry label is the view passed as valueTwo, and its icon is the one passed
    // as iconThree; the rows and the title keep their own argument names.
    this.tvRemoveDownloads = valueTwo;
    this.ivRemoveDownloads = iconThree;

  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
