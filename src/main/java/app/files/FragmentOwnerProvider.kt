package app.files

import app.util.wrapArguments
import org.koin.core.parameter.ParametersDefinition

// Supplies the injection parameters for the files presenter.
class FragmentOwnerProvider(private val fragment: FilesFragment) : ParametersDefinition {
    /**
     * Builds the parameters lazily each time the presenter is resolved.
     */
    override fun invoke() = fragment.wrapArguments()
}
