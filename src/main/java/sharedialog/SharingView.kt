/*
 * Declares the commands the sharing presenter sends to its view. AddToEndSingle commands keep only
 * their latest call and replay it when a view reattaches, while OneExecution commands run once and
 * are not replayed.
 */
package sharedialog

import android.net.Uri
import media.MediaType
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SharingView : MvpView {

    @AddToEndSingle
    fun setName(fileName: String)

    @AddToEndSingle
    fun showThumbnail(uri: Uri, fileType: MediaType)

    @AddToEndSingle
    fun showText(text: String)

    @OneExecution
    fun showError()

    @OneExecution
    fun shareFiles(uris: List<Uri>, requestKey: String)

    @OneExecution
    fun close()

    @OneExecution
    fun openImageViewer(uri: Uri)

    @OneExecution
    fun openPdf(path: String, name: String)
}
