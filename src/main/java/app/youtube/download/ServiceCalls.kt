package app.youtube.download

import com.example.savefromNew.browser.browser.uscases.GetInfoFromYoutubeUseCase
import network.SavefromService
import okhttp3.RequestBody

// The service calls and the client property in the form the YouTube steps use them.

/** The signed "status" request: [signature] is the token, [time] when it expires. */
suspend fun SavefromService.getSignature(url: String, signature: String, time: String) =
    getSignature(url = url, sig = signature, expires = time)

/** The player request with its JSON [body]. */
suspend fun SavefromService.getYoutubeInfo(url: String, key: String, body: RequestBody) =
    getYoutubeInfo(url = url, key = key, requestBody = body)

/** The API key of the YouTube client. */
val GetInfoFromYoutubeUseCase.Signature.CurrentClientProps.apiKey: String
    get() = key
