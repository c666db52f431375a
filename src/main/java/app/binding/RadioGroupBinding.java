/*
 * Stores the root of a layout built around a radio group, together with one container layout; the
 * caller supplies the views, the constructor keeps those two, and getRoot returns the root. No
 * lookup happens here.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RadioGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout llContainerTwo;

  public RadioGroupBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llContainer,
                            @NonNull RadioButton allText, @NonNull RadioButton errorText,
                            @NonNull RadioGroup typeRadioGroup, @NonNull TextView typeTitle,
                            @NonNull TextView typeTwo) {
    this.root = rootView;
    // llContainerTwo holds the argument passed as llContainer.
    this.llContainerTwo = llContainer;

  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
