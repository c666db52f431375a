package com.example.savefromNew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.savefromNew.R;

/**
 * Binding for activity_update, the forced-update screen: the info block with the Update button and
 * the download progress block.
 */
public final class ActivityUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar pbDownloading;

  @NonNull
  public final TextView tvProgress;

  private ActivityUpdateBinding(@NonNull FrameLayout rootView, @NonNull Button btnUpdate,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llProgress,
      @NonNull ProgressBar pbDownloading, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.llInfo = llInfo;
    this.llProgress = llProgress;
    this.pbDownloading = pbDownloading;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and addView below does the attaching, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout or the cast throws ClassCastException. Children are looked up
    // by id in constructor-argument order with findViewById, which also checks the root itself.
    return new ActivityUpdateBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.btn_update),
        rootView.findViewById(R.id.ll_info),
        rootView.findViewById(R.id.ll_progress),
        rootView.findViewById(R.id.pb_downloading),
        rootView.findViewById(R.id.tv_progress));
  }
}
