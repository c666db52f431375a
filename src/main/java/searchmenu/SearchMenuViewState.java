package searchmenu;

import java.util.List;

import app.searchmenu.SearchMenuView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of the search result menu. Every command is one-shot (SearchMenuView is
 * OneExecution), so a recreated sheet does not repeat an action.
 */
public class SearchMenuViewState extends MvpViewState<SearchMenuView> implements SearchMenuView {

    @Override
    public void showPathsDialog(String name, List<String> paths) {
        ShowPathsDialogCommand command = new ShowPathsDialogCommand(name, paths);
        // Queued before the view check, so a call made while no view is attached is held and
        // delivered once one attaches.
        viewCommands.beforeApply(command);
        // With no view the command stays queued; afterApply is not reached, so it is not dropped
        // yet.
        if (hasNotView()) {
            return;
        }
        // Every attached view receives the call, not only the latest one.
        for (SearchMenuView view : views) {
            view.showPathsDialog(name, paths);
        }
        // Under the one-shot strategy this removes the command, so it is not replayed when the
        // sheet is recreated.
        viewCommands.afterApply(command);
    }

    /**
     * Holds the arguments so a queued call can be delivered later with the same values.
     */
    public class ShowPathsDialogCommand extends ViewCommand<SearchMenuView> {
        public final String name;
        public final List<String> paths;

        ShowPathsDialogCommand(String name, List<String> paths) {
            // The tag names the command; the strategy makes it run once.
            super("showPathsDialog", OneExecutionStateStrategy.class);
            this.name = name;
            this.paths = paths;
        }

        @Override
        public void apply(SearchMenuView view) {
            view.showPathsDialog(this.name, this.paths);
        }
    }

    @Override
    public void showShareDialog(List<String> paths) {
        ShowShareDialogCommand command = new ShowShareDialogCommand(paths);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SearchMenuView view : views) {
            view.showShareDialog(paths);
        }
        viewCommands.afterApply(command);
    }

    public class ShowShareDialogCommand extends ViewCommand<SearchMenuView> {
        public final List<String> paths;

        ShowShareDialogCommand(List<String> paths) {
            super("showShareDialog", OneExecutionStateStrategy.class);
            this.paths = paths;
        }

        @Override
        public void apply(SearchMenuView view) {
            view.showShareDialog(this.paths);
        }
    }

    @Override
    public void showFile(String path) {
        ShowFileCommand command = new ShowFileCommand(path);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SearchMenuView view : views) {
            view.showFile(path);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFileCommand extends ViewCommand<SearchMenuView> {
        public final String path;

        ShowFileCommand(String path) {
            super("showFile", OneExecutionStateStrategy.class);
            this.path = path;
        }

        @Override
        public void apply(SearchMenuView view) {
            view.showFile(this.path);
        }
    }

    @Override
    public void close() {
        CloseCommand command = new CloseCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SearchMenuView view : views) {
            view.close();
        }
        viewCommands.afterApply(command);
    }

    public class CloseCommand extends ViewCommand<SearchMenuView> {

        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchMenuView view) {
            view.close();
        }
    }
}
