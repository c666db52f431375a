package app.util

import androidx.fragment.app.Fragment
import org.koin.core.parameter.ParametersHolder

// The call forms of Fragment.wrapArguments() that presenter parameter factories use.

fun presenterParameters(fragment: Fragment): ParametersHolder = fragment.wrapArguments()

/**
 * Gives the same result as presenterParameters. Both wrap the fragment's arguments.
 */
fun wrapArguments(fragment: Fragment): ParametersHolder = fragment.wrapArguments()
