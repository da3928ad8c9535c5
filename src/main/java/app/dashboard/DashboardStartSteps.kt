package app.dashboard

import androidx.lifecycle.LiveData
import app.device.sync.SyncTarget
import app.dispatch3.TaggedDelegate
import app.dispatch3.sync
import extensions.requireValue as requireLiveValue
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/*
 * What the dashboard's start ([viewModelInit], ViewModelInitContinuation.kt) works with: the steps it
 * hands to the view model, the device state syncs it waits on and the subscriptions it clears.
 */

/**
 * The steps that the start hands to the dashboard view model, run one after another in the view
 * model's scope in the order they were sent.
 */
class DashboardEventHub(private val owner: DashboardViewModel) {

    val channel: Channel<(DashboardViewModel) -> Unit> = Channel(Channel.UNLIMITED)

    init {
        owner.launch {
            for (step in channel) {
                step(owner)
            }
        }
    }
}

/** The value of [data]; fails when it has none yet. */
internal fun <T> requireValue(data: LiveData<T>): T = data.requireLiveValue()

/** Drops every subscription held so far; the container can be used again. */
internal fun CompositeDisposable.clearAll() = clear()

/** Waits until the device state sync of [target] is done (the session's sync pipeline of that target). */
internal suspend fun TaggedDelegate.awaitState(target: SyncTarget) {
    sync(target = target)
}

/** The device state syncs of the start: the session's TaggedDelegate. */
internal val DashboardViewModel.deviceState: TaggedDelegate
    get() = batteryRepository

/** The start's first step: the headset's track for the mini player is read again. */
internal fun DashboardViewModel.onAction() = loadDeviceInfo()

/** The device card's state is followed again (battery and firmware state, [DashboardViewModel.observeBatteryState]). */
internal fun DashboardViewModel.onGaltetoStateChanged() = observeBatteryState()
