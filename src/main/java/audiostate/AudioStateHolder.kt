package audiostate

import app.audio.flow.LunaErrorNotifier
import app.holders.LunaCloudRepository
import auth.FeatureAuthenticator

/**
 * The Luna module's cloud session pieces taken together: the session repository, the feature's
 * authenticator and the error notifier.
 */
class AudioStateHolder(
    val client: LunaCloudRepository,
    val authenticator: FeatureAuthenticator,
    val errorNotifier: LunaErrorNotifier,
)
