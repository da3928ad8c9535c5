package app.settings4

import app.settings4.l

/**
 * Yields the ids held by [set]: first the explicit ids, then one id per set bit of the
 * lower and the upper 64-bit word, counted from the set's base.
 */
fun bitmaskIds(set: l): Sequence<Long> = sequence {
    // Explicit ids come out first, before any bit-derived ids.
    val explicitIds = set.d
    if (explicitIds != null) {
        for (id in explicitIds) {
            yield(id)
        }
    }
    if (set.b != 0L) {
        for (bit in 0 until 64) {
            if ((set.b and (1L shl bit)) != 0L) {
                // Base 10 with lower word 0b101 yields 10 and 12.
                yield((set.c + bit).toLong())
            }
        }
    }
    if (set.a_3 != 0L) {
        for (bit in 0 until 64) {
            if ((set.a_3 and (1L shl bit)) != 0L) {
                // Upper-word bits start at base + 64.
                yield((set.c + bit + 64).toLong())
            }
        }
    }
}
