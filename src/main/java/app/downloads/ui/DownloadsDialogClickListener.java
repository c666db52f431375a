package app.downloads.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.example.savefromNew.R;
import com.example.savefromNew.downloads.DownloadsPresenter;
import com.example.savefromNew.pdf.PdfViewerActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.i_2;

import moxy.PresenterScopeKt;

import re.n0_2;

import ue.k0_2;

import xd.a_2;

/**
 * Dialog click handler shared by two screens; kind selects which action runs and fixes the runtime
 * type of target.
 */
public final class DownloadsDialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;

    // 0: downloads screen, 1: PDF viewer
    public final int kind;

    public DownloadsDialogClickListener(DownloadsFragment fragment) {
        kind = 0;
        target = fragment;
    }

    public DownloadsDialogClickListener(PdfViewerActivity activity) {
        kind = 1;
        target = activity;
    }

    @Override
    public final void onClick(DialogInterface _unused, int _unused1) {
        switch (kind) {
            case 0: {
                // The cast holds because only the DownloadsFragment constructor sets kind to 0.
                final DownloadsFragment fragment = (DownloadsFragment) target;
                DownloadsPresenter presenter = fragment.getPresenter();
                // The clear work runs in the presenter's scope, so it is cancelled with the
                // presenter rather than with the dialog.
                ClearDownloadsBlock block = new ClearDownloadsBlock(presenter, null);
                a_2.z(a_2.t(new k0_2<>(block), n0_2.c), PresenterScopeKt.getPresenterScope(presenter));
                break;
            }
            case 1: {
                // The cast holds because only the PdfViewerActivity constructor sets kind to 1.
                final PdfViewerActivity activity = (PdfViewerActivity) target;
                View view = activity.getBinding().container;
                CharSequence text = view.getResources().getText(R.string.coming_soon);
                ViewGroup group = null;
                // Walk up to the nearest CoordinatorLayout or content frame to host the snackbar
                do {
                    if (view instanceof CoordinatorLayout) {
                        group = (ViewGroup) view;
                        break;
                    }
                    // A plain FrameLayout is kept only as a fallback while the walk keeps
                    // climbing; the content frame or a CoordinatorLayout ends the search at once.
                    if (view instanceof FrameLayout) {
                        if (view.getId() == android.R.id.content) {
                            group = (ViewGroup) view;
                            break;
                        }
                        group = (ViewGroup) view;
                    }
                    ViewParent parent = view.getParent();
                    if (parent instanceof View) {
                        view = (View) parent;
                    } else {
                        view = null;
                    }
                } while (view != null);
                // Reached only when no CoordinatorLayout or FrameLayout lies between the container
                // and the root.
                if (group == null) {
                    throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                }
                Context context = group.getContext();
                LayoutInflater inflater = LayoutInflater.from(context);
                // Both attributes must resolve for the material layout; if either is missing, the
                // older design layout is used.
                TypedArray attributes = context.obtainStyledAttributes(Snackbar.r);
                int firstStyleId = attributes.getResourceId(0, -1);
                int secondStyleId = attributes.getResourceId(1, -1);
                // The TypedArray is recycled before inflation because only the two ids read from
                // it are still needed.
                attributes.recycle();
                SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate(
                        firstStyleId != -1 && secondStyleId != -1 ? R.layout.mtrl_layout_snackbar_include
                                : R.layout.design_layout_snackbar_include, group, false);
                Snackbar snackbar = new Snackbar(context, group, layout, layout);
                ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getMessageView().setText(text);
                // Set directly instead of through a setter, so the duration reaches the manager
                // only through the queueing block below.
                snackbar.e_4 = 0;
                i_2 manager = i_2.b();
                int duration = snackbar.i();
                i_2.b_2 callback = snackbar.m;
                // Queue the snackbar, updating it if it is already current or next
                synchronized (manager.a) {
                    if (manager.c(callback)) {
                        i_2.c_2 current = manager.c;
                        current.b = duration;
                        // Pending timeout messages for the current record are dropped before it is
                        // rescheduled, so the old duration cannot dismiss it early.
                        manager.b.removeCallbacksAndMessages(current);
                        manager.g(manager.c);
                    } else {
                        if (manager.d(callback)) {
                            manager.d.b = duration;
                        } else {
                            manager.d = new i_2.c_2(duration, callback);
                        }
                        i_2.c_2 current = manager.c;
                        // The next record is promoted at once when nothing is current or the
                        // current one cannot be cancelled with event 4.
                        if (current == null || !manager.a(current, 4)) {
                            manager.c = null;
                            manager.h();
                        }
                    }
                }
                break;
            }
        }
    }
}
