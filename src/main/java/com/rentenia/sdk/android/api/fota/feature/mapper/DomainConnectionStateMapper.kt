/*
 * Converts an interactor ConnectionState to the domain enum by matching constant names.
 */
package com.rentenia.sdk.android.api.fota.feature.mapper

import com.rentenia.sdk.android.devices.interactor.ConnectionState
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.android.api.fota.domain.entity.ConnectionState as dComState

class DomainConnectionStateMapper : Mapper<ConnectionState, dComState> {

    override fun map(data: ConnectionState): dComState {
        // valueOf throws IllegalArgumentException when the domain enum lacks a constant with the
        // same name, so both enums must keep matching names.
        return dComState.valueOf(data.name)
    }

}
