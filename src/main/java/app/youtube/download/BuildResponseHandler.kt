/*
 * Turns a decoded response into a result flow: a success parses the raw string lazily into
 * downloads, and a failure yields one Failure carrying the response type.
 */
package app.youtube.download

import com.example.savefromNew.browser.browser.BrowserPresenter
import com.example.savefromNew.browser.browser.uscases.ParseFromSavefromUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

fun buildResponse(
    response: ParseFromSavefromUseCase.Response,
    useCase: ParseFromSavefromUseCase,
    string: String
): Flow<BrowserPresenter.UrlResult> = if (response.isSuccess != false) {
    flow { parseFlow(useCase, string) }
} else {
    // A missing responseType gives an empty reason string.
    flowOf(BrowserPresenter.UrlResult.Failure(reason = response.responseType ?: ""))
}
