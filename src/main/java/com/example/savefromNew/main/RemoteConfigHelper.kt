package com.example.savefromNew.main

import android.content.ComponentCallbacks
import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.downloads.progress.saveSignatureKey
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.get

object RemoteConfigHelper {

    @Serializable
    data class UpdateData(
        val versionCode: Long = -1L,
        val url: String = "",
    )

    val SIGNATURE_KEY = stringPreferencesKey("signature_key")

    /**
     * Remote Config key of the forced update: an [UpdateData] as JSON. Empty when no update is
     * published.
     */
    const val UPDATE_DATA_KEY = "update_data"

    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Reads the activated Remote Config (the splash screen fetched it): stores the signature key
     * for the YouTube requests, then calls [onResult] with the update's url when the published
     * version is newer than the installed one, or with "" when no update is required.
     */
    fun checkForUpdate(context: Context, lifecycle: Lifecycle, onResult: (url: String) -> Unit) {
        val remoteConfig = (context as ComponentCallbacks).get<FirebaseRemoteConfig>()
        val dataStore = context.get<DataStore<Preferences>>()
        lifecycle.coroutineScope.launch {
            flow<Preferences> {
                saveSignatureKey(dataStore, remoteConfig.getString(SIGNATURE_KEY.name))
            }.collect()
            val updateJson = remoteConfig.getString(UPDATE_DATA_KEY)
            val update = if (updateJson.isEmpty()) UpdateData() else json.decodeFromString<UpdateData>(updateJson)
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            onResult(if (update.versionCode > PackageInfoCompat.getLongVersionCode(packageInfo)) update.url else "")
        }
    }

}
