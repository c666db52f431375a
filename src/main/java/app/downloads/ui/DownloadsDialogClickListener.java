/*
 * Handles a dialog button click in one of two ways, chosen by the constructor used: for the
 * downloads screen it starts the clear-downloads work as a flow on the IO dispatcher within the
 * presenter's scope, and for the PDF viewer it shows a long "coming soon" snackbar. The dialog and
 * button arguments are ignored.
 */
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

import moxy.PresenterScopeKt;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.FlowKt;

public final class DownloadsDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Holds either a DownloadsFragment or a PdfViewerActivity; onClick casts it by kind, so target
     * and kind must always be set as a pair, as both constructors do.
     */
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
                final DownloadsFragment fragment = (DownloadsFragment) target;
                DownloadsPresenter presenter = fragment.getPresenter();
                // flowOn runs the ClearDownloadsAction flow body on the IO dispatcher, and
                // launchIn makes the job a child of the presenter scope, so cancelling that scope
                // cancels the work.
                FlowKt.launchIn(FlowKt.flowOn(FlowKt.<Unit>flow(new ClearDownloadsAction(presenter)::invoke), Dispatchers.getIO()), PresenterScopeKt.getPresenterScope(presenter));
                break;
            }
            case 1: {
                final PdfViewerActivity activity = (PdfViewerActivity) target;
                View view = activity.getBinding().container;
                CharSequence text = view.getResources().getText(R.string.coming_soon);
                ViewGroup group = null;
                // Walk up to the nearest CoordinatorLayout or content frame to host the snackbar
                do {
                    // A CoordinatorLayout or the android content frame ends the walk at once; any
                    // other FrameLayout is kept as a fallback while the walk climbs, so for
                    // container, then a plain FrameLayout, then the content frame, the content
                    // frame wins.
                    if (view instanceof CoordinatorLayout) {
                        group = (ViewGroup) view;
                        break;
                    }
                    if (view instanceof FrameLayout) {
                        if (view.getId() == android.R.id.content) {
                            group = (ViewGroup) view;
                            break;
                        }
                        group = (ViewGroup) view;
                    }
                    // The walk stops once a parent is not a View, as at the top of the hierarchy.
                    ViewParent parent = view.getParent();
                    if (parent instanceof View) {
                        view = (View) parent;
                    } else {
                        view = null;
                    }
                } while (view != null);
                // Reached only when no CoordinatorLayout or FrameLayout lies on the path upward.
                if (group == null) {
                    throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                }
                Snackbar.make(group, text, Snackbar.LENGTH_LONG).show();
                break;
            }
        }
    }
}
