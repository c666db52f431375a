package app.files;

import android.graphics.drawable.Drawable;
import java.util.Iterator;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for FilesView: each call is recorded as a command before being forwarded, so a
 * view that attaches later is replayed into the current state.
 */
public class FilesViewState extends MvpViewState<FilesView> implements FilesView {

    /**
     * One-shot: a tab switch is not replayed when the view reattaches.
     */
    public class SelectTabCommand extends ViewCommand<FilesView> {
        public final int position;

        SelectTabCommand(int position) {
            super("selectTab", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(FilesView view) {
            view.selectTab(position);
        }
    }

    /**
     * One-shot like selectTab; the toolbar is not restored from this command on reattach.
     */
    public class UpdateToolbarCommand extends ViewCommand<FilesView> {
        public final int position;

        UpdateToolbarCommand(int position) {
            super("updateToolbar", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(FilesView view) {
            view.updateToolbar(position);
        }
    }

    /**
     * Run once; a pending open waits for a view and then fires a single time.
     */
    public class OpenCommand extends ViewCommand<FilesView> {
        public final String requestKey;

        OpenCommand(String requestKey) {
            super("open", OneExecutionStateStrategy.class);
            this.requestKey = requestKey;
        }

        @Override
        public void apply(FilesView view) {
            view.open(requestKey);
        }
    }

    /**
     * One-shot, so a recreated screen does not reopen the dialog.
     */
    public class ShowDialogCommand extends ViewCommand<FilesView> {

        ShowDialogCommand() {
            super("showDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FilesView view) {
            view.showDialog();
        }
    }

    /**
     * AddToEndSingle: only the latest sort icon is kept and replayed.
     */
    public class SetSortIconCommand extends ViewCommand<FilesView> {
        public final Drawable drawable;

        SetSortIconCommand(Drawable drawable) {
            super("setSortIcon", AddToEndSingleStrategy.class);
            this.drawable = drawable;
        }

        @Override
        public void apply(FilesView view) {
            view.setSortIcon(drawable);
        }
    }

    /**
     * Only the last display-type icon is replayed; earlier ones are dropped from the queue.
     */
    public class SetDisplayTypeIconCommand extends ViewCommand<FilesView> {
        public final Drawable drawable;

        SetDisplayTypeIconCommand(Drawable drawable) {
            super("setDisplayTypeIcon", AddToEndSingleStrategy.class);
            this.drawable = drawable;
        }

        @Override
        public void apply(FilesView view) {
            view.setDisplayTypeIcon(drawable);
        }
    }

    /**
     * Banner visibility is state, so the last value is replayed to each newly attached view.
     */
    public class SetBannerVisibleCommand extends ViewCommand<FilesView> {
        public final boolean isVisible;

        SetBannerVisibleCommand(boolean isVisible) {
            super("setBannerVisible", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(FilesView view) {
            view.setBannerVisible(isVisible);
        }
    }

    /**
     * One-shot: clearing a result is not repeated after reattach.
     */
    public class ClearResultCommand extends ViewCommand<FilesView> {
        public final String requestKey;

        ClearResultCommand(String requestKey) {
            super("clearResult", OneExecutionStateStrategy.class);
            this.requestKey = requestKey;
        }

        @Override
        public void apply(FilesView view) {
            view.clearResult(requestKey);
        }
    }

    /**
     * Run once; the create-folder prompt does not return after recreation.
     */
    public class ShowCreateFolderRequestCommand extends ViewCommand<FilesView> {

        ShowCreateFolderRequestCommand() {
            super("showCreateFolderRequest", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FilesView view) {
            view.showCreateFolderRequest();
        }
    }

    /**
     * One-shot, so the file is not opened again when the view returns.
     */
    public class ShowFileCommand extends ViewCommand<FilesView> {
        public final String filePath;

        ShowFileCommand(String filePath) {
            super("showFile", OneExecutionStateStrategy.class);
            this.filePath = filePath;
        }

        @Override
        public void apply(FilesView view) {
            view.showFile(filePath);
        }
    }

    /**
     * Sent once per call and not replayed to a later view.
     */
    public class SendRequestKeyCommand extends ViewCommand<FilesView> {
        public final String requestKey;

        SendRequestKeyCommand(String requestKey) {
            super("sendRequestKey", OneExecutionStateStrategy.class);
            this.requestKey = requestKey;
        }

        @Override
        public void apply(FilesView view) {
            view.sendRequestKey(requestKey);
        }
    }

    @Override
    public void selectTab(int position) {
        // Recorded first: with no view attached, the command waits and runs when a view attaches.
        SelectTabCommand command = new SelectTabCommand(position);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<FilesView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().selectTab(position);
        }
        // For one-shot commands afterApply removes them from the queue, so each runs at most once
        // after delivery.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void updateToolbar(int position) {
        UpdateToolbarCommand command = new UpdateToolbarCommand(position);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<FilesView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().updateToolbar(position);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void open(String requestKey) {
        OpenCommand command = new OpenCommand(requestKey);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<FilesView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().open(requestKey);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showDialog() {
        ShowDialogCommand command = new ShowDialogCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<FilesView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showDialog();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setSortIcon(Drawable drawable) {
        SetSortIconCommand command = new SetSortIconCommand(drawable);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<FilesView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setSortIcon(drawable);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setDisplayTypeIcon(Drawable drawable) {
        // beforeApply replaces any earlier display-type icon command in the queue.
        SetDisplayTypeIconCommand command = new SetDisplayTypeIconCommand(drawable);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<FilesView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setDisplayTypeIcon(drawable);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setBannerVisible(boolean isVisible) {
        // The flag reaches every attached view; with none attached, it is kept for the next view.
        SetBannerVisibleCommand command = new SetBannerVisibleCommand(isVisible);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<FilesView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setBannerVisible(isVisible);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void clearResult(String requestKey) {
        // With no view, the clear waits and applies to the first view that attaches.
        ClearResultCommand command = new ClearResultCommand(requestKey);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<FilesView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().clearResult(requestKey);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showCreateFolderRequest() {
        ShowCreateFolderRequestCommand command = new ShowCreateFolderRequestCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<FilesView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showCreateFolderRequest();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showFile(String filePath) {
        // The path is held in the command, so a delayed delivery shows the path given here.
        ShowFileCommand command = new ShowFileCommand(filePath);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<FilesView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showFile(filePath);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void sendRequestKey(String requestKey) {
        SendRequestKeyCommand command = new SendRequestKeyCommand(requestKey);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<FilesView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().sendRequestKey(requestKey);
        }
        this.viewCommands.afterApply(command);
    }

}
