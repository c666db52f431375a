package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

import q1.ViewBinding;

/**
 * Wraps a FrameLayout root with one TextInputLayout; variant is only stored and read.
 */
public final class InputFieldBinding implements ViewBinding {
  // Tells apart the layouts that share this class; every variant holds the same views.
  public final int variant;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextInputLayout textInputLayout;

  public InputFieldBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputLayout textInputLayout, int variant) {
    this.variant = variant;
    // Both branches assign the same views, so variant does not change which views are held.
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
    // Any variant value, including unknown ones, returns the same root.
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

}
