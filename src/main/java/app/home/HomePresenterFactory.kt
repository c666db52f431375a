package app.home

import app.util.presenterParameters
import org.koin.core.parameter.ParametersDefinition

// Supplies the parameters used to create the home presenter.
class HomePresenterFactory(
    private val fragment: HomeFragment
) : ParametersDefinition {

    /**
     * Koin passes these parameters to the HomePresenter definition.
     */
    override fun invoke() = presenterParameters(fragment)

}
