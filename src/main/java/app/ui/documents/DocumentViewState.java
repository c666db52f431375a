/*
 * Records each call the documents presenter makes on its view as a Moxy command and forwards it to
 * any attached views. Each public method builds the matching command and hands it to
 * viewCommands.beforeApply, which queues it by its strategy. It then calls the same method on
 * every attached view and finishes with afterApply. With no view attached, the views and
 * afterApply are skipped and the command waits in the queue. One-shot commands cover actions such
 * as dialogs, sharing and opening files; AddToEndSingleStrategy ones cover lasting state such as
 * loading, empty state and layout.
 */
package app.ui.documents;

import android.net.Uri;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DocumentViewState extends MvpViewState<DocumentsView> implements DocumentsView {

    /**
     * Replays showFileMenu with the captured title, subtitle, path and count.
     * OneExecutionStateStrategy drops it once applied, so a view that attaches again does not
     * reopen the menu.
     */
    public class ShowBottomDialogCommand extends ViewCommand<DocumentsView> {
        public final int count;
        public final String path;
        public final String subtitle;
        public final String title;

        /**
         * Arguments arrive as title, subtitle, path and count, the same order showFileMenu takes.
         */
        public ShowBottomDialogCommand(String str, String str2, String str3, int i) {
            super("showBottomDialog", OneExecutionStateStrategy.class);
            this.title = str;
            this.subtitle = str2;
            this.path = str3;
            this.count = i;
        }

        public void apply(DocumentsView documentsView) {
            documentsView.showFileMenu(this.title, this.subtitle, this.path, this.count);
        }
    }

    /**
     * Holds the title and path list of a delete confirmation; the constructor stores the list
     * reference as given.
     */
    public class ShowDeleteDialogCommand extends ViewCommand<DocumentsView> {
        public final List<String> items;
        public final String title;

        public ShowDeleteDialogCommand(String str, List<String> list) {
            super("showDeleteDialog", OneExecutionStateStrategy.class);
            this.title = str;
            this.items = list;
        }

        public void apply(DocumentsView documentsView) {
            documentsView.showFilesDeleted(this.title, this.items);
        }
    }

    /**
     * A one-shot request to open a file by Uri, with its display name passed alongside.
     */
    public class OpenFileCommand extends ViewCommand<DocumentsView> {
        public final String fileName;
        public final Uri uri;

        public OpenFileCommand(Uri uri2, String str) {
            super("openFile", OneExecutionStateStrategy.class);
            this.uri = uri2;
            this.fileName = str;
        }

        public void apply(DocumentsView documentsView) {
            documentsView.openFile(this.uri, this.fileName);
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the newest command with this tag, so a reattached view
     * gets just the latest empty-state visibility rather than every change.
     */
    public class ShowEmptyDescriptionCommand extends ViewCommand<DocumentsView> {
        public final boolean visible;

        public ShowEmptyDescriptionCommand(boolean z) {
            super("showEmptyDescription", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        public void apply(DocumentsView documentsView) {
            documentsView.showEmptyState(this.visible);
        }
    }

    /**
     * Lasting state under the showProgressBar tag; apply drives showLoading, and only the newest
     * visibility is kept for replay.
     */
    public class ShowProgressBarCommand extends ViewCommand<DocumentsView> {
        public final boolean visible;

        public ShowProgressBarCommand(boolean z) {
            super("showProgressBar", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        public void apply(DocumentsView documentsView) {
            documentsView.showLoading(this.visible);
        }
    }

    /**
     * A one-shot request carrying the PDF's path and title for openPdf.
     */
    public class OpenPdfCommand extends ViewCommand<DocumentsView> {
        public final String path;
        public final String title;

        public OpenPdfCommand(String str, String str2) {
            super("openPdf", OneExecutionStateStrategy.class);
            this.path = str;
            this.title = str2;
        }

        public void apply(DocumentsView documentsView) {
            documentsView.openPdf(this.path, this.title);
        }
    }

    /**
     * The grid and linear commands carry no data and have separate tags, so each keeps one entry
     * and the newest one moves to the end. For example, grid then linear then grid leaves linear
     * followed by grid in the queue, so a reattached view ends on grid.
     */
    public class SetGridLayoutCommand extends ViewCommand<DocumentsView> {
        public SetGridLayoutCommand() {
            super("setGridLayout", AddToEndSingleStrategy.class);
        }

        public void apply(DocumentsView documentsView) {
            documentsView.setGridLayoutManager();
        }
    }

    public class SetLinearLayoutCommand extends ViewCommand<DocumentsView> {
        public SetLinearLayoutCommand() {
            super("setLinearLayout", AddToEndSingleStrategy.class);
        }

        public void apply(DocumentsView documentsView) {
            documentsView.setLinearLayoutManager();
        }
    }

    /**
     * A one-shot share of the given path list; the list is stored as the same reference the caller
     * passed.
     */
    public class ShowSharingDialogCommand extends ViewCommand<DocumentsView> {
        public final List<String> items;

        public ShowSharingDialogCommand(List<String> list) {
            super("showSharingDialog", OneExecutionStateStrategy.class);
            this.items = list;
        }

        public void apply(DocumentsView documentsView) {
            documentsView.shareFiles(this.items);
        }
    }

    /**
     * A one-shot toolbar update with search, select and add flags and a mode number, all passed to
     * updateToolbar in that order.
     */
    public class SetToolbarMenuCommand extends ViewCommand<DocumentsView> {
        public final boolean hasAdd;
        public final boolean hasSearch;
        public final boolean hasSelect;
        public final int mode;

        public SetToolbarMenuCommand(boolean z, boolean z2, boolean z3, int i) {
            super("setToolbarMenu", OneExecutionStateStrategy.class);
            this.hasSearch = z;
            this.hasSelect = z2;
            this.hasAdd = z3;
            this.mode = i;
        }

        public void apply(DocumentsView documentsView) {
            documentsView.updateToolbar(this.hasSearch, this.hasSelect, this.hasAdd, this.mode);
        }
    }

    /**
     * A one-shot refresh of the whole adapter list, with a position and an animate flag for
     * setItems. It is dropped once applied, so it is not replayed to a view that attaches
     * afterwards.
     */
    public class UpdateAdapterItemsCommand extends ViewCommand<DocumentsView> {
        public final boolean animate;
        public final List<?> items;
        public final int position;

        public UpdateAdapterItemsCommand(List<?> list, int i, boolean z) {
            super("updateAdapterItems", OneExecutionStateStrategy.class);
            this.items = list;
            this.position = i;
            this.animate = z;
        }

        public void apply(DocumentsView documentsView) {
            documentsView.setItems(this.items, this.position, this.animate);
        }
    }

    /**
     * The single-item form of the adapter update: one object, its position and the animate flag
     * for updateItem.
     */
    public class UpdateAdapterItemCommand extends ViewCommand<DocumentsView> {
        public final boolean animate;
        public final Object item;
        public final int position;

        public UpdateAdapterItemCommand(Object obj, int i, boolean z) {
            super("updateAdapterItem", OneExecutionStateStrategy.class);
            this.item = obj;
            this.position = i;
            this.animate = z;
        }

        public void apply(DocumentsView documentsView) {
            documentsView.updateItem(this.item, this.position, this.animate);
        }
    }

    /**
     * The queue sees the command before any view does. When no view is attached, the command is
     * already stored and can reach a view that attaches later.
     */
    public void showLoading(boolean z) {
        ShowProgressBarCommand showProgressBarCommand = new ShowProgressBarCommand(z);
        this.viewCommands.beforeApply(showProgressBarCommand);
        // hasNotView is true when no view is attached; then neither the views nor afterApply are
        // touched.
        if (!hasNotView()) {
            for (DocumentsView documentsView : this.views) {
                documentsView.showLoading(z);
            }
            // afterApply lets the strategy settle the command after the views have run it;
            // one-shot commands are removed here.
            this.viewCommands.afterApply(showProgressBarCommand);
        }
    }

    public void showEmptyState(boolean z) {
        ShowEmptyDescriptionCommand showEmptyDescriptionCommand = new ShowEmptyDescriptionCommand(z);
        this.viewCommands.beforeApply(showEmptyDescriptionCommand);
        if (!hasNotView()) {
            for (DocumentsView documentsView : this.views) {
                documentsView.showEmptyState(z);
            }
            this.viewCommands.afterApply(showEmptyDescriptionCommand);
        }
    }

    /**
     * Sends the same four values to every attached view, in the order the command keeps them.
     */
    public void showFileMenu(String str, String str2, String str3, int i) {
        ShowBottomDialogCommand showBottomDialogCommand = new ShowBottomDialogCommand(str, str2, str3, i);
        this.viewCommands.beforeApply(showBottomDialogCommand);
        if (!hasNotView()) {
            for (DocumentsView documentsView : this.views) {
                documentsView.showFileMenu(str, str2, str3, i);
            }
            this.viewCommands.afterApply(showBottomDialogCommand);
        }
    }

    /**
     * The title and list reach every view as the same references the caller passed.
     */
    public void showFilesDeleted(String str, List<String> list) {
        ShowDeleteDialogCommand showDeleteDialogCommand = new ShowDeleteDialogCommand(str, list);
        this.viewCommands.beforeApply(showDeleteDialogCommand);
        if (!hasNotView()) {
            for (DocumentsView documentsView : this.views) {
                documentsView.showFilesDeleted(str, list);
            }
            this.viewCommands.afterApply(showDeleteDialogCommand);
        }
    }

    /**
     * The shared path list goes to every attached view before afterApply retires the one-shot
     * command.
     */
    public void shareFiles(List<String> list) {
        ShowSharingDialogCommand showSharingDialogCommand = new ShowSharingDialogCommand(list);
        this.viewCommands.beforeApply(showSharingDialogCommand);
        if (!hasNotView()) {
            for (DocumentsView documentsView : this.views) {
                documentsView.shareFiles(list);
            }
            this.viewCommands.afterApply(showSharingDialogCommand);
        }
    }

    /**
     * Each attached view receives the flags and mode unchanged, and afterApply then retires this
     * one-shot command.
     */
    public void updateToolbar(boolean z, boolean z2, boolean z3, int i) {
        SetToolbarMenuCommand setToolbarMenuCommand = new SetToolbarMenuCommand(z, z2, z3, i);
        this.viewCommands.beforeApply(setToolbarMenuCommand);
        if (!hasNotView()) {
            for (DocumentsView documentsView : this.views) {
                documentsView.updateToolbar(z, z2, z3, i);
            }
            this.viewCommands.afterApply(setToolbarMenuCommand);
        }
    }

    /**
     * The parameter is List<? extends Object>, while the command stores a List<?>. Both the views
     * and the command hold the same list object.
     */
    public void setItems(List<? extends Object> list, int i, boolean z) {
        UpdateAdapterItemsCommand updateAdapterItemsCommand = new UpdateAdapterItemsCommand(list, i, z);
        this.viewCommands.beforeApply(updateAdapterItemsCommand);
        if (!hasNotView()) {
            for (DocumentsView documentsView : this.views) {
                documentsView.setItems(list, i, z);
            }
            this.viewCommands.afterApply(updateAdapterItemsCommand);
        }
    }

    /**
     * Opening is one-shot, so once afterApply has run, a view that attaches later does not open
     * the file again.
     */
    public void openFile(Uri uri, String str) {
        OpenFileCommand openFileCommand = new OpenFileCommand(uri, str);
        this.viewCommands.beforeApply(openFileCommand);
        if (!hasNotView()) {
            for (DocumentsView documentsView : this.views) {
                documentsView.openFile(uri, str);
            }
            this.viewCommands.afterApply(openFileCommand);
        }
    }

    /**
     * Follows the same one-shot flow as openFile, with the path and title passed through.
     */
    public void openPdf(String str, String str2) {
        OpenPdfCommand openPdfCommand = new OpenPdfCommand(str, str2);
        this.viewCommands.beforeApply(openPdfCommand);
        if (!hasNotView()) {
            for (DocumentsView documentsView : this.views) {
                documentsView.openPdf(str, str2);
            }
            this.viewCommands.afterApply(openPdfCommand);
        }
    }

    /**
     * The object, position and animate flag are forwarded unchanged to each attached view's
     * updateItem.
     */
    public void updateItem(Object obj, int i, boolean z) {
        UpdateAdapterItemCommand updateAdapterItemCommand = new UpdateAdapterItemCommand(obj, i, z);
        this.viewCommands.beforeApply(updateAdapterItemCommand);
        if (!hasNotView()) {
            for (DocumentsView documentsView : this.views) {
                documentsView.updateItem(obj, i, z);
            }
            this.viewCommands.afterApply(updateAdapterItemCommand);
        }
    }

    /**
     * Switching layouts is lasting state; only the newest linear command is kept for views that
     * attach later.
     */
    public void setLinearLayoutManager() {
        SetLinearLayoutCommand setLinearLayoutCommand = new SetLinearLayoutCommand();
        this.viewCommands.beforeApply(setLinearLayoutCommand);
        if (!hasNotView()) {
            for (DocumentsView documentsView : this.views) {
                documentsView.setLinearLayoutManager();
            }
            this.viewCommands.afterApply(setLinearLayoutCommand);
        }
    }

    /**
     * The grid counterpart of setLinearLayoutManager; it replaces any earlier grid command in the
     * queue.
     */
    public void setGridLayoutManager() {
        SetGridLayoutCommand setGridLayoutCommand = new SetGridLayoutCommand();
        this.viewCommands.beforeApply(setGridLayoutCommand);
        if (!hasNotView()) {
            for (DocumentsView documentsView : this.views) {
                documentsView.setGridLayoutManager();
            }
            this.viewCommands.afterApply(setGridLayoutCommand);
        }
    }
}
