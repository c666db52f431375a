package com.example.savefromNew.update

import android.os.Bundle
import org.koin.core.parameter.ParametersHolder

internal class ActivityParametersFactory(
    private val activity: UpdateActivity
) : () -> ParametersHolder {

    // Passes the activity's extras (or an empty bundle) as the presenter's parameter
    override fun invoke() = ParametersHolder(arrayOf<Any>(activity.intent.extras ?: Bundle.EMPTY).toMutableList())
}
