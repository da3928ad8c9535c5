package app.sdk

import app.rentenia.session.DeviceSessionManager

/** The device session manager as the scanner uses it: the SDK client to scan with, and its init. */
typealias SdkScanRepository = DeviceSessionManager
