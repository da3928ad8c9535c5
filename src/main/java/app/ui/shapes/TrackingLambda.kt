/*
 * Bundles four unrelated two-argument callbacks selected by kind, with the three stored values
 * cast differently in each branch. Kinds 0 and 2 are composable bodies that take the Composer and
 * changed flags, then either skip or wrap the stored content in composition locals. Kind 1 takes a
 * Mixpanel instance and analytics state and sends an event. Any other kind takes seek bar progress
 * and updates a test handler and its seek bar.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.shapes

import android.util.Log
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ProvideCommonCompositionLocals
import androidx.compose.ui.platform.UriHandler
import app.analytics.AnalyticsRunner
import app.analytics.AnalyticsState
import app.analytics.AppInfo
import app.analytics.TrackingEvent
import app.store2.Logger2
import app.testflow.RalroTraHandler
import ralrotra.RalroTraState
import app.user.UserStore
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.testflow.activity.TestType
import io.mimi.sdk.testflow.shared.RalroTraSeekBar

/**
 * Two-argument lambda whose behaviour and stored values depend on [kind]:
 * 0 provides touch controls colors and shapes around composable content,
 * 1 tracks an analytics event when analytics is enabled,
 * 2 provides the common composition locals around composable content,
 * otherwise it reacts to a volume change of a seek bar.
 */
class TrackingLambda(private val event: Any?, private val analytics: Any?, private val key: Any?, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(receiver: Any?, value: Any?) {
        when (kind) {
            0 -> {
                val composer = receiver as Composer
                // Masking with 0xb keeps bits 0, 1 and 3, and the result is 2 only when bit 1
                // alone is set. For example, changed 2 may skip, while 3 or 10 run the body.
                // Skipping also requires the composer to report that it is skipping.
                if (((value as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val defaults = TouchControlsColors()
                    // The stored colors replace the default accent and onAccent, and a null keeps
                    // the default.
                    val colors = defaults.copy(
                        accent = (event as Color?) ?: defaults.accent,
                        onAccent = (analytics as Color?) ?: defaults.onAccent
                    )
                    val shapes = TouchControlsShapes()
                    CompositionLocalProvider(
                        arrayOf(LocalTouchControlsColors provides colors, LocalTouchControlsShapes provides shapes),
                        composableLambda(composer, -1724974484, true, ContentLambda(key as ComposableLambda, 0)),
                        composer,
                        56
                    )
                }
            }

            1 -> {
                val mixpanel = receiver as MixpanelAPI
                val environment = value as AnalyticsState
                val trackingEvent = event as TrackingEvent
                val runner = analytics as AnalyticsRunner
                // When analytics is disabled, nothing is sent and no timer is started. Only a
                // debug line is written.
                if (environment.isEnabled) {
                    val name = trackingEvent.name()
                    val provider = runner.propertyProvider
                    val user: MimiUser? = (provider.b as UserStore).userState().state.value.data
                    // The user flags come after the event's own properties, so on a key clash
                    // these values are the ones sent. With a null user, both flags are false.
                    val userProperties = trackingEvent.properties() + arrayOf(
                        "user_authenticated" to (user != null),
                        "user_anonymous" to (user?.anonymous ?: false)
                    )
                    val appInfo = provider.c as AppInfo
                    val properties = userProperties + arrayOf(
                        "app_name" to appInfo.name,
                        "app_id" to appInfo.id
                    )
                    mixpanel.trackMap(name, properties)
                    // The log shows only the event's own properties, not the user and app entries
                    // that were sent.
                    Logger2.log(
                        runner.log.tag,
                        Log.DEBUG,
                        "Tracked event -> \"${trackingEvent.name()}\" - ${trackingEvent.properties()} with environment: $environment",
                        null
                    )
                    // The timer starts after this event is tracked, so Mixpanel measures from here
                    // until the next track call with this name. A null key starts no timer.
                    val timedKey = key as String?
                    if (timedKey != null) {
                        mixpanel.timeEvent(timedKey)
                    }
                } else {
                    Logger2.log(
                        runner.log.tag,
                        Log.DEBUG,
                        "Analytics is disabled, not tracking event -> \"${trackingEvent.name()}\" - ${trackingEvent.properties()} with environment: $environment",
                        null
                    )
                }
            }

            2 -> {
                val composer = receiver as Composer
                val changed = (value as Number).toInt()
                // Parameters count as changed unless the low two bits equal 2. For example,
                // changed 0 executes, while 2 may skip. Bit 0 forces execution.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    ProvideCommonCompositionLocals(
                        event as AndroidComposeView,
                        analytics as UriHandler,
                        key as ComposableLambda,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val progress = (receiver as Number).toInt()
                value as Boolean
                val handler = event as RalroTraHandler
                val job = handler.soundJob
                // The continue control is re-evaluated only while no sound job is running.
                if (job == null || !job.isActive) {
                    val inRange = handler.isVolumeInRange(progress)
                    // For the MT test, the volume must be in range and the state must be
                    // PLAYING_SOUND or SHOW_HELP_BUTTON. Other test types need only the range
                    // check.
                    val enabled = if (handler.testType == TestType.MT) {
                        val state = analytics as RalroTraState?
                        (state == RalroTraState.PLAYING_SOUND || state == RalroTraState.SHOW_HELP_BUTTON) && inRange
                    } else {
                        inRange
                    }
                    handler.setContinueEnabled(enabled, false)
                }
                val seekBar = key as RalroTraSeekBar
                // The seek bar is updated on every call, even while a sound job runs, and the
                // handler receives the new progress last.
                RalroTraHandler.updateSeekBarState(seekBar, handler.isVolumeInRange(progress), seekBar.isEnabled)
                seekBar.a(handler.isVolumeInRange(progress))
                handler.onVolumeChanged(progress)
            }
        }
    }
}
