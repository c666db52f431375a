package com.example.savefromNew.update

import android.os.Bundle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Extras are read each time Koin invokes this, not when the factory is built.
 */
internal class ActivityParametersFactory(
    private val activity: UpdateActivity
) : () -> ParametersHolder {

    // Passes the activity's extras (or an empty bundle) as the presenter's parameter
    override fun invoke() = parametersOf(activity.intent.extras ?: Bundle.EMPTY)
}
