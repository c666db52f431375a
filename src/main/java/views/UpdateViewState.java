package views;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for UpdateView: each call is recorded as a command before being forwarded, so a
 * view that attaches later is replayed into the current state.
 */
public class UpdateViewState extends MvpViewState<UpdateView> implements UpdateView {

    /**
     * One-shot command: removed from the queue once a view has received it.
     */
    public class RequestStoragePermissionCommand extends ViewCommand<UpdateView> {
        public RequestStoragePermissionCommand() {
            super("requestStoragePermission", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UpdateView updateView) {
            updateView.requestStoragePermission();
        }
    }

    public class OnDownloadRequestedCommand extends ViewCommand<UpdateView> {
        public OnDownloadRequestedCommand() {
            super("onDownloadRequested", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UpdateView updateView) {
            updateView.onDownloadRequested();
        }
    }

    public class ShowProgressCommand extends ViewCommand<UpdateView> {
        public ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(UpdateView updateView) {
            updateView.showProgress();
        }
    }

    /**
     * apkPath is kept in the command so a view that attaches later opens the same file.
     */
    public class OpenApkCommand extends ViewCommand<UpdateView> {
        public final String apkPath;

        public OpenApkCommand(String apkPath) {
            super("openApk", OneExecutionStateStrategy.class);
            this.apkPath = apkPath;
        }

        @Override
        public void apply(UpdateView updateView) {
            updateView.openApk(this.apkPath);
        }
    }

    /**
     * With AddToEndSingle only the newest progress command is kept, so a reattached view jumps
     * straight to the current value.
     */
    public class UpdateProgressCommand extends ViewCommand<UpdateView> {
        public final int progress;

        public UpdateProgressCommand(int progress) {
            super("updateProgress", AddToEndSingleStrategy.class);
            this.progress = progress;
        }

        @Override
        public void apply(UpdateView updateView) {
            updateView.updateProgress(this.progress);
        }
    }

    public class ShowDownloadErrorCommand extends ViewCommand<UpdateView> {
        public ShowDownloadErrorCommand() {
            super("showDownloadError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(UpdateView updateView) {
            updateView.showDownloadError();
        }
    }

    @Override
    public void requestStoragePermission() {
        RequestStoragePermissionCommand command = new RequestStoragePermissionCommand();
        // Recorded first: with no view attached, the call stays queued and runs once when a view
        // attaches; afterApply then drops it.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        // Every attached view gets the call; the cast holds because views only holds UpdateView
        // instances.
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((UpdateView) it.next()).requestStoragePermission();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void onDownloadRequested() {
        OnDownloadRequestedCommand command = new OnDownloadRequestedCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((UpdateView) it.next()).onDownloadRequested();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        // Each AddToEndSingle call replaces only its own earlier command, so replay shows the
        // latest of each in call order.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((UpdateView) it.next()).showProgress();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void openApk(String apkPath) {
        OpenApkCommand command = new OpenApkCommand(apkPath);
        // Queued like the permission request, so an installer call made with no view still runs
        // once on the next attach.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((UpdateView) it.next()).openApk(apkPath);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void updateProgress(int progress) {
        UpdateProgressCommand command = new UpdateProgressCommand(progress);
        // A value such as 40 replaces the queued 30, so replay does not step through every
        // percentage.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((UpdateView) it.next()).updateProgress(progress);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showDownloadError() {
        ShowDownloadErrorCommand command = new ShowDownloadErrorCommand();
        // Kept for replay, so an error reached while no view was attached still shows after
        // reattach.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((UpdateView) it.next()).showDownloadError();
        }
        this.viewCommands.afterApply(command);
    }
}
