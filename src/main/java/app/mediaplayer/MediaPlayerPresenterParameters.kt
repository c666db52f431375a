/*
 * Supplies Koin parameters for the presenter, built by wrapArguments from the held fragment.
 */
package app.mediaplayer

import app.util.wrapArguments
import org.koin.core.parameter.ParametersHolder

class MediaPlayerPresenterParameters(private val fragment: MediaPlayerFragment) : () -> ParametersHolder {
    override fun invoke() = wrapArguments(fragment)
}
