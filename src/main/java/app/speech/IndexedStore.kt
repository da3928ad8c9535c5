/*
 * Packs several structures into one class. The constructor decides what the shared fields mask,
 * head, tail and elements mean, and kind tells toString which one to print. With kind 1 these
 * fields form an open-addressing hash set: add fills it and doubles it, and shiftDelete empties
 * it, both by linear probing. Other methods cast elements to a FloatArray, an ApplyContinuation,
 * an F_2 chain, a View or a RingStorage, so each method works only on an instance built around
 * that type.
 */
package app.speech

import android.view.View
import app.converter.ApplyContinuation
import collections.Collections2
import com.squareup.moshi.F_2
import kotlin.coroutines.Continuation
import selection.MgrListenerAdapter
import storage.RingStorage
import views.DecorViewTags

class IndexedStore {

    val kind: Int
    /**
     * Kind 1: table length minus one. Kind 0: capacity. Kind 2: first offset.
     */
    private var mask: Int
    /**
     * Kind 1: stored element count. Kind 2: second offset. In recycle: the fold mode.
     */
    internal var head: Int
    /**
     * Kind 1: grow threshold. Kind 0: sample count. Kind 2: previous offset. In recycle: the push
     * counter.
     */
    private var tail: Int
    private var elements: Any?

    /** Kind 0 (the float ring buffer): its samples, its capacity (mask) and its size (tail). */
    val buffer: FloatArray get() = elements as FloatArray
    val capacity: Int get() = mask
    var count: Int
        get() = tail
        set(value) { tail = value }

    constructor(value: Byte, kind: Int) {
        this.kind = kind
        mask = 0
        head = 0
        tail = 0
        elements = null
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        mask = 0
        head = 0
        tail = 0
        elements = value
    }

    constructor(mff: Int, kind: Int) {
        this.kind = kind
        head = 0
        tail = 0
        var capacity = mff
        when (kind) {
            1 -> {
                // Power-of-two hash table with a 0.75 load factor
                val shift = 32 - Integer.numberOfLeadingZeros(mff - 1)
                mask = (1 shl shift) - 1
                tail = ((1 shl shift) * 0.75f).toInt()
                elements = arrayOfNulls<Any>(mask + 1)
            }

            else -> {
                mask = capacity
                elements = FloatArray(capacity) { 0.0f }
            }
        }
    }

    constructor(a3: Int, a2: Int, a1: Int, elements: ApplyContinuation) {
        kind = 2
        mask = a3
        head = a2
        tail = a1
        this.elements = elements
    }

    /**
     * Pushes node onto the F_2 chain in elements, then folds the top nodes the way carries move in
     * a binary counter. Example from a fresh instance: the third call makes tail 3, so node 2
     * becomes the top with node 1 in b, node 3 in c and i of 2, and node 1 leaves the chain.
     */
    fun recycle(node: F_2) {
        node.c = null
        node.a = null
        node.b = null
        node.i = 1

        // While mask is positive, even tail values are skipped; each skip moves head on and so
        // changes the fold below.
        if (mask > 0 && (tail and 1) == 0) {
            tail++
            mask--
            head++
        }

        node.a = elements as F_2?
        elements = node

        tail++
        if (mask > 0 && (tail and 1) == 0) {
            tail++
            mask--
            head++
        }
        var n = 4
        while (tail and (n - 1) == (n - 1)) {
            if (head == 0) {
                val element = elements as F_2
                val parent = element.a
                val grandParent = parent.a
                parent.a = grandParent.a
                elements = parent
                parent.b = grandParent
                parent.c = element
                parent.i = element.i + 1
                grandParent.a = parent
                element.a = parent
            } else if (head == 1) {
                val element = elements as F_2
                val parent = element.a
                elements = parent
                parent.c = element
                parent.i = element.i + 1
                element.a = parent

                head = 0
            } else if (head == 2) {
                head = 0
            }
            n *= 2
        }
    }

    fun add(element: Continuation<*>) {
        val table = elements as Array<Any?>

        // Multiplies the hash, folds its upper 16 bits into the lower ones and masks the result to
        // a slot; shiftDelete and the rehash below use the same formula.
        var indexOf = (mask and (element.hashCode() * -1640531527).let { (it xor (it ushr 16)) })

        var n = table[indexOf]
        if (n != null) {
            if (n == element) {
                return
            }

            do {
                indexOf = (indexOf + 1) and mask
                n = table[indexOf]

                if (n == null) {
                    break
                }
            } while (n != element)

            if (n == element) return
        }
        table[indexOf] = element

        // Reaching the threshold doubles the table; for example, the 12th element in 16 slots
        // grows the table to 32 slots with a threshold of 24.
        if (++head < tail) {
            return
        }

        // Grow the table to twice its size and rehash every element
        val elements2 = elements as Array<Any?>
        var hslot = elements2.size

        val grow = hslot shl 1
        val newMask = grow - 1
        val array = arrayOfNulls<Any>(grow)
        // Takes exactly head items, scanning the old slots from the end and skipping empty ones;
        // no equality check is needed because the old table held no duplicates.
        var remaining = head
        while (remaining-- != 0) {
            var item: Any?
            do {
                hslot--
                item = elements2[hslot]
            } while (item == null)
            var i = item!!.hashCode() * -1640531527
            i = (i xor (i ushr 16)) and newMask
            while (array[i] != null) {
                i = (i + 1) and newMask
            }
            array[i] = elements2[hslot]
        }
        mask = newMask
        tail = (grow * 0.75f).toInt()
        elements = array
    }

    fun slice(start: Int): MgrListenerAdapter {
        return MgrListenerAdapter(Collections2.resolveAt((elements as ApplyContinuation), start), start, 1L)

    }

    fun adjustPosition() {
        // Moves the view so that its top becomes mask plus tail and its left becomes head.
        val dy = tail - ((elements as View).top - mask)
        val tags = DecorViewTags.tags
        (elements as View).offsetTopAndBottom(dy)
        val dx = 0 - ((elements as View).left - head)
        (elements as View).offsetLeftAndRight(dx)
    }

    fun size(): Int {
        return tail - head
    }

    fun getInt(index: Int): Int {
        return (elements as RingStorage).ints[head + index]
    }

    fun getValue(index: Int): Any? {
        return (elements as RingStorage).values[tail + index]
    }

    /**
     * Clears pos in set and shifts later members of the probe chain back, so lookups still find
     * them.
     */
    fun shiftDelete(pos: Int, mask: Int, set: Array<Any?>) {
        head--
        var gap = pos
        while (true) {
            var i = gap + 1
            while (true) {
                i = i and mask
                val k = set[i]
                if (k == null) {
                    set[gap] = null
                    return
                }
                val slot = (k.hashCode() * -1640531527).let { (it xor (it ushr 16)) } and mask
                // Move the element into the gap when its home slot does not lie between the gap and its position
                if (if (gap <= i) gap >= slot || slot > i else gap >= slot && slot > i) {
                    set[gap] = k
                    gap = i
                    break
                }
                i++
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            0 -> {
                "FloatRingBuffer(size=${tail}, capacity=${mask}, content=${(elements as FloatArray).contentToString()})"
            }

            2 -> {
                val b = (elements as ApplyContinuation)
                "SelectionInfo(id=1, range=(${mask}-${Collections2.resolveAt(b, mask)},${head}-${Collections2.resolveAt(b, head)}), prevOffset=${tail})"
            }

            6 -> {
                ""
            }
            else -> {
                super.toString()
            }
        }
    }
}
