/*
 * Filters messages against a changeable threshold and passes each one that gets through to the
 * subclass's emit.
 */
package app.logging

abstract class Logger(var debug: LogLevel) {
    fun debug(msg: String) = log(LogLevel.DEBUG, msg)
    fun log(level: LogLevel, msg: String) {
        // Comparison uses enum order: with threshold INFO, INFO and ERROR pass and DEBUG is
        // dropped.
        if (debug <= level) emit(level, msg)
    }
    fun info(msg: String) = log(LogLevel.INFO, msg)

    fun isEnabled(level: LogLevel): Boolean = debug <= level
    /**
     * The message lambda runs only when the level passes.
     */
    fun logLazy(level: LogLevel, msg: () -> String) = if (isEnabled(level)) log(level, msg()) else {}

    abstract fun emit(level: LogLevel, msg: String)
}
