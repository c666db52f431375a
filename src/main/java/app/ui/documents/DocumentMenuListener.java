/*
 * Acts on the documents screen's current file selection when one of its menu items is tapped. Each
 * listener gets a fixed id when it is built. onMenuItemClick branches on that id and reaches the
 * presenter through the fragment at click time, so it sees the selection as it is at that moment.
 * Ids 0 and 1 collect the selected paths and hand them to the view state. Every other id clears
 * the selection and refreshes it and the toolbar.
 */
package app.ui.documents;

import android.view.MenuItem;

import com.example.savefromNew.R;
import com.example.savefromNew.files.document.DocumentPresenter;

import app.files.FileItem;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class DocumentMenuListener implements MenuItem.OnMenuItemClickListener {
    /**
     * Chooses the branch in onMenuItemClick; any value other than 0, 1 or 2 falls to the default
     * branch.
     */
    public final int id;
    public final DocumentsFragment fragment;

    public DocumentMenuListener(DocumentsFragment documentsFragment, int i) {
        this.id = i;
        this.fragment = documentsFragment;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem it) {
        switch (this.id) {
            case 0: {
                // Share the paths of the selected files
                DocumentPresenter presenter = this.fragment.getPresenter();
                DocumentsView viewState = presenter.getViewState();
                Iterable<FileItem> selectedItems = presenter.selectedItems;
                // The list is sized to the selection when it is a Collection, or to 10 otherwise.
                // One path is added per selected item, in iteration order.
                ArrayList<String> paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
                for (FileItem fileItem : selectedItems) {
                    paths.add(fileItem.path);
                }
                viewState.shareFiles(paths);
                // Returning true marks the click as consumed, in every branch.
                return true;
            }
            case 1: {
                // Ask before deleting the selected files
                DocumentPresenter presenter = this.fragment.getPresenter();
                // The title is prefixed with the count, so three selected items give "3 " followed
                // by the files_folder_count string.
                String title = presenter.selectedItems.size() + " " + presenter.context.getString(R.string.files_folder_count);
                DocumentsView viewState = presenter.getViewState();
                Iterable<FileItem> selectedItems = presenter.selectedItems;
                ArrayList<String> paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
                for (FileItem fileItem : selectedItems) {
                    paths.add(fileItem.path);
                }
                viewState.showFilesDeleted(title, paths);
                return true;
            }
            case 2: {
                DocumentPresenter presenter = this.fragment.getPresenter();
                presenter.selectedItems.clear();
                // The selection is emptied first, so updateSelection and updateToolbarMenu work
                // from an empty set. This branch passes true; the default branch passes false.
                presenter.updateSelection(0, true);
                presenter.updateToolbarMenu();
                return true;
            }
            default: {
                DocumentPresenter presenter = this.fragment.getPresenter();
                presenter.selectedItems.clear();
                presenter.updateSelection(0, false);
                presenter.updateToolbarMenu();
                return true;
            }
        }
    }
}
