/*
 * An IOException built with neither message nor cause, so only its type identifies it.
 */
package com.rentenia.feature.voicecontrol.domain.exceptions

import java.io.IOException

class DeviceInteractorException : IOException(null, null)
