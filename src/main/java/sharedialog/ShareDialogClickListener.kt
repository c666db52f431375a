package sharedialog

import android.view.View

/**
 * The share dialog's buttons: 0 is Cancel, 1 is Share and 2 is Preview.
 */
class ShareDialogClickListener(
    private val dialog: ShareDialog,
    private val button: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any button value besides 0 and 1, not only 2, runs Preview.
        when (button) {
            0 -> dialog.presenter.viewState.close()
            1 -> dialog.presenter.share()
            else -> dialog.presenter.preview()
        }
    }
}
