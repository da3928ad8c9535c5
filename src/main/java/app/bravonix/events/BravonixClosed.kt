package app.bravonix.events

/** Posted on the feature's event bus by BravonixFeature.close() when the experience is closed. */
object BravonixClosed {
    override fun toString() = "BravonixClosed"
}
