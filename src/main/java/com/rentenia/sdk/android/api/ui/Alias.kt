/*
 * Re-exports gesture and single-side-mode types from the data, domain.entity and domain.repository
 * subpackages under the ui package, so callers can import them from one place. Each typealias is
 * another name for the same type, not a new one, so the alias and its target can be used
 * interchangeably.
 */
package com.rentenia.sdk.android.api.ui

typealias GestureDataProvider = com.rentenia.sdk.android.api.ui.domain.repository.GestureDataProvider
/**
 * The generic aliases keep the transport type parameter T, so it must still be supplied where
 * these aliases are used.
 */
typealias GestureRequestProvider<T> = com.rentenia.sdk.android.api.ui.data.GestureRequestProvider<T>
typealias GestureRequestDataProvider<T> = com.rentenia.sdk.android.api.ui.data.GestureRequestDataProvider<T>
typealias GestureUnavailableDataProvider = com.rentenia.sdk.android.api.ui.data.GestureUnavailableDataProvider

typealias CalibrationEvent = com.rentenia.sdk.android.api.ui.domain.entity.CalibrationEvent
typealias CalibrationSettings = com.rentenia.sdk.android.api.ui.domain.entity.CalibrationSettings
typealias GEvents = com.rentenia.sdk.android.api.ui.domain.entity.GEvents
typealias GestureCalibration = com.rentenia.sdk.android.api.ui.domain.entity.GestureCalibration
typealias GesturesState = com.rentenia.sdk.android.api.ui.domain.entity.GesturesState
typealias HEvents = com.rentenia.sdk.android.api.ui.domain.entity.HEvents
typealias State = com.rentenia.sdk.android.api.ui.domain.entity.State

typealias SingleSideModeDataProvider = com.rentenia.sdk.android.api.ui.domain.repository.SingleSideModeDataProvider
typealias SingleSideModeRequestDataProvider<T> = com.rentenia.sdk.android.api.ui.data.SingleSideModeRequestDataProvider<T>
typealias SingleSideModeMockDataProvider = com.rentenia.sdk.android.api.ui.data.SingleSideModeMockDataProvider
