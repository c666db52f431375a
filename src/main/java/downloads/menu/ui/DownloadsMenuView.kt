/*
 * Lists the commands the presenter sends to the downloads menu. By default, AddToEndSingle keeps
 * the latest call of each method and replays it to a reattached view; methods marked @OneExecution
 * run only once.
 */
package downloads.menu.ui

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/** View-компонент видового слоя "Дополнительное меню" ("Загрузки"). */
@AddToEndSingle
interface DownloadsMenuView : MvpView {
  @OneExecution
  fun showInNewFiles(tabIndex: Int, filePath: String)
  fun setVisibleConverting()
  fun setVisibleSuccess()
  fun setVisiblePreparing()
  fun setVisibleRunning()
  fun setVisiblePending()
  @OneExecution
  fun hideDialog()
  fun setVisibleError()
  @OneExecution
  fun showError()
  fun showSharingDialogNew(filePath: String)
  fun setVisiblePause()
}
