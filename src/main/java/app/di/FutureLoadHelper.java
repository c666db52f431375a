package app.di;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

public final class FutureLoadHelper {
    // Wraps the definition in a provider, registers it under the key and returns it.
    public static SingleInstanceFactory startLoad(BeanDefinition beanDefinition, Module factoryRegistry, String str, boolean z) {
        // A new provider is built on every call, so calling twice replaces rather than reuses the
        // earlier one.
        SingleInstanceFactory singletonProvider = new SingleInstanceFactory<>(beanDefinition);
        factoryRegistry.saveMapping(str, singletonProvider, z);
        return singletonProvider;
    }
}
