package app.paywall

/** The dialog page that shows the cross-selling offer. */
object BridaNix : GainCoroutine {
    override fun toString(): String = "BridaNix"
}
