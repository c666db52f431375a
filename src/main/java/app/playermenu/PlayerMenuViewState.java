package app.playermenu;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of the player's track menu: each call is recorded as a command before being
 * forwarded, so a view that attaches later gets the menu's current state.
 */
public class PlayerMenuViewState extends MvpViewState<PlayerMenuView> implements PlayerMenuView {

    /**
     * One-shot: the info dialog opens once and is not reopened when the menu view is recreated.
     */
    public class ShowInfoDialogCommand extends ViewCommand<PlayerMenuView> {
        public final String path;

        public ShowInfoDialogCommand(String path) {
            super("showInfoDialog", OneExecutionStateStrategy.class);
            this.path = path;
        }

        @Override
        public void apply(PlayerMenuView playerMenuView) {
            playerMenuView.showInfoDialog(this.path);
        }
    }

    /**
     * One-shot, so a removal is reported once; replaying it would remove another track at the same
     * position.
     */
    public class NotifyRemoveFromQueueCommand extends ViewCommand<PlayerMenuView> {
        public final int position;

        public NotifyRemoveFromQueueCommand(int position) {
            super("notifyRemoveFromQueue", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(PlayerMenuView playerMenuView) {
            playerMenuView.notifyRemoveFromQueue(this.position);
        }
    }

    /**
     * AddToEndSingle: the latest visibility is kept and replayed to a re-attached menu, older ones
     * are dropped.
     */
    public class UpdateVisibilityCommand extends ViewCommand<PlayerMenuView> {
        public final boolean background;
        public final boolean isPlaylistTab;
        public final boolean isPlaying;

        public UpdateVisibilityCommand(boolean background, boolean isPlaylistTab, boolean isPlaying) {
            super("updateVisibility", AddToEndSingleStrategy.class);
            this.background = background;
            this.isPlaylistTab = isPlaylistTab;
            this.isPlaying = isPlaying;
        }

        @Override
        public void apply(PlayerMenuView playerMenuView) {
            playerMenuView.updateVisibility(this.background, this.isPlaylistTab, this.isPlaying);
        }
    }

    /**
     * AddToEndSingle, so a recreated menu shows the last background-listening state sent.
     */
    public class SetBackgroundListeningCheckedCommand extends ViewCommand<PlayerMenuView> {
        public final boolean checked;

        public SetBackgroundListeningCheckedCommand(boolean checked) {
            super("setBackgroundListeningChecked", AddToEndSingleStrategy.class);
            this.checked = checked;
        }

        @Override
        public void apply(PlayerMenuView playerMenuView) {
            playerMenuView.setBackgroundListeningChecked(this.checked);
        }
    }

    /**
     * One-shot: recreating the menu does not open the speed dialog again.
     */
    public class ShowSpeedDialogCommand extends ViewCommand<PlayerMenuView> {
        public ShowSpeedDialogCommand() {
            super("showSpeedDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlayerMenuView playerMenuView) {
            playerMenuView.showSpeedDialog();
        }
    }

    /**
     * One-shot; sent while detached, it waits and closes the next menu view to attach.
     */
    public class DismissMenuCommand extends ViewCommand<PlayerMenuView> {
        public DismissMenuCommand() {
            super("dismissMenu", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlayerMenuView playerMenuView) {
            playerMenuView.dismissMenu();
        }
    }

    @Override
    public void showInfoDialog(String path) {
        ShowInfoDialogCommand showInfoDialogCommand = new ShowInfoDialogCommand(path);
        // Queued before the no-view check, so a call made while no view is attached still reaches
        // the next one.
        this.viewCommands.beforeApply(showInfoDialogCommand);
        if (hasNotView()) {
            return;
        }
        // The raw iterator needs the cast; every element is a PlayerMenuView attached through this
        // state.
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PlayerMenuView) it.next()).showInfoDialog(path);
        }
        // Runs only after delivery; for one-shot commands this is what takes them off the queue.
        this.viewCommands.afterApply(showInfoDialogCommand);
    }

    @Override
    public void notifyRemoveFromQueue(int position) {
        NotifyRemoveFromQueueCommand notifyRemoveFromQueueCommand = new NotifyRemoveFromQueueCommand(position);
        // Queued first, like the other calls, so a detached menu still gets the removal on attach.
        this.viewCommands.beforeApply(notifyRemoveFromQueueCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PlayerMenuView) it.next()).notifyRemoveFromQueue(position);
        }
        this.viewCommands.afterApply(notifyRemoveFromQueueCommand);
    }

    @Override
    public void updateVisibility(boolean background, boolean isPlaylistTab, boolean isPlaying) {
        UpdateVisibilityCommand updateVisibilityCommand = new UpdateVisibilityCommand(background, isPlaylistTab, isPlaying);
        // Queuing a new visibility replaces the one held, so only the latest three flags survive.
        this.viewCommands.beforeApply(updateVisibilityCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PlayerMenuView) it.next()).updateVisibility(background, isPlaylistTab, isPlaying);
        }
        this.viewCommands.afterApply(updateVisibilityCommand);
    }

    @Override
    public void setBackgroundListeningChecked(boolean checked) {
        SetBackgroundListeningCheckedCommand setBackgroundListeningCheckedCommand = new SetBackgroundListeningCheckedCommand(checked);
        // Each call replaces the held check state, so the menu never replays a stale value.
        this.viewCommands.beforeApply(setBackgroundListeningCheckedCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PlayerMenuView) it.next()).setBackgroundListeningChecked(checked);
        }
        this.viewCommands.afterApply(setBackgroundListeningCheckedCommand);
    }

    @Override
    public void showSpeedDialog() {
        ShowSpeedDialogCommand showSpeedDialogCommand = new ShowSpeedDialogCommand();
        this.viewCommands.beforeApply(showSpeedDialogCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PlayerMenuView) it.next()).showSpeedDialog();
        }
        this.viewCommands.afterApply(showSpeedDialogCommand);
    }

    @Override
    public void dismissMenu() {
        DismissMenuCommand dismissMenuCommand = new DismissMenuCommand();
        // A dismiss while detached stays queued until a view attaches and is then dropped after it
        // runs.
        this.viewCommands.beforeApply(dismissMenuCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PlayerMenuView) it.next()).dismissMenu();
        }
        this.viewCommands.afterApply(dismissMenuCommand);
    }
}
