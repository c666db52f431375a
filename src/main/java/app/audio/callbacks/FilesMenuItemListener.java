/*
 * Handles the audio screen's menu items by the kind given at construction, and every kind acts on
 * the presenter's selectedAudios. Kinds 0 and 1 turn the selected FileItems into their path
 * strings and pass them to the view state, kind 1 adding a title built from the selection count.
 * Kind 2 and any other kind clear the selection and reload the list through loadAudios, differing
 * only in its first argument and the callback passed.
 */
package app.audio.callbacks;

import android.view.MenuItem;

import kotlin.collections.CollectionsKt;

import com.example.savefromNew.R;
import com.example.savefromNew.files.audio.AudioPresenter;

import app.files.FileItem;

import java.util.ArrayList;
import java.util.Iterator;

public final class FilesMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final int kind;
    public final AudioFragment owner;

    public FilesMenuItemListener(AudioFragment audioFragment, int kind) {
        this.kind = kind;
        this.owner = audioFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            case 0: {
                AudioFragment fragment = this.owner;
                AudioPresenter presenter = fragment.getPresenter();
                AudioView viewState = presenter.getViewState();
                Iterable<FileItem> selected = presenter.selectedAudios;
                // collectionSizeOrDefault gives the size when the Iterable is a Collection and 10
                // otherwise, so the path list is sized once up front.
                ArrayList<String> paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
                Iterator<FileItem> it = selected.iterator();
                while (it.hasNext()) {
                    paths.add(((FileItem) it.next()).path);
                }
                viewState.showSelection(paths);
                // Returning true marks the menu click as consumed.
                return true;
            }
            case 1: {
                AudioFragment fragment = this.owner;
                AudioPresenter presenter = fragment.getPresenter();
                // For three selected items the title is "3 " followed by the files_folder_count
                // string.
                String title = presenter.selectedAudios.size() + " " + presenter.context.getString(R.string.files_folder_count);
                AudioView viewState = presenter.getViewState();
                Iterable<FileItem> selected = presenter.selectedAudios;
                ArrayList<String> paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
                Iterator<FileItem> it = selected.iterator();
                while (it.hasNext()) {
                    paths.add(((FileItem) it.next()).path);
                }
                viewState.showPlaylists(title, paths);
                return true;
            }
            case 2: {
                AudioFragment fragment = this.owner;
                AudioPresenter presenter = fragment.getPresenter();
                // The selection is emptied before loadAudios runs, so the reload begins with no
                // audio selected.
                presenter.selectedAudios.clear();
                presenter.loadAudios(true, 0, new RefreshListLambda(presenter));
                return true;
            }
            default: {
                AudioFragment fragment = this.owner;
                AudioPresenter presenter = fragment.getPresenter();
                presenter.selectedAudios.clear();
                presenter.loadAudios(false, 0, new ReloadListLambda(presenter));
                return true;
            }
        }
    }
}
