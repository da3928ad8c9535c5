/*
 * Wraps one fixed value and returns it from provide and apply whatever the input. reject always
 * throws the error LogBuilder builds, and the three-argument constructor keeps only the value.
 */
package app.workmanager

import app.callback.Mapper2
import app.core.Signal
import app.dispatch.LogBuilder
import app.dispatch6.Receiver
import app.functions.Transform
import app.source.SourceContext
import app.source.ValueSource
import device.comm.dispatch.SignalHandler

class ValueHolder(val value: Any?) : Transform, SignalHandler, ValueSource, Mapper2 {
    constructor(owner: Any?, value: Any?, timestamp: Long) : this(value)

    override fun reject(signal: Signal?): Nothing {
        throw LogBuilder.buildError(signal)
    }
    override fun provide(context: SourceContext?): Any? { return value }
    override fun apply(o: Any): Any? = value
    override fun invoke(o: Any?) { o as Receiver }
}
