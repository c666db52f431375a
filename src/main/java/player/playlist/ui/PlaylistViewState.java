/*
 * Queues the playlist presenter's calls to its view as Moxy commands and forwards them. Each
 * method builds a command, passes it to beforeApply, calls every attached view if there is any,
 * and then calls afterApply. The playlist contents and the next track name are lasting state, kept
 * as the newest command per tag. The track menu, the removal notice and the close-with-result call
 * are one-shot.
 */
package player.playlist.ui;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PlaylistViewState extends MvpViewState<PlayListView> implements PlayListView {

    /**
     * Only the newest next-track name survives in the queue, so a reattached view shows the
     * current name, not each earlier one.
     */
    public class DisplayNextTrackCommand extends ViewCommand<PlayListView> {
        public final String track;

        public DisplayNextTrackCommand(String str) {
            super("displayNextTrack", AddToEndSingleStrategy.class);
            this.track = str;
        }

        public void apply(PlayListView playListView) {
            playListView.showNextTrack(this.track);
        }
    }

    /**
     * A one-shot notice of the removed track's index; it is dropped after being applied, so a view
     * that attaches later is not told again.
     */
    public class NotifyTrackRemovedCommand extends ViewCommand<PlayListView> {
        public final int trackIndex;

        public NotifyTrackRemovedCommand(int i) {
            super("notifyPlayerOnTrackRemoved", OneExecutionStateStrategy.class);
            this.trackIndex = i;
        }

        public void apply(PlayListView playListView) {
            playListView.sendRemoveResult(this.trackIndex);
        }
    }

    /**
     * Uses the same showBottomDialog tag as the documents screen's menu command, and adds a
     * selected flag passed last to showTrackMenu.
     */
    public class PlaylistBottomDialogCommand extends ViewCommand<PlayListView> {
        public final String title;
        public final String subtitle;
        public final String path;
        public final int count;
        public final boolean selected;

        public PlaylistBottomDialogCommand(String str, String str2, String str3, int i, boolean z) {
            super("showBottomDialog", OneExecutionStateStrategy.class);
            this.title = str;
            this.subtitle = str2;
            this.path = str3;
            this.count = i;
            this.selected = z;
        }

        public void apply(PlayListView playListView) {
            playListView.showTrackMenu(this.title, this.subtitle, this.path, this.count, this.selected);
        }
    }

    /**
     * Stored under the openFile tag; apply passes the position to closeWithResult, and the
     * one-shot strategy runs it only once.
     */
    public class PlaylistOpenFileCommand extends ViewCommand<PlayListView> {
        public final int position;

        public PlaylistOpenFileCommand(int i) {
            super("openFile", OneExecutionStateStrategy.class);
            this.position = i;
        }

        public void apply(PlayListView playListView) {
            playListView.closeWithResult(this.position);
        }
    }

    /**
     * Holds the whole list and its position. AddToEndSingleStrategy keeps only the newest one, so
     * every reattach redraws the current playlist at that position.
     */
    public class PlaylistUpdateAdapterItemsCommand extends ViewCommand<PlayListView> {
        public final List<?> items;
        public final int position;

        public PlaylistUpdateAdapterItemsCommand(List<?> list, int i) {
            super("updateAdapterItems", AddToEndSingleStrategy.class);
            this.items = list;
            this.position = i;
        }

        public void apply(PlayListView playListView) {
            playListView.showPlaylist(this.items, this.position);
        }
    }

    public void showPlaylist(List<? extends Object> list, int i) {
        PlaylistUpdateAdapterItemsCommand playlistUpdateAdapterItemsCommand = new PlaylistUpdateAdapterItemsCommand(list, i);
        this.viewCommands.beforeApply(playlistUpdateAdapterItemsCommand);
        // With no view attached, the command just stays queued; afterApply runs only once views
        // have received the call.
        if (!hasNotView()) {
            for (PlayListView playListView : this.views) {
                playListView.showPlaylist(list, i);
            }
            this.viewCommands.afterApply(playlistUpdateAdapterItemsCommand);
        }
    }

    public void showNextTrack(String str) {
        DisplayNextTrackCommand displayNextTrackCommand = new DisplayNextTrackCommand(str);
        this.viewCommands.beforeApply(displayNextTrackCommand);
        if (!hasNotView()) {
            for (PlayListView playListView : this.views) {
                playListView.showNextTrack(str);
            }
            this.viewCommands.afterApply(displayNextTrackCommand);
        }
    }

    /**
     * The position reaches each attached view's closeWithResult before afterApply retires the
     * one-shot command.
     */
    public void closeWithResult(int i) {
        PlaylistOpenFileCommand playlistOpenFileCommand = new PlaylistOpenFileCommand(i);
        this.viewCommands.beforeApply(playlistOpenFileCommand);
        if (!hasNotView()) {
            for (PlayListView playListView : this.views) {
                playListView.closeWithResult(i);
            }
            this.viewCommands.afterApply(playlistOpenFileCommand);
        }
    }

    /**
     * The removed index goes to each attached view, and afterApply then drops the notice from the
     * queue.
     */
    public void sendRemoveResult(int i) {
        NotifyTrackRemovedCommand notifyTrackRemovedCommand = new NotifyTrackRemovedCommand(i);
        this.viewCommands.beforeApply(notifyTrackRemovedCommand);
        if (!hasNotView()) {
            for (PlayListView playListView : this.views) {
                playListView.sendRemoveResult(i);
            }
            this.viewCommands.afterApply(notifyTrackRemovedCommand);
        }
    }

    /**
     * All five values, including the selected flag, go to each attached view in the order the
     * command stores them.
     */
    public void showTrackMenu(String str, String str2, String str3, int i, boolean z) {
        PlaylistBottomDialogCommand playlistBottomDialogCommand = new PlaylistBottomDialogCommand(str, str2, str3, i, z);
        this.viewCommands.beforeApply(playlistBottomDialogCommand);
        if (!hasNotView()) {
            for (PlayListView playListView : this.views) {
                playListView.showTrackMenu(str, str2, str3, i, z);
            }
            this.viewCommands.afterApply(playlistBottomDialogCommand);
        }
    }
}
