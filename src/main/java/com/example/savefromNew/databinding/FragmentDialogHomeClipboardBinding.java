package com.example.savefromNew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.savefromNew.R;

/**
 * Binding for fragment_dialog_home_clipboard: the copied link and its paste and cancel buttons.
 */
public final class FragmentDialogHomeClipboardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvClipboardDialogUrl;

    @NonNull
    public final Button btnClipboardDialogPaste;

    @NonNull
    public final Button btnClipboardDialogCancel;

    private FragmentDialogHomeClipboardBinding(@NonNull LinearLayout rootView,
                                               @NonNull TextView tvClipboardDialogUrl,
                                               @NonNull Button btnClipboardDialogPaste,
                                               @NonNull Button btnClipboardDialogCancel) {
        this.rootView = rootView;
        this.tvClipboardDialogUrl = tvClipboardDialogUrl;
        this.btnClipboardDialogPaste = btnClipboardDialogPaste;
        this.btnClipboardDialogCancel = btnClipboardDialogCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogHomeClipboardBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only; addView below attaches the view, so attachToParent
        // true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_dialog_home_clipboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogHomeClipboardBinding bind(@NonNull View rootView) {
        // This uses findViewById rather than ViewBindings.findChildViewById, so the root itself is
        // also searched. The root must be a LinearLayout or the cast throws ClassCastException.
        return new FragmentDialogHomeClipboardBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.tv_clipboard_dialog_url),
                rootView.findViewById(R.id.btn_clipboard_dialog_paste),
                rootView.findViewById(R.id.btn_clipboard_dialog_cancel));
    }
}
