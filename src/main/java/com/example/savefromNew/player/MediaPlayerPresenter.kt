/*
 * Drives a media player screen and its playback notification around an ExoPlayer instance that is
 * passed in. On first attach it builds the queue from the screen arguments or the shared files
 * list on the IO dispatcher, then creates the notification, loads the player and pushes the
 * starting state to the view. In the same scope it collects preference flows for playback speed,
 * background listening and onboarding, and reacts to each change. Player, notification and
 * broadcast listeners receive the presenter and call back into its public methods. The shared
 * state is the items list with its itemIndex, which is re-read from the player on track changes
 * and is used by most view updates to find the current path.
 */
package com.example.savefromNew.player

import android.app.PendingIntent
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions as GlideRequestOptions
import com.example.savefromNew.R
import com.example.savefromNew.main.MainActivity
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import app.analytics.AnalyticsManager
import app.files.FilesListHolder
import app.mediaplayer.NotificationClearReceiver
import app.mediaplayer.PlayerEventListener
import app.mediaplayer.PlayerNotificationListener
import app.mediaplayer.PlayerView2
import app.player.speed.PlaybackSpeedStore
import app.playermenu.BackgroundListeningDatastore
import util.getFileNameWithoutExtension
import util.getFirstSegment
import util.isVideoFile
import util.provideUriPath
import crop.CenterCropTransform
import transform.RoundedCornersTransform
import moxy.MvpPresenter
import moxy.presenterScope
import downloads.DownloadManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.io.File
import java.io.FileNotFoundException

/**
 * Presenter of the media player screen and its playback notification.
 */
class MediaPlayerPresenter constructor(
    private val context: Context,
    private val repository: FilesListHolder,
    val exoPlayer: ExoPlayer,
    private val speedPrefs: PlaybackSpeedStore,
    private val bgListeningPrefs: BackgroundListeningDatastore,
    private val isEnableOnboardingUseCase: DownloadManager,
    private val analyticsManager: AnalyticsManager,
    bundle: Bundle
) : MvpPresenter<PlayerView2>() {

    companion object {
        /**
         * Passed to the onboarding use case in onFirstViewAttach; when the returned flow emits
         * true, the onboarding dialog is dismissed.
         */
        val ONBOARDING_KEY = booleanPreferencesKey("key_onboarding_player")
    }

    /**
     * Kept so that stopReproduction and onDestroy can remove the same instance that was added to
     * the player.
     */
    private var exoPlayerListener: Player.Listener? = null
    /**
     * Stays null until a non-empty queue is loaded, and is nulled again by stopReproduction, so
     * every use goes through a safe call.
     */
    private var mediaPlayerNotification: PlayerNotificationManager? = null
    /**
     * Starting position in the queue, 0 by default; syncPlaybackState and the notification title
     * callback later overwrite it with the player's current index, so it follows the playing
     * track.
     */
    private var itemIndex = bundle.getInt("player_argument_item_index", 0)
    /**
     * An empty string stands for "not passed"; when both a path and a uri are given, itemsFlow
     * uses the path and ignores the uri.
     */
    private val argumentFilePath = bundle.getString("player_argument_file_path") ?: ""
    private val argumentFileUri = bundle.getString("player_argument_file_uri") ?: ""
    /**
     * Only forwarded to the view's button and full-screen state; it does not change how the queue
     * is built.
     */
    private val isPlayList = bundle.getBoolean("argument_display_play_list")
    /**
     * Reads and writes the same flag as collapsed. showTrackInfo uses it to choose between the two
     * info views, and release uses it to choose between collapsing and stopping.
     */
    var isCollapsed: Boolean
        get() = collapsed
        set(value) {
            collapsed = value
        }
    /**
     * Read when the queue is loaded and by syncPlaybackState; it stays true until the background
     * listening preference emits its first value.
     */
    private var backgroundPlayMode = true

    /**
     * Paths of the queue, index-aligned with mediaItems; for a uri argument it holds the path
     * resolved for display, while the player gets the raw uri.
     */
    private var items: List<String> = listOf()
    private var mediaItems: List<MediaItem> = emptyList()

    /**
     * The collapsed flag as a field, for the decompiled button listener.
     */
    @JvmField
    var collapsed = false

    // The player and the app context as fields, for the decompiled listeners.
    @JvmField
    val player: ExoPlayer = exoPlayer

    @JvmField
    val appContext: Context = context

    /**
     * Registered only in onFirstViewAttach and unregistered in onDestroy; the receiver is handed
     * this presenter so it can act on playback.
     */
    private val notificationClearReceiver = NotificationClearReceiver(this)

    /**
     * With background listening on, playback and its notification outlive the screen's onStop.
     */
    val notificationEnabled: Boolean
        get() = backgroundPlayMode

    /**
     * Null before the queue is loaded and after stopReproduction.
     */
    val mediaNotification: PlayerNotificationManager?
        get() = mediaPlayerNotification

    /**
     * The queue's paths, which the track removal edits in place: a queue of several files is a
     * mutable copy of the repository list (a single path or uri never reaches the play list).
     */
    val filePaths: MutableList<String>
        get() = items as MutableList<String>

    /**
     * Every collector runs in presenterScope, so all of them end when the presenter is destroyed;
     * the receiver registered here is the one onDestroy unregisters.
     */
    override fun onFirstViewAttach() {
        notificationControlFlow().launchIn(presenterScope)

        // distinctUntilChanged drops repeated values; a new speed of 1.5, for example, is applied
        // to the player and shown as the title "1.5x".
        speedPrefs.speed
            .distinctUntilChanged()
            .onEach {
                exoPlayer.setPlaybackSpeed(it.toFloat())
                viewState.showTitle("${it}x")
            }
            .launchIn(presenterScope)

        // Turning the preference on starts the notification service and attaches the player to the
        // notification; turning it off stops the service and detaches the player. If the
        // notification is not built yet, only the flag and the service change, and
        // notificationControlFlow reads the flag when it builds the notification.
        bgListeningPrefs.backgroundListening
            .distinctUntilChanged()
            .onEach {
                backgroundPlayMode = it
                val intentService = Intent(context, MediaPlayerNotificationService::class.java)
                if (it) {
                    context.startService(intentService)
                    mediaPlayerNotification?.setPlayer(exoPlayer)
                } else {
                    context.stopService(intentService)
                    mediaPlayerNotification?.setPlayer(null)
                }
            }
            .launchIn(presenterScope)

        // The use case is called like a function with the key; dismissal only happens on a true
        // emission, and false values are ignored.
        isEnableOnboardingUseCase(ONBOARDING_KEY)
            .onEach {
                if (it) viewState.dismissDialog()
            }
            .launchIn(presenterScope)

        // Only broadcasts carrying exactly this action string reach the receiver, so any sender
        // has to use the same action.
        context.registerReceiver(
            notificationClearReceiver,
            IntentFilter("media_player_notification_broadcast_action")
        )
    }

    /**
     * Create the data flow of a media items.
     */
    private fun itemsFlow(): Flow<Unit> {
        // flowOn moves this block, including the repository access and provideUriPath, to
        // Dispatchers.IO, while the onEach in notificationControlFlow still runs in
        // presenterScope.
        return flow {
            // A single passed file empties the shared list, so that list no longer describes the
            // queue; the next-title lookup in getCurrentContentTitle then finds nothing.
            if (argumentFilePath.isNotEmpty() || argumentFileUri.isNotEmpty()) {
                repository.files.clear()
            }

            // There are three cases. With no argument, the whole repository list is queued; with a
            // path, exactly one file is queued; with only a uri, exactly one item is queued.
            if (argumentFilePath.isEmpty() && argumentFileUri.isEmpty()) {
                items = repository.files.map { it.path }
                mediaItems = items.map { MediaItem.fromUri(Uri.fromFile(File(it))) }
            } else if (argumentFilePath.isNotEmpty()) {
                items = listOf(argumentFilePath)
                mediaItems = listOf(MediaItem.fromUri(Uri.fromFile(File(argumentFilePath))))
            } else if (argumentFileUri.isNotEmpty()) {
                items = listOf(argumentFileUri.provideUriPath(context))
                mediaItems = listOf(MediaItem.fromUri(argumentFileUri))
            }

            // The single emission triggers the notification and player setup exactly once per
            // attach.
            emit(Unit)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Create the data flow of a notification module.
     */
    private fun notificationControlFlow(): Flow<Unit> = itemsFlow()
        .onEach {
            // With an empty queue nothing in this block runs: no notification is built, the player
            // is not loaded and the view gets no state.
            items.firstOrNull()?.let {
                val playerChannelId = context.getString(R.string.app_channel_name)
                val notificationAdapter = NotificationAdapter(items)
                val notificationListener = PlayerNotificationListener(this)
                // A fixed notification id means that a rebuilt manager posts under the same id, so
                // the existing notification is updated instead of a second one being added.
                val notificationId = 20220121

                // Create a new Notification Manager together with its notification channel
                mediaPlayerNotification = PlayerNotificationManager.Builder(context, notificationId, playerChannelId, notificationAdapter)
                    .setNotificationListener(notificationListener)
                    .setChannelNameResourceId(R.string.app_channel_name)
                    .setChannelDescriptionResourceId(R.string.app_channel_description)
                    .setSmallIconResourceId(R.drawable.ic_audio_player)
                    .build()

                // This matches the "on" branch of the preference flow, for the case where the flag
                // is already set when the queue finishes loading.
                if (backgroundPlayMode) {
                    context.startService(Intent(context, MediaPlayerNotificationService::class.java))
                    mediaPlayerNotification?.setPlayer(exoPlayer)
                }

                // Passing true with these attributes at the next step lets the player handle audio
                // focus itself, for example pausing when another app takes focus.
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(C.CONTENT_TYPE_MUSIC)
                    .setUsage(C.USAGE_MEDIA)
                    .build()

                // Setup Media Player object
                exoPlayer.setMediaItems(mediaItems)
                // The player is prepared first and then seeks to the default position of the item
                // at itemIndex, so playback starts at the requested track instead of the first
                // one.
                exoPlayer.prepare()
                exoPlayer.seekToDefaultPosition(itemIndex)
                exoPlayer.setAudioAttributes(audioAttributes, true)
                // This pauses playback when audio output becomes noisy, for example when
                // headphones are unplugged.
                exoPlayer.setHandleAudioBecomingNoisy(true)
                exoPlayer.playWhenReady = true

                viewState.setPlayer(exoPlayer)
                viewState.showDefaultView()
                viewState.setPlayPauseState(isPlaying = exoPlayer.isPlaying)
                showTrackInfo()
                viewState.showEmptyState()
                // Portrait shows the controls and landscape hides them; in both orientations the
                // controls are enabled only when the current item is a video.
                if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    viewState.setControlsEnabled(isVisible = true, isEnabled = isCurrentVideo())
                } else {
                    viewState.setControlsEnabled(isVisible = false, isEnabled = isCurrentVideo())
                }
                exoPlayerListener = PlayerEventListener(this)
                onPlayerExpanded()
                // The listener was assigned just above, so the non-null assertion holds here.
                exoPlayer.addListener(exoPlayerListener!!)
            }
        }

    /**
     * If itemIndex is past the end, the first path is shown but itemIndex is still reported, so
     * with 2 items and itemIndex 3 the view gets items[0] with trackIndex 3. For a name without a
     * dot, such as "song", substringAfterLast returns the whole string as the extension.
     */
    fun showCurrentFileInfo() {
        if (itemIndex < items.size) {
            val currentPath = items[itemIndex]
            viewState.showTrackInfo(
                isCurrentItemIsAudio = !isCurrentVideo(),
                trackTitle = currentPath.getFileNameWithoutExtension(),
                trackPath = currentPath,
                trackExtension = currentPath.substringAfterLast("."),
                trackIndex = itemIndex
            )
        } else {
            items.firstOrNull()?.let {
                viewState.showTrackInfo(
                    isCurrentItemIsAudio = !isCurrentVideo(),
                    trackTitle = it.getFileNameWithoutExtension(),
                    trackPath = it,
                    trackExtension = it.substringAfterLast("."),
                    trackIndex = itemIndex
                )
            }
        }
    }

    /**
     * Unloads the player and detaches the notification, but leaves the service and the receiver
     * running; those are only released in onDestroy.
     */
    fun stopReproduction() {
        exoPlayer.stop()
        exoPlayer.clearMediaItems()
        mediaPlayerNotification?.setPlayer(null)
        mediaPlayerNotification = null
        exoPlayerListener?.let { exoPlayer.removeListener(it) }
        exoPlayerListener = null
        viewState.onNotificationDismissed()
    }

    /**
     * The title comes from the path at index, while the artist is looked up for
     * getCurrentFilePath(), which uses itemIndex rather than index.
     */
    fun showTrackInfo(index: Int = itemIndex) {
        val mediaFilePath = if (items.isNotEmpty() && items.size > index) items[index] else items.firstOrNull() ?: ""
        val title = mediaFilePath.getFileNameWithoutExtension()
        val mFile = File(getCurrentFilePath())
        // The MediaStore lookup matches the file's absolute path in the DATA column among music
        // rows; a null cursor, no rows or any exception gives the artist "empty", and "<unknown>"
        // is replaced by the localized unknown string.
        val artist: String = try {
            val cursor = context.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Audio.Media.ARTIST),
                MediaStore.Audio.Media.IS_MUSIC + "=1 AND " + MediaStore.Audio.Media.DATA + " = ?",
                arrayOf(mFile.absolutePath),
                null
            )
            if (cursor == null || cursor.count <= 0) {
                cursor?.close()
                "empty"
            } else {
                cursor.moveToFirst()
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)).let {
                    cursor.close()
                    if (it == "<unknown>") context.getString(R.string.unknown) else it
                }
            }
        } catch (exception: Exception) {
            "empty"
        }

        if (isCollapsed) {
            viewState.showTitleAndArtist(title, artist)
        } else {
            viewState.showMediaInfo(title, artist)
        }
    }

    fun updatePlayingState() {
        viewState.setPlayPauseState(isPlaying = exoPlayer.isPlaying)
    }

    /**
     * indexOf finds the first occurrence of the current path. With 3 items and the third one
     * current, shuffle is enabled and repeat is disabled; with a single item, both are disabled
     * because 0 is then both the first and the last index.
     */
    fun updateNavigationButtons() {
        val currentPath = getCurrentFilePath()
        viewState.setShuffleEnabled(items.indexOf(currentPath) != 0)
        viewState.setRepeatEnabled(items.size - 1 != items.indexOf(currentPath))
    }

    /**
     * Does nothing in background mode, because the notification's title callback performs the same
     * index and view updates whenever the track changes.
     */
    fun syncPlaybackState() {
        if (!backgroundPlayMode) {
            itemIndex = exoPlayer.currentMediaItemIndex
            showTrackInfo()
            updateNavigationButtons()
            viewState.showLoading()
            viewState.showEmptyState()
        }
    }

    /**
     * Falls back to the first path when itemIndex is out of range, and to "" when the queue is
     * empty.
     */
    fun getCurrentFilePath(): String {
        return if (items.isNotEmpty() && items.size > itemIndex) items[itemIndex] else items.firstOrNull() ?: ""
    }

    /**
     * Decides from the first segment of the current path; an empty queue counts as not a video.
     */
    fun isCurrentVideo(): Boolean {
        return if (itemIndex < items.size) {
            isVideoFile(items[itemIndex].getFirstSegment())
        } else {
            items.firstOrNull()?.let { isVideoFile(it.getFirstSegment()) } ?: false
        }
    }

    fun isPortrait(): Boolean {
        return context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * Marks the player expanded and shows the full controls; the favorite state is set from
     * whether the current item is a video.
     */
    fun onPlayerExpanded() {
        isCollapsed = false
        viewState.setProgressVisible(isVisible = false, isExpanded = exoPlayer.isPlaying)
        viewState.setButtonsState(showControls = true, isPlayList = isPlayList, isPortrait = isPortrait())
        viewState.setFavorite(isFavorite = isCurrentVideo())
        showTrackInfo()
        viewState.setPlayPauseState(isPlaying = exoPlayer.isPlaying)
        viewState.showEmptyState()
    }

    /**
     * Marks the player collapsed and shows the compact controls; each collapse also sends an
     * analytics event whose file_format value is the first segment of the current path.
     */
    fun onPlayerCollapse() {
        isCollapsed = true
        viewState.setProgressVisible(isVisible = true, isExpanded = exoPlayer.isPlaying)
        viewState.setButtonsState(showControls = false, isPlayList = isPlayList, isPortrait = isPortrait())
        viewState.showControls()
        showTrackInfo()
        viewState.showLoading()
        analyticsManager.sendEvent(
            paramName = "file_format",
            paramValue = getCurrentFilePath().getFirstSegment(),
            eventName = "player_collapse_click"
        )
    }

    /**
     * Prepares the player again with whatever media it still holds and then refreshes the view,
     * with the refresh subject to the same background-mode rule as syncPlaybackState.
     */
    fun restorePlayback() {
        exoPlayer.prepare()
        syncPlaybackState()
    }

    /**
     * These three methods only forward to other members, so listeners written against these names
     * keep working.
     */
    fun updatePlayPauseButtons() = updatePlayingState()

    fun onTrackChanged() = syncPlaybackState()

    fun loadArtwrok(imageView: ImageView) = loadArtwork(imageView)

    /**
     * Back on the expanded player collapses it; on the collapsed player, or once the screen has
     * gone (onStop without background listening), playback stops and the player closes.
     */
    fun release() {
        // attachedViews is the Moxy set of attached views; once it is empty there is no view to
        // collapse, so playback is stopped instead.
        if (!isCollapsed && attachedViews.isNotEmpty()) viewState.collapsePlayer() else stopReproduction()
    }

    /**
     * The banner is shown again on every configuration change; onLandscapeVideo can hide it
     * afterwards until the next change.
     */
    fun dispatchConfigurationChanged(newConfig: Configuration) {
        val isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
        viewState.setBannerVisibility(true)
        viewState.changeUiByOrientationAndFileType(isPortrait = isPortrait, isVideo = isCurrentVideo())
        viewState.setFullScreenVisibility(showControls = !isCollapsed, isPlayList = isPlayList, isPortrait = isPortrait)
        updateNavigationButtons()
        updatePlayingState()
    }

    /**
     * Landscape video fills the screen, so the banner stays hidden until the next rotation.
     */
    fun onLandscapeVideo() {
        viewState.setBannerVisibility(false)
    }

    fun onBackClicked() {
        viewState.collapsePlayer()
    }

    fun onMenuClicked() {
        showCurrentFileInfo()
    }

    /**
     * In background mode the view is updated by the notification's title callback instead of by
     * syncPlaybackState.
     */
    fun onNextClicked() {
        exoPlayer.next()
        syncPlaybackState()
    }

    fun onCloseClicked() {
        stopReproduction()
    }

    fun expandPlayer() {
        viewState.fullScreenRestore(isVideo = isCurrentVideo())
    }

    /**
     * The player itself is app-wide and stays; this presenter's receiver, listener, notification
     * and service go with it.
     */
    override fun onDestroy() {
        context.unregisterReceiver(notificationClearReceiver)
        mediaPlayerNotification?.setPlayer(null)
        exoPlayerListener?.let { exoPlayer.removeListener(it) }
        context.stopService(Intent(context, MediaPlayerNotificationService::class.java))
        super.onDestroy()
    }

    /**
     * The items parameter shadows the presenter's list, so getCurrentContentTitle reads this
     * captured list, while the content intent and the large icon read the presenter's list through
     * the qualified this.
     */
    inner class NotificationAdapter(val items: List<String>) : PlayerNotificationManager.MediaDescriptionAdapter {

        /**
         * Request code 0 with FLAG_UPDATE_CURRENT means every call replaces the extras of the same
         * pending intent, and FLAG_IMMUTABLE is required for pending intents on recent Android
         * versions.
         */
        override fun createCurrentContentIntent(player: Player): PendingIntent? {
            val playerItems = this@MediaPlayerPresenter.items
            val item = if (player.currentMediaItemIndex < playerItems.size) {
                playerItems[player.currentMediaItemIndex]
            } else {
                playerItems.firstOrNull()
            }

            return Intent(context, MainActivity::class.java)
                .putExtra("extra_media_player_open", true)
                .putExtra("extra_media_file_path", item.toString())
                .let {
                    PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                }
        }

        /**
         * The notification manager calls this whenever it builds the notification, so it also
         * serves as the track-change hook: it updates itemIndex and refreshes the view. If the
         * index is out of range and the list is empty, check throws IllegalStateException("File
         * not found").
         */
        override fun getCurrentContentTitle(player: Player): CharSequence {
            itemIndex = player.currentMediaItemIndex
            val title = if (itemIndex < items.size) {
                items[itemIndex]
            } else {
                check(items.isNotEmpty()) { "File not found" }
                items.first()
            }

            showTrackInfo()
            updateNavigationButtons()
            viewState.showLoading()
            viewState.showEmptyState()
            viewState.notifyPlayListOnCurrentTrackChanged()
            // The next title is empty on the last track, and when a single path or uri was passed
            // in, since the repository list is then empty.
            viewState.displayNextTrackTitle(exoPlayer.nextMediaItemIndex.let { if (it in repository.files.indices) repository.files[it].name else "" })

            return title.getFileNameWithoutExtension()
        }

        override fun getCurrentContentText(player: Player): CharSequence? {
            return null
        }

        override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
            val currentIndex = if (items.isNotEmpty()) player.currentMediaItemIndex else 0
            val mFile = File(this@MediaPlayerPresenter.items[currentIndex])
            val albumArtUri = try {
                val cursor = context.contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    arrayOf(MediaStore.Audio.Media.ALBUM_ID),
                    MediaStore.Audio.Media.IS_MUSIC + "=1 AND " + MediaStore.Audio.Media.DATA + " = ?",
                    arrayOf(mFile.absolutePath),
                    null
                )
                if (cursor == null || cursor.count <= 0) {
                    cursor?.close()
                    Uri.EMPTY
                } else cursor.let {
                    it.moveToFirst()
                    val albumArt = "content://media/external/audio/albumart"
                    val albumId = cursor.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID))
                    ContentUris.withAppendedId(Uri.parse(albumArt), albumId).also {
                        cursor.close()
                    }
                }
            } catch (exception: Exception) {
                Uri.EMPTY
            }

            // A missing album art file makes getBitmap throw FileNotFoundException, which falls
            // through to the icon fallback below.
            if (albumArtUri != Uri.EMPTY) {
                try {
                    return MediaStore.Images.Media.getBitmap(context.contentResolver, albumArtUri)
                } catch (e: FileNotFoundException) {
                }
            }

            // Fall back to the player icon drawn into a bitmap
            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_audio_player)
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
            drawable!!
            // createBitmap rejects sizes of zero or less, and a drawable with no intrinsic size
            // reports -1, so each dimension is clamped to at least 1 pixel.
            val width = if (drawable.intrinsicWidth <= 0) 1 else drawable.intrinsicWidth
            val height = if (drawable.intrinsicHeight <= 0) 1 else drawable.intrinsicHeight
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }
    }

    /**
     * For a video, the path itself is loaded so that Glide can decode an image from the file. For
     * audio, the album art uri from MediaStore is loaded, or Uri.EMPTY when the lookup fails. Both
     * cases apply a center crop followed by rounded corners, and the type icon is shown as the
     * placeholder while the image loads.
     */
    fun loadArtwork(imageView: ImageView) {
        val roundedCornersTransformation = MultiTransformation(
            CenterCropTransform(),
            RoundedCornersTransform(context.resources.getDimensionPixelOffset(R.dimen.app_corner_radius), 0)
        )
        val options: GlideRequestOptions
        val drawableRes: Int
        val mediaModelUri: Any
        if (isCurrentVideo()) {
            mediaModelUri = getCurrentFilePath()
            drawableRes = R.drawable.ic_files_type_video
            options = GlideRequestOptions().transform(roundedCornersTransformation)
        } else {
            val mFile = File(getCurrentFilePath())
            mediaModelUri = try {
                val cursor = context.contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    arrayOf(MediaStore.Audio.Media.ALBUM_ID),
                    MediaStore.Audio.Media.IS_MUSIC + "=1 AND " + MediaStore.Audio.Media.DATA + " = ?",
                    arrayOf(mFile.absolutePath),
                    null
                )
                if (cursor == null || cursor.count <= 0) {
                    cursor?.close()
                    Uri.EMPTY
                } else cursor.let {
                    it.moveToFirst()
                    val albumArt = "content://media/external/audio/albumart"
                    val albumId = cursor.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID))
                    ContentUris.withAppendedId(Uri.parse(albumArt), albumId).also {
                        cursor.close()
                    }
                }
            } catch (exception: Exception) {
                Uri.EMPTY
            }
            drawableRes = R.drawable.ic_files_type_audio
            options = GlideRequestOptions().transform(roundedCornersTransformation)
        }

        // Glide.with(imageView) ties the request to the lifecycle of the view's host, so a pending
        // load is dropped when that host is destroyed.
        Glide.with(imageView)
            .asDrawable()
            .load(mediaModelUri)
            .placeholder(drawableRes)
            .apply(options)
            .into(imageView)
    }
}
