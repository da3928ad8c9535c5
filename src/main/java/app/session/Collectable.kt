package app.session

import headphone.playback.AppStateSnapshot
import kotlinx.coroutines.flow.Flow

/** A headset session whose app states can be collected: the whole session and its connection part. */
interface Collectable {

    /** Every app state of the session. */
    fun flow(): Flow<AppStateSnapshot>

    /** The app states of the session's connection. */
    fun connectionFlow(): Flow<AppStateSnapshot>
}
