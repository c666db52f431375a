/*
 * Stand-in for an ExoPlayer extractor's stream metadata, under the name that the app's copy of that
 * library's code in app/db/FragmentObserver.kt uses. Own code with only the members that copy uses;
 * the app never reaches it.
 */
package extractor

class StreamMetadata(private val sampleRate: Int) {
    fun getSampleNumber(timeUs: Long): Long = timeUs * sampleRate / 1_000_000L
}
