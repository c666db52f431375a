/*
 * Stand-in for Remote Config's settings (firebase-config is not served); see FirebaseRemoteConfig.kt.
 * The stand-in does not throttle fetches, so the settings are only built.
 */
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(
    val minimumFetchIntervalInSeconds: Long,
) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L

        fun build(): FirebaseRemoteConfigSettings =
            FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
