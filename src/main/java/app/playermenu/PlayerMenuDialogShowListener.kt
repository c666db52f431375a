package app.playermenu

import android.app.Dialog
import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Opens the menu's bottom sheet fully once it is shown, so no item is left below the fold.
 */
class PlayerMenuDialogShowListener(private val dialog: Dialog) : DialogInterface.OnShowListener {
    /**
     * Uses the captured dialog, not the argument; a dialog that isn't a BottomSheetDialog is left
     * as it is.
     */
    override fun onShow(shownDialog: DialogInterface?) {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
