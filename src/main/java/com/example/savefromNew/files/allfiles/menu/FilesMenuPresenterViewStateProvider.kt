/*
 * Supplies Moxy with a fresh view state for the file menu presenter, which records commands sent
 * to the view.
 */
package com.example.savefromNew.files.allfiles.menu

import app.files.menu.FilesMenuViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FilesMenuPresenter$$ViewStateProvider` : ViewStateProvider() {

   override fun getViewState(): MvpViewState<out MvpView> {
      return FilesMenuViewState()
   }
}
