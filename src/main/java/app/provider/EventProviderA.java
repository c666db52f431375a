package app.provider;

import inject.Provider;

public final class EventProviderA implements Provider
{
    @Override
    public Object get()
    {
        // Every call builds a new EventTracker; only the provider is shared.
        return new EventTracker();
    }

    public static final class Holder
    {
        /**
         * Shared provider, created once when Holder is first loaded.
         */
        public static final EventProviderA INSTANCE = new EventProviderA();
    }
}
