/*
 * Stands between the presenter and its AudioView instances: each AudioView method implemented here
 * wraps its arguments in a ViewCommand, queues it in viewCommands and forwards the call to every
 * attached view. The command's strategy controls what survives for views that attach later.
 * AddToEndSingleStrategy keeps the newest command of its class for replay, while
 * OneExecutionStateStrategy keeps a command only until a view has run it. The string passed to
 * each command constructor is its tag, and each command's apply makes the same AudioView call as
 * the method that created it.
 */
package app.audio.callbacks;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class FilesViewState extends MvpViewState<AudioView> implements AudioView {

    /**
     * Replays updateFileName with the stored position and url. OneExecutionStateStrategy keeps it
     * queued only until one view has run it, so a later attach does not repeat it.
     */
    public class OpenPlayerCommand extends ViewCommand<AudioView> {
        public final int position;
        public final String url;

        public OpenPlayerCommand(int position, String url) {
            super("openPlayer", OneExecutionStateStrategy.class);
            this.position = position;
            this.url = url;
        }

        @Override
        public void apply(AudioView audioView) {
            audioView.updateFileName(this.position, this.url);
        }
    }

    /**
     * Its apply calls hideProgress. Under AddToEndSingleStrategy, beforeApply drops any queued
     * command of this class and appends the new one, so at most one stays queued and is replayed
     * on attach.
     */
    public class SetGridLayoutCommand extends ViewCommand<AudioView> {
        public SetGridLayoutCommand() {
            super("setGridLayout", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AudioView audioView) {
            audioView.hideProgress();
        }
    }

    /**
     * Its apply calls showProgress and is queued like SetGridLayoutCommand. The two classes are
     * replaced independently, so their order in the queue decides the outcome: showProgress then
     * hideProgress with no view attached leaves both queued, and a later view is shown progress
     * and then has it hidden.
     */
    public class SetLinearLayoutCommand extends ViewCommand<AudioView> {
        public SetLinearLayoutCommand() {
            super("setLinearLayout", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AudioView audioView) {
            audioView.showProgress();
        }
    }

    /**
     * Carries the four toolbar arguments for setButtonsState. Because it runs once, it is replayed
     * only to a view that was missing when it was issued, not to views attaching after it ran.
     */
    public class SetToolbarMenuCommand extends ViewCommand<AudioView> {
        public final boolean deleteVisible;
        public final int menuId;
        public final boolean searchVisible;
        public final boolean shareVisible;

        public SetToolbarMenuCommand(boolean searchVisible, boolean shareVisible, boolean deleteVisible, int menuId) {
            super("setToolbarMenu", OneExecutionStateStrategy.class);
            this.searchVisible = searchVisible;
            this.shareVisible = shareVisible;
            this.deleteVisible = deleteVisible;
            this.menuId = menuId;
        }

        @Override
        public void apply(AudioView audioView) {
            audioView.setButtonsState(this.searchVisible, this.shareVisible, this.deleteVisible, this.menuId);
        }
    }

    /**
     * Holds the arguments of showFileInfo. It runs once, either on a view present at the call or
     * on the first view to attach afterwards.
     */
    public class ShowBottomDialogCommand extends ViewCommand<AudioView> {
        public final String link;
        public final int position;
        public final String subtitle;
        public final String title;

        public ShowBottomDialogCommand(String title, String subtitle, String link, int position) {
            super("showBottomDialog", OneExecutionStateStrategy.class);
            this.title = title;
            this.subtitle = subtitle;
            this.link = link;
            this.position = position;
        }

        @Override
        public void apply(AudioView audioView) {
            audioView.showFileInfo(this.title, this.subtitle, this.link, this.position);
        }
    }

    /**
     * Its apply calls showPlaylists with the title and paths, such as the count title built by the
     * menu listener. Like the other one-shot commands, it runs once.
     */
    public class ShowDeleteDialogCommand extends ViewCommand<AudioView> {
        public final List<String> items;
        public final String title;

        public ShowDeleteDialogCommand(String title, List<String> items) {
            super("showDeleteDialog", OneExecutionStateStrategy.class);
            this.title = title;
            this.items = items;
        }

        @Override
        public void apply(AudioView audioView) {
            audioView.showPlaylists(this.title, this.items);
        }
    }

    /**
     * Its apply calls setSelectMode with the flag. As an AddToEndSingleStrategy command, only the
     * latest flag stays queued, so calling with true and then false leaves just false to replay.
     */
    public class ShowEmptyDescriptionCommand extends ViewCommand<AudioView> {
        public final boolean visible;

        public ShowEmptyDescriptionCommand(boolean visible) {
            super("showEmptyDescription", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(AudioView audioView) {
            audioView.setSelectMode(this.visible);
        }
    }

    /**
     * Its apply calls showSelection with the stored path list, once.
     */
    public class ShowSharingDialogCommand extends ViewCommand<AudioView> {
        public final List<String> items;

        public ShowSharingDialogCommand(List<String> items) {
            super("showSharingDialog", OneExecutionStateStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(AudioView audioView) {
            audioView.showSelection(this.items);
        }
    }

    /**
     * Its apply calls updateItem. Because item is typed Object, this class places no limit on what
     * it holds.
     */
    public class UpdateAdapterItemCommand extends ViewCommand<AudioView> {
        public final Object item;
        public final int position;
        public final boolean stayVisible;

        public UpdateAdapterItemCommand(Object item, int position, boolean stayVisible) {
            super("updateAdapterItem", OneExecutionStateStrategy.class);
            this.item = item;
            this.position = position;
            this.stayVisible = stayVisible;
        }

        @Override
        public void apply(AudioView audioView) {
            audioView.updateItem(this.item, this.position, this.stayVisible);
        }
    }

    /**
     * Its apply calls showItems with the list, position and notifyAll flag. Because it is
     * one-shot, a list update issued while no view is attached is delivered to the next view to
     * attach and then dropped.
     */
    public class UpdateAdapterItemsCommand extends ViewCommand<AudioView> {
        public final List<?> items;
        public final boolean notifyAll;
        public final int position;

        public UpdateAdapterItemsCommand(List<?> items, int position, boolean notifyAll) {
            super("updateAdapterItems", OneExecutionStateStrategy.class);
            this.items = items;
            this.position = position;
            this.notifyAll = notifyAll;
        }

        @Override
        public void apply(AudioView audioView) {
            audioView.showItems(this.items, this.position, this.notifyAll);
        }
    }

    /**
     * Every method below shares this call order. beforeApply queues the command under its
     * strategy, and the early return keeps it queued when no view is attached. afterApply runs
     * only after all views were called, so a one-shot command is removed only once it has been
     * delivered.
     */
    @Override
    public void showProgress() {
        SetLinearLayoutCommand setLinearLayoutCommand = new SetLinearLayoutCommand();
        this.viewCommands.beforeApply(setLinearLayoutCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AudioView) it.next()).showProgress();
        }
        this.viewCommands.afterApply(setLinearLayoutCommand);
    }

    /**
     * Queues a SetGridLayoutCommand, replacing any earlier one, then forwards hideProgress to each
     * view.
     */
    @Override
    public void hideProgress() {
        SetGridLayoutCommand setGridLayoutCommand = new SetGridLayoutCommand();
        this.viewCommands.beforeApply(setGridLayoutCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AudioView) it.next()).hideProgress();
        }
        this.viewCommands.afterApply(setGridLayoutCommand);
    }

    /**
     * Forwards the four toolbar flags and the menu id unchanged to each view.
     */
    @Override
    public void setButtonsState(boolean searchVisible, boolean shareVisible, boolean deleteVisible, int menuId) {
        SetToolbarMenuCommand setToolbarMenuCommand = new SetToolbarMenuCommand(searchVisible, shareVisible, deleteVisible, menuId);
        this.viewCommands.beforeApply(setToolbarMenuCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AudioView) it.next()).setButtonsState(searchVisible, shareVisible, deleteVisible, menuId);
        }
        this.viewCommands.afterApply(setToolbarMenuCommand);
    }

    /**
     * Forwards setSelectMode, and the queued copy is kept for later attaches because its strategy
     * is AddToEndSingleStrategy.
     */
    @Override
    public void setSelectMode(boolean visible) {
        ShowEmptyDescriptionCommand showEmptyDescriptionCommand = new ShowEmptyDescriptionCommand(visible);
        this.viewCommands.beforeApply(showEmptyDescriptionCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AudioView) it.next()).setSelectMode(visible);
        }
        this.viewCommands.afterApply(showEmptyDescriptionCommand);
    }

    /**
     * Forwards showItems to each view; with no view attached, the one-shot command waits for the
     * next attach.
     */
    @Override
    public void showItems(List<?> list, int position, boolean notifyAll) {
        UpdateAdapterItemsCommand updateAdapterItemsCommand = new UpdateAdapterItemsCommand(list, position, notifyAll);
        this.viewCommands.beforeApply(updateAdapterItemsCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AudioView) it.next()).showItems(list, position, notifyAll);
        }
        this.viewCommands.afterApply(updateAdapterItemsCommand);
    }

    /**
     * Forwards a single item update at the given position to each view.
     */
    @Override
    public void updateItem(Object obj, int position, boolean stayVisible) {
        UpdateAdapterItemCommand updateAdapterItemCommand = new UpdateAdapterItemCommand(obj, position, stayVisible);
        this.viewCommands.beforeApply(updateAdapterItemCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AudioView) it.next()).updateItem(obj, position, stayVisible);
        }
        this.viewCommands.afterApply(updateAdapterItemCommand);
    }

    /**
     * Forwards updateFileName through an OpenPlayerCommand, whose tag is openPlayer.
     */
    @Override
    public void updateFileName(int position, String url) {
        OpenPlayerCommand openPlayerCommand = new OpenPlayerCommand(position, url);
        this.viewCommands.beforeApply(openPlayerCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AudioView) it.next()).updateFileName(position, url);
        }
        this.viewCommands.afterApply(openPlayerCommand);
    }

    /**
     * Forwards showFileInfo through a one-shot ShowBottomDialogCommand.
     */
    @Override
    public void showFileInfo(String title, String subtitle, String link, int position) {
        ShowBottomDialogCommand showBottomDialogCommand = new ShowBottomDialogCommand(title, subtitle, link, position);
        this.viewCommands.beforeApply(showBottomDialogCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AudioView) it.next()).showFileInfo(title, subtitle, link, position);
        }
        this.viewCommands.afterApply(showBottomDialogCommand);
    }

    /**
     * Forwards showSelection through a one-shot ShowSharingDialogCommand.
     */
    @Override
    public void showSelection(List<String> list) {
        ShowSharingDialogCommand showSharingDialogCommand = new ShowSharingDialogCommand(list);
        this.viewCommands.beforeApply(showSharingDialogCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AudioView) it.next()).showSelection(list);
        }
        this.viewCommands.afterApply(showSharingDialogCommand);
    }

    /**
     * Forwards showPlaylists through a one-shot ShowDeleteDialogCommand.
     */
    @Override
    public void showPlaylists(String title, List<String> list) {
        ShowDeleteDialogCommand showDeleteDialogCommand = new ShowDeleteDialogCommand(title, list);
        this.viewCommands.beforeApply(showDeleteDialogCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AudioView) it.next()).showPlaylists(title, list);
        }
        this.viewCommands.afterApply(showDeleteDialogCommand);
    }
}
