package app.headphones

import controllers.ConnectedPartnerHeadphone
import controllers.HeadphoneIdentifier
import controllers.HeadphonesController

/**
 * The partner headphone connected for a hearing test, read from the SDK's headphones controller.
 * AbsoluteVolumeChecker runs its block with the headphone's identifier, volume applicator and
 * pause-notification receiver when one is connected (and does nothing otherwise);
 * TestTypeConfigurationFetcher (`MimiConnectedHeadphoneUseCase(testsController, 1)`) asks for the
 * connected model, which the server's test configuration depends on.
 *
 * @param controller the SDK's headphones controller; any other object (the fetcher passes its
 *   tests repository) reads the SDK's own one.
 */
class MimiConnectedHeadphoneUseCase(private val controller: Any?, val kind: Int = 0) {

    private val headphones: HeadphonesController
        get() = controller as? HeadphonesController ?: core.SdkCore.headphonesController

    private fun connected(): ConnectedPartnerHeadphone? = headphones.connectedHeadphone.value

    /** Runs [block] with the connected partner headphone, if there is one. */
    suspend operator fun invoke(block: suspend (HeadphoneIdentifier, Any?, Any?) -> Unit) {
        val headphone = connected() ?: return
        block(headphone.identifier, headphone.volumeApplicator, headphone.pauseNotificationReceiver)
    }

    /** The connected partner headphone's model; null when none is connected. */
    suspend fun connectedHeadphone(): String? = connected()?.identifier?.model
}
