package app.dispatch

import android.util.Log
import androidx.compose.ui.graphics.Color
import app.logging.Logger2
import com.lorvevel.liblogger.LorvevelLogger
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import io.reactivex.rxjava3.core.Completable

/**
 * Shared helper fragments used by many classes: hash folding and toString building for the colour
 * and dimension holders, log lines for the vendor managers, and the "not available" results of the
 * unavailable feature APIs.
 */
internal object LogBuilder {

    // ---- hash folding: (accumulated + hash(value)) * multiplier ----

    @JvmStatic
    fun combineHash(accumulated: Int, multiplier: Int, value: Long): Int = (accumulated + value.hashCode()) * multiplier

    @JvmStatic
    fun combineHash(accumulated: Int, multiplier: Int, value: Int): Int = (accumulated + value) * multiplier

    @JvmStatic
    fun combineHash(accumulated: Int, multiplier: Int, value: Float): Int = (accumulated + value.hashCode()) * multiplier

    @JvmStatic
    fun combineHash(accumulated: Int, multiplier: Int, value: Boolean): Int = (accumulated + value.hashCode()) * multiplier

    @JvmStatic
    fun combineHash(accumulated: Int, multiplier: Int, value: Any?): Int = (accumulated + (value?.hashCode() ?: 0)) * multiplier

    @JvmStatic
    fun combineLongHash(accumulated: Int, multiplier: Int, value: Long): Int = combineHash(accumulated, multiplier, value)

    @JvmStatic
    fun hashLong(accumulated: Int, multiplier: Int, value: Long): Int = combineHash(accumulated, multiplier, value)

    @JvmStatic
    fun mixHash(accumulated: Int, multiplier: Int, value: Long): Int = combineHash(accumulated, multiplier, value)

    @JvmStatic
    fun mixLongHash(accumulated: Int, multiplier: Int, value: Long): Int = combineHash(accumulated, multiplier, value)

    // ---- toString building ----

    private fun colorText(value: Long): String = Color(value.toULong()).toString()

    /** Appends the colour value, then the label of the next field. */
    @JvmStatic
    fun appendField(value: Long, nextLabel: String, builder: StringBuilder) {
        builder.append(colorText(value))
        builder.append(nextLabel)
    }

    @JvmStatic
    fun appendField(value: Any?, nextLabel: String, builder: StringBuilder) {
        builder.append(value)
        builder.append(nextLabel)
    }

    /** Appends the last colour value and the closing character, and returns the text. */
    @JvmStatic
    fun appendLastField(value: Long, builder: StringBuilder, close: Char): String {
        builder.append(colorText(value))
        builder.append(close)
        return builder.toString()
    }

    @JvmStatic
    fun appendLastField(value: Any?, builder: StringBuilder, close: Char): String {
        builder.append(value)
        builder.append(close)
        return builder.toString()
    }

    /** Appends a value and a closing character and returns the text. */
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Any?, close: Char): String {
        builder.append(value)
        builder.append(close)
        return builder.toString()
    }

    /** Appends value, label, value, label. */
    @JvmStatic
    fun append(builder: StringBuilder, first: String?, firstLabel: String, second: String?, secondLabel: String) {
        builder.append(first)
        builder.append(firstLabel)
        builder.append(second)
        builder.append(secondLabel)
    }

    /** A builder holding prefix, value, label, value, label. */
    @JvmStatic
    fun startBuilder(prefix: String, first: String?, firstLabel: String, second: String?, secondLabel: String): StringBuilder {
        val builder = StringBuilder(prefix)
        append(builder, first, firstLabel, second, secondLabel)
        return builder
    }

    @JvmStatic
    fun newBuilder(prefix: String, first: String?, firstLabel: String, second: String?, secondLabel: String): StringBuilder =
        startBuilder(prefix, first, firstLabel, second, secondLabel)

    @JvmStatic
    fun beginBuilder(prefix: String, first: String?, firstLabel: String, second: String?, secondLabel: String): StringBuilder =
        startBuilder(prefix, first, firstLabel, second, secondLabel)

    // ---- log lines of the vendor managers ----

    /** Logs the message under the tag and returns a builder started with the prefix. */
    @JvmStatic
    fun buildLogLine(logger: LorvevelLogger, tag: String, message: String, prefix: String): StringBuilder {
        logger.d(tag, message)
        return StringBuilder(prefix)
    }

    @JvmStatic
    fun build(logger: LorvevelLogger, tag: String, message: String, prefix: String): StringBuilder =
        buildLogLine(logger, tag, message, prefix)

    @JvmStatic
    fun logAndBuild(logger: LorvevelLogger, tag: String, message: String, prefix: String): StringBuilder =
        buildLogLine(logger, tag, message, prefix)

    @JvmStatic
    fun logAndStartBuilder(logger: LorvevelLogger, tag: String, message: String, prefix: String): StringBuilder =
        buildLogLine(logger, tag, message, prefix)

    private fun hex(bytes: ByteArray?, separator: String): String {
        if (bytes == null) return ""
        return bytes.joinToString(separator) { String.format("%02X", it.toInt() and 0xff) }
    }

    /** Appends the bytes as hex and logs the line. */
    @JvmStatic
    fun logPacket(bytes: ByteArray?, separator: String, builder: StringBuilder, logger: LorvevelLogger, tag: String) {
        builder.append(hex(bytes, separator))
        logger.d(tag, builder.toString())
    }

    @JvmStatic
    fun appendHexAndLog(bytes: ByteArray?, separator: String, builder: StringBuilder, logger: LorvevelLogger, tag: String) =
        logPacket(bytes, separator, builder, logger, tag)

    @JvmStatic
    fun logWithByte(builder: StringBuilder, value: Byte, logger: LorvevelLogger, tag: String) {
        builder.append(value.toInt())
        logger.d(tag, builder.toString())
    }

    @JvmStatic
    fun logWithByte(text: String, value: Byte, logger: LorvevelLogger, tag: String) =
        logWithByte(StringBuilder(text), value, logger, tag)

    @JvmStatic
    fun appendIntAndLog(builder: StringBuilder, value: Int, logger: LorvevelLogger, tag: String) {
        builder.append(value)
        logger.d(tag, builder.toString())
    }

    @JvmStatic
    fun appendBoolAndLog(builder: StringBuilder, value: Boolean, logger: LorvevelLogger, tag: String) {
        builder.append(value)
        logger.d(tag, builder.toString())
    }

    @JvmStatic
    fun appendBooleanAndLog(builder: StringBuilder, value: Boolean, logger: LorvevelLogger, tag: String) =
        appendBoolAndLog(builder, value, logger, tag)

    /** Logs a failed request handling of a vendor controller. */
    @JvmStatic
    fun reportFailure(logger: LorvevelLogger, error: Throwable, owner: Any, request: Any?) {
        logger.e(owner.javaClass.simpleName, "request $request failed: ${error.message}")
    }

    @JvmStatic
    fun logFailure(logger: LorvevelLogger, error: Throwable, owner: Any, request: Any?) =
        reportFailure(logger, error, owner, request)

    /** Warns with the message followed by the value; capacity only sizes the builder. */
    @JvmStatic
    fun logValue(capacity: Int, value: Int, message: String, tag: String) {
        val builder = StringBuilder(capacity)
        builder.append(message)
        builder.append(value)
        Log.w(tag, builder.toString())
    }

    // ---- app logger ----

    @JvmStatic
    fun log(prefix: String, message: String?, logger: Logger2, error: Throwable) {
        logger.errorWithCause(prefix + message, error)
    }

    @JvmStatic
    fun logError(prefix: String, message: String?, logger: Logger2, error: Throwable) = log(prefix, message, logger, error)

    @JvmStatic
    fun logWithCause(prefix: String, message: String?, logger: Logger2, error: Throwable) = log(prefix, message, logger, error)

    /** The error a handler throws for a signal it does not accept. */
    @JvmStatic
    fun buildError(signal: Any?): Throwable = IllegalStateException("Unexpected signal: $signal")

    // ---- packets ----

    /** Adds the byte to the list and returns the next index. */
    @JvmStatic
    fun appendEscapedByte(value: Byte, list: java.util.ArrayList<Any?>, index: Int, step: Int): Int {
        list.add(value)
        return index + step
    }

    // ---- unavailable feature results ----

    /** Default-argument form: bit 0 selects the default message, bit 1 no cause. */
    @JvmStatic
    fun failure(message: String?, cause: Throwable?, mask: Int, marker: Any?): Completable {
        val error = if ((mask and 1) != 0) {
            MsdkServiceUnavailableException(cause = if ((mask and 2) != 0) null else cause)
        } else {
            MsdkServiceUnavailableException(message, if ((mask and 2) != 0) null else cause)
        }
        return Completable.error(error)
    }

    @JvmStatic
    fun errorCompletable(message: String?, cause: Throwable?, mask: Int, marker: Any?): Completable =
        failure(message, cause, mask, marker)

    @JvmStatic
    fun createUnavailableCompletable(): Completable = failure(null, null, 3, null)
}
