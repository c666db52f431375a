package com.example.savefromNew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.savefromNew.R;

/**
 * Binding for fragment_audio, the Audio tab: list and empty state.
 */
public final class FragmentAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final LinearLayout clEmptyData;

  @NonNull
  public final RecyclerView rvAudio;

  private FragmentAudioBinding(@NonNull FrameLayout rootView, @NonNull Button btnDownload, @NonNull LinearLayout clEmptyData, @NonNull RecyclerView rvAudio) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.clEmptyData = clEmptyData;
    this.rvAudio = rvAudio;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added below only when asked, so bind() gets the layout
    // root. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioBinding bind(@NonNull View root) {
    int id;
    // Lookups run in field order. The first null breaks out with id still set to that view, and
    // the exception reports it by resource name.
    missingId: {
      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(root, id);
      if (btnDownload == null) {
        break missingId;
      }
      id = R.id.cl_empty_data;
      LinearLayout clEmptyData = ViewBindings.findChildViewById(root, id);
      if (clEmptyData == null) {
        break missingId;
      }
      id = R.id.rv_audio;
      RecyclerView rvAudio = ViewBindings.findChildViewById(root, id);
      if (rvAudio == null) {
        break missingId;
      }
      // The root must be a FrameLayout; any other root type throws ClassCastException here, after
      // all three children were found.
      return new FragmentAudioBinding((FrameLayout) root, btnDownload, clEmptyData, rvAudio);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
