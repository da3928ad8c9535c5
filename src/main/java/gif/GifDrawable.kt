package gif

/** A drawable showing a GIF; its state holds the frame loader. */
class GifDrawable(val state: State) {
    class State(val frameLoader: Any?)
}
