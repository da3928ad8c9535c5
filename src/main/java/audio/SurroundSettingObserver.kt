package audio

import android.content.ContentResolver
import android.net.Uri
import android.os.Handler
import android.database.ContentObserver
import app.analytics2.AnalyticsTracker

/**
 * Watches the external surround sound setting at [uri] (registered on creation) and re-reads
 * [tracker]'s audio capabilities when it changes.
 */
class SurroundSettingObserver(
    private val tracker: AnalyticsTracker,
    handler: Handler,
    private val resolver: ContentResolver,
    private val uri: Uri,
) : ContentObserver(handler) {

    init {
        resolver.registerContentObserver(uri, false, this)
    }

    override fun onChange(selfChange: Boolean) {
        tracker.refreshCapabilities()
    }
}
