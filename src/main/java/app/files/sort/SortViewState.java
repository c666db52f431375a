package app.files.sort;

import app.files.SortType;
import java.util.Iterator;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for SortView: each call is recorded as a command before being forwarded, so a
 * view that attaches later is replayed into the current state.
 */
public class SortViewState extends MvpViewState<SortView> implements SortView {

    /**
     * One-shot: a re-attached sheet doesn't redo the label update.
     */
    public class UpdateSortLabelCommand extends ViewCommand<SortView> {

        UpdateSortLabelCommand() {
            super("updateSortLabel", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SortView view) {
            view.updateSortLabel();
        }
    }

    /**
     * One-shot: a re-attached sheet gets only the checked option, not this clearing.
     */
    public class UncheckAllCommand extends ViewCommand<SortView> {

        UncheckAllCommand() {
            super("uncheckAll", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SortView view) {
            view.uncheckAll();
        }
    }

    /**
     * AddToEndSingle: only the latest checked option is kept and replayed on re-attach.
     */
    public class CheckSortOptionCommand extends ViewCommand<SortView> {
        public final SortType sortType;

        CheckSortOptionCommand(SortType sortType) {
            super("checkSortOption", AddToEndSingleStrategy.class);
            this.sortType = sortType;
        }

        @Override
        public void apply(SortView view) {
            view.checkSortOption(sortType);
        }
    }

    /**
     * One-shot, so a recreated sheet is not closed again.
     */
    public class DismissSheetCommand extends ViewCommand<SortView> {

        DismissSheetCommand() {
            super("dismissSheet", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SortView view) {
            view.dismissSheet();
        }
    }

    @Override
    public void updateSortLabel() {
        UpdateSortLabelCommand command = new UpdateSortLabelCommand();
        // Queued before the no-view check, so calls made while detached reach the next view to
        // attach.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<SortView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().updateSortLabel();
        }
        // Runs only after delivery; for one-shot commands this is what removes them from the
        // queue.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void uncheckAll() {
        UncheckAllCommand command = new UncheckAllCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<SortView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().uncheckAll();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void checkSortOption(SortType sortType) {
        CheckSortOptionCommand command = new CheckSortOptionCommand(sortType);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<SortView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().checkSortOption(sortType);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void dismissSheet() {
        DismissSheetCommand command = new DismissSheetCommand();
        // A dismiss while detached stays queued and closes the next view to attach.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator<SortView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().dismissSheet();
        }
        this.viewCommands.afterApply(command);
    }

}
