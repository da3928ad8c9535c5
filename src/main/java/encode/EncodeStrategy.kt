package encode

/** Which data an encoder writes: the original source bytes, or the transformed result. */
enum class EncodeStrategy {
    SOURCE,
    TRANSFORMED,
    NONE,
}
