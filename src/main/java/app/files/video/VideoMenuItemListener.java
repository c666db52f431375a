package app.files.video;

import android.view.MenuItem;

import com.example.savefromNew.R;
import com.example.savefromNew.files.video.VideoPresenter;

import java.util.ArrayList;

import app.files.FileItem;

import kotlin.collections.CollectionsKt;

/**
 * Runs the video screen's menu actions on the current selection, choosing the branch from the
 * action number fixed at construction. Actions 0 and 1 collect the selected paths and ask the view
 * state for a sharing or delete dialog. Action 2 and any other value clear the selection and call
 * loadVideos with 0. These two differ only in the boolean flag and in the callback class that
 * wraps the presenter.
 */
public final class VideoMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final int action;
    public final VideoFragment host;

    public VideoMenuItemListener(VideoFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = this.action;
        if (i == 0) {
            VideoPresenter presenter = host.getPresenter();
            VideoView viewState = presenter.getViewState();
            Iterable<FileItem> selectedVideos = presenter.getSelectedVideos();
            ArrayList<String> paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedVideos, 10));
            for (FileItem fileItem : selectedVideos) {
                paths.add(fileItem.path);
            }
            viewState.showSharingDialog(paths);
        } else if (i == 1) {
            VideoPresenter presenter = host.getPresenter();
            // The title is the selection count followed by a string resource, so three selected
            // videos give "3 " plus that text.
            String title = presenter.getSelectedVideos().size() + " " + host.getString(R.string.files_folder_count);
            VideoView viewState = presenter.getViewState();
            Iterable<FileItem> selectedVideos = presenter.getSelectedVideos();
            ArrayList<String> paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedVideos, 10));
            for (FileItem fileItem : selectedVideos) {
                paths.add(fileItem.path);
            }
            viewState.showDeleteDialog(title, paths);
        } else if (i == 2) {
            VideoPresenter presenter = host.getPresenter();
            // The presenter's selection is cleared in place before loading, so the reload starts
            // with nothing selected.
            presenter.getSelectedVideos().clear();
            presenter.loadVideos(true, 0, new ViewRefreshAction(presenter));
        } else {
            VideoPresenter presenter = host.getPresenter();
            presenter.getSelectedVideos().clear();
            presenter.loadVideos(false, 0, new ViewReloadAction(presenter));
        }
        // Returning true reports the menu click as handled for every action.
        return true;
    }
}
