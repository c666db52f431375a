package app.files.video;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.savefromNew.App;
import com.example.savefromNew.R;
import com.example.savefromNew.files.video.VideoPresenter;
import com.example.savefromNew.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.files.FileItem;
import app.analytics.AnalyticsManager;

import kotlin.collections.CollectionsKt;


/**
 * Handles clicks on the video screen, choosing its behaviour from the action number fixed at
 * construction. Action 0 switches the main activity to the browser tab. Action 1 queues the
 * selected videos in App.convertQueue for conversion and updates the screen through the
 * presenter's view state. Any other value only clears the selection.
 */
public final class VideoClickListener implements View.OnClickListener {
    public final int action;
    public final VideoFragment host;

    public VideoClickListener(VideoFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = null;
        switch (action) {
            case 0: {
                Fragment fragment = host;
                // getActivity gives null when the fragment is detached. instanceof is false for
                // null, so the tab switch is skipped then, as it is for any activity that is not a
                // MainActivity.
                FragmentActivity fragmentActivity = fragment.getActivity();
                if (fragmentActivity instanceof MainActivity) {
                    activity = (MainActivity) fragmentActivity;
                }
                if (activity != null) {
                    activity.navigateToTab(R.id.navigation_browser);
                }
                return;
            }
            case 1: {
                VideoPresenter presenter = host.getPresenter();
                presenter.getAnalyticsManager().logEvent("files_video_convert_to_mp3", java.util.Collections.emptyMap());
                // Queue copies of the selected videos for conversion
                Iterable<FileItem> selectedVideos = presenter.getSelectedVideos();
                // collectionSizeOrDefault returns the selection's size when it is a Collection,
                // otherwise 10. The value is used only as the initial capacity.
                ArrayList<FileItem> copies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedVideos, 10));
                for (FileItem fileItem : selectedVideos) {
                    copies.add(new FileItem(fileItem.getName(), fileItem.path, fileItem.getExtension(), fileItem.getDate(), fileItem.getSize(), fileItem.getDuration()));
                }
                List copiedList = CollectionsKt.toList(copies);
                ((ArrayList) App.convertQueue).addAll(copiedList);
                // The selection is cleared only after its items have been copied into the queue.
                presenter.clearSelection();
                presenter.getViewState().startConvert();
                presenter.getViewState().sendResultVisibleBanner(false);
                // The check runs after the add, so with nothing selected and an empty queue the
                // progress stays hidden. For example, two selected videos added to an empty queue
                // give a size of 2, and the progress is shown.
                if (!((ArrayList) App.convertQueue).isEmpty()) {
                    presenter.getViewState().showConverterProgress(true);
                }
                return;
            }
            default: {
                host.getPresenter().clearSelection();
                return;
            }
        }
    }
}
