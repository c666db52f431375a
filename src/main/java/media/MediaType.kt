package media

/**
 * What a shared or previewed file is, from its MIME type; it picks the preview and the viewer.
 */
enum class MediaType {
    /**
     * A new constant needs its own preview and viewer choice wherever MediaType is matched.
     */
    VIDEO,
    AUDIO,
    IMAGE,
    DOCUMENT,
}
