/*
 * Adapts many unrelated callback interfaces through one class, and each constructor decides which
 * role an instance plays. A constructor stores its single argument in target and records a numeric
 * tag. Every callback except then casts target back to the type that belongs to its role and
 * forwards the work to it. fetchData, onChanged, apply and onMenuItemClick serve more than one
 * role, so they switch on tag, and their else branch covers the remaining role. Both fields are
 * fixed at construction and there is no other state, so an instance must only be registered for
 * the interface that matches the constructor used.
 */
package app.db

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import androidx.arch.core.util.Function
import app.audio.callbacks.AudioFragment
import cct.CctTransportBackend
import com.example.savefromNew.App
import com.example.savefromNew.R
import app.files.FilesFragment
import com.example.savefromNew.files.audio.AudioPresenter
import com.example.savefromNew.files.search.SearchPresenter
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.update.UpdateActivity
import com.example.savefromNew.update.UpdatePresenter
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.encoders.EncodingException
import crash.Logger
import crash.NativeComponent
import crash.NativeComponentHolder
import decoder.DecoderHelper
import app.downloads.ui.DownloadsFragment
import app.downloads.ui.DownloadsView
import encoders.JsonDataEncoder
import extractor.BinarySearchSeeker
import extractor.FrameIndex
import extractor.StreamMetadata
import app.download2.Download
import fetch.Status
import com.tonyodev.fetch2core.Func
import app.home.HomeFragment
import app.home.HomeView
import inject.Deferred
import inject.Provider
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.launch
import logging.Logging
import media.MediaComponent
import model.LogResponse
import model.LogResponseImpl
import moxy.MvpPresenter
import moxy.presenterScope
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import persistence.EventStore
import persistence.SchemaManager
import persistence.SqliteEventStore
import player.PlayerHelper
import reports.CrashReport
import reports.ReportSender
import scheduling.WorkInitializer
import app.search.SearchFragment
import sqlite.SupportDatabase
import synchronization.Guard
import tracker.DownloadTracker
import androidx.core.content.ContextCompat as ContextUtils
import util.Consumer
import util.FlagSet
import util.ListenerSet
import video.VideoFrameReleaseHelper

/**
 * Shared callback implementation; [tag] selects which behaviour applies to [target].
 */
class FragmentObserver : Function<Any?, Any?>, Toolbar.OnMenuItemClickListener, Func<Any?>,
    FragmentResultListener, Observer<Any?>, PlayerHelper.Listener, ActivityResultCallback<Any?>,
    Guard.CriticalSection<Any?>, SqliteEventStore.Producer<Any?>, SqliteEventStore.Function<Any?, Any?>,
    ListenerSet.Event<Any?>, ListenerSet.IterationFinishedEvent<Any?>, Consumer<Any?>,
    BinarySearchSeeker.SeekTimestampConverter,
    DecoderHelper.Listener, VideoFrameReleaseHelper.DisplayHelper.Listener, Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>
{
    /**
     * Role selector set once by the constructor. The multi-role methods compare it against
     * specific values, and any value not matched falls into their else branch.
     */
    @JvmField
    val tag: Int

    /**
     * The wrapped object that callbacks act on. Its runtime type must match what the method for
     * this tag casts to, or the cast throws ClassCastException.
     */
    @JvmField
    val target: Any?

    constructor(tracker: DownloadTracker)
    {
        this.tag = 2
        this.target = tracker
    }

    constructor(database: SQLiteDatabase)
    {
        this.tag = 16
        this.target = database
    }

    constructor(activity: MainActivity)
    {
        this.tag = 9
        this.target = activity
    }

    constructor(activity: UpdateActivity)
    {
        this.tag = 10
        this.target = activity
    }

    constructor(metadata: MediaMetadata)
    {
        this.tag = 18
        this.target = metadata
    }

    constructor(player: Player)
    {
        this.tag = 19
        this.target = player
    }

    constructor(component: MediaComponent)
    {
        this.tag = 25
        this.target = component
    }

    constructor(fragment: SearchFragment)
    {
        this.tag = 7
        this.target = fragment
    }

    constructor(backend: CctTransportBackend)
    {
        this.tag = 11
        this.target = backend
    }

    constructor(listener: (String, Bundle) -> Unit)
    {
        // Tag 3 is the role served by onFragmentResult, which invokes this lambda with the request
        // key and bundle.
        this.tag = 3
        this.target = listener
    }

    constructor(exception: Exception)
    {
        this.tag = 20
        this.target = exception
    }

    constructor(metadataByEventId: Map<*, *>)
    {
        // apply's tag-17 branch inserts into this map, so the map passed in must accept puts at
        // runtime. The cast there does not check element types.
        this.tag = 17
        this.target = metadataByEventId
    }

    constructor(fragment: DownloadsFragment)
    {
        this.tag = 8
        this.target = fragment
    }

    constructor(holder: NativeComponentHolder)
    {
        this.tag = 27
        this.target = holder
    }

    constructor(initializer: WorkInitializer)
    {
        this.tag = 14
        this.target = initializer
    }

    constructor(fragment: HomeFragment)
    {
        this.tag = 1
        this.target = fragment
    }

    constructor(store: ClientHealthMetricsStore)
    {
        this.tag = 13
        this.target = store
    }

    constructor(store: EventStore)
    {
        this.tag = 12
        this.target = store
    }

    constructor(schemaManager: SchemaManager)
    {
        this.tag = 15
        this.target = schemaManager
    }

    constructor(fragment: AudioFragment)
    {
        this.tag = 6
        this.target = fragment
    }

    constructor(helper: VideoFrameReleaseHelper)
    {
        this.tag = 26
        this.target = helper
    }

    constructor(sender: ReportSender)
    {
        this.tag = 28
        this.target = sender
    }

    constructor(frameIndex: FrameIndex)
    {
        this.tag = 22
        this.target = frameIndex
    }

    constructor(metadata: StreamMetadata)
    {
        this.tag = 21
        this.target = metadata
    }

    /**
     * Timestamp converter for the StreamMetadata role: the position is handed to getSampleNumber,
     * and its answer is returned unchanged.
     */
    override fun resolvePosition(l: Long): Long
    {
        val b: StreamMetadata = target as StreamMetadata
        return b.getSampleNumber(l)
    }

    /**
     * Tag 12 runs cleanUp on the event store and tag 13 loads client metrics, and each returns the
     * result. Every other tag is treated as a WorkInitializer.
     */
    override fun fetchData(): Any?
    {
        when (tag) {
            12 -> return (target as EventStore).cleanUp()
            13 -> return (target as ClientHealthMetricsStore).loadClientMetrics()
            else -> {
                val b: WorkInitializer = target as WorkInitializer
                // Schedules work for each context the event store reports as active, passing 1 as
                // the second argument to schedule. An empty list schedules nothing, and the method
                // returns null either way.
                for (context in b.eventStore.loadActiveContexts()) {
                    b.workScheduler.schedule(context, 1)
                }
                return null
            }
        }
    }

    /**
     * Crash-reporting hook: when the native component becomes available, it is taken from the
     * provider and stored in the holder.
     */
    override fun onNativeComponentAvailable(b: Provider<Any?>) {
        val b2: NativeComponentHolder = target as NativeComponentHolder
        // The debug line is only written when debug logging is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        // The provider's value is cast to NativeComponent before it is stored, so a provider that
        // yields another type throws here.
        b2.component.set(b.get() as NativeComponent)
    }

    /**
     * Sends the stored exception to the given dispatcher as a DRM session manager error.
     */
    override fun notifyFailure(o1: Any?) {
        val b2: Exception = target as Exception
        (o1 as DrmSessionEventListener.EventDispatcher).drmSessionManagerError(b2)
    }

    /**
     * Tells one listener that media metadata changed, using the metadata captured at construction.
     */
    override fun notifyMetadata(o1: Any?) {
        val b: MediaMetadata = target as MediaMetadata
        val c = o1 as Player.Listener
        c.onMediaMetadataChanged(b)
    }

    /**
     * Wraps the flag set in Player.Events together with the stored player and delivers both to one
     * listener's onEvents.
     */
    override fun notifyTests(o1: Any?, b: FlagSet) {
        val b2: Player = target as Player
        val c = o1 as Player.Listener
        c.onEvents(b2, Player.Events(b))
    }

    /**
     * LiveData observer shared by the audio screen (tag 6) and the downloads screen (every other
     * tag).
     */
    override fun onChanged(value: Any?)
    {
        when (tag) {
            6 -> {
                val b: AudioFragment = target as AudioFragment
                // Audio reloads only when a null value is observed, and the load runs
                // asynchronously in the presenter's coroutine scope.
                if (value == null) {
                    val presenter: AudioPresenter = b.presenter
                    presenter.presenterScope.launch {
                        presenter.loadAudio()
                    }
                }
            }
            else -> {
                val b: DownloadsFragment = target as DownloadsFragment
                // The downloads branch ignores null and reacts to any non-null value.
                if (value != null) {
                    val presenter: MvpPresenter<*> = b.presenter
                    // When no downloads are active, the selected download is cleared before the
                    // empty state is shown.
                    if (!App.activeDownloads.isEmpty()) {
                        (presenter.viewState as DownloadsView).showDownloads(true)
                    } else {
                        App.selectedDownload.setValue(null)
                        (presenter.viewState as DownloadsView).showDownloads(false)
                        (presenter.viewState as DownloadsView).showEmptyState(true)
                    }
                }
            }
        }
    }

    /**
     * Download callback for the tracker role. A null result is ignored.
     */
    override fun call(o1: Any?) {
        val b: DownloadTracker = target as DownloadTracker
        val result = o1 as Download?
        result?.let {
            // A queued download records the tracker's own downloadId, not an id read from the
            // result. Any other status reports the result's file to the tracker's callback.
            if (result.status == Status.QUEUED) {
                b.queuedIds.add(b.downloadId)
            } else {
                b.callback.onDownloadChanged(result.file)
            }
        }
    }

    override fun onFragmentResult(s1: String, bundle: Bundle) {
        @Suppress("UNCHECKED_CAST")
        val b = target as (String, Bundle) -> Unit
        b.invoke(s1, bundle)
    }

    /**
     * Recomputes vsync timing for the frame release helper from the display's refresh rate.
     */
    fun updateRefreshRate(display: Display?) {
        val b: VideoFrameReleaseHelper = target as VideoFrameReleaseHelper
        if (display != null) {
            // For example, at 60 Hz the duration is 1e9 / 60 ≈ 16,666,666 ns after truncation.
            // Multiplying by 80 before dividing by 100 gives an offset of 13,333,332 ns.
            b.vsyncDurationNs = (1E09 / display.refreshRate).toLong()
            // Offset is 80% of the vsync duration
            b.vsyncOffsetNs = b.vsyncDurationNs * 80L / 100L
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // With no display, both fields are set to the same fixed negative value in place of a
            // computed duration.
            b.vsyncDurationNs = -9223372036854775807L
            b.vsyncOffsetNs = -9223372036854775807L
        }
    }

    /**
     * Tag 11 performs one HTTP upload for CctTransportBackend. Tag 0 runs the SQL string in target
     * against the given database. Any other tag folds cursor rows into the metadata map.
     */
    override fun apply(o1: Any?): Any? {
        when (tag) {
            0 -> {
                val b: SupportDatabase = o1 as SupportDatabase
                b.execSql(target as String)
                return null
            }
            11 -> {
                val backend: CctTransportBackend = target as CctTransportBackend
                val request = o1 as CctTransportBackend.HttpRequest
                Logging.debug("CctTransportBackend", "Making request to: %s", request.url)
                // Each request opens a new connection. The connect timeout is fixed at 30 s, while
                // the read timeout comes from the backend.
                val connection = request.url.openConnection() as HttpURLConnection
                connection.connectTimeout = 30000
                connection.readTimeout = backend.readTimeout
                connection.doOutput = true
                // Automatic redirects are turned off so that 301, 302 and 307 reach the code below
                // and are returned with their Location instead.
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                // The Content-Encoding header announces the gzip body written below.
                // Accept-Encoding lets the response come back compressed, and that case is handled
                // when the response is read.
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.0"))
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.apiKey
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                // Only failures while sending the body are turned into 500/400 responses
                try {
                    // The request body is JSON-encoded through a gzip stream, and closing the use
                    // blocks finishes the gzip data. ConnectException and UnknownHostException are
                    // subclasses of IOException, so their catch clauses must stay ahead of the
                    // IOException clause or they would be reported as 400.
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { stream ->
                            val writer = BufferedWriter(OutputStreamWriter(stream))
                            (backend.dataEncoder as JsonDataEncoder).encode(request.requestBody, writer)
                        }
                    }
                } catch (e: ConnectException) {
                    Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return CctTransportBackend.HttpResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return CctTransportBackend.HttpResponse(500, null, 0L)
                } catch (e: EncodingException) {
                    Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return CctTransportBackend.HttpResponse(400, null, 0L)
                } catch (e: IOException) {
                    Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return CctTransportBackend.HttpResponse(400, null, 0L)
                }
                // Reading the status code happens outside the try. An IOException from here on is
                // not turned into a response and propagates to the caller.
                val responseCode = connection.responseCode
                Logging.info("CctTransportBackend", "Status Code: $responseCode")
                Logging.info("CctTransportBackend", "Content-Type: " + connection.getHeaderField("Content-Type"))
                Logging.info("CctTransportBackend", "Content-Encoding: " + connection.getHeaderField("Content-Encoding"))
                if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                    if (responseCode != 200) {
                        // Any status other than 200 or the three redirect codes is returned
                        // without reading the body, with a wait time of 0.
                        return CctTransportBackend.HttpResponse(responseCode, null, 0L)
                    }
                    connection.inputStream.use { inputStream ->
                        val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                        } else {
                            inputStream
                        }
                        stream.use {
                            // The server's nextRequestWaitMillis becomes the response's wait time.
                            // The return inside use still closes both streams.
                            val nextRequestMillis = (LogResponse.fromJson(BufferedReader(InputStreamReader(it))) as LogResponseImpl).nextRequestWaitMillis
                            return CctTransportBackend.HttpResponse(responseCode, null, nextRequestMillis)
                        }
                    }
                }
                val location = connection.getHeaderField("Location")
                // A redirect returns its status code and the Location header as a URL, with a wait
                // time of 0.
                return CctTransportBackend.HttpResponse(responseCode, URL(location), 0L)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val b = target as MutableMap<Long, MutableSet<SqliteEventStore.Metadata>>
                val cursor = o1 as Cursor
                // Reads the cursor from its current position to the end and does not close it.
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    var set = b[id]
                    if (set == null) {
                        set = HashSet()
                        b[id] = set
                    }
                    set.add(SqliteEventStore.Metadata(cursor.getString(1), cursor.getString(2)))
                }
                return null
            }
        }
    }

    /**
     * Permission result for the update screen. The cast means a null or non-Boolean result throws.
     */
    override fun onActivityResult(result: Any?) {
        val b: UpdateActivity = target as UpdateActivity
        val allow = result as Boolean
        val presenter: UpdatePresenter = b.presenter
        // Only a grant hides the request and starts the download. Both outcomes log an analytics
        // event.
        if (allow) {
            presenter.viewState.hidePermissionRequest()
            presenter.startDownload()
            presenter.analytics.logEvent("app_access_media_allow")
        } else {
            presenter.analytics.logEvent("app_access_media_deny")
        }
    }

    /**
     * Task continuation for enqueuing a crash report, and it does not use target. On success the
     * report file is deleted.
     */
    override fun then(task: Task<Any?>): Any? {
        val succeeded: Boolean
        if (task.isSuccessful) {
            val report = task.result as CrashReport
            val logger = Logger.default
            logger.debug("Crashlytics report successfully enqueued to DataTransport: ${report.getSessionId()}")
            val reportFile: File = report.getReportFile()
            if (reportFile.delete()) {
                logger.debug("Deleted report file: ${reportFile.path}")
            } else {
                logger.warn("Crashlytics could not delete report file: ${reportFile.path}")
            }
            // Success is reported even when the file could not be deleted; that case is only
            // logged as a warning.
            succeeded = true
        } else {
            Log.w(
                "FirebaseCrashlytics",
                "Crashlytics report could not be enqueued to DataTransport",
                task.exception
            )
            // A failed task is logged together with its exception and yields false.
            succeeded = false
        }
        return succeeded
    }

    /**
     * Toolbar handler for the home screen (tag 1), the downloads screen (tag 8) and the search
     * screen (every other tag).
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        var handled = true
        when (tag) {
            1 -> {
                val b: HomeFragment = target as HomeFragment
                val presenter: MvpPresenter<*> = b.presenter
                if (item.itemId == R.id.action_settings) {
                    (presenter.viewState as HomeView).openSettings()
                }
                // The home and downloads branches return true for any item, even ones they do not
                // act on.
                return true
            }
            8 -> {
                val b: DownloadsFragment = target as DownloadsFragment
                if (item.itemId == R.id.action_clear) {
                    b.presenter.onClearClick()
                }
                return true
            }
            else -> {
                val b: SearchFragment = target as SearchFragment
                val itemId = item.itemId
                // Only the display-type and sort items are handled here. Any other item returns
                // false, so the click is left unconsumed.
                if (itemId != R.id.action_display_type) {
                    if (itemId != R.id.action_sort) {
                        handled = false
                    } else {
                        (b.parentFragment as FilesFragment).showSortDialog()
                        b.presenter.reload()
                    }
                } else {
                    val presenter: SearchPresenter = b.presenter
                    // Toggle between list (0) and grid (1)
                    presenter.displayType = if (presenter.displayType == 0) 1 else 0
                    // Saving runs asynchronously, so the icon and analytics below use the new
                    // value before the save finishes.
                    presenter.presenterScope.launch {
                        presenter.saveDisplayType()
                    }
                    val viewState = presenter.viewState
                    val context = presenter.context
                    val displayType = presenter.displayType
                    // Display type 0 gets the grid drawable, and 1 gets the list drawable.
                    viewState.setDisplayTypeIcon(
                        if (displayType == 0) {
                            ContextUtils.getDrawable(context, R.drawable.ic_files_display_type_grid)
                        } else {
                            ContextUtils.getDrawable(context, R.drawable.ic_files_display_type_list)
                        }
                    )
                    val analytics = presenter.analytics
                    // Logs the files_layout_type event with layout_type set to type_linear for 0
                    // and type_grid otherwise.
                    logParamEvent("layout_type", if (presenter.displayType == 0) "type_linear" else "type_grid", analytics, "files_layout_type")
                }
                return handled
            }
        }
    }
}
