package com.example.savefromNew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.savefromNew.R;

/**
 * Binding for fragment_dialog_file_move_to.
 */
public final class FragmentDialogFileMoveToBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView rvMoveTo;

  @NonNull
  public final Button btnMoveHere;

  private FragmentDialogFileMoveToBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull RecyclerView rvMoveTo, @NonNull Button btnMoveHere) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rvMoveTo = rvMoveTo;
    this.btnMoveHere = btnMoveHere;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogFileMoveToBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false): no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogFileMoveToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind() sees the layout root. Attaching is done below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_file_move_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogFileMoveToBinding bind(@NonNull View rootView) {
    int id;
    // Toolbar, list and button are all required. id holds the view being looked up, so the
    // exception names the first absent view by its resource name.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.rv_move_to;
      RecyclerView rvMoveTo = ViewBindings.findChildViewById(rootView, id);
      if (rvMoveTo == null) {
        break missingId;
      }
      id = R.id.btn_move_here;
      Button btnMoveHere = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveHere == null) {
        break missingId;
      }
      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentDialogFileMoveToBinding((ConstraintLayout) rootView, toolbar, rvMoveTo, btnMoveHere);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
