/*
 * Handles a toolbar menu click on the all-files screen and picks its action by the int given at
 * construction. Cases 0 to 2 collect the paths of the selected files from the fragment's presenter
 * and send them to the view state as a share, delete or move request. Case 3 and the default case
 * change the selection instead.
 */
package allfiles.ui;

import android.view.MenuItem;

import com.example.savefromNew.R;
import app.analytics.AnalyticsManager;
import app.files.FileItem;
import com.example.savefromNew.files.allfiles.AllFilesPresenter;

import java.util.ArrayList;

public final class FileMenuClickListener implements MenuItem.OnMenuItemClickListener {
    /**
     * Fixed for each listener: values 0 to 3 select a case, and any other value falls to the
     * default.
     */
    public final int type;
    public final AllFilesFragment fragment;

    public FileMenuClickListener(AllFilesFragment allFilesFragment, int id) {
        this.type = id;
        this.fragment = allFilesFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.type) {
            case 0: {
                AllFilesPresenter presenter = this.fragment.getPresenter();
                // Files at the selected positions
                ArrayList<FileItem> selected = new ArrayList<>();
                // Walks files in list order and keeps those whose index is in selectedPositions.
                // For example, positions {0, 2} over three files give the first and third file, in
                // list order. Each kept item must be a FileItem or the cast throws.
                int index = 0;
                for (Object item : presenter.files) {
                    if (presenter.selectedPositions.contains(index)) {
                        selected.add((FileItem) item);
                    }
                    index++;
                }
                ArrayList<String> paths = new ArrayList<>(selected.size());
                for (FileItem file : selected) {
                    paths.add(file.path);
                }
                ((AllFilesView) presenter.getViewState()).showSharingDialog(paths);
                // Returning true marks the click as handled; every branch does this.
                return true;
            }
            case 1: {
                AllFilesPresenter presenter = this.fragment.getPresenter();
                // Files at the selected positions
                ArrayList<FileItem> selected = new ArrayList<>();
                int index = 0;
                for (Object item : presenter.files) {
                    if (presenter.selectedPositions.contains(index)) {
                        selected.add((FileItem) item);
                    }
                    index++;
                }
                ArrayList<String> paths = new ArrayList<>(selected.size());
                for (FileItem file : selected) {
                    paths.add(file.path);
                }
                // Puts the count in front of a string resource, so three selected paths give "3 "
                // followed by that string.
                String title = paths.size() + " " + presenter.context.getString(R.string.files_folder_count);
                ((AllFilesView) presenter.getViewState()).showDeleteDialog(title, paths);
                return true;
            }
            case 2: {
                AllFilesPresenter presenter = this.fragment.getPresenter();
                // Files at the selected positions
                ArrayList<FileItem> selected = new ArrayList<>();
                int index = 0;
                for (Object item : presenter.files) {
                    if (presenter.selectedPositions.contains(index)) {
                        selected.add((FileItem) item);
                    }
                    index++;
                }
                ArrayList<String> paths = new ArrayList<>(selected.size());
                for (FileItem file : selected) {
                    paths.add(file.path);
                }
                ((AllFilesView) presenter.getViewState()).showMoveTo(paths);
                // Only the move action logs an analytics event, and it sends no parameters.
                presenter.analyticsManager.logEvent("files_select_move", java.util.Collections.emptyMap());
                return true;
            }
            case 3:
                // Delegates straight to updateSelection with position -1 and the two flags.
                this.fragment.getPresenter().updateSelection(-1, true, false);
                return true;
            default: {
                AllFilesPresenter presenter = this.fragment.getPresenter();
                // Does nothing when the selection is empty. Otherwise it calls updateLayout while
                // the selection is still set, then clears the selection and calls updateToolbar
                // with false.
                if (!presenter.selectedPositions.isEmpty()) {
                    presenter.updateLayout(-1, presenter.files);
                    presenter.selectedPositions.clear();
                    presenter.updateToolbar(false);
                }
                return true;
            }
        }
    }
}
