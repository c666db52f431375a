/*
 * Acts as a Moxy view state between the onboarding presenter and its attached views. Each view
 * method wraps its call in a command object, records it with the command queue, delivers it to
 * every attached view, and then records completion. Every command uses OneExecutionStateStrategy:
 * a command issued while no view is attached stays queued and is applied to the next view that
 * attaches, and a command that has been delivered is removed, so it is not replayed when a view
 * reattaches. Each show command stores its visibility flag, so a deferred delivery uses the value
 * the presenter passed.
 */
package app.onboarding;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OnboardingViewState extends MvpViewState<OnboardingView> implements OnboardingView {

    /**
     * The tag passed to super names this command in Moxy's queue, and the strategy class decides
     * how long the command stays queued.
     */
    public class ExitCommand extends ViewCommand<OnboardingView> {
        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OnboardingView onboardingView) {
            ((OnboardingView) onboardingView).exit();
        }
    }

    public class ShowDownloadTipsCommand extends ViewCommand<OnboardingView> {
        /**
         * Captured at creation, so a queued command replays the flag exactly as the presenter
         * passed it, even if later calls pass a different one.
         */
        public final boolean visible;

        public ShowDownloadTipsCommand(boolean z) {
            super("showDownloadTips", OneExecutionStateStrategy.class);
            this.visible = z;
        }

        @Override
        public void apply(OnboardingView onboardingView) {
            OnboardingView onboardingView2 = onboardingView;
            onboardingView2.showDownloadTips(this.visible);
        }
    }

    public class ShowFilesMenuTipsCommand extends ViewCommand<OnboardingView> {
        public final boolean visible;

        public ShowFilesMenuTipsCommand(boolean z) {
            super("showFilesMenuTips", OneExecutionStateStrategy.class);
            this.visible = z;
        }

        @Override
        public void apply(OnboardingView onboardingView) {
            OnboardingView onboardingView2 = onboardingView;
            onboardingView2.showFilesMenuTips(this.visible);
        }
    }

    public class ShowFilesNavigationTipsCommand extends ViewCommand<OnboardingView> {
        public final boolean visible;

        public ShowFilesNavigationTipsCommand(boolean z) {
            super("showFilesNavigationTips", OneExecutionStateStrategy.class);
            this.visible = z;
        }

        @Override
        public void apply(OnboardingView onboardingView) {
            OnboardingView onboardingView2 = onboardingView;
            onboardingView2.showFilesNavigationTips(this.visible);
        }
    }

    public class ShowLinkTipsCommand extends ViewCommand<OnboardingView> {
        public final boolean visible;

        public ShowLinkTipsCommand(boolean z) {
            super("showLinkTips", OneExecutionStateStrategy.class);
            this.visible = z;
        }

        @Override
        public void apply(OnboardingView onboardingView) {
            OnboardingView onboardingView2 = onboardingView;
            onboardingView2.showLinkTips(this.visible);
        }
    }

    public class ShowLogoCommand extends ViewCommand<OnboardingView> {
        public final boolean visible;

        public ShowLogoCommand(boolean z) {
            super("showLogo", OneExecutionStateStrategy.class);
            this.visible = z;
        }

        @Override
        public void apply(OnboardingView onboardingView) {
            OnboardingView onboardingView2 = onboardingView;
            onboardingView2.showLogo(this.visible);
        }
    }

    public class ShowOnboardingBackgroundCommand extends ViewCommand<OnboardingView> {
        public final boolean visible;

        public ShowOnboardingBackgroundCommand(boolean z) {
            super("showOnboardingBackground", OneExecutionStateStrategy.class);
            this.visible = z;
        }

        @Override
        public void apply(OnboardingView onboardingView) {
            OnboardingView onboardingView2 = onboardingView;
            onboardingView2.showOnboardingBackground(this.visible);
        }
    }

    public class ShowPlayerTipsCommand extends ViewCommand<OnboardingView> {
        public final boolean visible;

        public ShowPlayerTipsCommand(boolean z) {
            super("showPlayerTips", OneExecutionStateStrategy.class);
            this.visible = z;
        }

        @Override
        public void apply(OnboardingView onboardingView) {
            OnboardingView onboardingView2 = onboardingView;
            onboardingView2.showPlayerTips(this.visible);
        }
    }

    /**
     * beforeApply runs first so that the command is queued even when no view is attached. The loop
     * and afterApply run only when at least one view is attached.
     */
    @Override
    public void exit() {
        ExitCommand exitCommand = new ExitCommand();
        this.viewCommands.beforeApply(exitCommand);
        // hasNotView is true when there are no attached views. The command then stays in the queue
        // until a view attaches, and Moxy applies it there through ExitCommand.apply.
        if (!hasNotView()) {
            for (OnboardingView onboardingView : this.views) {
                onboardingView.exit();
            }
            // Runs once after every attached view has received the call, not once per view. Under
            // the one-execution strategy it removes the command from the queue.
            this.viewCommands.afterApply(exitCommand);
        }
    }

    @Override
    public void showDownloadTips(boolean z) {
        // Same queue-then-deliver flow as exit. A call with false is queued like one with true, so
        // hiding is also deferred when no view is attached.
        ShowDownloadTipsCommand showDownloadTipsCommand = new ShowDownloadTipsCommand(z);
        this.viewCommands.beforeApply(showDownloadTipsCommand);
        if (!hasNotView()) {
            for (OnboardingView onboardingView : this.views) {
                onboardingView.showDownloadTips(z);
            }
            this.viewCommands.afterApply(showDownloadTipsCommand);
        }
    }

    @Override
    public void showFilesMenuTips(boolean z) {
        ShowFilesMenuTipsCommand showFilesMenuTipsCommand = new ShowFilesMenuTipsCommand(z);
        this.viewCommands.beforeApply(showFilesMenuTipsCommand);
        if (!hasNotView()) {
            for (OnboardingView onboardingView : this.views) {
                onboardingView.showFilesMenuTips(z);
            }
            this.viewCommands.afterApply(showFilesMenuTipsCommand);
        }
    }

    @Override
    public void showFilesNavigationTips(boolean z) {
        // If several calls arrive while no view is attached, each is queued separately, and all
        // are applied in order when a view attaches.
        ShowFilesNavigationTipsCommand showFilesNavigationTipsCommand = new ShowFilesNavigationTipsCommand(z);
        this.viewCommands.beforeApply(showFilesNavigationTipsCommand);
        if (!hasNotView()) {
            for (OnboardingView onboardingView : this.views) {
                onboardingView.showFilesNavigationTips(z);
            }
            this.viewCommands.afterApply(showFilesNavigationTipsCommand);
        }
    }

    @Override
    public void showLinkTips(boolean z) {
        ShowLinkTipsCommand showLinkTipsCommand = new ShowLinkTipsCommand(z);
        this.viewCommands.beforeApply(showLinkTipsCommand);
        if (!hasNotView()) {
            for (OnboardingView onboardingView : this.views) {
                onboardingView.showLinkTips(z);
            }
            this.viewCommands.afterApply(showLinkTipsCommand);
        }
    }

    @Override
    public void showLogo(boolean z) {
        ShowLogoCommand showLogoCommand = new ShowLogoCommand(z);
        this.viewCommands.beforeApply(showLogoCommand);
        if (!hasNotView()) {
            for (OnboardingView onboardingView : this.views) {
                onboardingView.showLogo(z);
            }
            this.viewCommands.afterApply(showLogoCommand);
        }
    }

    @Override
    public void showOnboardingBackground(boolean z) {
        ShowOnboardingBackgroundCommand showOnboardingBackgroundCommand = new ShowOnboardingBackgroundCommand(z);
        this.viewCommands.beforeApply(showOnboardingBackgroundCommand);
        if (!hasNotView()) {
            for (OnboardingView onboardingView : this.views) {
                onboardingView.showOnboardingBackground(z);
            }
            this.viewCommands.afterApply(showOnboardingBackgroundCommand);
        }
    }

    @Override
    public void showPlayerTips(boolean z) {
        // Follows the same flow as the other show methods. The flag reaches attached views
        // directly and queued replays through ShowPlayerTipsCommand.apply.
        ShowPlayerTipsCommand showPlayerTipsCommand = new ShowPlayerTipsCommand(z);
        this.viewCommands.beforeApply(showPlayerTipsCommand);
        if (!hasNotView()) {
            for (OnboardingView onboardingView : this.views) {
                onboardingView.showPlayerTips(z);
            }
            // Removes the player-tips command from the queue once it has been delivered, so a view
            // that attaches later does not see it again.
            this.viewCommands.afterApply(showPlayerTipsCommand);
        }
    }
}
