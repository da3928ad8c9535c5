/*
 * Routes a one-argument callback to one of many small handlers, chosen by the integer mode fixed
 * at construction. The target field holds whatever object that handler needs, such as a store,
 * fragment, holder or another router. invoke casts both the argument and target to the types each
 * mode expects, so a mismatched mode and target throws ClassCastException at call time rather than
 * at construction. Some modes chain through a second router: mode 2 parses JSON into result data
 * for the router in target, and mode 3 turns result data into a visualization for its target
 * router. Other modes draw on a canvas, persist or clear presets, update shared holders, release
 * view callbacks, or show a confirmation dialog before a menu action.
 */
package app.dallalin.flow

import actions.MenuAction
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.CancellationSignal
import app.state5.AsyncState
import app.state5.Failure
import app.binding.FloatSupplier
import binding.GetStateContinuation
import canvas.CanvasOps
import canvas.TransformHolder
import app.slots.ObjectArray
import contexts.ContextState
import dialogs.AlertDialogs
import dispatch.EventContext
import events.State
import events.StateChange
import flowevents.TestFlowEvent
import app.events2.ActiveGroupChanged
import app.events2.Available
import app.events2.HandlerRegistry
import flowstate.ReducerStore
import flowstate.ResumeEvent
import app.events2.RetryEvent
import app.events2.StartEvent
import app.events2.UserTestResultsChanged
import app.events2.UserYearOfBirthChanged
import testflow.data.HeadphoneHolder
import dallalin.DismissLambda
import app.dallalin.DallaLinFlowStep
import app.interruption.MenuItem2
import io.mimi.hte.AmbientLoudnessRating
import io.mimi.sdk.core.controller.processing.ProcessingParameterDataSourceException
import io.mimi.sdk.core.controller.processing.ProcessingParameterDataSourceUndefinedException
import io.mimi.sdk.core.internal.personalization.updownpreset.persistence.MetadataPersistentDto
import io.mimi.sdk.core.internal.personalization.updownpreset.persistence.UpDownPresetPersistentDto
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.core.model.headphones.Headphone
import io.mimi.sdk.core.model.personalization.updown.UpDownPreset
import io.mimi.sdk.core.model.tests.MimiTestResults
import io.mimi.sdk.profile.MimiProfileFragment
import io.mimi.sdk.profile.cards.LogoutCardFragment
import io.mimi.sdk.profile.testflow.TestFlowResultData
import io.mimi.sdk.testflow.activity.TestType
import io.mimi.sdk.testflow.flowfactory.MutableInterruptionData
import json.JsonSupport
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import logging.Logs
import lookup.FindContinuation
import nodekeys.NodeKey
import nodes.EphemeralState
import nodes.TraversalState
import nodetree.CallbackEntry
import nodetree.NodeAccumulator
import nodetree.ProcessingState
import nodetree.TraversalResult
import planning.PlanContext
import platform.CallbackStateHolder
import platform.ListenerHolder
import platform.ResourceTexts
import platform.StateController
import platform.SyncGate
import presenters.ResultPresenter
import app.presets.PresetPersistentDto
import app.presets.PresetsPersistentDto
import io.mimi.sdk.core.securestore.UpDownPresetStore
import processing.ProcessingParameterState
import processing.UpdateState
import products.Product
import app.reducer.MappedHandler
import app.reducer.TransitionHandler
import resolvers.ItemResolver
import resources.ResourceEntry
import resources.ResourceHolder
import resources.ResourceRequest
import resources.ResourceUtils
import sources.SessionSource
import tasks.TaskEvent
import testflow.events.TestEventName
import app.dispatch8.CommonHelpers
import viewmodels.VisualizationResultViewModel
import viewstate.ViewCallback
import visualization.MtVisualization
import visualization.PttVisualization
import app.testflow.VisualizationResult
import voicecontrol.OfferFailure
import voicecontrol.OfferResults
import voicecontrol.SoundPlayer
import wrappers.StoreWrapper

/**
 * Extends Lambda with arity 1 so an instance can be passed wherever a Kotlin function value is
 * expected. Any mode outside 0 to 28, negative ones included, falls to the else branch, which
 * binds a user to a logout card.
 */
class CallbackRouter(@JvmField val target: Any?, @JvmField val mode: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (this.mode) {
            0 -> {
                return drawLayer(p1 as EventContext, this.target as DeviceInfoContinuation)
            }
            1 -> {
                return isDifferentProduct(p1 as Product, this.target as Product)
            }
            2 -> {
                // The router in target receives the parsed data, so that router's own mode decides
                // what happens next.
                return parseResult(p1 as String?, target as CallbackRouter)
            }
            3 -> {
                return showResult(p1 as TestFlowResultData, target as CallbackRouter)
            }
            4 -> {
                return dispatchChange(p1 as StateChange, this.target as State)
            }
            5 -> {
                return buildRegistry(p1 as TestFlowEvent, this.target as PlanContext)
            }
            6 -> {
                return traverse(p1 as TraversalState)
            }
            7 -> {
                return cancelPending(p1 as Throwable, this.target as EphemeralState)
            }
            8 -> {
                return persistPreset(p1 as AsyncState<*>, target as UpDownPresetStore)
            }
            9 -> {
                return holdHeadphone(p1 as Headphone?)
            }
            10 -> {
                return setLoudnessLimit(p1 as AmbientLoudnessRating, this.target as MutableInterruptionData)
            }
            11 -> {
                return invokeProcessingParameter(p1 as ProcessingParameterState, target as ProcessingParameterDataSourceUndefinedException)
            }
            12 -> {
                return invokeProcessingParameter(p1 as ProcessingParameterState, target as ProcessingParameterDataSourceException)
            }
            13 -> {
                return removeKey(p1 as SharedPreferences.Editor, target as KClass<*>)
            }
            14 -> {
                return collectLines(p1 as ProcessingState)
            }
            15 -> {
                return addTask(p1 as TaskEvent, this.target as ObjectArray<Any?>)
            }
            16 -> {
                return resolveItem(p1 as ResourceRequest, target as ItemResolver)
            }
            17 -> {
                return ResourceTexts.describe(p1 as ResourceRequest, target as Resources)
            }
            18 -> {
                // The argument is only cast, so a wrong type still throws, but its value has no
                // effect on the continuation that is built.
                p1 as FindContinuation
                return createContinuation(target as StateController)
            }
            19 -> {
                return notifyPlayer()
            }
            20 -> {
                return drawWithHandler(p1 as EventContext, target as ListenerHolder)
            }
            21 -> {
                return releaseCallback(p1 as ViewCallback, target as CallbackStateHolder)
            }
            22 -> {
                // As in mode 18, the argument is cast but unused; the result depends only on the
                // Failure in target.
                p1 as AsyncState<*>
                return failedState(target as Failure)
            }
            23 -> {
                return forwardEvent(p1 as TestEventName, target as ResultPresenter)
            }
            24 -> {
                return cancelSignal(p1 as Throwable?)
            }
            25 -> {
                return applyResource(p1 as ResourceEntry, target as ResourceHolder)
            }
            26 -> {
                return addFloat(p1 as MutableList<Float>, target as FloatSupplier)
            }
            27 -> {
                return onMenuItemSelected(p1 as MenuItem2, this.target as DallaLinFlowStep)
            }
            28 -> {
                return sendVisualization(p1 as VisualizationResult, target as MimiProfileFragment)
            }
            else -> {
                return bindUser(p1 as MimiUser?, target as LogoutCardFragment)
            }
        }
    }

    // Draws the layer content, clipped to its path when clipping applies
    private fun drawLayer(eventContext: EventContext, layer: DeviceInfoContinuation) {
        val path = layer.path
        // Clipping needs all three conditions: clip enabled, path ready and a non-null path. If
        // any one fails, the layer draws unclipped.
        if (layer.clipEnabled && layer.pathReady && path != null) {
            val context = eventContext.context()
            // The size is captured before saving so the finally block can restore the canvas to
            // this exact state, even if draw throws.
            val previousSize = context.size()
            context.canvas().save()
            try {
                ((context.transform as TransformHolder).owner as ContextState).canvas().clipPath(path, 1)
                layer.draw(eventContext)
            } finally {
                CanvasOps.restore(context, previousSize)
            }
        } else {
            layer.draw(eventContext)
        }
    }

    private fun isDifferentProduct(product: Product, other: Product): Boolean {
        // Only ids are compared, so two distinct Product objects with the same id count as the
        // same product and give false.
        return product.id() != other.id()
    }

    /**
     * Null input and JSON that parses to null are dropped without calling next. Errors raised by
     * the parser are not caught here.
     */
    private fun parseResult(str: String?, next: CallbackRouter) {
        if (str != null) {
            val testFlowResultData = JsonSupport.parser.adapter(TestFlowResultData::class.java).fromJson(str) as TestFlowResultData?
            if (testFlowResultData != null) {
                next.invoke(testFlowResultData)
            }
        }
    }

    /**
     * MT needs a personalization visualization in the embedded response, and PTT needs a test
     * result that is a PTT result. Any other test type, a missing response or another result type
     * leaves visualization null, so next is not called.
     */
    private fun showResult(data: TestFlowResultData, next: CallbackRouter) {
        var visualization: Any? = null
        when (data.selectedTest) {
            TestType.MT -> {
                val personalizationVisualization = data.embeddedSubmitResponse?.personalizationVisualization
                if (personalizationVisualization != null) {
                    visualization = MtVisualization(personalizationVisualization)
                }
            }
            TestType.PTT -> {
                val result = data.embeddedSubmitResponse?.testResult as? MimiTestResults.MimiPTTTestResult
                if (result != null) {
                    visualization = PttVisualization(result)
                }
            }
            else -> {
            }
        }
        if (visualization != null) {
            next.invoke(visualization)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun dispatchChange(change: StateChange, state: State) {
        state.update(change)
        val listener = state.listener
        if (listener != null) {
            (listener as Function1<Any?, Any?>).invoke(change)
        }
    }

    /**
     * Creates a fresh ReducerStore for this event's session on Dispatchers.Default and registers
     * handlers keyed by a pair of lifecycle event class and change class. Start and Resume pairs
     * use TransitionHandler over the store, while Retry pairs use MappedHandler over a wrapper of
     * the same store. Only Start has an ActiveGroupChanged entry.
     */
    private fun buildRegistry(testFlowEvent: TestFlowEvent, context: PlanContext): HandlerRegistry {
        val source = SessionSource(testFlowEvent, 1)
        val main = Dispatchers.Main
        val io = Dispatchers.IO
        val default = Dispatchers.Default
        val store = ReducerStore(source, default)
        val wrapper = StoreWrapper(store, 3)
        val registry = HandlerRegistry()
        // TransitionHandler modes 0 to 3 serve Start and 4 to 6 serve Resume, while MappedHandler
        // modes 0 to 2 serve Retry. Each mode number must stay paired with its change class.
        registry.register(StartEvent::class.java, ActiveGroupChanged::class.java, TransitionHandler(store, 1))
        registry.register(StartEvent::class.java, UserTestResultsChanged::class.java, TransitionHandler(store, 2))
        registry.register(StartEvent::class.java, UserYearOfBirthChanged::class.java, TransitionHandler(store, 3))
        registry.register(StartEvent::class.java, Available::class.java, TransitionHandler(store, 0))
        registry.register(RetryEvent::class.java, UserYearOfBirthChanged::class.java, MappedHandler(wrapper, 2))
        registry.register(RetryEvent::class.java, UserTestResultsChanged::class.java, MappedHandler(wrapper, 1))
        registry.register(RetryEvent::class.java, Available::class.java, MappedHandler(wrapper, 0))
        registry.register(ResumeEvent::class.java, UserTestResultsChanged::class.java, TransitionHandler(store, 5))
        registry.register(ResumeEvent::class.java, UserYearOfBirthChanged::class.java, TransitionHandler(store, 6))
        registry.register(ResumeEvent::class.java, Available::class.java, TransitionHandler(store, 4))
        return registry
    }

    /**
     * When the state is consumed, the shared BooleanRef held in target is set to false and
     * traversal stops. Otherwise traversal continues and the flag is left unchanged.
     */
    private fun traverse(s: TraversalState): TraversalResult {
        if (s.consumed) {
            (this.target as Ref.BooleanRef).element = false
            return TraversalResult.CancelTraversal
        }
        return TraversalResult.ContinueTraversal
    }

    /**
     * Cancels any suspended continuation with the given cause, then clears the reference either
     * way, so a second call finds nothing to cancel.
     */
    private fun cancelPending(throwable: Throwable, state: EphemeralState) {
        val continuation = state.continuation
        if (continuation != null) {
            continuation.cancel(throwable)
        }
        state.continuation = null
    }

    /**
     * A non-null value is copied field by field into persistent DTOs, and each of default, down
     * and up stays null when absent. A null value clears the secure store instead of writing.
     */
    private fun persistPreset(asyncState: AsyncState<*>, store: UpDownPresetStore) {
        val value = asyncState.value
        val secureStore = store.secureStore
        if (value != null) {
            // The value must be an UpDownPreset; any other type throws ClassCastException before
            // anything is written.
            val preset = value as UpDownPreset
            val metadata = preset.metadata
            val metadataDto = MetadataPersistentDto(metadata.name, metadata.techLevel, metadata.version)
            val presets = preset.presets
            val defaultPreset = presets.default
            val defaultDto = if (defaultPreset != null) PresetPersistentDto(defaultPreset.payload) else null
            val down = presets.down
            val downDto = if (down != null) PresetPersistentDto(down.payload) else null
            val up = presets.up
            val upDto = if (up != null) PresetPersistentDto(up.payload) else null
            secureStore.setUpDownPresets(UpDownPresetPersistentDto(metadataDto, PresetsPersistentDto(defaultDto, downDto, upDto)))
        } else {
            secureStore.clear()
        }
    }

    private fun holdHeadphone(headphone: Headphone?) {
        (this.target as HeadphoneHolder).headphone = headphone
    }

    private fun setLoudnessLimit(loudLimit: AmbientLoudnessRating, mutableInterruptionData: MutableInterruptionData) {
        mutableInterruptionData.loudnessLimit = loudLimit
    }

    /**
     * Both overloads wrap the error in an UpdateState with no value and return a copy of the
     * state. Modes 11 and 12 pick the overload by the type target is cast to.
     */
    private fun invokeProcessingParameter(state: ProcessingParameterState, undefinedException: ProcessingParameterDataSourceUndefinedException): ProcessingParameterState {
        return ProcessingParameterState.withUpdateState(state, UpdateState(null, undefinedException))
    }

    private fun invokeProcessingParameter(state: ProcessingParameterState, exception: ProcessingParameterDataSourceException): ProcessingParameterState {
        return ProcessingParameterState.withUpdateState(state, UpdateState(null, exception))
    }

    /**
     * Removes the preference keyed by the class's simple name, which is null for anonymous
     * classes. Nothing is committed here, so the caller must still apply or commit the editor.
     */
    private fun removeKey(editor: SharedPreferences.Editor, type: KClass<*>) {
        editor.remove(type.simpleName)
    }

    // Adds the child's lines, then the lines of every cursor up to the owner's own cursor
    private fun collectLines(state: ProcessingState) {
        // States that are not placed contribute nothing.
        if (state.isPlaced()) {
            // Recalculating first when dirty means the lines copied below reflect the current
            // state.
            if (state.accumulator().dirty) {
                state.recalculate()
            }
            val iterator = state.accumulator().lines.entries.iterator()
            val result = this.target as NodeAccumulator
            while (iterator.hasNext()) {
                val entry = iterator.next()
                // The child's lines are recorded against the child's own cursor.
                NodeAccumulator.add(result, entry.key as NodeKey, (entry.value as Number).toInt(), state.cursor())
            }
            // The walk follows next links and expects to reach the owner's cursor. If the chain
            // ends first, next!! throws.
            var cursor = state.cursor().next!!
            while (cursor != (result.owner as ProcessingState).cursor()) {
                for (key in result.linesOf(cursor).keys) {
                    val line = key as NodeKey
                    // Each line already recorded for an intermediate cursor is added again at that
                    // cursor's recorded position.
                    NodeAccumulator.add(result, line, result.positionOf(cursor, line), cursor)
                }
                cursor = cursor.next!!
            }
        }
    }

    private fun addTask(event: TaskEvent, objectArray: ObjectArray<Any?>): Boolean {
        // Always returns true, whatever add does with the event.
        objectArray.add(event)
        return true
    }

    private fun resolveItem(request: ResourceRequest, resolver: ItemResolver): Any? {
        return resolver.resolve(request.id)
    }

    private fun createContinuation(stateController: StateController): GetStateContinuation {
        return GetStateContinuation(stateController, 4)
    }

    private fun notifyPlayer() {
        // Only the caller that flips the shared pending flag from false to true offers to the
        // player. While the flag stays true, further calls do nothing.
        if (SyncGate.pending.compareAndSet(false, true)) {
            (this.target as SoundPlayer).offer(Unit)
        }
    }

    /**
     * Does nothing without a draw handler. The current layer is cast to DeviceInfoContinuation, so
     * any other layer type throws.
     */
    private fun drawWithHandler(eventContext: EventContext, listenerHolder: ListenerHolder) {
        val canvas = eventContext.context().canvas()
        val handler = listenerHolder.drawHandler
        if (handler != null) {
            handler.invoke(canvas, eventContext.context().layer as DeviceInfoContinuation)
        }
    }

    private fun releaseCallback(callback: ViewCallback, callbackStateHolder: CallbackStateHolder) {
        // Any pending state is restored and cleared before removal, so the callback leaves the
        // list with nothing pending.
        val pending = callback.pending
        if (pending != null) {
            callback.restore(pending)
            callback.pending = null
        }
        val callbacks = callbackStateHolder.callbacks
        val items = callbacks.items
        // Linear search for the first entry equal to the callback; index becomes -1 when none
        // matches, and then nothing is removed.
        val size = callbacks.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            // Every item is cast to CallbackEntry, so an item of another type in the list throws.
            val entry: Any? = items[index] as CallbackEntry
            if (entry == callback) {
                break
            }
            index++
        }
        val remaining = callbackStateHolder.callbacks
        if (index >= 0) {
            remaining.removeAt(index)
        }
        // onEmpty fires whenever the list is empty after this step, including when it was already
        // empty before.
        if (remaining.size == 0) {
            callbackStateHolder.onEmpty.invoke()
        }
    }

    /**
     * Builds a state that carries only the failure and no preset value.
     */
    private fun failedState(failure: Failure): AsyncState<UpDownPreset> {
        return AsyncState<UpDownPreset>(null, failure)
    }

    private fun forwardEvent(event: TestEventName, presenter: ResultPresenter) {
        presenter.events.push(event)
    }

    /**
     * The signal in target is cancelled only when a throwable is given; null does nothing.
     */
    private fun cancelSignal(throwable: Throwable?) {
        if (throwable != null) {
            (this.target as CancellationSignal).cancel()
        }
    }

    private fun applyResource(resource: ResourceEntry, resourceHolder: ResourceHolder) {
        ResourceUtils.assign(resource, resourceHolder.value)
    }

    private fun addFloat(collection: MutableList<Float>, floatSupplier: FloatSupplier): Boolean {
        // The supplier is called once per invocation and must return a Float, or the cast throws.
        // The function always returns true.
        collection.add(floatSupplier.invoke() as Float)
        return true
    }

    /**
     * The action is built before the item is checked. Each of the four listed items gets a
     * confirmation dialog built from its three text resources and given the action. Any other item
     * runs the action at once, with no dialog.
     */
    private fun onMenuItemSelected(selectedItem: MenuItem2, dallaLinFlowStep: DallaLinFlowStep) {
        val action = MenuAction(8, dallaLinFlowStep, selectedItem)
        val activity = dallaLinFlowStep.hostActivity()
        val buttonIds = when (selectedItem) {
            MenuItem2.PRACTICE_AGAIN -> Triple(2132018616, 2132018608, 2132018615)
            MenuItem2.SKIP_EAR -> Triple(2132018624, 2132018609, 2132018623)
            MenuItem2.RESTART_TEST -> Triple(2132018619, 2132018609, 2132018618)
            MenuItem2.EXIT -> Triple(2132018612, 2132018608, 2132018611)
            else -> null
        }
        val dialog = if (buttonIds != null) AlertDialogs.createAlertDialogDefault(activity, buttonIds.first, buttonIds.second, buttonIds.third, 0, action, DismissLambda.instance, 144) else null
        if (dialog != null) {
            dialog.show()
        } else if (dialog == null) {
            action.invoke()
        }
    }

    /**
     * offer hands the result to the view model's queue. If the offer is rejected, a message naming
     * the error is logged and the result is not retried.
     */
    private fun sendVisualization(visualization: VisualizationResult, fragment: MimiProfileFragment) {
        val visualizationResultViewModel = fragment.visualizationResultViewModel
        val sendResult = visualizationResultViewModel.resultQueue.offer(visualization)
        if (sendResult is OfferFailure) {
            val logger = Logs.loggerOf(visualizationResultViewModel, VisualizationResultViewModel.delegatedProperties[0])
            val message = "Failed to send visualization result: " + OfferResults.errorOf(sendResult)
            Logs.log(logger.tag, 5, message, null)
        }
    }

    /**
     * A null user gets empty text and 0 as the icon resource. Otherwise, whether the user is
     * verified picks both the string and the icon.
     */
    private fun bindUser(user: MimiUser?, fragment: LogoutCardFragment) {
        val textView = fragment.binding.logoutText
        var text: String? = null
        if (user != null) {
            text = fragment.getString(if (CommonHelpers.isVerifiedUser(user)) 2132018295 else 2132018291)
        }
        textView.text = text ?: ""
        val icon = if (user != null) {
            if (CommonHelpers.isVerifiedUser(user)) 2131232539 else 2131232541
        } else {
            0
        }
        fragment.binding.logoutIcon.setImageResource(icon)
    }
}
