package com.rentenia.sdk.android.api.diagnostics.domain.entity

/**
 * Kind of pool report (see DomainPoolTypeMapper for the protobuf counterparts).
 */
enum class PoolType {
    UNSPECIFIED,
    COMPLETE,
    BOS,
    UNRECOGNISED
}
