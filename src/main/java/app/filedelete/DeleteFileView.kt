/*
 * Declares the commands a delete presenter sends its view, where AddToEndSingle keeps only the
 * latest call to replay on reattach and OneExecution runs once without replay.
 */
package app.filedelete

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface DeleteFileView : MvpView {
    @AddToEndSingle
    fun setName(name: String)

    @AddToEndSingle
    fun setLoading(runnable: Boolean)

    @OneExecution
    fun close()

    @OneExecution
    fun sendResult(
        fileList: List<String>,
        deleteFileRequestKey: String,
    )

    @OneExecution
    fun showError()
}
