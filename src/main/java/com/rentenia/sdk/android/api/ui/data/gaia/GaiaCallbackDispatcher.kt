/*
 * Routes one four-argument callback to one of four targets chosen by arity, casting id and each
 * argument to the types that branch expects. Arity 0 hands a touchpad configuration and three
 * iterables to GaiaUiDataProvider.build. Arity 1 produces a Typeface. Arity 2 calls Z on id with
 * the query and then returns a new SQLiteCursor. Every other arity reports ERROR and WARN log
 * entries through mu.h_2.l() and returns Unit.
 */
package com.rentenia.sdk.android.api.ui.data.gaia

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import app.appstate.AppConfigInitializer
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Action as Action2
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.Gesture as GaiaGesture
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.GestureContext as GaiaGestureContext
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.TouchpadConfiguration as GainCoroutine
import app.appkit2.LogLevel

/* synthetic class */
class GaiaCallbackDispatcher(
	val id: Any,
	val arity: Int
) : ov.o_2<Any?, Any?, Any?, Any?, Any?> {
	/**
	 * If arity does not match the runtime types of id or the arguments, the first failing cast
	 * throws ClassCastException.
	 */
	override fun c(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
		return when (arity) {
			0 -> (id as GaiaUiDataProvider).build(p1 as GainCoroutine, p2 as Iterable<GaiaGesture>, p3 as Iterable<Action2>, p4 as Iterable<GaiaGestureContext>)
			1 -> (id as i1.c_2).let { intrinsics ->
				val result = (intrinsics.e as e1.o_2).b(p1 as e1.n_2?, p2 as e1.y_2, (p3 as e1.u_2).a, (p4 as e1.v_2).a)
				// When b returns an e1.H_2, the Typeface is read from its a field. Any other
				// result is stored in intrinsics.j through a new Us.g_2, and the Typeface is read
				// from that object's d field.
				if (result !is e1.H_2) {
					// remember the pending result so later changes of the typeface are tracked
					val tracker = Us.g_2(result, intrinsics.j)
					intrinsics.j = tracker
					tracker.d as Typeface
				} else {
					result.a as Typeface
				}
			}
			// p2, p3 and p4 become the SQLiteCursor's driver, edit table and query, and the value
			// returned by Z is discarded.
			2 -> (id as m4.e_2).Z(n4.i_2(p4 as SQLiteQuery)).let { _ -> SQLiteCursor(p2 as SQLiteCursorDriver?, p3 as String?, p4) }
			else -> (id as AppConfigInitializer).target.let { it ->
				val p = p1 as LogLevel
				val t = p2 as String?
				val tr: Throwable? = p3 as Throwable?
				val m = p4 as String
				// Entries below WARN are skipped, and the branch returns Unit either way.
				if (setOf(
						LogLevel.ERROR, LogLevel.WARN
					).contains(p)
				) {
					mu.h_2.l().b("priority", when (p) {
                LogLevel.VERBOSE -> "VERBOSE"
                LogLevel.DEBUG -> "DEBUG"
                LogLevel.INFO -> "INFO"
                LogLevel.WARN -> "WARN"
                LogLevel.ERROR -> "ERROR"
                else -> "UNKNOWN"
            }
					)
					mu.h_2.l().b("message", m)
					// A null throwable is replaced by one carrying the message, so every reported
					// entry has an exception.
					mu.h_2.l().a(tr ?: Throwable(message = m))
				}
				Unit
			}
		}
	}
}
