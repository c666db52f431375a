/*
 * Forwards visibility changes of the ExoPlayer control view to the player presenter's view state,
 * so the full-screen top bar can follow the controls.
 */
package app.mediaplayer;

import com.example.savefromNew.player.MediaPlayerPresenter;

public final class PlayerVisibilityListener implements com.google.android.exoplayer2.ui.PlayerControlView.VisibilityListener {

    public final MediaPlayerFragment owner;

    public PlayerVisibilityListener(final MediaPlayerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onVisibilityChange(final int visibility) {
        final MediaPlayerFragment o = owner;
        final MediaPlayerPresenter p = o.getPresenter$app_freelyProduction();
        // Also passes whether the current item is video, and the result of comparing the
        // configuration orientation with 1.
        p.getViewState().setFullScreenTopBarVisibility(visibility, p.isCurrentVideo(),
                p.appContext.getResources().getConfiguration().orientation == 1);
    }
}
