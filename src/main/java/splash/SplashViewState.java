package splash;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for SplashView: each call is recorded as a command before being forwarded, so a
 * view that attaches later still receives it.
 */
public class SplashViewState extends MvpViewState<SplashView> implements SplashView {

    public class NavigateToMainCommand extends ViewCommand<SplashView> {
        public NavigateToMainCommand() {
            super("navigateToMain", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SplashView splashView) {
            splashView.navigateToMain();
        }
    }

    public class FinishScreenCommand extends ViewCommand<SplashView> {
        public FinishScreenCommand() {
            super("finishScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SplashView splashView) {
            splashView.finishScreen();
        }
    }

    @Override
    public void navigateToMain() {
        NavigateToMainCommand navigateToMainCommand = new NavigateToMainCommand();
        // Queued first: a navigation requested while no view is attached runs once the view
        // attaches.
        this.viewCommands.beforeApply(navigateToMainCommand);
        // The command waits in the queue until a view attaches.
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SplashView) it.next()).navigateToMain();
        }
        // Drops the one-shot command, so a recreated splash does not navigate twice.
        this.viewCommands.afterApply(navigateToMainCommand);
    }

    @Override
    public void finishScreen() {
        FinishScreenCommand finishScreenCommand = new FinishScreenCommand();
        this.viewCommands.beforeApply(finishScreenCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SplashView) it.next()).finishScreen();
        }
        // Same for finishing: it runs once, not again on recreation.
        this.viewCommands.afterApply(finishScreenCommand);
    }
}
