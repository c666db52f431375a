package app.youtube.download

import com.example.savefromNew.browser.browser.BrowserPresenter
import com.example.savefromNew.browser.browser.uscases.ParseFromSavefromUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

suspend fun FlowCollector<BrowserPresenter.UrlResult>.parseFlow(
    useCase: ParseFromSavefromUseCase,
    string: String
) {
    // The string is parsed twice: first into a JsonElement to check its shape, then decoded into
    // Urls.
    val element = useCase.json.parseToJsonElement(string)
    // An array gives one download entry per Urls element, and an object gives a single entry.
    val items = when (element) {
        is JsonArray -> useCase.json
            .decodeFromString<List<ParseFromSavefromUseCase.Urls>>(string)
            .map { useCase.toDownloadItems(it) }
        is JsonObject -> useCase.json
            .decodeFromString<ParseFromSavefromUseCase.Urls>(string)
            .let { listOf(useCase.toDownloadItems(item = it)) }
        else -> emptyList()
    }
    emit(BrowserPresenter.UrlResult.Success(downloads = items, isUsedServer = true))
}
