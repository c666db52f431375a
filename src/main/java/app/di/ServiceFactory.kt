/*
 * Creates an IsEnableOnboardingUseCase that reads from the data store resolved from the scope; the
 * definition parameters are not used.
 */
package app.di

import app.onboarding.IsEnableOnboardingUseCase
import kotlin.jvm.internal.Lambda
import app.definition.DefinitionParameters
import app.di.lookup.Scope

data object ServiceFactory : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(scope: Scope, args: DefinitionParameters): Any = IsEnableOnboardingUseCase(
    dataStore = scope.get()
  )
}
