/*
 * Returns the Firebase Remote Config instance after setting its fetch settings.
 */
package app.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import app.definition.DefinitionParameters
import app.di.lookup.Scope

internal object RemoteConfigProvider : (Scope, DefinitionParameters) -> FirebaseRemoteConfig {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FirebaseRemoteConfig {
        // getInstance returns the same app-wide instance on every call, so the settings below
        // apply to all of its users.
        val config = FirebaseRemoteConfig.getInstance()
        config.setConfigSettingsAsync(
            remoteConfigSettings {
                // A zero minimum interval lets every fetch reach the server instead of reusing
                // cached values.
                minimumFetchIntervalInSeconds = 0
            }
        )
        return config
    }
}
