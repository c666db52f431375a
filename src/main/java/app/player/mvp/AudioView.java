package app.player.mvp;

/**
 * Audio view driven by an AudioPresenter2.
 */
public interface AudioView extends PlayerView2<AudioPresenter2> {
    void setVisibility(boolean visible);
    void showEmptyView();
}
