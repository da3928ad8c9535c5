package app.dallalin.flow

import io.mimi.hte.AmbientLoudnessRating
import io.mimi.sdk.core.model.headphones.Headphone
import io.mimi.sdk.testflow.flowfactory.MutableInterruptionData
import testflow.data.HeadphoneHolder

/**
 * The hearing-test flow's role of the grab-bag [CallbackRouter]: the two callbacks that
 * TestFlowActivity builds over the flow's shared data, kind 9 over the [HeadphoneHolder] (the
 * headphone the user picked in the headphone setup step is kept) and kind 10 over the
 * [MutableInterruptionData] (the room loudness the microphone step measured becomes the loudness
 * limit of the test's interruptions). Both bodies are the grab-bag's own kinds 9 and 10.
 */
class TestFlowDataCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            9 -> (target as HeadphoneHolder).headphone = value as Headphone?
            10 -> (target as MutableInterruptionData).loudnessLimit = value as AmbientLoudnessRating
        }
    }
}
