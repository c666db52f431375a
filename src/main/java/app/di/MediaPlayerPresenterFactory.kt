/*
 * Builds a MediaPlayerPresenter from seven scope-resolved dependencies plus one argument supplied
 * at call time.
 */
package app.di

import com.example.savefromNew.player.MediaPlayerPresenter
import kotlin.jvm.internal.Lambda
import app.definition.DefinitionParameters
import app.di.lookup.Scope

data object MediaPlayerPresenterFactory : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(scope: Scope, args: DefinitionParameters): Any = MediaPlayerPresenter(
    context = scope.get(),
    repository = scope.get(),
    exoPlayer = scope.get(),
    speedPrefs = scope.get(),
    bgListeningPrefs = scope.get(),
    isEnableOnboardingUseCase = scope.get(),
    analyticsManager = scope.get(),
    bundle = args.get()
  )
}
