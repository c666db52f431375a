package com.example.savefromNew.browser.browser.uscases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import network.ApiService

internal class GetInfoFromYoutubeUseCase(
    val api: ApiService,
    val dataStore: DataStore<Preferences>,
) {
    /**
     * The lookbehinds keep "v=" and "shorts/" out of the match, so the whole match is the id; the
     * id stops at the first character outside letters, digits, "_" and "-".
     */
    companion object {
        // Captures the video id that follows "v=" in a query or "shorts/" in a path.
        private val videoIdRegex = "((?<=([?&])v=)|(?<=shorts/))([\\w-]+)".toRegex()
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
