package sequence

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Acts as Sequence::iterator, taking the receiver as its single argument.
 */
object SequenceIteratorRef : FunctionReferenceImpl(
  1, Sequence::class.java, "iterator", "iterator()Ljava/util/Iterator;", 0
), (Any?) -> Any? {
  override operator fun invoke(obj: Any?): Any? =
      (obj as Sequence<*>).iterator()
}
