package app.di

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * Koin lookups by class for an Android component (the Audio tab builds its presenter this way).
 */
object KoinScopeAccess {

    fun scopeOf(component: ComponentCallbacks): Lookup = Lookup(component.getKoin())

    class Lookup(private val koin: Koin) {
        // Returns Any, so the caller casts; a missing definition throws rather than returning
        // null.
        fun get(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): Any =
            koin.get(clazz, qualifier, parameters)
    }
}
