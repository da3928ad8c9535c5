package app.dispatch

/*
 * The names under which the update screen's view model (app.fota4.FotaViewModel) takes classes that
 * the tree declares elsewhere; the view model factory (app.di3.ProviderFactory case 7) hands it
 * these objects.
 */

/** The app's Rx schedulers. */
typealias SchedulerProvider = app.build.SchedulerProvider

/** The holder of the app's device profile, device-info cache and configuration. */
typealias AudioStateHolder = app.media.AudioStateHolder

/** The device session: the view model reads the connected headset's API through it. */
typealias FotaRepository = app.rentenia.session.DeviceSessionManager

/** The battery check of the update. */
typealias MapKey2 = com.rentenia.earbuds.domain.useCases.fota.FotaBatteryCheck

/** The firmware-update use case over the device info and the device session. */
typealias FlowCollector = app.requests.RequestHandler
