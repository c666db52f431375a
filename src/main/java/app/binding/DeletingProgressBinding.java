/*
 * Binds a layout with a linear progress indicator and a name text inside a FrameLayout root. bind
 * looks up pi_deleting and tv_name under the root and stops at the first one missing. Otherwise it
 * builds the binding, with the root doubling as container.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.savefromNew.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeletingProgressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearProgressIndicator piDeleting;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvName;

  public DeletingProgressBinding(@NonNull FrameLayout rootView,
      @NonNull LinearProgressIndicator piDeleting, @NonNull FrameLayout container,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.piDeleting = piDeleting;
    this.container = container;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeletingProgressBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so breaking out of this block leaves it naming
    // the missing view.
    missingId: {
      id = R.id.pi_deleting;
      LinearProgressIndicator piDeleting = ViewBindings.findChildViewById(rootView, id);
      if (piDeleting == null) {
        break missingId;
      }

      // container and rootView are the same FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new DeletingProgressBinding((FrameLayout) rootView, piDeleting, container, tvName);
    }
    // getResourceName gives package:type/entry, so a missing tv_name yields a message ending in
    // id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
