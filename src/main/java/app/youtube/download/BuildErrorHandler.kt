/*
 * Emits a single Failure result with reason "parsing_error" and ignores the type and message of
 * the thrown error.
 */
package app.youtube.download

import com.example.savefromNew.browser.browser.BrowserPresenter
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BrowserPresenter.UrlResult>.buildErrorHandler(error: Throwable) =
    emit(BrowserPresenter.UrlResult.Failure(reason = "parsing_error"))
