package app.luna.audio

import app.logging.Logger2
import audio.AudioModel

/**
 * The completion handlers of the Luna model's jobs, by [kind] (the app.adapters grab-bag's kinds that
 * this package creates): 8 = the silence generator ([ActionLambda]) ended, so the model no longer
 * holds a stop source.
 */
class DispatchingFunction(
    private val model: AudioModel,
    private val kind: Int,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            8 -> {
                model.stopSource = null
                Logger2.instance.debug("LNA | AudioModel | stopped generating silence")
            }
        }
    }
}
