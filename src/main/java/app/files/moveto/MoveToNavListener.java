package app.files.moveto;

import android.os.Environment;
import android.view.View;

import com.example.savefromNew.files.allfiles.moveto.FileMoveToPresenter;

import java.io.File;

import moxy.PresenterScopeKt;

/**
 * Click handler for the move-to dialog's navigation controls; action 0 jumps to the storage root,
 * any other value steps back one folder.
 */
public final class MoveToNavListener implements View.OnClickListener {
    public final int action;
    public final FileMoveToDialog host;

    public MoveToNavListener(FileMoveToDialog host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Jump back to the external storage root and reload it in the presenter's scope
                FileMoveToPresenter presenter = host.getPresenter();
                presenter.openRoot();
                return;
            }
            default: {
                // Go one folder up, or close the dialog when already at the first folder
                FileMoveToPresenter presenter = host.getPresenter();
                kotlin.collections.ArrayDeque<String> pathHistory = presenter.getPathHistory();
                // Popping is only done while an earlier folder remains, so the history never
                // becomes empty through this path.
                if (pathHistory.size() > 1) {
                    pathHistory.removeLast();
                    String path = pathHistory.last();
                    // The title is refreshed before loading so the toolbar shows the folder being
                    // loaded.
                    presenter.updateTitle();
                    presenter.loadFiles(path);
                } else if (pathHistory.size() == 1) {
                    presenter.getViewState().close();
                }
                return;
            }
        }
    }
}
