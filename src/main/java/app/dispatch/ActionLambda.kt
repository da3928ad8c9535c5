/*
 * Packs many small callbacks into one Function1 that picks its body by caseId and casts the
 * captured receiver and argument, plus the invocation input, to the types that branch expects.
 * Each instance is built with a fixed caseId and two captured values, and invoke never changes
 * them, so one instance can be called repeatedly with different inputs. A branch either returns
 * Unit or hands back the result of the call it forwards to, such as a Boolean, a copied state
 * object, a new view or a CleanupHandler. Any caseId without a matching branch falls through to
 * the preset-encoding branch.
 */
package app.dispatch

import A.J0_2
import C.I1_2
import adapters.ConsumerAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import app.bluetooth.BluetoothProfileManager
import com.rentenia.earbuds.data.advancedanalytics.database.AdvancedAnalyticsDaoImpl
import com.rentenia.earbuds.data.advancedanalytics.database.AdvancedAnalyticsItemEntity
import com.rentenia.earbuds.presentation.models.GaltetoItemTypeState
import com.rentenia.sdk.android.api.audio.data.transparencyGain.requestProvider.TransparencyGainAtRequestProvider
import com.rentenia.sdk.android.api.diagnostics.domain.entity.Gender
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetPoolInfoUseCase
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetTaskInfoUseCase
import com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.GaiaEqDataProvider
import com.rentenia.sdk.android.api.equalizer.domain.entity.Preset
import com.rentenia.sdk.android.devices.interactor.DeviceInteractor
import app.connection.ActionCallable
import connection.ConnectionAction
import connection.ConnectionAdapter
import app.connection.ConnectionLambda2
import app.connection.TaskRunnable
import controller.ConnectionController
import crosssell.BridaNixSlot
import data.DeviceRepositoryImpl
import app.holder2.DeviceManager
import app.earbuds.control.DebugSectionState
import app.earbuds.control.SetDeviceToken
import app.earbuds.control.SettingsViewModel
import app.earbuds.control.UiState
import embedding.EmbeddedFragment
import app.bramedor.CalibrationBottomSheet
import app.levels.BatteryLevel
import levels.Profile
import logging.Logger2
import lookup.DeviceLookup
import app.battery4.BatteryStateMapper
import app.lifecycle.CleanupHandler
import app.lifecycle.PlayerLifecycleObserver
import app.build.SchedulerProvider
import app.settings2.HeadsetSettingsFragment
import state.ConnectionStateHolder
import voice.VoiceResult
import app.textselection.DefaultLanguagePack
import java.util.concurrent.TimeUnit

/**
 * The three constructor values fix the behaviour for the instance's lifetime; nothing is checked
 * at construction, so a receiver or argument of the wrong type for the chosen caseId only fails
 * when invoke runs that branch.
 */
class ActionLambda(
    val caseId: Int,
    val receiver: Any?,
    val argument: Any?
) : Function1<Any?, Any?> {

    // The int argument is ignored; this form always selects case 20.
    constructor(receiver: Function1<Any?, Any?>?, caseId: Int, argument: I.t_2)
        : this(caseId = 20, receiver = receiver, argument = argument)

    /**
     * Casts to generic types such as List<*> and Function1 cannot be checked at run time, hence
     * the suppression; a wrong element or parameter type would surface later, where the value is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Every branch casts its values when it runs, so a mismatch between caseId and the stored
        // values shows up as a ClassCastException here rather than earlier.
        return when (caseId) {
            // Cases 0 and 1 differ only in the second value passed on: case 0 passes the receiver
            // itself, case 1 passes the receiver's b field.
            0 -> {
                val scope = input as P0.M_2
                scope.a()
                A0.d_2.l0(
                    scope,
                    receiver as y0.g_2,
                    argument as y0.p_2,
                    0.0f,
                    null,
                    60
                )
                Unit
            }

            1 -> {
                val scope = input as P0.M_2
                scope.a()
                A0.d_2.l0(
                    scope,
                    (receiver as y0.E_2).b,
                    argument as y0.p_2,
                    0.0f,
                    null,
                    60
                )
                Unit
            }

            2 -> {
                (receiver as E.l).b(argument as E.k)
                Unit
            }

            // The value read from the coordinator's E is negated and then scaled by O0(); for
            // example a reading of 10 with O0() returning 2 gives -20 before qv.b_2.G wraps it.
            3 -> {
                val recv = input as N0.X_2

                val coordinator = argument as J0_2
                val deltaX = -(coordinator.E.e() as Number).toFloat()

                N0.X_2.r(
                    recv,
                    receiver as N0.Y_2,
                    qv.b_2.G(coordinator.O0() * deltaX),
                    0,
                    null,
                    12
                )
                Unit
            }

            // Returns the Boolean from the profile manager instead of Unit, so whoever invokes
            // this case receives the connection check result.
            4 -> {
                (receiver as BluetoothProfileManager).isDeviceConnected(
                    argument as BluetoothDevice
                )
            }

            // The list comes from the invocation input, while the byte array was fixed at
            // construction.
            5 -> {
                TransparencyGainAtRequestProvider.buildRequests(
                    receiver as TransparencyGainAtRequestProvider,
                    argument as ByteArray,
                    input as List<*>
                )
            }

            // isLoading is cleared only after onSuccess, so a subscriber that reacts synchronously
            // to the result still sees the pack as loading.
            6 -> {
                val languagePack = receiver as DefaultLanguagePack
                Logger2.instance.log("VoiceControl | DefaultLanguagePack | success")
                languagePack.emitter.onSuccess(argument as VoiceResult)
                languagePack.isLoading = false
                Unit
            }

            7 -> {
                (receiver as C.a_2).a.k(
                    argument as C.g_2
                )
                Unit
            }

            // The sign passed to x0.b_2.h flips when state.K is set, and one 32-bit half of the
            // packed Long is kept: the low half for Vertical, the high half otherwise. Those bits
            // are reinterpreted as a Float, not converted numerically; for example a high half of
            // 0x3F800000 yields 1.0f.
            8 -> {
                val a = (input as C.s_2).a
                val state = argument as C.X_2
                val h = x0.b_2.h(
                    a,
                    if (state.K) -1f else 1f
                )
                val orientation = state.F
                C.T_2.a
                val intBits = java.lang.Float.intBitsToFloat(
                    (if (orientation == C.t0_2.Vertical) h and 0xFFFFFFFFL else h shr 32).toInt()
                )
                (receiver as a0.e0_2).a(intBits)
                Unit
            }

            // Passes 1 to x0.b_2.a for Horizontal and 2 for any other orientation, then hands the
            // result to the receiver together with a leading 1.
            9 -> {
                val a = (input as C.s_2).a
                val offset = if ((argument as C.d1_2).d == C.t0_2.Horizontal) {
                    x0.b_2.a(a, 1, 0.0f)
                } else {
                    x0.b_2.a(a, 2, 0.0f)
                }
                (receiver as C.a1_2).a(1, offset)
                Unit
            }

            // The pending value is read and zeroed before the callback runs, so anything the
            // callback adds to state.e is kept; for example a pending 3.5 is delivered once and e
            // is left at 0.
            10 -> {
                val state = receiver as I1_2
                val pending = state.e
                state.e = 0.0f
                (argument as Function1<Any?, Any?>).invoke(pending)
                Unit
            }

            // Creates a container view whose id equals the entry's containerId, then builds a
            // transaction on the bottom sheet's child fragment manager that places the entry's
            // fragment under that id; the new view is what this branch returns.
            11 -> {
                val cb = CalibrationBottomSheet.Companion

                FragmentContainerView(input as Context).apply {
                    val entry = receiver as EmbeddedFragment
                    val containerId = entry.containerId
                    id = containerId

                    val fm = (argument as CalibrationBottomSheet).childFragmentManager

                    androidx.fragment.app.a_2(fm).apply {
                        e(
                            containerId,
                            entry.fragment,
                            null
                        )
                        g(false)
                    }
                }
            }

            // Ties the player to the owner's lifecycle through a new observer and returns a
            // CleanupHandler with selector 0 over the same owner and observer instead of Unit.
            12 -> {
                val player = argument as ExoPlayer
                val observer = PlayerLifecycleObserver(player)
                val owner = receiver as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                CleanupHandler(0, owner, observer)
            }

            // The state flag s picks i when set and g otherwise; both calls receive p and q only
            // after recv.L has converted them.
            13 -> {
                val recv = input as N0.X_2

                val state = receiver as G.Q_2
                val horizontal = state.s

                val params = argument as N0.Y_2
                if (horizontal) {
                    N0.X_2.i(recv, params, recv.L(state.p), recv.L(state.q))
                } else {
                    N0.X_2.g(recv, params, recv.L(state.p), recv.L(state.q))
                }
                Unit
            }

            // The Long from p is split into two ints, high 32 bits as maxX and low 32 bits as
            // maxY; for example 0x0000006400000032 gives 100 and 50. Flag q picks m; otherwise r
            // is called with a null and 12.
            14 -> {
                val recv = input as N0.X_2

                val params = receiver as G.S_2
                val a = (params.p.invoke(recv) as n1.j_2).a
                val maxX = (a shr 32).toInt()
                val maxY = (a and 0xFFFFFFFFL).toInt()

                val constraints = argument as N0.Y_2
                if (params.q) {
                    N0.X_2.m(recv, constraints, maxX, maxY)
                } else {
                    N0.X_2.r(recv, constraints, maxX, maxY, null, 12)
                }
                Unit
            }

            // Same shape as case 13, but the flag is w of a G.T_2 and the target comes from the
            // argument.
            15 -> {
                val recv = input as N0.X_2

                val params = receiver as G.T_2
                if (params.w) {
                    N0.X_2.i(
                        recv,
                        argument as N0.Y_2,
                        recv.L(params.p),
                        recv.L(params.q)
                    )
                } else {
                    N0.X_2.g(
                        recv,
                        argument as N0.Y_2,
                        recv.L(params.p),
                        recv.L(params.q)
                    )
                }
                Unit
            }

            // pagerState.s counts how many times this branch has run for the state; each run
            // returns a CleanupHandler with selector 1 over the state and view.
            16 -> {
                val pagerState = receiver as G.j0_2
                val view = argument as View

                // Only the first user registers the insets listener on the view.
                if (pagerState.s == 0) {
                    Q1.Q_2.a
                    val attachListener = pagerState.t
                    Q1.I_2.l(view, attachListener)
                    // A view that is already attached will not get a further attach callback, so
                    // insets are requested right away.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(attachListener)
                    Q1.Q_2.k(
                        view,
                        attachListener
                    )
                }

                // The count rises on every call, including the first, so s is 1 after the initial
                // setup and later calls skip it.
                pagerState.s++

                CleanupHandler(1, pagerState, view)
            }

            // The shared connection state is updated before the error is logged; a null address is
            // printed as the text null.
            17 -> {
                val err = input as Throwable
                ((receiver as DeviceManager).stateStore as ConnectionStateHolder).update(ConnectionLambda2(3))
                Logger2.instance.logError(
                    "Connection | Connection with ${argument as String?} error.",
                    err
                )
                Unit
            }

            // An interactor derived from the current connection state is preferred; only when none
            // is found is the device looked up by address in the repository.
            18 -> {
                val dq = receiver as ConnectionController
                val interactor: DeviceInteractor? =
                    DeviceLookup.findInteractor((dq.stateHolder as ConnectionStateHolder).current())
                val address = argument as String

                val switchDevice = if (interactor != null) {
                    vu.C_2.d(interactor)
                } else {
                    (dq.repository as DeviceRepositoryImpl).findDevice(address)
                }

                // The chain is built in order: the connect step wrapping ActionCallable, then
                // ConnectionAction for this address, then wrapping with the provider's scheduler
                // and m with 60 seconds, the ConnectionLambda2(16) error consumer, and
                // TaskRunnable last. The combined object is returned.
                val onConnected = ActionCallable(dq, 0)
                val adapter = ConnectionAdapter(onConnected, 9)
                val connect: vu.b_2 = Fu.a_2(4, switchDevice, adapter)
                val action = ConnectionAction(1, dq, address)
                val withAction = connect.b(Fu.d_2(action, 0))
                val schedulers = dq.schedulers as SchedulerProvider
                val timed: vu.b_2 = vv.J_2.S(1, withAction, schedulers.scheduler()).m(
                    60L,
                    TimeUnit.SECONDS,
                    schedulers.scheduler()
                )
                val errorHandler = ConnectionLambda2(16)
                val subscribe = timed.g(ConsumerAdapter(errorHandler, 13))
                val finish = TaskRunnable(dq, 0)

                Fu.a_2(1, subscribe, finish)
            }

            // Returns a copy of the profile in which only the battery-derived item state is
            // supplied; the other slots are passed as null along with 31.
            19 -> {
                val battery = input as BatteryLevel
                (receiver as DeviceManager).source
                val currentProfile = argument as Profile
                val device = currentProfile.device

                Profile.copyWith(
                    currentProfile,
                    null,
                    null,
                    null,
                    BatteryStateMapper.map(battery, device.itemType, device).value as GaltetoItemTypeState,
                    null,
                    31
                )
            }

            // Does nothing when no listener was captured; otherwise calls a(index) for each index
            // from 0 below event.e?.b(), then invokes the listener once with a new I.v_2. A null e
            // gives zero iterations.
            20 -> {
                val event = input as K.o0_2
                val listener = receiver as Function1<Any?, Any?>?

                if (listener != null) {
                    repeat(event.e?.b() ?: 0) { index ->
                        if ((argument as I.t_2).p == C.t0_2.Vertical) {
                            event.e?.a(index)
                        } else {
                            event.e?.a(index)
                        }
                    }
                    listener.invoke(I.v_2())
                }
                Unit
            }

            // Same container pattern as case 11, with the id and fragment taken from a
            // BridaNixSlot and the fragment manager from a HeadsetSettingsFragment.
            21 -> {
                FragmentContainerView(input as Context).apply {
                    val slot = receiver as BridaNixSlot
                    id = slot.containerId

                    val fm = (argument as HeadsetSettingsFragment).childFragmentManager

                    val fragment = slot.fragment
                    androidx.fragment.app.a_2(fm).apply {
                        e(
                            slot.containerId,
                            fragment,
                            null
                        )
                        g(false)
                    }
                }
            }

            // Cases 22 and 23 forward the nullable Int input with the captured gender; what
            // happens on null is left to the use case.
            22 -> {
                GetPoolInfoUseCase.poolInfoFor(
                    receiver as GetPoolInfoUseCase,
                    argument as Gender,
                    input as Int?
                )
            }

            23 -> {
                GetTaskInfoUseCase.taskInfoFor(
                    receiver as GetTaskInfoUseCase,
                    argument as Gender,
                    input as Int?
                )
            }

            24 -> {
                val pageIndex = input as Int

                val page = (receiver as J.v_2).b(pageIndex)
                val items = page.c as List<*>
                // Presized to the item count, since exactly one pair is added per item.
                val result = ArrayList<Any?>(items.size)
                var lineIndex = page.b
                var start = 0

                for (i in 0 until items.size) {
                    val span = (items[i] as J.b_2).a.toInt()
                    val placeable = (argument as J.m_2).d(start, span)
                    result.add(Pair(lineIndex, n1.a_2(placeable)))
                    lineIndex++
                    start += span
                }

                result
            }

            // Gets the page's value from the provider, asks state.d for positions starting at 0,
            // and returns whatever layout.z1 produces from both.
            25 -> {
                val pageIndex = input as Int

                val state = receiver as J.m_2
                val provider = state.f as J.v_2
                provider.i
                val placeable = provider.e(pageIndex)

                val positions = state.d(0, placeable)

                val layout = argument as J.l
                layout.z1(
                    pageIndex,
                    positions,
                    0,
                    placeable,
                    layout.e
                )
            }

            // Cases 26 and 27 pass the l4.a_2 input and the captured entity to the DAO's matching
            // insert adapter.
            26 -> {
                (receiver as AdvancedAnalyticsDaoImpl).insertAdapterOfEventEntity.c(
                    input as l4.a_2,
                    argument as AdvancedAnalyticsItemEntity.EventEntity
                )
                Unit
            }

            27 -> {
                (receiver as AdvancedAnalyticsDaoImpl).insertAdapterOfCreateProfileEntity.c(
                    input as l4.a_2,
                    argument as AdvancedAnalyticsItemEntity.CreateProfileEntity
                )
                Unit
            }

            // Logs the token update, launches SetDeviceToken for the view model through Mw.C_2.A,
            // and returns a copy of the state whose debug section carries the new token.
            28 -> {
                val state = input as UiState
                val token = receiver as String

                Logger2.instance.log("FirebaseMessagingToken | updated")

                val viewModel = argument as SettingsViewModel

                Mw.C_2.A(
                    viewModel,
                    null,
                    null,
                    SetDeviceToken(viewModel, token, null),
                    3
                )

                UiState.copyWith(
                    state,
                    false,
                    DebugSectionState.copyWith(state.debugSectionState, null, token, 7935),
                    false,
                    false,
                    false,
                    false,
                    null,
                    null,
                    8159
                )
            }

            else -> {
                // Unlike most branches, the receiver here is the data (a Preset) and the argument
                // is the provider; the list comes from the invocation input.
                GaiaEqDataProvider.encodePresetValues(
                    receiver as Preset,
                    argument as GaiaEqDataProvider,
                    input as List<*>
                )
            }
        }
    }
}
