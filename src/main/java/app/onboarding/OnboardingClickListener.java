package app.onboarding;

import android.view.View;

import com.example.savefromNew.files.onboarding.OnboardingPresenter;

import moxy.PresenterScopeKt;

import coroutines.CoroutineLaunchers;
import flows.BlockFlow;

/**
 * One instance per onboarding button, told apart by index.
 */
public final class OnboardingClickListener implements View.OnClickListener {
    // Selects which onboarding button this listener handles
    public final int index;
    public final OnboardingFragment fragment;

    @Override
    public final void onClick(View view) {
        // Indices 0, 3, 4, 5 and any other value all advance with onNextClick. Only 1 and 2 show
        // tips instead.
        switch (index) {
            case 0:
                fragment.getPresenter().onNextClick();
                return;
            case 1: {
                OnboardingPresenter presenter = fragment.getPresenter();
                // Shows the link tips before the block starts, so they are visible while it runs.
                presenter.getViewState().showLinkTips(true);
                OnboardingLinkTipsBlock block = new OnboardingLinkTipsBlock(presenter, null);
                // Runs in the presenter's scope, so the work ends with the presenter.
                CoroutineLaunchers.launchInScope(new BlockFlow<>(block), PresenterScopeKt.getPresenterScope(presenter));
                return;
            }
            case 2:
                // Shows the tips without advancing; a later click moves on.
                fragment.getPresenter().getViewState().showFilesNavigationTips(true);
                return;
            case 3:
                fragment.getPresenter().onNextClick();
                return;
            case 4:
                fragment.getPresenter().onNextClick();
                return;
            case 5:
                fragment.getPresenter().onNextClick();
                return;
            default:
                fragment.getPresenter().onNextClick();
                return;
        }
    }

    public OnboardingClickListener(OnboardingFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }
}
