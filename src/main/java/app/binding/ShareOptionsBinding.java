/*
 * Holds views of a share-options layout passed to the constructor: the root, a MaterialButton, an
 * options layout, three radio buttons and a title are stored, and getRoot returns the root. No
 * lookup happens here; the fields hold whatever objects the caller passed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ShareOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout optionsLayout;


  @NonNull
  public final RadioButton radioFirst, radioSecond, radioThird;

  @NonNull
  public final TextView title;

  public ShareOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionButton,
                              @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivChecked,
                              @NonNull ImageView ivChecked2, @NonNull ImageView email, @NonNull Group group,
                              @NonNull Group fGroup, @NonNull ConstraintLayout optionsLayout, @NonNull RadioButton enter,
                              @NonNull RadioButton qrCode, @NonNull RadioButton textLink, @NonNull TextView ivcheckedone,
                              @NonNull TextView exitTv, @NonNull TextView title, @NonNull TextView tvInfoone,
                              @NonNull TextView phone, @NonNull TextView tvInfoone2) {
    this.root = rootView;
    this.actionButton = actionButton;
    // optionsLayout is the ConstraintLayout argument of that name, not the earlier
    // constraintLayout one.
    this.optionsLayout = optionsLayout;
    // The radio fields are numbered by argument order: radioFirst is enter, radioSecond is qrCode
    // and radioThird is textLink.
    this.radioFirst = enter;
    this.radioSecond = qrCode;
    this.radioThird = textLink;
    this.title = title;

  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
