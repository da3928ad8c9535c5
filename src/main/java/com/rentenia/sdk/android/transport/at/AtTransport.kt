/*
 * Turns the byte stream of an AT-style link into whole responses. listenForResponse buffers
 * incoming chunks until one holds a carriage return, applies a per-response timeout, and joins the
 * chunks into one array. The companion functions G, F and H supply its error mapping,
 * concatenation and failure logging. Fixed timeouts replace the base class values.
 */
package com.rentenia.sdk.android.transport.at

import com.rentenia.sdk.android.exceptions.CustomTimeoutException
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.at.utils.BufferUntil
import com.rentenia.sdk.android.transport.bytearray.ByteArrayCommandQueue
import com.rentenia.sdk.android.transport.bytearray.ByteArrayTransport
import com.rentenia.sdk.android.transport.requestor.IDataRequestor
import app.scheduling2.SchedulerProvider
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import io.reactivex.rxjava3.core.Observable as p_2
import io.reactivex.rxjava3.core.ObservableSource as u_2

class AtTransport(
    byteArrayCommandQueue: ByteArrayCommandQueue,
    dataRequestor: IDataRequestor,
    schedulerProvider: SchedulerProvider
) : ByteArrayTransport(byteArrayCommandQueue, dataRequestor, schedulerProvider) {

    init {
        // Set once at construction; timeoutForIncomingDataForCommand reads commandTimeout on every
        // call, so it returns 900 unless commandTimeout is reassigned.
        commandTimeout = COMMAND_TIMEOUT
    }

    override val timeoutForCommandExecution: Long
        get() = OPERATION_TIMEOUT

    override val timeoutForIncomingDataForCommand: Long
        get() = commandTimeout

    /**
     * Decodes with the platform default charset and matches the result words anywhere in the text,
     * so a payload that merely contains "OK" also passes.
     */
    public override fun filterByteArray(bytes: ByteArray): Boolean {
        val string = String(bytes)

        return string.contains("BUSY")
                || string.contains("NO_ANSWER")
                || string.contains("NO_CARRIER")
                || string.contains("ERROR")
                || string.contains("OK")
    }

    /**
     * Drops the last two bytes, the "\r\n" that addTermination appends, so "AT\r\n" prints as
     * "AT"; an array shorter than two bytes makes copyOfRange throw.
     */
    override fun getByteArrayOutputString(bytes: ByteArray): String {
        return String(bytes.copyOfRange(0, bytes.size - 2))
    }

    override fun listenForResponse(timeoutMs: Long, bytes: ByteArray?): p_2<ByteArray> {
        // A timeout of 0 means waiting for as long as a Long allows; messages still report the
        // caller's original value of 0.
        val TRANSPORT_RESPONSE_TIMEOUT = if (timeoutMs == 0L) Long.MAX_VALUE else timeoutMs
        SdkLog.d("listenToSpp $TRANSPORT_RESPONSE_TIMEOUT")

        val mapTimeoutError: (Throwable) -> u_2<List<ByteArray>> = { t -> G(bytes, this, timeoutMs, t) }

        val concatResponseChunks: (List<ByteArray>) -> ByteArray = { chunks -> F(bytes, this, chunks) }

        val logReceiveFailure: (Throwable) -> Unit = { t -> H(bytes, this, t) }

        // The timeout sits after buffering, so it limits the wait for each complete response, not
        // each chunk. onErrorResumeNext comes before map so timeouts reach map as
        // CustomTimeoutException. doOnError comes last and logs every failure, including mapped
        // ones.
        return sppDataRequestor.observeData()
            .observeOn(schedulerProvider.ioScheduler)
            // Buffers incoming chunks until one of them contains a carriage return
            .lift(BufferUntil { chunk: ByteArray ->
                chunk.findLast { byte -> byte == '\r'.code.toByte() } != null
            })
            .timeout(
                TRANSPORT_RESPONSE_TIMEOUT,
                TimeUnit.MILLISECONDS,
                schedulerProvider.ioScheduler
            )
            .onErrorResumeNext(mapTimeoutError)
            .map(concatResponseChunks)
            .doOnError(logReceiveFailure)
    }

    companion object {
        private const val COMMAND_TIMEOUT = 900L
        private const val OPERATION_TIMEOUT = 5000L

        /** listenForResponse's error mapping, for the command [bytes] sent with [timeoutMs]. */
        @JvmStatic
        fun G(bytes: ByteArray?, transport: AtTransport, timeoutMs: Long, t: Throwable): u_2<List<ByteArray>> =
            if (t is TimeoutException && bytes != null) {
                // Only a timeout on a known command becomes CustomTimeoutException; for "AT+X\r\n"
                // and 900 the message reads "Command AT+X wasn't executed in 900 milliseconds".
                p_2.error<List<ByteArray>>(
                    CustomTimeoutException(
                        "Command ${
                            transport.getByteArrayOutputString(
                                bytes
                            )
                        } wasn't executed in $timeoutMs milliseconds"
                    )
                )
            } else {
                // Any other error, or a timeout with no command, becomes MsdkException with the
                // original throwable kept as its cause.
                val failedCommand = bytes?.let {
                    "Failed command " + transport.getByteArrayOutputString(it)
                } ?: "Failed subscription without a command"
                p_2.error<List<ByteArray>>(MsdkException("$failedCommand with timeout $timeoutMs", t))
            }

        /** listenForResponse's chunk concatenation. */
        @JvmStatic
        fun F(bytes: ByteArray?, transport: AtTransport, chunks: List<ByteArray>): ByteArray {
            val chunksMessage = "listen To SPP Service received\n"
            // Concatenates the chunks in arrival order, starting from an empty array; each +
            // allocates a fresh array.
            val bytesCombined = chunks.fold(byteArrayOf()) { acc, i -> acc + i }

            val message = bytes
                ?.let { chunksMessage + transport.getByteArrayOutputString(bytesCombined) + " for command " + transport.getByteArrayOutputString(it) }
                ?: chunksMessage + transport.getByteArrayOutputString(bytesCombined)

            // Only the log text is trimmed of its last two bytes; the combined array is returned
            // untrimmed.
            SdkLog.w(message)
            return bytesCombined
        }

        /** listenForResponse's receive-failure log; Unit? so Java callers get the Unit object back. */
        @JvmStatic
        fun H(bytes: ByteArray?, transport: AtTransport, t: Throwable): Unit? {
            // Nothing is logged when no command was given, and the throwable itself is never
            // logged here.
            if (bytes != null) {
                val error = "Failed to receive response for "+transport.getByteArrayOutputString(bytes)
                SdkLog.w(error)
            }
            return Unit
        }
    }
}
