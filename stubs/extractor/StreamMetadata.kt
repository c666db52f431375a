/*
 * Stand-in for an ExoPlayer extractor's stream metadata, a library internal with no public counterpart that the first
 * commit's copy of that library's code in app/db/FragmentObserver.kt names. Own code with only the members that
 * copy uses; the app never reaches it.
 */
package extractor

class StreamMetadata(private val sampleRate: Int) {
    fun getSampleNumber(timeUs: Long): Long = timeUs * sampleRate / 1_000_000L
}
