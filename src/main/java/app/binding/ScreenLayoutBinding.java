/*
 * Holds typed references to the views of a document screen, so callers reach the root, header,
 * footer and list without repeated lookups. bind looks up each child by id under the given root.
 * It fails as soon as a required view is absent, and otherwise builds the binding with the root
 * serving as both rootView and container. getRoot returns that same root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.savefromNew.R;

public final class ScreenLayoutBinding implements ViewBinding {
    /**
     * rootView and container are the same ConstraintLayout whenever the binding comes from bind.
     */
    public final ConstraintLayout rootView;

    public final ConstraintLayout container;

    public final FrameLayout footer;

    public final ConstraintLayout header;

    public final RecyclerView list;

    public ScreenLayoutBinding(ConstraintLayout rootView, ConstraintLayout container,
                               ConstraintLayout header, FrameLayout footer,
                               ProgressBar footerProgress, RecyclerView list,
                               TextView footerBack, TextView footerTitle,
                               TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.header = header;
        this.footer = footer;
        this.list = list;
    }

    /**
     * Binds fragment_document: the list, the empty-state header and the loading footer.
     */
    public static ScreenLayoutBinding bind(View root) {
        ConstraintLayout header = ViewBindings.findChildViewById(root, R.id.header);
        FrameLayout footer = ViewBindings.findChildViewById(root, R.id.footer);
        ProgressBar footerProgress = ViewBindings.findChildViewById(root, R.id.footer_progress);
        RecyclerView list = ViewBindings.findChildViewById(root, R.id.list);
        TextView footerBack = ViewBindings.findChildViewById(root, R.id.footer_back);
        TextView footerTitle = ViewBindings.findChildViewById(root, R.id.footer_title);
        TextView title = ViewBindings.findChildViewById(root, R.id.title);
        // Only header, footer and list are required. findChildViewById returns null for an id with
        // no matching view, so a missing progress bar, back text, title text or footer title
        // passes through as null.
        if (header == null || footer == null || list == null) {
            throw new NullPointerException("Missing required view in fragment_document");
        }
        // root is cast to ConstraintLayout for both the root and the container, so a root of any
        // other view type throws ClassCastException here.
        return new ScreenLayoutBinding((ConstraintLayout) root, (ConstraintLayout) root, header,
                footer, footerProgress, list, footerBack, footerTitle, title);
    }

    @Override
    public View getRoot() {
        // Returns the view that was passed to bind, or the rootView given to the constructor.
        return rootView;
    }
}
