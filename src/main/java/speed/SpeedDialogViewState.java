package speed;

import java.util.Iterator;

import app.player.speed.SpeedDialogView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of the speed dialog: each call is recorded as a command before being
 * forwarded, so a view that attaches later gets the current speed.
 */
public class SpeedDialogViewState extends MvpViewState<SpeedDialogView> implements SpeedDialogView {

    public class CloseCommand extends ViewCommand<SpeedDialogView> {
        public CloseCommand() {
            // One-shot, so reopening the dialog does not close it again.
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SpeedDialogView speedDialogView) {
            speedDialogView.close();
        }
    }

    public class SetSpeedCommand extends ViewCommand<SpeedDialogView> {
        public final double speed;

        public SetSpeedCommand(double speed) {
            // AddToEndSingle keeps only the latest speed, so a recreated dialog shows the current
            // one.
            super("setSpeed", AddToEndSingleStrategy.class);
            this.speed = speed;
        }

        @Override
        public void apply(SpeedDialogView speedDialogView) {
            speedDialogView.setSpeed(this.speed);
        }
    }

    @Override
    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        this.viewCommands.beforeApply(closeCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SpeedDialogView) it.next()).close();
        }
        // Removes the one-shot close so it is not replayed.
        this.viewCommands.afterApply(closeCommand);
    }

    @Override
    public void setSpeed(double speed) {
        SetSpeedCommand setSpeedCommand = new SetSpeedCommand(speed);
        // Recorded before the view check, so a speed set with no view attached still reaches it
        // later.
        this.viewCommands.beforeApply(setSpeedCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SpeedDialogView) it.next()).setSpeed(speed);
        }
        this.viewCommands.afterApply(setSpeedCommand);
    }
}
