/*
 * Base for a source tied to a Bluetooth device, which subclasses connect, read and decode into
 * typed packets. The reader runs one blocking read loop on a new-thread scheduler and emits each
 * raw byte array. Because of share, all subscribers use one loop, started on the first
 * subscription. When the loop ends or fails, the stream terminates and the source closes itself.
 */
package com.rentenia.sdk.android.udc.contract

import android.bluetooth.BluetoothDevice
import androidx.annotation.VisibleForTesting
import com.rentenia.sdk.android.logger.SdkLog
import java.io.Closeable
import java.io.IOException
import io.reactivex.rxjava3.core.Observable
import app.scheduling2.SchedulerProvider

abstract class StreamSource<T : Any>(val device: BluetoothDevice, schedulers: SchedulerProvider)
    : Closeable {

    /**
     * Rx Observable which emits packets read from the source while it is connected
     */
    val reader: Observable<ByteArray> = Observable.create<ByteArray> { sender ->
        try {
            // Stops once the connection drops or every subscriber has disposed; each read blocks
            // this thread.
            while (isConnected() && !sender.isDisposed) {
                sender.onNext(read())
            }
        } catch (e: Exception) {
            SdkLog.d("Stream reader exception: " + e.message)
            sender.onError(e)
        } finally {
            SdkLog.d("Closing the stream")
            // After onError the emitter is already disposed, so this completes only a loop that
            // ended on disconnect.
            if (!sender.isDisposed) {
                sender.onComplete()
            }
            // Close runs on every exit path, including disposal by subscribers.
            close()
        }
    }.subscribeOn(schedulers.newThreadScheduler).share()

    abstract fun isConnected(): Boolean
    abstract fun packets(): Observable<T>

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    @Throws(IOException::class)
    abstract fun read(): ByteArray

    @Throws(IOException::class)
    abstract fun connect()
}
