package status

/**
 * The analytics event categories. An event's name starts with its category and "_", e.g.
 * "files_share" is the "share" action of "files".
 */
enum class RequestStatus(private val category: String) {
    MAIN_SCREEN("main_screen"),
    APP("app"),
    BROWSER("browser"),
    FILES("files"),
    PLAYER("player");

    companion object {
        /**
         * Gives the prefix before "_" in event names, e.g. "player" for PLAYER.
         */
        fun categoryName(status: RequestStatus): String = status.category
    }
}
