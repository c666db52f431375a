/*
 * Decodes the raw string as a Response and emits it; any decoding exception emits a fallback
 * Response(true, null, null) instead, so the result is not lost.
 */
package app.youtube.download

import com.example.savefromNew.browser.browser.uscases.ParseFromSavefromUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString

suspend fun FlowCollector<ParseFromSavefromUseCase.Response>.checkIsSuccess(
    useCase: ParseFromSavefromUseCase,
    string: String
) {
    val inputObj = try {
        useCase.json.decodeFromString<ParseFromSavefromUseCase.Response>(string)
    } catch (e: Exception) {
        ParseFromSavefromUseCase.Response(true, null, null)
    }
    emit(inputObj)
}
