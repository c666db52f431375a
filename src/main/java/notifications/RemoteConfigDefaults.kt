package notifications

import android.content.ComponentCallbacks
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.example.savefromNew.main.RemoteConfigHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.android.ext.android.get

/**
 * The values Remote Config falls back to while nothing was fetched for a key: no signature key and
 * no published update.
 */
class RemoteConfigDefaults(private val context: Context) {

    /**
     * Koin's get needs the context to be a ComponentCallbacks (Application, Activity). Any other
     * context throws ClassCastException here.
     */
    fun setup(owner: LifecycleOwner) {
        (context as ComponentCallbacks).get<FirebaseRemoteConfig>().setDefaultsAsync(
            mapOf(
                RemoteConfigHelper.SIGNATURE_KEY.name to "",
                RemoteConfigHelper.UPDATE_DATA_KEY to "",
            )
        )
    }
}
