package sequence

/**
 * Source and transformer are public so scanSequence can reuse them without nesting.
 */
class TransformingSequence(
  val source: SequenceBuilder<Any?>,
  val transformer: (Any?) -> Any?) : SequenceBuilder<Any?> {

  override fun iterator() = TransformingIterator(this)
}
