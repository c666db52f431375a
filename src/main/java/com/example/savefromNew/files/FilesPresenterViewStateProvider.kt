/*
 * Supplies Moxy with a fresh view state for the Files presenter, which records commands sent to
 * the view.
 */
package com.example.savefromNew.files

import app.files.FilesViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FilesPresenter$$ViewStateProvider` : ViewStateProvider() {

   override fun getViewState(): MvpViewState<out MvpView> {
      return FilesViewState()
   }
}
