/*
 * Handles button clicks in the rename dialog: kind 0 checks the typed name, renames the file on
 * disk using the presenter's paths and reports back, and any other kind only dismisses the dialog.
 * Each outcome, error or success, goes out through the presenter's view state. On success the
 * result is sent before the dismiss command.
 */
package rename;

import android.media.MediaScannerConnection;
import android.view.View;

import com.example.savefromNew.R;
import com.example.savefromNew.files.rename.RenameFilePresenter;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.InputFieldBinding;

import app.files.FileUrisKt;

import app.util.CommonExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.io.FilesKt;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.Objects;

public final class RenameClickListener implements View.OnClickListener {
    public final int kind;

    public RenameClickListener(RenameFileDialogFragment renameFileDialogFragment, int kind) {
        this.kind = kind;
        this.host = renameFileDialogFragment;
    }

    public final RenameFileDialogFragment host;
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind == 0) {
            RenameFileDialogFragment fragment = this.host;
            RenameFileDialogFragment.Companion companion = RenameFileDialogFragment.Companion;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            RenameFilePresenter presenter = fragment.getPresenter();
            InputFieldBinding inputFieldBinding = fragment.binding;
            TextInputLayout textInputLayout;
            String name = String.valueOf((inputFieldBinding == null || (textInputLayout = inputFieldBinding.inputLayout) == null) ? null : CommonExtensionsKt.getTextOrEmpty(textInputLayout));
            Objects.requireNonNull(presenter);
            // Checks run in this order: empty, invalid characters, then name already taken. The
            // first one that fails ends the click and leaves the file untouched.
            if (name.length() == 0) {
                presenter.getViewState().showNameError(R.string.filename_cannot_be_empty);
                return;
            }
            Regex keyDecoder = RenameFilePresenter.INVALID_CHARS_PATTERN;
            Objects.requireNonNull(keyDecoder);
            // A match anywhere in the name stops here, and no error is posted through the view
            // state.
            if (keyDecoder.toPattern().matcher(name).find()) {
                return;
            }
            File oldFile = new File(presenter.filePath);
            // The new path keeps the folder and the old extension and replaces only the base name;
            // with filePath /d/photo.jpg and fileName photo, dropping 5+1+3 = 9 characters leaves
            // /d/, so the name pic gives /d/pic.jpg, and a file with no extension drops only
            // fileName's length.
            File newFile = FilesKt.getExtension(oldFile).length() == 0 ? new File(StringsKt.dropLast(presenter.filePath, presenter.fileName.length()) + name) : new File(StringsKt.dropLast(presenter.filePath, presenter.fileName.length() + 1 + FilesKt.getExtension(oldFile).length()) + name + '.' + FilesKt.getExtension(oldFile));
            if (newFile.exists()) {
                presenter.getViewState().showNameError(R.string.such_file_name_already_exists);
                return;
            }
            oldFile.renameTo(newFile);
            // The name was free above, so no file under it now means the rename failed.
            if (!newFile.exists()) {
                presenter.getViewState().showNameError(R.string.files_rename_error);
                return;
            }
            // The extension is the same for both files, so one check covers both; the old entry is
            // removed from the media store and both paths are rescanned so media listings show the
            // new name.
            if (CommonExtensionsKt.isMediaFile(FilesKt.getExtension(oldFile))) {
                FileUrisKt.removeFromMediaStore(oldFile, presenter.context);
                MediaScannerConnection.scanFile(presenter.context, new String[]{newFile.getPath(), oldFile.getPath()}, null, null);
            }
            // The typed name is sent without its extension, along with the position and request
            // key the presenter holds.
            presenter.getViewState().sendResult(name, presenter.position, presenter.requestKey);
            presenter.getViewState().dismissDialog();
            return;
        }
        RenameFileDialogFragment fragment2 = this.host;
        RenameFileDialogFragment.Companion companion2 = RenameFileDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        fragment2.getPresenter().getViewState().dismissDialog();
    }
}
