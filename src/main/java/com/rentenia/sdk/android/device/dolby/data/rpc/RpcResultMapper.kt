package com.rentenia.sdk.android.device.dolby.data.rpc

/** The mapper that a mapNotNull step holds (DispatchingFunction kind 4): a null result drops the value. */
typealias RpcResultMapper = (Any?) -> Any?
