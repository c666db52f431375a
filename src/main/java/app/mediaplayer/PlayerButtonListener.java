/*
 * Routes clicks from the media player's buttons to the presenter exposed by the owning fragment.
 * Each button gets its own listener, and the integer action code fixed at construction picks the
 * handler. onClick fetches the presenter from the fragment again on every click, so the fragment
 * must have its presenter ready before the first click arrives. Some codes call presenter handlers
 * directly. Others drive the presenter's player and view state inline, and check the presenter's
 * collapsed flag to decide whether the collapsed view hears about a play or pause.
 */
package app.mediaplayer;

import android.view.View;

import com.example.savefromNew.player.MediaPlayerPresenter;

public final class PlayerButtonListener implements View.OnClickListener {
    /**
     * Codes 0 to 17 each have their own branch in onClick; any other value takes the default
     * branch.
     */
    public final int action;
    public final MediaPlayerFragment owner;

    /**
     * The switch has only a default branch, so owner is stored whatever the action value is.
     */
    public PlayerButtonListener(final MediaPlayerFragment owner, final int action) {
        this.action = action;
        switch (action) {
            default: this.owner = owner; break;
        }
    }

    @Override
    public final void onClick(final View v) {
        // Several codes share behaviour: 1, 10 and 11 open the menu; 2 and 9 step back; 3, 8 and
        // every unlisted code go to the next track; 5 and 14 close; 12 and 13 show the speed-rate
        // dialog.
        switch (action) {
            case 0: owner.getPresenter$app_freelyProduction().onBackClicked(); break;
            case 1: owner.getPresenter$app_freelyProduction().onMenuClicked(); break;
            case 2: {
                final MediaPlayerPresenter presenter = owner.getPresenter$app_freelyProduction();
                // The player moves back first, so onTrackChanged runs only after the track has
                // changed.
                presenter.player.previous();
                presenter.onTrackChanged();
                break;
            }
            case 3: owner.getPresenter$app_freelyProduction().onNextClicked(); break;
            case 4: owner.getPresenter$app_freelyProduction().getViewState().showPlayList(); break;
            case 5: owner.getPresenter$app_freelyProduction().onCloseClicked(); break;
            case 6: {
                final MediaPlayerPresenter presenter = owner.getPresenter$app_freelyProduction();
                presenter.player.play();
                // Only a collapsed player gets the collapse play notice; the button refresh on the
                // next step runs in both layouts.
                if (presenter.collapsed) {
                    presenter.getViewState().collapsePlayClicked();
                }
                // Called after play(), so the refresh happens once the playback state has changed.
                owner.getPresenter$app_freelyProduction().updatePlayPauseButtons();
                break;
            }
            case 7: {
                final MediaPlayerPresenter presenter = owner.getPresenter$app_freelyProduction();
                presenter.player.pause();
                if (presenter.collapsed) {
                    presenter.getViewState().collapsePauseClicked();
                }
                owner.getPresenter$app_freelyProduction().updatePlayPauseButtons();
                break;
            }
            case 8: owner.getPresenter$app_freelyProduction().onNextClicked(); break;
            case 9: {
                final MediaPlayerPresenter presenter = owner.getPresenter$app_freelyProduction();
                presenter.player.previous();
                presenter.onTrackChanged();
                break;
            }
            case 10: owner.getPresenter$app_freelyProduction().onMenuClicked(); break;
            case 11: owner.getPresenter$app_freelyProduction().onMenuClicked(); break;
            case 12: owner.getPresenter$app_freelyProduction().getViewState().showSpeedRateDialog(); break;
            case 13: owner.getPresenter$app_freelyProduction().getViewState().showSpeedRateDialog(); break;
            case 14: owner.getPresenter$app_freelyProduction().onCloseClicked(); break;
            // Codes 15 and 16 pause and play as 7 and 6 do, but without the updatePlayPauseButtons
            // call.
            case 15: {
                final MediaPlayerPresenter presenter = owner.getPresenter$app_freelyProduction();
                presenter.player.pause();
                if (presenter.collapsed) {
                    presenter.getViewState().collapsePauseClicked();
                }
                break;
            }
            case 16: {
                final MediaPlayerPresenter presenter = owner.getPresenter$app_freelyProduction();
                presenter.player.play();
                if (presenter.collapsed) {
                    presenter.getViewState().collapsePlayClicked();
                }
                break;
            }
            case 17: {
                final MediaPlayerPresenter presenter = owner.getPresenter$app_freelyProduction();
                // The collapsed flag is cleared before expandPlayer, so play and pause clicks
                // handled afterwards skip the collapsed-view notices.
                presenter.collapsed = false;
                presenter.expandPlayer();
                break;
            }
            default: owner.getPresenter$app_freelyProduction().onNextClicked(); break;
        }
    }
}
