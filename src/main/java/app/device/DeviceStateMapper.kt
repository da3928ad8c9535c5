package app.device

import app.build.SchedulerProvider
import app.connection.ConnectionLambda2
import app.connection.DelegatingFunction
import app.coroutines.schedule
import app.dispatch.ActionLambda
import app.holder2.DeviceManager
import app.levels.DeviceState
import app.reactive.SingleResult
import app.recovery.FallbackSingle
import app.rx.CallbackSingle
import app.rx.MappedSingle
import app.scheduling.subscribeOnIo
import app.rentenia.session.ApiRequestMapper
import app.rentenia.session.DelegatingCallback
import app.rentenia.session.DeviceSessionManager
import app.text.searchText
import speech.recognition.RecognitionAdapter

class DeviceStateMapper(
    private val owner: DeviceManager,
) : Function1<DeviceState, SingleResult> {

    /**
     * The battery lookup runs on the io scheduler. Any failure, in fetching or in mapping, falls
     * back to the input state unchanged.
     */
    override fun invoke(ds: DeviceState): SingleResult {
        // Fetch the battery status, map it into an updated state and keep the given state on failure.
        return schedule { owner.repository.getBatteryStatus() }
            .let { CallbackSingle(it, RecognitionAdapter(ConnectionLambda2(26), 18), 0) }
            .subscribeOnIo((owner.schedulerProvider as SchedulerProvider).io())
            .let { MappedSingle(it, DelegatingFunction(ActionLambda(19, owner, ds), 20), 1) }
            .let { FallbackSingle(it, DeviceStateKeeper(ds), null, 2) }
    }
}

/**
 * Emits the name as is, unless it matches one of the patterns; then the value is
 * requested from the device session and mapped.
 */
class DeviceNameResolver(
    private val owner: DeviceManager,
) : Function1<String, SingleResult> {

    override fun invoke(name: String): SingleResult {
        val result: SingleResult
        // Names containing neither pattern are emitted directly with no device round trip.
        // Otherwise the name is replaced by the mapped value from the session's API.
        if (!searchText(name, ".IDAM", false) && !searchText(name, "OK", false)) {
            result = SingleResult.just(name)
        } else {
            // Requires deviceApi to be a DeviceSessionManager. Any other type throws
            // ClassCastException here, before a single is returned.
            val manager = owner.deviceApi as DeviceSessionManager
            val source = manager.fetchApi()
            val mapper = ApiRequestMapper(manager, 9)
            val callback = DelegatingCallback(mapper, 15)
            result = MappedSingle(source, callback, 0)
        }
        return result
    }
}
