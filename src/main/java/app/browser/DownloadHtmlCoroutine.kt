/*
 * Posts a page's source URL and HTML to the presenter's API and emits the returned string to the
 * flow collector.
 */
package app.browser

import com.example.savefromNew.browser.browser.BrowserPresenter
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.downloadHtml(
    presenter: BrowserPresenter,
    sourceUrl: String,
    html: String
) {
    val htmlResult = presenter.api.postSavefrom(
        sourceUrl,
        html,
        "",
        1,
        "en",
        "savefrom-android"
    )
    emit(htmlResult)
}
