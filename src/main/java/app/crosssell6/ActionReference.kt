/*
 * Turns a numeric kind into one concrete action on a receiver, so a single Supplier type can stand
 * for many zero-argument callbacks. invoke() switches on kind, casts receiver to the type that
 * branch expects and calls into it. Only kind is kept as a field here; arity, receiver, owner,
 * name, signature and flags go to the i_2 constructor. Every branch returns Done (kotlin.Unit)
 * except kind 6, which returns the dialog it builds. ContentLambda creates instances with kinds 0,
 * 1 and 2 for the AssignCommandViewModel callbacks.
 */
package app.crosssell6

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.cardview.widget.CardView
import app.bluetooth.CommandSource
import app.bluetooth.CommandViewModel
import app.collections.MapUtils
import kotlin.Unit as Done
import app.coroutines.CoroutineLauncher
import app.dashboard.DashboardUiState
import app.dashboard.DashboardViewModel
import app.dashboard.OpenStore
import app.dashboard.ToggleEvent
import app.dialog.DialogBuilder
import app.events.AnalyticsEvent
import app.flow.FlowExecution
import flow2.FlowLocations
import flow2.StepLocation
import app.function.Supplier
import app.keys.AnalyticsKeys
import app.lifecycle.requireValue
import app.listeners.SectionClickListener
import app.marketplace.EmitDefaultAction
import app.marketplace.MarketViewModel
import app.marketplace.StoreRefreshTask
import app.marketplace.StoreState
import headphone.playback.PlaybackCommand
import app.media5.MediaCommand
import app.paywall.CloseEvent
import app.paywall.BridaNix
import app.paywall.Disclaimer
import app.paywall.PeldeVexViewModel
import app.paywall.ScreenState
import app.settings.ui2.AssignCommandViewModel
import authflow.signup.SignUpTermsStep
import app.signup.result.SectionAction
import authflow.signup.result.SignUpResultPresenter
import app.analytics.AnalyticsRunner
import app.ui.anim.ViewAnimations
import app.util4.AppUtils
import io.mimi.sdk.authflow.step.signup.result.SignUpResultContentSection
import io.mimi.sdk.authflow.step.signup.terms.SignUpTermsContentSection
import kotlin.jvm.internal.i_2

/**
 * One type serves many method references, selected by kind. receiver must be of the type that kind
 * expects, or the cast throws: 0–2 AssignCommandViewModel, 3–5 PeldeVexViewModel, 9, 11 and
 * 13–18 DashboardViewModel, 23–25, 27, 28 and any other value MarketViewModel.
 */
class ActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : i_2(arity, flags, owner, receiver, name, signature), Supplier {

    /**
     * Runs the branch for kind on every call and caches nothing, so repeated calls repeat the side
     * effects. In each branch the receiver cast comes first, so a receiver of the wrong type
     * throws before that branch has any effect.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Kinds 0 to 2 forward to the matching AssignCommandViewModel handler; ContentLambda
            // passes these three to showContent as the assign, deny and confirm callbacks.
            0 -> {
                (this.receiver as AssignCommandViewModel).onAssignCommandClick()
                return Done
            }
            1 -> {
                (this.receiver as AssignCommandViewModel).onAssignCommandDenyClick()
                return Done
            }
            2 -> {
                (this.receiver as AssignCommandViewModel).onAssignCommandConfirm()
                return Done
            }
            3 -> {
                (this.receiver as PeldeVexViewModel).events.post(CloseEvent)
                return Done
            }
            // Kinds 4 and 5 differ only in the second copy argument, Disclaimer or BridaNix. Both
            // build the new state from currentState() with the same mask 30 and pass it to
            // updateState.
            4 -> {
                val r = (this.receiver as PeldeVexViewModel)
                // The last argument marks which fields keep their current value.
                r.updateState(ScreenState.copy(r.currentState(), Disclaimer, false, 0.0f, false, null, 30))
                return Done
            }
            5 -> {
                val r = (this.receiver as PeldeVexViewModel)
                r.updateState(ScreenState.copy(r.currentState(), BridaNix, false, 0.0f, false, null, 30))
                return Done
            }
            // Returns the built dialog instead of Done, and nothing here shows it. Only the
            // positive button gets a listener, SectionClickListener(self0, 6); the negative button
            // is given null.
            6 -> {
                val self0 = this.receiver as SignUpResultContentSection
                val dialog2 = DialogBuilder(self0.view.context, 2132083008)
                dialog2.setTitle(2132018752)
                dialog2.setMessage(2132018751)
                dialog2.setNegativeButton(2132018750, null)
                dialog2.setPositiveButton(2132018749, SectionClickListener(self0, 6))
                return dialog2.create()
            }
            // Passes the section view's context and SectionAction(self0, 1) to
            // AppUtils.runWithContext.
            7 -> {
                val self0 = this.receiver as SignUpResultContentSection
                val context = self0.view.context
                AppUtils.runWithContext(context, SectionAction(self0, 1))
                return Done
            }
            8 -> {
                (this.receiver as SignUpResultPresenter).onConfirm()
                return Done
            }
            9 -> {
                val r = (this.receiver as DashboardViewModel)
                r.events.k(OpenStore)
                return Done
            }
            // Dispatches a CommandSource built from the event type and code of the current
            // deviceInfo. When deviceInfo is null nothing is dispatched, and the call still
            // returns Done.
            10 -> {
                val r = (this.receiver as CommandViewModel)
                val deviceInfo0 = r.repository.state.deviceInfo
                if (deviceInfo0 != null) {
                    val command = CommandSource(deviceInfo0.eventType, deviceInfo0.eventCode)
                    r.commands.dispatch(command)
                }
                return Done
            }
            // Passes the negation of isActive() to events.k inside ToggleEvent, so an active model
            // yields ToggleEvent(false) and an inactive one yields ToggleEvent(true).
            11 -> {
                val r = (this.receiver as DashboardViewModel)
                r.events.k(ToggleEvent(!r.isActive()))
                return Done
            }
            // Same steps as kind 10.
            12 -> {
                val r = (this.receiver as CommandViewModel)
                val deviceInfo0 = r.repository.state.deviceInfo
                if (deviceInfo0 != null) {
                    val command = CommandSource(deviceInfo0.eventType, deviceInfo0.eventCode)
                    r.commands.dispatch(command)
                }
                return Done
            }
            13 -> {
                (this.receiver as DashboardViewModel).reload()
                return Done
            }
            // Kinds 14 to 17 record the analytics event before sending the playback command. Each
            // pairs the MediaCommand and the PlaybackCommand of the same name: NEXT, PAUSE, PLAY
            // or PREVIOUS.
            14 -> {
                val r = (this.receiver as DashboardViewModel)
                r.tracker.track(FlowExecution.commandEvent(MediaCommand.NEXT))
                r.sendCommand(PlaybackCommand.NEXT)
                return Done
            }
            15 -> {
                val r = (this.receiver as DashboardViewModel)
                r.tracker.track(FlowExecution.commandEvent(MediaCommand.PAUSE))
                r.sendCommand(PlaybackCommand.PAUSE)
                return Done
            }
            16 -> {
                val r = (this.receiver as DashboardViewModel)
                r.tracker.track(FlowExecution.commandEvent(MediaCommand.PLAY))
                r.sendCommand(PlaybackCommand.PLAY)
                return Done
            }
            17 -> {
                val r = (this.receiver as DashboardViewModel)
                r.tracker.track(FlowExecution.commandEvent(MediaCommand.PREVIOUS))
                r.sendCommand(PlaybackCommand.PREVIOUS)
                return Done
            }
            // Builds the new DashboardUiState from homeState's current value through copy with
            // mask 114687, then passes it back to homeState.k. The current value must be a
            // DashboardUiState, or the cast throws.
            18 -> {
                val y0 = (this.receiver as DashboardViewModel).homeState
                y0.k(
                    DashboardUiState.copy(
                        y0.requireValue() as DashboardUiState,
                        false, null, null, false, false, false, false, false, null, null,
                        null, null, false, false, true, 114687
                    )
                )
                return Done
            }
            // Fades the error card only when its alpha is exactly 1.0, so a card that is hidden or
            // already mid-fade is left alone. errorBannerClicked runs in every case.
            19 -> {
                val section = this.receiver as SignUpTermsContentSection
                val binding0 = section.errorBinding
                val v1 = binding0.errorCard as CardView
                if (v1.alpha == 1.0f) {
                    ViewAnimations.animateAlpha(v1, 0.0f)
                }
                val errorBannerClicked = section.errorBannerClicked
                errorBannerClicked.invoke()
                return Done
            }
            // The arguments must be read before navigateTo, because the later currentLocation()
            // call is the location that receives them.
            20 -> {
                val step = this.receiver as SignUpTermsStep
                val metastore0 = step.navigator().currentLocation().arguments
                step.navigator().navigateTo(FlowLocations.accepted)
                val meta0 = step.navigator().currentLocation()
                // Carries the previous step's arguments over to the new location.
                meta0.arguments = metastore0
                val analytics = step.analytics
                // The event map holds one entry, AnalyticsKeys under a fixed key. runner is cast
                // to AnalyticsRunner, so a runner of another type throws here, after navigation
                // has already happened.
                val k1 = MapUtils.singletonMap("io.mimi.sdk.authflow", AnalyticsKeys)
                val event = AnalyticsEvent(k1)
                (analytics.runner as AnalyticsRunner).track(event, null)
                return Done
            }
            // Navigates first and then stores the int under signup_email_error on the location
            // reached. With the steps in the other order, the value would go to the terms step's
            // arguments.
            21 -> {
                val step = this.receiver as SignUpTermsStep
                step.navigator().navigateTo(StepLocation(1))
                step.navigator().currentLocation().arguments.putInt("signup_email_error", 2132018772)
                return Done
            }
            22 -> {
                (this.receiver as SignUpTermsStep).navigator().navigateTo(FlowLocations.declined)
                return Done
            }
            // Rewrites state3 through copy with mask 1046527. A value that is not a StoreState
            // makes the cast inside the loop throw.
            23 -> {
                val state3 = (this.receiver as MarketViewModel).state3
                // Retries until the update is applied to an unchanged value.
                do {
                    val value = state3.value
                } while (
                    !state3.compareAndSet(
                        value,
                        StoreState.copy(
                            value as StoreState,
                            null, null, false, false, false, false, false, false, false, false,
                            false, false, null, null, null, 0, false, false, 1046527
                        )
                    )
                )
                return Done
            }
            // Kinds 24 and 25 first call onOpenStore or onInstallStore. They then post
            // EmitDefaultAction carrying a VIEW intent for the same fixed store address.
            24 -> {
                val r = (this.receiver as MarketViewModel)
                r.onOpenStore()
                val intent0 = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store")
                )
                r.events.post(EmitDefaultAction(intent0))
                return Done
            }
            25 -> {
                val r = (this.receiver as MarketViewModel)
                r.onInstallStore()
                val intent0 = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store")
                )
                r.events.post(EmitDefaultAction(intent0))
                return Done
            }
            // Only writes a debug log. receiver is never read, so any receiver works for this
            // kind.
            26 -> {
                Log.d("Error", "ExoPlayer")
                return Done
            }
            // Passes r both to CoroutineLauncher.launch and into the StoreRefreshTask it launches.
            // The final 3 is passed to launch as is.
            27 -> {
                val r = (this.receiver as MarketViewModel)
                CoroutineLauncher.launch(r, null, null, StoreRefreshTask(r, null), 3)
                return Done
            }
            28 -> {
                (this.receiver as MarketViewModel).retry()
                return Done
            }
            else -> {
                // The same compare-and-set loop as kind 23, but with mask 524287. It is reached
                // for kind 29 and for every other kind not matched above.
                val state3 = (this.receiver as MarketViewModel).state3
                do {
                    val value = state3.value
                } while (
                    !state3.compareAndSet(
                        value,
                        StoreState.copy(
                            value as StoreState,
                            null, null, false, false, false, false, false, false, false, false,
                            false, false, null, null, null, 0, false, false, 524287
                        )
                    )
                )
                return Done
            }
        }
    }
}
