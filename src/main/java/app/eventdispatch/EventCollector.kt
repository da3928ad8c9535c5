/*
 * Routes values from many flows to the fragment, activity, view model or helper that consumes
 * them, so one FlowCollector class serves many collection sites. The integer kind fixed at
 * construction picks a branch in emit, which casts both the receiver and the value to the types
 * that branch expects. Most branches act on UI objects directly by toggling views, showing
 * dialogs, starting intents or navigating. A few suspend the collecting coroutine: the reactive
 * branch waits for demand, the dispatching branch waits on a channel, the LiveData branch waits on
 * its emit and the panel branch waits on an IO block. Kind 1 hands off to
 * processRecommendationTrigger, and any kind without its own branch treats the value as a Boolean
 * for a repository update.
 */
package app.eventdispatch

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.viewModelScope
import androidx.room.b0_2
import app.appkit2.AnalyticsEvent
import app.panelcontrol.Experience
import app.appkit2.FragmentManagerHost
import app.assistant2.AssistantFragment
import bravonix.model.BravonixBroadcast
import app.audio.shortcuts.BravonixViewModel
import app.welnoza.AgentCompletionHandler
import app.welnoza.AgentRestartTask
import app.welnoza.AgentUpdateHandler
import app.welnoza.RentaNexDialogFragment
import norratro.AgentResetEvent
import app.welnoza.events.DismissEvent
import app.welnoza.events.MicrophoneEvent
import app.welnoza.events.NetworkEvent
import app.welnoza.events.SettingsEvent
import norratro.SettingsOpenEvent
import norratro.ShareTextEvent
import app.auth.AuthCommand
import app.callbacks.TestSelectionCallback
import app.controls.ActionControls
import app.dashboard.DashboardLambda
import app.dialogs.AlertDialogBuilder
import app.events2.Coordinator
import app.events2.RecommendationTrigger
import app.flow2.EmptyFlowCollector
import app.flowops.OperatorFlow
import app.flowsteps.FlowStepLambda
import app.panelcontrol.DefaultPanelProvider
import app.panelcontrol.ExperienceSelected
import app.panelcontrol.PanelEvent
import app.panelcontrol.PanelRedirectBlock
import app.quaridex.ShortcutAction
import app.quaridex.ui.QuariDexFragment
import app.presets.AudioFocusHolder
import app.presets.CachedPresets
import app.profile.account.AccountEvent
import profile.onboarding.AvatarViewModel
import profile.onboarding.ErrorResult
import app.profile.account.OpenUri
import app.profile.cards.state.HiddenState
import app.profile.cards.state.PersonalizationState
import app.profile.cards.PttResultShown
import app.profile.cards.PttResultsDialogShower
import app.profile.cards.state.PttTestResultState
import app.profile.cards.ShownLevelsState
import app.profile.cards.state.ShownState
import app.profile.clicks.PersonalizationClick
import app.profile.common.ClickDefaults
import app.dispatch8.DispatchingAction
import app.dispatch8.ProfileViewModel
import app.profile.databinding.PersonalizationCardBinding
import app.profile.databinding.YourAccountCardBinding
import app.profile.dialogs.ResultsDialogs
import app.profile.personalized.PersonalizedFragment
import app.profile.personalized.events.PersonalizedEvent
import app.profile.ptt.PttResultsDialogFragment
import app.profile.ptt.state.PttOff
import app.profile.ptt.state.PttOn
import app.testflow.PttTestState
import app.reactive.ReactiveFlowSubscription
import app.di12.AppServices
import app.setup.TestSetupCallback
import app.state.HeadphoneHolder
import app.state.SelectedTestProvider
import app.appstate.AppStateFlowStarter
import app.steps.Step
import flow2.StepFlow
import app.steps.test.TestSelectionStep
import app.steps.test.TestSetupStep
import app.store2.Logger2
import app.events2.TestFlowEvent
import app.audio7.TestTypeMapper
import app.textinput.HandwritingInputSession
import theme.resolveAttrInt
import app.ui7.AnimationState
import app.ui7.StatefulLottieImage
import app.uikit.ViewClicks
import com.rentenia.earbuds.presentation.panelControl.PanelControlFragment
import com.rentenia.sdk.android.api.model.bravonix.BravonixSource
import io.mimi.sdk.profile.cards.PttTestResultsCardFragment
import io.mimi.sdk.profile.cards.YourAccountCardFragment
import io.mimi.sdk.profile.cards.YourPersonalizationCardFragment
import io.mimi.sdk.profile.results.ptt.PTTResultsView
import io.mimi.sdk.testflow.activity.TestFlowActivity
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Collects events for one target. The kind selects the handler.
 */
class EventCollector(val receiver: Any, val kind: Int) : FlowCollector<Any?> {
  /**
   * Each branch casts receiver and value without checking, so pairing a kind with the wrong
   * receiver or value type fails with ClassCastException at the first cast. Because emit is called
   * once per flow element, a branch that suspends also holds back the upstream flow until it
   * returns.
   */
  override suspend fun emit(value: Any?) {
    when (kind) {
      0 -> {
        // Only failure events reach the indicator; every other TestFlowEvent is dropped without
        // effect.
        if (value is TestFlowEvent.Failed) {
          (receiver as LoadingIndicator).setAnimationState(AnimationState.FAILURE)
        }
      }
      // The cast means a value that is not a RecommendationTrigger fails before any logging
      // happens.
      1 -> processRecommendationTrigger(value as RecommendationTrigger)
      // Any Number is accepted and widened or narrowed to Float, so an Int 3 becomes 3.0f and a
      // Double 0.25 becomes 0.25f.
      2 -> {
        (receiver as HeadphoneHolder).level.setLevel((value as Number).toFloat())
      }
      // Delivers each element to the reactive subscriber and applies backpressure through the
      // subscription's atomic request counter.
      3 -> {
        val subscription = receiver as ReactiveFlowSubscription
        // The element is handed on before demand is decremented, so the item that uses up the last
        // unit of demand is still delivered.
        subscription.subscriber.onNext(value)
        // Waits for new demand once every requested item has been delivered
        if (ReactiveFlowSubscription.requestedUpdater.decrementAndGet(subscription) <= 0L) {
          // The continuation is stored in the subscription's producer field, and emit stays
          // suspended until that continuation is resumed. For example, with 2 requested, the first
          // emit drops the count to 1 and continues, while the second drops it to 0 and suspends.
          suspendCancellableCoroutine<Unit> { ReactiveFlowSubscription.producerUpdater.set(subscription, it) }
        } else {
          // While demand remains, only cancellation is checked, so a cancelled subscription stops
          // the flow at its next element.
          subscription.context.ensureActive()
        }
      }
      4 -> {
        // Any ShortcutAction closes the fragment; state-loss dismissal keeps this from throwing
        // when the fragment's state is already saved.
        if (value is ShortcutAction) {
          (receiver as QuariDexFragment).dismissAllowingStateLoss()
        }
      }
      // Values are forwarded as they are, null included.
      5 -> {
        (receiver as EmptyFlowCollector).onNext(value)
      }
      6 -> {
        val session = receiver as HandwritingInputSession
        // On SDK levels below 34 the branch does nothing, and the value itself is never read.
        if (Build.VERSION.SDK_INT >= 34) {
          session.inputMethodManager().startStylusHandwriting(session.view as View)
        }
      }
      // LiveDataScope.emit suspends while it sets the value, so the flow is not collected further
      // until it returns.
      7 -> {
        (receiver as LiveDataScope<Any?>).emit(value)
      }
      8 -> {
        val presets = receiver as CachedPresets
        // The reload is skipped while the cache is in an AudioFocusHolder state; in any other
        // state it reloads with true.
        if (presets.cache.currentState() !is AudioFocusHolder) {
          presets.reload(true)
        }
      }
      9 -> {
        val source = value as BravonixSource
        val map = receiver as LinkedHashMap<String, BravonixSource>
        // Entries are keyed by addr and the first source seen wins: if a later source arrives with
        // an address already present, it is ignored rather than replacing the stored one. The map
        // keeps insertion order.
        if (!map.containsKey(source.addr)) {
          map.put(source.addr, source)
        }
      }
      10 -> {
        val event = value as SettingsEvent
        val fragment = receiver as RentaNexDialogFragment
        // Each SettingsEvent subtype is handled by its own branch; a subtype not listed here is
        // ignored.
        if (event is DismissEvent) {
          fragment.dismissAllowingStateLoss()
        } else if (event is AgentResetEvent) {
          val viewModel = fragment.viewModel
          // The failure flag is cleared before the new collection and restart begin, so the UI
          // leaves its failed state at once.
          viewModel.uiState.update { it.copy(hasFailed = false) }
          val events = viewModel.repository.session.events
          // The session events pass through three chained OperatorFlow stages, the last two
          // carrying the agent update and completion handlers, and the chain is collected in the
          // view model's scope combined with its dispatcher.
          val flowWithHandler = OperatorFlow(events, FlowStepLambda(3, null, 6))
          val flowWithUpdates = OperatorFlow(flowWithHandler, AgentUpdateHandler(viewModel, null))
          OperatorFlow(flowWithUpdates, AgentCompletionHandler(viewModel, null), 4)
              .launchIn(viewModel.viewModelScope + viewModel.dispatcher)
          // The restart runs as a separate coroutine in the view model's scope, so it is not
          // ordered against the collection launched just above.
          viewModel.viewModelScope.launch(block = AgentRestartTask(viewModel, null))
        } else if (event is ShareTextEvent) {
          val vm = fragment.viewModel
          val text = event.text
          val shareTextUseCase = vm.shareTextUseCase
          // Builds a plain-text ACTION_SEND intent wrapped in a system chooser so the user picks
          // the target app.
          val intent = Intent()
          intent.setAction("android.intent.action.SEND")
          intent.putExtra("android.intent.extra.TEXT", text)
          intent.setType("text/plain")
          val chooser = Intent.createChooser(intent, null)
          chooser.addFlags(268435456)
          val featureId = shareTextUseCase.featureId
          // The share event is tracked with the use case's feature id before the chooser is
          // started, so it is recorded even if the user cancels the chooser.
          AppServices.track(AnalyticsEvent("audio_app_agent_share", mapOf("feature_id" to featureId)))
          shareTextUseCase.context.startActivity(chooser)
        } else if (event is SettingsOpenEvent) {
          // Opens this app's details page in system settings, targeting it through a "package" URI
          // built from the context's package name.
          val settingsOpener = fragment.viewModel.appSettingsOpener
          val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
          val ctx = settingsOpener.context
          intent.setData(Uri.fromParts("package", ctx.packageName, null))
          intent.addFlags(268435456)
          ctx.startActivity(intent)
        } else if (event is NetworkEvent) {
          val navigator = AppServices.navigator()
          val childFragmentManager = fragment.childFragmentManager
          // Navigation happens through the fragment's child fragment manager, so anything it adds
          // is nested under this dialog fragment.
          navigator.open(FragmentManagerHost(childFragmentManager))
        } else if (event is MicrophoneEvent) {
          // Requests microphone access through the fragment's registered launcher; the outcome
          // arrives in that launcher's callback, not here.
          fragment.permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
      }
      11 -> {
        val action = value as DispatchingAction
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
          val result = (receiver as ProfileViewModel).channel.dispatch(continuation, action)
          if (result === COROUTINE_SUSPENDED) result else Unit
        }
      }
      12 -> {
        // Only the Dismiss command closes the assistant; every other AuthCommand is ignored.
        if (value is AuthCommand.Dismiss) {
          (receiver as AssistantFragment).dismiss()
        }
      }
      13 -> {
        val state = value as PttTestResultState
        // Only the ShownLevelsState object hides the card; a PttResultShown shows it, and any
        // other state leaves the view as it is.
        val isHidden = state == ShownLevelsState
        val fragment = receiver as PttTestResultsCardFragment
        if (isHidden) {
          fragment.view?.visibility = 8
          // The click handler is removed when hiding, so a hidden card cannot open the results
          // dialog.
          fragment.view?.setOnClickListener(null)
        } else if (state is PttResultShown) {
          // requireView throws if the fragment has no view at this point, while the listener below
          // is attached only when view is non-null.
          fragment.requireView().visibility = 0
          val result = state.pttTestResult
          fragment.view?.let { view ->
            ViewClicks.setOnClick(view, ClickDefaults.DEFAULT, PttResultsDialogShower(fragment, result))
          }
        }
      }
      14 -> {
        val event = value as AccountEvent
        val idle = AccountEvent.Idle
        val isIdle = event == idle
        val fragment = receiver as YourAccountCardFragment
        // Idle and Loading swap which of the content and the loading animation is visible; the
        // animation's drawable is cleared on Idle.
        if (isIdle) {
          val binding = fragment.c.getValue(fragment, YourAccountCardFragment.d[0]) as YourAccountCardBinding
          binding.content.visibility = 0
          val animationImage = binding.loadingAnimation
          animationImage.visibility = 4
          animationImage.setImageDrawable(null)
        } else if (event == AccountEvent.Loading) {
          val binding = fragment.c.getValue(fragment, YourAccountCardFragment.d[0]) as YourAccountCardBinding
          binding.content.visibility = 4
          val animationImage = binding.loadingAnimation
          animationImage.visibility = 0
          val repeatCount = 0
          // The Lottie image is driven into its running state whenever Loading arrives.
          StatefulLottieImage(animationImage, repeatCount, 14).setState(AnimationState.RUNNING,
              false)
        } else if (event is OpenUri) {
          val context = fragment.requireContext()
          val uri = event.uri
          val intent = Intent("android.intent.action.VIEW")
          val resId = 2130969867
          // ORing in 0xff000000 forces a fully opaque toolbar color; a resolved 0x00336699 becomes
          // 0xff336699.
          val color = resolveAttrInt(resId, context) or 0xff000000.toInt()
          // The Custom Tabs protocol recognizes a custom tab by the session extra being present,
          // so a null binder is added when the extra is missing.
          if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            val bundle = Bundle()
            bundle.putBinder("android.support.customtabs.extra.SESSION", null)
            intent.putExtras(bundle)
          }
          intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
          val builder = Bundle()
          builder.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color)
          intent.putExtras(builder)
          intent.setData(uri)
          context.startActivity(intent, null)
          // The state is reset to Idle after the browser is launched, so the card returns to its
          // content view.
          val state = (fragment.b.value as AvatarViewModel).uiState
          state.value = idle
        } else if (event is ErrorResult) {
          // The exception is logged first, and then the state is reset to Idle so the loading
          // animation does not stay on behind the dialog.
          Logger2.getValue(fragment, YourAccountCardFragment.d[1]).e(event.exception, null)
          val vm = (fragment.b.value as AvatarViewModel).uiState
          vm.value = idle
          val ctx = fragment.requireContext()
          // The positive button reruns the portal URL load through this bound reference, while the
          // negative button only closes the dialog.
          val retry = fragment::loadUserAccountPortalUrl
          val style = 2132083008
          val dialogBuilder = AlertDialogBuilder(ctx, style)
          dialogBuilder.setTitle(2132018546)
          dialogBuilder.setMessage(2132018541)
          dialogBuilder.setPositiveButton(2132018531,
              DialogInterface.OnClickListener { _: DialogInterface, _: Int -> retry() })
              .setNegativeButton(2132018532, null)
              .show()
        }
      }
      15 -> {
        val state = value as PersonalizationState
        // Hiding clears the level list and the click handler as well as the view, so stale levels
        // are not kept in the hidden card.
        val isHidden = state == HiddenState
        val fragment = receiver as YourPersonalizationCardFragment
        if (isHidden) {
          val view = fragment.requireView()
          view.visibility = 8
          (fragment.a_3.getValue(fragment, YourPersonalizationCardFragment.c[0]) as PersonalizationCardBinding)
              .levelsView.setLevels(emptyList())
          view.setOnClickListener(null)
        } else if (state is ShownState) {
          val view = fragment.requireView()
          view.visibility = 0
          val levels = state.levels
          (fragment.a_3.getValue(fragment, YourPersonalizationCardFragment.c[0]) as PersonalizationCardBinding)
              .levelsView.setLevels(levels)
          // The click handler captures this ShownState, so it acts on the levels shown at the time
          // it was bound.
          ViewClicks.setOnClick(view, ClickDefaults.DEFAULT, PersonalizationClick(25, fragment, state))
        }
      }
      16 -> {
        // Any value that is not a TestFlowEvent fails at this cast; a Failed event reaches its own
        // branch, which does nothing here.
        val event = value as TestFlowEvent
        val activity = receiver as TestFlowActivity
        val callback = activity.H
        if (event is TestFlowEvent.Start) {
          // The initialization screen is dropped before the test steps are shown
          val fragmentManager = activity.supportFragmentManager
          val transaction = fragmentManager.beginTransaction()
          val tag = "io.mimi.sdk.testflow.fragment.TestFlowInitializationFragment"
          val initFragment = fragmentManager.findFragmentByTag(tag)
          if (initFragment != null) {
            transaction.remove(initFragment)
          }
          // The removal transaction is committed even when no initialization fragment is found, in
          // which case it is empty.
          transaction.commit()
          val options = event.options
          val test = event.test
          // With forceNavigation the steps are navigated even if a flow is already in progress.
          if (event.forceNavigation) {
            val navigator = activity.I
            if (navigator != null) {
              val steps = activity.v(test, options)
              navigator.navigate(steps, callback)
            }
          } else {
            val navigator = activity.I
            if (navigator != null) {
              val steps = activity.v(test, options)
              // Without forcing, a navigator that already has history keeps its current steps and
              // only gets the new finish callback, so an ongoing flow is not restarted.
              if (navigator.history.steps.isEmpty()) {
                navigator.navigate(steps, callback)
              } else {
                navigator.onFinished = callback
              }
            }
          }
        } else if (event is TestFlowEvent.Configured) {
          val fragmentManager = activity.supportFragmentManager
          val transaction = fragmentManager.beginTransaction()
          val tag = "io.mimi.sdk.testflow.fragment.TestFlowInitializationFragment"
          val initFragment = fragmentManager.findFragmentByTag(tag)
          if (initFragment != null) {
            transaction.remove(initFragment)
          }
          transaction.commit()
          // If the navigator is null, the initialization fragment is still removed but no steps
          // are shown.
          val configurations = event.configurations
          val navigator = activity.I
          if (navigator != null) {
            // The selection callback and both steps share this one holder, so the choice made in
            // the selection step is what SelectedTestProvider passes to the setup step.
            val selectedTest = kotlin.jvm.internal.y_2()
            val mapped = configurations.map {
              TestTypeMapper.map(it.testType)
            }
            val onSelected = TestSelectionCallback(22, selectedTest, configurations)
            val step1 = TestSelectionStep(activity, mapped, onSelected)
            val step2 = TestSetupStep(activity, SelectedTestProvider(selectedTest, 1),
                TestSetupCallback(1, activity, selectedTest))
            val steps = listOf<Step>(step1, step2)
            // Selection always comes before setup, since the setup step reads the test the first
            // step stored.
            navigator.navigate(StepFlow(steps), callback)
          }
        } else if (event is TestFlowEvent.Cancelled) {
          val results = event.results
          val intent = Intent()
          // The results are returned to the caller under "hearing_test_results" before the
          // activity finishes.
          intent.putExtra("hearing_test_results", results)
          activity.setResult(-1, intent)
          activity.finish()
        } else if (event is TestFlowEvent.Failed) {
        }
      }
      17 -> {
        // The value may be null: a null event only closes open test dialogs.
        val event = value as PersonalizedEvent?
        val fragment = receiver as PersonalizedFragment
        if (event is PersonalizedEvent.Results) {
          val levels = event.result.levels
          val dialog = ResultsDialogs.newResultsDialog(levels)
          // Open test dialogs are dismissed before a new one is shown under the shared
          // RESULTS_DIALOG tag, so at most one results dialog from this path is on screen.
          fragment.dismissTestDialogs()
          val fm = fragment.childFragmentManager
          val tag = "io.mimi.sdk.profile.personalized.RESULTS_DIALOG"
          dialog.show(fm, tag)
        } else if (event is PersonalizedEvent.Ptt) {
          val testResult = event.result
          val dialog1 = PttResultsDialogFragment()
          val args = Bundle()
          val resultJson = dialog1.serializer.adapterProvider.adapter
          // The PTT result is serialized to JSON with the dialog's own adapter and passed as a
          // string argument for the dialog to read back.
          val result = resultJson.toJson(testResult)
          args.putString("extra_ptt_test_results", result)
          dialog1.setArguments(args)
          fragment.dismissTestDialogs()
          val fm = fragment.childFragmentManager
          val tag = "io.mimi.sdk.profile.personalized.RESULTS_DIALOG"
          dialog1.show(fm, tag)
        } else if (event == null) {
          fragment.dismissTestDialogs()
        }
        // This call runs after every branch, including null and event types not listed above.
        b0_2.G(fragment)
      }
      18 -> {
        val event = value as PanelEvent
        val fragment = receiver as PanelControlFragment
        val isExperience = event is ExperienceSelected
        // Only ExperienceSelected starts an action; the default provider object is accepted
        // without action, and any other PanelEvent throws NoWhenBranchMatchedException.
        if (isExperience) {
          val viewModel = fragment.panelViewModel
          val id = (event as ExperienceSelected).id
          val experience = Experience(id)
          val parentFragmentManager = fragment.parentFragmentManager
          viewModel.launchTypeAction(experience, parentFragmentManager)
        } else if (event == DefaultPanelProvider.INSTANCE) {
        } else {
          throw NoWhenBranchMatchedException()
        }
        val dispatcher = fragment.panelControlRedirectionDispatcher
        // The redirect block runs on the IO dispatcher for every accepted event, and emit suspends
        // until it finishes.
        withContext(Dispatchers.IO, PanelRedirectBlock(dispatcher, DefaultPanelProvider.INSTANCE, null))
      }
      19 -> {
        // The value must be a Boolean, and it is applied directly as the enabled state of the
        // action button.
        val enabled = value as Boolean
        (receiver as ActionControls).actionButton.setEnabled(enabled)
      }
      20 -> {
        val broadcast = value as BravonixBroadcast
        val d = broadcast.activeStreamId
        // A broadcast counts as active only when activeStreamId is non-null. For example, name
        // "Hall" with stream "s1" gives Pair("Hall", "s1"), while a null stream gives null.
        val id: Pair<String, String>? = if (d != null) Pair(broadcast.name, d) else null
        val vm = receiver as BravonixViewModel
        val c = vm.uiState
        // The compare-and-set loop retries until no concurrent update of uiState slips in between
        // reading and writing, so other fields changed elsewhere are not overwritten.
        while (true) {
          val current = c.value
          val nameNull = id == null
          val updated = current.copy(activeBroadcast = id, noActiveBroadcast = nameNull)
          if (c.compareAndSet(current, updated)) break
        }
        // When no broadcast is active, the ongoing collection job is cancelled, if there is one.
        if (id == null) {
          val job = vm.collectJob
          job?.cancel(null)
        }
      }
      21 -> {
        val state = value as PttTestState
        val binding = (receiver as PTTResultsView).b
        if (state is PttOn) {
          binding.toggle.setEnabled(true)
          val checked = state.isChecked
          binding.toggle.setChecked(checked)
          val playerView = binding.playerView
          // The player title reflects the toggle state, using one string resource when checked and
          // another when unchecked.
          val textRes = if (state.isChecked) 2132018302 else 2132018303
          (playerView.a.titleText as TextView).setText(playerView.getContext().getString(textRes))
        } else if (state is PttOff) {
          // PttOff unchecks the toggle but keeps it enabled; other states leave the toggle
          // untouched.
          binding.toggle.setChecked(false)
          binding.toggle.setEnabled(true)
        }
      }
      else -> {
        // Any kind without its own branch, including negative ones, is treated as a Boolean that
        // updates the app state repository.
        val booleanValue = value as Boolean
        (receiver as AppStateFlowStarter).repository.update(
            DashboardLambda(booleanValue, 2))
      }
    }
  }

  /**
   * Runs the state machine for one trigger and logs around it, so the log shows both the trigger
   * and how long it took.
   */
  suspend fun processRecommendationTrigger(trigger: RecommendationTrigger) {
    val coordinator = receiver as Coordinator
    Logger2.log(coordinator.logger.tag, 3, "----> Processing Recommendation Trigger: $trigger",
        null)
    // Elapsed time comes from the wall clock, so a start of 1000 and an end of 1042 gives "took:
    // 42ms".
    val start = System.currentTimeMillis()
    val stateMachine = coordinator.recommendationStateMachine
    // If handleTrigger throws, the completion line is never logged and the exception propagates
    // out of emit.
    stateMachine.handleTrigger(trigger)
    val elapsed = System.currentTimeMillis() - start
    Logger2.log(coordinator.logger.tag, 3,
        "<---- Processed Recommendation Trigger: $trigger, took: " + elapsed + "ms ", null)
  }
}
