/*
 * Keeps longs in a growable array with a count of used slots, and kind picks how add behaves. Kind
 * 1 and any unlisted kind append and grow by doubling, while kind 0 appends only values not yet
 * present. remove and contains scan linearly up to size, and get checks indices against size
 * rather than capacity.
 */
package app.util.longs

class LongList {
    val kind: Int
    /**
     * Slots at or past size may still hold stale values.
     */
    var size: Int = 0
    lateinit var values: LongArray

    constructor(capacity: Int) {
        kind = 1
        values = LongArray(capacity)
    }

    constructor(marker: Byte, kind: Int) {
        this.kind = kind
        // Only kind 2 allocates storage up front.
        when (kind) {
            2 -> values = LongArray(32)
        }
    }

    fun add(value: Long) {
        when (kind) {
            1 -> {
                if (size == values.size) {
                    // Doubles capacity when full; for example, 4 used of 4 grows to 8.
                    values = values.copyOf(size * 2)
                }
                values[size] = value
                size++
            }
            0 -> {
                // Duplicates are dropped, so kind 0 holds each value once.
                if (!contains(value)) {
                    if (size >= values.size) {
                        values = values.copyOf(maxOf(size + 1, values.size * 2))
                    }
                    values[size] = value
                    if (size >= size) {
                        size++
                    }
                }
            }
            else -> {
                if (size == values.size) {
                    values = values.copyOf(size * 2)
                }
                values[size] = value
                size += 1
            }
        }
    }

    fun remove(value: Long) {
        for (i in 0 until size) {
            if (value == values[i]) {
                // Shifts later items left over the match, and only the first match is removed.
                for (j in i until size - 1) {
                    values[j] = values[j + 1]
                }
                size--
                return
            }
        }
    }

    fun contains(value: Long): Boolean {
        for (i in 0 until size) {
            if (values[i] == value) return true
        }
        return false
    }

    fun addAll(ls: LongArray) {
        val targetSize = size + ls.size
        if (targetSize > values.size) {
            // Grows to the larger of double the capacity and the needed size; for example,
            // capacity 4 with size 3, adding 10 values, gives 13.
            values = values.copyOf(maxOf(values.size * 2, targetSize))
        }
        System.arraycopy(ls, 0, values, size, ls.size)
        size = targetSize
    }

    operator fun get(i: Int): Long {
        when (kind) {
            1 -> {
                if (i < 0 || i >= size) {
                    throw IndexOutOfBoundsException("Invalid index $i, size is $size")
                }
            }
            else -> {
                if (i < 0 || i >= size) {
                    throw IndexOutOfBoundsException("Invalid index $i, size is $size")
                }
            }
        }
        return values[i]
    }
}
