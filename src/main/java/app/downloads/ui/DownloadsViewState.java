/*
 * Records each call made on the downloads view as a Moxy command and forwards it to every attached
 * view. Each method builds its command and passes it to the command queue through beforeApply. If
 * no view is attached, it returns early so the queued command can replay on the next attach;
 * otherwise it calls each view and then afterApply. The command's strategy decides what replay
 * keeps: AddToEndSingleStrategy keeps only the newest command of a tag, and
 * OneExecutionStateStrategy drops a command once it has been applied.
 */
package app.downloads.ui;

import java.util.List;

import model.DownloadItem;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DownloadsViewState extends MvpViewState<DownloadsView> implements DownloadsView {
    /**
     * The command is queued even with no view attached, so a dialog requested while detached
     * appears on the next attach, once.
     */
    @Override
    public void showClearDialog() {
        ShowClearDialogCommand showClearDialogCommand = new ShowClearDialogCommand();
        viewCommands.beforeApply(showClearDialogCommand);

        // The view calls and afterApply are skipped here; the command stays queued from
        // beforeApply and is applied when a view attaches.
        if (hasNotView()) return;

        for (DownloadsView view : views) {
            view.showClearDialog();
        }

        // afterApply lets the strategy prune the queue; for one-execution commands this removes
        // the command, so a later reattach does not repeat it.
        viewCommands.afterApply(showClearDialogCommand);
    }

    @Override
    public void updateDownloads(List<DownloadItem> downloads) {
        // Two calls while detached leave only the second list queued, because the single strategy
        // replaces the earlier command with the same tag.
        UpdateDownloadsCommand updateDownloadsCommand = new UpdateDownloadsCommand(downloads);
        viewCommands.beforeApply(updateDownloadsCommand);

        if (hasNotView()) return;

        for (DownloadsView view : views) {
            view.updateDownloads(downloads);
        }

        viewCommands.afterApply(updateDownloadsCommand);
    }

    @Override
    public void setVisibleEmptyState(boolean visible) {
        SetVisibleEmptyStateCommand setVisibleEmptyStateCommand = new SetVisibleEmptyStateCommand(visible);
        viewCommands.beforeApply(setVisibleEmptyStateCommand);

        if (hasNotView()) return;

        for (DownloadsView view : views) {
            view.setVisibleEmptyState(visible);
        }

        viewCommands.afterApply(setVisibleEmptyStateCommand);
    }

    @Override
    public void setVisibleClearButton(boolean visible) {
        SetVisibleClearButtonCommand setVisibleClearButtonCommand = new SetVisibleClearButtonCommand(visible);
        viewCommands.beforeApply(setVisibleClearButtonCommand);

        if (hasNotView()) return;

        for (DownloadsView view : views) {
            view.setVisibleClearButton(visible);
        }

        viewCommands.afterApply(setVisibleClearButtonCommand);
    }

    @Override
    public void showBottomDialog(DownloadItem download) {
        ShowBottomDialogCommand showBottomDialogCommand = new ShowBottomDialogCommand(download);
        viewCommands.beforeApply(showBottomDialogCommand);

        if (hasNotView()) return;

        for (DownloadsView view : views) {
            view.showBottomDialog(download);
        }

        viewCommands.afterApply(showBottomDialogCommand);
    }

    @Override
    public void openBrowserTab() {
        OpenBrowserCommand openBrowserCommand = new OpenBrowserCommand();
        viewCommands.beforeApply(openBrowserCommand);

        if (hasNotView()) return;

        for (DownloadsView view : views) {
            view.openBrowserTab();
        }

        viewCommands.afterApply(openBrowserCommand);
    }

    @Override
    public void showError(int errorText) {
        ShowErrorCommand showErrorToastCommand = new ShowErrorCommand(errorText);
        viewCommands.beforeApply(showErrorToastCommand);

        if (hasNotView()) return;

        for (DownloadsView view : views) {
            view.showError(errorText);
        }

        viewCommands.afterApply(showErrorToastCommand);
    }

    @Override
    public void openPlayer(String url) {
        OpenPlayerCommand openPlayerCommand = new OpenPlayerCommand(url);
        viewCommands.beforeApply(openPlayerCommand);

        if (hasNotView()) return;

        for (DownloadsView view : views) {
            view.openPlayer(url);
        }

        viewCommands.afterApply(openPlayerCommand);
    }

    /**
     * One-off command: once applied to a view it leaves the queue, so reattaching the view does
     * not reopen the dialog.
     */
    public class ShowClearDialogCommand extends ViewCommand<DownloadsView> {
        public ShowClearDialogCommand() {
            super("showClearDialog", OneExecutionStateStrategy.class);
        }
        @Override
        public void apply(DownloadsView mvpView) {
            mvpView.showClearDialog();
        }
    }

    /**
     * Keeps the latest download list so a reattached view is rebuilt from it; the strategy matches
     * commands by the tag string, not by class.
     */
    public class UpdateDownloadsCommand extends ViewCommand<DownloadsView> {
        /**
         * Holds the reference the caller passed; no copy is made here.
         */
        public final List<DownloadItem> downloads;

        public UpdateDownloadsCommand(List<DownloadItem> downloads) {
            super("updateDownloads", AddToEndSingleStrategy.class);
            this.downloads = downloads;
        }
        @Override
        public void apply(DownloadsView mvpView) {
            mvpView.updateDownloads(downloads);
        }
    }

    /**
     * Empty-state and clear-button visibility use separate tags, so each keeps its own latest
     * value on replay.
     */
    public class SetVisibleEmptyStateCommand extends ViewCommand<DownloadsView> {
        public final boolean visible;

        public SetVisibleEmptyStateCommand(boolean visible) {
            super("setVisibleEmptyState", AddToEndSingleStrategy.class);
            this.visible = visible;
        }
        @Override
        public void apply(DownloadsView mvpView) {
            mvpView.setVisibleEmptyState(visible);
        }
    }

    public class SetVisibleClearButtonCommand extends ViewCommand<DownloadsView> {
        public final boolean visible;

        public SetVisibleClearButtonCommand(boolean visible) {
            super("setVisibleClearButton", AddToEndSingleStrategy.class);
            this.visible = visible;
        }
        @Override
        public void apply(DownloadsView mvpView) {
            mvpView.setVisibleClearButton(visible);
        }
    }

    /**
     * Carries the selected download for a one-time bottom dialog; the command is dropped after it
     * reaches a view.
     */
    public class ShowBottomDialogCommand extends ViewCommand<DownloadsView> {
        public final DownloadItem download;

        public ShowBottomDialogCommand(DownloadItem download) {
            super("showBottomDialog", OneExecutionStateStrategy.class);
            this.download = download;
        }
        @Override
        public void apply(DownloadsView mvpView) {
            mvpView.showBottomDialog(download);
        }
    }

    /**
     * Tagged openBrowserTab after the view method, not after the class name.
     */
    public class OpenBrowserCommand extends ViewCommand<DownloadsView> {
        public OpenBrowserCommand() {
            super("openBrowserTab", OneExecutionStateStrategy.class);
        }
        @Override
        public void apply(DownloadsView mvpView) {
            mvpView.openBrowserTab();
        }
    }

    /**
     * The code is the int given to showError, forwarded unchanged to the view once.
     */
    public class ShowErrorCommand extends ViewCommand<DownloadsView> {
        public final int code;

        public ShowErrorCommand(int code) {
            super("showError", OneExecutionStateStrategy.class);
            this.code = code;
        }
        @Override
        public void apply(DownloadsView mvpView) {
            mvpView.showError(code);
        }
    }

    /**
     * The URL passes through unchanged; the player opens once and is not replayed after the
     * command has been applied.
     */
    public class OpenPlayerCommand extends ViewCommand<DownloadsView> {
        public final String url;

        public OpenPlayerCommand(String url) {
            super("openPlayer", OneExecutionStateStrategy.class);
            this.url = url;
        }
        @Override
        public void apply(DownloadsView mvpView) {
            mvpView.openPlayer(url);
        }
    }
}
