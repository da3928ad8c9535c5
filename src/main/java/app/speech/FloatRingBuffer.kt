package app.speech

/**
 * The float ring buffer role (kind 0) of the [IndexedStore] grab-bag, the one WhisperRecognizer
 * keeps its most recent audio samples in: [capacity] samples in [buffer], the write position
 * [head] and the number of valid samples [count]. The caller wraps [head] and caps [count].
 */
class FloatRingBuffer(val capacity: Int, val kind: Int) {

    val buffer: FloatArray = FloatArray(capacity)

    var head: Int = 0

    var count: Int = 0
}
