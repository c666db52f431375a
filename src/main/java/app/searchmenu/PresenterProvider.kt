/*
 * Supplies Koin construction parameters for the search menu presenter, built from this fragment.
 */
package app.searchmenu

import app.util.wrapArguments
import org.koin.core.parameter.ParametersDefinition

class PresenterProvider(private val fragment: SearchMenuFragment) : ParametersDefinition {
    override fun invoke() = wrapArguments(fragment)
}
