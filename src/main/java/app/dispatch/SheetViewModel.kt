package app.dispatch

import command.Command2
import io.reactivex.rxjava3.core.Completable

/**
 * Shared helper fragments: hash folding and toString building of colour holders, command text of
 * the key packets, and the result of an operation the connected device does not offer.
 */
internal object SheetViewModel {

    @JvmStatic
    fun combineLongHash(accumulated: Int, multiplier: Int, value: Long): Int =
        LogBuilder.combineHash(accumulated, multiplier, value)

    @JvmStatic
    fun startBuilder(prefix: String, first: String?, firstLabel: String, second: String?, secondLabel: String): StringBuilder =
        LogBuilder.startBuilder(prefix, first, firstLabel, second, secondLabel)

    /** Appends the hex text of the command (group, code, value) and returns the whole text. */
    @JvmStatic
    fun appendCommand(command: Command2, builder: StringBuilder): String {
        builder.append(String.format("%02X", command.group.toInt() and 0xff))
        builder.append(String.format("%04X", command.code.toInt() and 0xffff))
        builder.append(String.format("%02X", command.value.toInt() and 0xff))
        return builder.toString()
    }

    @JvmStatic
    fun createUnavailableCompletable(): Completable = LogBuilder.createUnavailableCompletable()

    @JvmStatic
    fun unavailable(): Completable = LogBuilder.createUnavailableCompletable()
}
