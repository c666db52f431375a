/*
 * Handles the quality dialog's buttons by the kind given at construction: kind 0 asks the
 * presenter to submit the downloads, and any other kind dismisses the dialog. The pressed button
 * index is not read.
 */
package app.quality;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;


public final class QualityDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final QualityDialog owner;

    public QualityDialogListener(QualityDialog qualityDialog, int kind) {
        this.kind = kind;
        this.owner = qualityDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                QualityDialog qualityDialog = this.owner;
                QualityDialog.Companion companion = QualityDialog.companion;
                qualityDialog.getPresenter().submitDownloads();
                return;
            }
            default: {
                // QualityDialog is assignable to BottomSheetDialogFragment, whose dismiss() closes
                // the sheet.
                BottomSheetDialogFragment sheet = this.owner;
                QualityDialog.Companion companion = QualityDialog.companion;
                sheet.dismiss();
                return;
            }
        }
    }
}
