package app.quality

/**
 * Matches all characters that are not number (0-9) and removes them.
 * <p>Example: 1080p will be transformed to 1080 and parsed to int
 */
object DigitsExtractor {
    fun parseDigits(str: String): Int {
        val content = str.replace("[^0-9]".toRegex(), "")
        // Input without digits, or too many for an Int, yields -1.
        return content.toIntOrNull() ?: -1
    }

    operator fun invoke(str: String): Int = parseDigits(str)
}
