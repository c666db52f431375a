package media

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits Unit every time MediaStore reports a change under the given uri (or its descendants).
 * The observer is unregistered when the collector is cancelled.
 */
class ObserveMediaDataUseCase(private val context: Context) {

    operator fun invoke(uri: Uri): Flow<Unit> = callbackFlow {
        // With the main-looper handler, onChange runs on the main thread whatever thread collects.
        val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                // trySend never blocks the main thread. When the buffer is full the signal is
                // dropped, so a burst may yield fewer emissions.
                trySend(Unit)
            }
        }
        // true also reports changes to descendant URIs.
        context.contentResolver.registerContentObserver(uri, true, observer)
        awaitClose { context.contentResolver.unregisterContentObserver(observer) }
    }

    fun observe(uri: Uri): Flow<Unit> = invoke(uri)
}
