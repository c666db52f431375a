package com.example.savefromNew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.savefromNew.R;

/**
 * Binding for fragment_dialog_setting: the "send to support" row.
 */
public final class FragmentDialogSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llSendToSupport;

    private FragmentDialogSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSendToSupport) {
        this.rootView = rootView;
        this.llSendToSupport = llSendToSupport;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added below only on request, so a null parent is
        // fine unless attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_dialog_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogSettingBinding bind(@NonNull View rootView) {
        // There is a single row, found with findViewById. The root must be a LinearLayout or the
        // cast throws ClassCastException.
        return new FragmentDialogSettingBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.ll_send_to_support));
    }
}
