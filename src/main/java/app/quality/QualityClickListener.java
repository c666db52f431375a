/*
 * Handles clicks in the quality dialog by the kind given at construction. Kinds 0, 1 and 2 all
 * pass the clicked view's id to the presenter's onQualityChanged, so the id of the pressed control
 * identifies the choice. Every other kind starts a coroutine in the presenter's scope that takes
 * the first value of the presenter's dataStore data, wraps it in MappedPreferencesFlow and hands
 * each emitted value to PreferencesAction.
 */
package app.quality;

import android.view.View;

import com.example.savefromNew.browser.quality.QualityPresenter;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import androidx.datastore.preferences.core.Preferences;

import moxy.PresenterScopeKt;



import app.util.CommonExtensionsKt;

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
                // view.getId() is the resource id of the pressed control, and the presenter
                // receives it as it is.
                dialog.getPresenter().onQualityChanged(view.getId());
                return;
            }
            case 1: {
                QualityDialog dialog = this.owner;
                QualityDialog.Companion companion = QualityDialog.companion;
                dialog.getPresenter().onQualityChanged(view.getId());
                return;
            }
            case 2: {
                QualityDialog dialog = this.owner;
                QualityDialog.Companion companion = QualityDialog.companion;
                dialog.getPresenter().onQualityChanged(view.getId());
                return;
            }
            default: {
                QualityDialog dialog = this.owner;
                QualityDialog.Companion companion = QualityDialog.companion;
                QualityPresenter presenter = dialog.getPresenter();
                // Reads the stored preferences once and handles them in the presenter's scope
                Flow<Preferences> preferences = CommonExtensionsKt.orEmpty(FlowKt.take(presenter.dataStore.getData(), 1));
                MappedPreferencesFlow mappedFlow = new MappedPreferencesFlow(preferences);
                PreferencesAction action = new PreferencesAction(presenter);
                // launchIn returns at once and the flow is collected later inside the presenter's
                // scope, so the click handler does not wait for the stored data and the work ends
                // when that scope is cancelled.
                FlowKt.launchIn(FlowKt.onEach(mappedFlow, action), PresenterScopeKt.getPresenterScope(presenter));
                return;
            }
        }
    }
}
