package app.executor

import app.core.Context
import app.core.Instance

class InstanceFactory(private val instance: Instance) : Instance.Provider {
    /**
     * Ignores the context and returns the same instance on every call.
     */
    override fun get(context: Context): Instance {
        return instance
    }
}
