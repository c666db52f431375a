package app.browser;

import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for BrowserView: each call is recorded as a command and forwarded to the attached
 * views; every command runs once and is not replayed to a view that attaches later.
 */
public class BrowserViewState extends MvpViewState<BrowserView> implements BrowserView {

    @Override
    public void showItems(List list) {
        ShowItemsCommand command = new ShowItemsCommand(list);
        // The command is queued before the view check, so with no view attached it stays in the
        // queue and is applied when a view attaches.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        // Every attached view gets the call, and afterApply then lets OneExecutionStateStrategy
        // remove the command, so it doesn't run again on reattach.
        for (BrowserView view : this.views) {
            view.showItems(list);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void clearList() {
        ClearListCommand command = new ClearListCommand();
        // This follows the same steps as showItems: queue the command, deliver it to the attached
        // views, then let the strategy drop it.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (BrowserView view : this.views) {
            view.clearList();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (BrowserView view : this.views) {
            view.hideProgress();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showHtmlLoading() {
        ShowHtmlLoadingCommand command = new ShowHtmlLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (BrowserView view : this.views) {
            view.showHtmlLoading();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showDialog(String format, String url) {
        // Both arguments are kept in the command, so a view that attaches later gets the same
        // format and url.
        ShowDialogCommand command = new ShowDialogCommand(format, url);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (BrowserView view : this.views) {
            view.showDialog(format, url);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // The flag travels with the command, so a view that attaches later gets the value from the
        // moment of the call.
        SetLoadingCommand command = new SetLoadingCommand(isLoading);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (BrowserView view : this.views) {
            view.setLoading(isLoading);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (BrowserView view : this.views) {
            view.showMessage(message);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showError(String error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (BrowserView view : this.views) {
            view.showError(error);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showDownloadDialog() {
        ShowDownloadDialogCommand command = new ShowDownloadDialogCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (BrowserView view : this.views) {
            view.showDownloadDialog();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The list is held as passed, so a view that attaches later receives that same list.
     */
    public class ShowItemsCommand extends ViewCommand<BrowserView> {
        public final List list;

        ShowItemsCommand(List list) {
            // The first argument is the command's tag, and OneExecutionStateStrategy decides when
            // the command leaves the queue.
            super("showItems", OneExecutionStateStrategy.class);
            this.list = list;
        }

        @Override
        public void apply(BrowserView view) {
            // apply replays the stored arguments on a view that attaches while the command is
            // still queued.
            view.showItems(this.list);
        }
    }

    public class ClearListCommand extends ViewCommand<BrowserView> {

        ClearListCommand() {
            super("clearList", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BrowserView view) {
            view.clearList();
        }
    }

    public class HideProgressCommand extends ViewCommand<BrowserView> {

        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BrowserView view) {
            view.hideProgress();
        }
    }

    public class ShowHtmlLoadingCommand extends ViewCommand<BrowserView> {

        ShowHtmlLoadingCommand() {
            super("showHtmlLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BrowserView view) {
            view.showHtmlLoading();
        }
    }

    public class ShowDialogCommand extends ViewCommand<BrowserView> {
        public final String format;
        public final String url;

        ShowDialogCommand(String format, String url) {
            super("showDialog", OneExecutionStateStrategy.class);
            this.format = format;
            this.url = url;
        }

        @Override
        public void apply(BrowserView view) {
            view.showDialog(this.format, this.url);
        }
    }

    public class SetLoadingCommand extends ViewCommand<BrowserView> {
        public final boolean isLoading;

        SetLoadingCommand(boolean isLoading) {
            super("setLoading", OneExecutionStateStrategy.class);
            this.isLoading = isLoading;
        }

        @Override
        public void apply(BrowserView view) {
            view.setLoading(this.isLoading);
        }
    }

    public class ShowMessageCommand extends ViewCommand<BrowserView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(BrowserView view) {
            view.showMessage(this.message);
        }
    }

    public class ShowErrorCommand extends ViewCommand<BrowserView> {
        public final String error;

        ShowErrorCommand(String error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(BrowserView view) {
            view.showError(this.error);
        }
    }

    public class ShowDownloadDialogCommand extends ViewCommand<BrowserView> {

        ShowDownloadDialogCommand() {
            super("showDownloadDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BrowserView view) {
            view.showDownloadDialog();
        }
    }
}
