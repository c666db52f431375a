/*
 * Builds an OnboardingPresenter from a scope-resolved data store and a bundle supplied by the
 * caller.
 */
package app.di

import com.example.savefromNew.files.onboarding.OnboardingPresenter
import kotlin.jvm.internal.Lambda
import app.definition.DefinitionParameters
import app.di.lookup.Scope

data object OnboardingPresenterFactory : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(scope: Scope, args: DefinitionParameters): Any = OnboardingPresenter(
    dataStore = scope.get(),
    bundle = args.get()
  )
}
