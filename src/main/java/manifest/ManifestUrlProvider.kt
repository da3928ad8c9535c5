package manifest

import app.appkit2.Environment2

/**
 * The manifest endpoint of one back-end [environment] (kind 0 of app.injection.EndpointFactory,
 * the data module's dataStore that app.manifest.ManifestRepository is given).
 */
class ManifestUrlProvider(val environment: Environment2)
