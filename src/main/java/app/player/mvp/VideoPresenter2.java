package app.player.mvp;

/**
 * Video presenter contract; it adds nothing to BasePresenter beyond fixing the view type.
 */
public interface VideoPresenter2 extends BasePresenter<VideoView> {
}
