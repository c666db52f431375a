/*
 * Commands for the sort sheet; the checked option is replayed to a recreated view, while label
 * updates, unchecking and dismissal run only once.
 */
package app.files.sort

import app.model.SortType
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SortView : MvpView {
	@OneExecution
	fun updateSortLabel()

	@OneExecution
	fun uncheckAll()

	@AddToEndSingle
	fun checkSortOption(sortType: SortType)

	@OneExecution
	fun dismissSheet()
}
