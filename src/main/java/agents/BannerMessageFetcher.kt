/*
 * Fetches an optional banner message from the given url on the data source's I/O dispatcher; a
 * null result passes through unchanged, while any exception is logged with the url and rethrown.
 */
package agents

import app.banner.BannerMessage
import app.flow6.BannerMessageFetch
import kotlinx.coroutines.withContext
import logging.Logger

class BannerMessageFetcher(
    private val dependencies: AccountDetailsDependencies,
    private val url: String
) {
    suspend operator fun invoke(): BannerMessage? {
        try {
            val message: BannerMessage?
            with(dependencies) {
                // The url is passed to BannerMessageFetch as given.
                message = withContext(
                    accountDetailsNetworkDataSource.coroutineDispatchers.io,
                    { BannerMessageFetch(accountDetailsNetworkDataSource, url).fetch() }
                )
            }
            return message
        } catch (e: Exception) {
            Logger.errorWithCause("AAK | getBannerMessage | Error getting data from url: $url", e)
            throw e
        }
    }
}
