/*
 * Gives Koin the dialog's wrapArguments result as parameters when FileInfoDialog builds its
 * presenter.
 */
package app.files.menu

import app.util.wrapArguments
import org.koin.core.parameter.ParametersHolder

class MenuPresenterProvider(
    val fragment: FileInfoDialog
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = fragment.wrapArguments()
}
