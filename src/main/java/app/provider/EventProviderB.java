package app.provider;

import inject.Provider;

public final class EventProviderB implements Provider
{
    @Override
    public Object get()
    {
        // Every call builds a new EventReporter; only the provider is shared.
        return new EventReporter();
    }

    public static final class Holder
    {
        /**
         * Shared provider, created once when Holder is first loaded.
         */
        public static final EventProviderB INSTANCE = new EventProviderB();
    }
}
