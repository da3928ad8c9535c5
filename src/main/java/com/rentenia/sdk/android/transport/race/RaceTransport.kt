/*
 * Adapts the vendor device control and host objects held by LorvevelManager to the ITransport
 * interface, using RxJava types. getDataFromTheDevice sends a command marked RESPONSE and succeeds
 * with the first byte array read back, running on the AppSchedulers io scheduler and failing after
 * timeout milliseconds. sendData sends a command marked NO_RESPONSE and completes at once. Host
 * packets from the listener registered under HOST_LISTENER go into one shared PublishSubject,
 * which observeIncomingData exposes. clear removes that listener, and makeAlive registers it
 * again.
 */
package com.rentenia.sdk.android.transport.race

import com.lorvevel.liblinker.host.HostDataListener
import com.lorvevel.liblinker.host.TxScheduler
import com.lorvevel.sdk.api.message.LorvevelBaseMsg
import com.lorvevel.sdk.api.message.LorvevelCmdSettings
import com.lorvevel.sdk.api.utils.LorvevelStatusCode
import com.rentenia.sdk.android.exceptions.CustomTimeoutException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.vendor.lorvevel.LorvevelManager
import com.rentenia.sdk.android.vendor.lorvevel.callbacks.CustomLorvevelDeviceListener
import com.google.common.annotations.VisibleForTesting
import com.rentenia.sdk.android.transport.utils.toLogString
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import app.scheduling2.AppSchedulers
import app.scheduling2.SchedulerProvider
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.SingleEmitter as D_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2
import io.reactivex.rxjava3.subjects.PublishSubject

class RaceTransport(
    private val lorvevelManager: LorvevelManager,
    private val schedulerProvider: SchedulerProvider
) :
    ITransport<ByteArray> {

    /**
     * A hot subject shared by all observers; since a PublishSubject replays nothing, packets that
     * arrive while no one is subscribed are lost.
     */
    private val notificationSubject: PublishSubject<ByteArray> = PublishSubject.create()
    /**
     * Read when getDataFromTheDevice builds its chain, so a new value only affects calls made
     * after the change.
     */
    private var timeout: Long = TIMEOUT

    /**
     * Registers at construction; if lorvevelManager.host is null the safe call does nothing, and
     * no notifications flow until makeAlive runs with a host present.
     */
    init {
        subscribeNotifications()
    }

    override fun getDataFromTheDevice(data: ByteArray): C_2<ByteArray> {
        SdkLog.d("send data ${data.toLogString()}")

        // sends the command and emits the first response read from the device
        val action = C_2.create<ByteArray> { emitter: D_2<ByteArray> ->
            val settings = LorvevelCmdSettings()
            settings.command = data
            // Marks the command as expecting a reply, unlike sendData, which uses NO_RESPONSE.
            settings.setRespType(RESPONSE)
            lorvevelManager.deviceControl.sendCustomCommand(settings, object : CustomLorvevelDeviceListener() {
                override fun onRead(code: LorvevelStatusCode?, msg: LorvevelBaseMsg?) {
                    super.onRead(code, msg)
                    // The !! throws inside this callback when msg is null, and content that is not
                    // a ByteArray becomes null.
                    val bytes = msg!!.msgContent as? ByteArray
                    SdkLog.d("received response: \n${bytes?.toLogString()}")
                    // Only a byte payload completes the Single; otherwise the emitter stays open
                    // until the timeout ends it, and reads arriving after success are ignored by
                    // the emitter.
                    if (bytes != null) {
                        emitter.onSuccess(bytes)
                    }
                }
            })
        }

        // subscribed on the scheduler and failing after the configured timeout
        val timed = action.subscribeOn((schedulerProvider as AppSchedulers).ioScheduler)
            .timeout(timeout, TimeUnit.MILLISECONDS, (schedulerProvider as AppSchedulers).ioScheduler)

        // a timeout is reported as CustomTimeoutException, other errors are passed on
        return timed.onErrorResumeNext { throwable: Throwable -> errorToSingle(data, throwable) }
    }

    /**
     * Unwraps the request and delegates, so both overloads share one timeout and error path.
     */
    override fun getDataFromTheDevice(data: IRequest<ByteArray>): C_2<ByteArray> {
        return getDataFromTheDevice(data.data)
    }

    /**
     * Takes milliseconds: changeResponseTimeoutTo(5000) makes later commands wait 5 seconds
     * instead of the 3 seconds of TIMEOUT.
     */
    override fun changeResponseTimeoutTo(time: Long) {
        timeout = time
    }

    override fun clear() {
        // Removes the listener by its key but does not complete notificationSubject, so current
        // subscribers stay attached and receive nothing until the listener is added again.
        lorvevelManager.host?.removeHostDataListener(HOST_LISTENER)
    }

    /**
     * Always emits true; the Single is cold, so the listener is registered on each subscription,
     * not when makeAlive is called.
     */
    override fun makeAlive(): C_2<Boolean> {
        // re-registers the notification listener once the single succeeds
        return C_2.just(true).doOnSuccess { _: Boolean -> subscribeNotifications() }
    }

    /**
     * The request argument is not read, so every caller gets the same stream of all packets, and
     * hide() keeps callers from casting back to the subject.
     */
    override fun observeIncomingData(request: IRequest<ByteArray>?): p_2<ByteArray> {
        return notificationSubject
            .hide()
            .doOnNext {
                SdkLog.d("received notification: \n${it.toLogString()}")
            }
    }

    override fun sendData(data: ByteArray): b_2 {
        val command = LorvevelCmdSettings()
        command.command = data
        // The listener is empty and the Completable completes immediately, so the result says
        // nothing about whether the send succeeded.
        command.setRespType(NO_RESPONSE)
        lorvevelManager.deviceControl.sendCustomCommand(command, object : CustomLorvevelDeviceListener() {})
        return b_2.complete()
    }

    private fun subscribeNotifications() {
        lorvevelManager.host?.addHostDataListener(
            HOST_LISTENER,
            object : HostDataListener {
                override fun onHostPacketReceived(bytes: ByteArray): Boolean {
                    // Every packet is forwarded whatever its content, and false is returned for
                    // each one.
                    notificationSubject.onNext(bytes)
                    return false
                }

                override fun onHostScheduleTimeout(data: TxScheduler.ITxScheduledData?) {
                    SdkLog.d("onHostScheduleTimeout ${data?.data}")
                }

            }
        )
    }

    companion object {
        /**
         * The default response timeout in milliseconds, used until changeResponseTimeoutTo is
         * called.
         */
        @VisibleForTesting
        const val TIMEOUT = 3000L

        /** getDataFromTheDevice's error step, as a static call (see ByteArrayResultHandler). */
        @JvmStatic
        fun errorToSingle(data: ByteArray, throwable: Throwable): C_2<ByteArray> =
            if (throwable is TimeoutException) {
                // Only TimeoutException, which RxJava's timeout emits, is rewrapped, with the
                // command bytes in the message so the log shows which command went unanswered.
                C_2.error<ByteArray>(
                    CustomTimeoutException(
                        "No response for command ${data.toLogString()} due to timeout"
                    )
                )
            } else {
                // Any other error, such as one thrown by the !! in onRead, reaches the subscriber
                // unchanged.
                C_2.error<ByteArray>(throwable)
            }

        @VisibleForTesting
        const val HOST_LISTENER = "notifications"

        /**
         * Passed to setRespType for commands sent by getDataFromTheDevice.
         */
        @VisibleForTesting
        const val RESPONSE: Byte = 91

        /**
         * Passed to setRespType for commands sent by sendData.
         */
        @VisibleForTesting
        const val NO_RESPONSE: Byte = 92

        /** observeIncomingData's doOnNext step, as a static call (see StaticDispatchFunction). */
        @JvmStatic
        fun logNotification(bytes: ByteArray): Any {
            // Writes the same line as the inline doOnNext in observeIncomingData, then returns
            // Unit typed as Any.
            SdkLog.d("received notification: \n${bytes.toLogString()}")
            return Unit
        }

        /** DispatchingFunction kind 22: the map to a Single. */
        @JvmStatic
        fun mapToSingle(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)
    }
}
