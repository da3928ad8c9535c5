package app.device.sync

import app.dispatch3.LinksHolder as MultiTypeHolder
import app.configuration.FetchAppLinksSafely

class ProfileValueLoader(private val source: MultiTypeHolder) {
    suspend operator fun invoke(): String? {
        // Throws if primary is not a GetAppLinks; links that cannot be fetched yield null.
        val getAppLinks = source.primary as FetchAppLinksSafely
        return getAppLinks()?.privacyLink
    }
}
