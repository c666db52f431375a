package share;

import android.net.Uri;
import java.util.Iterator;
import java.util.List;
import media.MediaType;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import sharedialog.SharingView;

/**
 * Moxy view state for SharingView: each call is recorded as a command before being forwarded, so a
 * view that attaches later is replayed into the current state.
 */
public class ShareViewState extends MvpViewState<SharingView> implements SharingView {

    /**
     * Uses AddToEndSingle: only the latest name is kept, and it is replayed into a view that
     * attaches or is recreated.
     */
    public class SetNameCommand extends ViewCommand<SharingView> {
        public final String fileName;

        SetNameCommand(String fileName) {
            super("setName", AddToEndSingleStrategy.class);
            this.fileName = fileName;
        }

        @Override
        public void apply(SharingView view) {
            view.setName(fileName);
        }
    }

    /**
     * Also AddToEndSingle, so a newer thumbnail call replaces the queued one instead of stacking
     * behind it.
     */
    public class ShowThumbnailCommand extends ViewCommand<SharingView> {
        public final Uri uri;
        public final MediaType fileType;

        ShowThumbnailCommand(Uri uri, MediaType fileType) {
            super("showThumbnail", AddToEndSingleStrategy.class);
            this.uri = uri;
            this.fileType = fileType;
        }

        @Override
        public void apply(SharingView view) {
            view.showThumbnail(uri, fileType);
        }
    }

    /**
     * The last text shown is kept for replay, like the name and the thumbnail.
     */
    public class ShowTextCommand extends ViewCommand<SharingView> {
        public final String text;

        ShowTextCommand(String text) {
            super("showText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(SharingView view) {
            view.showText(text);
        }
    }

    /**
     * One-shot, so a recreated dialog does not show the error a second time.
     */
    public class ShowErrorCommand extends ViewCommand<SharingView> {

        ShowErrorCommand() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SharingView view) {
            view.showError();
        }
    }

    /**
     * One-shot, so the share request is not launched again when the view is recreated; requestKey
     * is passed through as given.
     */
    public class ShareFilesCommand extends ViewCommand<SharingView> {
        public final List<? extends Uri> uris;
        public final String requestKey;

        ShareFilesCommand(List<? extends Uri> uris, String requestKey) {
            super("shareFiles", OneExecutionStateStrategy.class);
            this.uris = uris;
            this.requestKey = requestKey;
        }

        @Override
        public void apply(SharingView view) {
            view.shareFiles(uris, requestKey);
        }
    }

    /**
     * One-shot, so a recreated view is not closed again when it attaches.
     */
    public class CloseCommand extends ViewCommand<SharingView> {

        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SharingView view) {
            view.close();
        }
    }

    /**
     * Opening the viewer is one-shot, like the PDF command below.
     */
    public class OpenImageViewerCommand extends ViewCommand<SharingView> {
        public final Uri uri;

        OpenImageViewerCommand(Uri uri) {
            super("openImageViewer", OneExecutionStateStrategy.class);
            this.uri = uri;
        }

        @Override
        public void apply(SharingView view) {
            view.openImageViewer(uri);
        }
    }

    public class OpenPdfCommand extends ViewCommand<SharingView> {
        public final String path;
        public final String name;

        OpenPdfCommand(String path, String name) {
            super("openPdf", OneExecutionStateStrategy.class);
            this.path = path;
            this.name = name;
        }

        @Override
        public void apply(SharingView view) {
            view.openPdf(path, name);
        }
    }

    @Override
    public void setName(String fileName) {
        SetNameCommand command = new SetNameCommand(fileName);
        // Recorded before the view check, so the name still reaches a view that attaches later.
        this.viewCommands.beforeApply(command);
        // Without a view the call ends here; the command waits in the queue.
        if (hasNotView()) {
            return;
        }
        Iterator<SharingView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setName(fileName);
        }
        // For AddToEndSingle the command stays queued afterwards; one-shot commands are dropped
        // here.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showThumbnail(Uri uri, MediaType fileType) {
        ShowThumbnailCommand command = new ShowThumbnailCommand(uri, fileType);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<SharingView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showThumbnail(uri, fileType);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showText(String text) {
        ShowTextCommand command = new ShowTextCommand(text);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<SharingView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showText(text);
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
        Iterator<SharingView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showError();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void shareFiles(List<? extends Uri> uris, String requestKey) {
        ShareFilesCommand command = new ShareFilesCommand(uris, requestKey);
        // A share made with no view attached is queued and runs once the view attaches.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<SharingView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().shareFiles(uris, requestKey);
        }
        // Removes the one-shot command, so the share is not repeated later.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void close() {
        CloseCommand command = new CloseCommand();
        // Same order as the other calls: record, forward to each view, then settle the command.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<SharingView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().close();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void openImageViewer(Uri uri) {
        OpenImageViewerCommand command = new OpenImageViewerCommand(uri);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<SharingView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().openImageViewer(uri);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void openPdf(String path, String name) {
        OpenPdfCommand command = new OpenPdfCommand(path, name);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<SharingView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().openPdf(path, name);
        }
        this.viewCommands.afterApply(command);
    }

}
