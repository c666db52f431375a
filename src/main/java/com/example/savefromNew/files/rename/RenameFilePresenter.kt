/*
 * Holds the arguments of a rename screen, read once from the bundle when the presenter is built,
 * and passes the current file name to the view when it first attaches.
 */
package com.example.savefromNew.files.rename

import android.content.Context
import android.os.Bundle
import moxy.MvpPresenter
import rename.RenameView

class RenameFilePresenter(
    @JvmField val context: Context,
    bundle: Bundle
) : MvpPresenter<RenameView>() {

    @JvmField val fileName: String =
        (bundle.getString("argument_file_name") ?: error("Not found argument"))
    @JvmField val filePath: String =
        (bundle.getString("argument_file_path") ?: error("Not found argument"))
    @JvmField val requestKey: String = (bundle.getString("argument_request_key")
        ?: error("Not found argument"))
    /**
     * Unlike the three strings, which throw when their key is absent, a missing position reads as
     * 0.
     */
    @JvmField val position: Int = (bundle.getInt("argument_position"))

    companion object {
        @JvmField val INVALID_CHARS_PATTERN = Regex("[^\\w<\\-_=()&#~]+")
    }

    override fun onFirstViewAttach() {
        viewState.setName(fileName)
    }
}
