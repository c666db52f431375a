package app.di;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;

public final class LoadHelper {
    // Registers a new provider for the definition under the key.
    public static void loadInto(BeanDefinition beanDefinition, Module factoryRegistry, String str, boolean z) {
        // Unlike FutureLoadHelper, the provider is not returned to the caller.
        factoryRegistry.saveMapping(str, new FactoryInstanceFactory<>(beanDefinition), z);
    }
}
