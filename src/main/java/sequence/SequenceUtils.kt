/*
 * Gathers sequence helpers of two sorts. One sort wraps a sequence in another sequence type to
 * limit, map, filter, flatten, generate or constrain it; these helpers only build objects and
 * never call iterator() themselves. The other sort consumes a sequence: each of these helpers gets
 * one iterator and walks it to count elements, join them, pick the first or last element, or copy
 * them into a list.
 */
package sequence

import app.collections.EmptyList
import app.collections.util.Collections2
import app.core.Preconditions
import app.dispatch.DeferredProvider
import app.fota4.FotaActions
import app.function.Supplier
import app.misc.SupplierCall
import java.util.NoSuchElementException

object SequenceUtils : SequenceBase() {
    fun asSequence(iterator: Iterator<Any?>): Sequence<Any?> {
        // TypedSequence kind 1 returns this same iterator on every iterator() call, so a second
        // pass would start wherever the first one stopped. The result is therefore passed through
        // constrainOnce.
        return constrainOnce(TypedSequence(iterator, 1))
    }

    fun constrainOnce(sequence: Sequence<Any?>): Sequence<Any?> {
        // A sequence that is already a ConstrainedSequence is returned as is, so repeated calls do
        // not stack wrappers.
        return if (sequence is ConstrainedSequence) sequence else ConstrainedSequence(sequence)
    }

    fun count(sequence: Sequence<*>): Int {
        var count = 0
        val iterator = sequence.iterator()
        while (iterator.hasNext()) {
            iterator.next()
            // After Int.MAX_VALUE elements the pre-increment wraps to a negative number, which is
            // the signal to call throwCountOverflow.
            if (++count < 0) Collections2.throwCountOverflow()
        }
        return count
    }

    fun take(sequence: Sequence<Any?>, count: Int): Sequence<Any?> {
        // A negative count fails here with IllegalArgumentException before the sequence is
        // touched.
        require(count >= 0) { "Requested element count $count is less than zero." }

        // A count of zero hands back the empty sequence.
        return when (count) {
            0 -> EmptySequence
            else -> when (sequence) {
                is LimitableSequence -> sequence.take(count)
                else -> TakeSequence(sequence, count)
            }
        }
    }

    fun firstOrNull(sequence: FilteringSequence): Any? {
        // Only the first element is pulled. The result is null both for an empty sequence and when
        // the first element is itself null.
        val iterator = SequenceIterator(sequence)
        if (!iterator.hasNext()) {
            return null
        }
        return iterator.next()
    }

    fun scanSequence(
        sequence: Sequence<Any?>,
        function: (Any?) -> Any?
    ): FlatteningSequence {
        if (sequence is TransformingSequence) {
            // A TransformingSequence is unwrapped, so its source and transformer go straight into
            // the FlatteningSequence instead of adding another layer.
            return FlatteningSequence(sequence.source, sequence.transformer, function)
        }
        return FlatteningSequence(sequence, FotaActions(29), function)
    }

    fun generateSequence(
        nextFunction: (Any?) -> Any?,
        seed: Any?
    ): Sequence<Any?> {
        // A null seed gives the empty sequence at once, and nextFunction is never called.
        if (seed == null) return EmptySequence
        return GeneratorSequence(DeferredProvider(seed, 17), nextFunction)
    }

    fun sequenceFromFunction(factory: Supplier<Any?>): Sequence<Any?> {
        // The factory is passed directly as GeneratorSequence's first argument, where
        // generateSequence puts its seed provider. It is passed again, wrapped in SupplierCall, as
        // the second argument.
        return constrainOnce(
            GeneratorSequence(
                factory,
                SupplierCall(1, factory)
            )
        )
    }

    fun joinToString(sequence: Sequence<Any?>, separator: String): String {
        val buffer = StringBuilder()
        buffer.append("")
        var count = 0
        val iterator = sequence.iterator()
        while (iterator.hasNext()) {
            val el = iterator.next()

            // The separator goes before every element but the first. For example, a, b, c with a
            // comma separator gives a,b,c, and a single element gets no separator.
            if (++count > 1) buffer.append(separator)

            Preconditions.appendElement(buffer, el, null)
        }
        buffer.append("")
        return buffer.toString()
    }

    fun last(sequence: Sequence<Any?>): Any? {
        val iterator = sequence.iterator()
        // Unlike firstOrNull, this throws NoSuchElementException for an empty sequence rather than
        // returning null.
        if (!iterator.hasNext()) throw NoSuchElementException("Sequence is empty.")
        var last = iterator.next()
        while (iterator.hasNext()) last = iterator.next()

        return last
    }

    fun map(sequence: Sequence<Any?>, transform: (Any?) -> Any?): TransformingSequence {
        return TransformingSequence(sequence, transform)
    }

    fun mapNotNull(
        sequence: Sequence<Any?>,
        transform: (Any?) -> Any?
    ): FilteringSequence {
        // Elements are transformed first and then filtered using the kind 2 null test of
        // MappingFunction, with the flag false.
        return FilteringSequence(
            TransformingSequence(sequence, transform),
            false,
            MappingFunction(2)
        )
    }

    fun toList(sequence: Sequence<Any?>): List<Any?> {
        val iterator = sequence.iterator()
        // The type returned depends on size: EmptyList for no elements, a singleton for one, and a
        // mutable list otherwise. Callers cannot count on being able to modify the result.
        if (!iterator.hasNext()) return EmptyList
        val item = iterator.next()
        if (!iterator.hasNext()) return Collections2.singletonOf(item)
        val result = mutableListOf<Any?>()
        result.add(item)
        while (iterator.hasNext()) {
            result.add(iterator.next())
        }
        return result
    }

    fun toMutableList(sequence: Sequence<Any?>): ArrayList<Any?> {
        // Unlike toList, this always returns a fresh ArrayList, even for an empty sequence.
        val result = arrayListOf<Any?>()
        for (item in sequence) result.add(item)
        return result
    }
}
