/*
 * Picks one download from each group passed in the arguments, according to the chosen quality
 * mode, and sends the picks to DownloadsService. qualityMode starts at high; onQualityChanged maps
 * the checked radio id to a mode; onFirstViewAttach switches to audio and sets forceAudio when
 * every item is mp3. submitDownloads reads that state, builds the list, starts the service with an
 * add command and logs the first pick. DownloadsData carries the nested list across a Bundle as
 * counts followed by items.
 */
package com.example.savefromNew.browser.quality

import app.analytics.AnalyticsManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import com.example.savefromNew.R
import com.example.savefromNew.common.service.downloads.DownloadsManager
import com.example.savefromNew.common.service.downloads.DownloadsService
import moxy.MvpPresenter
import app.quality.DigitsExtractor
import app.quality.QualityLabelIndexer
import app.quality.QualityOrderComparator
import app.quality.QualityOrderTieComparator
import app.quality.QualityView
import app.quality.hideLoading
import app.quality.showLoading
import app.quality.showQualityChooser
import app.quality.showSelectedQuality
import kotlinx.parcelize.parcelableCreator
import util.getSourceName
import util.isAudioFile
import util.isVideoFile

class QualityPresenter(
    val context: Context,
    arguments: Bundle?,
    private val analyticsManager: AnalyticsManager,
    @JvmField val dataStore: DataStore<Preferences>
) : MvpPresenter<QualityView>() {

    // 1 - high quality, 2 - low quality, 3 - audio only
    private var qualityMode: Int = 1
    /**
     * Set only in onFirstViewAttach; it makes audio mode take existing audio files instead of
     * converting videos, and it is never cleared by onQualityChanged.
     */
    private var forceAudio: Boolean = false

    /**
     * Read at construction: null arguments throw from !!, and a missing key throws
     * IllegalArgumentException.
     */
    private val downloadGroups = arguments!!.getParcelable<DownloadsData>("argument_download_objects")?.downloadObjects
        ?: throw IllegalArgumentException()

    fun submitDownloads() {
        val isAudio = qualityMode == 3
        val downloads = mutableListOf<DownloadsManager.DownloadDto>()

        if (isAudio) {
            if (forceAudio) {
                // Groups without an audio-extension item are dropped by mapNotNull.
                downloads += downloadGroups.mapNotNull {
                    it.find { download -> download.extension.isAudioFile() }
                }
            } else {
                // Takes the first video with audio after QualityOrderComparator sorting, skipping
                // labels containing "Fast", and marks it for conversion.
                downloads += downloadGroups.mapNotNull { group ->
                    val video = group.filter { it.extension.isVideoFile() }
                        .sortedWith(QualityOrderComparator(this))
                        .filterNot { it.quality.contains("Fast") }
                        .find { it.hasAudio }
                        ?.copy(needConvert = true)
                    // Fallback ignores the "Fast" filter and is flagged for conversion too.
                    video ?: group.filter { it.extension.isVideoFile() }.find { it.hasAudio }
                        ?.copy(needConvert = true)
                }
            }
        } else {
            downloads += downloadGroups.mapNotNull { group ->
                val list = group.filter {
                    // Drops only mp3 items whose URL contains "tiktok.com" (case-sensitive match);
                    // everything else is kept.
                    !it.url.contains("tiktok.com", ignoreCase = false) || it.extension.lowercase() != "mp3"
                }.sortedWith(QualityOrderTieComparator(this))
                // Mode 1 reverses the tie-comparator order and mode 2 keeps it, so the two modes
                // prefer opposite ends of the sorted list.
                val filtered = if (qualityMode == 1) list.reversed() else list
                val notFast = filtered.filterNot { it.quality.contains("Fast") }
                // Prefers the first item with audio, else the first non-"Fast" item; a group whose
                // items are all "Fast" yields null and is dropped.
                notFast.find { it.hasAudio } ?: notFast.firstOrNull()
            }
        }

        when {
            downloads.isNotEmpty() -> {
                context.startService(Intent(context, DownloadsService::class.java)
                    .putExtra("extra_command", "command_add")
                    .putParcelableArrayListExtra("extra_download", ArrayList(downloads)))
                // Only the first pick is logged, with its source domain and quality label.
                downloads.firstOrNull()?.let {
                    analyticsManager.logEvent(if (isAudio) "browser_download_mp3_click" else "browser_download_video_click",
                        mapOf("domain" to it.url.getSourceName(), "quality" to it.quality)
                    )
                }
            }
        }

        // Runs even when nothing was picked and no service was started.
        viewState.showQualityChooser()
    }

    /**
     * The view is updated before the id is mapped, so an unknown id throws after the view has
     * already changed.
     */
    fun onQualityChanged(itemId: Int) {
        viewState.hideLoading()
        viewState.showSelectedQuality(itemId)
        qualityMode = when (itemId) {
            R.id.rb_quality_high -> 1
            R.id.rb_quality_low -> 2
            R.id.rb_audio -> 3
            else -> throw IllegalArgumentException()
        }
    }

    override fun onFirstViewAttach() {
        // all() is true on an empty list, so having no downloads also forces audio mode; the mp3
        // comparison ignores case.
        val allAudio = downloadGroups.flatten().all { it.extension.lowercase() == "mp3" }
        if (allAudio) {
            qualityMode = 3
            forceAudio = true
            viewState.showLoading()
        }
    }

    data class DownloadsData(
        val downloadObjects: List<List<DownloadsManager.DownloadDto>>
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Layout: group count, then for each group its size followed by its items;
         * createFromParcel must read in exactly this order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(downloadObjects.size)
            for (list in downloadObjects) {
                out.writeInt(list.size)
                for (download in list) {
                    download.writeToParcel(out, flags)
                }
            }
        }

        private object DownloadsDataCreator : Parcelable.Creator<DownloadsData> {
            override fun createFromParcel(inp: Parcel): DownloadsData {
                val groupCount = inp.readInt()
                val downloadObjects = ArrayList<List<DownloadsManager.DownloadDto>>(groupCount).apply {
                    repeat(groupCount) {
                        val itemCount = inp.readInt()
                        add(ArrayList<DownloadsManager.DownloadDto>(itemCount).apply {
                            // Each item is rebuilt with DownloadDto's parcelize creator, matching
                            // the per-item writeToParcel above.
                            repeat(itemCount) { add(parcelableCreator<DownloadsManager.DownloadDto>().createFromParcel(inp)) }
                        })
                    }
                }
                return DownloadsData(downloadObjects)
            }

            override fun newArray(size: Int) = arrayOfNulls<DownloadsData>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DownloadsData> = DownloadsDataCreator
        }
    }

    companion object {
        // Sort key for a quality label: DigitsExtractor's value unless it is -1, else QualityLabelIndexer's
        @JvmStatic
        fun readStoredQuality(presenter: QualityPresenter, currentQuality: String): Int {
            return DigitsExtractor(currentQuality).takeIf { it != -1 } ?: QualityLabelIndexer(currentQuality)
        }

        val wifiTipsDateKey = longPreferencesKey("wifi_show_tips_date")
    }
}
