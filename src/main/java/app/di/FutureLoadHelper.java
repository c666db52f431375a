package app.di;

public final class FutureLoadHelper {
    // Wraps the definition in a provider, registers it under the key and returns it.
    public static hg.c_2 startLoad(gg.a_2 beanDefinition, jg.a_2 factoryRegistry, String str, boolean z) {
        // A new provider is built on every call, so calling twice replaces rather than reuses the
        // earlier one.
        hg.c_2 singletonProvider = new hg.c_2<>(beanDefinition);
        factoryRegistry.a(str, singletonProvider, z);
        return singletonProvider;
    }
}
