/*
 * Declares the calls the sharing presenter makes on its dialog. Moxy replays the latest call of
 * each AddToEndSingle method to a recreated view, while OneExecution methods run once and are
 * never replayed.
 */
package app.sharing

import android.net.Uri
import media.MediaType
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SharingView : MvpView {

    @AddToEndSingle
    fun setName(fileName: String)

    @AddToEndSingle
    fun setDescription(text: String)

    @AddToEndSingle
    fun loadPreview(uri: Uri, fileType: MediaType)

    @OneExecution
    fun openImageViewer(uri: Uri)

    @OneExecution
    fun openPdfViewer(path: String, name: String)

    @OneExecution
    fun saveFile(path: String)

    @OneExecution
    fun shareFile(uri: Uri)

    @OneExecution
    fun closeDialog()
}
