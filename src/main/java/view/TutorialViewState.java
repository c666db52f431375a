package view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Moxy view state for TutorialView: the latest address is kept and replayed to a view that attaches
 * later.
 */
public class TutorialViewState extends MvpViewState<TutorialView> implements TutorialView {

    @Override
    public void loadUrl(String url) {
        LoadUrlCommand command = new LoadUrlCommand(url);
        // The command is recorded before the view check, so a view that attaches later still gets
        // the address.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TutorialView view : this.views) {
            view.loadUrl(url);
        }
        this.viewCommands.afterApply(command);
    }

    public class LoadUrlCommand extends ViewCommand<TutorialView> {
        public final String url;

        LoadUrlCommand(String url) {
            super("loadUrl", AddToEndSingleStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(TutorialView view) {
            // Runs on replay, when a view attaches after the call.
            view.loadUrl(this.url);
        }
    }
}
