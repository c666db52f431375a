/*
 * Records every call on the all-files screen as a Moxy command, so it can be delivered to the
 * views attached now and replayed to views attached later. Each public method builds the matching
 * nested command and hands it to the inherited viewCommands queue through beforeApply. It returns
 * early when no view is attached; otherwise it calls the same method on each attached view and
 * then reports it through afterApply. The strategy named in each command constructor decides what
 * the queue keeps. Dialogs, navigation and adapter updates use OneExecutionStateStrategy, while
 * progress and layout mode use AddToEndSingleStrategy so their latest value survives.
 */
package allfiles.ui;

import android.net.Uri;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Every method shares two inherited members: viewCommands, the replay queue, and views, the
 * currently attached views. The queue is filled even while views is empty.
 */
public class AllFilesViewState extends MvpViewState<AllFilesView> implements AllFilesView {

    /**
     * One-shot command: under OneExecutionStateStrategy it stays queued until it is applied once,
     * then afterApply drops it, so a view attached afterwards does not receive this visibility
     * change again.
     */
    public class ShowBreadCrumbsCommand extends ViewCommand<AllFilesView> {
        public final boolean visible;

        public ShowBreadCrumbsCommand(boolean visible) {
            super("showBreadCrumbs", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(AllFilesView allFilesView) {
            allFilesView.showBreadCrumbs(this.visible);
        }
    }

    /**
     * Holds the caller's list object itself, not a copy, so changes made to that list before a
     * queued replay show up when apply runs.
     */
    public class UpdateBreadCrumbsRecyclerCommand extends ViewCommand<AllFilesView> {
        public final List<String> breadCrumbs;

        public UpdateBreadCrumbsRecyclerCommand(List<String> breadCrumbs) {
            super("updateBreadCrumbsRecycler", OneExecutionStateStrategy.class);
            this.breadCrumbs = breadCrumbs;
        }

        @Override
        public void apply(AllFilesView allFilesView) {
            allFilesView.updateBreadCrumbsRecycler(this.breadCrumbs);
        }
    }

    /**
     * Takes no arguments; the tag string passed to super is the only thing that marks it in the
     * queue.
     */
    public class ShowOnboardingCommand extends ViewCommand<AllFilesView> {
        public ShowOnboardingCommand() {
            super("showOnboarding", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AllFilesView allFilesView) {
            allFilesView.showOnboarding();
        }
    }

    /**
     * Unlike the one-shot commands, this one is kept after it is applied. AddToEndSingleStrategy
     * drops any earlier progress command and appends this one, so calling true then false leaves
     * only false for a later view.
     */
    public class UpdateProgressCommand extends ViewCommand<AllFilesView> {
        public final boolean inProgress;

        public UpdateProgressCommand(boolean inProgress) {
            super("updateProgress", AddToEndSingleStrategy.class);
            this.inProgress = inProgress;
        }

        @Override
        public void apply(AllFilesView allFilesView) {
            allFilesView.updateProgress(this.inProgress);
        }
    }

    /**
     * Carries both the Uri and a display name; if no view was attached at call time, it is applied
     * once to the next view that attaches.
     */
    public class OpenFileCommand extends ViewCommand<AllFilesView> {
        public final Uri uri;
        public final String name;

        public OpenFileCommand(Uri uri, String name) {
            super("openFile", OneExecutionStateStrategy.class);
            this.uri = uri;
            this.name = name;
        }

        @Override
        public void apply(AllFilesView allFilesView) {
            allFilesView.openFile(this.uri, this.name);
        }
    }

    /**
     * Names the document by a path string and a title, where OpenFileCommand uses a Uri and a
     * name.
     */
    public class OpenPdfCommand extends ViewCommand<AllFilesView> {
        public final String path;
        public final String title;

        public OpenPdfCommand(String path, String title) {
            super("openPdf", OneExecutionStateStrategy.class);
            this.path = path;
            this.title = title;
        }

        @Override
        public void apply(AllFilesView allFilesView) {
            allFilesView.openPdf(this.path, this.title);
        }
    }

    /**
     * The view receives only an int position and no path, so a position queued while detached is
     * applied against whatever list that view holds when it attaches.
     */
    public class OpenImageCommand extends ViewCommand<AllFilesView> {
        public final int position;

        public OpenImageCommand(int position) {
            super("openImage", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(AllFilesView allFilesView) {
            allFilesView.openImage(this.position);
        }
    }

    /**
     * Passes both a position and a path to openMedia, in that order.
     */
    public class OpenMediaCommand extends ViewCommand<AllFilesView> {
        public final int position;
        public final String path;

        public OpenMediaCommand(int position, String path) {
            super("openMedia", OneExecutionStateStrategy.class);
            this.position = position;
            this.path = path;
        }

        @Override
        public void apply(AllFilesView allFilesView) {
            allFilesView.openMedia(this.position, this.path);
        }
    }

    /**
     * folderName is passed through as given, null included; nothing here checks it.
     */
    public class ShowCreateFolderDialogCommand extends ViewCommand<AllFilesView> {
        public final String folderName;

        public ShowCreateFolderDialogCommand(String folderName) {
            super("showCreateFolderDialog", OneExecutionStateStrategy.class);
            this.folderName = folderName;
        }

        @Override
        public void apply(AllFilesView allFilesView) {
            allFilesView.showCreateFolderDialog(this.folderName);
        }
    }

    /**
     * Holds the caller's folder list by reference and delivers it once.
     */
    public class ShowMoveToCommand extends ViewCommand<AllFilesView> {
        public final List<String> folders;

        public ShowMoveToCommand(List<String> folders) {
            super("showMoveTo", OneExecutionStateStrategy.class);
            this.folders = folders;
        }

        @Override
        public void apply(AllFilesView allFilesView) {
            allFilesView.showMoveTo(this.folders);
        }
    }

    /**
     * Holds the caller's list of paths by reference and delivers it once.
     */
    public class ShowSharingDialogCommand extends ViewCommand<AllFilesView> {
        public final List<String> paths;

        public ShowSharingDialogCommand(List<String> paths) {
            super("showSharingDialog", OneExecutionStateStrategy.class);
            this.paths = paths;
        }

        @Override
        public void apply(AllFilesView allFilesView) {
            allFilesView.showSharingDialog(this.paths);
        }
    }

    /**
     * title and items travel in one command, so the dialog text and the list it names are always
     * replayed together.
     */
    public class ShowDeleteDialogCommand extends ViewCommand<AllFilesView> {
        public final String title;
        public final List<String> items;

        public ShowDeleteDialogCommand(String title, List<String> items) {
            super("showDeleteDialog", OneExecutionStateStrategy.class);
            this.title = title;
            this.items = items;
        }

        @Override
        public void apply(AllFilesView allFilesView) {
            allFilesView.showDeleteDialog(this.title, this.items);
        }
    }

    /**
     * Keeps the four values in the order title, subtitle, path, index, which is the order
     * showBottomDialog takes them.
     */
    public class ShowBottomDialogCommand extends ViewCommand<AllFilesView> {
        public final String title;
        public final String subtitle;
        public final String path;
        public final int index;

        public ShowBottomDialogCommand(String title, String subtitle, String path, int index) {
            super("showBottomDialog", OneExecutionStateStrategy.class);
            this.title = title;
            this.subtitle = subtitle;
            this.path = path;
            this.index = index;
        }

        @Override
        public void apply(AllFilesView allFilesView) {
            allFilesView.showBottomDialog(this.title, this.subtitle, this.path, this.index);
        }
    }

    /**
     * All four toolbar values go in one command, so a replay restores the title and the three
     * flags together. Being one-shot, a toolbar state is not kept once it has been applied.
     */
    public class UpdateToolbarCommand extends ViewCommand<AllFilesView> {
        public final String title;
        public final boolean homeEnabled;
        public final boolean menuVisible;
        public final boolean backEnabled;

        public UpdateToolbarCommand(String title, boolean homeEnabled, boolean menuVisible, boolean backEnabled) {
            super("updateToolbar", OneExecutionStateStrategy.class);
            this.title = title;
            this.homeEnabled = homeEnabled;
            this.menuVisible = menuVisible;
            this.backEnabled = backEnabled;
        }

        @Override
        public void apply(AllFilesView allFilesView) {
            allFilesView.updateToolbar(this.title, this.homeEnabled, this.menuVisible, this.backEnabled);
        }
    }

    /**
     * item is typed Object, so nothing here checks it against what updateAdapterItem can handle.
     */
    public class UpdateAdapterItemCommand extends ViewCommand<AllFilesView> {
        public final Object item;
        public final int position;
        public final boolean selected;

        public UpdateAdapterItemCommand(Object item, int position, boolean selected) {
            super("updateAdapterItem", OneExecutionStateStrategy.class);
            this.item = item;
            this.position = position;
            this.selected = selected;
        }

        @Override
        public void apply(AllFilesView allFilesView) {
            allFilesView.updateAdapterItem(this.item, this.position, this.selected);
        }
    }

    /**
     * Same fields as UpdateAdapterItemCommand, but with a list; the wildcard type lets any element
     * type through.
     */
    public class UpdateAdapterItemsCommand extends ViewCommand<AllFilesView> {
        public final List<?> items;
        public final int position;
        public final boolean selected;

        public UpdateAdapterItemsCommand(List<?> items, int position, boolean selected) {
            super("updateAdapterItems", OneExecutionStateStrategy.class);
            this.items = items;
            this.position = position;
            this.selected = selected;
        }

        @Override
        public void apply(AllFilesView allFilesView) {
            allFilesView.updateAdapterItems(this.items, this.position, this.selected);
        }
    }

    /**
     * AddToEndSingleStrategy removes an older grid command and appends this one. Grid and linear
     * are separate command types, so both can sit in the queue. Calling grid, linear, grid leaves
     * linear then grid, so the last call is also the last one replayed.
     */
    public class SetGridLayoutCommand extends ViewCommand<AllFilesView> {
        public SetGridLayoutCommand() {
            super("setGridLayout", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AllFilesView allFilesView) {
            allFilesView.setGridLayout();
        }
    }

    /**
     * Counterpart of SetGridLayoutCommand; both can be queued at once, and their order follows the
     * order of the calls.
     */
    public class SetLinearLayoutCommand extends ViewCommand<AllFilesView> {
        public SetLinearLayoutCommand() {
            super("setLinearLayout", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AllFilesView allFilesView) {
            allFilesView.setLinearLayout();
        }
    }

    /**
     * Every method below repeats this template: build the command, queue it, deliver it to the
     * attached views if any, then let the strategy finish with it.
     */
    @Override
    public void updateToolbar(String title, boolean homeEnabled, boolean menuVisible, boolean backEnabled) {
        UpdateToolbarCommand updateToolbarCommand = new UpdateToolbarCommand(title, homeEnabled, menuVisible, backEnabled);
        // Queues before the view check, so a call made with no view attached is still delivered
        // when a view attaches.
        this.viewCommands.beforeApply(updateToolbarCommand);
        // With no view attached, afterApply is skipped and the command stays queued for the next
        // attach.
        if (hasNotView()) {
            return;
        }
        // Calls the view method directly with the same arguments instead of going through the
        // command's apply; both reach the same view method.
        for (AllFilesView allFilesView : this.views) {
            allFilesView.updateToolbar(title, homeEnabled, menuVisible, backEnabled);
        }
        // Runs only after every attached view has been called; for one-shot commands this is where
        // the strategy removes the command from the queue.
        this.viewCommands.afterApply(updateToolbarCommand);
    }

    @Override
    public void showDeleteDialog(String title, List<String> items) {
        ShowDeleteDialogCommand showDeleteDialogCommand = new ShowDeleteDialogCommand(title, items);
        this.viewCommands.beforeApply(showDeleteDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (AllFilesView allFilesView : this.views) {
            // Each attached view gets its own call, so each one shows its own dialog.
            allFilesView.showDeleteDialog(title, items);
        }
        this.viewCommands.afterApply(showDeleteDialogCommand);
    }

    @Override
    public void showSharingDialog(List<String> paths) {
        ShowSharingDialogCommand showSharingDialogCommand = new ShowSharingDialogCommand(paths);
        this.viewCommands.beforeApply(showSharingDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (AllFilesView allFilesView : this.views) {
            allFilesView.showSharingDialog(paths);
        }
        this.viewCommands.afterApply(showSharingDialogCommand);
    }

    @Override
    public void updateAdapterItem(Object item, int position, boolean selected) {
        UpdateAdapterItemCommand updateAdapterItemCommand = new UpdateAdapterItemCommand(item, position, selected);
        // A selection change made while detached is replayed once on attach, with the position and
        // flag it had at call time.
        this.viewCommands.beforeApply(updateAdapterItemCommand);
        if (hasNotView()) {
            return;
        }
        for (AllFilesView allFilesView : this.views) {
            allFilesView.updateAdapterItem(item, position, selected);
        }
        this.viewCommands.afterApply(updateAdapterItemCommand);
    }

    @Override
    public void setLinearLayout() {
        SetLinearLayoutCommand setLinearLayoutCommand = new SetLinearLayoutCommand();
        // The strategy keeps this command after afterApply, so the layout mode is restored on
        // every reattach.
        this.viewCommands.beforeApply(setLinearLayoutCommand);
        if (hasNotView()) {
            return;
        }
        for (AllFilesView allFilesView : this.views) {
            allFilesView.setLinearLayout();
        }
        this.viewCommands.afterApply(setLinearLayoutCommand);
    }

    @Override
    public void updateAdapterItems(List<?> items, int position, boolean selected) {
        UpdateAdapterItemsCommand updateAdapterItemsCommand = new UpdateAdapterItemsCommand(items, position, selected);
        // The list reference queued here is the same one passed to the attached views.
        this.viewCommands.beforeApply(updateAdapterItemsCommand);
        if (hasNotView()) {
            return;
        }
        for (AllFilesView allFilesView : this.views) {
            allFilesView.updateAdapterItems(items, position, selected);
        }
        this.viewCommands.afterApply(updateAdapterItemsCommand);
    }

    @Override
    public void updateBreadCrumbsRecycler(List<String> breadCrumbs) {
        UpdateBreadCrumbsRecyclerCommand updateBreadCrumbsRecyclerCommand = new UpdateBreadCrumbsRecyclerCommand(breadCrumbs);
        this.viewCommands.beforeApply(updateBreadCrumbsRecyclerCommand);
        if (hasNotView()) {
            return;
        }
        for (AllFilesView allFilesView : this.views) {
            allFilesView.updateBreadCrumbsRecycler(breadCrumbs);
        }
        this.viewCommands.afterApply(updateBreadCrumbsRecyclerCommand);
    }

    @Override
    public void setGridLayout() {
        SetGridLayoutCommand setGridLayoutCommand = new SetGridLayoutCommand();
        // Same flow as setLinearLayout; the layout command queued last decides what a reattached
        // view ends up with.
        this.viewCommands.beforeApply(setGridLayoutCommand);
        if (hasNotView()) {
            return;
        }
        for (AllFilesView allFilesView : this.views) {
            allFilesView.setGridLayout();
        }
        this.viewCommands.afterApply(setGridLayoutCommand);
    }

    @Override
    public void showBottomDialog(String title, String subtitle, String path, int index) {
        ShowBottomDialogCommand showBottomDialogCommand = new ShowBottomDialogCommand(title, subtitle, path, index);
        this.viewCommands.beforeApply(showBottomDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (AllFilesView allFilesView : this.views) {
            allFilesView.showBottomDialog(title, subtitle, path, index);
        }
        this.viewCommands.afterApply(showBottomDialogCommand);
    }

    @Override
    public void showBreadCrumbs(boolean visible) {
        ShowBreadCrumbsCommand showBreadCrumbsCommand = new ShowBreadCrumbsCommand(visible);
        this.viewCommands.beforeApply(showBreadCrumbsCommand);
        if (hasNotView()) {
            return;
        }
        for (AllFilesView allFilesView : this.views) {
            allFilesView.showBreadCrumbs(visible);
        }
        this.viewCommands.afterApply(showBreadCrumbsCommand);
    }

    @Override
    public void openPdf(String path, String title) {
        OpenPdfCommand openPdfCommand = new OpenPdfCommand(path, title);
        // Queued before the check, so a PDF request made while detached opens once when a view
        // attaches.
        this.viewCommands.beforeApply(openPdfCommand);
        if (hasNotView()) {
            return;
        }
        for (AllFilesView allFilesView : this.views) {
            allFilesView.openPdf(path, title);
        }
        this.viewCommands.afterApply(openPdfCommand);
    }

    @Override
    public void openFile(Uri uri, String name) {
        OpenFileCommand openFileCommand = new OpenFileCommand(uri, name);
        this.viewCommands.beforeApply(openFileCommand);
        if (hasNotView()) {
            return;
        }
        for (AllFilesView allFilesView : this.views) {
            allFilesView.openFile(uri, name);
        }
        this.viewCommands.afterApply(openFileCommand);
    }

    @Override
    public void openImage(int position) {
        OpenImageCommand openImageCommand = new OpenImageCommand(position);
        this.viewCommands.beforeApply(openImageCommand);
        if (hasNotView()) {
            return;
        }
        for (AllFilesView allFilesView : this.views) {
            allFilesView.openImage(position);
        }
        this.viewCommands.afterApply(openImageCommand);
    }

    @Override
    public void showOnboarding() {
        ShowOnboardingCommand showOnboardingCommand = new ShowOnboardingCommand();
        // Takes no arguments and is not merged with earlier calls: two calls made while detached
        // queue two commands, and both run on attach.
        this.viewCommands.beforeApply(showOnboardingCommand);
        if (hasNotView()) {
            return;
        }
        for (AllFilesView allFilesView : this.views) {
            allFilesView.showOnboarding();
        }
        this.viewCommands.afterApply(showOnboardingCommand);
    }

    @Override
    public void showCreateFolderDialog(String folderName) {
        ShowCreateFolderDialogCommand showCreateFolderDialogCommand = new ShowCreateFolderDialogCommand(folderName);
        this.viewCommands.beforeApply(showCreateFolderDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (AllFilesView allFilesView : this.views) {
            allFilesView.showCreateFolderDialog(folderName);
        }
        this.viewCommands.afterApply(showCreateFolderDialogCommand);
    }

    @Override
    public void openMedia(int position, String path) {
        OpenMediaCommand openMediaCommand = new OpenMediaCommand(position, path);
        this.viewCommands.beforeApply(openMediaCommand);
        if (hasNotView()) {
            return;
        }
        for (AllFilesView allFilesView : this.views) {
            allFilesView.openMedia(position, path);
        }
        this.viewCommands.afterApply(openMediaCommand);
    }

    @Override
    public void showMoveTo(List<String> folders) {
        ShowMoveToCommand showMoveToCommand = new ShowMoveToCommand(folders);
        this.viewCommands.beforeApply(showMoveToCommand);
        if (hasNotView()) {
            return;
        }
        for (AllFilesView allFilesView : this.views) {
            allFilesView.showMoveTo(folders);
        }
        this.viewCommands.afterApply(showMoveToCommand);
    }

    @Override
    public void updateProgress(boolean inProgress) {
        UpdateProgressCommand updateProgressCommand = new UpdateProgressCommand(inProgress);
        this.viewCommands.beforeApply(updateProgressCommand);
        // Even on this early return, only the newest progress value is left in the queue.
        if (hasNotView()) {
            return;
        }
        for (AllFilesView allFilesView : this.views) {
            allFilesView.updateProgress(inProgress);
        }
        this.viewCommands.afterApply(updateProgressCommand);
    }
}
