/*
 * Builds a HomePresenter mostly from scope dependencies.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import com.example.savefromNew.browser.home.HomePresenter
import app.definition.DefinitionParameters
import app.di.lookup.Scope

object HomePresenterFactory : Function2<Scope, DefinitionParameters, HomePresenter> {
    /**
     * Only the second argument comes from params, so requesters must supply it; the last two types
     * are inferred from the constructor.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): HomePresenter =
        HomePresenter(
            scope.get(Context::class),
            params.get(),
            scope.get(SharedPreferences::class),
            scope.get(),
            scope.get(),
        )
}
