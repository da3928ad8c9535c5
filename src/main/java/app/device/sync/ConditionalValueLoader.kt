package app.device.sync

import app.dispatch3.LinksHolder as MultiTypeHolder
import app.configuration.FetchAppLinksSafely
import app.configuration.FetchDeviceLinksSafely

/** Fetches the terms link of the app (primary) or of the device (secondary) depending on the flag. */
class ConditionalValueLoader(
    private val useSecondary: Boolean,
    private val source: MultiTypeHolder
) {
    /**
     * Either path yields null when the links cannot be fetched.
     */
    suspend operator fun invoke(): String? = if (!useSecondary) {
        val getAppLinks = source.primary as FetchAppLinksSafely
        getAppLinks()?.termsAndConditionsLink
    } else {
        // Throws if secondary is not a GetDeviceLinks.
        val getDeviceLinks = source.secondary as FetchDeviceLinksSafely
        getDeviceLinks()?.termsAndConditionsLink
    }
}
