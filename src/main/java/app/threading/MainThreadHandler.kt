package app.threading

import android.os.Handler
import android.os.Looper

/** The main thread's handler, on which app/download3/DownloadObserver tells its listeners. */
object MainThreadHandler {
    /**
     * Created on first access of the object. Everything posted here runs on the main thread.
     */
    val handler = Handler(Looper.getMainLooper())
}
