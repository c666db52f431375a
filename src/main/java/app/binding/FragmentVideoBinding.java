package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.savefromNew.R;

/**
 * Binding for fragment_video, the Video tab: list, empty state, MP3 conversion progress and button.
 */
public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConvert;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final ConstraintLayout clEmptyData;

  @NonNull
  public final LinearLayout llConverterProgress;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle1;

  private FragmentVideoBinding(@NonNull LinearLayout rootView, @NonNull Button btnConvert, @NonNull Button btnDownload, @NonNull ConstraintLayout clEmptyData, @NonNull LinearLayout llConverterProgress, @NonNull RecyclerView rvVideo, @NonNull TextView tvSize, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.btnConvert = btnConvert;
    this.btnDownload = btnDownload;
    this.clEmptyData = clEmptyData;
    this.llConverterProgress = llConverterProgress;
    this.rvVideo = rvVideo;
    this.tvSize = tvSize;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and added by hand, so bind always receives the layout's own
    // root. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View root) {
    // id tracks the current lookup, so the exception names the view that broke out of the block.
    int id;
    missingId: {
      id = R.id.btn_convert;
      // Only the children of root are searched; root itself is never matched.
      Button btnConvert = ViewBindings.findChildViewById(root, id);
      if (btnConvert == null) {
        break missingId;
      }
      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(root, id);
      if (btnDownload == null) {
        break missingId;
      }
      id = R.id.cl_empty_data;
      ConstraintLayout clEmptyData = ViewBindings.findChildViewById(root, id);
      if (clEmptyData == null) {
        break missingId;
      }
      id = R.id.ll_converter_progress;
      LinearLayout llConverterProgress = ViewBindings.findChildViewById(root, id);
      if (llConverterProgress == null) {
        break missingId;
      }
      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(root, id);
      if (rvVideo == null) {
        break missingId;
      }
      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(root, id);
      if (tvSize == null) {
        break missingId;
      }
      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(root, id);
      if (tvTitle1 == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentVideoBinding((LinearLayout) root, btnConvert, btnDownload, clEmptyData, llConverterProgress, rvVideo, tvSize, tvTitle1);
    }
    // The full resource name, such as package:id/entry, goes into the exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
