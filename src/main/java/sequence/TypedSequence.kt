/*
 * Wraps one stored value as a Sequence. Each iterator() call casts the value to a function,
 * iterator, string, array, iterable or sequence and returns a matching iterator.
 */
package sequence

import app.collections.EmptyIterator
import app.collections.WindowIteratorBlock
import app.core.Preconditions
import app.function.BiFunction
import app.sequenceiterators.TypedIterator

class TypedSequence(val value: Any?, val kind: Int) :
    Sequence<Any?> {
    /**
     * Constructor that takes a function and fixes kind to 0.
     */
    constructor(function: BiFunction<*, *, *>) : this(function, 0)

    // The kind chosen at construction decides how the value is iterated.
    override fun iterator(): Iterator<Any?> {
        return when (kind) {
            0 -> Preconditions.createIterator(value as BiFunction<*, *, *>)
            // Returns the stored iterator itself, so every call shares one position and only the
            // first pass sees all the elements.
            1 -> value as Iterator<Any?>
            2 -> app.iterators.ValueIterator(value, 1)
            3 -> app.text.StringCharIterator(value as String)
            4 -> (value as Array<*>).iterator()
            5 -> (value as ByteArray).iterator()
            6 -> (value as Iterable<Any?>).iterator()
            7 -> {
                val iterator = (value as Sequence<Any?>).iterator()
                // An empty source gives EmptyIterator without building a WindowIteratorBlock. The
                // source iterator has already been created at this point.
                if (!iterator.hasNext()) EmptyIterator
                else Preconditions.createIterator(
                    WindowIteratorBlock(
                        8,
                        8,
                        iterator,
                        null
                    )
                )
            }

            else -> TypedIterator(this)
        }
    }
}
