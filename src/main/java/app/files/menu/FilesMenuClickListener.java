/*
 * Handles taps on a file's action menu. One listener class serves every menu button, and action
 * chooses between share, select, rename, delete and, for any other value, convert. Each branch
 * reads the current file's path, name, extension, position and tab index from the host dialog's
 * FilesMenuPresenter and picks a request key by tab. It then asks the presenter's view state to
 * show the next dialog or send the result, hides the menu dialog and, except for convert, logs an
 * analytics event.
 */
package app.files.menu;

import android.view.View;

import app.analytics.AnalyticsManager;

import com.example.savefromNew.files.allfiles.menu.FilesMenuPresenter;

import java.util.Collections;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class FilesMenuClickListener
      implements
        View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 share, 1 select, 2 rename, 3 delete, anything else convert.
     * It is fixed at construction.
     */
    public final int action;

    /**
     * Dialog whose presenter supplies the file data and receives the resulting view commands; it
     * is checked for null on every click.
     */
    public final FileInfoDialog host;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                FileInfoDialog this$0 = this.host;

                FileInfoDialog.Companion companion = FileInfoDialog.Companion;

                Intrinsics.checkNotNullParameter(this$0, "this$0");

                FilesMenuPresenter presenter = this$0.getPresenter();
                String requestKey;
                // Tabs 0 to 5 each map to their own sharing key; any other index falls back to the
                // generic "request_key_share", so sharing still proceeds from an unknown tab.
                switch (presenter.tabIndex) {
                    case 0:
                        requestKey = "request_key_all_files_shared";
                        break;
                    case 1:
                        requestKey = "request_key_video_file_shared";
                        break;
                    case 2:
                        requestKey = "request_key_audio_file_shared";
                        break;
                    case 3:
                        requestKey = "request_key_images_file_shared";
                        break;
                    case 4:
                        requestKey = "request_key_documents_file_shared";
                        break;
                    case 5:
                        requestKey = "request_key_downloads_file_shared";
                        break;
                    default:
                        requestKey = "request_key_share";
                        break;
                }
                // showSharingDialog takes a list of paths, so the single file is wrapped in a
                // one-element list.
                presenter.getViewState().showSharingDialog(
                        Collections.singletonList(presenter.path),
                        requestKey);
                // The menu is hidden only after the next dialog or result has been requested;
                // every branch keeps this order.
                presenter.getViewState().hideDialog();
                // The event carries the file's extension under "file_format"; select logs an empty
                // map and convert logs nothing.
                presenter.analyticsManager.logEvent("files_share", Collections.singletonMap("file_format", presenter.extension));
                return;
            }
            case 1: {
                FileInfoDialog this$0 = this.host;

                FileInfoDialog.Companion companion = FileInfoDialog.Companion;

                Intrinsics.checkNotNullParameter(this$0, "this$0");

                FilesMenuPresenter presenter = this$0.getPresenter();
                String requestKey;
                // Unlike the other actions, selecting has no fallback key: a tab index outside 0
                // to 5 throws IllegalStateException before any view or analytics call is made.
                switch (presenter.tabIndex) {
                    case 0:
                        requestKey = "request_key_all_select_file";
                        break;
                    case 1:
                        requestKey = "request_key_video_enable_select_mode";
                        break;
                    case 2:
                        requestKey = "request_key_audio_select_file";
                        break;
                    case 3:
                        requestKey = "request_key_images_select_file";
                        break;
                    case 4:
                        requestKey = "request_key_documents_select_file";
                        break;
                    case 5:
                        requestKey = "request_key_downloads_select_file";
                        break;
                    default:
                        throw new IllegalStateException("Unknown tab index".toString());
                }
                // Selecting opens no dialog; it only passes the file's position on under the tab's
                // key.
                presenter.getViewState().sendResultSelect(
                        presenter.position, requestKey);
                presenter.getViewState().hideDialog();
                presenter.analyticsManager.logEvent("files_select", Collections.emptyMap());
                return;
            }
            case 2: {
                FileInfoDialog this$0 = this.host;

                FileInfoDialog.Companion companion = FileInfoDialog.Companion;

                Intrinsics.checkNotNullParameter(this$0, "this$0");

                FilesMenuPresenter presenter = this$0.getPresenter();
                String name = presenter.name;
                Intrinsics.checkNotNullExpressionValue(name, "fileName");
                String str = "request_key_rename";
                // Strips the trailing ".extension" for the rename field. For example, name
                // "clip.mp4" with extension "mp4" gives "clip". If the name does not contain
                // ".mp4", the third argument makes the whole name the result, so "clip" stays
                // "clip".
                String newname = StringsKt.substringBeforeLast(name, "." +
                        presenter.extension,
                        name);
                // Tabs 0, 1, 2, 4 and 5 have their own rename key; the others keep the generic
                // "request_key_rename".
                switch (presenter.tabIndex) {
                    case 0:
                        str = "request_key_all_files_renamed";
                        break;
                    case 1:
                        str = "request_key_video_file_renamed";
                        break;
                    case 2:
                        str = "request_key_audio_file_renamed";
                        break;
                    case 4:
                        str = "request_key_documents_file_renamed";
                        break;
                    case 5:
                        str = "request_key_downloads_file_renamed";
                        break;
                }
                FilesMenuView viewState = presenter.getViewState();
                String filePath = presenter.path;
                Intrinsics.checkNotNullExpressionValue(filePath, "filePath");
                // The dialog gets the stripped name to edit, plus the full path, the list position
                // and the chosen request key.
                viewState.showRenameDialog(newname,
                        filePath, presenter.position, str);
                presenter.getViewState().hideDialog();
                presenter.analyticsManager.logEvent("files_rename", Collections.singletonMap("file_format", presenter.extension));
                return;
            }
            case 3: {
                FileInfoDialog this$0 = this.host;

                FileInfoDialog.Companion companion = FileInfoDialog.Companion;

                Intrinsics.checkNotNullParameter(this$0, "this$0");

                FilesMenuPresenter presenter = this$0.getPresenter();
                String str = "request_key_delete";
                // Only tabs 0, 4 and 5 have their own delete key; tabs 1, 2, 3 and any other index
                // keep the generic "request_key_delete".
                switch (presenter.tabIndex) {
                    case 0:
                        str = "request_key_all_files_deleted";
                        break;
                    case 4:
                        str = "request_key_documents_file_deleted";
                        break;
                    case 5:
                        str = "request_key_downloads_file_deleted";
                        break;
                }
                FilesMenuView viewState = presenter.getViewState();
                String name = presenter.name;
                Intrinsics.checkNotNullExpressionValue(name, "fileName");
                // Unlike rename, the dialog is given the full name with its extension, and the
                // path goes in as a one-element list.
                viewState.showDeleteDialog(name,
                        Collections.singletonList(presenter.path), str);
                presenter.getViewState().hideDialog();
                presenter.analyticsManager.logEvent("files_delete", Collections.singletonMap("file_format", presenter.extension));
                return;
            }
            // Any action other than 0 to 3 requests conversion for the file's position with one
            // fixed key, whatever the tab, and logs no analytics event.
            default: {
                FileInfoDialog this$0 = this.host;
                FileInfoDialog.Companion companion = FileInfoDialog.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FilesMenuPresenter presenter =
                        this$0.getPresenter();
                presenter.getViewState().convert(
                        presenter.position, "request_key_video_enable_convert_mode");
                presenter.getViewState().hideDialog();
                return;
            }
        }
    }

    /**
     * i is stored as action without a range check; onClick sends every value it does not know to
     * convert.
     */
    public FilesMenuClickListener(
            FileInfoDialog host,
            int i) {
        this.action = i;
        this.host = host;
    }

}
