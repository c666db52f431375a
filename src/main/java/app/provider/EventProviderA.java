package app.provider;

import com.google.android.datatransport.runtime.time.WallTimeClock;

import javax.inject.Provider;

public final class EventProviderA implements Provider
{
    @Override
    public Object get()
    {
        // Every call builds a new WallTimeClock; only the provider is shared.
        return new WallTimeClock();
    }

    public static final class Holder
    {
        /**
         * Shared provider, created once when Holder is first loaded.
         */
        public static final EventProviderA INSTANCE = new EventProviderA();
    }
}
