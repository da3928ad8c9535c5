package app.repository

import app.rentenia.session.DeviceSessionManager

/** Where the scanner gets its scan results from: the device session manager's SDK client. */
typealias ScanRepository = DeviceSessionManager
