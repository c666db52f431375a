package di

import app.scope.ProviderDefinition
import resolution.ProviderContext

internal class SingletonProvider<T : Any>(beanDefinition: ProviderDefinition<T>) :
    BaseProvider<T>(beanDefinition) {

    private var instance: T? = null

    override fun get(context: ProviderContext): T {
        // Locking on the provider means concurrent first calls create the instance only once.
        synchronized(this) {
            if (instance == null) {
                instance = create(context)
            }
        }
        // This reads the field after the lock is released. The error branch is reached only if the
        // stored instance is still null.
        return instance ?: error("Single instance created couldn't return value")
    }

    /**
     * Once an instance exists, a direct create call returns it instead of building a second one.
     */
    override fun create(context: ProviderContext): T =
        instance ?: super.create(context)
}
