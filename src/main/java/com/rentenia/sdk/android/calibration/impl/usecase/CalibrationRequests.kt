package com.rentenia.sdk.android.calibration.impl.usecase

import com.rentenia.sdk.android.calibration.impl.repository.ICalibrationRequestProvider
import com.rentenia.sdk.android.transport.IRequest

/**
 * The calibration info request of a provider, read as a property by the use cases (a member
 * property would clash with the provider's getCalibrationRequest() on the JVM).
 */
internal val <T> ICalibrationRequestProvider<T>.calibrationRequest: IRequest<T>
    get() = getCalibrationRequest()
