package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.savefromNew.R;

/**
 * Binding for fragment_dialog_sort.
 */
public final class FragmentDialogSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSortNameAsc;

  @NonNull
  public final RadioButton rbSortNameAsc;

  @NonNull
  public final LinearLayout llSortNameDesc;

  @NonNull
  public final RadioButton rbSortNameDesc;

  @NonNull
  public final LinearLayout llSortDateNewest;

  @NonNull
  public final RadioButton rbSortDateNewest;

  @NonNull
  public final LinearLayout llSortDateOldest;

  @NonNull
  public final RadioButton rbSortDateOldest;

  @NonNull
  public final LinearLayout llSortSizeAsc;

  @NonNull
  public final RadioButton rbSortSizeAsc;

  @NonNull
  public final LinearLayout llSortSizeDesc;

  @NonNull
  public final RadioButton rbSortSizeDesc;

  private FragmentDialogSortBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSortNameAsc, @NonNull RadioButton rbSortNameAsc, @NonNull LinearLayout llSortNameDesc, @NonNull RadioButton rbSortNameDesc, @NonNull LinearLayout llSortDateNewest, @NonNull RadioButton rbSortDateNewest, @NonNull LinearLayout llSortDateOldest, @NonNull RadioButton rbSortDateOldest, @NonNull LinearLayout llSortSizeAsc, @NonNull RadioButton rbSortSizeAsc, @NonNull LinearLayout llSortSizeDesc, @NonNull RadioButton rbSortSizeDesc) {
    this.rootView = rootView;
    this.llSortNameAsc = llSortNameAsc;
    this.rbSortNameAsc = rbSortNameAsc;
    this.llSortNameDesc = llSortNameDesc;
    this.rbSortNameDesc = rbSortNameDesc;
    this.llSortDateNewest = llSortDateNewest;
    this.rbSortDateNewest = rbSortDateNewest;
    this.llSortDateOldest = llSortDateOldest;
    this.rbSortDateOldest = rbSortDateOldest;
    this.llSortSizeAsc = llSortSizeAsc;
    this.rbSortSizeAsc = rbSortSizeAsc;
    this.llSortSizeDesc = llSortSizeDesc;
    this.rbSortSizeDesc = rbSortSizeDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params, so the
    // container that later holds the view sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added, so bind gets the layout's own root. A null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_dialog_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSortBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // The block is left at the first view that isn't found, and the views after it are not looked
    // up.
    missingId: {
      id = R.id.ll_sort_name_asc;
      // findChildViewById searches the children of rootView, never rootView itself.
      LinearLayout llSortNameAsc = ViewBindings.findChildViewById(rootView, id);
      if (llSortNameAsc == null) {
        break missingId;
      }
      id = R.id.rb_sort_name_asc;
      RadioButton rbSortNameAsc = ViewBindings.findChildViewById(rootView, id);
      if (rbSortNameAsc == null) {
        break missingId;
      }
      id = R.id.ll_sort_name_desc;
      LinearLayout llSortNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (llSortNameDesc == null) {
        break missingId;
      }
      id = R.id.rb_sort_name_desc;
      RadioButton rbSortNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (rbSortNameDesc == null) {
        break missingId;
      }
      id = R.id.ll_sort_date_newest;
      LinearLayout llSortDateNewest = ViewBindings.findChildViewById(rootView, id);
      if (llSortDateNewest == null) {
        break missingId;
      }
      id = R.id.rb_sort_date_newest;
      RadioButton rbSortDateNewest = ViewBindings.findChildViewById(rootView, id);
      if (rbSortDateNewest == null) {
        break missingId;
      }
      id = R.id.ll_sort_date_oldest;
      LinearLayout llSortDateOldest = ViewBindings.findChildViewById(rootView, id);
      if (llSortDateOldest == null) {
        break missingId;
      }
      id = R.id.rb_sort_date_oldest;
      RadioButton rbSortDateOldest = ViewBindings.findChildViewById(rootView, id);
      if (rbSortDateOldest == null) {
        break missingId;
      }
      id = R.id.ll_sort_size_asc;
      LinearLayout llSortSizeAsc = ViewBindings.findChildViewById(rootView, id);
      if (llSortSizeAsc == null) {
        break missingId;
      }
      id = R.id.rb_sort_size_asc;
      RadioButton rbSortSizeAsc = ViewBindings.findChildViewById(rootView, id);
      if (rbSortSizeAsc == null) {
        break missingId;
      }
      id = R.id.ll_sort_size_desc;
      LinearLayout llSortSizeDesc = ViewBindings.findChildViewById(rootView, id);
      if (llSortSizeDesc == null) {
        break missingId;
      }
      id = R.id.rb_sort_size_desc;
      RadioButton rbSortSizeDesc = ViewBindings.findChildViewById(rootView, id);
      if (rbSortSizeDesc == null) {
        break missingId;
      }
      return new FragmentDialogSortBinding((LinearLayout) rootView, llSortNameAsc, rbSortNameAsc, llSortNameDesc, rbSortNameDesc, llSortDateNewest, rbSortDateNewest, llSortDateOldest, rbSortDateOldest, llSortSizeAsc, rbSortSizeAsc, llSortSizeDesc, rbSortSizeDesc);
    }
    // getResourceName returns the full package:type/entry name, which the exception message then
    // shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
