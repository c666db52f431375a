package app.logging

/**
 * Threshold NONE makes log never call emit, as no level is at or above NONE.
 */
class NoOpLogger : Logger(LogLevel.NONE) {
    // Discards every message.
    override fun emit(level: LogLevel, msg: String) {

    }
}
