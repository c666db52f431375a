package com.example.savefromNew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.savefromNew.R;

/**
 * Binding for fragment_dialog_bottom_all_files.
 */
public final class FragmentDialogBottomAllFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llRename;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llConvert;

  private FragmentDialogBottomAllFilesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llShare, @NonNull LinearLayout llSelect, @NonNull LinearLayout llRename, @NonNull LinearLayout llDelete, @NonNull LinearLayout llConvert) {
    this.rootView = rootView;
    this.llShare = llShare;
    this.llSelect = llSelect;
    this.llRename = llRename;
    this.llDelete = llDelete;
    this.llConvert = llConvert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBottomAllFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false): no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBottomAllFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here, not by the inflater, so bind() always receives the layout
    // root. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dialog_bottom_all_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBottomAllFilesBinding bind(@NonNull View rootView) {
    int id;
    // All five rows are required and are checked in the order share, select, rename, delete,
    // convert. The first absent one stops the search, and its resource name is thrown.
    missingId: {
      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }
      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }
      id = R.id.ll_rename;
      LinearLayout llRename = ViewBindings.findChildViewById(rootView, id);
      if (llRename == null) {
        break missingId;
      }
      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }
      id = R.id.ll_convert;
      LinearLayout llConvert = ViewBindings.findChildViewById(rootView, id);
      if (llConvert == null) {
        break missingId;
      }
      // rootView must be the LinearLayout root of the layout; any other type fails this cast.
      return new FragmentDialogBottomAllFilesBinding((LinearLayout) rootView, llShare, llSelect, llRename, llDelete, llConvert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
