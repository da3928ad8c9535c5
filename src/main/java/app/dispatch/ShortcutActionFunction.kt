/*
 * Wraps one fixed string, deviceId, as a one-argument function whose behaviour is picked by kind.
 * Depending on kind, it sets semantics on a receiver, copies an app-state snapshot, compares a
 * Bluetooth address, builds a string, loads a WebView URL, logs, turns an error into a failing Rx
 * source, or runs SQL filtered by deviceId on a SQLiteConnection (kinds 20 to 28). The argument is
 * cast to the type each kind expects, so a mismatched argument throws at the cast. Side-effect
 * kinds return Unit, query kinds return a new list, and any kind outside 0 to 28 logs a warning.
 */
package app.dispatch

import android.bluetooth.BluetoothDevice
import android.webkit.WebView
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import app.logging.Logger2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as ResourceEntry
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import com.rentenia.feature.shortcuts.data.db.AssignedShortcutEntity
import com.rentenia.sdk.android.exceptions.CustomTimeoutException
import com.rentenia.sdk.android.logger.SdkLog
import headphone.playback.AppStateSnapshot
import headphone.playback.DisconnectedState
import headphone.playback.Paired
import java.util.concurrent.TimeoutException

// One-argument callback over a fixed string; [kind] selects what is done with it.
class ShortcutActionFunction(
    val deviceId: String,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Several kinds have identical bodies: 0 and 7; 5 and 9; 11, 14 and 17; 12, 16 and 19; 20 and
     * 21; 23 and 24; and 26 and 27, which differ only by a trailing space in the SQL. They are
     * still separate entries, so editing one kind does not change its twin.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Sets the accessibility description to deviceId and marks the element with the Image
            // role; kind 7 does the same.
            0 -> {
                val entry = p1 as ResourceEntry
                entry.contentDescription = deviceId
                entry.role = Role.Image
                return Unit
            }
            1 -> {
                // copy is called positionally, so Paired(deviceId) and DisconnectedState replace
                // the snapshot's first two copy parameters, and every other field keeps its value.
                return (p1 as AppStateSnapshot).copy(Paired(deviceId), DisconnectedState)
            }
            2 -> {
                // This is an exact, case-sensitive string comparison, so an address that differs
                // from deviceId only in letter case gives false.
                return (p1 as BluetoothDevice).getAddress() == deviceId
            }
            3 -> {
                // A non-blank text is appended to deviceId: with deviceId "ab", "cd" gives "abcd".
                // A blank text of spaces replaces deviceId only when it is at least as long: with
                // "ab", three spaces give the three spaces, while one space leaves "ab".
                var result = deviceId
                val text = p1 as String
                if (text.isBlank()) {
                    if (text.length >= result.length) {
                        result = text
                    }
                } else {
                    result = result + text
                }
                return result
            }
            // Sets only the content description and leaves the role untouched, unlike kinds 0 and
            // 7.
            4 -> {
                (p1 as ResourceEntry).contentDescription = deviceId
                return Unit
            }
            // Passes deviceId to the WebView as the URL to load; kind 9 is identical.
            5 -> {
                (p1 as WebView).loadUrl(deviceId)
                return Unit
            }
            // Writes the ContentDescription key directly as a one-item list, which has the same
            // effect as the contentDescription setter used by kind 4 and replaces any earlier
            // value rather than adding to it.
            6 -> {
                (p1 as ResourceEntry)[SemanticsProperties.ContentDescription] = listOf(deviceId)
                return Unit
            }
            7 -> {
                val entry = p1 as ResourceEntry
                entry.contentDescription = deviceId
                entry.role = Role.Image
                return Unit
            }
            // StateDescription holds a single string, so deviceId is stored as is.
            8 -> {
                (p1 as ResourceEntry)[SemanticsProperties.StateDescription] = deviceId
                return Unit
            }
            9 -> {
                (p1 as WebView).loadUrl(deviceId)
                return Unit
            }
            10 -> {
                // p1 is formatted through string interpolation, so a null argument is logged as
                // the text null rather than failing.
                SdkLog.d("$deviceId, onNext: $p1")
                return Unit
            }
            11 -> {
                SdkLog.d("$deviceId started")
                return Unit
            }
            12 -> {
                SdkLog.d("$deviceId failed with an error $p1")
                return Unit
            }
            // A TimeoutException is wrapped in a CustomTimeoutException that carries deviceId, and
            // any other argument is passed through as it is. In both cases the error is returned
            // inside a Completable that fails when subscribed, not thrown here. An argument that
            // is not a Throwable, or null, throws at the cast instead.
            13 -> {
                if (p1 is TimeoutException) {
                    return io.reactivex.rxjava3.core.Completable.error(
                        CustomTimeoutException(
                            deviceId,
                            p1 as TimeoutException
                        )
                    )
                }
                return io.reactivex.rxjava3.core.Completable.error(p1 as Throwable)
            }
            14 -> {
                SdkLog.d("$deviceId started")
                return Unit
            }
            15 -> {
                SdkLog.d("$deviceId completed")
                return Unit
            }
            16 -> {
                SdkLog.d("$deviceId failed with an error $p1")
                return Unit
            }
            17 -> {
                SdkLog.d("$deviceId started")
                return Unit
            }
            18 -> {
                // Mirrors kind 13 but returns a Single that fails on subscription, so it fits a
                // chain that expects a value rather than completion.
                if (p1 is TimeoutException) {
                    return io.reactivex.rxjava3.core.Single.error<Any>(
                        CustomTimeoutException(
                            deviceId,
                            p1 as TimeoutException
                        )
                    )
                }
                return io.reactivex.rxjava3.core.Single.error<Any>(p1 as Throwable)
            }
            19 -> {
                SdkLog.d("$deviceId failed with an error $p1")
                return Unit
            }
            20 -> {
                // Reads every displayViewShortcuts row whose deviceId matches into
                // DisplayViewEntity objects. The order is whatever SQLite returns, since there is
                // no ORDER BY, and no match gives an empty list.
                val _stmt = (p1 as SQLiteConnection).prepare("SELECT * FROM displayViewShortcuts WHERE deviceId = ?")
                try {
                    // SQLite parameter indexes start at one, so 1 is the single ? placeholder.
                    // Binding keeps deviceId out of the SQL text, so quotes in it cannot change
                    // the query.
                    _stmt.bindText(1, deviceId)
                    // Column indexes are resolved by name once, before any row is read. A missing
                    // column throws here, so a schema change fails before the loop starts rather
                    // than partway through it.
                    val _columnIndexOfPosition = getColumnIndexOrThrow(_stmt, "position")
                    val _columnIndexOfDeviceId = getColumnIndexOrThrow(_stmt, "deviceId")
                    val _columnIndexOfShortcutActionId =
                        getColumnIndexOrThrow(_stmt, "shortcutActionId")
                    val _columnIndexOfShortcutFeatureId =
                        getColumnIndexOrThrow(_stmt, "shortcutFeatureId")
                    val _result = ArrayList<AssignedShortcutEntity.DisplayViewEntity>()
                    while (_stmt.step()) {
                        val _item: AssignedShortcutEntity.DisplayViewEntity
                        val _tmpPosition: Int
                        // position is read as a long and narrowed with toInt, which keeps only the
                        // low 32 bits. A stored value of 2147483648 would therefore come back as
                        // -2147483648.
                        _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                        val _tmpDeviceId: String
                        _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
                        val _tmpShortcutActionId: String
                        _tmpShortcutActionId = _stmt.getText(_columnIndexOfShortcutActionId)
                        val _tmpShortcutFeatureId: String
                        _tmpShortcutFeatureId = _stmt.getText(_columnIndexOfShortcutFeatureId)
                        _item = AssignedShortcutEntity.DisplayViewEntity(_tmpPosition, _tmpDeviceId, _tmpShortcutActionId, _tmpShortcutFeatureId)
                        _result.add(_item)
                    }
                    // The finally block closes the statement after the return value is computed,
                    // and also when a column lookup or a read throws, so the prepared statement is
                    // always released.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Same query and row mapping as kind 20.
            21 -> {
                val _stmt = (p1 as SQLiteConnection).prepare("SELECT * FROM displayViewShortcuts WHERE deviceId = ?")
                try {
                    _stmt.bindText(1, deviceId)
                    val _columnIndexOfPosition = getColumnIndexOrThrow(_stmt, "position")
                    val _columnIndexOfDeviceId = getColumnIndexOrThrow(_stmt, "deviceId")
                    val _columnIndexOfShortcutActionId =
                        getColumnIndexOrThrow(_stmt, "shortcutActionId")
                    val _columnIndexOfShortcutFeatureId =
                        getColumnIndexOrThrow(_stmt, "shortcutFeatureId")
                    val _result = ArrayList<AssignedShortcutEntity.DisplayViewEntity>()
                    while (_stmt.step()) {
                        val _item: AssignedShortcutEntity.DisplayViewEntity
                        val _tmpPosition: Int
                        _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                        val _tmpDeviceId: String
                        _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
                        val _tmpShortcutActionId: String
                        _tmpShortcutActionId = _stmt.getText(_columnIndexOfShortcutActionId)
                        val _tmpShortcutFeatureId: String
                        _tmpShortcutFeatureId = _stmt.getText(_columnIndexOfShortcutFeatureId)
                        _item = AssignedShortcutEntity.DisplayViewEntity(_tmpPosition, _tmpDeviceId, _tmpShortcutActionId, _tmpShortcutFeatureId)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            22 -> {
                // Deletes every displayViewShortcuts row for deviceId, which may be none. A DELETE
                // produces no rows, so the single step call runs the statement and its result is
                // ignored.
                val _stmt = (p1 as SQLiteConnection).prepare("DELETE FROM displayViewShortcuts WHERE deviceId = ?")
                try {
                    _stmt.bindText(1, deviceId)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            23 -> {
                // Like kind 20 but for hotWordsShortcuts, which adds a hotWord column read as
                // text.
                val _stmt = (p1 as SQLiteConnection).prepare("SELECT * FROM hotWordsShortcuts WHERE deviceId = ?")
                try {
                    _stmt.bindText(1, deviceId)
                    val _columnIndexOfPosition = getColumnIndexOrThrow(_stmt, "position")
                    val _columnIndexOfHotWord = getColumnIndexOrThrow(_stmt, "hotWord")
                    val _columnIndexOfDeviceId = getColumnIndexOrThrow(_stmt, "deviceId")
                    val _columnIndexOfShortcutActionId =
                        getColumnIndexOrThrow(_stmt, "shortcutActionId")
                    val _columnIndexOfShortcutFeatureId =
                        getColumnIndexOrThrow(_stmt, "shortcutFeatureId")
                    val _result = ArrayList<AssignedShortcutEntity.HotWordsEntity>()
                    while (_stmt.step()) {
                        val _item: AssignedShortcutEntity.HotWordsEntity
                        val _tmpPosition: Int
                        _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                        val _tmpHotWord: String
                        _tmpHotWord = _stmt.getText(_columnIndexOfHotWord)
                        val _tmpDeviceId: String
                        _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
                        val _tmpShortcutActionId: String
                        _tmpShortcutActionId = _stmt.getText(_columnIndexOfShortcutActionId)
                        val _tmpShortcutFeatureId: String
                        _tmpShortcutFeatureId = _stmt.getText(_columnIndexOfShortcutFeatureId)
                        // The entity is built positionally as position, hotWord, deviceId, action
                        // id and feature id, so reordering these arguments would silently swap
                        // fields of the same type.
                        _item = AssignedShortcutEntity.HotWordsEntity(_tmpPosition, _tmpHotWord, _tmpDeviceId, _tmpShortcutActionId, _tmpShortcutFeatureId)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Same query and row mapping as kind 23.
            24 -> {
                val _stmt = (p1 as SQLiteConnection).prepare("SELECT * FROM hotWordsShortcuts WHERE deviceId = ?")
                try {
                    _stmt.bindText(1, deviceId)
                    val _columnIndexOfPosition = getColumnIndexOrThrow(_stmt, "position")
                    val _columnIndexOfHotWord = getColumnIndexOrThrow(_stmt, "hotWord")
                    val _columnIndexOfDeviceId = getColumnIndexOrThrow(_stmt, "deviceId")
                    val _columnIndexOfShortcutActionId =
                        getColumnIndexOrThrow(_stmt, "shortcutActionId")
                    val _columnIndexOfShortcutFeatureId =
                        getColumnIndexOrThrow(_stmt, "shortcutFeatureId")
                    val _result = ArrayList<AssignedShortcutEntity.HotWordsEntity>()
                    while (_stmt.step()) {
                        val _item: AssignedShortcutEntity.HotWordsEntity
                        val _tmpPosition: Int
                        _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                        val _tmpHotWord: String
                        _tmpHotWord = _stmt.getText(_columnIndexOfHotWord)
                        val _tmpDeviceId: String
                        _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
                        val _tmpShortcutActionId: String
                        _tmpShortcutActionId = _stmt.getText(_columnIndexOfShortcutActionId)
                        val _tmpShortcutFeatureId: String
                        _tmpShortcutFeatureId = _stmt.getText(_columnIndexOfShortcutFeatureId)
                        _item = AssignedShortcutEntity.HotWordsEntity(_tmpPosition, _tmpHotWord, _tmpDeviceId, _tmpShortcutActionId, _tmpShortcutFeatureId)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            25 -> {
                // Deletes every hotWordsShortcuts row for deviceId, following the same pattern as
                // kind 22.
                val _stmt = (p1 as SQLiteConnection).prepare("DELETE FROM hotWordsShortcuts WHERE deviceId = ?")
                try {
                    _stmt.bindText(1, deviceId)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            26 -> {
                // Reads touchControlsShortcuts rows for deviceId. These rows have no position
                // column; buttonGesture and subCategory come first, and all five fields are read
                // as text.
                val _stmt = (p1 as SQLiteConnection).prepare("SELECT * FROM touchControlsShortcuts WHERE deviceId = ? ")
                try {
                    _stmt.bindText(1, deviceId)
                    val _columnIndexOfButtonGesture = getColumnIndexOrThrow(_stmt, "buttonGesture")
                    val _columnIndexOfSubCategory = getColumnIndexOrThrow(_stmt, "subCategory")
                    val _columnIndexOfDeviceId = getColumnIndexOrThrow(_stmt, "deviceId")
                    val _columnIndexOfShortcutActionId =
                        getColumnIndexOrThrow(_stmt, "shortcutActionId")
                    val _columnIndexOfShortcutFeatureId =
                        getColumnIndexOrThrow(_stmt, "shortcutFeatureId")
                    val _result = ArrayList<AssignedShortcutEntity.TouchControlEntity>()
                    while (_stmt.step()) {
                        val _item: AssignedShortcutEntity.TouchControlEntity
                        val _tmpButtonGesture: String
                        _tmpButtonGesture = _stmt.getText(_columnIndexOfButtonGesture)
                        val _tmpSubCategory: String
                        _tmpSubCategory = _stmt.getText(_columnIndexOfSubCategory)
                        val _tmpDeviceId: String
                        _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
                        val _tmpShortcutActionId: String
                        _tmpShortcutActionId = _stmt.getText(_columnIndexOfShortcutActionId)
                        val _tmpShortcutFeatureId: String
                        _tmpShortcutFeatureId = _stmt.getText(_columnIndexOfShortcutFeatureId)
                        // All five constructor arguments are strings passed by position, so a
                        // wrong order compiles but stores values in the wrong fields.
                        _item = AssignedShortcutEntity.TouchControlEntity(_tmpButtonGesture, _tmpSubCategory, _tmpDeviceId, _tmpShortcutActionId, _tmpShortcutFeatureId)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Same as kind 26; only the missing trailing space in the SQL differs.
            27 -> {
                val _stmt = (p1 as SQLiteConnection).prepare("SELECT * FROM touchControlsShortcuts WHERE deviceId = ?")
                try {
                    _stmt.bindText(1, deviceId)
                    val _columnIndexOfButtonGesture = getColumnIndexOrThrow(_stmt, "buttonGesture")
                    val _columnIndexOfSubCategory = getColumnIndexOrThrow(_stmt, "subCategory")
                    val _columnIndexOfDeviceId = getColumnIndexOrThrow(_stmt, "deviceId")
                    val _columnIndexOfShortcutActionId =
                        getColumnIndexOrThrow(_stmt, "shortcutActionId")
                    val _columnIndexOfShortcutFeatureId =
                        getColumnIndexOrThrow(_stmt, "shortcutFeatureId")
                    val _result = ArrayList<AssignedShortcutEntity.TouchControlEntity>()
                    while (_stmt.step()) {
                        val _item: AssignedShortcutEntity.TouchControlEntity
                        val _tmpButtonGesture: String
                        _tmpButtonGesture = _stmt.getText(_columnIndexOfButtonGesture)
                        val _tmpSubCategory: String
                        _tmpSubCategory = _stmt.getText(_columnIndexOfSubCategory)
                        val _tmpDeviceId: String
                        _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
                        val _tmpShortcutActionId: String
                        _tmpShortcutActionId = _stmt.getText(_columnIndexOfShortcutActionId)
                        val _tmpShortcutFeatureId: String
                        _tmpShortcutFeatureId = _stmt.getText(_columnIndexOfShortcutFeatureId)
                        _item = AssignedShortcutEntity.TouchControlEntity(_tmpButtonGesture, _tmpSubCategory, _tmpDeviceId, _tmpShortcutActionId, _tmpShortcutFeatureId)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            28 -> {
                // Deletes every touchControlsShortcuts row for deviceId, following the same
                // pattern as kinds 22 and 25.
                val _stmt = (p1 as SQLiteConnection).prepare("DELETE FROM touchControlsShortcuts WHERE deviceId = ?")
                try {
                    _stmt.bindText(1, deviceId)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            else -> {
                // Any kind outside 0 to 28 logs a warning that names deviceId, with p1 as the
                // cause. p1 must be a Throwable; otherwise the cast throws and nothing is logged.
                Logger2.instance
                    .warnWithCause("checkSavedDevice | connect to $deviceId failed, skipping", p1 as Throwable)
                return Unit
            }
        }
    }
}
