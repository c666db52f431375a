/*
 * Builds a TutorialPresenter from three scope lookups (context, shared preferences and analytics
 * manager); the definition parameters are not consulted.
 */
package app.di

import com.example.savefromNew.browser.tutorial.TutorialPresenter
import kotlin.jvm.internal.Lambda
import app.definition.DefinitionParameters
import app.di.lookup.Scope

data object TutorialPresenterFactory : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(scope: Scope, args: DefinitionParameters): Any = TutorialPresenter(
    context = scope.get(),
    sharedPreferences = scope.get(),
    analyticsManager = scope.get()
  )
}
