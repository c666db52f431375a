/*
 * Supplies Moxy with a fresh view state for the downloads menu presenter, which records commands
 * sent to the view.
 */
package com.example.savefromNew.downloads.menu

import downloads.menu.ui.DownloadsMenuViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DownloadsMenuPresenter$$ViewStateProvider` : ViewStateProvider() {

   override fun getViewState(): MvpViewState<out MvpView> {
      return DownloadsMenuViewState()
   }
}
