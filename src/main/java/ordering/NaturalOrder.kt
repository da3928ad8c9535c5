/*
 * Orders Comparable values by their natural order: direction 0 is ascending, and any other value
 * swaps the operands to sort descending.
 */
package ordering

internal class NaturalOrder(private val direction: Int) : Comparator<Comparable<Any>> {

    override fun compare(o1: Comparable<Any>, o2: Comparable<Any>): Int =
        if (direction == ASCENDING.direction) {
            o1.compareTo(o2)
        } else {
            o2.compareTo(o1)
        }

    /**
     * Any direction other than 0 counts as descending, so reversing it gives the shared ASCENDING
     * instance.
     */
    override fun reversed(): Comparator<Comparable<Any>> =
        if (direction == ASCENDING.direction) DESCENDING else ASCENDING

    companion object {
        @JvmField
        val ASCENDING: NaturalOrder = NaturalOrder(0)

        @JvmField
        val DESCENDING = NaturalOrder(1)
    }
}
