package com.example.savefromNew.browser.browser.uscases

import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import network.ApiService
import app.util.extractHost
import app.youtube.download.SignatureKeyFlow
import app.youtube.download.fetchPlayerInfo
import app.youtube.download.fetchSignatureToken
import com.example.savefromNew.browser.browser.BrowserPresenter
import com.example.savefromNew.common.service.downloads.DownloadsManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

class GetInfoFromYoutubeUseCase(
    val api: ApiService,
    val dataStore: DataStore<Preferences>,
) {
    /**
     * The lookbehinds keep "v=" and "shorts/" out of the match, so the whole match is the id; the
     * id stops at the first character outside letters, digits, "_" and "-".
     */
    companion object {
        // Captures the video id that follows "v=" in a query or "shorts/" in a path.
        val videoIdRegex = "((?<=([?&])v=)|(?<=shorts/))([\\w-]+)".toRegex()
    }

    /**
     * Finds the formats of a YouTube video: the signature key from DataStore signs a "status"
     * request, whose client properties and timestamp go into the player request. Any failure gives
     * a Failure, so the caller falls back to the savefrom page.
     */
    operator fun invoke(url: String): Flow<BrowserPresenter.UrlResult> =
        SignatureKeyFlow(dataStore.data).take(1)
            .flatMapConcat { key -> flow<Any?> { fetchSignatureToken(key, this@GetInfoFromYoutubeUseCase) } }
            .flatMapConcat { signature ->
                signature as Signature
                flow<Any?> { fetchPlayerInfo(url, signature, this@GetInfoFromYoutubeUseCase) }
                    .map { info -> toUrlResult(url, info as YoutubeInfo, signature) }
            }
            .catch { error ->
                error.printStackTrace()
                emit(BrowserPresenter.UrlResult.Failure())
            }

    /**
     * One group with every format of the video; a format without a direct url gets it from its
     * signatureCipher. The "n" value is decoded later with nSigCode.
     */
    private fun toUrlResult(url: String, info: YoutubeInfo, signature: Signature): BrowserPresenter.UrlResult {
        val actions = signature.result.currentSignature.actionList.map { action ->
            Action(action.getOrNull(0).orEmpty(), action.getOrNull(1)?.toIntOrNull() ?: 0)
        }
        val downloads = info.streamingData.formats.map { format ->
            DownloadsManager.DownloadDto(
                url = format.url.ifEmpty { decipher(format.signatureCipher, actions) },
                domain = extractHost(url),
                name = info.videoDetails.title,
                extension = format.mimeType.substringAfter("/").substringBefore(";"),
                quality = format.quality,
                hasAudio = true,
                needConvert = false,
            )
        }
        return BrowserPresenter.UrlResult.Success(
            downloads = listOf(downloads),
            isUsedServer = false,
            sigCode = signature.result.currentSignature.nSigCode
        )
    }

    /**
     * A signatureCipher holds the scrambled signature "s", the parameter name "sp" and the "url";
     * the actions (reverse, splice, swap) unscramble the signature, which is added to the url.
     */
    private fun decipher(signatureCipher: String, actions: List<Action>): String {
        val cipher = Uri.parse("?$signatureCipher")
        var signature = cipher.getQueryParameter("s").orEmpty()
        for (action in actions) {
            signature = when (action.type) {
                "reverse" -> signature.reversed()
                "splice" -> signature.drop(action.value)
                "swap" -> if (signature.isEmpty()) signature else {
                    val chars = signature.toCharArray()
                    val index = action.value % chars.size
                    chars[index] = chars[0].also { chars[0] = chars[index] }
                    String(chars)
                }
                else -> signature
            }
        }
        val parameter = cipher.getQueryParameter("sp") ?: "signature"
        return cipher.getQueryParameter("url").orEmpty() + "&" + parameter + "=" + Uri.encode(signature)
    }

    @Serializable
    data class YoutubeInfo(
        val streamingData: StreamingData,
        val videoDetails: VideoDetails
    ) {
        @Serializable
        data class StreamingData(
            val formats: List<Format>,
        )

        /**
         * A format carries either a direct url or a signatureCipher; whichever is missing stays an
         * empty string.
         */
        @Serializable
        data class Format(
            val url: String = "",
            val signatureCipher: String = "",
            val mimeType: String,
            @SerialName("qualityLabel")
            val quality: String,
        )

        @Serializable
        data class VideoDetails(
            val title: String
        )
    }

    @Serializable
    data class Signature(
        val result: Result
    ) {
        @Serializable
        data class Result(
            val currentClientProps: CurrentClientProps,
            val currentSignature: CurrentSignature
        )

        @Serializable
        data class CurrentSignature(
            val sts: Int,
            val actionList: List<List<String?>>,
            val nSigCode: String
        )

        @Serializable
        data class CurrentClientProps(
            val key: String,
            val clientVersion: String,
            val clientName: String
        )
    }

    data class Action(
        val type: String,
        val value: Int
    )
}
