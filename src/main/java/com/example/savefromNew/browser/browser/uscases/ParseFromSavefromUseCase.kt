package com.example.savefromNew.browser.browser.uscases

import com.example.savefromNew.common.service.downloads.DownloadsManager.DownloadDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

class ParseFromSavefromUseCase(
    private val json: Json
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

    // Turns every parsed URL entry into a download item sharing the page title and host.
    private fun Urls.toDownloadItems(): List<DownloadDto> =
        urls.map {
            // Each entry keeps its own url but shares the page host and title; missing host or
            // title become empty strings, and the name is lowercased into fileSize. silent is true
            // unless noAudio is exactly true, so null counts as silent.
            DownloadDto(
                fileUrl = it.url,
                previewFileUrl = this.host ?: "",
                fileName = meta?.title ?: "",
                fileSize = it.name?.lowercase().orEmpty(),
                quality = it.subname ?: "",
                silent = it.noAudio != true,
                false
            )
        }
}
