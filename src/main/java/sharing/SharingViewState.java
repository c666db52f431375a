package sharing;

import android.net.Uri;
import app.sharing.SharingView;
import java.util.Iterator;
import media.MediaType;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for SharingView: each call is recorded as a command before being forwarded, so a
 * view that attaches later is replayed into the current state.
 */
public class SharingViewState extends MvpViewState<SharingView> implements SharingView {

    /**
     * AddToEndSingle keeps only the newest name and replays it to a view that attaches or is
     * recreated.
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
     * The description is state too: a new call replaces the queued one.
     */
    public class SetDescriptionCommand extends ViewCommand<SharingView> {
        public final String text;

        SetDescriptionCommand(String text) {
            super("setDescription", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(SharingView view) {
            view.setDescription(text);
        }
    }

    /**
     * Only the latest preview is kept, so a recreated view loads it once, not every earlier one.
     */
    public class LoadPreviewCommand extends ViewCommand<SharingView> {
        public final Uri uri;
        public final MediaType fileType;

        LoadPreviewCommand(Uri uri, MediaType fileType) {
            super("loadPreview", AddToEndSingleStrategy.class);
            this.uri = uri;
            this.fileType = fileType;
        }

        @Override
        public void apply(SharingView view) {
            view.loadPreview(uri, fileType);
        }
    }

    /**
     * Opening a viewer is one-shot; a recreated dialog does not open it again.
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

    public class OpenPdfViewerCommand extends ViewCommand<SharingView> {
        public final String path;
        public final String name;

        OpenPdfViewerCommand(String path, String name) {
            super("openPdfViewer", OneExecutionStateStrategy.class);
            this.path = path;
            this.name = name;
        }

        @Override
        public void apply(SharingView view) {
            view.openPdfViewer(path, name);
        }
    }

    /**
     * One-shot, so a file is not saved twice when the view is recreated.
     */
    public class SaveFileCommand extends ViewCommand<SharingView> {
        public final String path;

        SaveFileCommand(String path) {
            super("saveFile", OneExecutionStateStrategy.class);
            this.path = path;
        }

        @Override
        public void apply(SharingView view) {
            view.saveFile(path);
        }
    }

    /**
     * One-shot, so the share is not relaunched on recreation.
     */
    public class ShareFileCommand extends ViewCommand<SharingView> {
        public final Uri uri;

        ShareFileCommand(Uri uri) {
            super("shareFile", OneExecutionStateStrategy.class);
            this.uri = uri;
        }

        @Override
        public void apply(SharingView view) {
            view.shareFile(uri);
        }
    }

    /**
     * Closing is one-shot; it is not replayed into a view that attaches later.
     */
    public class CloseDialogCommand extends ViewCommand<SharingView> {

        CloseDialogCommand() {
            super("closeDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SharingView view) {
            view.closeDialog();
        }
    }

    @Override
    public void setName(String fileName) {
        SetNameCommand command = new SetNameCommand(fileName);
        // Queued before the view check, so a late-attaching view still gets the name.
        this.viewCommands.beforeApply(command);
        // With no view attached the command stays queued for later.
        if (hasNotView()) {
            return;
        }
        // Each attached view gets the name, not only one.
        Iterator<SharingView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setName(fileName);
        }
        // AddToEndSingle commands stay queued after this; one-shot ones are removed here.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setDescription(String text) {
        SetDescriptionCommand command = new SetDescriptionCommand(text);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<SharingView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setDescription(text);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void loadPreview(Uri uri, MediaType fileType) {
        LoadPreviewCommand command = new LoadPreviewCommand(uri, fileType);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<SharingView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().loadPreview(uri, fileType);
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
    public void openPdfViewer(String path, String name) {
        OpenPdfViewerCommand command = new OpenPdfViewerCommand(path, name);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<SharingView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().openPdfViewer(path, name);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void saveFile(String path) {
        SaveFileCommand command = new SaveFileCommand(path);
        // A save called with no view attached waits in the queue and runs on attach.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<SharingView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().saveFile(path);
        }
        // Drops the one-shot save so it does not run again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void shareFile(Uri uri) {
        ShareFileCommand command = new ShareFileCommand(uri);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<SharingView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().shareFile(uri);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void closeDialog() {
        CloseDialogCommand command = new CloseDialogCommand();
        // Same record, forward, settle order as every other call here.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<SharingView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().closeDialog();
        }
        this.viewCommands.afterApply(command);
    }

}
