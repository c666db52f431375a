/*
 * Signs a request to a status endpoint and emits its result; the expiry time sent with the request
 * must be the same string that was hashed, or the token won't match.
 */
package app.youtube.download

import android.util.Base64
import com.example.savefromNew.browser.browser.uscases.GetInfoFromYoutubeUseCase
import kotlinx.coroutines.flow.FlowCollector
import java.security.MessageDigest

suspend fun FlowCollector<Any?>.fetchSignatureToken(input: String, useCase: GetInfoFromYoutubeUseCase) {
    // Request expires five minutes from now; the token is an MD5 over "<expires>/status <key>"
    val time = (System.currentTimeMillis() / 1000 + 300).toString()
    val string = "$time/status $input"
    // MD5 yields 16 bytes, which encode to 22 URL-safe Base64 characters once the two padding
    // characters are dropped.
    val signatureToken = MessageDigest
        .getInstance("MD5")
        .digest(string.toByteArray())
        .let { Base64.encodeToString(it, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }
    emit(
        useCase.api.getSignature(
            signature = signatureToken,
            time = time,
            url = System.getProperty("signature.url", "https://api.service.example/status")
        )
    )
}
