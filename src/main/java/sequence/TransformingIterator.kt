package sequence

/** Iterator of a [TransformingSequence]: each element of the source, passed through the transformer. */
class TransformingIterator(private val sequence: TransformingSequence) : Iterator<Any?> {
    private val iterator = sequence.source.iterator()

    override fun next(): Any? = sequence.transformer(iterator.next())

    override fun hasNext(): Boolean = iterator.hasNext()
}
