package app.quality;

import android.view.View;

import com.example.savefromNew.browser.quality.QualityPresenter;

import flow.OnEachFlow;
import flow.ValueFlow;

import flowops.FlowOps;

import moxy.PresenterScopeKt;

import prefs.StoredPreferences;

import runtime.NullChecks;

import app.util.CommonExtensionsKt;

/**
 * The kind picks the action: kinds 0 to 2 forward the clicked view's id as the quality choice, any
 * other kind reads the stored preferences.
 */
public final class QualityClickListener implements View.OnClickListener {
    public final int kind;
    public final QualityDialog owner;

    public QualityClickListener(QualityDialog qualityDialog, int kind) {
        this.kind = kind;
        this.owner = qualityDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                QualityDialog dialog = this.owner;
                QualityDialog.Companion companion = QualityDialog.companion;
                NullChecks.checkNotNullParameter(dialog, "this$0");
                // The view id itself is the quality value, so the presenter must map ids, not
                // positions.
                dialog.getPresenter().onQualityChanged(view.getId());
                return;
            }
            case 1: {
                QualityDialog dialog = this.owner;
                QualityDialog.Companion companion = QualityDialog.companion;
                NullChecks.checkNotNullParameter(dialog, "this$0");
                dialog.getPresenter().onQualityChanged(view.getId());
                return;
            }
            case 2: {
                QualityDialog dialog = this.owner;
                QualityDialog.Companion companion = QualityDialog.companion;
                NullChecks.checkNotNullParameter(dialog, "this$0");
                dialog.getPresenter().onQualityChanged(view.getId());
                return;
            }
            default: {
                QualityDialog dialog = this.owner;
                QualityDialog.Companion companion = QualityDialog.companion;
                NullChecks.checkNotNullParameter(dialog, "this$0");
                QualityPresenter presenter = dialog.getPresenter();
                // Reads the stored preferences once and handles them in the presenter's scope
                ValueFlow<StoredPreferences> preferences = CommonExtensionsKt.asSafeFlow(FlowOps.take(presenter.dataStore.getData(), 1));
                // take(1) ends the flow after the first emission, so this runs once per click and
                // does not keep observing later preference changes.
                MappedPreferencesFlow mappedFlow = new MappedPreferencesFlow(preferences);
                PreferencesAction action = new PreferencesAction(presenter, null);
                // Launched in the presenter scope, so the work is cancelled when the presenter is
                // destroyed rather than when this click returns.
                FlowOps.launchIn(new OnEachFlow(mappedFlow, action), PresenterScopeKt.getPresenterScope(presenter));
                return;
            }
        }
    }
}
