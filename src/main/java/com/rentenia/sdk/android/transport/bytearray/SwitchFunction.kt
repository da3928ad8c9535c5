/*
 * Dispatches a two-argument invoke to one of 30 fixed behaviours chosen by caseId, casting both
 * arguments to the types that branch expects. Several branches work as fold steps that take an
 * accumulator and an element and return the next accumulator: joining text with commas, counting,
 * splitting elements into two groups, or reordering a chain of ev.b_2 pairs. Most of the other
 * branches are setters that store the second argument, or a field of it, on the first and return
 * A_2.a. A mismatched argument type makes the cast throw ClassCastException.
 */
package com.rentenia.sdk.android.transport.bytearray

import kotlin.Unit as A_2
import com.rentenia.sdk.android.api.model.audio.HearingChange
import m2.p_2
import m2.q_2
import m2.w_2
import o2.B_2
import o2.H_2
import o2.N0_2
import app.function.m_2
import u2.t_2

/**
 * caseId is fixed at construction, so an instance always runs the same branch. Values 0 to 28 each
 * pick their own branch, and any other value, negative included, falls to the final setter branch.
 */
class SwitchFunction(@JvmField val caseId: Int) : m_2<Any?, Any?, Any?> {
    override fun invoke(any: Any?, any2: Any?): Any? {
        when (caseId) {
            // Delegates entirely to ByteArrayTransport.passThroughResponse, with the arguments
            // cast to ByteArray and Int.
            0 -> return ByteArrayTransport.passThroughResponse(
                any as ByteArray,
                any2 as Int)
            1 -> {
                val acc = any as String
                val element = any2 as ev.f_2
                // The empty accumulator gets no separator, so folding x and then y from "" gives
                // "x" and then "x, y".
                return if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            2 -> {
                val folded = any as ev.h_2
                val element = any2 as ev.f_2

                // Takes the element's key out of the accumulator so the element is not held twice;
                // if nothing else remains, the element alone is the result.
                val minusKey = folded.minusKey(element.key)
                if (minusKey === ev.i_2.a) return element

                // When an entry under ev.d_2.a exists, it is lifted out and wrapped outermost, so
                // it stays first in the ev.b_2 chain however many elements are added. Otherwise
                // the element is simply paired with what remains.
                val interceptor = minusKey.get(ev.d_2.a) as ev.e_2?
                return if (interceptor == null) ev.b_2(element,
                    minusKey) else {
                    val left = minusKey.minusKey(ev.d_2.a)
                    if (left === ev.i_2.a) ev.b_2(interceptor,
                        element) else
                        ev.b_2(interceptor, ev.b_2(element,
                            left))
                }
            }
            3 -> {
                val acc = any as String
                val elem = any2
                // Same comma join as branch 1, but it accepts an element of any type through its
                // toString, which gives "null" for a null element.
                return if (acc.isEmpty()) elem.toString() else "$acc, $elem"
            }
            // Setter branches like this one store the second argument, or one of its fields, on
            // the first and return A_2.a. Where the cast is nullable, a null second argument is
            // stored as null.
            4 -> {
                (any as m2.k).b = any2 as w_2?
                return A_2.a
            }
            5 -> {
                (any as m2.k).a = any2 as q_2?
                return A_2.a
            }
            6 -> {
                (any as m2.k).e = (any2 as u2.h_2).a
                return A_2.a
            }
            7 -> {
                (any as m2.k).c = (any2 as m2.f_2?)
                    ?.a
                return A_2.a
            }
            8 -> {
                (any as m2.k).d = any2 as Float?
                return A_2.a
            }
            9 -> {
                val first = any as HearingChange
                val second = any2 as HearingChange
                // Distinct objects always compare false, even with equal gains; only the same
                // reference goes on to the gain check.
                return if (first !== second) {
                    false
                } else {
                    val firstLevel = first.gain
                        ?.toDouble()
                    val secondLevel = second.gain
                        ?.toDouble()
                    // Gains are compared as Double, and two null gains count as equal while a
                    // single null gain does not.
                    if (firstLevel != null) {
                        if (secondLevel != null && firstLevel == secondLevel)
                            true
                        else false
                    } else {
                        secondLevel == null
                    }
                }
            }
            10 -> {
                val holder = any2 as o0.d_2
                val entries = holder.b
                val keys = entries.b
                val values = entries.c
                val metadata = entries.a
                // Each Long in metadata packs eight one-byte slot markers, and lastIndex is the
                // last group to scan. With fewer than two metadata words no group is scanned, and
                // result is returned as it is.
                val lastIndex = metadata.size - 2
                val result = holder.a
                if (lastIndex >= 0) {
                    var groupIndex = 0
                    while (true) {
                        var slot = metadata[groupIndex]
                        // skip groups in which no control byte marks a used slot
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Gives 8 for every group before lastIndex and 7 for the last one.
                            // With groupIndex 1 and lastIndex 1, the difference 0 inverts to -1,
                            // whose top bit shifted down gives 1.
                            val groupSize = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                            for (slotIndex in 0 until groupSize) {
                                // visit each slot whose control byte is below 0x80
                                if ((slot and 0xffL) < 128L) {
                                    // The slot index is the group times eight plus the position,
                                    // so group 2, position 3 gives 19; it indexes both keys and
                                    // values.
                                    val index = (groupIndex shl 3) + slotIndex
                                    val key = keys[index]
                                    val map = (values[index] as o0.f_2).d()
                                    // Syncs holder.a with each entry, changing it in place: an
                                    // empty d() map removes the key, and a non-empty one replaces
                                    // its value.
                                    if (map.isEmpty()) {
                                        result.remove(key)
                                    } else {
                                        result.put(key, map)
                                    }
                                }
                                // Shifts the next slot's marker into the low byte.
                                slot = slot shr 8
                            }
                            // Only the last group is short, so the scan ends there.
                            if (groupSize != 8) {
                                break
                            }
                        }
                        if (groupIndex == lastIndex) {
                            break
                        }
                        groupIndex++
                    }
                }
                // An empty result yields null rather than the empty container.
                return if (result.isEmpty()) null else result
            }
            11 -> {
                val elem = any2
                // Discards the accumulator and keeps the latest element, so a fold ends with its
                // last element.
                return elem
            }
            12 -> {
                val acc = any as Int
                val elem = any2
                // Counts elements of type n2.b_2; any other element leaves the count unchanged.
                return when (elem) {
                    is n2.b_2 ->
                        return acc + 1
                    else -> acc
                }
            }
            13 -> {
                val acc = any as H_2
                val element = any2 as p_2
                // Elements of type t_2, u2.m_2, B_2 or o2.b_2 go into the first part via d, and
                // all others go into the second. A new H_2 is built for each element.
                return when {
                    element !is t_2 && element !is u2.m_2 && element !is B_2 && element !is o2.b_2 ->
                        H_2(acc.a,
                            acc.b.d(element))
                    else -> H_2(acc.a.d(element), acc.b)
                }
            }
            14 -> {
                (any as o2.F_2).d = (any2 as n1.h_2).a
                return A_2.a
            }
            15 -> {
                (any as o2.F_2).e = any2 as N0_2?
                return A_2.a
            }
            16 -> {
                (any as u2.i_2).d = any2 as q_2?
                return A_2.a
            }
            17 -> {
                (any as u2.i_2).e = any2 as u2.c_2?
                return A_2.a
            }
            18 -> {
                (any as u2.j_2).d = any2 as q_2?
                return A_2.a
            }
            19 -> {
                (any as u2.j_2).f = (any2 as u2.a_2).a
                return A_2.a
            }
            20 -> {
                (any as u2.j_2).e = (any2 as u2.b_2).a
                return A_2.a
            }
            21 -> {
                (any as u2.k).d = any2 as q_2?
                return A_2.a
            }
            22 -> {
                (any as u2.k).f = (any2 as u2.b_2).a
                return A_2.a
            }
            23 -> {
                (any as u2.k).e = (any2 as u2.a_2).a
                return A_2.a
            }
            24 -> {
                (any as u2.l).a = any2 as q_2?
                return A_2.a
            }
            25 -> {
                val elem = any2 as w2.j_2
                // Pairs the literal "KEY" with elem.a and adds that pair to a fresh x4.i_2
                // builder, whose a() gives the result.
                val entry = Zu.k("KEY", elem.a)
                val builder = x4.i_2()
                builder.b(entry.a as String, entry.b)
                return builder.a()
            }
            26 -> {
                (any as y2.a_2).a = any2 as String?
                return A_2.a
            }
            27 -> {
                (any as y2.a_2).d = any2 as q_2?
                return A_2.a
            }
            28 -> {
                (any as y2.a_2).b = any2 as y2.d_2?
                return A_2.a
            }
            else -> {
                (any as y2.a_2).c = any2 as Int?
                return A_2.a
            }
        }
    }
}
