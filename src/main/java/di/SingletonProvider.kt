/*
 * Holds one lazily built instance per bean definition, creating it on the first get and reusing it
 * until drop clears it. Creation in get runs under this provider's lock.
 */
package di

import org.koin.core.definition.BeanDefinition as ProviderDefinition
import org.koin.core.instance.InstanceContext as ProviderContext
import org.koin.core.instance.InstanceFactory as BaseProvider
import org.koin.core.scope.Scope

internal class SingletonProvider<T : Any>(beanDefinition: ProviderDefinition<T>) :
    BaseProvider<T>(beanDefinition) {

    private var instance: T? = null

    override fun get(context: ProviderContext): T {
        synchronized(this) {
            if (instance == null) {
                instance = create(context)
            }
        }
        return instance ?: error("Single instance created couldn't return value")
    }

    /**
     * Returns the held instance when present, so a direct create call builds no second object.
     */
    override fun create(context: ProviderContext): T =
        instance ?: super.create(context)

    override fun isCreated(context: ProviderContext?): Boolean = instance != null

    // Forgets the instance, so the next get creates a new one.
    override fun drop(scope: Scope?) {
        instance = null
    }

    override fun dropAll() = drop(null)
}
