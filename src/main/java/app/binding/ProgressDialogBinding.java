/*
 * Holds views of a progress dialog passed in by the caller: the root, a button, two row layouts, a
 * ProgressBar and one text view are stored, and getRoot returns the root. The binding finds no
 * views itself, so each field is exactly the argument given in its position.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ProgressDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final LinearLayout firstRow, secondRow;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView infoContainer;

    public ProgressDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
                                  @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
                                  @NonNull ProgressBar progressBar, @NonNull TextView collection,
                                  @NonNull TextView infoContainer, @NonNull TextView label,
                                  @NonNull TextView percentText) {
        this.root = rootView;
        this.button = button;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.progressBar = progressBar;
        // infoContainer is the TextView argument of that name, the second of the four texts.
        this.infoContainer = infoContainer;

    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
