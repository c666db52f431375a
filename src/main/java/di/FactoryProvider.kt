package di

import app.scope.ProviderDefinition
import resolution.ProviderContext

internal class FactoryProvider<T : Any>(beanDefinition: ProviderDefinition<T>) :
    BaseProvider<T>(beanDefinition) {

    /**
     * Every call builds a new instance; nothing is cached here.
     */
    override fun get(context: ProviderContext): T = create(context)
}
