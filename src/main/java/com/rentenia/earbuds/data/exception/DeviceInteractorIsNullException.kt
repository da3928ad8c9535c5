/*
 * An exception type that carries no cause and always reports a null message.
 */
package com.rentenia.earbuds.data.exception

class DeviceInteractorIsNullException : Exception() {
    override val message: String? = null
}
