package app.dispatch3

import app.device.sync.SyncStrategyRunner
import app.device.sync.SyncTarget
import app.rentenia.session.DeviceSessionManager
import app.session.Collectable
import headphone.playback.AppStateSnapshot
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy

/*
 * The session use case of a TaggedDelegate built over (device session, schedulers) (the form
 * ViewModelComponentImpl.taggedDelegate() makes). Kept apart from TaggedDelegate so the
 * component's other pairs do not depend on the device session. The SDK init (sync()) is in
 * SessionInit.kt, apart from the sync pipelines.
 */

/**
 * Runs the sync pipeline of [target] over the app states of the device session. With
 * [checkConnected] the pipelines that guard the connection fail while the headset is disconnected.
 */
suspend fun TaggedDelegate.sync(checkConnected: Boolean = false, target: SyncTarget): Any? = coroutineScope {
    val store = (primary as DeviceSessionManager).appStateRepository
    val session = object : Collectable {
        override fun flow(): Flow<AppStateSnapshot> = store.observe()

        override fun connectionFlow(): Flow<AppStateSnapshot> =
            store.observe().distinctUntilChangedBy { it.connectionState }
    }
    SyncStrategyRunner(target, session, checkConnected)(this)
}
