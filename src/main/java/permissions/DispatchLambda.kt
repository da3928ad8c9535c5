/*
 * Runs one of many bodies chosen by the integer id and returns its result. Each body reads the two
 * captured values target and source. Ten of the bodies pick a ViewModel factory: they prefer the
 * default factory of a lazily resolved owner and otherwise use a fragment's own factory. Other
 * bodies build interactors from injected modules and log each creation, relay control actions and
 * interruption types to callbacks, or walk and reset chains of nodes. Each id expects specific
 * runtime types in target and source, so a mismatched pairing throws ClassCastException only when
 * invoke runs.
 */
package permissions

import Bx.L_2
import Bx.S_2
import Bx.e0_2
import Mw.C_2
import P0.E0_2
import P0.G0_2
import P0.n0_2
import Q0.E_2
import Q0.I0_2
import Q0.P0_2
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.lifecycle.D_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.room.b0_2
import api.ApiModule
import callback.InterruptionCallback
import com.rentenia.earbuds.presentation.zalmeMex.ZalmeMexFragment
import com.rentenia.earbuds.presentation.scanning.permissions.PermissionsFragment
import com.rentenia.earbuds.presentation.scanning.scanning.ScanningFragment
import com.rentenia.earbuds.presentation.userfeedback.UserFeedbackFragment
import com.rentenia.earbuds.presentation.webview.WebViewFragment
import com.google.android.gms.internal.measurement.d1_2
import command.CommandHandler
import component.ComponentRef
import connection.DeviceInteractor
import control.ControlAction
import control.ControlCallback
import core.ValueHolder
import core.VisualizationObserver
import androidx.fragment.app.Fragment as DetailFragment
import app.transport.dispatch.FactoryScope
import e0.Z_2
import feature.FeatureConfig
import feature.FeatureService
import androidx.fragment.app.Fragment as HostFragment
import interactor.DataInteractor
import interactor.StorageInteractor
import interactor.UpdateInteractor
import interruption.InterruptionType
import io.DataModule
import io.mimi.sdk.core.api.personalization.PersonalizationApiClient
import kotlin.jvm.internal.Ref
import listener.InterruptionListener
import logging.Logger
import module.ModuleBinding
import module.UseCaseModule
import notifier.InterruptionNotifier
import androidx.fragment.app.Fragment as OverviewFragment
import pairing.PairingInteractor
import preferences.PreferenceStore
import profile.PersonalizationInteractor
import profile.ProfileStore
import androidx.fragment.app.Fragment as ResultFragment
import androidx.fragment.app.Fragment as SetupFragment
import storage.LocalStore
import sync.SyncInteractor
import usecase.LoadPersonalizationVisualizationUseCase
import usecase.PersonalizationApiSource
import usecase.ProfileUseCase
import usecase.SettingsUseCase
import usecase.UserInteractor
import visualization.VisualizationInteractor

// Function object whose body is selected by [id]; [target] and [source] hold the captured values.
class DispatchLambda(
    @JvmField val id: Int,
    @JvmField val target: Any?,
    @JvmField val source: Any?
) : () -> Any? {

    /**
     * Fixes id to 2 and stores state as target and key as source, so invoke reports whether key
     * equals state.l.value.
     */
    constructor(key: Any?, state: S_2) : this(2, state, key)

    /**
     * Ids 0 through 28 each select their own body, and any other id, negative ones included, runs
     * the else body. Bodies that only perform actions return Unit.
     */
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                // Reading the Lazy value initializes it on first use. If that owner implements
                // HasDefaultViewModelProviderFactory, its factory is returned; otherwise the
                // factory of the PermissionsFragment held in target is returned.
                val owner = (source as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as PermissionsFragment).defaultViewModelProviderFactory
            }
            1 -> {
                // Reads scope.d() before any state is cleared, so oldSize reflects the starting
                // state. When d() is null, scope.o is later set from 0L.
                val scope = (target as Bx.s_2).a
                val iv = scope.d()
                val oldSize = if (iv != null) n1.j_2(iv.b()) else null
                val index = scope.d()?.a()
                val channel = scope.l
                val onDragMutationFn = scope.n

                if (index != null) {
                    val lastTarget = channel.value
                    scope.t.value = lastTarget
                    val offset = scope.e()
                    C_2.A(scope.b, null, null, L_2(scope, offset, null), 3)
                }
                // Resets onDragMutationFn and clears the channel whether or not the index branch
                // ran.
                onDragMutationFn.value = x0.b_2(0L)
                channel.value = null

                // Uses the size read at the start, or 0L if none was available, and then passes
                // the scroller and e0_2 to C_2.A.
                scope.o.value = n1.j_2(oldSize?.a ?: 0L)
                val scroller = scope.f
                C_2.A(scroller.b, null, null, e0_2(scroller, null), 3)

                // Clears p and q before onDone runs, so the callback sees the reset state.
                scope.p.value = null
                scope.q.value = null

                @Suppress("UNCHECKED_CAST")
                val onDone = source as () -> Unit
                onDone()
                Unit
            }
            // Equality check between the captured wrapper and the listener currently held in
            // state.l.
            2 -> {
                val originalListener = target as S_2
                val wrapper = source
                wrapper == originalListener.l.value
            }
            3 -> {
                // Returns the provider's value per thousandth of the max. For example, a max of
                // 2000 and a provider result of 500 give 500 / (2000 / 1000) = 250. A max of 0
                // makes the divisor 0f, so float division yields an infinite or NaN result instead
                // of throwing.
                val maxSlideOffset = source as Z_2<*>
                val slideOffset = target as Z_2<*>
                @Suppress("UNCHECKED_CAST")
                val offsetProvider = slideOffset.value as () -> Any?
                (offsetProvider() as Number).toFloat() / ((maxSlideOffset.value as Number).toFloat() / 1000.0f)
            }
            4 -> {
                // Uses the same owner-first fallback as id 0, but falls back to the
                // ScanningFragment in target.
                val owner = (source as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as ScanningFragment).defaultViewModelProviderFactory
            }
            5 -> {
                // Under the lock on tracker.c, removes the getter from tracker.d. tracker.d() is
                // called only when this removal actually took something out and left the
                // collection empty. Removing a getter that is not present changes nothing.
                val tracker = (target as D4.d_2).a
                val getter = source as D4.b_2
                synchronized(tracker.c) {
                    if (tracker.d.remove(getter) && tracker.d.isEmpty()) {
                        tracker.d()
                    }
                }
                Unit
            }
            6 -> {
                // Resolving the Lazy value initializes it, and the cast throws if it is not a
                // FeatureConfig. The new FeatureService is then logged with its class name and
                // hash code at level 3 and returned.
                val getter = source as ValueHolder
                (getter.value as Lazy<*>).value as FeatureConfig
                val grouping = FeatureService()
                val message = "Instance created: ${FeatureService::class.java.simpleName} (tag=${grouping.hashCode()})"
                Logger.log((target as FactoryScope).logger, 3, message, null)
                grouping
            }
            7 -> {
                // Builds a PersonalizationInteractor from the ApiModule in component.b and the
                // DataModule in component.c. The API client value is read twice: once for
                // PersonalizationApiSource and once for the DataInteractor paired with the
                // preference store. The profile store and preference store are each passed through
                // W0.l before construction.
                val getter = source as ComponentRef
                val clientGetter = getter.component as d1_2
                val module = clientGetter.b as ApiModule
                val provideApi = module.personalizationApiClient.value as PersonalizationApiClient
                val apiBuilder = PersonalizationApiSource(provideApi)
                val provideApiBuilder = module.personalizationApiClient.value as PersonalizationApiClient
                val applicationBuilder = clientGetter.c as DataModule
                val headers = (applicationBuilder.preferenceStore as Lazy<*>).value as PreferenceStore
                val tracing = DataInteractor(provideApiBuilder, headers)
                val appState = (applicationBuilder.profileStore as Lazy<*>).value as ProfileStore
                val connectionProvider = W0.l(appState)
                val networkProvider = (applicationBuilder.preferenceStore as Lazy<*>).value as PreferenceStore
                val networkOrchestrator = W0.l(networkProvider)
                val apiClient = PersonalizationInteractor(apiBuilder, tracing, connectionProvider, networkOrchestrator)
                val message = "Instance created: ${PersonalizationInteractor::class.java.simpleName} (tag=${apiClient.hashCode()})"
                Logger.log((target as FactoryScope).logger, 3, message, null)
                apiClient
            }
            8 -> {
                // Builds a UserInteractor from twelve collaborators. Each collaborator makes its
                // own call to userRepository() or deviceRepository() on the DataModule, and use
                // cases come from the Lazy fields of the UseCaseModule in second.
                val getter = source as ModuleBinding
                val grouping = getter.first as DataModule
                val accounts = grouping.userRepository()
                val useCases = getter.second as UseCaseModule

                val apiClientFactory = (useCases.settingsUseCase as Lazy<*>).value as SettingsUseCase
                val apiClient = DataInteractor(accounts, apiClientFactory)

                val brandGroup = grouping.userRepository()
                val brandFactory = (useCases.profileUseCase as Lazy<*>).value as ProfileUseCase
                val brandProvider = UpdateInteractor(brandGroup, brandFactory)

                val v1bGroup = grouping.userRepository()
                val brandProviderV1bFactory = (useCases.loadPersonalizationVisualizationUseCase as Lazy<*>).value
                        as LoadPersonalizationVisualizationUseCase
                val v1bBrandProvider = VisualizationInteractor(v1bGroup, brandProviderV1bFactory)

                val originalsApiFactory = (grouping.localStore as Lazy<*>).value as LocalStore
                val originalsApiGroup = (useCases.loadPersonalizationVisualizationUseCase as Lazy<*>).value
                        as LoadPersonalizationVisualizationUseCase
                val originalsProvider = StorageInteractor(originalsApiFactory, originalsApiGroup)

                val presetAccounts = grouping.userRepository()
                val presetV1bFactory = (useCases.loadPersonalizationVisualizationUseCase as Lazy<*>).value
                        as LoadPersonalizationVisualizationUseCase
                // Both fields are assigned before b0_2.t receives the observer, so that call sees
                // a fully populated object.
                val presetProvider = VisualizationObserver()
                presetProvider.userRepository = presetAccounts
                presetProvider.loadPersonalizationVisualizationUseCase = presetV1bFactory
                presetProvider.registration = b0_2.t(presetProvider)

                val multiSpeakerAccounts = grouping.deviceRepository()
                val multiSpeakerProvider = DeviceInteractor(multiSpeakerAccounts)

                val voiceiQAccounts = grouping.userRepository()
                val voiceiQV2bFactory = grouping.deviceRepository()
                val voiceiQProvider = PairingInteractor(voiceiQAccounts, voiceiQV2bFactory)

                val mediaAccounts = grouping.userRepository()
                val mediaControlsProvider = ValueHolder(mediaAccounts)

                val gamePadAccounts = grouping.userRepository()
                val gamePadV2bFactory = grouping.deviceRepository()
                val gamePadProvider = SyncInteractor(gamePadAccounts, gamePadV2bFactory)

                val audioGestureAccounts = grouping.userRepository()
                val audioGestureV2bFactory = (grouping.localStore as Lazy<*>).value as LocalStore
                val audioGestureProvider = ModuleBinding(audioGestureAccounts, audioGestureV2bFactory)

                val firmwareAccounts = grouping.userRepository()
                val firmwareV1bFactory = (grouping.profileStore as Lazy<*>).value as ProfileStore
                val firmwareProvider = DataInteractor(firmwareAccounts, firmwareV1bFactory)

                val apiClientV2Accounts = grouping.userRepository()
                val apiClientV2Factory = (grouping.preferenceStore as Lazy<*>).value as PreferenceStore
                val apiClientV2Provider = UpdateInteractor(apiClientV2Accounts, apiClientV2Factory)

                // UserInteractor takes its collaborators by position, so reordering these
                // arguments passes them to the wrong parameters.
                val interactor = UserInteractor(
                    apiClient, brandProvider, v1bBrandProvider, originalsProvider, presetProvider,
                    multiSpeakerProvider, voiceiQProvider, mediaControlsProvider, gamePadProvider, audioGestureProvider,
                    firmwareProvider, apiClientV2Provider
                )
                // Logs at level 3 with the same message format as ids 6 and 7, then returns the
                // interactor.
                val message = "Instance created: ${UserInteractor::class.java.simpleName} (tag=${interactor.hashCode()})"
                Logger.log((target as FactoryScope).logger, 3, message, null)
                interactor
            }
            9 -> {
                // Same owner-first fallback as id 0, falling back to the HostFragment in target.
                val owner = (source as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as HostFragment).defaultViewModelProviderFactory
            }
            10 -> {
                (target as J0.c_2).d(source as r0.o_2)
                Unit
            }
            11 -> {
                // Same owner-first fallback as id 0, falling back to the DetailFragment in target.
                val owner = (source as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as DetailFragment).defaultViewModelProviderFactory
            }
            12 -> {
                // Same owner-first fallback as id 0, falling back to the UserFeedbackFragment in
                // target.
                val owner = (source as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as UserFeedbackFragment).defaultViewModelProviderFactory
            }
            // The control callback runs first. Then AMBIENT_NOISE_INTERRUPTION is sent to both
            // onInterruption and interruptionListener, and each is skipped when it is null.
            13 -> {
                (target as ControlCallback).invoke()
                val permissionFragment = source as InterruptionNotifier
                @Suppress("UNCHECKED_CAST")
                val onInterrupt = permissionFragment.onInterruption as ((InterruptionType) -> Any?)?
                onInterrupt?.invoke(InterruptionType.AMBIENT_NOISE_INTERRUPTION)
                val stateListener = permissionFragment.interruptionListener as InterruptionListener?
                stateListener?.invoke(InterruptionType.AMBIENT_NOISE_INTERRUPTION)
                Unit
            }
            14 -> {
                // Forwards the captured ControlAction unchanged to the handler.
                val callback = target as CommandHandler
                callback.invoke(source as ControlAction)
                Unit
            }
            15 -> {
                // Sends RESUME before reporting. Unlike id 13, PAUSE_INTERRUPTION reaches only
                // onInterruption and not interruptionListener.
                val callback = target as CommandHandler
                callback.invoke(ControlAction.RESUME)
                val permissionFragment = source as InterruptionNotifier
                @Suppress("UNCHECKED_CAST")
                val onInterrupt = permissionFragment.onInterruption as ((InterruptionType) -> Any?)?
                onInterrupt?.invoke(InterruptionType.PAUSE_INTERRUPTION)
                Unit
            }
            16 -> {
                // Reports AUDIO_AVAILABILITY_INTERRUPTION through the notifier first and only then
                // invokes the captured callback.
                InterruptionNotifier.report(target as InterruptionNotifier, InterruptionType.AUDIO_AVAILABILITY_INTERRUPTION)
                val onInterrupt = source as InterruptionCallback
                onInterrupt.invoke()
                Unit
            }
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val lambda = source as Ref.ObjectRef<X0.k>
                val node = target as P0.K_2
                val kinds = (node.K.g as r0.o_2).d
                if ((kinds and 8) != 0) {
                    var delegate: r0.o_2? = node.K.f as G0_2
                    while (delegate != null) {
                        if ((delegate.c and 8) != 0) {
                            var current: r0.o_2? = delegate
                            var before: g0.e_2<r0.o_2>? = null
                            while (current != null) {
                                if (current is E0_2) {
                                    val delegatableNode = current as E0_2
                                    // When u() is true, a fresh X0.k with e set replaces the
                                    // shared element, and later nodes receive that new instance.
                                    if (delegatableNode.u()) {
                                        val instance = X0.k()
                                        lambda.element = instance
                                        instance.e = true
                                    }
                                    if (delegatableNode.y0()) {
                                        lambda.element.d = true
                                    }
                                    delegatableNode.Q(lambda.element)
                                } else if ((current.c and 8) != 0 && current is P0.m_2) {
                                    val delegatingNode = current as P0.m_2
                                    var nodeChild = delegatingNode.q
                                    var count = 0
                                    while (nodeChild != null) {
                                        if ((nodeChild.c and 8) != 0) {
                                            count++
                                            if (count == 1) {
                                                current = nodeChild
                                            } else {
                                                if (before == null) {
                                                    // The 16-slot buffer is created only when a second
                                                    // matching child appears.
                                                    before = g0.e_2(arrayOfNulls<r0.o_2>(16))
                                                }
                                                if (current != null) {
                                                    before.b(current)
                                                    current = null
                                                }
                                                before.b(nodeChild)
                                            }
                                        }
                                        nodeChild = nodeChild.f
                                    }
                                    // With exactly one match the loop restarts on that child.
                                    // Otherwise current comes from the buffer, and the walk of
                                    // this delegate ends when that returns null.
                                    if (count == 1) continue
                                }
                                current = P0.f_2.f(before)
                            }
                        }
                        delegate = delegate.e
                    }
                }
                Unit
            }
            18 -> {
                // Resets nonRoot.f.h to 0 and then makes four passes over the children from
                // f.a.z(). Each pass asserts that the child's L.q is non-null and throws
                // NullPointerException if it is absent.
                val nonRoot = target as P0.Z_2
                nonRoot.f.h = 0
                val allMeasured = nonRoot.f.a.z()
                run {
                    val pair = allMeasured
                    for (i in 0 until allMeasured.c) {
                        val lookaheadState = (pair.a[i] as P0.K_2).L.q!!
                        // Saves the previous i into h and sets i to Int.MAX_VALUE as a marker.
                        // Pass three reads this marker.
                        lookaheadState.h = lookaheadState.i
                        lookaheadState.i = Int.MAX_VALUE
                        if (lookaheadState.j == P0.I_2.InLayoutBlock) {
                            lookaheadState.j = P0.I_2.NotUsed
                        }
                    }
                }
                val ms = nonRoot.f.a.z()
                run {
                    val pair = ms
                    for (i in 0 until ms.c) {
                        val lookaheadState = (pair.a[i] as P0.K_2).L.q!!
                        lookaheadState.w.d = false
                    }
                }
                // When s0 exists, its k_2 value is copied onto every child's V0() element before
                // F0().d() runs. Children whose V0() is null are skipped.
                val parentDataModifier = nonRoot.y().s0
                if (parentDataModifier != null) {
                    val foldedParents = nonRoot.f.a.o()
                    val lastRemeasuredModifier = parentDataModifier.k_2
                    var i = 0
                    val length = foldedParents.size
                    while (i < length) {
                        val modifierInfo = ((foldedParents as g0.b_2<*>).get(i) as P0.K_2).K.e as n0_2
                        val element = modifierInfo.V0()
                        element?.k_2 = lastRemeasuredModifier
                        i++
                    }
                }
                // Runs d() on the F0() result of source between the pass that stores k_2 and the
                // pass that clears it.
                val defaultFocusState = (source as P0.u_2).F0()
                defaultFocusState.d()
                // Re-reads s0 after d(), so k_2 is reset to false only if s0 is still non-null.
                if (nonRoot.y().s0 != null) {
                    val foldedParents = nonRoot.f.a.o()
                    var i = 0
                    val length = foldedParents.size
                    while (i < length) {
                        val modifierInfo = ((foldedParents as g0.b_2<*>).get(i) as P0.K_2).K.e as n0_2
                        val element = modifierInfo.V0()
                        element?.k_2 = false
                        i++
                    }
                }
                val allMeasured2 = nonRoot.f.a.z()
                run {
                    val pair = allMeasured2
                    for (i in 0 until allMeasured2.c) {
                        val lookaheadState = (pair.a[i] as P0.K_2).L.q!!
                        // Example: a child with i = 3 before this body has h = 3 after the first
                        // pass. If d() left i at Int.MAX_VALUE, then 3 != MAX and u0(true) is
                        // called. If d() set i to 1, no call is made. A child whose previous i was
                        // already MAX never qualifies.
                        val wasMeasuredDuringThisPass = lookaheadState.h != lookaheadState.i &&
                                lookaheadState.i == Int.MAX_VALUE
                        if (wasMeasuredDuringThisPass) {
                            lookaheadState.u0(true)
                        }
                    }
                }
                val ms2 = nonRoot.f.a.z()
                run {
                    val pair = ms2
                    for (i in 0 until ms2.c) {
                        val lookaheadState = (pair.a[i] as P0.K_2).L.q!!
                        // Copies the d flag, which the second pass cleared and d() may have set
                        // again, into e.
                        val intrinsicsUsageByAlignment = lookaheadState.w
                        intrinsicsUsageByAlignment.e = intrinsicsUsageByAlignment.d
                    }
                }
                Unit
            }
            19 -> {
                // Returns whatever Q0.x_2.f gives for the key event, not Unit.
                Q0.x_2.f(target as Q0.x_2, source as KeyEvent)
            }
            20 -> {
                // Returns whatever Q0.x_2.e gives for the motion event.
                Q0.x_2.e(target as Q0.x_2, source as MotionEvent)
            }
            21 -> {
                // Computes the movement since the last recorded position on each axis. An axis
                // with no provider or no previous value counts as 0. Example: lastX 10 and a
                // current x of 14 give delta 4.
                val getter = target as I0_2
                var delta = 0f
                val x = getter.e
                val y = getter.f
                val lastX = getter.c
                if (x != null && lastX != null) delta = (x.a.invoke() as Number).toFloat() - lastX

                val lastY = getter.d
                val deltaY = if (y != null && lastY != null) (y.a.invoke() as Number).toFloat() - lastY else 0f

                // Accessibility bounds are refreshed only when at least one axis moved.
                if (delta != 0f || deltaY != 0f) {
                    val view = source as E_2
                    val id = view.B(getter.a)
                    val oldAccessibilityNode =
                        view.t().b(view.n) as X0.o_2?
                    if (oldAccessibilityNode != null) {
                        // The empty catch means an IllegalStateException while computing or
                        // setting these bounds leaves the previous bounds in place, and the work
                        // continues.
                        try {
                            view.p?.let {
                                val oldRect = view.k(oldAccessibilityNode)
                                it.a.setBoundsInScreen(oldRect)
                            }
                        } catch (e: IllegalStateException) {
                        }
                    }
                    val oldActionsNode =
                        view.t().b(view.o) as X0.o_2?
                    if (oldActionsNode != null) {
                        try {
                            view.q?.let {
                                val oldRect = view.k(oldActionsNode)
                                it.a.setBoundsInScreen(oldRect)
                            }
                        } catch (e: IllegalStateException) {
                        }
                    }
                    // Invalidates after both old nodes are updated and before the node for the
                    // moved id is processed.
                    view.d.invalidate()
                    val accessibilityNode =
                        view.t().b(id) as X0.o_2?
                    if (accessibilityNode != null) {
                        // Stores each axis provider under id in s and t, then passes the semantics
                        // node to view.x, but only when both the accessibility node and its
                        // semantics node exist.
                        val semanticsNode = accessibilityNode.a?.c
                        if (semanticsNode != null) {
                            if (x != null) view.s.h(id, x)
                            if (y != null) view.t.h(id, y)
                            view.x(semanticsNode)
                        }
                    }
                }
                // The positions are recorded even when nothing moved, so the next call measures
                // its delta from the current values.
                if (x != null) getter.c = x.a.invoke() as Float?
                if (y != null) getter.d = y.a.invoke() as Float?
                Unit
            }
            22 -> {
                (target as Q0.a_2).removeOnAttachStateChangeListener(source as P0_2)
                Unit
            }
            23 -> {
                val observerWrapper = source as observer.StateObserver
                (target as D_2).c(observerWrapper)
                Unit
            }
            24 -> {
                // Same owner-first fallback as id 0, falling back to the OverviewFragment in
                // target.
                val owner = (source as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as OverviewFragment).defaultViewModelProviderFactory
            }
            25 -> {
                // Same owner-first fallback as id 0, falling back to the SetupFragment in target.
                val owner = (source as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as SetupFragment).defaultViewModelProviderFactory
            }
            26 -> {
                // A non-null result from the target provider wins. If target is null, or it
                // returns null, the result is built from source.c with offset 0L when X0().n is
                // true, and null otherwise.
                @Suppress("UNCHECKED_CAST")
                val alignmentLinesOffset = target as (() -> Any?)?
                val offset = alignmentLinesOffset?.invoke() as x0.c_2?
                if (offset != null) {
                    offset
                } else {
                    val lookaheadDelegate = source as n0_2
                    if (lookaheadDelegate.X0().n) {
                        mi.s_2.c(0L, lx.b_2.w(lookaheadDelegate.c))
                    } else {
                        null
                    }
                }
            }
            27 -> {
                // Same owner-first fallback as id 0, falling back to the ResultFragment in target.
                val owner = (source as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as ResultFragment).defaultViewModelProviderFactory
            }
            28 -> {
                // Same owner-first fallback as id 0, falling back to the WebViewFragment in
                // target.
                val owner = (source as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as WebViewFragment).defaultViewModelProviderFactory
            }
            else -> {
                // Runs for every id outside 0 through 28, using the same owner-first fallback as
                // id 0 with the ZalmeMexFragment in target.
                val owner = (source as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as ZalmeMexFragment).defaultViewModelProviderFactory
            }
        }
    }
}
