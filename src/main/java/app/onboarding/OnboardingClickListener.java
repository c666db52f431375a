package app.onboarding;

import android.view.View;

import com.example.savefromNew.files.onboarding.OnboardingPresenter;


/**
 * One instance per onboarding button, told apart by index.
 */
public final class OnboardingClickListener implements View.OnClickListener {
    // Selects which onboarding button this listener handles
    public final int index;
    public final OnboardingDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        // Indices 0 to 5 are the overlay's buttons in the order OnboardingDialogFragment binds them;
        // any other value is a tap on the overlay itself.
        switch (index) {
            case 0:
                fragment.getPresenter().onNextBoardingLogoClick();
                return;
            case 1: {
                OnboardingPresenter presenter = fragment.getPresenter();
                presenter.onNextLinkTipsClick();
                return;
            }
            case 2:
                fragment.getPresenter().onNextFilesNavigationTipsClick();
                return;
            case 3:
                fragment.getPresenter().onNextDownloadTipsClick();
                return;
            case 4:
                fragment.getPresenter().onNextFilesMenuTipsClick();
                return;
            case 5:
                fragment.getPresenter().onPlayerOkClick();
                return;
            default:
                fragment.getPresenter().onPlayerNavigationMode();
                return;
        }
    }

    public OnboardingClickListener(OnboardingDialogFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }
}
