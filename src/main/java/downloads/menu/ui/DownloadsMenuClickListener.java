package downloads.menu.ui;

import android.view.View;

import app.download.DownloadGateway;
import app.download.PauseDownloadContinuation;
import app.util.FileTypeUtils;

import com.example.savefromNew.common.service.downloads.DownloadsManager;
import com.example.savefromNew.downloads.menu.DownloadsMenuPresenter;

import java.io.File;

import moxy.PresenterScopeKt;

import ue.k0_2;
import ue.q_2;

/**
 * Handles one downloads menu button. Action 0 pauses or resumes, 1 shows the file, 2 deletes it,
 * and any other value shares it.
 */
public final class DownloadsMenuClickListener implements View.OnClickListener {

    /**
     * Selects which menu button this listener handles.
     */
    public final int action;
    public final DownloadsMenuFragment fragment;

    public DownloadsMenuClickListener(DownloadsMenuFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                DownloadsMenuPresenter presenter = fragment.getPresenter();
                int status = presenter.status;
                // Status 2 resumes the download through the gateway continuation and then shows
                // the running state.
                if (status == 2) {
                    DownloadsManager downloadsManager = presenter.downloadsManager;
                    long downloadId = presenter.downloadId;
                    DownloadGateway downloadGateway = downloadsManager.downloadGateway;
                    PauseDownloadContinuation block = new PauseDownloadContinuation(downloadGateway, downloadId, null);
                    k0_2 flow = new k0_2<>(block);
                    DownloadResumedHandler handler = new DownloadResumedHandler(presenter, null);
                    // The flow and its handler are tied to the presenter's scope. The view state
                    // is updated right away, without waiting for the result.
                    xd.a_2.z(new q_2(flow, handler), PresenterScopeKt.getPresenterScope(presenter));
                    presenter.getViewState().setVisibleRunning();
                } else if (status == 3) {
                    ue.f_2<vd.q_2> pauseFlow = presenter.downloadsManager.pauseDownload(presenter.downloadId);
                    DownloadPausedHandler handler = new DownloadPausedHandler(presenter, null);
                    xd.a_2.z(new q_2(pauseFlow, handler), PresenterScopeKt.getPresenterScope(presenter));
                    presenter.getViewState().setVisiblePause();
                } else if (status == -1) {
                    ue.f_2<vd.q_2> pauseFlow = presenter.downloadsManager.pauseDownload(presenter.downloadId);
                    DownloadErrorHandler handler = new DownloadErrorHandler(presenter, null);
                    xd.a_2.z(new q_2(pauseFlow, handler), PresenterScopeKt.getPresenterScope(presenter));
                    presenter.getViewState().setVisibleError();
                }
                return;
            }
            case 1: {
                DownloadsMenuPresenter presenter = fragment.getPresenter();
                // Content type starts at 2 for audio. Video is 1, image is 3, and everything else
                // is 4.
                int contentType = 2;
                if (FileTypeUtils.isVideo(presenter.fileType)) {
                    contentType = 1;
                } else if (!FileTypeUtils.isAudio(presenter.fileType)) {
                    contentType = FileTypeUtils.isImage(presenter.fileType) ? 3 : 4;
                }
                presenter.getViewState().showInNewFiles(contentType, presenter.filePath);
                presenter.getViewState().hideDialog();
                return;
            }
            case 2: {
                DownloadsMenuPresenter presenter = fragment.getPresenter();
                // Deletion neither updates the view nor hides the dialog here. Only the handler
                // reacts to the result.
                ue.f_2<vd.q_2> deleteFlow = presenter.downloadsManager.deleteDownload(presenter.downloadId);
                DownloadDeletedHandler handler = new DownloadDeletedHandler(presenter, null);
                xd.a_2.z(new q_2(deleteFlow, handler), PresenterScopeKt.getPresenterScope(presenter));
                return;
            }
            default: {
                DownloadsMenuPresenter presenter = fragment.getPresenter();
                // Sharing is offered only when the file still exists on disk. Otherwise an error
                // is shown.
                if (new File(presenter.filePath).exists()) {
                    presenter.getViewState().showSharingDialogNew(presenter.filePath);
                } else {
                    presenter.getViewState().showError();
                }
                // The dialog is hidden in both branches.
                presenter.getViewState().hideDialog();
                return;
            }
        }
    }
}
