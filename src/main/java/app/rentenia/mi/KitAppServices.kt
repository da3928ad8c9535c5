package app.rentenia.mi

import app.di12.AppServices
import app.di12.AudioModel

/**
 * The kit's app services (its BridaNix flow, settings and events, [AppServices]), as the app
 * session ([initAppSession]) reaches them from the kit.
 */
internal fun AudioModel.appServices(): AppServices = getConfig()
