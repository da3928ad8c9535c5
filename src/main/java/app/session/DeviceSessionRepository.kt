package app.session

import app.rentenia.session.DeviceSessionManager

/** The device session manager under the name the service component's providers use. */
typealias DeviceSessionRepository = DeviceSessionManager
