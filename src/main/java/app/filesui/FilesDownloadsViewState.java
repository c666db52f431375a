/*
 * Records each call on the downloads view as a Moxy command and forwards it to every attached
 * DownloadsView. Every interface method follows one order: build a command holding its arguments,
 * pass it to the command queue's beforeApply, call the same method on each attached view, then
 * call afterApply. With no view attached only the queue step runs, and the stored command is later
 * replayed through its apply method. Most commands use the one-execution strategy and leave the
 * queue once delivered; the two layout commands use add-to-end-single and stay queued.
 */
package app.filesui;

import android.net.Uri;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class FilesDownloadsViewState extends MvpViewState<DownloadsView> implements DownloadsView {

    /**
     * Replay form of openFile: holds the Uri and the type string and passes both unchanged to the
     * view's openFile.
     */
    public class OpenFileCommand extends ViewCommand {
        public final String mimeType;
        public final Uri uri;

        public OpenFileCommand(Uri uri, String str) {
            // One-execution: stays queued only until delivered once, so a view recreated
            // afterwards does not open the file again.
            super("openFile", OneExecutionStateStrategy.class);
            this.uri = uri;
            this.mimeType = str;
        }

        @Override
        public void apply(MvpView view) {
            ((DownloadsView) view).openFile(this.uri, this.mimeType);
        }
    }

    /**
     * Holds the int position and replays it into the view's openImages.
     */
    public class OpenImageCommand extends ViewCommand {
        public final int position;

        public OpenImageCommand(int i) {
            super("openImage", OneExecutionStateStrategy.class);
            this.position = i;
        }

        @Override
        public void apply(MvpView view) {
            ((DownloadsView) view).openImages(this.position);
        }
    }

    /**
     * Replays as showRenameDialog, passing the stored position and then the string;
     * showRenameDialog below is what queues it.
     */
    public class OpenMediaCommand extends ViewCommand {
        public final int position;
        public final String url;

        public OpenMediaCommand(int i, String str) {
            super("openMedia", OneExecutionStateStrategy.class);
            this.position = i;
            this.url = str;
        }

        @Override
        public void apply(MvpView view) {
            ((DownloadsView) view).showRenameDialog(this.position, this.url);
        }
    }

    /**
     * The constructor stores its first argument as url and its second as contentTypePdf; apply
     * passes them back to openPdf in that order.
     */
    public class OpenPdfCommand extends ViewCommand {
        public final String contentTypePdf;
        public final String url;

        public OpenPdfCommand(String str, String str2) {
            super("openPdf", OneExecutionStateStrategy.class);
            this.url = str;
            this.contentTypePdf = str2;
        }

        @Override
        public void apply(MvpView view) {
            ((DownloadsView) view).openPdf(this.url, this.contentTypePdf);
        }
    }

    /**
     * Carries no data; on replay it calls the view's notifyFilesUpdated.
     */
    public class SendResultFilesUpdatedCommand extends ViewCommand {
        public SendResultFilesUpdatedCommand() {
            super("sendResultFilesUpdated", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((DownloadsView) view).notifyFilesUpdated();
        }
    }

    /**
     * Grid layout command; unlike most commands here it is not dropped after delivery.
     */
    public class SetGridLayoutCommand extends ViewCommand {
        public SetGridLayoutCommand() {
            // Add-to-end-single: a new grid command replaces any queued one of the same kind and
            // is appended at the end.
            super("setGridLayout", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((DownloadsView) view).setGridLayout();
        }
    }

    /**
     * Linear counterpart of the grid command; both can sit in the queue at once, and replay runs
     * them in queue order, so the later request wins.
     */
    public class SetLinearLayoutCommand extends ViewCommand {
        public SetLinearLayoutCommand() {
            super("setLinearLayout", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((DownloadsView) view).setLinearLayout();
        }
    }

    /**
     * Carries a string and two flags for updateToolbar, passed in constructor order: value,
     * flagOne, flagTwo.
     */
    public class SetToolbarMenuCommand extends ViewCommand {
        public final boolean flagOne;
        public final boolean flagTwo;
        public final String value;

        public SetToolbarMenuCommand(String str, boolean z, boolean z2) {
            super("setToolbarMenu", OneExecutionStateStrategy.class);
            this.value = str;
            this.flagOne = z;
            this.flagTwo = z2;
        }

        @Override
        public void apply(MvpView view) {
            ((DownloadsView) view).updateToolbar(this.value, this.flagOne, this.flagTwo);
        }
    }

    /**
     * Replays showFileOptions; the four constructor arguments are kept as title, pos, url and
     * direction and passed back in that order, so changing the order in apply would shift the
     * view's arguments.
     */
    public class ShowBottomDialogCommand extends ViewCommand {
        public final int direction;
        public final String pos;
        public final String title;
        public final String url;

        public ShowBottomDialogCommand(String str, String str2, String str3, int i) {
            super("showBottomDialog", OneExecutionStateStrategy.class);
            this.title = str;
            this.pos = str2;
            this.url = str3;
            this.direction = i;
        }

        @Override
        public void apply(MvpView view) {
            ((DownloadsView) view).showFileOptions(this.title, this.pos, this.url, this.direction);
        }
    }

    /**
     * Holds the dialog text and the path list for showDeleteDialog; the list is kept by reference,
     * so changes the caller makes before replay are seen then.
     */
    public class ShowDeleteDialogCommand extends ViewCommand {
        public final List<String> paths;
        public final String text;

        public ShowDeleteDialogCommand(String str, List<String> list) {
            super("showDeleteDialog", OneExecutionStateStrategy.class);
            this.text = str;
            this.paths = list;
        }

        @Override
        public void apply(MvpView view) {
            ((DownloadsView) view).showDeleteDialog(this.text, this.paths);
        }
    }

    /**
     * Replays setEmptyDataVisible; a flag set while no view is attached is delivered once, to the
     * next view that attaches.
     */
    public class ShowEmptyDataMessageCommand extends ViewCommand {
        public final boolean visible;

        public ShowEmptyDataMessageCommand(boolean z) {
            super("showEmptyDataMessage", OneExecutionStateStrategy.class);
            this.visible = z;
        }

        @Override
        public void apply(MvpView view) {
            ((DownloadsView) view).setEmptyDataVisible(this.visible);
        }
    }

    /**
     * Replays showShareDialog with the stored path list.
     */
    public class ShowSharingDialogCommand extends ViewCommand {
        public final List<String> paths;

        public ShowSharingDialogCommand(List<String> list) {
            super("showSharingDialog", OneExecutionStateStrategy.class);
            this.paths = list;
        }

        @Override
        public void apply(MvpView view) {
            ((DownloadsView) view).showShareDialog(this.paths);
        }
    }

    /**
     * Stores an arbitrary Object, a position and a flag, replayed into updateItem in that order.
     */
    public class UpdateAdapterItemCommand extends ViewCommand {
        public final boolean newFolder;
        public final int position;
        public final Object url;

        public UpdateAdapterItemCommand(Object obj, int i, boolean z) {
            super("updateAdapterItem", OneExecutionStateStrategy.class);
            this.url = obj;
            this.position = i;
            this.newFolder = z;
        }

        @Override
        public void apply(MvpView view) {
            ((DownloadsView) view).updateItem(this.url, this.position, this.newFolder);
        }
    }

    /**
     * List form of the item update, replayed into updateItems; List<?> lets a list of any element
     * type through.
     */
    public class UpdateAdapterItemsCommand extends ViewCommand {
        public final boolean newFolder;
        public final int position;
        public final List<?> url;

        public UpdateAdapterItemsCommand(List<?> list, int i, boolean z) {
            super("updateAdapterItems", OneExecutionStateStrategy.class);
            this.url = list;
            this.position = i;
            this.newFolder = z;
        }

        @Override
        public void apply(MvpView view) {
            ((DownloadsView) view).updateItems(this.url, this.position, this.newFolder);
        }
    }

    @Override
    public void notifyFilesUpdated() {
        // Every method below repeats this sequence; the command is built first because the queue
        // step and afterApply both need the same object.
        SendResultFilesUpdatedCommand sendResultFilesUpdatedCommand = new SendResultFilesUpdatedCommand();
        // Runs the command's strategy on the queue before any delivery, so the command is recorded
        // even when no view is attached.
        this.viewCommands.beforeApply(sendResultFilesUpdatedCommand);
        // hasNotView is true when no view is attached; delivery and afterApply are then skipped,
        // leaving the command queued for replay on attach.
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            // Live delivery calls the view method directly rather than apply; apply is used only
            // when queued commands are replayed.
            while (it.hasNext()) {
                ((DownloadsView) it.next()).notifyFilesUpdated();
            }
            // Reached only after all views were called; for this one-execution command it removes
            // the command, so a later attach does not repeat the notification.
            this.viewCommands.afterApply(sendResultFilesUpdatedCommand);
        }
    }

    @Override
    public void openFile(Uri uri, String str) {
        // The same uri and type go into the command and into each direct call, so replay and live
        // delivery see identical values.
        OpenFileCommand openFileCommand = new OpenFileCommand(uri, str);
        this.viewCommands.beforeApply(openFileCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((DownloadsView) it.next()).openFile(uri, str);
            }
            this.viewCommands.afterApply(openFileCommand);
        }
    }

    @Override
    public void openImages(int i) {
        OpenImageCommand openImageCommand = new OpenImageCommand(i);
        this.viewCommands.beforeApply(openImageCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((DownloadsView) it.next()).openImages(i);
            }
            this.viewCommands.afterApply(openImageCommand);
        }
    }

    @Override
    public void openPdf(String str, String str2) {
        OpenPdfCommand openPdfCommand = new OpenPdfCommand(str, str2);
        this.viewCommands.beforeApply(openPdfCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((DownloadsView) it.next()).openPdf(str, str2);
            }
            this.viewCommands.afterApply(openPdfCommand);
        }
    }

    @Override
    public void setEmptyDataVisible(boolean z) {
        ShowEmptyDataMessageCommand showEmptyDataMessageCommand = new ShowEmptyDataMessageCommand(z);
        this.viewCommands.beforeApply(showEmptyDataMessageCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((DownloadsView) it.next()).setEmptyDataVisible(z);
            }
            this.viewCommands.afterApply(showEmptyDataMessageCommand);
        }
    }

    @Override
    public void setGridLayout() {
        // Queued like the others, but add-to-end-single first drops an earlier queued grid
        // command, so repeated calls keep one entry.
        SetGridLayoutCommand setGridLayoutCommand = new SetGridLayoutCommand();
        this.viewCommands.beforeApply(setGridLayoutCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((DownloadsView) it.next()).setGridLayout();
            }
            // For this strategy afterApply leaves the command queued, so a recreated view receives
            // the grid layout again.
            this.viewCommands.afterApply(setGridLayoutCommand);
        }
    }

    @Override
    public void setLinearLayout() {
        // Handled exactly like setGridLayout; the layout requested last sits later in the queue
        // and so is replayed last.
        SetLinearLayoutCommand setLinearLayoutCommand = new SetLinearLayoutCommand();
        this.viewCommands.beforeApply(setLinearLayoutCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((DownloadsView) it.next()).setLinearLayout();
            }
            this.viewCommands.afterApply(setLinearLayoutCommand);
        }
    }

    @Override
    public void showDeleteDialog(String str, List<String> list) {
        // The caller's list instance is shared by the command and every view; nothing is copied.
        ShowDeleteDialogCommand showDeleteDialogCommand = new ShowDeleteDialogCommand(str, list);
        this.viewCommands.beforeApply(showDeleteDialogCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((DownloadsView) it.next()).showDeleteDialog(str, list);
            }
            this.viewCommands.afterApply(showDeleteDialogCommand);
        }
    }

    @Override
    public void showFileOptions(String str, String str2, String str3, int i) {
        ShowBottomDialogCommand showBottomDialogCommand = new ShowBottomDialogCommand(str, str2, str3, i);
        this.viewCommands.beforeApply(showBottomDialogCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((DownloadsView) it.next()).showFileOptions(str, str2, str3, i);
            }
            this.viewCommands.afterApply(showBottomDialogCommand);
        }
    }

    @Override
    public void showRenameDialog(int i, String str) {
        // Queues an OpenMediaCommand, whose apply also targets showRenameDialog, so live and
        // replayed calls reach the same view method.
        OpenMediaCommand openMediaCommand = new OpenMediaCommand(i, str);
        this.viewCommands.beforeApply(openMediaCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((DownloadsView) it.next()).showRenameDialog(i, str);
            }
            this.viewCommands.afterApply(openMediaCommand);
        }
    }

    @Override
    public void showShareDialog(List<String> list) {
        ShowSharingDialogCommand showSharingDialogCommand = new ShowSharingDialogCommand(list);
        this.viewCommands.beforeApply(showSharingDialogCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((DownloadsView) it.next()).showShareDialog(list);
            }
            this.viewCommands.afterApply(showSharingDialogCommand);
        }
    }

    @Override
    public void updateItem(Object obj, int i, boolean z) {
        UpdateAdapterItemCommand updateAdapterItemCommand = new UpdateAdapterItemCommand(obj, i, z);
        this.viewCommands.beforeApply(updateAdapterItemCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((DownloadsView) it.next()).updateItem(obj, i, z);
            }
            this.viewCommands.afterApply(updateAdapterItemCommand);
        }
    }

    @Override
    public void updateItems(List<?> list, int i, boolean z) {
        UpdateAdapterItemsCommand updateAdapterItemsCommand = new UpdateAdapterItemsCommand(list, i, z);
        this.viewCommands.beforeApply(updateAdapterItemsCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((DownloadsView) it.next()).updateItems(list, i, z);
            }
            this.viewCommands.afterApply(updateAdapterItemsCommand);
        }
    }

    @Override
    public void updateToolbar(String str, boolean z, boolean z2) {
        SetToolbarMenuCommand setToolbarMenuCommand = new SetToolbarMenuCommand(str, z, z2);
        this.viewCommands.beforeApply(setToolbarMenuCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((DownloadsView) it.next()).updateToolbar(str, z, z2);
            }
            this.viewCommands.afterApply(setToolbarMenuCommand);
        }
    }
}
