/*
 * Builds a QualityPresenter from scope dependencies and one caller-supplied value.
 */
package app.di

import android.content.Context
import com.example.savefromNew.browser.quality.QualityPresenter
import app.definition.DefinitionParameters
import app.di.lookup.Scope

object QualityPresenterFactory : Function2<Scope, DefinitionParameters, QualityPresenter> {
    /**
     * The value from params fills the second argument, so callers must provide it when resolving.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): QualityPresenter =
        QualityPresenter(
            scope.get(Context::class), params.get(), scope.get(), scope.get()
        )
}
