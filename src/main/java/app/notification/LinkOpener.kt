package app.notification

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import app.configuration.ConfigurationRepository
import app.levels.ProfileResult
import app.levels.StatusResult
import configuration.ConfigurationLoader
import configuration.RenteniaConfigurationLoader
import java.net.UnknownHostException

/**
 * Opens the app's and the connected device's web links (help, terms, privacy, support) in a
 * custom tab: the role of kind 17 of this package's R8-merged parameters holder that the fragment component
 * hands to the screens (ActivityComponent.getSkipPresenter). Each call fetches the links from the
 * configuration server first; a link that cannot be fetched opens nothing.
 */
class LinkOpener(
    private val configurationLoader: ConfigurationLoader,
    private val deviceConfigurationLoader: RenteniaConfigurationLoader,
    private val repository: ConfigurationRepository,
) {

    private suspend fun appLinks(): ProfileResult? =
        if (configurationLoader.fetchConfiguration()) repository.appLinks.value else null

    private suspend fun deviceLinks(): StatusResult? =
        if (deviceConfigurationLoader.fetchRenteniaConfiguration()) repository.deviceLinks.value else null

    /** The connected device's user guide. */
    suspend fun openHelpLink(context: Context) {
        openCustomTab(context, deviceLinks()?.userGuideLink)
    }

    suspend fun openTermsLink(context: Context) {
        openCustomTab(context, appLinks()?.termsAndConditionsLink)
    }

    /** The terms of the connected device when [forDevice], otherwise the app's. */
    suspend fun openLicenseLink(context: Context, forDevice: Boolean) {
        val url = if (forDevice) deviceLinks()?.termsAndConditionsLink else appLinks()?.termsAndConditionsLink
        openCustomTab(context, url)
    }

    suspend fun openSupportLink(context: Context) {
        openCustomTab(context, appLinks()?.supportLink)
    }

    suspend fun openPolicyLink(context: Context) {
        openCustomTab(context, appLinks()?.privacyLink)
    }

    companion object {
        @JvmStatic
        fun openCustomTab(context: Context, s: String?) {
            // A null or empty url does nothing. A malformed one throws UnknownHostException, which
            // callers must handle.
            if (s != null && s.length != 0) {
                if (!URLUtil.isValidUrl(s)) {
                    throw UnknownHostException("Invalid url provided")
                }
                val intent = Intent("android.intent.action.VIEW")
                // OR-ing in the alpha byte forces the toolbar color opaque.
                val toolbarColor = context.getColor(2131100650) or 0xff000000.toInt()
                intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
                // The session key must be present, even with a null binder, for the intent to be
                // treated as a custom tab.
                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    val sessionBundle = Bundle()
                    sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null)
                    intent.putExtras(sessionBundle)
                }
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
                val colorBundle = Bundle()
                colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
                intent.putExtras(colorBundle)
                // The query uses a copy, so the data is set on the real intent only after an
                // activity is known to handle it.
                val resolveIntent = Intent(intent).setData(Uri.parse(s))
                if (context.packageManager.queryIntentActivities(resolveIntent, 0).size > 0) {
                    intent.setData(Uri.parse(s))
                    context.startActivity(intent, null)
                } else {
                    context.startActivity(Intent.createChooser(Intent("android.intent.action.VIEW", Uri.parse(s)), "Choose browser"))
                }
            }
        }
    }
}
