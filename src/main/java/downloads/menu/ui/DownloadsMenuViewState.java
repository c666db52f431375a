/*
 * Moxy view state for the downloads menu: each view method wraps its call in a ViewCommand, queues
 * it through viewCommands under the command's strategy, and forwards it to every attached view.
 * Queued commands are replayed to views that attach later. The status commands
 * (AddToEndSingleStrategy) therefore survive reattachment, while hideDialog, showError and
 * showInNewFiles (OneExecutionStateStrategy) are delivered once. Every public method follows the
 * same order: beforeApply, deliver, afterApply.
 */
package downloads.menu.ui;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DownloadsMenuViewState extends MvpViewState<DownloadsMenuView> implements DownloadsMenuView {

    /**
     * One-execution: once delivered, a dialog hide is dropped from the queue and is not repeated
     * on reattach.
     */
    public class HideDialogCommand extends ViewCommand<DownloadsMenuView> {

        public HideDialogCommand() {
            // The first argument is the command's tag; the second picks how the command is queued.
            super("hideDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DownloadsMenuView mvpView) {
            mvpView.hideDialog();
        }
    }

    /**
     * AddToEndSingle keeps a single, latest copy of this command at the end of the queue, so a
     * reattached view sees the error state once.
     */
    public class SetVisibleErrorCommand extends ViewCommand<DownloadsMenuView> {

        public SetVisibleErrorCommand() {
            super("setVisibleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DownloadsMenuView mvpView) {
            mvpView.setVisibleError();
        }
    }

    public class ShowSharingDialogCommand extends ViewCommand<DownloadsMenuView> {

        /**
         * Stored so that a replay passes the same path as the live call.
         */
        public final String path;

        public ShowSharingDialogCommand(String str) {
            // Unlike hideDialog, the sharing dialog request stays queued and is shown again to a
            // view that reattaches.
            super("showSharingDialogNew", AddToEndSingleStrategy.class);
            this.path = str;
        }

        @Override
        public void apply(DownloadsMenuView mvpView) {
            mvpView.showSharingDialogNew(this.path);
        }
    }

    /**
     * Each setVisible* command has its own tag, so different status commands do not replace one
     * another; they sit in the queue together and replay in the order they were last issued.
     */
    public class SetVisiblePauseCommand extends ViewCommand<DownloadsMenuView> {

        public SetVisiblePauseCommand() {
            super("setVisiblePause", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DownloadsMenuView mvpView) {
            mvpView.setVisiblePause();
        }
    }

    public class SetVisiblePendingCommand extends ViewCommand<DownloadsMenuView> {

        public SetVisiblePendingCommand() {
            super("setVisiblePending", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DownloadsMenuView mvpView) {
            mvpView.setVisiblePending();
        }
    }

    public class SetVisibleRunningCommand extends ViewCommand<DownloadsMenuView> {

        public SetVisibleRunningCommand() {
            super("setVisibleRunning", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DownloadsMenuView mvpView) {
            mvpView.setVisibleRunning();
        }
    }

    public class SetVisibleConvertingCommand extends ViewCommand<DownloadsMenuView> {

        public SetVisibleConvertingCommand() {
            super("setVisibleConverting", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DownloadsMenuView mvpView) {
            mvpView.setVisibleConverting();
        }
    }

    public class ShowErrorCommand extends ViewCommand<DownloadsMenuView> {

        public ShowErrorCommand() {
            // Like hideDialog, an error shown once is not replayed; the lasting error state comes
            // from setVisibleError.
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DownloadsMenuView mvpView) {
            mvpView.showError();
        }
    }

    public class SetVisibleSuccessCommand extends ViewCommand<DownloadsMenuView> {

        public SetVisibleSuccessCommand() {
            super("setVisibleSuccess", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DownloadsMenuView mvpView) {
            mvpView.setVisibleSuccess();
        }
    }

    public class SetVisiblePreparingCommand extends ViewCommand<DownloadsMenuView> {

        public SetVisiblePreparingCommand() {
            super("setVisiblePreparing", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DownloadsMenuView mvpView) {
            mvpView.setVisiblePreparing();
        }
    }

    public class ShowInNewFilesCommand extends ViewCommand<DownloadsMenuView> {

        /**
         * Both values are captured for the deferred apply.
         */
        public final int contentType;
        public final String path;

        public ShowInNewFilesCommand(int i, String str) {
            // One-execution, so opening the file location is not repeated when a view reattaches.
            super("showInNewFiles", OneExecutionStateStrategy.class);
            this.contentType = i;
            this.path = str;
        }

        @Override
        public void apply(DownloadsMenuView mvpView) {
            mvpView.showInNewFiles(this.contentType, this.path);
        }
    }

    @Override
    public void hideDialog() {
        HideDialogCommand viewCommand = new HideDialogCommand();
        // beforeApply hands the command to its strategy to be queued before any view sees it.
        this.viewCommands.beforeApply(viewCommand);

        // With no attached view, returning before afterApply leaves even one-execution commands
        // queued until a view attaches.
        if (hasNotView()) return;

        // Attached views get the call directly, not through apply.
        for (DownloadsMenuView view : views) {
            view.hideDialog();
        }

        // afterApply lets the strategy drop a one-execution command that has now been delivered;
        // AddToEndSingle commands stay for replay.
        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void setVisibleConverting() {
        SetVisibleConvertingCommand viewCommand = new SetVisibleConvertingCommand();
        // Same sequence as hideDialog; only the strategy differs, so this command stays queued
        // after delivery.
        this.viewCommands.beforeApply(viewCommand);

        if (hasNotView()) return;

        for (DownloadsMenuView view : views) {
            view.setVisibleConverting();
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void setVisiblePreparing() {
        SetVisiblePreparingCommand viewCommand = new SetVisiblePreparingCommand();
        this.viewCommands.beforeApply(viewCommand);

        if (hasNotView()) return;

        for (DownloadsMenuView view : views) {
            view.setVisiblePreparing();
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void setVisibleRunning() {
        SetVisibleRunningCommand viewCommand = new SetVisibleRunningCommand();
        this.viewCommands.beforeApply(viewCommand);

        if (hasNotView()) return;

        for (DownloadsMenuView view : views) {
            view.setVisibleRunning();
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void setVisibleSuccess() {
        SetVisibleSuccessCommand viewCommand = new SetVisibleSuccessCommand();
        this.viewCommands.beforeApply(viewCommand);

        if (hasNotView()) return;

        for (DownloadsMenuView view : views) {
            view.setVisibleSuccess();
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showSharingDialogNew(String str) {
        // The path goes both into the command for later replay and straight to the live views.
        ShowSharingDialogCommand viewCommand = new ShowSharingDialogCommand(str);
        this.viewCommands.beforeApply(viewCommand);

        if (hasNotView()) return;

        for (DownloadsMenuView view : views) {
            view.showSharingDialogNew(str);
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void setVisiblePending() {
        SetVisiblePendingCommand viewCommand = new SetVisiblePendingCommand();
        this.viewCommands.beforeApply(viewCommand);

        if (hasNotView()) return;

        for (DownloadsMenuView view : views) {
            view.setVisiblePending();
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void setVisiblePause() {
        SetVisiblePauseCommand viewCommand = new SetVisiblePauseCommand();
        this.viewCommands.beforeApply(viewCommand);

        if (hasNotView()) return;

        for (DownloadsMenuView view : views) {
            view.setVisiblePause();
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void setVisibleError() {
        SetVisibleErrorCommand viewCommand = new SetVisibleErrorCommand();
        this.viewCommands.beforeApply(viewCommand);

        if (hasNotView()) return;

        for (DownloadsMenuView view : views) {
            view.setVisibleError();
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showError() {
        // Paired with setVisibleError: showError's command is dropped after delivery, while
        // setVisibleError's is kept.
        ShowErrorCommand viewCommand = new ShowErrorCommand();
        this.viewCommands.beforeApply(viewCommand);

        if (hasNotView()) return;

        for (DownloadsMenuView view : views) {
            view.showError();
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showInNewFiles(int i, String str) {
        ShowInNewFilesCommand viewCommand = new ShowInNewFilesCommand(i, str);
        // If no view is attached, this command waits in the queue along with its content type and
        // path.
        this.viewCommands.beforeApply(viewCommand);

        if (hasNotView()) return;

        for (DownloadsMenuView view : views) {
            view.showInNewFiles(i, str);
        }

        this.viewCommands.afterApply(viewCommand);
    }
}
