package app.player.mvp;

/**
 * Audio presenter contract bound to AudioView.
 */
public interface AudioPresenter2 extends BasePresenter<AudioView> {
    /**
     * Switches between the most optimal playback policy and the default one.
     */
    void setMostOptimalPolicy(boolean mostOptimal);
}
