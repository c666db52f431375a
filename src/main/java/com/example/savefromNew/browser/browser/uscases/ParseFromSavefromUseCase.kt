package com.example.savefromNew.browser.browser.uscases

import com.example.savefromNew.common.service.downloads.DownloadsManager.DownloadDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import app.youtube.download.buildErrorHandler
import app.youtube.download.buildResponse
import app.youtube.download.checkIsSuccess
import com.example.savefromNew.browser.browser.BrowserPresenter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

class ParseFromSavefromUseCase(
    val json: Json
) {
    /**
     * Every field defaults to null, so an empty JSON object still decodes.
     */
    @Serializable
    data class Response(
        @SerialName("success")
        val isSuccess: Boolean? = null,
        @SerialName("response_type")
        val responseType: String? = null,
        @SerialName("hosting")
        val host: String? = null,
    )

    /**
     * Only urls is required; decoding fails if "url" is absent, while host and meta may be
     * missing.
     */
    @Serializable
    data class Urls(
        @SerialName("hosting")
        val host: String? = null,
        val meta: Meta? = null,
        @SerialName("url")
        val urls: List<Url>,
    ) {
        @Serializable
        class Meta(
            val title: String? = null,
        )

        @Serializable
        class Url(
            val url: String,
            val name: String? = null,
            val subname: String? = null,
            @SerialName("no_audio")
            val noAudio: Boolean? = null,
        )
    }

    /**
     * Parses the rows the savefrom page handed over: a failed reply gives its response type, rows
     * give the download groups, and anything that cannot be parsed gives "parsing_error".
     */
    operator fun invoke(params: String): Flow<BrowserPresenter.UrlResult> =
        flow { checkIsSuccess(this@ParseFromSavefromUseCase, params) }
            .flatMapConcat { response -> buildResponse(response, this, params) }
            .catch { error -> buildErrorHandler(error) }

    @JvmName("toDownloadItemsOf")
    fun toDownloadItems(item: Urls): List<DownloadDto> = item.toDownloadItems()

    // Turns every parsed URL entry into a download item sharing the page title and host.
    private fun Urls.toDownloadItems(): List<DownloadDto> =
        urls.map {
            // Each entry keeps its own url but shares the page host and title; missing host or
            // title become empty strings, and the name is lowercased into extension. hasAudio is
            // true unless noAudio is exactly true, so null counts as having audio.
            DownloadDto(
                url = it.url,
                domain = this.host ?: "",
                name = meta?.title ?: "",
                extension = it.name?.lowercase().orEmpty(),
                quality = it.subname ?: "",
                hasAudio = it.noAudio != true,
                false
            )
        }
}
