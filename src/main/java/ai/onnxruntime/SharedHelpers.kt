/*
 * Groups stateless static helpers that build text with StringBuilder, pass built messages to
 * several loggers, do small Int arithmetic, throw on unexpected non-null values, and wrap
 * MsdkServiceUnavailableException into failure results. The object keeps no state, so its methods
 * can be called in any order from any thread. Each concatenation helper relies on
 * StringBuilder.append writing a null String or object as the text "null". The two error helpers
 * differ in that only errorResultFor guards against a null result.
 */
package ai.onnxruntime

import androidx.fragment.app.D_2

import com.google.common.base.Preconditions as Checks

import com.lorvevel.liblogger.LorvevelLogger
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.logger.SdkLog
import com.google.android.gms.internal.measurement.L1_2
import com.google.android.gms.internal.measurement.a2
import com.google.android.gms.internal.measurement.w1_2
import com.google.android.gms.internal.measurement.w_2
import com.google.android.gms.internal.play_billing.M_2
import com.google.android.gms.internal.play_billing.k0_2
import com.google.android.gms.internal.play_billing.v_2

import util.hex.HexUtils2

import io.grpc.c0_2
import io.grpc.j0_2

import kotlin.jvm.internal.DefaultConstructorMarker

import app.logging.Logger2

import reactive.Failures
import reactive.Outcome

/**
 * Small string, arithmetic and check fragments shared by other parts of the app.
 */
object SharedHelpers {

    @JvmStatic
    fun wrapChannelCall(status: c0_2?, message: String?, cause: c0_2?): j0_2 {
        // Guava throws NullPointerException with message as its text when status is null; status
        // is not used after this check.
        Checks.checkNotNull(status, message)
        // The returned j0_2 is built from cause alone.
        return j0_2(cause)
    }

    @JvmStatic
    fun requireNullPayload(value: L1_2?) {
        // Any non-null argument throws; null returns normally.
        if (value != null) throw ClassCastException()
    }

    @JvmStatic
    fun requireNullRecord(value: M_2?) {
        if (value != null) throw ClassCastException()
    }

    @JvmStatic
    fun requireNullValue(value: k0_2?) {
        if (value != null) throw ClassCastException()
    }

    @JvmStatic
    fun classCastFromIterator(iter: Iterator<*>): ClassCastException {
        // An empty iterator throws NoSuchElementException here, and a null element throws
        // NullPointerException. The exception below is returned rather than thrown, so the caller
        // must throw it.
        iter.next()!!
        return ClassCastException()
    }

    @JvmStatic
    fun getListItemChecked(kind: w_2, bound: Int, list: ArrayList<*>, index: Int): Any? {
        a2.B(kind.name, bound, list)
        // An index outside 0 until list.size throws IndexOutOfBoundsException.
        return list[index]
    }

    @JvmStatic
    fun debugConcatenated(left: String, right: String?, logger: Logger2) {
        // For example, left "id=" and right null log "id=null".
        logger.debug(StringBuilder(left).append(right).toString())
    }

    @JvmStatic
    fun emitConcatenated(left: String, right: String?, log: SdkLog) {
        log.d(StringBuilder(left).append(right).toString())
    }

    @JvmStatic
    fun emitStringWithFlag(left: String, enabled: Boolean, logger: Logger2) {
        // A Boolean appends as "true" or "false", so "on: " with true logs "on: true".
        logger.info(StringBuilder(left).append(enabled).toString())
    }

    @JvmStatic
    fun errorResultFor(
        msg: String?,
        cause: Throwable?,
        code: Int,
        sentinel: DefaultConstructorMarker?,
        fallback: String,
    ): Outcome {
        // code and sentinel only mirror the exception's default-argument call; omitted arguments arrive as null.
        return Outcome.error(MsdkServiceUnavailableException(msg, cause))
            ?: throw NullPointerException("$fallback must not be null")
    }

    @JvmStatic
    fun buildStringBuilder(level: Int, opt: String, prefix: String?, body: String?, consumer: String?): StringBuilder =
        StringBuilder(opt).append(prefix).append(body).append(level).append(consumer)

    @JvmStatic
    fun concatThreeStrings(left: String, mid: String?, right: String?): String =
        StringBuilder(left).append(mid).append(right).toString()

    @JvmStatic
    fun scaleAndOffset(pivot: Int, factor: Int, denom: Int, offset: Int): Int =
        pivot * factor / denom + offset

    @JvmStatic
    fun concatFragmentString(left: String, fragment: D_2?, right: String?): String =
        StringBuilder(left).append(fragment).append(right).toString()

    @JvmStatic
    fun concatClassWithStrings(klass: Class<*>?, left: String, right: String?): String =
        StringBuilder(left).append(klass).append(right).toString()

    @JvmStatic
    fun concatClassAndString(klass: Class<*>?, text: String): String =
        StringBuilder(text).append(klass).toString()

    /**
     * Appends to the caller's builder and returns all of its text: a builder holding "x" with 5
     * and "y" returns "x5y".
     */
    @JvmStatic
    fun appendLongAndString(value: Long, text: String?, consumer: StringBuilder): String {
        consumer.append(value)
        consumer.append(text)
        return consumer.toString()
    }

    @JvmStatic
    fun concatIntWithStrings(level: Int, prefix: String, body: String?): String =
        StringBuilder(prefix).append(level).append(body).toString()

    @JvmStatic
    fun concatIntAndString(level: Int, prefix: String): String =
        StringBuilder(prefix).append(level).toString()

    @JvmStatic
    fun concatIntsAndStrings(level: Int, code: Int, prefix: String, middle: String?): String =
        StringBuilder(prefix).append(level).append(middle).append(code).toString()

    @JvmStatic
    fun logTaggedConcat(logger: LorvevelLogger, left: String, right: String?, tag: String?) {
        logger.d(tag, StringBuilder(left).append(right).toString())
    }

    @JvmStatic
    fun logByteValue(value: Byte, builder: StringBuilder, logger: LorvevelLogger, tag: String?) {
        // Mutates the caller's builder and logs its whole content, including any earlier text.
        builder.append(HexUtils2.byteToHex(value))
        logger.d(tag, builder.toString())
    }

    /**
     * Appends in parameter order left, mid, prefix, body and returns the builder's full text.
     */
    @JvmStatic
    fun appendFourAndBuild(five: StringBuilder, left: String?, mid: String?, prefix: String?, body: String?): String {
        five.append(left)
        five.append(mid)
        five.append(prefix)
        five.append(body)
        return five.toString()
    }

    @JvmStatic
    fun joinStrings(left: String, right: String?): String =
        StringBuilder(left).append(right).toString()

    @JvmStatic
    fun appendTwoAndBuild(builder: StringBuilder, left: String?, right: String?): String {
        builder.append(left)
        builder.append(right)
        return builder.toString()
    }

    @JvmStatic
    fun divideMultiplyAdd(dividend: Int, divisor: Int, factor: Int, addend: Int): Int =
        dividend / divisor * factor + addend

    @JvmStatic
    fun sumOfThreeInts(pivot: Int, first: Int, second: Int): Int =
        w1_2.M(pivot) + first + second

    @JvmStatic
    fun sumFour(pivot: Int, first: Int, second: Int, third: Int): Int =
        w1_2.M(pivot) + first + second + third

    @JvmStatic
    fun hashSumThree(pivot: Int, first: Int, second: Int): Int =
        v_2.d0(pivot) + first + second

    /**
     * Unlike errorResultFor, whatever Failures.wrap returns is passed back without a null check.
     */
    @JvmStatic
    fun createUnavailableFailure(msg: String?, cause: Throwable?, code: Int, sentinel: DefaultConstructorMarker?) =
        // code and sentinel only mirror the exception's default-argument call; omitted arguments arrive as null.
        Failures.wrap(MsdkServiceUnavailableException(msg, cause))
}
