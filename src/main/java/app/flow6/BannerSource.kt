/*
 * Groups the banner API, dispatchers and the authenticator that BannerMessageFetch reads its token
 * from.
 */
package app.flow6

import app.network.banner.BannerApi
import app.coroutines.CoroutineDispatchers
import auth.FeatureAuthenticator

class BannerSource(
  val api: BannerApi,
  val coroutineDispatchers: CoroutineDispatchers,
  val authHeaderProvider: FeatureAuthenticator
)
