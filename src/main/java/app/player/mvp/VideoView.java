package app.player.mvp;

import java.io.File;

import app.video.VideoModel;

/**
 * The type argument here is VideoModel, not a presenter type.
 */
public interface VideoView extends PlayerView2<VideoModel> {
    void hideControls();
    boolean isFullscreen();
    boolean isLoading();
    int getPosition();
    /**
     * Position is the start offset for the file; transcode selects the transcoding playback path.
     */
    void playFile(File file, boolean transcode, int position);
    void setControlsVisible(boolean visible, boolean delayed);
}
