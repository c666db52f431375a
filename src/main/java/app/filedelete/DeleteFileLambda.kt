/*
 * Supplies Koin injection parameters by passing the given dialog to wrapArguments each time the
 * definition is invoked.
 */
package app.filedelete

import app.util.wrapArguments
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder

class DeleteFileLambda(private val presenterRef: DeleteConfirmDialog) : ParametersDefinition {
    override fun invoke(): ParametersHolder {
        return wrapArguments(presenterRef)
    }
}
