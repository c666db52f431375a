package app.di;

public final class LoadHelper {
    // Registers a new provider for the definition under the key.
    public static void loadInto(gg.a_2 beanDefinition, jg.a_2 factoryRegistry, String str, boolean z) {
        // Unlike FutureLoadHelper, the provider is not returned to the caller.
        factoryRegistry.a(str, new hg.a_2<>(beanDefinition), z);
    }
}
