/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which is not served.
 * Own code with only the members this app calls.
 *
 * The values are the defaults the app sets (setDefaultsAsync). fetchAndActivate() plays the config
 * server: when the system property "remote.config.file" (or else the environment variable
 * REMOTE_CONFIG_FILE) names a JSON document on this machine, its top-level entries are fetched and
 * become the active values, over the defaults. Without such a setting nothing is fetched and the
 * defaults stay in force.
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.io.File

class FirebaseRemoteConfig private constructor() {

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_LONG = 0L
        const val DEFAULT_VALUE_FOR_BOOLEAN = false

        /** The system property that names the JSON document playing the config server. */
        const val CONFIG_FILE_PROPERTY = "remote.config.file"

        /** The environment variable read when the system property is not set. */
        const val CONFIG_FILE_ENV = "REMOTE_CONFIG_FILE"

        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig =
            instance ?: FirebaseRemoteConfig().also { instance = it }
    }

    private val defaults = LinkedHashMap<String, String>()
    private val activated = LinkedHashMap<String, String>()

    /** Nothing is throttled, so the settings change nothing. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    @Synchronized
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        this.defaults.clear()
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /**
     * Fetches the document named by the setting and activates it. The task's result is true when
     * the fetched values were activated, false when there was nothing to fetch. A document that
     * cannot be read or parsed fails the task.
     */
    @Synchronized
    fun fetchAndActivate(): Task<Boolean> {
        val path = System.getProperty(CONFIG_FILE_PROPERTY) ?: System.getenv(CONFIG_FILE_ENV)
        if (path.isNullOrEmpty()) return Tasks.forResult(false)
        return try {
            val json = JSONObject(File(path).readText())
            activated.clear()
            json.keys().forEach { key -> activated[key] = json.get(key).toString() }
            Tasks.forResult(true)
        } catch (e: Exception) {
            Tasks.forException(FirebaseRemoteConfigException("Fetch failed: $path", e))
        }
    }

    @Synchronized
    private fun value(key: String): String? = activated[key] ?: defaults[key]

    fun getString(key: String): String = value(key) ?: DEFAULT_VALUE_FOR_STRING

    /**
     * Only "true" (any case) and "1" are true here, anything else false; Firebase also takes
     * "yes", "on" and others, and throws on unreadable values.
     */
    fun getBoolean(key: String): Boolean =
        value(key)?.let { it.equals("true", true) || it == "1" } ?: DEFAULT_VALUE_FOR_BOOLEAN

    /**
     * A non-numeric value gives 0 here, where Firebase throws.
     */
    fun getLong(key: String): Long = value(key)?.toLongOrNull() ?: DEFAULT_VALUE_FOR_LONG

    /** Every key, among the defaults and the active values, that starts with the prefix. */
    @Synchronized
    fun getKeysByPrefix(prefix: String): Set<String> =
        (defaults.keys + activated.keys).filterTo(LinkedHashSet()) { it.startsWith(prefix) }
}
