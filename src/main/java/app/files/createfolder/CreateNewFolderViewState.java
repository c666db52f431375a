package app.files.createfolder;

import java.util.Iterator;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for CreateNewFolderView: each call is recorded as a command before being forwarded, so a
 * view that attaches later is replayed into the current state.
 */
public class CreateNewFolderViewState extends MvpViewState<CreateNewFolderView> implements CreateNewFolderView {

    /**
     * AddToEndSingle: replayed to a view that attaches later, and a newer name error replaces the
     * queued one.
     */
    public class ShowNameErrorCommand extends ViewCommand<CreateNewFolderView> {
        public final Integer errorRes;

        ShowNameErrorCommand(Integer errorRes) {
            super("showNameError", AddToEndSingleStrategy.class);
            this.errorRes = errorRes;
        }

        @Override
        public void apply(CreateNewFolderView view) {
            view.showNameError(errorRes);
        }
    }

    /**
     * One-shot: sent once, to the attached views or else to the next view to attach, then dropped.
     */
    public class SendResultCommand extends ViewCommand<CreateNewFolderView> {
        public final String newPath;
        public final String requestKey;

        SendResultCommand(String newPath, String requestKey) {
            super("sendResult", OneExecutionStateStrategy.class);
            this.newPath = newPath;
            this.requestKey = requestKey;
        }

        @Override
        public void apply(CreateNewFolderView view) {
            view.sendResult(newPath, requestKey);
        }
    }

    /**
     * Also one-shot, so a recreated dialog is not dismissed again.
     */
    public class DismissWithKeyboardHiddenCommand extends ViewCommand<CreateNewFolderView> {

        DismissWithKeyboardHiddenCommand() {
            super("dismissWithKeyboardHidden", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreateNewFolderView view) {
            view.dismissWithKeyboardHidden();
        }
    }

    @Override
    public void showNameError(Integer errorRes) {
        ShowNameErrorCommand command = new ShowNameErrorCommand(errorRes);
        // Recorded before the no-view return, so a call made while detached is still queued for
        // the next attach.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<CreateNewFolderView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showNameError(errorRes);
        }
        // Skipped when no view is attached, so a one-shot command leaves the queue only once it is
        // delivered.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void sendResult(String newPath, String requestKey) {
        SendResultCommand command = new SendResultCommand(newPath, requestKey);
        // A result sent while detached waits in the queue instead of being lost.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<CreateNewFolderView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().sendResult(newPath, requestKey);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void dismissWithKeyboardHidden() {
        DismissWithKeyboardHiddenCommand command = new DismissWithKeyboardHiddenCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<CreateNewFolderView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().dismissWithKeyboardHidden();
        }
        this.viewCommands.afterApply(command);
    }

}
