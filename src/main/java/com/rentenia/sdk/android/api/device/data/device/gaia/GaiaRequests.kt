package com.rentenia.sdk.android.api.device.data.device.gaia

import com.qualcomm.qti.gaiaclient.core.requests.qtil.GetDeviceInformationRequest
import com.qualcomm.qti.gaiaclient.core.requests.qtil.GetEarbudInformationRequest

/**
 * Reads one piece of device information (serial number, GAIA version, ...) of the agent earbud.
 */
internal typealias GaiaGetDeviceInformationRequest = GetDeviceInformationRequest

/**
 * Reads one piece of earbud information (position, serial number of the partner earbud).
 */
internal typealias GaiaGetEarbudInformationRequest = GetEarbudInformationRequest
