/*
 * Stand-in for datatransport's TransportContext and its AutoValue builder, under the name that the
 * app's copy of that library's code in app/db/CursorMapper.java uses. Own code with only the
 * members that copy uses; the app never reaches it.
 */
package routing

import com.google.android.datatransport.Priority

abstract class TransportContext {
    abstract class Builder {
        abstract fun setBackendName(name: String?): Builder

        abstract fun setPriority(priority: Priority): Builder

        abstract fun build(): TransportContext
    }

    companion object {
        /**
         * Priority starts null here; the library's builder() presets it to Priority.DEFAULT.
         */
        @JvmStatic
        fun builder(): Builder = DefaultTransportContext.Builder()
    }
}

class DefaultTransportContext(
    @JvmField val backendName: String?,
    @JvmField val priority: Priority?,
    @JvmField val extras: ByteArray?,
) : TransportContext() {
    class Builder : TransportContext.Builder() {
        private var backendName: String? = null
        private var priority: Priority? = null
        @JvmField var extras: ByteArray? = null

        override fun setBackendName(name: String?) = apply { backendName = name }

        override fun setPriority(priority: Priority) = apply { this.priority = priority }

        override fun build(): TransportContext = DefaultTransportContext(backendName, priority, extras)
    }
}
