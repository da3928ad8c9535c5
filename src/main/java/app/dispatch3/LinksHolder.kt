package app.dispatch3

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException
import app.configuration.FetchAppLinksSafely
import app.configuration.FetchDeviceLinksSafely

/**
 * The links role (kind 23) of the [MultiTypeHolder] grab-bag, split out for the app's start
 * (app/notification/NotificationParams' open*Link calls and the app/device/sync loaders): [primary]
 * fetches the app's links, [secondary] the connected device's links.
 */
class LinksHolder(
    @JvmField val primary: FetchAppLinksSafely,
    @JvmField val secondary: FetchDeviceLinksSafely,
) {
    /** Returns the loaded text, or the string resource [resId] when loading fails or yields null. */
    suspend fun resolveString(context: Context, resId: Int, loader: suspend () -> Any?): String {
        var text: String? = try {
            loader() as String?
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        // Any other exception from the loader, as well as a null result, falls back to the string
        // resource.
        if (text == null) {
            text = context.getString(resId)
        }
        return text
    }
}
