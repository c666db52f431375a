/*
 * Sits between the video presenter and its views, turning each VideoView call into a tagged
 * ViewCommand that Moxy can deliver now and, where the strategy allows, hold for views that attach
 * later. Each method follows one pattern: build the command, pass it to viewCommands.beforeApply,
 * call the method on every attached view, then call afterApply. With no view attached, only the
 * first step runs and the command waits in the queue. AddToEndSingleStrategy commands describe
 * lasting screen state and keep only their newest copy per tag. OneExecutionStateStrategy commands
 * are events that are dropped once applied.
 */
package app.files.video;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class VideoViewState extends MvpViewState<VideoView> implements VideoView {

    /**
     * One-shot request for the bottom dialog of a single file. The constructor takes title, path,
     * extension and type in that order, matching the view method.
     */
    public class ShowBottomDialogCommand extends ViewCommand<VideoView> {
        public final String extension;
        public final String path;
        public final String title;
        public final int type;

        public ShowBottomDialogCommand(String title, String path, String extension, int type) {
            super("showBottomDialog", OneExecutionStateStrategy.class);
            this.title = title;
            this.path = path;
            this.extension = extension;
            this.type = type;
        }

        @Override
        public void apply(VideoView videoView) {
            videoView.showBottomDialog(this.title, this.path, this.extension, this.type);
        }
    }

    @Override
    public void showBottomDialog(String title, String path, String extension, int type) {
        ShowBottomDialogCommand showBottomDialogCommand = new ShowBottomDialogCommand(title, path, extension, type);
        this.viewCommands.beforeApply(showBottomDialogCommand);
        // hasNotView is true when no view is attached. The loop and afterApply are then skipped,
        // and the command stays queued for the next view.
        if (!hasNotView()) {
            for (VideoView view : this.views) {
                view.showBottomDialog(title, path, extension, type);
            }
            this.viewCommands.afterApply(showBottomDialogCommand);
        }
    }

    /**
     * Banner visibility is lasting state: only the newest value is kept and replayed. The convert
     * click passes false here right after startConvert.
     */
    public class SendResultVisibleBannerCommand extends ViewCommand<VideoView> {
        public final boolean visible;

        public SendResultVisibleBannerCommand(boolean visible) {
            super("sendResultVisibleBanner", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(VideoView videoView) {
            videoView.sendResultVisibleBanner(this.visible);
        }
    }

    @Override
    public void sendResultVisibleBanner(boolean visible) {
        SendResultVisibleBannerCommand sendResultVisibleBannerCommand = new SendResultVisibleBannerCommand(visible);
        this.viewCommands.beforeApply(sendResultVisibleBannerCommand);
        if (!hasNotView()) {
            for (VideoView view : this.views) {
                view.sendResultVisibleBanner(visible);
            }
            this.viewCommands.afterApply(sendResultVisibleBannerCommand);
        }
    }

    /**
     * Grid and linear layout use different tags, so both can be queued at once, and the one queued
     * last is applied last. For example, the calls grid, linear, grid leave the queue as linear
     * then grid, so the grid layout wins.
     */
    public class SetGridLayoutCommand extends ViewCommand<VideoView> {
        public SetGridLayoutCommand() {
            super("setGridLayout", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VideoView videoView) {
            videoView.setGridLayout();
        }
    }

    @Override
    public void setGridLayout() {
        SetGridLayoutCommand setGridLayoutCommand = new SetGridLayoutCommand();
        this.viewCommands.beforeApply(setGridLayoutCommand);
        if (!hasNotView()) {
            for (VideoView view : this.views) {
                view.setGridLayout();
            }
            this.viewCommands.afterApply(setGridLayoutCommand);
        }
    }

    /**
     * Runs once, so the convert button's enabled and converting flags are not restored to a view
     * that attaches later. The progress indicator below is restored.
     */
    public class UpdateConvertButtonCommand extends ViewCommand<VideoView> {
        public final boolean converting;
        public final boolean enabled;

        public UpdateConvertButtonCommand(boolean enabled, boolean converting) {
            super("updateConvertButton", OneExecutionStateStrategy.class);
            this.enabled = enabled;
            this.converting = converting;
        }

        @Override
        public void apply(VideoView videoView) {
            videoView.updateConvertButton(this.enabled, this.converting);
        }
    }

    @Override
    public void updateConvertButton(boolean enabled, boolean converting) {
        UpdateConvertButtonCommand updateConvertButtonCommand = new UpdateConvertButtonCommand(enabled, converting);
        this.viewCommands.beforeApply(updateConvertButtonCommand);
        if (!hasNotView()) {
            for (VideoView view : this.views) {
                view.updateConvertButton(enabled, converting);
            }
            this.viewCommands.afterApply(updateConvertButtonCommand);
        }
    }

    /**
     * Item lists are sent once and dropped after delivery, so this view state does not replay them
     * to a new view. The list reference is kept as passed until then.
     */
    public class UpdateAdapterItemsCommand extends ViewCommand<VideoView> {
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
        public void apply(VideoView videoView) {
            videoView.updateAdapterItems(this.items, this.position, this.selected);
        }
    }

    @Override
    public void updateAdapterItems(List<?> items, int position, boolean selected) {
        UpdateAdapterItemsCommand updateAdapterItemsCommand = new UpdateAdapterItemsCommand(items, position, selected);
        this.viewCommands.beforeApply(updateAdapterItemsCommand);
        if (!hasNotView()) {
            for (VideoView view : this.views) {
                view.updateAdapterItems(items, position, selected);
            }
            this.viewCommands.afterApply(updateAdapterItemsCommand);
        }
    }

    /**
     * Keeps the newest visibility under its tag. The convert click sends true only when
     * App.convertQueue is non-empty after adding.
     */
    public class ShowConverterProgressCommand extends ViewCommand<VideoView> {
        public final boolean visible;

        public ShowConverterProgressCommand(boolean visible) {
            super("showConverterProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(VideoView videoView) {
            videoView.showConverterProgress(this.visible);
        }
    }

    @Override
    public void showConverterProgress(boolean visible) {
        ShowConverterProgressCommand showConverterProgressCommand = new ShowConverterProgressCommand(visible);
        this.viewCommands.beforeApply(showConverterProgressCommand);
        if (!hasNotView()) {
            for (VideoView view : this.views) {
                view.showConverterProgress(visible);
            }
            this.viewCommands.afterApply(showConverterProgressCommand);
        }
    }

    /**
     * The constructor takes position before path, while the fields are declared path first;
     * positional callers must follow the constructor.
     */
    public class OpenPlayerCommand extends ViewCommand<VideoView> {
        public final String path;
        public final int position;

        public OpenPlayerCommand(int position, String path) {
            super("openPlayer", OneExecutionStateStrategy.class);
            this.position = position;
            this.path = path;
        }

        @Override
        public void apply(VideoView videoView) {
            videoView.openPlayer(this.position, this.path);
        }
    }

    @Override
    public void openPlayer(int position, String path) {
        OpenPlayerCommand openPlayerCommand = new OpenPlayerCommand(position, path);
        this.viewCommands.beforeApply(openPlayerCommand);
        if (!hasNotView()) {
            for (VideoView view : this.views) {
                view.openPlayer(position, path);
            }
            this.viewCommands.afterApply(openPlayerCommand);
        }
    }

    /**
     * Payload-free event, applied once. When no view is attached, it stays ahead of the banner and
     * progress commands queued after it, so they replay in call order.
     */
    public class StartConvertCommand extends ViewCommand<VideoView> {
        public StartConvertCommand() {
            super("startConvert", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VideoView videoView) {
            videoView.startConvert();
        }
    }

    @Override
    public void startConvert() {
        StartConvertCommand startConvertCommand = new StartConvertCommand();
        this.viewCommands.beforeApply(startConvertCommand);
        if (!hasNotView()) {
            for (VideoView view : this.views) {
                view.startConvert();
            }
            this.viewCommands.afterApply(startConvertCommand);
        }
    }

    /**
     * Empty-state visibility is lasting: only the newest flag is replayed.
     */
    public class ShowEmptyDescriptionCommand extends ViewCommand<VideoView> {
        public final boolean empty;

        public ShowEmptyDescriptionCommand(boolean empty) {
            super("showEmptyDescription", AddToEndSingleStrategy.class);
            this.empty = empty;
        }

        @Override
        public void apply(VideoView videoView) {
            videoView.showEmptyDescription(this.empty);
        }
    }

    @Override
    public void showEmptyDescription(boolean empty) {
        ShowEmptyDescriptionCommand showEmptyDescriptionCommand = new ShowEmptyDescriptionCommand(empty);
        this.viewCommands.beforeApply(showEmptyDescriptionCommand);
        if (!hasNotView()) {
            for (VideoView view : this.views) {
                view.showEmptyDescription(empty);
            }
            this.viewCommands.afterApply(showEmptyDescriptionCommand);
        }
    }

    /**
     * Single-item update, applied once. Unlike the list command, it carries one object with its
     * position and selected flag.
     */
    public class UpdateAdapterItemCommand extends ViewCommand<VideoView> {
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
        public void apply(VideoView videoView) {
            videoView.updateAdapterItem(this.item, this.position, this.selected);
        }
    }

    @Override
    public void updateAdapterItem(Object item, int position, boolean selected) {
        UpdateAdapterItemCommand updateAdapterItemCommand = new UpdateAdapterItemCommand(item, position, selected);
        this.viewCommands.beforeApply(updateAdapterItemCommand);
        if (!hasNotView()) {
            for (VideoView view : this.views) {
                view.updateAdapterItem(item, position, selected);
            }
            this.viewCommands.afterApply(updateAdapterItemCommand);
        }
    }

    /**
     * Toolbar state for selection mode, sent once. The count sits between the boolean flags in the
     * constructor and the view method, so positional callers must keep the order editMode,
     * showShare, showDelete, count, showRename.
     */
    public class SetToolbarMenuCommand extends ViewCommand<VideoView> {
        public final int count;
        public final boolean editMode;
        public final boolean showDelete;
        public final boolean showRename;
        public final boolean showShare;

        public SetToolbarMenuCommand(boolean editMode, boolean showShare, boolean showDelete, int count, boolean showRename) {
            super("setToolbarMenu", OneExecutionStateStrategy.class);
            this.editMode = editMode;
            this.showShare = showShare;
            this.showDelete = showDelete;
            this.count = count;
            this.showRename = showRename;
        }

        @Override
        public void apply(VideoView videoView) {
            videoView.setToolbarMenu(this.editMode, this.showShare, this.showDelete, this.count, this.showRename);
        }
    }

    @Override
    public void setToolbarMenu(boolean editMode, boolean showShare, boolean showDelete, int count, boolean showRename) {
        SetToolbarMenuCommand setToolbarMenuCommand = new SetToolbarMenuCommand(editMode, showShare, showDelete, count, showRename);
        this.viewCommands.beforeApply(setToolbarMenuCommand);
        if (!hasNotView()) {
            for (VideoView view : this.views) {
                view.setToolbarMenu(editMode, showShare, showDelete, count, showRename);
            }
            this.viewCommands.afterApply(setToolbarMenuCommand);
        }
    }

    /**
     * Pairs with the grid command above. A separate tag means a grid command queued earlier is not
     * removed by this one, only placed before it.
     */
    public class SetLinearLayoutCommand extends ViewCommand<VideoView> {
        public SetLinearLayoutCommand() {
            super("setLinearLayout", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VideoView videoView) {
            videoView.setLinearLayout();
        }
    }

    @Override
    public void setLinearLayout() {
        SetLinearLayoutCommand setLinearLayoutCommand = new SetLinearLayoutCommand();
        this.viewCommands.beforeApply(setLinearLayoutCommand);
        if (!hasNotView()) {
            for (VideoView view : this.views) {
                view.setLinearLayout();
            }
            this.viewCommands.afterApply(setLinearLayoutCommand);
        }
    }

    /**
     * Delete confirmation built by the menu listener from the selection count and the selected
     * paths. Sent once.
     */
    public class ShowDeleteDialogCommand extends ViewCommand<VideoView> {
        public final List<String> paths;
        public final String title;

        public ShowDeleteDialogCommand(String title, List<String> paths) {
            super("showDeleteDialog", OneExecutionStateStrategy.class);
            this.title = title;
            this.paths = paths;
        }

        @Override
        public void apply(VideoView videoView) {
            videoView.showDeleteDialog(this.title, this.paths);
        }
    }

    @Override
    public void showDeleteDialog(String title, List<String> paths) {
        ShowDeleteDialogCommand showDeleteDialogCommand = new ShowDeleteDialogCommand(title, paths);
        this.viewCommands.beforeApply(showDeleteDialogCommand);
        if (!hasNotView()) {
            for (VideoView view : this.views) {
                view.showDeleteDialog(title, paths);
            }
            this.viewCommands.afterApply(showDeleteDialogCommand);
        }
    }

    /**
     * Sharing request holding the selected paths as the list passed in. Sent once.
     */
    public class ShowSharingDialogCommand extends ViewCommand<VideoView> {
        public final List<String> paths;

        public ShowSharingDialogCommand(List<String> paths) {
            super("showSharingDialog", OneExecutionStateStrategy.class);
            this.paths = paths;
        }

        @Override
        public void apply(VideoView videoView) {
            videoView.showSharingDialog(this.paths);
        }
    }

    @Override
    public void showSharingDialog(List<String> paths) {
        ShowSharingDialogCommand showSharingDialogCommand = new ShowSharingDialogCommand(paths);
        this.viewCommands.beforeApply(showSharingDialogCommand);
        if (!hasNotView()) {
            for (VideoView view : this.views) {
                view.showSharingDialog(paths);
            }
            // afterApply removes this one-shot command once the attached views have received it.
            this.viewCommands.afterApply(showSharingDialogCommand);
        }
    }
}
