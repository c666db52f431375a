/*
 * An EditText that passes its full current text to a registered listener whenever the context-menu
 * paste action runs.
 */
package com.example.savefromNew.common.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

internal class MonitoringEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatEditText(context, attrs) {
    private var pasteListener: ((String) -> Unit)? = null

    override fun onTextContextMenuItem(id: Int): Boolean {
        // The paste goes through super first, so the listener sees text that already includes the
        // pasted content.
        return super.onTextContextMenuItem(id).apply {
            if (id == android.R.id.paste) {
                pasteListener?.invoke(text?.toString() ?: "")
            }
        }
    }

    fun setPasteListener(listener: (String) -> Unit) {
        pasteListener = listener
    }
}
