/*
 * Small function objects used as reducers, error loggers and mappers. The reducers copy an
 * AppStateSnapshot and change a single field, isFotaOn or experienceLibState. The error handlers
 * log a Throwable and return Unit. The mappers work on progress events, bytes, grid spans, button
 * states and maps. FotaActions13 reads custom equalizer rows from an SQLite connection. Only
 * FotaActions19 and FotaActions20 hold a field: a kind chosen at construction that selects their
 * branch. Any kind not listed returns the input unchanged.
 */
package app.fota4

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import appstate.AppReady
import headphone.playback.AppStateSnapshot
import appstate.FotaFinished
import appstate.FotaIdle
import appstate.FotaInstalling
import appstate.FotaPaused
import appstate.PlaybackReady
import headphone.playback.ProgressEvent
import com.rentenia.plugins.galvozo.eq.storage.EqBand
import com.rentenia.plugins.galvozo.eq.storage.EqSetting
import com.rentenia.sdk.android.api.model.fota.FotaProgress
import com.rentenia.sdk.android.api.model.udc.StreamData
import com.rentenia.sdk.android.devices.interactor.ConnectionState
import com.rentenia.sdk.android.exceptions.CustomTimeoutException
import com.rentenia.sdk.android.logger.L
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.requestor.audio.AudioStreamingRequestor
import com.rentenia.sdk.android.udc.data.pcm.PcmStreamProviderApi
import androidx.compose.foundation.lazy.grid.GridItemSpan as GridSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope as GridSpanScope
import app.logging.Logger2
import app.panelcontrol.ExperienceButtonViewState
import store.MapState
import app.voice.VoiceControlManager
import java.util.Locale
import java.util.concurrent.TimeoutException

/**
 * Reducer that changes only isFotaOn, to FotaInstalling, and keeps every other snapshot
 * field.
 */
internal object FotaActions : Function1<AppStateSnapshot, AppStateSnapshot> {
    override fun invoke(d: AppStateSnapshot): AppStateSnapshot {
        return d.copy(isFotaOn = FotaInstalling)
    }
}

/**
 * Logs any throwable through Logger2.logException and returns Unit, so it fits an error callback;
 * FotaActions5 and FotaActions9 do the same.
 */
internal object FotaActions2 : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Logger2.logException(e)
    }
}

/**
 * Reducer that sets only isFotaOn, to FotaFinished.
 */
internal object FotaActions3 : Function1<AppStateSnapshot, AppStateSnapshot> {
    override fun invoke(d: AppStateSnapshot): AppStateSnapshot {
        return d.copy(isFotaOn = FotaFinished)
    }
}

/**
 * Drops the String half of the pair and keeps the FotaProgress; FotaFlowLambda6 emits pairs of
 * this shape, with the device model as the String.
 */
internal object FotaActions4 : Function1<Pair<FotaProgress, String>, FotaProgress> {
    override fun invoke(pair: Pair<FotaProgress, String>): FotaProgress {
        return pair.first
    }
}

internal object FotaActions5 : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Logger2.logException(e)
    }
}

/**
 * Filter predicate, true only for PlaybackReady events.
 */
internal object FotaActions6 : Function1<ProgressEvent, Boolean> {
    override fun invoke(event: ProgressEvent): Boolean {
        return event is PlaybackReady
    }
}

internal object FotaActions7 : Function1<ProgressEvent, Any?> {
    /**
     * The cast is unchecked, so any event other than PlaybackReady throws ClassCastException;
     * callers must pass only events that FotaActions6 accepts.
     */
    override fun invoke(event: ProgressEvent): Any? {
        return (event as PlaybackReady).file
    }
}

internal object FotaActions8 : Function1<AppStateSnapshot, AppStateSnapshot> {
    override fun invoke(d: AppStateSnapshot): AppStateSnapshot {
        // Only isFotaOn returns to FotaIdle; the rest of the snapshot is kept.
        return d.copy(isFotaOn = FotaIdle)
    }
}

internal object FotaActions9 : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Logger2.logException(e)
    }
}

internal object FotaActions10 : Function1<AppStateSnapshot, AppStateSnapshot> {
    override fun invoke(d: AppStateSnapshot): AppStateSnapshot {
        // Only isFotaOn changes, to FotaPaused.
        return d.copy(isFotaOn = FotaPaused)
    }
}

/**
 * Same reducer as FotaActions8: isFotaOn goes back to FotaIdle.
 */
internal object FotaActions11 : Function1<AppStateSnapshot, AppStateSnapshot> {
    override fun invoke(d: AppStateSnapshot): AppStateSnapshot {
        return d.copy(isFotaOn = FotaIdle)
    }
}

internal object FotaActions12 : Function1<AppStateSnapshot, AppStateSnapshot> {
    override fun invoke(d: AppStateSnapshot): AppStateSnapshot {
        return d.copy(isFotaOn = FotaIdle)
    }
}

// Loads the user-defined equalizer presets.
internal object FotaActions13 : Function1<SQLiteConnection, List<EqSetting>> {
    override fun invoke(db: SQLiteConnection): List<EqSetting> {
        // getColumnIndexOrThrow resolves each column by name once, before stepping, and throws if
        // the result has no such column.
        val stmt = db.prepare("SELECT * FROM eq_settings WHERE isCustom = 1")
        val result = mutableListOf<EqSetting>()
        try {
            val idIdx = getColumnIndexOrThrow(stmt, "id")
            val presetIdx = getColumnIndexOrThrow(stmt, "presetIndex")
            val nameIdx = getColumnIndexOrThrow(stmt, "name")
            val gainsIdx = getColumnIndexOrThrow(stmt, "gains")
            val customIdx = getColumnIndexOrThrow(stmt, "isCustom")
            while (stmt.step()) {
                val id = stmt.getLong(idIdx)
                val presetIndex = stmt.getLong(presetIdx).toInt()
                val name = stmt.getText(nameIdx)
                // gains is stored as comma-separated text. For example, "3,-2,0" becomes bytes 3,
                // -2 and 0, then EqBand(3.0f), EqBand(-2.0f) and EqBand(0.0f). A value that is not
                // a number, or lies outside -128..127, makes toByte throw NumberFormatException.
                val gainsJson = if (stmt.isNull(gainsIdx)) null else stmt.getText(gainsIdx)
                val gains = gainsJson?.split(",")?.map { it.toByte() }

                // A NULL gains column fails here with IllegalStateException, which ends the whole
                // load.
                checkNotNull(gains) { "Expected NON-NULL 'kotlin.collections.List<kotlin.Byte>', but it was NULL." }
                // Any non-zero integer counts as custom.
                val isCustom = stmt.getLong(customIdx).toInt() != 0
                result.add(EqSetting(id, presetIndex, name, gains.mapTo(ArrayList()) { EqBand(it.toFloat()) }, isCustom))
            }
        } finally {
            // Runs even when a column lookup or a parse throws, so the statement is always closed.
            stmt.close()
        }
        // Rows keep the order the query returns; with no matching rows the list is empty.
        return result
    }
}

internal object FotaActions14 : Function1<Byte, String> {
    /**
     * Signed decimal text; for example, -1 gives "-1" and 10 gives "10".
     */
    override fun invoke(byte: Byte): String {
        return byte.toString()
    }
}

internal object FotaActions15 : Function1<GridSpanScope, GridSpan> {
    override fun invoke(scope: GridSpanScope): GridSpan {
        // Using maxLineSpan makes the item fill a whole grid line.
        val span = scope.maxLineSpan
        return GridSpan(span)
    }
}

internal object FotaActions17 : Function1<ExperienceButtonViewState, Any?> {
    override fun invoke(buttonState: ExperienceButtonViewState): Any? {
        return buttonState.type.id
    }
}

/**
 * Two lowercase hex digits in the default locale. Negative bytes print as their unsigned value, so
 * -1 gives "ff" and 10 gives "0a".
 */
internal object FotaActions18 : Function1<Byte, String> {
    override fun invoke(byte: Byte): String {
        return String.format("%02x", byte)
    }
}

internal class FotaActions19(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(achFields: Any?): Any? {
        // Kinds 0 and 1 both log the input as a Throwable through SdkLog.e. Kind 2 formats a Byte
        // as two uppercase hex digits with Locale.ROOT, so 10 gives "0A". An input of the wrong
        // type throws ClassCastException.
        return when (kind) {
            0 -> {
                SdkLog.e(achFields as Throwable)
            }
            1 -> {
                SdkLog.e(achFields as Throwable)
            }
            2 -> {
                String.format(Locale.ROOT, "%02X", (achFields as Byte))
            }
            else -> achFields
        }
    }
}

internal class FotaActions20(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(error: Any?): Any? {
        return when (kind) {
            0 -> {
                // The cast throws for non-Throwable input. Its result is a failing Observable: a
                // TimeoutException is wrapped in CustomTimeoutException with the cancel message,
                // and any other error passes through as it is.
                error as Throwable
                if (error is TimeoutException) {
                    io.reactivex.rxjava3.core.Observable.error<Any>(
                        CustomTimeoutException("Cannot cancel FOTA. Please check if there any active FOTA", error)
                    )
                } else {
                    io.reactivex.rxjava3.core.Observable.error<Any>(error)
                }
            }

            // Splits the bytes into lists of at most 40. For example, 100 bytes give lists of 40,
            // 40 and 20. An empty array gives no list, because buffer emits nothing for an empty
            // source.
            1 -> {
                (error as ByteArray).let { bytes -> io.reactivex.rxjava3.core.Observable.fromIterable(if (bytes.isEmpty()) listOf<Byte>() else bytes.asIterable()).buffer(40) } // PcmStreamProviderApi.PCM_DATA_BUFFER_SIZE
            }

            // Unwraps StreamData into its bytes; an input of any other type throws
            // ClassCastException.
            2 -> {
                (error as StreamData).bytes
            }

            else -> error
        }
    }
}

internal object FotaActions21 : Function1<VoiceControlManager, Any?> {
    override fun invoke(vcm: VoiceControlManager): Any? {
        return vcm.getRecognitionFlow()
    }
}

internal object FotaActions22 : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        // Logs a fixed Remote Config message together with the cause.
        Logger2.errorWithCause("Firebase | Remote Config error.", e)
    }
}

internal object FotaActions23 : Function1<AppStateSnapshot, AppStateSnapshot> {
    override fun invoke(d: AppStateSnapshot): AppStateSnapshot {
        // Changes only experienceLibState; isFotaOn is left as it was.
        return d.copy(experienceLibState = AppReady)
    }
}

internal object FotaActions24 : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        // Logs a failed reconnection attempt through the SDK logger L, keeping the throwable as
        // cause.
        L.e("Workaround reconnection unsuccessful", e)
    }
}

internal object FotaActions25 : Function1<ConnectionState, Unit> {
    override fun invoke(connectionState: ConnectionState) {
        // Debug-logs each connection state it receives and returns Unit.
        L.d("subscribeConnectionStateChanges before skip $connectionState")
    }
}

internal object FotaActions26 : Function1<Map<Any?, Any?>, MapState> {
    /**
     * Wraps the map as it is into MapState.
     */
    override fun invoke(map: Map<Any?, Any?>): MapState {
        return MapState(map)
    }
}
