/*
 * Supplies fixed answers for several callback interfaces and a set of static helpers for battery
 * runtime estimates, log entry formatting, buffer pool sizing and signed volume decoding. The one
 * real data path is createLimits: it calls computeMinDuration once per usage type, and that calls
 * computeDuration with rates chosen by usage type and battery role. The result codes from
 * onResultCode are written to the platform log. The class keeps no fields, so its methods can be
 * called in any order.
 */
package app.media3

import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.util.Log
import app.buffer.PoolBuffer
import app.store2.LogMsg
import app.store2.Logger2
import app.pool.SimpleBufferPool
import app.battery4.BatteryRole
import app.battery4.UsageType
import app.profile.ProfileState
import app.profile.ProfileStateBase
import app.profile.ProfileSettings
import app.profile.ProfileStatus
import app.estimate.BatteryEstimate
import app.store3.ByteUtils
import app.tasks.TaskOwner
import com.google.android.gms.tasks.Tasks as EnumEntriesFactory
import app.gesture.BitOffsetProvider
import app.lifecycle.ViewModelHooks
import app.viewmodel.ViewModelContract
import app.profile.ProfileSource
import app.scan.ResultSink
import app.battery4.BatteryListener
import java.io.PrintWriter
import java.io.Serializable
import java.io.StringWriter
import java.util.NoSuchElementException
import kotlin.reflect.KProperty

class AppHelper : ProgressCallback, ProfileSource, ViewModelHooks, ViewModelContract, BitOffsetProvider, TaskOwner, ResultSink, MediaSourceSetter, BatteryListener {

    /**
     * Always throws, so no timestamp can be read through this object.
     */
    override fun getTimestamp(): Long {
        throw NoSuchElementException()
    }

    /**
     * Completes at once without suspending.
     */
    override suspend fun awaitUnit(): Unit {
        return Unit
    }

    /**
     * Always throws, like getTimestamp.
     */
    override fun getDuration(): Long {
        throw NoSuchElementException()
    }

    companion object {

        @JvmStatic
        fun readVolume(length: Int, offset: Int, bytes: ByteArray?): Double {
            // Frames shorter than 8 bytes give 0.0. Otherwise the 16-bit value is cut to a Short,
            // so its low 16 bits are read as signed: a raw 250 gives 25.0 and a raw 65526 gives
            // -10, which becomes -1.0.
            return if (length < 8) {
                0.0
            } else ByteUtils.readUInt16(offset, bytes).toShort().toDouble() / 10.0
        }

        @JvmStatic
        fun createLogEntry(tag: String, priority: Int, message: Any?, throwable: Throwable?): LogMsg {
            // The text is the message, which prints as "null" when absent, optionally followed by
            // the throwable's toString and its trace, each on its own line.
            val builder = StringBuilder()
            builder.append(message)
            if (throwable != null) {
                var stackTraceString = try {
                    // If the platform call throws, the same trace is printed through a PrintWriter
                    // into a string.
                    Log.getStackTraceString(throwable)
                } catch (ignored: Exception) {
                    val stringWriter = StringWriter()
                    val printWriter = PrintWriter(stringWriter)
                    throwable.printStackTrace(printWriter)
                    stringWriter.toString()
                }
                // A null trace string is replaced, so the entry always carries text after the
                // throwable line.
                if (stackTraceString == null) {
                    stackTraceString = "No stacktrace available"
                }
                builder.append('\n')
                builder.append(throwable)
                builder.append('\n')
                builder.append(stackTraceString)
            }
            return LogMsg(priority, tag, builder.toString())
        }

        @JvmStatic
        fun createBufferPool(size: Int): PoolBuffer {
            // Clamps the request to the range 4096 to 1048576: asking for 100 gives 4096, and
            // asking for 2000000 gives 1048576.
            val capacity: Int = size.coerceAtLeast(4096)
                .coerceAtMost(1048576)
            return PoolBuffer(SimpleBufferPool(), capacity)
        }

        @JvmStatic
        fun computeDuration(usageType: UsageType, level: Int, role: BatteryRole): Double {
            // A level of 4 or below counts as empty and gives zero hours for every usage type and
            // role.
            if (level <= 4) {
                return 0.0
            }
            // The first value is the rate used above level 15, and the second is the rate used up
            // to level 15. Any usage type and role pair not listed here falls to the last pair.
            val pair = if (usageType == UsageType.MEDIA && role == BatteryRole.AGENT) {
                Pair(0.125, 0.25)
            } else if (usageType == UsageType.MEDIA && role == BatteryRole.PARTNER) {
                Pair(0.11, 0.2)
            } else if (usageType == UsageType.TELEPHONY && role == BatteryRole.AGENT) {
                Pair(0.2, 0.33)
            } else {
                Pair(0.16, 0.33)
            }
            val laterRate = pair.first
            val initialRate = pair.second

            // For example, MEDIA with AGENT at level 20 gives 15/0.25 = 60 plus 5/0.125 = 40, so
            // 100 minutes. At level 10 it gives 10/0.25 = 40 minutes.
            val minutes = if (level <= 15) level / initialRate else (15 / initialRate) + (level - 15) / laterRate

            // Turns minutes into hours: 100 minutes gives about 1.67.
            return minutes / 60
        }

        @JvmStatic
        fun computeMinDuration(agentLevel: Int, partnerLevel: Int, otherLevel: Int, usageType: UsageType): Double {
            // When both agent and partner are above 4, otherLevel is ignored and the shorter of
            // their two runtimes wins.
            return if (agentLevel > 4 && partnerLevel > 4) {
                minOf(
                    computeDuration(usageType, partnerLevel, BatteryRole.PARTNER),
                    computeDuration(usageType, agentLevel, BatteryRole.AGENT)
                )
            } else {
                // Otherwise the lowest level above 4 among all three is used with the AGENT rates.
                // For agent 3, partner 50 and other 20, that is 20.
                val charged = ArrayList<Int>()
                for (level in listOf(agentLevel, partnerLevel, otherLevel)) {
                    if (level > 4) {
                        charged.add(level)
                    }
                }
                val selected = charged.minOrNull()
                // If no level is above 4, the level passed is 0 and the result is 0.0.
                computeDuration(usageType, selected ?: 0, BatteryRole.AGENT)
            }
        }

        @JvmStatic
        fun classNameDelegate(thisRef: Any, property: KProperty<*>): Logger2 {
            // The (thisRef, property) shape fits a property delegate. The logger's name is the
            // runtime class's simple name plus "::class", and property is not read.
            return Logger2(thisRef::class.java.simpleName + "::class")
        }
    }

    override fun onResultCode(code: Int, data: Serializable?) {
        var message = ""
        // Unlisted codes such as 9 leave the message empty.
        when (code) {
            1 -> message = "RESULT_INSTALL_SUCCESS"
            2 -> message = "RESULT_ALREADY_INSTALLED"
            3 -> message =
                "RESULT_UNSUPPORTED_ART_VERSION"

            4 -> message = "RESULT_NOT_WRITABLE"
            5 -> message =
                "RESULT_DESIRED_FORMAT_UNSUPPORTED"

            6 -> message =
                "RESULT_BASELINE_PROFILE_NOT_FOUND"

            7 -> message = "RESULT_IO_EXCEPTION"
            8 -> message = "RESULT_PARSE_EXCEPTION"
            10 -> message =
                "RESULT_INSTALL_SKIP_FILE_SUCCESS"

            11 -> message =
                "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }
        // Codes 6, 7 and 8 are logged as errors with data cast to a Throwable. Every other code is
        // logged at debug level and data is not read.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", message, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }

    }

    override fun onDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override suspend fun awaitDone() {
    }

    override fun createDefaultState(): ProfileStateBase {
        // Same as createState with DEFAULT and no settings.
        return ProfileState(ProfileStatus.DEFAULT, null)
    }

    override fun checkSupported(input: Any?): AsyncResult {
        // The cast accepts only null, since a non-null value cannot be a Void. The returned task
        // has already completed with true.
        input as Void?
        return EnumEntriesFactory.forResult(true)
    }

    override suspend fun awaitReady() {
    }

    override fun createState(status: ProfileStatus, settings: ProfileSettings?): ProfileStateBase {
        return ProfileState(status, settings)
    }

    override fun createLimits(agentLevel: Int, partnerLevel: Int, otherLevel: Int, s: String): BatteryEstimate {

        // The media estimate goes first and the telephony estimate second. The string argument is
        // not read.
        return BatteryEstimate(
            computeMinDuration(agentLevel, partnerLevel, otherLevel, UsageType.MEDIA),
            computeMinDuration(agentLevel, partnerLevel, otherLevel, UsageType.TELEPHONY)
        )
    }

    override fun setSourceFromFd(retriever: MediaMetadataRetriever, source: Any?) {
        // source must be a ParcelFileDescriptor, or the cast throws ClassCastException.
        retriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    override fun next(): Boolean {
        // Always reports that there is no next item.
        return false
    }

    // The Bravonix helpers (requireFeature, requireManager, getInstance, checkBravonixFirmware,
    // ensureBravonixSupported, initBravonix) stand joined in bravonix.PlaybackPreferences' companion.

}
