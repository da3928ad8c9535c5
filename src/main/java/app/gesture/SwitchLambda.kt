/*
 * Acts as one single-argument function whose behaviour is picked by caseKey, with two captured
 * values that each branch casts to the types it needs. Each call casts p1 and the captures and
 * does one small job, such as recording layout results, writing preferences, registering or
 * removing platform callbacks, adjusting navigation options or updating bound views. It returns
 * Unit, a Boolean, a new value or a cleanup handler. Nothing is kept between calls beyond what the
 * captured objects hold. Any caseKey above 28 or below 0 falls to the last branch.
 */
package app.gesture

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.text.Editable
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.layout.b_2
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsService
import app.binding.DateBinding
import app.binding.EmailBinding
import app.callback.ArgCallback
import app.composition.RestartableContent
import app.coroutines.LaunchScope
import app.dispatch.DispatchingLambda
import app.events.EventMapBuilder
import app.events.MapEvent
import app.function.BiFunction
import app.function.Supplier
import app.geometry.PackedOffset
import app.input.DispatchState
import app.input.TouchController
import app.io.LockHolder
import app.layout.InsetsRulerGroup
import app.layout.LayoutModifierChain
import app.layout.LayoutRoot
import app.layout.NodeMeasure
import app.layout.PlaceableNode
import app.layout.PlacingScope
import app.layout.RectRuler
import app.layout.RulerState
import app.lifecycle.CleanupHandler
import app.mapping.ProcessingMapper
import app.maps.EntryFactory
import androidx.compose.ui.Modifier
import app.modifier.ScaleParams
import app.navigation.BackStackEntry
import app.navigation.BackStackEntryFactory
import app.navigation.ControllerNavigatorState
import app.navigation.Destination
import app.navigation.DestinationGraph
import app.navigation.PopUpToOptions
import app.navigation.RouteController
import app.navigation.RouteLambdas
import app.navigation.RouteNavigator
import app.navigation.RouteOptions
import app.navigation.RouteOptionsBuilder
import app.node.CompositionDisplay
import app.node.PlacementBounds
import app.node.ReferenceHolder
import app.pager.PagerState
import app.pager.PagerView
import app.pager.PositionProvider
import app.platform.ApplicationCallbacks
import app.platform.ChoreographerHolder
import app.platform.ConfigurationCallbacks
import app.platform.ContentWrapper
import app.platform.FocusDirectionFilter
import app.platform.FocusTraversal
import app.platform.FrameAwaiter
import app.platform.FrameCallbackRegistry
import app.platform.LifecycleHolder
import app.platform.LifecycleObserverState
import app.platform.ObserverAdapter
import app.platform.ViewCallbackListener
import app.platform.WindowCallbackHolder
import processing.FailedState
import processing.ProcessingParameterState
import processing.SharedPrefsParamCache
import app.prompt.PromptState
import app.recycler.ItemLayoutManager
import app.routes.StartDestinations
import app.runtime.EffectScope
import app.runtime.StateHolder
import app.sequences.SequenceBuilders
import app.session.TestflowMarker
import app.snapshot.CallbackOwner
import app.state5.AsyncState
import app.state5.Failure
import app.state5.ResultUnit
import practice.PracticeTestStep
import app.textinput.ViewCallback
import components.ComponentHolder
import app.unit.PackedPosition
import app.unit.PackedSize
import app.util3.ValueEncoder
import app.work.TaskController
import com.google.android.material.textfield.TextInputLayout
import com.squareup.moshi.JsonAdapter
import io.mimi.sdk.core.controller.processing.ProcessingParameterApplicatorFailedException
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.core.model.processing.ProcessingParameterV1
import io.mimi.sdk.core.model.tests.MimiTestConfiguration
import io.mimi.sdk.core.model.tests.MimiTestType
import io.mimi.sdk.profile.cards.YourHearingIdCardFragment
import io.mimi.sdk.testflow.activity.TestType
import io.mimi.sdk.ux.widget.adapter.SnappingCardLayoutManager
import java.io.IOException
import java.util.Date
import kotlin.jvm.internal.Ref

// One callback class shared by many call sites; caseKey selects the behaviour.
class SwitchLambda(
    val caseKey: Int,
    val captured0: Any?,
    val captured1: Any?
) : (Any?) -> Any? {

    /**
     * A capture or argument of the wrong type for the chosen key fails with a ClassCastException
     * at its cast. The branches never check types beforehand.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseKey) {
            0 -> {
                // Stores the node's offset of the local origin (argument 0L) in the first state
                // and its packed size in the second. The same pair of states is later read as
                // offset and size.
                val nodeMeasure = p1 as NodeMeasure
                (captured0 as StateHolder).value = PackedOffset(nodeMeasure.getOffset(0L))
                (captured1 as StateHolder).value = PackedSize(nodeMeasure.getSize())
                return Unit
            }
            1 -> {
                val childPlacement = p1 as ChildPlacement
                val dragState = captured0 as DragState
                // Items whose key id is not in the drag state's key set are rejected outright.
                if (!dragState.keys.contains(childPlacement.key.id)) return false
                return when (dragState.mode) {
                    // In swap mode a candidate matches only when it lines up with the captured
                    // item. Orientation ordinal 0 compares the high 32 bits of the two offsets and
                    // ordinal 1 compares the low 32 bits.
                    MoveMode.SWAP -> when (dragState.orientation().ordinal) {
                        0 -> (childPlacement.offset() shr 32).toInt() == ((captured1 as ChildPlacement).offset() shr 32).toInt()
                        1 -> (childPlacement.offset() and 4294967295L).toInt() == ((captured1 as ChildPlacement).offset() and 4294967295L).toInt()
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // In insert mode every keyed item is accepted, whatever its position.
                    MoveMode.INSERT -> true
                }
            }
            2 -> {
                val motionEvent = p1 as MotionEvent
                val actionMasked = motionEvent.actionMasked
                val touchController = captured1 as TouchController
                // Only the down action (0) records whether the handler consumed the event. For
                // every other action the handler runs and its Boolean result is discarded.
                if (actionMasked != 0) {
                    touchController.onTouchEvent.invoke(motionEvent)
                    return Unit
                }
                val function1 = touchController.onTouchEvent
                // The dispatch state stored in the holder depends only on what the handler
                // returned for the down event.
                val dispatchState = if (function1.invoke(motionEvent) as Boolean) DispatchState.Dispatching else DispatchState.NotDispatching
                (captured0 as ComponentHolder).secondary = dispatchState
                return Unit
            }
            3 -> {
                val processingParameterState = p1 as ProcessingParameterState<Any?>
                // Returns a copy of the incoming state whose update state becomes a failure
                // holding the first capture and the captured exception. The incoming object itself
                // is not modified here.
                return ProcessingParameterState.copyWithUpdateState(
                    processingParameterState,
                    FailedState(captured0, captured1 as ProcessingParameterApplicatorFailedException)
                )
            }
            4 -> {
                val editor = p1 as SharedPreferences.Editor
                val sharedPrefsParamCache = captured0 as SharedPrefsParamCache
                val processingParameterV1 = captured1 as ProcessingParameterV1
                // The adapter is looked up by the parameter's runtime class, so each of the three
                // sealed subtypes needs its own entry in the cache's adapter map.
                val jsonAdapter = sharedPrefsParamCache.adapters[processingParameterV1.javaClass.kotlin]
                val json = when (processingParameterV1) {
                    is ProcessingParameterV1.IsEnabled -> (jsonAdapter as JsonAdapter<ProcessingParameterV1.IsEnabled>).toJson(processingParameterV1)
                    is ProcessingParameterV1.Intensity -> (jsonAdapter as JsonAdapter<ProcessingParameterV1.Intensity>).toJson(processingParameterV1)
                    is ProcessingParameterV1.Preset -> (jsonAdapter as JsonAdapter<ProcessingParameterV1.Preset>).toJson(processingParameterV1)
                }
                // A serializer that yields null stops the write with an exception, so nothing is
                // put into the editor for that parameter.
                if (json == null) {
                    throw IllegalArgumentException("No adapter for $processingParameterV1.")
                }
                // The key is the subtype's simple class name, so a later value of the same subtype
                // replaces the earlier one.
                editor.putString(processingParameterV1.javaClass.kotlin.simpleName, json)
                return Unit
            }
            5 -> {
                val placementBounds = p1 as PlacementBounds
                val layoutRoot = captured0 as LayoutRoot
                // All placement work is skipped when the insets hold no ruler values; the bounds
                // are then left inactive and unchanged.
                if (layoutRoot.insets.rulerValues.count() > 0) {
                    placementBounds.active = true
                    val nodeCoordinator = placementBounds.coordinator
                    val nodeMeasure = nodeCoordinator.coordinates()
                    // Position and size are filled from the node's root offset and size only while
                    // the position still equals this packed value. After that they are kept as
                    // they are.
                    if (PackedPosition.isEqual(placementBounds.position, 9223372034707292159L)) {
                        placementBounds.position = ValueEncoder.roundToPosition(nodeMeasure.getRootOffset(0L))
                        placementBounds.size = nodeMeasure.getSize()
                    }
                    nodeCoordinator.layoutNode().layoutDelegate.invalidate()
                    val packedValue = nodeMeasure.getSize()
                    val layoutModifierChain = captured1 as LayoutModifierChain
                    // Splits the packed node size into width (high 32 bits) and height (low 32
                    // bits); both are passed with each ruler value below.
                    val iFloor = (packedValue shr 32).toInt()
                    val iFloor2 = (packedValue and 4294967295L).toInt()
                    for (measuredChild in b_2.b) {
                        // The non-null assertion requires every listed group to have a ruler state
                        // in the chain. A missing entry throws a NullPointerException.
                        val childPlacement = layoutModifierChain.rulerStates.get(measuredChild)!! as RulerState
                        val rulerGroup = measuredChild as InsetsRulerGroup
                        b_2.a(placementBounds, rulerGroup.currentRuler, childPlacement.currentValue, iFloor, iFloor2)
                        // Source and target ruler values are passed only while the state's
                        // animating flag is true. Current and maximum values are passed on every
                        // pass.
                        if (childPlacement.animating.value as Boolean) {
                            b_2.a(placementBounds, childPlacement.sourceRuler, childPlacement.sourceValue, iFloor, iFloor2)
                            b_2.a(placementBounds, childPlacement.targetRuler, childPlacement.targetValue, iFloor, iFloor2)
                        }
                        b_2.a(placementBounds, rulerGroup.maximumRuler, childPlacement.maximumValue, iFloor, iFloor2)
                    }
                    if (layoutRoot.insets.rectStates.isNotEmpty()) {
                        val compositionCompatibility = layoutRoot.insets.rectStates
                        val arr = compositionCompatibility.content
                        val size = compositionCompatibility.size
                        // The rect states and rect rulers are paired by index, so both lists must
                        // have the same length. The left, top, right and bottom of each Rect go to
                        // the matching sides of its ruler.
                        for (i in 0 until size) {
                            val rectState = arr[i] as StateHolder
                            val rectRuler = layoutRoot.insets.rectRulers.get(i) as RectRuler
                            val rect = rectState.value as Rect
                            placementBounds.provide(rectRuler.left(), rect.left)
                            placementBounds.provide(rectRuler.top(), rect.top)
                            placementBounds.provide(rectRuler.right(), rect.right)
                            placementBounds.provide(rectRuler.bottom(), rect.bottom)
                        }
                    }
                }
                return Unit
            }
            6 -> {
                val composeStateHolder = p1 as EffectScope?
                val context = captured0 as Context
                // Registers on the application context rather than the given context, and hands
                // both objects to the returned cleanup handler.
                val applicationContext = context.getApplicationContext()
                val callbackWrapper = captured1 as ApplicationCallbacks
                applicationContext.registerComponentCallbacks(callbackWrapper)
                return CleanupHandler(5, context, callbackWrapper)
            }
            7 -> {
                val composeStateHolder = p1 as EffectScope?
                val context = captured0 as Context
                val applicationContext = context.getApplicationContext()
                val configurationCallbacks = captured1 as ConfigurationCallbacks
                applicationContext.registerComponentCallbacks(configurationCallbacks)
                // Same pattern as the previous branch, for configuration callbacks, using cleanup
                // handler code 6.
                return CleanupHandler(6, context, configurationCallbacks)
            }
            8 -> {
                val coroutineScope = p1 as LaunchScope?
                val windowCallbackHolder = captured1 as WindowCallbackHolder
                // The window callback holder is wrapped in a callback with selector 3 and paired
                // with the captured owner. The scope argument is not used.
                val argCallback = ArgCallback(windowCallbackHolder, 3)
                return ObserverAdapter(captured0 as CallbackOwner, argCallback)
            }
            9 -> {
                val th = p1 as Throwable?
                val observerAdapter = captured0 as ObserverAdapter
                // Under the adapter's lock, the adapter is marked disposed and every reference is
                // released, so concurrent users see both changes together.
                synchronized(observerAdapter.lock) {
                    observerAdapter.disposed = true
                    val mutableVector = observerAdapter.references
                    val array = mutableVector.content
                    val size = mutableVector.size
                    for (i in 0 until size) {
                        // References whose target is gone give null and are skipped; only live
                        // callbacks with a pending request have it released and cleared.
                        val viewCallback = (array[i] as ReferenceHolder).get() as ViewCallback?
                        if (viewCallback != null) {
                            val obj = viewCallback.pendingRequest
                            if (obj != null) {
                                viewCallback.release(obj)
                                viewCallback.pendingRequest = null
                            }
                        }
                    }
                    observerAdapter.references.clear()
                }
                // After the lock is released, the active session is cleared and the channel
                // closed, so no further items are accepted from the store.
                val callbackStore = (captured1 as WindowCallbackHolder).store
                callbackStore.activeSession.set(null)
                callbackStore.channel.close()
                return Unit
            }
            10 -> {
                val th = p1 as Throwable?
                val frameCallbackRegistry = captured0 as FrameCallbackRegistry
                val frameAwaiter = captured1 as FrameAwaiter
                // Removal happens under the registry's lock so it does not race with code that
                // walks the awaiter list. The throwable argument is ignored.
                synchronized(frameCallbackRegistry.lock) {
                    frameCallbackRegistry.awaiters.remove(frameAwaiter)
                }
                return Unit
            }
            11 -> {
                // Withdraws the awaiter from the held Choreographer, whatever throwable is passed.
                val th = p1 as Throwable?
                (((captured0 as ChoreographerHolder).choreographer) as Choreographer).removeFrameCallback(captured1 as FrameAwaiter)
                return Unit
            }
            12 -> {
                var view = p1 as View
                // The filter is built from the view's next-focus-forward id, so the search follows
                // that id rather than plain geometry.
                val nextFocusForwardId = view.nextFocusForwardId
                val viewAttrUtil = FocusDirectionFilter(nextFocusForwardId, 1)
                var result: View? = null
                var prevSearchFrom: View? = null
                // Each pass searches from the current view and skips the subtree it came from
                // (prevSearchFrom). The loop stops when a match is found, when the captured
                // container is reached, or when the parent is not a View.
                while (true) {
                    val searchWithin = FocusTraversal.findNext(view, viewAttrUtil, prevSearchFrom)
                    if (searchWithin == null && view !== (captured0 as ViewGroup?)) {
                        val parent = view.getParent()
                        // Climb to the parent and search again when nothing was found below.
                        if (parent is View) {
                            prevSearchFrom = view
                            view = parent
                            continue
                        }
                    } else {
                        result = searchWithin
                    }
                    // Returns true only when the forward search lands on the captured view. A
                    // search that ends without a match compares null, which is true only if that
                    // capture is null too.
                    return result === (captured1 as View?)
                }
            }
            13 -> {
                val lifecycleHolder = p1 as LifecycleHolder
                val lifecycleObserverState = captured0 as LifecycleObserverState
                // A disposed state ignores later calls completely.
                if (!lifecycleObserverState.disposed) {
                    val lifecycle = lifecycleHolder.owner.lifecycle
                    val content = captured1 as RestartableContent
                    lifecycleObserverState.lastContent = content
                    // The first call only starts observing the lifecycle. Later calls set the
                    // content at once, but only when the lifecycle is at least CREATED; otherwise
                    // only lastContent is updated.
                    if (lifecycleObserverState.observedLifecycle == null) {
                        lifecycleObserverState.observedLifecycle = lifecycle
                        lifecycle.addObserver(lifecycleObserverState)
                    } else if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        lifecycleObserverState.composition.setContent(RestartableContent(ContentWrapper(lifecycleObserverState, content, 1), 1330788943, true))
                    }
                }
                return Unit
            }
            14 -> {
                val navOptionsBuilder = p1 as RouteOptionsBuilder
                // Enter and exit animations are always set to 0, even when the destination turns
                // out not to be a graph.
                navOptionsBuilder.animations.enterAnim = 0
                navOptionsBuilder.animations.exitAnim = 0
                val destination = captured0 as Destination
                if (destination !is DestinationGraph) return Unit
                // Produces the destination followed by its parent, that parent's parent, and so
                // on.
                val navGraphBuilder = SequenceBuilders.generate(RouteLambdas.parentOf, destination)
                // Leave the options alone when the current destination's parent is in this graph's hierarchy.
                for (destination2 in navGraphBuilder) {
                    if (destination2 == (captured1 as RouteController).currentDestination()?.parent) {
                        return Unit
                    }
                }
                // Sets popUpTo to the start destination found from the controller's graph, not
                // saving state. Inclusive comes from a PopUpToOptions filled by the default block,
                // so that block decides whether the start destination is popped too.
                navOptionsBuilder.popUpToId = StartDestinations.find((captured1 as RouteController).graph()).id
                navOptionsBuilder.popUpToSaveState = false
                val navOptions = PopUpToOptions()
                RouteLambdas.popUpToDefaults.invoke(navOptions)
                navOptionsBuilder.popUpToSaveState = false
                navOptionsBuilder.popUpToInclusive = navOptions.inclusive
                return Unit
            }
            15 -> {
                val backStackEntry = p1 as BackStackEntry
                var result: BackStackEntry? = null
                val destination = backStackEntry.destination
                // An entry without a destination maps to null, as does a navigator that returns
                // null below.
                if (destination == null) {
                    return null
                }
                val navArgs = captured1 as RouteOptions
                val navigator = captured0 as RouteNavigator
                val replacement = navigator.navigate(destination, backStackEntry.arguments, navArgs)
                if (replacement != null) {
                    // When the navigator keeps the same destination, the original entry object is
                    // reused and its arguments are unchanged.
                    if (replacement == destination) {
                        result = backStackEntry
                    } else {
                        // When the destination changes, the original arguments are merged into the
                        // replacement's, and a new entry is built from the controller's context,
                        // lifecycle state and view model store provider.
                        val createBackStackEntryArguments = replacement.mergeArguments(backStackEntry.arguments)
                        val controller = (navigator.state() as ControllerNavigatorState).controller
                        val savedState = controller.context
                        val stateViewModel = controller.hostLifecycleState()
                        val callbacks = controller.viewModelStoreProvider
                        result = BackStackEntryFactory.create(savedState, replacement, createBackStackEntryArguments, stateViewModel, callbacks)
                    }
                }
                return result
            }
            16 -> {
                val asyncState = p1 as AsyncState<Any?>
                val processingMapper = captured0 as ProcessingMapper
                // Maps only the value, passing the captured second argument to the mapper. The
                // result is always marked with ResultUnit, and the incoming result field is
                // dropped.
                return AsyncState(
                    (processingMapper.mapper as BiFunction<Any?, Any?, Any?>).invoke(asyncState.value, captured1),
                    ResultUnit
                )
            }
            17 -> {
                val asyncState = p1 as AsyncState<Any?>
                val e2 = captured1 as Exception
                // The incoming state is ignored; the new state holds the captured user and a
                // failure wrapping the captured exception.
                val failure = Failure(e2)
                return AsyncState(captured0 as MimiUser?, failure)
            }
            18 -> {
                val booleanValue = p1 as Boolean
                val practiceTestStep = captured0 as PracticeTestStep
                // Only a false value while the start prompt is shown is treated as a release. It
                // is tracked with the testflow marker merged into the tracker's properties, and
                // the prompt then moves on; any other value is forwarded unchanged.
                if (practiceTestStep.currentState().prompt == PromptState.START_PROMPT && !booleanValue) {
                    val eventTracker = practiceTestStep.startTracker
                    val eventMap = EventMapBuilder.merge(EntryFactory.entry("io.mimi.sdk.testflow", TestflowMarker.INSTANCE), eventTracker.properties)
                    (eventTracker.service as AnalyticsService).track(MapEvent(eventMap), null)
                    practiceTestStep.updatePrompt(PromptState.BUTTON_RELEASED)
                } else {
                    (captured1 as DispatchingLambda).invoke(p1)
                }
                return Unit
            }
            19 -> {
                val mimiUser = p1 as MimiUser?
                (captured0 as View).setVisibility(if (mimiUser == null || mimiUser.anonymous) 8 else 0)
                (captured1 as EmailBinding).emailValue.setText(mimiUser?.email ?: "-")
                // The view is hidden as GONE (8) for a null or anonymous user and shown (0)
                // otherwise; a missing email is shown as "-".
                return Unit
            }
            20 -> {
                val date = p1 as Date?
                val yourHearingIdCardFragment = captured0 as YourHearingIdCardFragment
                (captured1 as DateBinding).lastTestValue.setText(
                    if (date != null) {
                        yourHearingIdCardFragment.dateFormat.format(date)
                    } else {
                        // Without a date, the fragment's string resource is shown instead of a
                        // formatted date.
                        yourHearingIdCardFragment.getString(2132018700)
                    }
                )
                return Unit
            }
            21 -> {
                (p1 as SharedPreferences.Editor).putString(captured0 as String?, captured1 as String?)
                return Unit
            }
            22 -> {
                val testType = p1 as TestType
                // The when covers both test types, so no default case is needed.
                val mimiTestType = when (testType) {
                    TestType.MT -> MimiTestType.MT
                    TestType.PTT -> MimiTestType.PTT
                }
                val arrayList = captured1 as ArrayList<MimiTestConfiguration>
                // Picks the first configuration of the mapped type; when none exists it throws and
                // the ref keeps its earlier value.
                val mimiTestConfiguration = arrayList.firstOrNull { it.testType == mimiTestType }
                    ?: throw IllegalArgumentException("Selected test type: $testType not found in testConfigs: $arrayList")
                (captured0 as Ref.ObjectRef<Any?>).element = mimiTestConfiguration
                return Unit
            }
            23 -> {
                val editable = p1 as Editable
                // Checks the captured field's text rather than the Editable passed in, and only
                // clears the error; it never sets one.
                if ((captured0 as EditText).text.toString().length > 0) {
                    (captured1 as TextInputLayout).setError(null)
                }
                return Unit
            }
            24 -> {
                val e3 = p1 as IOException
                val lockHolder = captured0 as LockHolder
                val taskController = captured1 as TaskController
                // Cancels the task under the captured lock whenever the IOException reaches here;
                // the exception itself is not used.
                synchronized(lockHolder) {
                    taskController.cancel()
                }
                return Unit
            }
            25 -> {
                // The incoming modifier comes first and the captured one is chained after it, so
                // the captured one applies last.
                val modifier2 = (p1 as Modifier).then(captured1 as Modifier)
                val compositionDisplay = captured0 as CompositionDisplay
                compositionDisplay.applyModifier(modifier2)
                return Unit
            }
            26 -> {
                val placingScope = p1 as PlacingScope
                val zIndex = (captured1 as ScaleParams).zIndex
                val placeableNode = captured0 as PlaceableNode
                // j is zero, so the packed position built from it is zero. The node is therefore
                // placed exactly at its apparentOffset, with the captured zIndex and no layer
                // block.
                val j = 0L
                PlacingScope.prepare(placingScope, placeableNode)
                placeableNode.placeAt(PackedPosition.plus(j and 4294967295L or (j shl 32), placeableNode.apparentOffset), zIndex, null)
                return Unit
            }
            27 -> {
                val any = p1 as EffectScope?
                val pagerView = captured0 as PagerView
                pagerView.setPositionProvider(captured1 as PositionProvider)
                pagerView.refreshPosition()
                // Installs the provider and refreshes the pager before returning a new PagerState.
                return PagerState()
            }
            28 -> {
                val intVal = (p1 as Number).toInt()
                val snappingCardLayoutManager = (captured0 as RecyclerView).layoutManager as SnappingCardLayoutManager
                // Only children the layout manager reports as visible are animated. Each fades
                // over 400 ms to baseScale when its adapter position equals the selected index and
                // to peakScale otherwise.
                val childCount = snappingCardLayoutManager.visibleChildCount()
                for (i in 0 until childCount) {
                    val child = snappingCardLayoutManager.childAt(i)
                    child?.animate()?.setDuration(400L)?.alpha(
                        if (ItemLayoutManager.positionOf(child) == intVal) snappingCardLayoutManager.baseScale
                        else snappingCardLayoutManager.peakScale
                    )
                }
                (captured1 as (Any?) -> Any?).invoke(intVal)
                return Unit
            }
            else -> {
                val disposableEffectScope = p1 as EffectScope
                val supplier = captured1 as Supplier<Any?>
                // Covers every key without its own branch, that is anything below 0 or above 28.
                val viewCallbackListener = ViewCallbackListener(supplier, 1)
                val view = captured0 as View
                view.getViewTreeObserver()?.addOnGlobalLayoutListener(viewCallbackListener)
                // The view and listener are given to cleanup handler code 10. The listener is
                // added only when getViewTreeObserver returns non-null, yet a handler is returned
                // either way.
                return CleanupHandler(10, view, viewCallbackListener)
            }
        }
    }
}
