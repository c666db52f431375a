package app.provider;

import com.google.android.datatransport.runtime.time.UptimeClock;

import javax.inject.Provider;

public final class EventProviderB implements Provider
{
    @Override
    public Object get()
    {
        // Every call builds a new UptimeClock; only the provider is shared.
        return new UptimeClock();
    }

    public static final class Holder
    {
        /**
         * Shared provider, created once when Holder is first loaded.
         */
        public static final EventProviderB INSTANCE = new EventProviderB();
    }
}
