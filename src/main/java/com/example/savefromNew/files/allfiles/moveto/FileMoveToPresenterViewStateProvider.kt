/*
 * Supplies Moxy with a fresh view state for the move-to presenter, which records commands sent to
 * the view.
 */
package com.example.savefromNew.files.allfiles.moveto

import app.files.moveto.MoveToViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FileMoveToPresenter$$ViewStateProvider` : ViewStateProvider() {

   override fun getViewState(): MvpViewState<out MvpView> {
      return MoveToViewState()
   }
}
