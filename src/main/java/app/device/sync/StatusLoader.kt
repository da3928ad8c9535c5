package app.device.sync

import app.dispatch3.LinksHolder as MultiTypeHolder
import app.configuration.FetchDeviceLinksSafely

class StatusLoader(private val source: MultiTypeHolder) {
    suspend operator fun invoke(): String? {
        // Throws if secondary is not a GetDeviceLinks; links that cannot be fetched yield null.
        // The connected device's user guide.
        val getDeviceLinks = source.secondary as FetchDeviceLinksSafely
        return getDeviceLinks()?.userGuideLink
    }
}
