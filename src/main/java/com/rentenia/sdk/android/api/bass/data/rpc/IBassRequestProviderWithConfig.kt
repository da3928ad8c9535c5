/*
 * Extends the bass request provider with a request for the bass configuration and a parser for its
 * reply.
 */
package com.rentenia.sdk.android.api.bass.data.rpc

import com.rentenia.sdk.android.api.bass.data.IBassRequestProvider
import com.rentenia.sdk.android.transport.IRequest

interface IBassRequestProviderWithConfig<T> : IBassRequestProvider<T> {
  val configRequest: IRequest<T>

  fun parseGetConfigResponse(bytes: ByteArray): BassConfig
}
