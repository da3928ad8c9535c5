/*
 * Small top-level helpers, exposed to Java as the class Utils, for value mapping, hash combining,
 * string building and a few setters on messages, composers and maps. Most string helpers append to
 * a caller-supplied StringBuilder and return its full text, so the builder keeps what was added
 * and a later call continues after it.
 */
@file:JvmName("Utils")

package app.util4

import app.logging.Logger2
import com.lorvevel.sdk.api.message.LorvevelBaseMsg
import com.lorvevel.sdk.api.utils.LorvevelMessageID
import androidx.compose.runtime.Composer
import store.GestureStore
import util.hex.HexUtils2
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.internal.ReflectionFactory

/**
 * Shifts x by min, scales it, then adds the offset: x=5, min=2, scale=3, offset=1 gives (5-2)*3+1
 * = 10.
 */
fun mapRange(x: Float, min: Float, scale: Float, offset: Float): Float = (x - min) * scale + offset

/**
 * Adds seed to the hash, then multiplies by prime, wrapping on Int overflow; a Float hashes by its
 * bit pattern, so 0.0f and -0.0f give different results.
 */
fun combineFloatHash(value: Float, seed: Int, prime: Int): Int =
    (value.hashCode() + seed) * prime

/**
 * An Int hashes to itself, so value 7 with seed 3 and prime 31 gives (7+3)*31 = 310.
 */
fun combineIntHash(value: Int, seed: Int, prime: Int): Int =
    (value.hashCode() + seed) * prime

fun combineBooleanHash(value: Boolean, seed: Int, prime: Int): Int =
    (value.hashCode() + seed) * prime

fun combineHashable(value: Any, seed: Int, prime: Int): Int {
    return (value.hashCode() + seed) * prime
}

fun Any.newClassCastException(): ClassCastException = ClassCastException()

/**
 * A null message is appended as the text null.
 */
fun appendExceptionMessage(e: Exception, builder: StringBuilder): String {
    builder.append(e.message)
    return builder.toString()
}

fun concatWithObjects(s: String, token: Any, s2: String, token1: Any): String {
    return StringBuilder(s).append(token).append(s2).append(token1).toString()
}

fun concat3(s: String, s2: String, s3: String): String = "$s$s2$s3"

fun concat4(s: String, s2: String, s3: String, s4: String): String = "$s$s2$s3$s4"

fun concat5(s: String, s2: String, s3: String, s4: String, s5: String): String {
    return StringBuilder(s).append(s2).append(s3).append(s4).append(s5).toString()
}

fun appendFloatChar(builder: StringBuilder, f: Float, c: Char): String {
    builder.append(f)
    builder.append(c)
    return builder.toString()
}

fun appendStringsAndInt(builder: StringBuilder, s: String, s2: String, i: Int): String {
    builder.append(s)
    builder.append(s2)
    builder.append(i)
    return builder.toString()
}

fun appendThreeStrings(builder: StringBuilder, s: String, s2: String, s3: String): String {
    builder.append(s)
    builder.append(s2)
    builder.append(s3)
    return builder.toString()
}

/** Appends four strings (value, label, value, label of a toString chain). */
fun appendPair(builder: StringBuilder, s: String, s2: String, s3: String, s4: String): String {
    builder.append(s)
    builder.append(s2)
    builder.append(s3)
    builder.append(s4)
    return builder.toString()
}

/**
 * bs is not appended raw: HexUtils2.joinHex receives s3 and bs, and its result follows s2.
 */
fun appendWithBytes(builder: StringBuilder, s: String, s2: String, bs: ByteArray, s3: String): String {
    builder.append(s)
    builder.append(s2)
    builder.append(HexUtils2.joinHex(s3, bs))
    return builder.toString()
}

fun appendBooleanChar(builder: StringBuilder, z: Boolean, c: Char): String {
    builder.append(z)
    builder.append(c)
    return builder.toString()
}

/**
 * The result is s2 lowercased under locale1's rules; with a Turkish locale, for example, 'I'
 * becomes a dotless i.
 */
fun toLowerCaseWithLocale(locale: Locale, s: String, s2: String, locale1: Locale, s3: String): String {
    val lowercase = s2.lowercase(locale1)
    return lowercase
}

fun appendJavaClassName(reflection: ReflectionFactory, c: Class<*>, builder: StringBuilder): String {
    builder.append(reflection.getOrCreateKotlinClass(c))
    return builder.toString()
}

/**
 * Writes eight bytes as hex. For example, code 0x1234 yields 34 12 and value 0x01020304 yields 04
 * 03 02 01, after the header and marker bytes.
 */
fun appendPacketHeader(packet: GestureStore, builder: StringBuilder): String {
    val code = packet.address
    val id = packet.value.toInt()
    val header = packet.targetId
    val marker = GestureStore.marker
    // Little-endian layout: header, marker, 16-bit code, 32-bit value
    builder.append(
        HexUtils2.toHexString(
            byteArrayOf(
                header,
                marker,
                code.toByte(),
                (code.toInt() shr 8).toByte(),
                id.toByte(),
                (id shr 8).toByte(),
                (id shr 16).toByte(),
                (id shr 24).toByte()
            )
        )
    )
    return builder.toString()
}

/**
 * Returns the builder itself so callers can keep appending: i=3 and i2=4 with "(", ",", ")" give
 * (3,4).
 */
fun buildStringWithInts(i: Int, i2: Int, s: String, s2: String, s3: String): StringBuilder {
    return StringBuilder(s).append(i).append(s2).append(i2).append(s3)
}

fun buildStringWithInt(i: Int, s: String, s2: String): StringBuilder {
    return StringBuilder(s).append(i).append(s2)
}

/**
 * The map is copied first, so later changes to the source don't show through, and the wrapper
 * throws UnsupportedOperationException on any change.
 */
fun <K, V> unmodifiableCopy(map: HashMap<K, V>): Map<K, V> = Collections.unmodifiableMap(HashMap(map))

/**
 * Stores key as the composer's remembered value, then has the composer schedule setter with value
 * against its current node.
 */
fun sendWithId(key: Int, composer: Composer, value: Int, setter: Function2<Any?, Int, Unit>) {
    composer.updateRememberedValue(key)
    composer.apply(value, setter)
}

/**
 * Overwrites the message's id and content in place.
 */
fun setMessageFields(msg: LorvevelBaseMsg, id: LorvevelMessageID, i: Int) {
    msg.messageId = id
    msg.msgContent = i
}

/**
 * Joins the two strings and logs them at debug level.
 */
fun deliverConcatenated(s: String, s2: String, logger: Logger2) {
    logger.debug(StringBuilder(s).append(s2).toString())
}

/**
 * Returns nothing; the caller reads the text from its own builder, as finishFourStrings does.
 */
fun appendFourStrings(builder: StringBuilder, s: String, s2: String, s3: String, s4: String) {
    builder.append(s).append(s2).append(s3).append(s4)
}

/** [appendFourStrings], then the builder's text: the closing piece of the generated toString bodies. */
fun finishFourStrings(builder: StringBuilder, s: String, s2: String, s3: String, s4: String): String {
    appendFourStrings(builder, s, s2, s3, s4)
    return builder.toString()
}
