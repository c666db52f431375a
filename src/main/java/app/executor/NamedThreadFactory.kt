/*
 * Creates threads that all share one fixed name and the configured daemon flag.
 */
package app.executor

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(
    private val threadName: String,
    private val daemon: Boolean) : ThreadFactory {
    override fun newThread(r: Runnable): Thread {
        val t = Thread(r, threadName)
        t.isDaemon = daemon
        return t
    }
}
