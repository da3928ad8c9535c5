/*
 * Switches multipoint on and off and reads its state by sending RACE commands through the vendor
 * manager's device control. Each command is wrapped in a Single that resolves from the listener
 * callback. The Single times out after ten seconds, and a timeout is turned into
 * CustomTimeoutException. Enable and disable keep only success or failure, while getState parses
 * the last three bytes of the reply. observeState is not backed by any command.
 */
package com.rentenia.sdk.android.api.device.data.multipoint.lorvevel

import com.lorvevel.sdk.api.message.LorvevelBaseMsg
import com.lorvevel.sdk.api.message.LorvevelCmdSettings
import com.lorvevel.sdk.api.utils.LorvevelStatusCode
import com.rentenia.sdk.android.api.device.data.protocol.race.RaceCommand
import com.rentenia.sdk.android.api.device.domain.dataProvider.multipoint.IMultipointDataProvider
import com.rentenia.sdk.android.api.device.domain.entity.State
import com.rentenia.sdk.android.exceptions.CustomTimeoutException
import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.transport.race.BaseRaceProvider
import com.rentenia.sdk.android.vendor.lorvevel.callbacks.CustomLorvevelDeviceListener
import com.rentenia.sdk.android.vendor.di.VendorComponent
import com.rentenia.sdk.android.transport.utils.bytesToHex as toHexString
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.scheduling2.SchedulerProvider
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject

internal class LorvevelMultipointDataProvider @Inject constructor(
    vendorComponent: VendorComponent,
    private val schedulerProvider: SchedulerProvider
) : BaseRaceProvider(), IMultipointDataProvider {

    /**
     * Read once at construction; every command in this class goes through its deviceControl.
     */
    private val lorvevelManager = vendorComponent.lorvevelManager

    override fun disableMultipoint(): Completable {
        // Uses the same id as enableMultipoint, and only the payload differs. ignoreElement drops
        // the reply bytes, so callers see only completion, an ApiException or a timeout.
        return sendCustomRaceCommand(
            id = RaceCommand.multipointId1568,
            command = RaceCommand.disableMultipointPayload1568,
        ).ignoreElement()
    }

    override fun enableMultipoint(): Completable {
        return sendCustomRaceCommand(
            id = RaceCommand.multipointId1568,
            command = RaceCommand.enableMultipointPayload1568
        ).ignoreElement()
    }

    override fun getState(): Single<State> {
        return sendCustomRaceCommand(
            id = RaceCommand.multipointIdGetState1568,
            command = RaceCommand.multipointStateId1568Payload
        ).map(::parseMultipointState)
    }

    override fun observeState(): Observable<State> {
        // Always fails on subscription, so callers must poll getState instead.
        return Observable.error(NotImplementedError())
    }

    /**
     * Adds nothing to the base class cleanup.
     */
    override fun clear() {
        super.clear()
    }

    private fun parseMultipointState(payload: ByteArray): State {
        // The status check is left to the base class, which is told to look at byte index 6 for
        // this command id.
        if (!isRaceResponseSuccessful(
                data = payload,
                commandId = RaceCommand.multipointIdGetState1568,
                responseStatusIndex = 6
            )
        ) {
            throw ApiException("Cannot retrieve current state of Multipoint")
        }

        // The last three bytes carry the current multipoint payload
        return if (payload.copyOfRange(payload.size - 3, payload.size)
                .contentEquals(RaceCommand.disableMultipointPayload1568)
        ) {
            State.OFF
        } else {
            State.ON
        }
    }

    private fun sendCustomRaceCommand(
        id: ByteArray,
        command: ByteArray
    ): Single<ByteArray> {
        // If onRead is never called, the timeout below emits a TimeoutException after 10 000 ms on
        // the computation scheduler, and toRaceError then converts it.
        return Single.create<ByteArray> { emitter ->
            val customRaceCommand = getCustomRaceCommand(id, command)
            lorvevelManager.deviceControl.sendCustomCommand(customRaceCommand, object :
                CustomLorvevelDeviceListener() {
                override fun onRead(code: LorvevelStatusCode?, baseMsg: LorvevelBaseMsg?) {
                    // The base listener is run first, and only then is the emitter resolved.
                    super.onRead(code, baseMsg)
                    if (code == LorvevelStatusCode.STATUS_SUCCESS) {
                        // On success the whole message content is emitted, and callers such as
                        // parseMultipointState read it as the raw reply bytes.
                        val payload = baseMsg!!.msgContent as ByteArray
                        emitter.onSuccess(payload)
                    } else {
                        // A null or non-success code also lands here, and the message names the
                        // payload in hex.
                        emitter.onError(ApiException("Cannot send ${command.toHexString()} multipoint command"))
                    }
                }
            })
        }
            .timeout(10_000, TimeUnit.MILLISECONDS, schedulerProvider.computation())
            .toRaceError()
    }

    /**
     * The command bytes come from the base class getRequest for this id and payload; the response
     * type is fixed at 91.
     */
    private fun getCustomRaceCommand(id: ByteArray, command: ByteArray): LorvevelCmdSettings {
        val lorvevelCommand = LorvevelCmdSettings()
        lorvevelCommand.command = getRequest(id, command).data
        lorvevelCommand.respType = 91.toByte()
        return lorvevelCommand
    }

    /**
     * Only a TimeoutException is replaced, keeping its message; every other error passes through
     * unchanged.
     */
    private fun <T : Any> Single<T>.toRaceError() = onErrorResumeNext { throwable ->
        if (throwable is TimeoutException) {
            Single.error(CustomTimeoutException(throwable.message))
        } else {
            Single.error(throwable)
        }
    }

    /**
     * Static forms of steps used by the Rx chains; each lambda helper just applies fn to the value
     * and returns the result.
     */
    companion object {
        // The Rx adapter RpcDeviceDataMapper hands its value to the wrapped step.
        @JvmStatic
        fun `observeState$lambda$4`(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun `accept$lambda$0`(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** The error step of toRaceError: a timeout becomes CustomTimeoutException. */
        @JvmStatic
        fun toRaceError(throwable: Throwable): Single<Any> = if (throwable is TimeoutException) {
            Single.error(CustomTimeoutException(throwable.message))
        } else {
            // Non-timeout errors are re-emitted as they are, as in the private extension.
            Single.error(throwable)
        }
    }
}
