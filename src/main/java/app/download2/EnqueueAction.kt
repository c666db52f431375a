/*
 * Pairs each enqueue action with a fixed integer code so it can be stored as a number and turned
 * back into the constant by fromCode.
 */
package app.download2

enum class EnqueueAction(val code: Int) {
    REPLACE_EXISTING(0),
    INCREMENT_FILE_NAME(1),
    DO_NOT_ENQUEUE_IF_EXISTING(2),
    UPDATE_ACCORDINGLY(3);

    companion object {
        fun fromCode(code: Int): EnqueueAction {
            return when (code) {
                INCREMENT_FILE_NAME.code -> {
                    INCREMENT_FILE_NAME
                }
                DO_NOT_ENQUEUE_IF_EXISTING.code -> {
                    DO_NOT_ENQUEUE_IF_EXISTING
                }
                UPDATE_ACCORDINGLY.code -> {
                    UPDATE_ACCORDINGLY
                }
                else -> {
                    REPLACE_EXISTING
                }
            }
        }
    }
}
