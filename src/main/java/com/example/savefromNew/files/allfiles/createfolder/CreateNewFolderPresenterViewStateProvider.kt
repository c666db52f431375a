/*
 * Supplies Moxy with a fresh view state for the create-folder presenter, which records the
 * commands it sends to the view.
 */
package com.example.savefromNew.files.allfiles.createfolder

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.files.createfolder.CreateNewFolderViewState

class `CreateNewFolderPresenter$$ViewStateProvider` : ViewStateProvider() {

   override fun getViewState(): MvpViewState<out MvpView> {
      return CreateNewFolderViewState()
   }
}
