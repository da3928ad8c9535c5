package com.rentenia.sdk.android.api.fota.domain.entity

/**
 * Link state of the device during an update. Names match devices.interactor.ConnectionState
 * (DomainConnectionStateMapper maps by name).
 */
enum class ConnectionState {
    CONNECTED,
    DISCONNECTED,
    DISCONNECTING,
    CONNECTING
}
