package com.example.savefromNew.update

import android.os.Bundle

internal class ActivityParametersFactory(
    private val activity: UpdateActivity
) : () -> kg.a_2 {

    // Passes the activity's extras (or an empty bundle) as the presenter's parameter
    override fun invoke() = kg.a_2(wd.j_2.R(arrayOf<Any>(activity.intent.extras ?: Bundle.EMPTY)))
}
