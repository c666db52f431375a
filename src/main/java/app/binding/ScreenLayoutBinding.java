package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import layout.LayoutBinding;

/**
 * Holds the views of the screen layout; getRoot returns the outer ConstraintLayout.
 */
public final class ScreenLayoutBinding implements LayoutBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout container;

    public final FrameLayout footer;

    public final ConstraintLayout header;

    public final RecyclerView list;

    /**
     * Only rootView, container, header, footer and list are kept as fields; the other arguments
     * are not stored.
     */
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

    @Override
    public View getRoot() {
        // The root is the view the caller attaches to the hierarchy.
        return rootView;
    }
}
