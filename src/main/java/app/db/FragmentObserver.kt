package app.db

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import app.audio.callbacks.AudioFragment
import com.example.savefromNew.App
import com.example.savefromNew.R
import app.files.FilesFragment
import com.example.savefromNew.files.audio.AudioPresenter
import com.example.savefromNew.files.search.SearchPresenter
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.update.UpdateActivity
import com.example.savefromNew.update.UpdatePresenter
import app.downloads.ui.DownloadsFragment
import app.downloads.ui.DownloadsView
import app.home.HomeFragment
import app.home.HomeView
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import app.search.SearchFragment
import androidx.core.content.ContextCompat as ContextUtils

/**
 * Shared callback implementation; [tag] selects which behaviour applies to [target].
 */
class FragmentObserver : Toolbar.OnMenuItemClickListener,
    FragmentResultListener, Observer<Any?>, ActivityResultCallback<Boolean>
{
    /**
     * Fixed by the constructor that was called. Each callback method casts target to the type that
     * goes with its tag, so calling a method built for another tag throws ClassCastException.
     */
    @JvmField
    val tag: Int

    @JvmField
    val target: Any?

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

    constructor(fragment: SearchFragment)
    {
        this.tag = 7
        this.target = fragment
    }

    constructor(listener: (String, Bundle) -> Unit)
    {
        this.tag = 3
        this.target = listener
    }

    constructor(fragment: DownloadsFragment)
    {
        this.tag = 8
        this.target = fragment
    }

    constructor(fragment: HomeFragment)
    {
        this.tag = 1
        this.target = fragment
    }

    constructor(fragment: AudioFragment)
    {
        this.tag = 6
        this.target = fragment
    }

    override fun onChanged(value: Any?)
    {
        when (tag) {
            6 -> {
                val b: AudioFragment = target as AudioFragment
                // The audio list is reloaded only for a null value. Non-null values are ignored
                // here.
                if (value == null) {
                    val presenter: AudioPresenter = b.presenter
                    presenter.presenterScope.launch {
                        presenter.loadAudios()
                    }
                }
            }
            else -> {
                val b: DownloadsFragment = target as DownloadsFragment
                if (value != null) {
                    val presenter: MvpPresenter<*> = b.presenter
                    // A null value changes nothing. An empty active list first clears the selected
                    // download, then swaps the list for the empty state.
                    if (!App.activeDownloads.isEmpty()) {
                        (presenter.viewState as DownloadsView).setVisibleEmptyState(false)
                    } else {
                        App.selectedDownload.setValue(null)
                        (presenter.viewState as DownloadsView).setVisibleEmptyState(true)
                    }
                }
            }
        }
    }

    override fun onFragmentResult(s1: String, bundle: Bundle) {
        @Suppress("UNCHECKED_CAST")
        val b = target as (String, Bundle) -> Unit
        // The key and bundle are passed on unchanged.
        b.invoke(s1, bundle)
    }

    override fun onActivityResult(result: Boolean) {
        val b: UpdateActivity = target as UpdateActivity
        // The result must be a non-null Boolean, or the cast throws.
        val allow = result as Boolean
        val presenter: UpdatePresenter = b.presenter
        // On a grant, the permission prompt is hidden before the download starts.
        if (allow) {
            presenter.viewState.showProgress()
            presenter.startDownload()
            presenter.analyticsManager.logEvent("app_access_media_allow")
        } else {
            presenter.analyticsManager.logEvent("app_access_media_deny")
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Only the search branch can return false, which lets unhandled items go on to other
        // handlers.
        var handled = true
        when (tag) {
            1 -> {
                val b: HomeFragment = target as HomeFragment
                val presenter: MvpPresenter<*> = b.presenter
                if (item.itemId == R.id.action_settings) {
                    (presenter.viewState as HomeView).showSettingsDialog()
                }
                // The home menu always reports the click as handled, even for unknown items.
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
                if (itemId != R.id.action_display_type) {
                    if (itemId != R.id.action_sort) {
                        handled = false
                    } else {
                        (b.parentFragment as FilesFragment).showDialog()
                        b.presenter.reload()
                    }
                } else {
                    val presenter: SearchPresenter = b.presenter
                    // Toggle between list (0) and grid (1)
                    presenter.displayType = if (presenter.displayType == 0) 1 else 0
                    // Saving runs in the presenter's scope, so the icon and analytics below do not
                    // wait for it.
                    presenter.presenterScope.launch {
                        presenter.saveDisplayType()
                    }
                    val viewState = presenter.viewState
                    val context = presenter.context
                    val displayType = presenter.displayType
                    // The icon shows the mode the next tap switches to. In list mode (0) the grid
                    // icon is shown.
                    viewState.changeToolbarLayoutIcon(
                        if (displayType == 0) {
                            ContextUtils.getDrawable(context, R.drawable.ic_files_display_type_grid)
                        } else {
                            ContextUtils.getDrawable(context, R.drawable.ic_files_display_type_list)
                        }
                    )
                    val analytics = presenter.analyticsManager
                    // The event records the newly selected layout, not the previous one.
                    analytics.logEvent("files_layout_type", mapOf("layout_type" to if (presenter.displayType == 0) "type_linear" else "type_grid"))
                }
                return handled
            }
        }
    }
}
