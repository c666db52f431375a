package app.browser

import android.view.KeyEvent
import android.widget.TextView
import app.home.HomeFragment

/**
 * The keyboard's action key in an address field: the home screen opens the typed address or
 * search, the browser loads it. An empty field does nothing.
 */
class UrlEditorActionListener private constructor(
    private val onUrl: (String) -> Unit
) : TextView.OnEditorActionListener {

    constructor(fragment: HomeFragment) : this({ text -> fragment.presenter.openUrl(text) })

    constructor(fragment: BrowserFragment) : this({ text -> fragment.showMessage(text) })

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Surrounding spaces are trimmed, so a field holding only spaces counts as empty.
        val text = view.text.toString().trim()
        // Returning false for an empty field leaves the key to its default handling.
        if (text.isEmpty()) return false
        onUrl(text)
        return true
    }
}
