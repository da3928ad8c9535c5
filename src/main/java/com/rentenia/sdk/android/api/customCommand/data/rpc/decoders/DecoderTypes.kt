package com.rentenia.sdk.android.api.customCommand.data.rpc.decoders

/**
 * Name of an RPC service as RpcServiceIds knows it (for example "power_manager").
 */
typealias ServiceName = String

/**
 * Numeric id of an RPC method within its service, as RpcServiceIds assigns it.
 */
typealias MethodId = Int
