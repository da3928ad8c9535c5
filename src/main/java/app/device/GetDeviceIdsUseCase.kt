/*
 * Reads headset ids through the device session and sends playback commands to it. getDeviceIds
 * first tries the per-side id list and falls back to the single device id when that read fails or
 * yields no id at all. Both reads catch any exception, log it and return null. performMediaAction
 * maps a playback command to an SDK command and awaits it, logging failures rather than rethrowing
 * them.
 */
package app.device

import com.rentenia.sdk.android.api.model.feature.Gender
import app.rentenia.session.DeviceSessionManager as DeviceApi
import app.logging.Logger2
import app.util4.deliverConcatenated
import app.rentenia.session.DeviceSessionManager
import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.api.external.Api
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await
import headphone.playback.DeviceIdentity
import headphone.playback.PlaybackCommand
import java.util.UUID

/**
 * Provides fallback device id retrieval and media-action dispatch.
 */
class GetDeviceIdsUseCase(
    private val repository: DeviceApi
) {

    /** The role the view model factory builds this use case for (1 settings, 2 update, 3 dashboard). */
    @JvmField
    var kind: Int = 0

    constructor(repository: DeviceApi, kind: Int) : this(repository) {
        this.kind = kind
    }

    /**
     * An OTHER-only list still counts, so its id comes back as the default id; an empty list gives
     * three nulls and triggers the fallback.
     */
    suspend fun getDeviceIds(): DeviceIdentity {
        return tryToGetDeviceIdList()?.takeIf { it.leftDeviceId != null || it.rightDeviceId != null || it.defaultDeviceId != null }
            ?.also { Logger2.instance.debug("GetDeviceIDsUseCase | $it") }
            ?: fetchDeviceId()
    }

    /**
     * Puts the single id in the default slot and leaves left and right null; that id is itself
     * null when the read failed.
     */
    suspend fun fetchDeviceId(): DeviceIdentity =
        DeviceIdentity(null, null, tryToGetDeviceId())

    /**
     * Executes a playback command via the repository.
     * Failures are logged and not rethrown.
     */
    suspend fun performMediaAction(action: PlaybackCommand) {
        try {
            val cmd = when (action) {
                PlaybackCommand.PLAY -> Command.MEDIA_PLAY
                PlaybackCommand.PAUSE -> Command.MEDIA_PAUSE
                PlaybackCommand.NEXT -> Command.MEDIA_NEXT
                PlaybackCommand.PREVIOUS -> Command.MEDIA_PREV
            }
            (repository as DeviceSessionManager).executeCommand(cmd).await()
        } catch (ae: ApiException) {
            // ApiException is caught first, so SDK failures log as warnings and any other
            // exception as an error.
            Logger2.instance.warn("Media player action $action timed out or failed: ${ae.message}")
        } catch (e: Exception) {
            Logger2.instance.errorWithCause("Unexpected error invoking media player action $action", e)
        }
    }

    suspend fun tryToGetDeviceId(): UUID? {
        try {
            val manager = repository as DeviceSessionManager
            val api: Single<Api> = manager.fetchApi()
            val scheduler = manager.schedulerProvider.io()
            // Only this read subscribes on the session's io scheduler; the list read does not.
            val id = api.subscribeOn(scheduler).flatMap { it.device.deviceID }.await()
            // A malformed id string throws here and is caught below, giving null.
            return UUID.fromString(id)
        } catch (e: Exception) {
            deliverConcatenated("GetDeviceIDsUseCase | tryToGetDeviceId ", e.message.toString(), Logger2.instance)
            return null
        }
    }

    suspend fun tryToGetDeviceIdList(): DeviceIdentity? {
        try {
            // A failed read, like any other exception, yields null.
            val api: Single<Api> = (repository as DeviceSessionManager).fetchApi()
            val list = api.flatMap { it.device.deviceIDList }.await()
            // Only the first entry of each gender is used, so later duplicates are ignored.
            return DeviceIdentity(
                list.firstOrNull { it.gender == Gender.LEFT }?.id,
                list.firstOrNull { it.gender == Gender.RIGHT }?.id,
                list.firstOrNull { it.gender == Gender.OTHER }?.id
            )
        } catch (e: Exception) {
            deliverConcatenated("GetDeviceIDsUseCase | tryToGetDeviceIdList ", e.message.toString(), Logger2.instance)
            return null
        }
    }

    /** The device session the headset is read through (the settings' disconnect and rename use it too). */
    val session: DeviceSessionManager
        get() = repository
}
