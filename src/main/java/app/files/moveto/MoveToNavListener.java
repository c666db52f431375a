package app.files.moveto;

import android.os.Environment;
import android.view.View;

import com.example.savefromNew.files.allfiles.moveto.FileMoveToPresenter;

import he.u_2;

import java.io.File;

import moxy.PresenterScopeKt;

import re.n0_2;

import ue.f0_2;
import ue.k0_2;

/**
 * Click handler for the move-to dialog's navigation controls; action 0 jumps to the storage root,
 * any other value steps back one folder.
 */
public final class MoveToNavListener implements View.OnClickListener {
    public final int action;
    public final FileMoveToDialog host;

    public MoveToNavListener(FileMoveToDialog host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Jump back to the external storage root and reload it in the presenter's scope
                FileMoveToPresenter presenter = host.getPresenter();
                wd.f_2<String> pathHistory = presenter.pathHistory;
                // The root File is put into a holder object so the loader can read it when the
                // flow runs.
                u_2 rootDirectory = new u_2<>();
                rootDirectory.a = new File(Environment.getExternalStorageDirectory() + "/");
                StorageRootLoader loader = new StorageRootLoader(presenter, pathHistory, rootDirectory, null);
                // The loader runs as a flow on the dispatcher passed here, and its results go to
                // the consumer below.
                ue.f_2 flow = xd.a_2.t(new k0_2<>(loader), n0_2.c);
                StorageRootConsumer consumer = new StorageRootConsumer(presenter, null);
                // Launching in the presenter scope ties the reload to the presenter's lifetime.
                xd.a_2.z(new f0_2(flow, consumer), PresenterScopeKt.getPresenterScope(presenter));
                return;
            }
            default: {
                // Go one folder up, or close the dialog when already at the first folder
                FileMoveToPresenter presenter = host.getPresenter();
                wd.f_2<String> pathHistory = presenter.pathHistory;
                // Popping is only done while an earlier folder remains, so the history never
                // becomes empty through this path.
                if (pathHistory.size() > 1) {
                    pathHistory.i();
                    String path = pathHistory.last();
                    // The title is refreshed before loading so the toolbar shows the folder being
                    // loaded.
                    presenter.updateTitle();
                    presenter.loadFiles(path);
                } else if (pathHistory.size() == 1) {
                    presenter.getViewState().close();
                }
                return;
            }
        }
    }
}
