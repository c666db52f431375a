/*
 * Records each call the move-to presenter makes on its view, so that a call made while no view is
 * attached is not lost. Every method wraps its arguments in a ViewCommand and passes it to
 * viewCommands.beforeApply, where the command's strategy queues it. It then calls the same method
 * on each attached view and finishes with afterApply. With no view attached, the loop and
 * afterApply are skipped, and MvpViewState replays the queued command once a view attaches.
 */
package app.files.moveto;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MoveToViewState extends MvpViewState<FileMoveToView> implements FileMoveToView {

    /**
     * Runs under AddToEndSingleStrategy, so each call drops any earlier queued command with the
     * tag "updateToolbar". A view that attaches later gets only the newest title and path.
     */
    public class UpdateToolbarCommand extends ViewCommand<FileMoveToView> {
        public final String path;
        public final String title;

        public UpdateToolbarCommand(String title, String path) {
            super("updateToolbar", AddToEndSingleStrategy.class);
            this.title = title;
            this.path = path;
        }

        @Override
        public void apply(FileMoveToView fileMoveToView) {
            fileMoveToView.updateToolbar(this.title, this.path);
        }
    }

    @Override
    public void updateToolbar(String title, String path) {
        UpdateToolbarCommand updateToolbarCommand = new UpdateToolbarCommand(title, path);
        // beforeApply runs before any view is touched, so the strategy has already queued the
        // command. When no view is attached, that queued copy is the only record of the call.
        this.viewCommands.beforeApply(updateToolbarCommand);
        if (!hasNotView()) {
            for (FileMoveToView view : this.views) {
                view.updateToolbar(title, path);
            }
            // For AddToEndSingleStrategy, afterApply leaves the command in the queue, so it is
            // replayed to any view that attaches later.
            this.viewCommands.afterApply(updateToolbarCommand);
        }
    }

    /**
     * Runs under OneExecutionStateStrategy: the command is held until it has been applied once,
     * then removed. A view attached after that is not closed again.
     */
    public class CloseCommand extends ViewCommand<FileMoveToView> {
        public CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FileMoveToView fileMoveToView) {
            fileMoveToView.close();
        }
    }

    @Override
    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        this.viewCommands.beforeApply(closeCommand);
        if (!hasNotView()) {
            for (FileMoveToView view : this.views) {
                view.close();
            }
            this.viewCommands.afterApply(closeCommand);
        }
    }

    /**
     * Keeps only the newest items, position and flag under the "updateLayout" tag. The list
     * reference is stored as passed, so a replay shows that list's contents at replay time.
     */
    public class UpdateLayoutCommand extends ViewCommand<FileMoveToView> {
        public final List<?> items;
        public final int position;
        public final boolean selected;

        public UpdateLayoutCommand(List<?> items, int position, boolean selected) {
            super("updateLayout", AddToEndSingleStrategy.class);
            this.items = items;
            this.position = position;
            this.selected = selected;
        }

        @Override
        public void apply(FileMoveToView fileMoveToView) {
            fileMoveToView.updateLayout(this.items, this.position, this.selected);
        }
    }

    @Override
    public void updateLayout(List<?> items, int position, boolean selected) {
        UpdateLayoutCommand updateLayoutCommand = new UpdateLayoutCommand(items, position, selected);
        this.viewCommands.beforeApply(updateLayoutCommand);
        if (!hasNotView()) {
            for (FileMoveToView view : this.views) {
                view.updateLayout(items, position, selected);
            }
            this.viewCommands.afterApply(updateLayoutCommand);
        }
    }

    /**
     * Signals that the move is done. It is delivered once, like close, and not replayed to a view
     * attached after delivery.
     */
    public class SendResultFileMovedCommand extends ViewCommand<FileMoveToView> {
        public SendResultFileMovedCommand() {
            super("sendResultFileMoved", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FileMoveToView fileMoveToView) {
            fileMoveToView.sendResultFileMoved();
        }
    }

    @Override
    public void sendResultFileMoved() {
        SendResultFileMovedCommand sendResultFileMovedCommand = new SendResultFileMovedCommand();
        this.viewCommands.beforeApply(sendResultFileMovedCommand);
        if (!hasNotView()) {
            for (FileMoveToView view : this.views) {
                view.sendResultFileMoved();
            }
            this.viewCommands.afterApply(sendResultFileMovedCommand);
        }
    }

    /**
     * Error signal with no payload. Because it runs once, a view that attaches later does not show
     * the same error again.
     */
    public class ShowErrorCommand extends ViewCommand<FileMoveToView> {
        public ShowErrorCommand() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FileMoveToView fileMoveToView) {
            fileMoveToView.showError();
        }
    }

    @Override
    public void showError() {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand();
        this.viewCommands.beforeApply(showErrorCommand);
        if (!hasNotView()) {
            for (FileMoveToView view : this.views) {
                view.showError();
            }
            this.viewCommands.afterApply(showErrorCommand);
        }
    }

    /**
     * Carries the proposed folder name into the create-folder dialog. It runs once under the
     * "showCreateFolderDialog" tag.
     */
    public class ShowCreateFolderDialogCommand extends ViewCommand<FileMoveToView> {
        public final String folderName;

        public ShowCreateFolderDialogCommand(String folderName) {
            super("showCreateFolderDialog", OneExecutionStateStrategy.class);
            this.folderName = folderName;
        }

        @Override
        public void apply(FileMoveToView fileMoveToView) {
            fileMoveToView.showCreateFolderDialog(this.folderName);
        }
    }

    @Override
    public void showCreateFolderDialog(String folderName) {
        ShowCreateFolderDialogCommand showCreateFolderDialogCommand = new ShowCreateFolderDialogCommand(folderName);
        this.viewCommands.beforeApply(showCreateFolderDialogCommand);
        if (!hasNotView()) {
            for (FileMoveToView view : this.views) {
                view.showCreateFolderDialog(folderName);
            }
            this.viewCommands.afterApply(showCreateFolderDialogCommand);
        }
    }
}
