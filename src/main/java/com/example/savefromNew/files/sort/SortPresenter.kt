/*
 * Restores the saved sort order on first view attach: it reads the sort type from preferences and
 * has the view check the matching option.
 */
package com.example.savefromNew.files.sort

import app.analytics.AnalyticsManager
import app.files.sort.SortView
import app.preferences.PreferencesManager
import moxy.MvpPresenter

class SortPresenter(
    @JvmField val preferencesManager: PreferencesManager,
    @JvmField val analyticsManager: AnalyticsManager
) : MvpPresenter<SortView>() {

    override fun onFirstViewAttach() {
        val sortType = preferencesManager.getSortType()
        viewState.checkSortOption(sortType)
    }
}
