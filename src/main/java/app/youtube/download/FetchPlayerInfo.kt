/*
 * Posts a JSON player request and emits whatever the API call returns. The client name, version,
 * API key and signature timestamp come from a Signature fetched earlier, and the video id and
 * referer come from the input URL. The endpoint defaults to the YouTube player address unless the
 * player.url system property overrides it.
 */
package app.youtube.download

import com.example.savefromNew.browser.browser.uscases.GetInfoFromYoutubeUseCase
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun FlowCollector<Any?>.fetchPlayerInfo(
    input: String,
    signature: GetInfoFromYoutubeUseCase.Signature,
    useCase: GetInfoFromYoutubeUseCase
) {
    // Takes the first regex match in the input; with no match videoId is null, and the body then
    // holds the text "null" as the id.
    val videoId = GetInfoFromYoutubeUseCase.videoIdRegex.find(input)?.value

    val clientName = signature.result.currentClientProps.clientName
    val clientVersion = signature.result.currentClientProps.clientVersion
    val signatureTimestamp = signature.result.currentSignature.sts
    val apiKey = signature.result.currentClientProps.apiKey

    // The full input string is sent as the referer, and the timestamp is sent as a quoted JSON
    // string rather than a number.
    emit(
        useCase.api.getYoutubeInfo(
            url = System.getProperty("player.url", "https://www.youtube.com/youtubei/v1/player"),
            key = apiKey,
            body = """{
                 "videoId": "$videoId",
                 "context": {
                   "client": {
                     "hl": "en",
                     "clientName": "$clientName",
                     "clientVersion": "$clientVersion"
                   }
                 },
                 "playbackContext": {
                   "contentPlaybackContext": {
                     "signatureTimestamp": "$signatureTimestamp",
                     "referer": "$input"
                   }
                 }
               }""".trimIndent().toRequestBody("application/json".toMediaType())
        )
    )
}
