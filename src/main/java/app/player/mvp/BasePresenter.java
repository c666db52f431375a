package app.player.mvp;

import app.settings.PlaybackSettings;
import app.state.StateHandler.OnStateListener;

/**
 * Define basic methods for presenter
 * T - generic type for a concrete view that presenter will interact with
 */
public interface BasePresenter<T extends PlayerView2> extends OnStateListener {
    void start();
    void onDestroy();
    void setMediaPosition(int mediaPosition);
    void stop(int flags);
    void setListener(Listener listener);
    void onSaveInstanceState(PlaybackSettings outState);
    void setModel(PlaybackSettings settings);

    /**
     * Attaches the view and its playback model in one call, so the presenter never holds a view
     * without a model.
     */
    void bindView(T fragment, PlaybackSettings model);

    /**
     * Lets the presenter veto closing, for example while an operation is still running.
     */
    boolean canClose();

    interface Listener {}
}
