/*
 * Records each call the presenter makes on the search screen as a command object, forwards the
 * call to every attached view, and keeps the command in Moxy's queue so a view that attaches later
 * is brought up to date. Every interface method follows the same order: build the command, let its
 * strategy place it with beforeApply, return early if no view is attached, otherwise call each
 * view directly, then run afterApply. Commands using AddToEndSingleStrategy describe lasting
 * screen state and are replayed. Commands using OneExecutionStateStrategy describe one-off events
 * that are delivered once.
 */
package app.search;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.List;

import app.files.FileItem;
import app.search.files.SearchGridItem;
import app.search.files.SearchLinearItem;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The only state is the inherited views collection and viewCommands queue. Each method reads both
 * and adds no fields of its own.
 */
public class SearchViewState extends MvpViewState<SearchView> implements SearchView {

    @Override
    public void changeSortIcon(Drawable icon) {
        // The command is built even when no view is attached, because the queue must hold it for
        // replay. Under AddToEndSingleStrategy an earlier command of the same kind is dropped, so
        // only the newest sort icon is restored.
        ChangeToolbarSortIconCommand command = new ChangeToolbarSortIconCommand(icon);
        viewCommands.beforeApply(command);

        // Returning here skips afterApply and leaves the queued command for the next view that
        // attaches. The direct calls below are what update views that are already attached.
        if (hasNotView()) {
            return;
        }

        // Each attached view gets the plain method call rather than command.apply. With two views
        // attached, both update from one presenter call.
        for (SearchView view : views) {
            view.changeSortIcon(icon);
        }

        // afterApply runs only after every view has the call. For one-execution commands, this is
        // where the strategy can remove the entry so it is not replayed.
        viewCommands.afterApply(command);
    }

    /**
     * The tag "changeToolbarSortIcon" differs from the method name changeSortIcon. apply casts to
     * SearchView, so replay works only on views implementing that interface.
     */
    public class ChangeToolbarSortIconCommand extends ViewCommand {

        public final Drawable icon;

        public ChangeToolbarSortIconCommand(Drawable icon) {
            super("changeToolbarSortIcon", AddToEndSingleStrategy.class);
            this.icon = icon;
        }

        @Override
        public void apply(MvpView view) {
            ((SearchView) view).changeSortIcon(icon);
        }
    }

    @Override
    public void repeatSearch() {
        // The command carries no data. Because earlier commands of the same kind are dropped,
        // several calls made while no view is attached replay as one repeat.
        RepeatSearchCommand command = new RepeatSearchCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : views) {
            view.repeatSearch();
        }

        viewCommands.afterApply(command);
    }

    public class RepeatSearchCommand extends ViewCommand {

        public RepeatSearchCommand() {
            super("repeatSearch", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((SearchView) view).repeatSearch();
        }
    }

    @Override
    public void onImageClick(String imagePath) {
        // A click is one-off, so it is queued with OneExecutionStateStrategy. A view that attaches
        // later receives it once, and it is not replayed after that.
        OnImageClickCommand command = new OnImageClickCommand(imagePath);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : views) {
            view.onImageClick(imagePath);
        }

        viewCommands.afterApply(command);
    }

    public class OnImageClickCommand extends ViewCommand {

        public final String imagePath;

        public OnImageClickCommand(String imagePath) {
            super("onImageClick", OneExecutionStateStrategy.class);
            this.imagePath = imagePath;
        }

        @Override
        public void apply(MvpView view) {
            ((SearchView) view).onImageClick(imagePath);
        }
    }

    @Override
    public void sendResultOnSearch(String filterQuery) {
        // The query is forwarded unchanged. Nothing here checks for null or empty text, so either
        // is stored and passed on as given.
        SendResultOnSearchCommand command = new SendResultOnSearchCommand(filterQuery);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : views) {
            view.sendResultOnSearch(filterQuery);
        }

        viewCommands.afterApply(command);
    }

    public class SendResultOnSearchCommand extends ViewCommand {

        public final String query;

        public SendResultOnSearchCommand(String query) {
            super("sendResultOnSearch", OneExecutionStateStrategy.class);
            this.query = query;
        }

        @Override
        public void apply(MvpView view) {
            ((SearchView) view).sendResultOnSearch(query);
        }
    }

    @Override
    public void onMediaClick(int position, String filePath) {
        // Position and path travel in one command, so a delayed delivery still pairs the clicked
        // index with its path.
        OnMediaClickCommand command = new OnMediaClickCommand(position, filePath);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : views) {
            view.onMediaClick(position, filePath);
        }

        viewCommands.afterApply(command);
    }

    public class OnMediaClickCommand extends ViewCommand {

        public final int position;
        public final String mediaPath;

        public OnMediaClickCommand(int position, String mediaPath) {
            super("onMediaClick", OneExecutionStateStrategy.class);
            this.position = position;
            this.mediaPath = mediaPath;
        }

        @Override
        public void apply(MvpView view) {
            ((SearchView) view).onMediaClick(position, mediaPath);
        }
    }

    @Override
    public void onPdfClick(String pdfPath, String pdfTitle) {
        // pdfTitle is stored in the command's title field and passed back as the second argument
        // when replayed.
        OnPdfClickCommand command = new OnPdfClickCommand(pdfPath, pdfTitle);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : views) {
            view.onPdfClick(pdfPath, pdfTitle);
        }

        viewCommands.afterApply(command);
    }

    public class OnPdfClickCommand extends ViewCommand {

        public final String pdfPath;
        public final String title;

        public OnPdfClickCommand(String pdfPath, String title) {
            super("onPdfClick", OneExecutionStateStrategy.class);
            this.pdfPath = pdfPath;
            this.title = title;
        }

        @Override
        public void apply(MvpView view) {
            ((SearchView) view).onPdfClick(pdfPath, title);
        }
    }

    @Override
    public void sendShowFileResult(String filePath) {
        // Like the other one-off results, this path is delivered once, to whichever view is
        // attached first.
        SendShowFileResultCommand command = new SendShowFileResultCommand(filePath);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : views) {
            view.sendShowFileResult(filePath);
        }

        viewCommands.afterApply(command);
    }

    public class SendShowFileResultCommand extends ViewCommand {

        public final String path;

        public SendShowFileResultCommand(String path) {
            super("sendShowFileResult", OneExecutionStateStrategy.class);
            this.path = path;
        }

        @Override
        public void apply(MvpView view) {
            ((SearchView) view).sendShowFileResult(path);
        }
    }

    @Override
    public void updateGridLayout(List<SearchGridItem> list) {
        // The command stores the list reference it was given, so changes made to that list after
        // this call are what a replaying view sees. A newer grid update replaces any earlier one
        // in the queue.
        UpdateGridLayoutCommand command = new UpdateGridLayoutCommand(list);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : views) {
            view.updateGridLayout(list);
        }

        viewCommands.afterApply(command);
    }

    public class UpdateGridLayoutCommand extends ViewCommand {

        public final List<SearchGridItem> items;

        public UpdateGridLayoutCommand(List<SearchGridItem> items) {
            super("updateGridLayout", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(MvpView view) {
            ((SearchView) view).updateGridLayout(items);
        }
    }

    @Override
    public void showBottomDialog(FileItem file) {
        // The FileItem is held until a view has shown the dialog once. After that the command is
        // not replayed, so a recreated view does not reopen the dialog.
        ShowBottomDialogCommand command = new ShowBottomDialogCommand(file);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : views) {
            view.showBottomDialog(file);
        }

        viewCommands.afterApply(command);
    }

    public class ShowBottomDialogCommand extends ViewCommand {

        public final FileItem dialogData;

        public ShowBottomDialogCommand(FileItem dialogData) {
            super("showBottomDialog", OneExecutionStateStrategy.class);
            this.dialogData = dialogData;
        }

        @Override
        public void apply(MvpView view) {
            ((SearchView) view).showBottomDialog(dialogData);
        }
    }

    @Override
    public void initSearch() {
        // Unlike repeatSearch, this uses OneExecutionStateStrategy. Once delivered, it is not
        // replayed to a view that attaches later.
        InitSearchCommand command = new InitSearchCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : views) {
            view.initSearch();
        }

        viewCommands.afterApply(command);
    }

    public class InitSearchCommand extends ViewCommand {

        public InitSearchCommand() {
            super("initSearch", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((SearchView) view).initSearch();
        }
    }

    @Override
    public void changeToolbarLayoutIcon(Drawable icon) {
        // The layout icon and the sort icon are separate command kinds. Replacing one never drops
        // the other, so a new view restores both icons.
        ChangeToolbarLayoutIconCommand command = new ChangeToolbarLayoutIconCommand(icon);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : views) {
            view.changeToolbarLayoutIcon(icon);
        }

        viewCommands.afterApply(command);
    }

    public class ChangeToolbarLayoutIconCommand extends ViewCommand {

        public final Drawable icon;

        public ChangeToolbarLayoutIconCommand(Drawable icon) {
            super("changeToolbarLayoutIcon", AddToEndSingleStrategy.class);
            this.icon = icon;
        }

        @Override
        public void apply(MvpView view) {
            ((SearchView) view).changeToolbarLayoutIcon(icon);
        }
    }

    @Override
    public void updateLinearLayout(List<SearchLinearItem> list) {
        // Grid and linear updates are separate command kinds. The queue can hold the newest of
        // each and replays them to a new view in queue order, so whichever came last is applied
        // last.
        UpdateLinearLayoutCommand command = new UpdateLinearLayoutCommand(list);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : views) {
            view.updateLinearLayout(list);
        }

        viewCommands.afterApply(command);
    }

    public class UpdateLinearLayoutCommand extends ViewCommand {

        public final List<SearchLinearItem> items;

        public UpdateLinearLayoutCommand(List<SearchLinearItem> items) {
            super("updateLinearLayout", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(MvpView view) {
            ((SearchView) view).updateLinearLayout(items);
        }
    }

    @Override
    public void hideKeyboard() {
        // hideKeyboard uses the replay strategy, unlike the click events, so a freshly attached
        // view receives it as well.
        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : views) {
            view.hideKeyboard();
        }

        viewCommands.afterApply(command);
    }

    public class HideKeyboardCommand extends ViewCommand {

        public HideKeyboardCommand() {
            super("hideKeyboard", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((SearchView) view).hideKeyboard();
        }
    }

    @Override
    public void onFileClick(Uri uri, String filePath) {
        // The filePath argument is stored in the field named name and passed back as the second
        // argument in apply.
        OnFileClickCommand command = new OnFileClickCommand(uri, filePath);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : views) {
            view.onFileClick(uri, filePath);
        }

        viewCommands.afterApply(command);
    }

    public class OnFileClickCommand extends ViewCommand {

        public final Uri uri;
        public final String name;

        public OnFileClickCommand(Uri uri, String name) {
            super("onFileClick", OneExecutionStateStrategy.class);
            this.uri = uri;
            this.name = name;
        }

        @Override
        public void apply(MvpView view) {
            ((SearchView) view).onFileClick(uri, name);
        }
    }

    @Override
    public void showProgress(boolean show) {
        // Only the latest value survives in the queue. For example, calling showProgress(true) and
        // then showProgress(false) while no view is attached leaves just the false command, so a
        // view attaching then shows no progress.
        ShowProgressCommand command = new ShowProgressCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : views) {
            view.showProgress(show);
        }

        viewCommands.afterApply(command);
    }

    public class ShowProgressCommand extends ViewCommand {

        public final boolean show;

        public ShowProgressCommand(boolean show) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(MvpView view) {
            ((SearchView) view).showProgress(show);
        }
    }

    @Override
    public void showNotice(boolean show) {
        // The same latest-value rule applies as for showProgress. A new view receives only the
        // last notice visibility set.
        ShowNoticeCommand command = new ShowNoticeCommand(show);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView view : views) {
            view.showNotice(show);
        }

        viewCommands.afterApply(command);
    }

    public class ShowNoticeCommand extends ViewCommand {

        public final boolean show;

        public ShowNoticeCommand(boolean show) {
            super("showNotice", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(MvpView view) {
            ((SearchView) view).showNotice(show);
        }
    }
}
