package views

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * The forced-update screen: the info with the Update button, then the APK download's progress, then
 * the installer. Requests and the installer run once; the progress state is replayed.
 */
interface UpdateView : MvpView {
    /**
     * A one-shot call is not replayed on reattach, so a rotation doesn't ask for the permission
     * again.
     */
    @OneExecution
    fun requestStoragePermission()

    @OneExecution
    fun onDownloadRequested()

    @AddToEndSingle
    fun showProgress()

    /**
     * Runs once, so a reattached view doesn't start the installer twice.
     */
    @OneExecution
    fun openApk(apkPath: String)

    @AddToEndSingle
    fun updateProgress(progress: Int)

    @AddToEndSingle
    fun showDownloadError()
}
