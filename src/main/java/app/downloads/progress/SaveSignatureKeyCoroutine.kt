/*
 * Writes signatureKey into the preferences under RemoteConfigHelper.SIGNATURE_KEY and emits the
 * updated Preferences, so it is called from inside a flow builder.
 */
package app.downloads.progress

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.example.savefromNew.main.RemoteConfigHelper
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Preferences>.saveSignatureKey(dataStore: DataStore<Preferences>, signatureKey: String) {
    emit(dataStore.edit {
        it[RemoteConfigHelper.SIGNATURE_KEY] = signatureKey
    })
}
