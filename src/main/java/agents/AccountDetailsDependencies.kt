/*
 * Bundles the banner data source with coroutine dispatchers for fetchers.
 */
package agents

import app.flow6.BannerSource
import dispatchers.CoroutineDispatchers

class AccountDetailsDependencies(
    val accountDetailsNetworkDataSource: BannerSource,
    val coroutineDispatchers: CoroutineDispatchers,
)
