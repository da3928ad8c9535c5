/*
 * Stateless helpers that callers invoke directly: string and StringBuilder assembly, map writes,
 * Android logging, hash combining, and small Compose and reflection shims. The object has no
 * fields. Builders passed in are changed in place, and their whole content is returned.
 */
package app.core2

import androidx.compose.ui.text.TextStyle as N_2
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.util.TypedValue
import androidx.compose.ui.platform.ComposeView
import app.appkit2.ErrorOccurred
import io.mimi.sdk.testflow.activity.TestType
import java.util.HashMap
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.ReflectionFactory as A_2
import kotlin.jvm.internal.PropertyReference1Impl as o_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import app.di12.AudioModel
import app.analytics.AnalyticsService
import app.providers.AnalyticsProvider
import util.hex.HexUtils2

/**
 * Small shared helper functions.
 */
object CommonHelpers {

    @JvmStatic
    fun reportThrowable(throwable: Throwable, subject: AudioModel) {
        // The throwable is wrapped in ErrorOccurred before dispatch, so subject receives an event
        // object rather than the raw throwable.
        subject.dispatchEvent(ErrorOccurred(throwable))
    }

    fun putIntPair(map: HashMap<String, Int?>, key1: String, value1: Int?, value2: Int, key2: String) {
        // The keys are written in order, so if key1 equals key2 the entry ends as value2. A null
        // value1 is stored as a null entry.
        map[key1] = value1
        map[key2] = value2
    }

    @JvmStatic
    fun logWarning(value: Int, message: String, tag: String) {

        // The value follows the message with no separator: message "retry=" with value 3 logs
        // "retry=3" at warn level.
        Log.w(tag, message + value.toString())
    }

    fun applyGradientShape(
        drawable: GradientDrawable,
        shape: Int,
        composeView: ComposeView,
        unit: Int,
        value: Float
    ): Float {
        // Only the shape is set on the drawable. The converted size is returned for the caller to
        // apply; for example, COMPLEX_UNIT_DIP with value 8 at density 2.0 gives 16f.
        drawable.shape = shape
        return TypedValue.applyDimension(
            unit,
            value,
            composeView.getResources().getDisplayMetrics()
        )
    }

    fun hashCombineWithNode(seed: Int, prime: Int, node: N_2): Int {
        // Int arithmetic wraps on overflow. Seed 1, hash 2 and prime 31 give (1 + 2) * 31 = 93,
        // and the two helpers below use the same formula.
        return (seed + node.hashCode()) * prime
    }

    fun hashCombineWithString(seed: Int, prime: Int, value: String): Int {
        return (seed + value.hashCode()) * prime
    }

    fun hashCombineWithMap(seed: Int, prime: Int, map: Map<*, *>): Int {
        return (seed + map.hashCode()) * prime
    }


    @JvmStatic
    fun resolveAnalyticsService(subject: AnalyticsProvider, testType: TestType, name: String, name1: String): AnalyticsService {
        val config: AnalyticsService = subject.service()

        return config
    }

    fun concatWithChar(char: Char, head: String, tail: String): String {
        // The char parameter comes first but is appended last: ('!', "ab", "cd") gives "abcd!".
        return StringBuilder(head).append(tail).append(char).toString()
    }

    fun buildStringWithCapacity(capacity: Int, string: String): String {
        // Capacity only presizes the buffer, so the result always equals string.
        return StringBuilder(capacity).append(string).toString()
    }

    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun formatRequestString(printer: Composer, arg1: Int, arg2: Int, printer1: Composer, removeString: Boolean): String {
        // The replace group opened here must be closed before returning. printer1 supplies the
        // Context whose resources resolve string id arg2.
        printer.startReplaceGroup(arg1)
        val requestString = printer1.consume(LocalContext).resources.getString(arg2)
        printer.endReplaceGroup()
        return requestString
    }

    fun concatWithObject(string: String, any: Any?, text: String): String {
        // A null any appends the text "null", as StringBuilder.append(Object) does.
        return StringBuilder(string).append(any).append(text).toString()
    }

    @JvmStatic
    fun concatTwoStrings(string1: String, string2: String): String {
        return StringBuilder(string1).append(string2).toString()
    }

    fun concatFourStrings(string1: String, string2: String, string3: String, string4: String): String {
        return StringBuilder(string1).append(string2).append(string3).append(string4).toString()
    }

    fun appendMapAndChar(builder: StringBuilder, map: Map<*, *>, char: Char): String {
        // The builder is changed in place and its full content returned: "x" plus {a=1} and ';'
        // gives "x{a=1};".
        builder.append(map)
        builder.append(char)
        return builder.toString()
    }

    @JvmStatic
    fun appendBooleanAndString(builder: StringBuilder, boolean: Boolean, string: String): String {
        builder.append(boolean)
        builder.append(string)
        return builder.toString()
    }

    @JvmStatic
    fun appendEncodedBytes(byteArray: ByteArray, string: String, builder: StringBuilder): String {
        builder.append(HexUtils2.joinHex(string, byteArray))
        return builder.toString()
    }

    fun buildLongString(long: Long, string1: String, string2: String): StringBuilder {
        // Returns the builder rather than a String, so the caller can keep appending.
        return StringBuilder(string1).append(long).append(string2)
    }

    fun newBuilderWithStrings(string1: String, string2: String): StringBuilder {
        return StringBuilder().append(string1).append(string2)
    }

    fun concatThreeToBuilder(string1: String, string2: String, string3: String): StringBuilder {
        return StringBuilder(string1).append(string2).append(string3)
    }

    fun createNoWhenBranchException(printer: Composer, arg2: Int, arg3: Boolean): NoWhenBranchMatchedException {
        // An empty group is opened and closed to keep the composer's groups paired. The exception
        // is returned, not thrown, so the caller must throw it.
        printer.startReplaceGroup(arg2)
        printer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }

    fun createTypeReference(arg2: Class<*>, any: String, any1: String, i: Int, any2: A_2): kotlin.reflect.KProperty1<*, *> {
        // Builds a PropertyReference1Impl from the class, the two strings and the int, then lets
        // the given ReflectionFactory produce the KProperty1.
        return any2.property1(o_2(
            arg2,
            any,
            any1,
            i
        ))
    }

    fun putRgbColor(red: Int, green: Int, blue: Int, map: HashMap<String, Int>, key: String) {
        // Color.rgb packs full alpha with the three components, each expected in 0..255; (255, 0,
        // 0) gives 0xFFFF0000.
        map[key] = Color.rgb(red,green,blue)
    }

    fun logPrefixedMessage(promptType: Int, message: String, tag: String) {
        // The number is appended after the message and logged at debug level: ("type ", 2) gives
        // "type 2".
        val logMessage = StringBuilder(message).append(promptType).toString()
        Log.d(tag, logMessage)
    }

    fun putTwoIntValues(value1: Int, map: HashMap<String, Int>, key1: String, value2: Int, key2: String) {
        // Performs the same writes as putIntPair, but with non-null values and a different
        // argument order. If the keys match, value2 wins.
        map[key1] = value1
        map[key2] = value2
    }

    fun requireNull(value: Any?) {
        // Any non-null value throws ClassCastException; only null returns normally.
        if (value != null) {
            throw ClassCastException()
        }
    }

    fun logConcatenated(string1: String, string2: String, string3: String) {
        // string3 is the log tag, and only string1 and string2 form the message.
        val message = StringBuilder(string1).append(string2).toString()
        Log.d(string3, message)
    }

    fun appendIntStringPairs(builder: StringBuilder, int1: Int, string1: String, int2: Int, string2: String) {
        // Returns nothing. For example, (1, " of ", 3, " done") leaves "1 of 3 done" appended to
        // the builder.
        builder.append(int1)
        builder.append(string1)
        builder.append(int2)
        builder.append(string2)
    }

    /**
     * The builder holds prefix, value and suffix with no separators: ("a (", "b", ") c") gives
     * "a (b) c"; a null value appends "null".
     */
    @JvmStatic
    fun stringBuilderOf(prefix: String, value: Any?, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(value).append(suffix)
    }
}
