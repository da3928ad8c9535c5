package com.rentenia.sdk.android.api.model.config

/**
 * The protocol (and transport) through which a feature is served.
 */
enum class FeatureServiceType {
    /** AT commands over the data service. */
    BOS_AT,
    /** RPC (protobuf) commands over the RPC service. */
    BOS_RPC,
    /** RPC commands carried over a GAIA transport. */
    BOS_RPC_GAIA,
    /** The chip vendor's own GAIA commands. */
    QCOMM_GAIA,
    /** The chip vendor's RACE commands. */
    LORVEVEL_RACE,
    /** Customer-specific commands on top of RACE. */
    LORVEVEL_RACE_CUSTOM,
    /** Served by a registered core plugin. */
    PLUGIN,
    /** Served by the device maker's own protocol. */
    PROPRIETARY,
    /** Served by an in-memory mock. */
    MOCK
}
