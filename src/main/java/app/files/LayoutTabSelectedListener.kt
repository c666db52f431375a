/*
 * Handles tab selection on the files screen by storing the index on the fragment's presenter,
 * clearing that tab's fragment result, refreshing the toolbar and logging an analytics event.
 */
package app.files

import com.google.android.material.tabs.TabLayout

class LayoutTabSelectedListener(private val fragment: FilesFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tabItem: TabLayout.Tab?) {
        tabItem?.let {
            val position = it.position
            val presenter = fragment.presenter
            presenter.tabIndex = position
            // Only positions 0 to 5 are handled; any other position throws after tabIndex is
            // already set but before the view state changes.
            val clearFragmentResultsKey = when (position) {
                0 -> "request_key_all_files_tab_changed"
                1 -> "request_key_video_tab_changed"
                2 -> "request_key_audio_tab_changed"
                3 -> "request_key_images_tab_changed"
                4 -> "request_key_documents_tab_changed"
                5 -> "request_key_downloads_tab_changed"
                else -> throw IllegalStateException("Unknown tab")
            }
            presenter.viewState.clearResult(clearFragmentResultsKey)
            presenter.viewState.updateToolbar(position)
            // The "wrong_position" fallback cannot be reached, because the earlier when throws for
            // the same positions.
            val name = when (position) {
                0 -> "all_files"
                1 -> "videos"
                2 -> "audios"
                3 -> "images"
                4 -> "documents"
                5 -> "downloads"
                else -> "wrong_position"
            }
            logEvent("tab_name", name, presenter.analyticsManager, "files_tab_click")
        }
    }

    /**
     * Unselect and reselect do nothing, so tapping the current tab neither clears results nor
     * logs.
     */
    override fun onTabUnselected(tabItem: TabLayout.Tab?) = Unit

    override fun onTabReselected(tabItem: TabLayout.Tab?) = Unit
}
