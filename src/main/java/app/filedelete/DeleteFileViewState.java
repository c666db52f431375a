package app.filedelete;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for DeleteFileView: each call is recorded as a command before being forwarded,
 * so a view that attaches later is replayed into the current state.
 */
public class DeleteFileViewState extends MvpViewState<DeleteFileView> implements DeleteFileView {

    /**
     * AddToEndSingle keeps only the latest setName, so a reattached view gets the current name.
     */
    public class SetNameCommand extends ViewCommand<DeleteFileView> {
        public final String name;

        SetNameCommand(String name) {
            super("setName", AddToEndSingleStrategy.class);
            this.name = name;
        }

        @Override
        public void apply(DeleteFileView view) {
            view.setName(name);
        }
    }

    /**
     * Also AddToEndSingle: a reattached view is replayed only the last loading flag.
     */
    public class SetLoadingCommand extends ViewCommand<DeleteFileView> {
        public final boolean runnable;

        SetLoadingCommand(boolean runnable) {
            super("setLoading", AddToEndSingleStrategy.class);
            this.runnable = runnable;
        }

        @Override
        public void apply(DeleteFileView view) {
            view.setLoading(runnable);
        }
    }

    /**
     * OneExecution: close runs once and is not replayed, so a recreated dialog is not dismissed
     * again.
     */
    public class CloseCommand extends ViewCommand<DeleteFileView> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DeleteFileView view) {
            view.close();
        }
    }

    /**
     * The result is sent once; a view that attaches later does not receive it again.
     */
    public class SendResultCommand extends ViewCommand<DeleteFileView> {
        public final List<String> fileList;
        public final String deleteFileRequestKey;

        SendResultCommand(List<String> fileList, String deleteFileRequestKey) {
            super("sendResult", OneExecutionStateStrategy.class);
            this.fileList = fileList;
            this.deleteFileRequestKey = deleteFileRequestKey;
        }

        @Override
        public void apply(DeleteFileView view) {
            view.sendResult(fileList, deleteFileRequestKey);
        }
    }

    /**
     * The error is shown once; the toast does not reappear when the view reattaches.
     */
    public class ShowErrorCommand extends ViewCommand<DeleteFileView> {
        ShowErrorCommand() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DeleteFileView view) {
            view.showError();
        }
    }

    @Override
    public void setName(String name) {
        // The command is recorded before the no-view check, so a call made while detached is still
        // delivered later.
        SetNameCommand command = new SetNameCommand(name);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<DeleteFileView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setName(name);
        }
        // afterApply runs only after views received the call; for one-shot commands it removes
        // them from the queue.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setLoading(boolean runnable) {
        SetLoadingCommand command = new SetLoadingCommand(runnable);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<DeleteFileView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setLoading(runnable);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void close() {
        CloseCommand command = new CloseCommand();
        // With no view attached, close waits in the queue and runs once a view attaches.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<DeleteFileView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().close();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void sendResult(List<String> fileList, String deleteFileRequestKey) {
        SendResultCommand command = new SendResultCommand(fileList, deleteFileRequestKey);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<DeleteFileView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().sendResult(fileList, deleteFileRequestKey);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showError() {
        ShowErrorCommand command = new ShowErrorCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<DeleteFileView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showError();
        }
        this.viewCommands.afterApply(command);
    }
}
