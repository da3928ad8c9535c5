package app.touchrepo

/** The headset's touch-control repository, with its cache of the available commands. */
typealias CachedTouchRepository = app.device7.DeviceRepository
