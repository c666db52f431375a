/*
 * Moxy view state for the rename screen: each view method wraps its arguments in a command, hands
 * it to the command queue, then forwards the call to every attached view. The queue replays
 * commands to views that attach later, according to each command's strategy. The error uses
 * add-to-end-single, so only the latest error is kept and shown again, while the name, result and
 * dismiss commands are one-execution and run once. All four methods share the same order:
 * beforeApply, forward, afterApply.
 */
package rename;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RenameFileViewState extends MvpViewState<RenameView> implements RenameView {
    @Override public void showNameError(Integer errorId) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(errorId);
        this.viewCommands.beforeApply(showErrorCommand);
        // With no view attached, beforeApply has already queued the command, so it reaches the
        // next view that attaches; afterApply is skipped because nothing ran.
        if (hasNotView()) return;

        for (RenameView view : this.views) {
            view.showNameError(errorId);
        }
        this.viewCommands.afterApply(showErrorCommand);
    }

    /**
     * Uses the tag showError with the add-to-end-single strategy; applying it calls showNameError
     * with the stored string resource id.
     */
    public class ShowErrorCommand extends ViewCommand {
        public final Integer error;

        public ShowErrorCommand(Integer error) {
            super("showError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override public void apply(MvpView mvpView) {
            ((RenameView) mvpView).showNameError(error);
        }
    }
    @Override public void sendResult(String type, int position, String requestKey) {
        SendResultFileRenamedCommand sendResultFileRenamedCommand = new SendResultFileRenamedCommand(type, position, requestKey);
        this.viewCommands.beforeApply(sendResultFileRenamedCommand);
        if (hasNotView()) return;

        for (RenameView view : this.views) {
            view.sendResult(type, position, requestKey);
        }
        this.viewCommands.afterApply(sendResultFileRenamedCommand);
    }

    /**
     * Carries sendResult's three arguments: the name goes in fileName, the position in index and
     * the request key in folder.
     */
    public class SendResultFileRenamedCommand extends ViewCommand {
        public final String fileName;
        public final int index;
        public final String folder;

        public SendResultFileRenamedCommand(String fileName, int index, String folder) {
            super("sendResultFileRenamed", OneExecutionStateStrategy.class);
            this.fileName = fileName;
            this.index = index;
            this.folder = folder;
        }

        @Override public void apply(MvpView mvpView) {
            ((RenameView) mvpView).sendResult(fileName, index, folder);
        }
    }
    @Override public void dismissDialog() {
        HideDialogCommand hideDialogCommand = new HideDialogCommand();
        this.viewCommands.beforeApply(hideDialogCommand);
        if (hasNotView()) return;

        for (RenameView view : this.views) {
            view.dismissDialog();
        }
        this.viewCommands.afterApply(hideDialogCommand);
    }

    public class HideDialogCommand extends ViewCommand {
        public HideDialogCommand() {
            super("hideDialog", OneExecutionStateStrategy.class);
        }

        @Override public void apply(MvpView mvpView) {
            ((RenameView) mvpView).dismissDialog();
        }
    }
    @Override public void setName(String str) {
        SetNameCommand setNameCommand = new SetNameCommand(str);
        this.viewCommands.beforeApply(setNameCommand);
        if (hasNotView()) return;

        for (RenameView view : this.views) {
            view.setName(str);
        }
        this.viewCommands.afterApply(setNameCommand);
    }

    /**
     * Stores the name so setName can be applied to a view that attaches after the call.
     */
    public class SetNameCommand extends ViewCommand {
        public final String name;

        public SetNameCommand(String name) {
            super("setName", OneExecutionStateStrategy.class);
            this.name = name;
        }

        @Override public void apply(MvpView mvpView) {
            ((RenameView) mvpView).setName(name);
        }
    }

}
