package app.playermenu

import app.util.wrapArguments
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

/**
 * Arity 0 makes this a no-argument supplier; every call runs wrapArguments on source again.
 */
class ValueSupplier(val source: PlayerMenuDialogFragment) : Lambda<ParametersHolder>(0), Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        return source.wrapArguments()
    }
}
