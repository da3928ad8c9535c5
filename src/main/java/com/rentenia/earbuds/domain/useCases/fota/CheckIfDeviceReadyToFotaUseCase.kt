package com.rentenia.earbuds.domain.useCases.fota

/**
 * Validates if device can start FOTA process.
 */
class CheckIfDeviceReadyToFotaUseCase {

    /**
     * Reasons why device might not be ready for FOTA upgrade
     */
    abstract class ReadyForFotaException(
        cause: Throwable?,
    ) : Exception(cause) {

        /**
         * Battery is too low to start upgrade
         */
        object LowBatteryException : ReadyForFotaException(null)

        /**
         * Binary file for upgrade has expired
         */
        object BinaryFileExpiredException : ReadyForFotaException(null)

        /**
         * One of the earbuds is not connected
         */
        object OneEarbudDisconnectedException : ReadyForFotaException(null)

        /**
         * Unexpected error occurred during readiness check
         */
        class UnexpectedException(
            cause: Throwable,
        ) : ReadyForFotaException(cause)

    }

}
