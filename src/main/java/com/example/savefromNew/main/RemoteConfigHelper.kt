package com.example.savefromNew.main

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.serialization.Serializable

object RemoteConfigHelper {

    @Serializable
    data class UpdateData(
        val versionCode: Long = -1L,
        val url: String = "",
    )

    val SIGNATURE_KEY = stringPreferencesKey("signature_key")

}
