package ui.menu;

import com.example.savefromNew.common.service.downloads.DownloadsManager;

/**
 * A downloads row's item as ItemMenuClickListener reads it: the download's state.
 */
public class ListItem {
    /**
     * Fixed at construction; a new state needs a new ListItem.
     */
    public final DownloadsManager.DownloadState type;

    public ListItem(DownloadsManager.DownloadState type) {
        this.type = type;
    }
}
