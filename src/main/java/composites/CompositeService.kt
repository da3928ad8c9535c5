package composites

import app.audio.flow.LunaErrorNotifier
import app.holders.LunaCloudRepository
import audiostate.AudioStateHolder
import auth.FeatureAuthenticator

/** The Luna module's cloud session pieces taken together. */
fun CompositeService(
    client: LunaCloudRepository,
    authenticator: FeatureAuthenticator,
    errorNotifier: LunaErrorNotifier,
): AudioStateHolder = AudioStateHolder(client, authenticator, errorNotifier)
