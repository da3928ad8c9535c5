/*
 * Pairs a source sequence with a transformer and iterates through TransformingIterator.
 */
package sequence

class TransformingSequence(
  val source: Sequence<Any?>,
  val transformer: (Any?) -> Any?) : Sequence<Any?> {

  override fun iterator() = TransformingIterator(this)
}
