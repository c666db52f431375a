/*
 * Sends a click to the downloads menu presenter according to the action code: 0 toggles pause and
 * resume based on the presenter's current status, 1 shows the file in files, 2 deletes, and any
 * other value shares.
 */
package downloads.menu.ui;

import android.view.View;

import com.example.savefromNew.downloads.menu.DownloadsMenuPresenter;

public final class DownloadsMenuClickListener implements View.OnClickListener {

    /**
     * Selects which menu button this listener handles.
     */
    public final int action;
    public final DownloadsMenuFragment fragment;

    /**
     * The fragment is held, and its presenter is looked up again on every click.
     */
    public DownloadsMenuClickListener(DownloadsMenuFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                DownloadsMenuPresenter presenter = fragment.getPresenter();
                // Statuses 3 and -1 both pause; any status other than 2, 3 or -1 makes the click
                // do nothing.
                int status = presenter.getStatus();
                // Status 2 resumes the download.
                if (status == 2) {
                    presenter.returnDownload();
                } else if (status == 3) {
                    presenter.pauseDownload();
                } else if (status == -1) {
                    presenter.pauseDownload();
                }
                return;
            }
            case 1: {
                DownloadsMenuPresenter presenter = fragment.getPresenter();
                presenter.showInFiles();
                return;
            }
            case 2: {
                DownloadsMenuPresenter presenter = fragment.getPresenter();
                presenter.deleteFileClick();
                return;
            }
            default: {
                DownloadsMenuPresenter presenter = fragment.getPresenter();
                presenter.shareFileClick();
                return;
            }
        }
    }
}
