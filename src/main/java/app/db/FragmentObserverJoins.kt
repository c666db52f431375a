package app.db

import android.graphics.drawable.Drawable
import app.analytics.AnalyticsManager
import app.downloads.ui.DownloadsView
import app.files.FilesFragment
import app.home.HomeView
import app.search.SearchView
import com.example.savefromNew.files.audio.AudioPresenter
import com.example.savefromNew.files.search.SearchPresenter
import com.example.savefromNew.update.UpdatePresenter
import views.UpdateView

/*
 * FragmentObserver's app branches call these screens under older names; each forwards to the
 * member the screen has now.
 */

/** The home menu's Settings item opens the settings dialog. */
internal fun HomeView.openSettings() = showSettingsDialog()

/** Reloads the audio tab's list. */
internal fun AudioPresenter.loadAudio() = loadAudios()

/** The downloads list shows when there are downloads, the empty state when there are none. */
internal fun DownloadsView.showDownloads(visible: Boolean) = setVisibleEmptyState(!visible)

/**
 * Unlike showDownloads, the flag passes through unchanged, so true shows the empty state.
 */
internal fun DownloadsView.showEmptyState(visible: Boolean) = setVisibleEmptyState(visible)

/** Once the storage permission is granted, the update screen shows the download's progress. */
internal fun UpdateView.hidePermissionRequest() = showProgress()

/**
 * Both presenters expose their analyticsManager as analytics for the call sites that use that
 * name.
 */
internal val UpdatePresenter.analytics: AnalyticsManager
    get() = analyticsManager

internal val SearchPresenter.analytics: AnalyticsManager
    get() = analyticsManager

internal fun FilesFragment.showSortDialog() = showDialog()

/**
 * The icon may be null and is passed on as it is.
 */
internal fun SearchView.setDisplayTypeIcon(icon: Drawable?) = changeToolbarLayoutIcon(icon)

/** Logs [event] with one parameter. */
internal fun logParamEvent(param: String, value: String, analytics: AnalyticsManager, event: String) =
    analytics.logEvent(event, mapOf(param to value))
