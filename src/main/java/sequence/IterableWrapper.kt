/*
 * Adapts one stored value to Iterable. On each iterator() call it uses kind to cast the value to a
 * sequence, an array, a byte array, a float array, a supplier of an iterator or an external
 * iterable, and returns a matching iterator.
 */
package sequence

import app.function.Supplier
import app.iteration.WrappingIterator
import app.source.ExternalIterable

public class IterableWrapper(val value: Any?, val kind: Int) : Iterable<Any?> {
    public override fun iterator(): Iterator<Any?> {
        return when (kind) {
            0 -> (value as Sequence<Any?>).iterator()
            1 -> (value as Array<Any?>).iterator()
            2 -> (value as ByteArray).iterator()
            3 -> WrappingIterator(value as FloatArray, 6)
            4 -> ForwardingIterator((value as Supplier<*>).invoke() as Iterator<Any?>)
            else -> WrappingIterator(value as ExternalIterable)
        }
    }
}
