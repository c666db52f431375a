/*
 * Handles taps on the downloads screen's menu items, with the action picked by the int fixed at
 * construction. Actions 0 and 1 collect the files at the presenter's selected positions and hand
 * their paths to the share or delete dialog; 2 refreshes the items and updates the title with
 * true; any other value redraws the full list and empties the selection when it has entries, then
 * updates the title with false.
 */
package app.filesui;

import android.view.MenuItem;

import com.example.savefromNew.R;
import app.files.FileItem;
import com.example.savefromNew.files.downloads.FilesDownloadsPresenter;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;


public final class FilesMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final int action;
    public final DownloadsFragment owner;

    public FilesMenuClickListener(DownloadsFragment downloadsFragment, int i) {
        this.action = i;
        this.owner = downloadsFragment;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = this.action;
        // Running index for the share and delete loops, starting at 0 so it equals each file's
        // position in presenter.files.
        int i2 = 0;
        if (i == 0) {
            // Share the paths of the selected files
            DownloadsFragment downloadsFragment = this.owner;
            FilesDownloadsPresenter presenter = downloadsFragment.getPresenter();
            Iterable<FileItem> iterable = presenter.files;
            ArrayList arrayList = new ArrayList();
            for (FileItem fileItem : iterable) {
                int i3 = i2 + 1;
                // i2 goes negative only after int overflow, which is reported as an index overflow
                // rather than letting a wrong position match.
                if (i2 >= 0) {
                    if (presenter.selectedPositions.contains(i2)) {
                        arrayList.add(fileItem);
                    }
                    i2 = i3;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            // Capacity hint: collectionSizeOrDefault returns the size of a Collection, so this is
            // the selected count; 10 would apply only to a non-collection.
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                arrayList2.add(((FileItem) it.next()).path);
            }
            presenter.getViewState().showShareDialog(arrayList2);
        } else if (i == 1) {
            // Ask to delete the selected files
            DownloadsFragment downloadsFragment2 = this.owner;
            FilesDownloadsPresenter presenter2 = downloadsFragment2.getPresenter();
            Iterable<FileItem> iterable2 = presenter2.files;
            ArrayList arrayList3 = new ArrayList();
            for (FileItem fileItem3 : iterable2) {
                int i4 = i2 + 1;
                if (i2 >= 0) {
                    if (presenter2.selectedPositions.contains(i2)) {
                        arrayList3.add(fileItem3);
                    }
                    i2 = i4;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
            Iterator it2 = arrayList3.iterator();
            while (it2.hasNext()) {
                arrayList4.add(((FileItem) it2.next()).path);
            }
            // Example: with 3 selected files the text is "3 " followed by the files_folder_count
            // string.
            String str = arrayList4.size() + " " + presenter2.context.getString(R.string.files_folder_count);
            presenter2.getViewState().showDeleteDialog(str, arrayList4);
        } else if (i != 2) {
            // Reached for action values other than 0, 1 and 2; showItems with -1 and the full list
            // runs before clearing, and only if something was selected.
            DownloadsFragment downloadsFragment3 = this.owner;
            FilesDownloadsPresenter presenter3 = downloadsFragment3.getPresenter();
            if (!presenter3.selectedPositions.isEmpty()) {
                FilesDownloadsPresenter.showItems(presenter3, -1, presenter3.files);
                presenter3.selectedPositions.clear();
            }
            presenter3.updateTitle(false);
        } else {
            DownloadsFragment downloadsFragment4 = this.owner;
            FilesDownloadsPresenter presenter4 = downloadsFragment4.getPresenter();
            FilesDownloadsPresenter.refreshItems(presenter4, -1, true, false);
            presenter4.updateTitle(true);
        }
        // Returns true for every action, marking the click as handled.
        return true;
    }
}
