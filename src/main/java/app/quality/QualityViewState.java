/*
 * Queues QualityView calls from the presenter as Moxy ViewCommands and forwards each to every
 * attached view. Each method follows the same order: create the command, call beforeApply, return
 * early when no view is attached, call the views, then call afterApply. Check, uncheck and
 * hideVideo use AddToEndSingleStrategy, so the latest instance of each class is replayed to a view
 * that attaches later. Exit and the Wi-Fi tips dialog are one-shot and run once.
 */
package app.quality;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class QualityViewState extends MvpViewState<QualityView> implements QualityView {

    /**
     * Stores the quality value for replay. A new checkQuality call replaces the queued one, so
     * checkQuality(1) then checkQuality(2) leaves only 2 to replay.
     */
    public class CheckQualityCommand extends ViewCommand<QualityView> {
        public final int quality;

        public CheckQualityCommand(int quality) {
            super("checkQuality", AddToEndSingleStrategy.class);
            this.quality = quality;
        }

        @Override
        public void apply(QualityView qualityView) {
            qualityView.checkQuality(this.quality);
        }
    }

    /**
     * One-shot: if exit is called with no view attached, the first view to attach runs it, and the
     * command is then removed.
     */
    public class ExitCommand extends ViewCommand<QualityView> {
        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(QualityView qualityView) {
            qualityView.exit();
        }
    }

    /**
     * Kept for replay, so a view that is recreated later also gets hideVideo.
     */
    public class HideVideoCommand extends ViewCommand<QualityView> {
        public HideVideoCommand() {
            super("hideVideo", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(QualityView qualityView) {
            qualityView.hideVideo();
        }
    }

    /**
     * Like ExitCommand, it runs once, so the tips dialog is not shown again on reattach.
     */
    public class ShowWiFiTipsDialogCommand extends ViewCommand<QualityView> {
        public ShowWiFiTipsDialogCommand() {
            super("showWiFiTipsDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(QualityView qualityView) {
            qualityView.showWiFiTipsDialog();
        }
    }

    /**
     * It is replaced separately from CheckQualityCommand, so queue order decides the replayed
     * state: checkQuality(2) then uncheckQuality() with no view attached replays a check followed
     * by an uncheck.
     */
    public class UncheckQualityCommand extends ViewCommand<QualityView> {
        public UncheckQualityCommand() {
            super("uncheckQuality", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(QualityView qualityView) {
            qualityView.uncheckQuality();
        }
    }

    @Override
    public void hideVideo() {
        HideVideoCommand hideVideoCommand = new HideVideoCommand();
        this.viewCommands.beforeApply(hideVideoCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((QualityView) it.next()).hideVideo();
        }
        this.viewCommands.afterApply(hideVideoCommand);
    }

    @Override
    public void uncheckQuality() {
        UncheckQualityCommand uncheckQualityCommand = new UncheckQualityCommand();
        this.viewCommands.beforeApply(uncheckQualityCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((QualityView) it.next()).uncheckQuality();
        }
        this.viewCommands.afterApply(uncheckQualityCommand);
    }

    @Override
    public void showWiFiTipsDialog() {
        ShowWiFiTipsDialogCommand showWiFiTipsDialogCommand = new ShowWiFiTipsDialogCommand();
        this.viewCommands.beforeApply(showWiFiTipsDialogCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((QualityView) it.next()).showWiFiTipsDialog();
        }
        this.viewCommands.afterApply(showWiFiTipsDialogCommand);
    }

    @Override
    public void exit() {
        ExitCommand exitCommand = new ExitCommand();
        this.viewCommands.beforeApply(exitCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((QualityView) it.next()).exit();
        }
        // For the one-shot ExitCommand, afterApply removes it from the queue so that a later
        // attach does not exit again.
        this.viewCommands.afterApply(exitCommand);
    }

    @Override
    public void checkQuality(int quality) {
        CheckQualityCommand checkQualityCommand = new CheckQualityCommand(quality);
        this.viewCommands.beforeApply(checkQualityCommand);
        // With no view attached, the command stays queued and afterApply is skipped.
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((QualityView) it.next()).checkQuality(quality);
        }
        this.viewCommands.afterApply(checkQualityCommand);
    }
}
