package app.usecase

import app.auth.SessionStore
import app.rentenia.session.DeviceRepository

/**
 * The dashboard's repository of the user's locale data: the app kit's device repository and the
 * user's session (ProviderFactory case 4 builds it for DashboardViewModel).
 */
class LocaleRepository internal constructor(
    internal val deviceRepository: DeviceRepository,
    @JvmField val sessionStore: SessionStore,
)
