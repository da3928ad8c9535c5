package app.gaia

/** A gesture entry covering `size` bits from bit `start`; `items` are the actions assigned to it. */
class GestureBufferImpl(val start: Int, val size: Int) : GestureBuffer {
    var items: MutableSet<Any?> = LinkedHashSet()
}
