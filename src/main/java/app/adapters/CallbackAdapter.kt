/*
 * Adapts one `target` object to several callback interfaces, with behaviour chosen by the `kind`
 * integer fixed at construction. `test`, `apply` and `release` switch on `kind`, while `c`, `l`,
 * `sendRequestData` and `t0` ignore it and cast `target` directly. Each branch casts `target`, and
 * sometimes the argument, to the type it expects. A mismatched kind and target therefore fails
 * with ClassCastException only when that callback runs.
 */
package app.adapters

import A.t0_2
import io.reactivex.rxjava3.functions.Function as o_2
import io.reactivex.rxjava3.functions.Predicate as p_2
import C.x_2
import Ju.Z_2
import M2.V_2
import Q1.y0_2
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.galvozo.devicemanager.DeviceCommManager
import com.rentenia.sdk.android.transport.ble.characteristics.NotifiableCharacteristicInternal
import com.rentenia.sdk.android.transport.requestor.audio.AudioStreamingRequestor
import com.google.android.material.appbar.AppBarLayout
import com.google.common.collect.J_2
import com.google.common.collect.d0_2
import g3.l
import gm.i_2
import app.fota4.q_2
import hm.h_2
import io.mimi.sdk.testflow.activity.TestFlowActivity
import spp.SppDeviceConnection
import vu.s_2

class CallbackAdapter(val target: Any, val kind: Int) : p_2, l, o_2, DeviceCommManager.DeviceCommDelegate, Q1.p_2, s_2 {

    /**
     * Resets the item's b to 0 and d to null, then hands it back. Kind 2 stores it in decoder.f
     * under a lock, and any other kind casts it to h_2 and appends it to owner.b.
     */
    fun release(item: i_2) {
        when (kind) {
            2 -> {
                val decoder = target as gm.c_2
                // notify() below needs decoder.b's monitor, and holding it also keeps the slot
                // write and counter bump together for threads locking the same object.
                synchronized(decoder.b) {
                    item.b = 0
                    item.d = null
                    // Post-increment: with h = 3 the item lands in f[3] and h becomes 4.
                    val index = decoder.h++
                    decoder.f[index] = item
                    if (!decoder.c.isEmpty() && decoder.h > 0) {
                        (decoder.b as java.lang.Object).notify() // wake up waiting threads
                    }
                }
            }

            else -> {
                val buffer = item as h_2
                val owner = target as hm.i_2
                buffer.b = 0
                buffer.d = null
                owner.b.add(buffer)
            }
        }
    }

    /**
     * Kind 0 and the else branch delegate to static helpers. Kind 7 invokes target and casts the
     * result, so a non-Boolean result throws.
     */
    override fun test(item: Any?): Boolean =
        when (kind) {
            0 -> NotifiableCharacteristicInternal.O(target as b_2, item)
            7 -> ((target as h9.p_2).invoke(item) as Boolean)

            else -> AudioStreamingRequestor.a(
                target as h9.p_2,
                item
            )
        }

    /**
     * Most kinds just invoke target. Kinds 15, 17 and 18 go through AudioStreamingRequestor
     * helpers, and any unlisted kind, such as 0 or 16, falls to the h9.p_2 branch.
     */
    override fun apply(item: Any?): Any? =
        when (kind) {
            3 -> (target as q_2).invoke(item)

            4 -> (target as q_2).invoke(item)

            5 -> (target as h9.p_2).invoke(item)

            6 -> (target as q_2).invoke(item)

            8 -> (target as h9.p_2).invoke(item)

            9 -> (target as q_2).invoke(item)

            10 -> (target as q_2).invoke(item)


            15 -> AudioStreamingRequestor.e(
                target as ji.a_2,
                item
            )

            17 -> AudioStreamingRequestor.j(
                target as ji.a_2,
                item
            )

            18 -> AudioStreamingRequestor.f(
                target as ji.a_2,
                item
            )

            19 -> (target as t0_2).invoke(item)

            20 -> (target as jj.a_2).invoke(item)


            21 -> (target as jj.a_2).invoke(item)

            22 -> (target as com.rentenia.sdk.android.devices.interactor.p_2).invoke(item)

            23 -> (target as B8.d_2).invoke(item)

            24 -> (target as x_2).invoke(item)

            25 -> (target as x_2).invoke(item)

            26 -> (target as G.q_2).invoke(item)

            27 -> (target as jj.c_2).invoke(item)

            28 -> (target as t0_2).invoke(item)


            else -> (target as h9.p_2).invoke(item)
        }

    /**
     * Adds one element per group index from 0 until groups.a_3, each built with that group's entry
     * of lengths, so lengths needs at least that many entries. With a count of 0, target is never
     * cast.
     */
    override fun c(groupPosition: Int, groups: V_2, lengths: IntArray): d0_2 {
        val builder = J_2.o()
        for (group in 0 until groups.a_3) {
            val length = lengths[group]
            val info = target as g3.i_2
            builder.b(g3.f_2(groupPosition, groups, group, info, length))
        }
        return builder.g()
    }

    override fun l(event: Z_2) {
        AudioStreamingRequestor.l(target as AudioStreamingRequestor, event)
    }

    override fun sendRequestData(sppServiceData: ByteArray?) {
        // target is a val, so this bare cast smart-casts it to SppDeviceConnection for the rest of
        // the method.
        target as SppDeviceConnection
        // state 2 is the connected state
        require(target.sppService.state == 2) {
            "Cannot write to device when not connected. current state: ${target.sppService.state}"
        }
        target.sppService.write(sppServiceData!!)
    }

    override fun t0(v: View, windowInsets: y0_2): y0_2 {
        target as TestFlowActivity
        // Fields a and c become the side margins, and top and bottom margins are zeroed. Field b
        // becomes the app bar's top padding and field d the frame's bottom padding, with each
        // view's other padding kept.
        val insets = windowInsets.a.g(519)

        (v.layoutParams as ViewGroup.MarginLayoutParams).run {
            leftMargin = insets.a
            topMargin = 0
            bottomMargin = 0
            rightMargin = insets.c
            v.layoutParams = this
        }
        (target.binding.c as AppBarLayout).apply {
            setPadding(
                paddingLeft,
                insets.b,
                paddingRight,
                paddingBottom
            )
        }
        (target.binding.d as FrameLayout).apply {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                insets.d
            )
        }

        return y0_2.b
    }

}
