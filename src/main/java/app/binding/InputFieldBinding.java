/*
 * Binds a FrameLayout holding a TextInputLayout, for dialog layouts that share that shape. bind
 * finds input_layout under the root, throws NullPointerException naming it if it is absent, and
 * builds the binding with variant 0. The root and the field are each stored under two names, so
 * root and frame are one object, and so are textInputLayout and inputLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.savefromNew.R;

public final class InputFieldBinding implements ViewBinding {
  // Tells apart the layouts that share this class; every variant holds the same views.
  public final int variant;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextInputLayout textInputLayout;

  // The names the dialogs use for the same views.
  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final FrameLayout frame;

  public InputFieldBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputLayout textInputLayout, int variant) {
    this.variant = variant;
    this.inputLayout = textInputLayout;
    this.frame = rootView;
    // Both branches assign the same views, so the variant does not change which objects the fields
    // hold.
    if (variant != 1) {
      this.root = rootView;
      this.textInputLayout = textInputLayout;
      return;
    }
    this.root = rootView;
    this.textInputLayout = textInputLayout;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    // Every case yields root, so the result is the FrameLayout for any variant; getRoot goes
    // through this method.
    switch (variant) {
      case 0:
        return root;
      default:
        return root;
    }
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      case 0:
        return getRootLayout();
      default:
        return getRootLayout();
    }
  }

  /**
   * Binds fragment_dialog_create_new_folder or fragment_dialog_rename: a FrameLayout root holding
   * the input_layout field.
   */
  @NonNull
  public static InputFieldBinding bind(@NonNull View rootView) {
    TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, R.id.input_layout);
    if (inputLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.input_layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a FrameLayout makes this cast throw ClassCastException.
    return new InputFieldBinding((FrameLayout) rootView, inputLayout, 0);
  }
}
