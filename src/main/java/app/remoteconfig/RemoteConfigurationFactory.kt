package app.remoteconfig

import javax.inject.Inject

/**
 * The application's remote-configuration entry, built by the service component and kept by the
 * Application for the life of the process (BaseApplication sets WhiteLabelApp's field). The app
 * reads its remote values through the feature-toggle worker; nothing calls members of this class.
 */
class RemoteConfigurationFactory @Inject constructor()
