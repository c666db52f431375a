package di

import org.koin.core.definition.BeanDefinition as ProviderDefinition
import org.koin.core.instance.InstanceContext as ProviderContext
import org.koin.core.instance.InstanceFactory as BaseProvider
import org.koin.core.scope.Scope

internal class FactoryProvider<T : Any>(beanDefinition: ProviderDefinition<T>) :
    BaseProvider<T>(beanDefinition) {

    /**
     * Every call builds a new instance; nothing is cached here.
     */
    override fun get(context: ProviderContext): T = create(context)

    // Nothing is kept, so nothing is ever created ahead or left to drop.
    override fun isCreated(context: ProviderContext?): Boolean = false

    override fun drop(scope: Scope?) {}

    override fun dropAll() {}
}
