/*
 * Routes one untyped function to a branch picked by an integer kind fixed at construction. Each
 * branch casts the argument to the type that kind expects and returns a derived value, a log
 * call's result or Unit. Kinds 1 and 3 turn a State into a Boolean. Kinds 0, 2 and 27, and any
 * kind without its own branch, log a Throwable. Kinds 13 through 18 build an f1.e_2 from a
 * distance before or after the position held in a selection. An argument of the wrong type for the
 * kind throws ClassCastException.
 */
package rentenia

import analytics.ConnAnalyticsEvent
import app.levels.HeadphoneLevel
import app.logging.Logger
import com.rentenia.sdk.android.api.feature.feature.dataSource.BaseFeatureDataSource
import com.rentenia.sdk.android.api.feature.feature.dataSource.FeatureRuntimeMockDataSource
import com.rentenia.sdk.android.api.model.audioloop.ConnAnalyticsData
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.config.ExtendedFeatureType
import com.rentenia.sdk.android.bluetooth.ScanResult
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import headphone.playback.AppStateSnapshot
import headphone.playback.PlaybackStatus
import util.LogHelpers

/**
 * Values of kind that have no branch fall to the last branch, which expects a Throwable.
 */
class MultiStepCallback(private val kind: Int) : (Any?) -> Any? {
	override fun invoke(param: Any?): Any? {
		return when (kind) {
			1 -> {
				val status = param as State
				val x = status == State.ON

				Logger.instance.debug("WearDetectionCapability | Auto play is enabled: $x (state: $status)")

				x
			}

			2 -> {
				val it = param as Throwable
				LogHelpers.logWithMessage("WearDetectionCapability | Error getting auto play state: ", it.message, Logger.instance, it)
			}

			0 -> {
				val it = param as Throwable
				LogHelpers.logWithMessage("WearDetectionCapability | Error setting auto play state: ", it.message, Logger.instance, it)
			}

			3 -> {
				val status = param as State
				val x = status == State.ON

				Logger.instance.debug("WearDetectionCapability | Wear detection is enabled: $x (state: $status)")

				x
			}

			6 -> FeatureRuntimeMockDataSource.getAttributesOf(param as ExtendedFeatureType)
			4 -> BaseFeatureDataSource.alwaysAvailable(param as ExtendedFeatureType)
			5 -> BaseFeatureDataSource.featureAttributesOrEmpty(param as ExtendedFeatureType)
			9 -> ConnAnalyticsData.Companion.parse(param as ConnAnalyticsEvent)
			7 -> param as M4.e_2
			8 -> (param as ev.f_2) as? Mw.u_2
			13 -> run {
				val selection = param as Z.S_2
				val text = selection.g.b
				// The position is the low 32 bits of selection.f, so f = 0x0000000700000005 gives
				// 5.
				val end = (selection.f and 0xffffffffL).toInt()
				// Start of the code point (or emoji) preceding the cursor
				val precedingBreak = if (end > 0) {
					val emojiCompat = O.c0_2.s()
					if (emojiCompat == null) {
						// This steps back one code point, so a surrogate pair counts as two chars:
						// position 5 after a pair at 3–4 gives 3.
						Character.offsetByCodePoints(text, end, -1)
					} else {
						val emojiStart = emojiCompat.b(text, end - 1)
						// A negative result from emojiCompat.b falls back to the code-point step.
						if (emojiStart < 0) Character.offsetByCodePoints(text, end, -1) else emojiStart
					}
				} else {
					-1
				}
				if (precedingBreak != -1) {
					// The first value is the distance back: position 5 and break 3 give (2, 0).
					f1.e_2((selection.f and 0xffffffffL).toInt() - precedingBreak, 0)
				} else {
					null
				}
			}

			16 -> run {
				val selection = param as Z.S_2
				val offset = selection.d()
				// A null from selection.d() yields null. Otherwise the second value is the
				// distance forward, so offset 9 at position 4 gives (0, 5).
				if (offset != null) {
					f1.e_2(0, offset.toInt() - (selection.f and 0xffffffffL).toInt())
				} else {
					null
				}
			}

			19 -> run {
				val horizontal = param as List<*>
				// Element 1 must be a Boolean, and true picks Vertical. Element 0 must be a Float,
				// and a list shorter than two throws IndexOutOfBoundsException.
				val owner = horizontal[1] as Boolean
				val direction = if (owner) C.t0_2.Vertical else C.t0_2.Horizontal
				val delta = horizontal[0] as Float
				O.I0_2(direction, delta)
			}

			10 -> {
				// Kinds 10, 11 and 12 only check the argument type and return Unit. Kind 10 also
				// reads O.k.a.
				param as app.converter.K_2
				O.k.a
				Unit
			}

			11 -> {
				param as app.converter.K_2
				Unit
			}

			// Calls j with X0.s_2.z and Unit on the argument, then returns Unit.
			21 -> {
				(param as X0.k).j(X0.s_2.z, Unit)
				Unit
			}

			12 -> {
				param as f1.x_2
				Unit
			}

			14 -> run {
				val selection = param as Z.S_2
				val text = selection.g.b
				// A -1 from O.c0_2.o yields null. Any other result is measured forward from the
				// position.
				val followingBreak = O.c0_2.o((selection.f and 0xffffffffL).toInt(), text)
				if (followingBreak != -1) {
					f1.e_2(0, followingBreak - (selection.f and 0xffffffffL).toInt())
				} else {
					null
				}
			}

			// Kinds 15 and 17 measure back from the position to their offset, and kind 18 measures
			// forward. Each returns null when its offset is null.
			15 -> run {
				val selection = param as Z.S_2
				val offset = selection.e()
				if (offset != null) {
					f1.e_2((selection.f and 0xffffffffL).toInt() - offset.toInt(), 0)
				} else {
					null
				}
			}

			17 -> run {
				val selection = param as Z.S_2
				val offset = selection.c()
				if (offset != null) {
					f1.e_2((selection.f and 0xffffffffL).toInt() - offset.toInt(), 0)
				} else {
					null
				}
			}

			18 -> run {
				val selection = param as Z.S_2
				val offset = selection.b()
				if (offset != null) {
					f1.e_2(0, offset.toInt() - (selection.f and 0xffffffffL).toInt())
				} else {
					null
				}
			}

			20 -> run {
				val range = param as a1.f_2<*>
				// If range.a is an a1.n_2 whose a() is null or has all four fields null, only the
				// range is passed on. Otherwise a second a1.f_2 with the same b and c is added,
				// built from a().a, or from a new app.converter.F_2 when a().a is null.
				when (range.a) {
					is a1.n_2 -> {
						val styles = (range.a as a1.n_2).a()
						if (styles?.a == null
							&& styles?.b == null
							&& styles?.c == null
							&& styles?.d == null
						) {
							vv.J_2.m(arrayOf(range))
						} else {
							vv.J_2.m(
								arrayOf(
									range,
									a1.f_2(
										(range.a as a1.n_2).a()?.a ?: app.converter.F_2(),
										range.b,
										range.c
									)
								)
							)
						}
					}

					else -> vv.J_2.m(arrayOf(range))
				}
			}

			// Keeps every other field and sets status to IDLE.
			22 -> (param as AppStateSnapshot).copy(
				status = PlaybackStatus.IDLE
			)

			23 -> run {
				val context = param as Context
				val intent = Intent().setAction(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
				val matches = context.packageManager.queryIntentActivities(intent, 0)

				// Keeps activities from this app, plus exported ones that need no permission or a
				// permission this app holds.
				matches.filter { resolveInfo ->
					context.packageName == resolveInfo.activityInfo.packageName
							|| (resolveInfo.activityInfo.exported
							&& (resolveInfo.activityInfo.permission == null || context.checkSelfPermission(
						resolveInfo.activityInfo.permission
					) == PackageManager.PERMISSION_GRANTED))
				}
			}

			24 -> param as List<*>

			// True for every scan result except ScanResult.OtherDevice.
			25 -> (param as ScanResult) !is ScanResult.OtherDevice

			26 -> bv.o_2.f1(param as List<*>)

			28 -> {
				// Returns the level's name and value joined by one space.
				val e = param as HeadphoneLevel
				"${e.name} ${e.value}"
			}

			27 -> {
				val it = param as Throwable
				// Same as the fallback branch: logs the Throwable and returns the logger's result.
				Logger.instance.logException(it)
			}

			else -> {
				val it = param as Throwable
				Logger.instance.logException(it)
			}
		}
	}
}
