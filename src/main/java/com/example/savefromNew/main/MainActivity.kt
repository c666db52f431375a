/*
 * Hosts the bottom-navigation screen and decides, from the launch intent and the storage
 * permission, which tab or media view to open. onCreate starts the ad SDK and runs the update
 * check, which may hand off to UpdateActivity. It also wires the navigation bar and its two
 * badges, requests write access if missing, and calls routeIntent. routeIntent runs again after
 * the permission answer, and sharedLinkRouted keeps a shared link from opening twice across those
 * calls. A grant also copies bundled sample assets into public storage while onboarding is active,
 * and a denial shows a blocking dialog that closes the activity.
 */
package com.example.savefromNew.main

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import app.binding.ActivityMainBinding
import com.example.savefromNew.update.UpdateActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener
import app.analytics.AnalyticsManager
import downloads.DownloadManager
import app.downloads.progress.InterstitialAdListener
import app.downloads.progress.NavigationHelper
import app.downloads.progress.onboardingDialogCoroutine
import notifications.RemoteConfigDefaults
import util.catchIoAsEmpty
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.get
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class MainActivity : AppCompatActivity(R.layout.activity_main) {

    /**
     * DataStore keys, kept in the companion so they can be referenced without an instance;
     * onboardingVisibleKey feeds DownloadManager.onboardingActiveFlow and filesBadgeVisibleKey
     * drives the files-tab badge.
     */
    companion object {
        val onboardingVisibleKey = booleanPreferencesKey("key_onboarding_visible")
        val onboardingHomeKey = booleanPreferencesKey("key_onboarding_home")
        val filesBadgeVisibleKey = booleanPreferencesKey("files_badge_visible")
    }

    val binding by viewBinding(ActivityMainBinding::bind)

    private var lastPressTime = 0L

    // Set once the launch intent's shared link has opened the browser, so that routing the intent
    // again after the permission answer does not load and log it a second time.
    private var sharedLinkRouted = false

    /**
     * Resolved from Koin when the activity is constructed, before onCreate runs.
     */
    private val analytics: AnalyticsManager = get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        IronSource.init(
            this,
            this.getString(R.string.iron_source_key),
            IronSource.AD_UNIT.BANNER,
            IronSource.AD_UNIT.INTERSTITIAL
        )
        // An empty URL from the update check means ads are loaded and the screen stays; any other
        // URL closes this activity and opens UpdateActivity with that URL under extra_url.
        RemoteConfigHelper.checkForUpdate(this, lifecycle) { url ->
            if (url.isEmpty()) {
                IronSource.loadInterstitial()
                IronSource.setInterstitialListener(InterstitialAdListener())
            } else {
                finish()
                startActivity(
                    Intent(this, UpdateActivity::class.java).putExtra("extra_url", url)
                )
            }
        }
        // Tapping the copy-mode title acts exactly like tapping the close icon, by replaying that
        // icon's click.
        binding.clCopyTitle.setOnClickListener {
            binding.imageViewCloseCopyMode.performClick()
        }

        binding.bottomNavigationBar.setOnItemSelectedListener { item ->
            NavigationHelper.handleNavigation(this, item.itemId, null, binding.bottomNavigationBar)
            // Returning true makes the bar show the tapped item as selected; navigation itself
            // gets no arguments bundle here.
            true
        }

        // Requested only when not yet held; onRequestPermissionsResult does not check request code
        // 1 and treats any result as this request.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1
            )
        }

        // Called before the permission answer: a shared link opens the browser right away, while
        // other intents need the grant and are routed again from onRequestPermissionsResult.
        routeIntent()

        RemoteConfigDefaults(this).setup(this)

        // Badge on the downloads tab shows the number of active downloads
        NavigationHelper.observeDownloads(get(), get(), lifecycle) { active ->
            val bottomNavigation = binding.bottomNavigationBar.getOrCreateBadge(R.id.navigation_downloads)
            // Hidden when nothing is active; with maxCharacterCount 2 the badge shows a count of 5
            // as 5 and a count of 12 as 9+.
            bottomNavigation.isVisible = active > 0
            bottomNavigation.backgroundColor = ContextCompat.getColor(this, R.color.app_red)
            bottomNavigation.maxCharacterCount = 2
            bottomNavigation.number = active
        }

        // A missing key counts as false, so the files badge stays hidden until the flag is
        // written; collection follows the activity lifecycle's scope.
        get<DataStore<Preferences>>().data
            .catchIoAsEmpty()
            .map { preferences -> preferences[filesBadgeVisibleKey] ?: false }
            .onEach { visible ->
                binding.bottomNavigationBar.getOrCreateBadge(R.id.navigation_files).isVisible = visible
            }
            .launchIn(lifecycle.coroutineScope)

        // Only true values pass the filter, so the dialog is shown on each true emission, and
        // false values are dropped without hiding anything.
        get<DownloadManager>().onboardingActiveFlow(onboardingVisibleKey)
            .filter { visible -> visible }
            .onEach { visible ->
                if (visible) {
                    onboardingDialogCoroutine(visible)
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Handles intents delivered to a running instance without checking the permission or
     * sharedLinkRouted; the media-player flag wins over a data URI, then a shared link, then the
     * retention action. The new intent is not stored with setIntent, so routeIntent still reads
     * the launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val sharedLink = intent.getStringExtra(Intent.EXTRA_TEXT)
        val openMediaPlayer = intent.getBooleanExtra("extra_media_player_open", false)
        val openUri = intent.data
        if (openMediaPlayer) NavigationHelper.openMedia(this)
        else if (openUri != null) NavigationHelper.openMedia(this, openUri.toString())
        else if (sharedLink != null) {
            val bundle = Bundle().apply {
                putString("argument_shared_link", sharedLink)
            }
            NavigationHelper.handleNavigation(this, R.id.navigation_browser, bundle, binding.bottomNavigationBar)
            analytics.logEvent("app_link_shared")
        } else if (intent.action != null && intent.action == "retention") navigateToTab(R.id.navigation_files)
    }

    /**
     * The ad SDK is told of each pause and resume so it can follow the activity lifecycle.
     */
    public override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Routing first means the screen is set up whatever the answer; a shared link already
        // opened in onCreate is skipped through sharedLinkRouted.
        routeIntent()

        // grantResults is empty when the permission request is interrupted, and first() then
        // throws NoSuchElementException. This handler reads only the first result, which matches
        // the single permission requested in onCreate.
        // So an interrupted request ends here, as one that changed nothing.
        if (grantResults.isEmpty()) return
        when (grantResults.first()) {
            PackageManager.PERMISSION_GRANTED -> {
                analytics.logEvent("app_access_media_allow")
                // A new collector starts on each granted result and copies the samples on every
                // true emission, overwriting files of the same name.
                get<DownloadManager>().onboardingActiveFlow(onboardingVisibleKey)
                    .onEach { onboardingActive ->
                        if (onboardingActive) {
                            // Copy the bundled sample files into the public DownloadHelper folder
                            val downloadDir = File(Environment.getExternalStorageDirectory(), "DownloadHelper")
                            val sampleFilesDir = File("$downloadDir/Sample Files")
                            try {
                                downloadDir.mkdir()
                                sampleFilesDir.mkdir()
                                // If assets.list returns null nothing is copied; each asset is
                                // written whole, then handed to the media scanner so it shows up
                                // in media queries.
                                applicationContext.assets.list("samples")?.map {
                                    val inputStream: InputStream = applicationContext.assets.open("samples/$it")
                                    val output = File("$sampleFilesDir/$it")
                                    val outputStream = FileOutputStream(output)
                                    outputStream.use { stream -> stream.write(inputStream.readBytes()) }
                                    MediaScannerConnection.scanFile(
                                        applicationContext,
                                        arrayOf(output.path),
                                        null,
                                        null
                                    )
                                }
                            } catch (e: IOException) {
                                // An IOException stops the remaining copies and is only printed,
                                // not shown to the user.
                                e.printStackTrace()
                            }
                        }
                    }.launchIn(lifecycleScope)
            }
            PackageManager.PERMISSION_DENIED -> {
                analytics.logEvent("app_access_media_deny")
                // Denial blocks the app: the dialog cannot be dismissed by back or outside taps,
                // and its only button ends the activity.
                val customDialog = MaterialAlertDialogBuilder(this, R.style.AlertDialog)
                    .setView(R.layout.alert_dialog_request_permissions)
                    .setPositiveButton(R.string.app_ok, null).create()
                customDialog.setCancelable(false)
                customDialog.show()
                // Dialog buttons exist only after show(), so the listener is attached here; the
                // null-safe call leaves it unwired if the button is missing.
                customDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener {
                    customDialog.dismiss()
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    /**
     * Priority is: shared link (routed once, even without permission), then the retention action
     * (files tab only if permitted), then, only with permission, the media player, a data URI, the
     * downloads extra, and finally the browser tab. Without permission and without a link, nothing
     * is opened; for example, a plain launch with access granted lands on the browser tab.
     */
    fun routeIntent() {
        val permissionGranted = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

        val sharedLink = this.intent.getStringExtra(Intent.EXTRA_TEXT)
        // Only a shared link already routed returns early; intents without a link are routed on
        // every call.
        if (sharedLink != null && sharedLinkRouted) return
        if (sharedLink != null) {
            sharedLinkRouted = true
            val bundle = Bundle().apply {
                putString("argument_shared_link", sharedLink)
            }
            NavigationHelper.handleNavigation(this, R.id.navigation_browser, bundle, binding.bottomNavigationBar)
            analytics.logEvent("app_link_shared")
        } else if (this.intent.action != null && intent.action == "retention") {
            if (permissionGranted) navigateToTab(R.id.navigation_files)
        } else if (permissionGranted) {
            val openDownloads = this.intent.getBooleanExtra("extra_open_downloads", false)
            val openMediaPlayer = this.intent.getBooleanExtra("extra_media_player_open", false)
            val openUri = this.intent.data
            // A missing path becomes an empty string before it is passed to openMedia.
            val mediaPath = this.intent.getStringExtra("extra_media_file_path").orEmpty()
            if (openMediaPlayer) NavigationHelper.openMedia(this, path = mediaPath)
            else if (openUri != null) NavigationHelper.openMedia(this, openUri.toString())
            else if (openDownloads) navigateToTab(R.id.navigation_downloads)
            else navigateToTab(R.id.navigation_browser)
        }
    }

    /**
     * Goes on as after a granted request when the permission was given outside the app, in the
     * system settings: the launch intent is routed with the new permission state.
     */
    fun onStoragePermissionGranted() {
        routeIntent()
    }

    fun navigateToTab(navigationItemId: Int) {
        // Setting selectedItemId fires the listener set in onCreate, so tab changes made here also
        // go through NavigationHelper.handleNavigation with a null bundle.
        binding.bottomNavigationBar.selectedItemId = navigationItemId
    }

    /**
     * No-op implementations of the InterstitialListener callbacks; the class is open so a subclass
     * can override just the events it needs.
     */
    open class InterstitialAdapter : InterstitialListener {
        override fun onInterstitialAdReady() {}
        override fun onInterstitialAdLoadFailed(ironSourceError: IronSourceError?) {}
        override fun onInterstitialAdOpened() {}
        override fun onInterstitialAdClosed() {}
        override fun onInterstitialAdShowSucceeded() {}
        override fun onInterstitialAdShowFailed(ironSourceError: IronSourceError?) {}
        override fun onInterstitialAdClicked() {}
    }
}
