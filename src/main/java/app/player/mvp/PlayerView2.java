package app.player.mvp;

import android.content.DialogInterface;

import app.share.Sharing.ShareOptions;

/**
 * Contract shared by player views, parameterised by the presenter type that drives them.
 */
public interface PlayerView2<T extends BasePresenter> {
    void close();
    void hideError();
    void hideProgress();
    boolean isActive();
    /**
     * Position is in the same units the presenter passes to setMediaPosition.
     */
    void seekTo(long mediaPosition);
    /**
     * The confirm listener fires on the positive button only; the negative one just dismisses.
     */
    void showAlertDialog(String title, String message, String positive, String negative, DialogInterface.OnClickListener confirm);
    void showError();
    void showMessage(String message);
    void showProgress();
    void onReady();
    void setOrientation(int orientation);
    void setPresenter(T presenter);
    void showShareOptions(String url, ShareOptions options);
    void resetPlayback();
    String getWebsiteUrl();
}
