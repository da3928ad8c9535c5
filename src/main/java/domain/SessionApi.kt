package domain

import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.model.ui.Command
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The connected headset's SDK api as the app's device session gives it out
 * (app.rentenia.session.DeviceSessionManager).
 */
interface SessionApi {
    /** The api of the connected headset, or an error when no headset is connected. */
    fun fetchApi(): Single<Api>

    /** Reads the api once and records whether it was available. */
    fun observeApi(): Single<Unit>

    /** Sends [command] to the connected headset. */
    fun executeCommand(command: Command): Completable
}
