/*
 * An IOException carrying an optional message and never a cause.
 */
package com.rentenia.feature.voicecontrol.domain.exceptions

import java.io.IOException

class ConnectionException(message: String? = null) :
    IOException(message, null)
