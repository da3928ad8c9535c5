/*
 * Performs one action picked by the integer kind on a target cast to the type that kind expects,
 * for kinds 0 to 14, with any other value taking the last branch. Most branches read or build one
 * value (a system service, a fragment argument, a DAO, a repository, a job) or forward to one
 * method of the target. Kind 1 drains a device control's queue under its lock, passing each
 * occupied element of every slot's set to that slot's action and then emptying the set. Kind 9
 * samples a frame ticker's clock and launches one tick task on the ticker's scope.
 */
package app.telvavio

import android.media.AudioManager
import app.quaridex.cache.RenteniaAppKitRepository as AppKitRepository
import app.continuations.ContinuationAction
import app.continuations.ContinuationOwner
import app.coroutines.ContextOwner
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.tormelor.BridaNixFragment2
import app.bridanix.config.BridaNixConfig
import app.di11.LazyHolder
import app.function.Supplier
import app.logging.Logger2 as HeadphoneDiscoveredViewModel
import app.observation.BaseDeviceControl
import app.paywall.PeldeVexDialogFragment
import startingpoint.PaywallDetailFound as PaywallDetailState
import app.scope.ScopeFactory
import app.settings4.SettingsSlot
import app.store4.PaywallDetailFragment2
import app.storeevents.StoreEvent
import app.ticker.FrameTickTask
import app.ticker.FrameTicker
import app.bravetra.VolumeCommandMapper
import com.rentenia.earbuds.presentation.receivers.BluetoothDeviceConnectionBroadcastReceiver
import com.rentenia.earbuds.presentation.scanning.bluetoothOff.BluetoothOffFragment
import com.rentenia.earbuds.presentation.scanning.noDevices.NoHeadphonesFragment
import com.rentenia.feature.quaridex.data.database.QuariDexDatabase_Impl
import com.rentenia.sdk.android.utils.SafeContinuation
import com.rentenia.sdk.store.ui.store.StoreFragment
import kotlin.jvm.internal.Ref
import quaridex.data.RenteniaAppKitDataSource as QuariDexData
import quaridex.shortcuts.SavedShortcutDao

/**
 * The kind is fixed at construction, so every invoke repeats the same branch on the same target; a
 * target of another type fails with ClassCastException.
 */
internal class DispatchAction(private val target: Any?, private val kind: Int) : Supplier<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> Unit.also { (target as SafeContinuation<kotlin.Unit>).continueWithSuccess(it) }
        1 -> {
            val holder = target as BaseDeviceControl
            do {
                synchronized(holder.lock) {
                    // The running flag stops a nested call on the same thread, which the reentrant
                    // lock would let in, from starting a second pass; the do-while repeats passes
                    // while hasPending reports more work.
                    if (!holder.running) {
                        holder.running = true
                        try {
                            val jobs = holder.queue
                            val items = jobs.items
                            val count = jobs.size
                            for (i in 0 until count) {
                                val job = items[i] as SettingsSlot
                                val set = job.callback
                                val elements = set.elements
                                val metadata = set.metadata
                                // With 3 metadata words lastGroup is 1, so groups 0 and 1 are
                                // scanned; fewer than 2 words skip the scan.
                                val lastGroup = metadata.size - 2
                                if (lastGroup >= 0) {
                                    var group = 0
                                    while (true) {
                                        var word = metadata[group]
                                        // Skip groups in which no slot is occupied
                                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                            // Before the last group, group - lastGroup is
                                            // negative, its inverse has a clear sign bit and slots
                                            // is 8; at the last group the inverse is -1, slots is
                                            // 7 and the break below ends the scan.
                                            val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                            for (slot in 0 until slots) {
                                                // A clear high bit marks an occupied slot
                                                if ((word and 0xffL) < 128L) {
                                                    // Group 2, slot 3 reads elements[19]; shifting word
                                                    // by 8 afterwards brings the next slot's byte to the
                                                    // low end.
                                                    job.action.invoke(elements[(group shl 3) + slot])
                                                }
                                                word = word shr 8
                                            }
                                            if (slots != 8) {
                                                break
                                            }
                                        }
                                        if (group == lastGroup) {
                                            break
                                        }
                                        group++
                                    }
                                }
                                // Emptying the set after the scan means each element reaches the
                                // action once per pass.
                                set.clear()
                            }
                        } finally { holder.running = false }
                    }
                }
            } while (holder.hasPending())
            Unit
        }
        2 -> {
            val holder = target as ContinuationOwner
            ContinuationAction(holder, 0)
        }
        3 -> (target as PeldeVexDialogFragment).dismiss()
        4 -> (target as VolumeCommandMapper).context.getSystemService("audio") as AudioManager
        5 -> (target as PaywallDetailFragment2).arguments?.getParcelable<PaywallDetailState>("arg_starting_point")
        6 -> {
            (target as StoreFragment).events.channel.send(StoreEvent)
            Unit
        }
        7 -> {
            HeadphoneDiscoveredViewModel.instance.debug(
                "Reconnection | Bluetooth broadcast receiver: connection success!"
            )
            val receiver = target as BluetoothDeviceConnectionBroadcastReceiver
            HeadphoneDiscoveredViewModel.instance.debug("Reconnection | Stop broadcast receiver.")
            receiver.disposables.clear()
            Unit
        }
        8 -> {
            val holder = target as QuariDexDatabase_Impl
            SavedShortcutDao(holder)
        }
        9 -> {
            val ticker = target as FrameTicker
            val now = ticker.timeSource.invoke()
            val elapsed = Ref.LongRef()
            val frameInterval = Ref.LongRef()
            synchronized(ticker.lock) {
                // Both values come from one locked read of the ticker; frameRate 60 gives
                // 1000000000 / 60 = 16666666 by integer division, and frameRate 0 throws
                // ArithmeticException.
                elapsed.element = now - ticker.startTime
                frameInterval.element = 1000000000L / ticker.frameRate
            }
            // invoke returns once the task is launched, without waiting for it to run.
            ticker.scope.launch(block = FrameTickTask(elapsed, frameInterval, ticker, now, null))
            Unit
        }
        // Each call yields a new SupervisorJob, never a shared one.
        10 -> SupervisorJob()
        // Reading nameLazy.value initializes the lazy on first use.
        11 -> AppKitRepository((target as LazyHolder).nameLazy.value as QuariDexData)
        12 -> (target as BridaNixFragment2).arguments?.getParcelable<BridaNixConfig>("arg_config")
        13 -> ScopeFactory.wrap((target as ContextOwner).coroutineContext)
        14 -> {
            // The fragment's own button action: scanning once Bluetooth is on, else the system
            // Bluetooth settings.
            (target as BluetoothOffFragment).onButtonClick()
            Unit
        }
        else -> {
            // The fragment's own "try again": scanning again, the ellipse back to the centre.
            (target as NoHeadphonesFragment).onTryAgain()
            Unit
        }
    }
}
