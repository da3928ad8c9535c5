/*
 * A single function object runs one of many small, unrelated jobs, picked by the integer code
 * fixed when it is built. Each caller supplies a kind and two captured values. invoke casts p0 and
 * p1 to the types that kind expects, then does one of three things: changes state, launches work,
 * or builds and returns a value. Kinds that act only by side effect fall through to return Unit.
 * Any kind above 28 resolves a gesture from a side and a gesture. If the kind and the captured
 * types disagree, the failure is a ClassCastException raised at invoke time, not at construction.
 */
package app.dispatch

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.textclassifier.TextClassification
import app.analytics.AnalyticsKeys
import app.bindings.Binding
import app.bindings.Holder3
import app.content.ChecksumStore
import app.content.FilesPathProvider
import app.concurrency.CoroutineDispatchers
import app.configuration.ConfigurationClient
import app.auth.DatabaseHolder
import app.devices.LevelState
import app.injection.ConfigDataModule
import app.injection.ConfigurationService
import app.injection.DataModule2
import app.injection.DependencyContainer
import app.di.ModuleProvider
import app.di.NetworkModule
import app.injection.UasNetworkModule
import app.appkit2.Environment2
import app.events.Dispatcher3
import app.events.Event
import app.di2.FilesModule
import app.filestore.FileStore
import app.geometry.Offset
import app.holders.Dispatcher2
import app.holders.Holder2
import app.inflate.BindingInflater
import app.input.Offset2
import app.items.Item
import app.items.Item2
import app.items.ItemHolder
import app.models.LanguageModel
import app.layout.Layout
import app.lists.Item3
import app.lists.Item4
import app.lists.ItemHolder2
import app.locals.NodeMeasure
import app.locals.ScanState
import app.mainthread.Holder4
import app.mainthread.MissingDispatcher
import app.ums.api.ManifestApi
import manifest.ManifestRepository
import manifest.ManifestUrlProvider
import app.maths.Stepper
import app.nodes.Stateful
import app.nodes.Stoppable
import app.pairing.DispatchedItem
import app.platform.BackgroundStartOptions
import app.platform.IndexedRunnable
import app.queue.Dispatcher
import app.ui.util.MiscUtils
import app.rounding.OffsetMath
import app.scanning.DiscoveredDeviceState
import app.scanning.ScanConnectContinuation
import app.scanning.ScanViewModel
import app.scopes.Scope3
import app.selection.ForwardingBlock
import app.selection.SelectionController
import app.earbuds.control.OpenLinkWithFlagContinuation
import app.state.Holder
import app.state.ToggleState
import files2.ManifestStore
import app.streams.Carrier
import app.streams.Streams
import app.tasks.Launcher
import app.text.Text
import app.text.ValueConverter
import app.textfield.DragHandle
import app.textfield.TextFieldState
import app.textfield.TextLayoutState
import app.manifest.UmsRepository
import app.units.Format
import app.units.PixelSize
import app.views.NavigationToolbarBinding
import app.language2.VoiceLanguageState
import com.rentenia.earbuds.presentation.settings.SettingsFragment
import com.rentenia.earbuds.presentation.webview.NavigationToolbarWidget
import com.rentenia.feature.equalizer.ui.EqualizerFragment
import com.rentenia.feature.equalizer.ui.EqualizerViewModel
import com.rentenia.sdk.android.api.ui.data.gaia.GaiaUiDataProvider
import com.rentenia.sdk.android.api.ui.domain.entity.Gesture
import com.rentenia.sdk.android.api.ui.domain.entity.Side
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.test.internal.TestMainDispatcherFactory
import retrofit2.Retrofit

// Function object whose work is picked by [kind]; [p0] and [p1] hold the captured values.
class DispatchedInvoker(val kind: Int, val p0: Any?, val p1: Any?) : () -> Any? {

    /**
     * Fixes kind 25, so invoking launches the function as an undispatched coroutine in the given
     * scope.
     */
    constructor(scope: CoroutineScope, function: Function1<*, *>) : this(25, scope, function)

    /**
     * Fixes kind 24 and keeps only the first two arguments, which invoke later uses to build the
     * main dispatcher.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(factory: Holder4, factories: ArrayList<*>, testFactory: TestMainDispatcherFactory) :
        this(24, factory, factories)

    /**
     * Each branch casts p0 and p1 for its own kind. A branch either returns its value directly or
     * leaves the when and returns Unit at the end.
     */
    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                val it = p0 as AuthClients
                // Recomputes the outline from the shape, using p1's current draw size and layout
                // direction, and stores it back on p0.
                it.outline = it.shape.createOutline((p1 as Stoppable).drawParams.size(), p1.getLayoutDirection(), p1)
            }
            @Suppress("UNCHECKED_CAST")
            1 -> (p0 as Ref.ObjectRef<Any?>).element = Stateful.readLocal(p1 as DeviceStepper, ScanState.localKey)
            2 -> {
                val stepper = p1 as DeviceStepper2
                Stateful.nodeOf(stepper).density
                stepper.first.read()
                // Returns a third of the second value, rounded by Stepper.round. For example, a
                // read of 6f gives about 2f before rounding.
                return Stepper.round(0.33333334f * stepper.second.read())
            }
            // The callback gets the device only when the entry is enabled and not already
            // connecting, so taps on a busy or disabled entry do nothing.
            3 -> { val it = p0 as DiscoveredDeviceState; if (!it.isConnecting && it.isEnabled) { @Suppress("UNCHECKED_CAST") val cb = p1 as ((Any?) -> Unit); cb(it.device) } }
            // Starts the scan-connect continuation through Launcher. The two nulls and the 3 are
            // passed through unchanged.
            4 -> Launcher.launch(p0 as ScanViewModel, null, null, ScanConnectContinuation(p0, p1 as LevelState, null), 3)
            // Kinds 5 to 10 assemble dependencies. Each one reads its inputs through the modules'
            // value holders and hands them the shared dispatchers.
            5 -> return ChecksumStore(
                (p0 as FilesModule).fileStore.value as FileStore,
                p0.pathProvider.value as FilesPathProvider,
                p1 as CoroutineDispatchers)
            6 -> return ConfigDataModule(
                p0 as Context,
                ((p1 as DependencyContainer).network.value as NetworkModule).moshi.value as Moshi,
                p1.dispatchers())
            7 -> return DataModule2(
                p0 as Environment2,
                ((p1 as DependencyContainer).configData.value as ConfigDataModule).manifestStore.value as ManifestStore,
                p1.database.value as DatabaseHolder,
                p1.dispatchers(),
                (p1.network.value as NetworkModule).retrofit.value as Retrofit)
            8 -> return ConfigurationClient(
                IndexedSupplier(p1 as ConfigurationService, 22),
                p0 as CoroutineDispatchers)
            9 -> return ManifestRepository(
                (p0 as DataModule2).retrofitService.value as ManifestApi,
                p0.dataStore.value as ManifestUrlProvider,
                p1 as CoroutineDispatchers)
            10 -> return UmsRepository(
                ModuleProvider(p0 as UasNetworkModule, 0),
                ModuleProvider(p0, 1),
                ModuleProvider(p0, 2),
                p0.umsStore,
                p1 as CoroutineDispatchers)
            // Wraps the raw held item together with a DispatchedItem bound to the owner's
            // dispatcher.
            11 -> { val raw = (p0 as Holder).value as Item
                    val item = p1 as ItemHolder
                    return Item2(item, raw, DispatchedItem(item.owner.dispatcher.value as Dispatcher, raw)) }
            // Runs the link-opening continuation on the fragment's lifecycle, with the toggle
            // state captured.
            12 -> (p0 as SettingsFragment).launchOnLifecycle(OpenLinkWithFlagContinuation(p0, p1 as ToggleState, null))
            13 -> return Binding(p0 as Holder2, AnalyticsKeys.EMPTY, p1 as Dispatcher2)
            // Only an unselected language reaches the callback, so picking the current one again
            // does nothing.
            14 -> { val it = p0 as VoiceLanguageState; if (!it.isSelected) { @Suppress("UNCHECKED_CAST") val cb = p1 as ((Any?) -> Unit); cb(it) } }
            15 -> { val raw = (p0 as Holder).value as Item3
                    val item = p1 as ItemHolder2
                    // Same as kind 11, except that the owner's dispatcher sits inside a Holder3
                    // and has to be unwrapped first.
                    return Item4(item, raw, DispatchedItem((item.owner.dispatcher as Holder3).value as Dispatcher, raw)) }
            16 -> { val v = p1 as ToggleState
                    // Writes p0 into the state only when the selection range or the composition
                    // differs. An equal value causes no write, so observers of the state are not
                    // triggered.
                    if (!(ValueConverter.equalsRange((p0 as Offset2).selection, (v.value as Offset2).selection) && p0.composition == (v.value as Offset2).composition)) {
                        v.value = p0 }
            }
            17 -> { val s = p0 as TextLayoutState?
                    if (s != null) {
                        // Each transformer runs in list order on one shared TextFieldState, and
                        // the text it ends up with replaces s.text. With no transformers, the text
                        // is left as it is.
                        val listeners = s.transformers
                        s.text = if (listeners.isEmpty()) s.text else {
                            val v = TextFieldState(s.text)
                            @Suppress("UNCHECKED_CAST")
                            for (i in 0 until listeners.size) (listeners.get(i) as Function1<Any?, Any?>).invoke(v)
                            v.text
                        }
                        // The result falls back to p1 when the layout state is null or its text is
                        // null.
                        return (s.text ?: p1) as Text
                    }
                    return p1 as Text }
            @Suppress("UNCHECKED_CAST")
            18 -> (p0 as Ref.ObjectRef<Any?>).element = (p1 as (() -> Any?)).invoke()
            // Forwards the event to the dispatcher's handler.
            19 -> (p0 as Dispatcher3).handler.invoke(p1 as Event)
            // Asks the layout for the local offset of the measure the thunk supplies, rounds it
            // into packed form and wraps it in Format.
            20 -> return Format(OffsetMath.roundToPacked((p0 as Layout).localOffsetOf(@Suppress("UNCHECKED_CAST") (p1 as (() -> NodeMeasure)).invoke())))
            21 -> { val it = p1 as TextClassification
                    val text = it.text
                    // The request code comes from the text's hash, or 0 when there is no text.
                    // With FLAG_UPDATE_CURRENT, a matching intent with the same code updates the
                    // existing PendingIntent instead of creating another one.
                    val requestCode = if (text != null) text.hashCode() else 0
                    val pIntent = PendingIntent.getActivity(p0 as Context, requestCode, it.intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    // On Android 14 and later, the send carries options that allow a background
                    // activity start, and a CanceledException is only logged. On older versions,
                    // send() lets that exception propagate.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        try {
                            pIntent.send(BackgroundStartOptions.allowBackgroundStart(ActivityOptions.makeBasic()).toBundle())
                        } catch (e: PendingIntent.CanceledException) {
                            Log.e("TextClassification", "error sending pendingIntent: $pIntent error: $e")
                        }
                    } else {
                        pIntent.send()
                    } }
            @Suppress("UNCHECKED_CAST")
            22 -> (p0 as ((Any?) -> Unit))(p1 as LanguageModel)
            // 2131559240: layout of the navigation toolbar
            23 -> return BindingInflater.inflate(LayoutInflater.from(p0 as Context), 2131559240, p1 as NavigationToolbarWidget, true) as NavigationToolbarBinding
            24 -> {
                val factory = p0 as Holder4
                val factories = p1 as ArrayList<*>
                // If creating the dispatcher fails, hintOnFailure runs and the original error is
                // rethrown, so it becomes the cause of the IllegalStateException. If hintOnFailure
                // throws instead, its own error becomes the cause.
                val dispatcher = try {
                    factory.createDispatcher(factories)
                } catch (e: Throwable) {
                    try {
                        factory.hintOnFailure()
                        throw e
                    } catch (e1: Throwable) {
                        throw IllegalStateException("Dispatchers.Main was accessed when the platform dispatcher was absent and the test dispatcher was unset. Please make sure that Dispatchers.setMain() is called before accessing Dispatchers.Main and that Dispatchers.Main is not accessed after Dispatchers.resetMain().",
                            e1)
                    }
                }
                // A dispatcher is returned only when its immediate dispatcher is not a
                // MissingDispatcher. Otherwise the branch always throws.
                if (dispatcher.immediateDispatcher() !is MissingDispatcher) {
                    return dispatcher
                }
                // The stand-in dispatcher fails when used; its failure becomes the cause.
                val error = runCatching { dispatcher.dispatch(dispatcher, IndexedRunnable(1)) }.exceptionOrNull()
                throw IllegalStateException("Dispatchers.Main was accessed when the platform dispatcher was absent and the test dispatcher was unset. Please make sure that Dispatchers.setMain() is called before accessing Dispatchers.Main and that Dispatchers.Main is not accessed after Dispatchers.resetMain().",
                    error)
            }
            // UNDISPATCHED starts the block on the calling thread, where it runs until its first
            // suspension. The flag 1 goes to Launcher unchanged.
            25 -> Launcher.launch(p0 as CoroutineScope, null, CoroutineStart.UNDISPATCHED, ForwardingBlock(p1 as Function1<*, *>, null), 1)
            // Finds a point for the dragged handle. Its x is the drag x clamped to the handle's
            // line, and its y is that line's vertical centre. The result stays unspecified when
            // there is no drag, no visible text, no handle or no layout, or when the drag is too
            // far from the line.
            26 -> {
                val size = ((p1 as ToggleState).value as PixelSize).packed
                val selection = p0 as SelectionController
                val dragPosition = selection.dragPosition()
                // packed bits of an unspecified position
                var result = 9205357640488583168L
                if (dragPosition != null) {
                    val text = selection.visibleText()
                    if (text != null && text.content.length != 0) {
                        val handle = selection.draggingHandle.value as DragHandle?
                        if (handle != null) {
                            val transformed = when (handle) {
                                // The packed selection holds the start in its high 32 bits and the
                                // end in its low 32 bits. The cursor handle uses the start.
                                DragHandle.CURSOR, DragHandle.SELECTION_START -> selection.fieldValue().selection shr 32
                                DragHandle.SELECTION_END -> selection.fieldValue().selection and 0xffffffffL
                            }.toInt()
                            val layoutState = selection.layoutState
                            if (layoutState != null) {
                                val layoutResult = layoutState.layoutResult()
                                if (layoutResult != null) {
                                    val currentState = selection.layoutState
                                    if (currentState != null) {
                                        val original = currentState.delegate.text
                                        if (original != null) {
                                            // The transformed offset is mapped back into the
                                            // original text and clamped to 0..length. An offset
                                            // past the end, for example, lands on the last
                                            // position.
                                            val offset = MiscUtils.clampInt(selection.offsetMapping.mapOffset(transformed), 0, original.content.length)
                                            // The drag position is converted into layout
                                            // coordinates, and x is taken from the high 32 bits as
                                            // raw float bits.
                                            val x = Float.fromBits((layoutResult.toLocal(dragPosition.packed) shr 32).toInt())
                                            val textLayout = layoutResult.textLayout
                                            val paragraphs = textLayout.paragraphs
                                            val line = paragraphs.lineForOffset(offset)
                                            val leftEdge = textLayout.lineLeft(line)
                                            val rightEdge = textLayout.lineRight(line)
                                            // Taking min and max gives a valid clamp range
                                            // whichever edge is larger.
                                            val target = MiscUtils.clampFloat(x, Math.min(leftEdge, rightEdge), Math.max(leftEdge, rightEdge))
                                            // The half width is computed with integer division, so
                                            // a width of 31 gives 15. With a zero size, every
                                            // target is accepted. Example: line edges 10 and 110,
                                            // drag x 130, width 30. The target is 110, and 20 is
                                            // more than 15, so the result stays unspecified.
                                            if (PixelSize.equalsPacked(size, 0L) || !(Math.abs(x - target) > (size shr 32).toInt() / 2)) {
                                                val lineTop = paragraphs.lineTop(line)
                                                val centerY = (paragraphs.lineBottom(line) - lineTop) / 2 + lineTop
                                                // Packs target x into the high 32 bits and centerY
                                                // into the low 32 bits, both as raw float bits.
                                                result = (target.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return Offset(result)
            }
            // Emits the scope and carrier as a single pair.
            27 -> return Streams.of(Pair(p0 as Scope3, p1 as Carrier))
            // Delegates to the fragment's renderer with the view model state.
            28 -> return EqualizerFragment.renderState(p0 as EqualizerFragment, p1 as EqualizerViewModel.State)
            else -> return GaiaUiDataProvider.resolveGesture(p0 as Side, p1 as Gesture)
        }
        // Only the side-effect kinds reach this line.
        return Unit
    }
}
