/*
 * Implements five unrelated callback interfaces in one class, keeping four untyped constructor
 * slots whose meaning depends on which callback runs. A continues a remote config fetch once the
 * installation ID and auth token tasks are done. c builds selectable entries for every format in a
 * group, capped by a viewport-derived pixel limit. d, e and l forward the slots and their emitter
 * to subscribeSide, assignGesture and writeRequest. Each method casts the slots to its own types,
 * so an instance works only for the callback it was built for.
 */
package com.rentenia.sdk.android.api.ui.data.lorvevel

import Ju.Z_2
import M2.V_2
import P2.E_2
import Zu.k
import android.graphics.Point
import com.rentenia.sdk.android.api.ui.data.gaia.GaiaUiDataSourceImpl
import com.rentenia.sdk.android.api.ui.domain.entity.Gesture
import com.rentenia.sdk.android.api.ui.domain.entity.Key
import com.rentenia.sdk.android.api.ui.domain.entity.Side
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.rentenia.sdk.android.transport.rpc.RpcTransport
import com.google.common.collect.G_2
import com.google.common.collect.J_2
import com.google.common.collect.d0_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import cr.f_2
import dn.o_2
import g3.i_2
import g3.l
import g3.n_2
import java.util.Date
import kotlin.jvm.internal.y_2
import vu.F_2
import vu.s_2

class RequestAdapter(val owner: Any, val primary: Any, val secondary: Any, val tertiary: Any?): F_2, vu.e_2, s_2, l, dn.a_2 {
    /**
     * The installation ID task is checked before the token task, so an ID failure is the one
     * reported even when both fail. A fetch exception is caught and wrapped instead of being
     * thrown.
     */
    override fun A(task: o_2): Any? {
        // The fetch time may be null.
        val currentTime = (this.tertiary as Date?)
        val fetchHandler = (this.owner as jp.d_2)
        val installationIdTask = (this.primary as o_2)
        return if (!installationIdTask.l()) {
            Jm.a_2.z(FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", installationIdTask.i()))
        } else {
            val tokenTask = (this.secondary as o_2)
            if (!tokenTask.l()) {
                Jm.a_2.z(FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", tokenTask.i()))
            } else {
                val obj = installationIdTask.j() as String?
                val token = (tokenTask.j() as Oo.a_2).a
                try {
                    val fetch = fetchHandler.a(currentTime, obj, token)
                    // A nonzero fetch.a passes the fetch result on directly. Only zero continues
                    // with fetch.b through fetchHandler.e, then a follow-up built from the fetch
                    // runs on fetchHandler.c.
                    if (fetch.a != 0) {
                        Jm.a_2.A(fetch)
                    } else {
                        fetchHandler.e.c(fetch.b).n(fetchHandler.c, jj.d_2(fetch, 15))
                    }
                } catch (e: FirebaseRemoteConfigException) {
                    Jm.a_2.z(e)
                }
            }
        }
    }

    /**
     * Returns one entry per format in the group, in group order, each marked selectable or not
     * against a pixel cap. The cap is the smallest pixel count among formats that nearly fill the
     * viewport.
     */
    override fun c(i: Int, group: V_2, intArray: IntArray): d0_2<*> {
        val groupFlags = (this.secondary as IntArray)[i]
        val parameters = (this.owner as i_2)
        val viewportSize = this.tertiary as Point?
        val viewportWidth = if (viewportSize != null) viewportSize.x else parameters.e
        val viewportHeight = if (viewportSize != null) viewportSize.y else parameters.f
        val orientationMayChange = parameters.h
        var maxPixels: Int
        // If either viewport side is Int.MAX_VALUE, no cap is computed and every format stays
        // selectable.
        if (viewportWidth != Int.MAX_VALUE && viewportHeight != Int.MAX_VALUE) {
            maxPixels = Int.MAX_VALUE
            for (index in 0 until group.a_3) {
                val format = group.d[index]
                val formatWidth = format.u
                // Formats without a positive width and height are skipped when computing the cap.
                if (formatWidth > 0) {
                    val formatHeight = format.v
                    if (formatHeight > 0) {
                        val width: Int
                        val height: Int
                        // Swap the viewport sides when the format's orientation differs from it
                        if (orientationMayChange && (formatWidth > formatHeight) != (viewportWidth > viewportHeight)) {
                            width = viewportHeight
                            height = viewportWidth
                        } else {
                            height = viewportHeight
                            width = viewportWidth
                        }
                        val widthByHeight = formatWidth * height
                        val heightByWidth = formatHeight * width
                        val fittedSize: Point
                        // Cross-multiplying compares aspect ratios: a relatively wider format is
                        // fitted to the full width, and the other case to the full height.
                        if (widthByHeight >= heightByWidth) {
                            fittedSize = Point(width, E_2.g(heightByWidth, formatWidth))
                        } else {
                            fittedSize = Point(E_2.g(widthByHeight, formatHeight), height)
                        }
                        val currentWidth = format.u
                        val pixels = currentWidth * formatHeight
                        // A format qualifies when each side reaches 98 percent of the fitted size,
                        // truncated (a fitted 1920 needs at least 1881). The smallest qualifying
                        // pixel count becomes the cap.
                        if (currentWidth >= (fittedSize.x * 0.98f).toInt() && formatHeight >= (fittedSize.y * 0.98f).toInt() && pixels < maxPixels) {
                            maxPixels = pixels
                        }
                    }
                }
            }
        } else {
            maxPixels = Int.MAX_VALUE
        }
        val builder: G_2<n_2> = J_2.o()
        for (index in 0 until group.a_3) {
            val pixelCount = group.d[index].b()
            // With no cap, including when no format qualified, every format is selectable.
            // Otherwise the b() value must not be -1 and must not exceed the cap.
            val selectable = maxPixels == Int.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels
            builder.b(n_2(i, group, index, parameters, intArray[index], this.primary as String, groupFlags, selectable))
        }
        return builder.g()
    }

    override fun d(emitter: Fu.b_2) {
        // Forwards to subscribeSide with the slots cast as side, f_2 value and key list.
        GaiaUiDataSourceImpl.subscribeSide(this.owner as GaiaUiDataSourceImpl, this.primary as Side, this.secondary as f_2, this.tertiary as MutableList<Key>, emitter)
    }

    @Throws(ApiException::class)
    override fun e(emitter: Ku.a_2) {
        // Forwards to assignGesture; an ApiException from it propagates to the caller.
        RaceUiDataProvider.assignGesture(this.owner as RaceUiDataProvider, this.primary as Side, this.secondary as Key, this.tertiary as Gesture, emitter)
    }

    @Throws(MsdkException::class)
    override fun l(emitter: Z_2) {
        // Forwards to writeRequest; an MsdkException from it propagates to the caller.
        RpcTransport.writeRequest(this.owner as RpcTransport, this.primary as k, this.secondary as RpcRequest, this.tertiary as y_2, emitter)
    }
}
