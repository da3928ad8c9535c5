package gif

/** Loads the frames of a GIF through its decoder; `gifDecoder.data` holds the encoded GIF. */
class GifFrameLoader(val gifDecoder: GifDecoder) {
    class GifDecoder(val data: java.nio.ByteBuffer)
}
