/*
 * Adapts two ByteArrayTransport static handlers to a one-argument function bound to a transport
 * and a byte array. Kind 0 passes a byte[] value to sendAfterPublish, and any other kind passes a
 * Throwable to handleCommandTimeout. The handler's result is returned as-is.
 */
package com.rentenia.sdk.android.transport.bytearray;

import kotlin.jvm.functions.Function1;

public final class ByteArrayCallbackFunction implements Function1 {
  public final byte[] bytes;

  public final int kind;

  public final ByteArrayTransport transport;

  public ByteArrayCallbackFunction(ByteArrayTransport transport, byte[] bytes, int kind) {
    this.kind = kind;
    this.transport = transport;
    this.bytes = bytes;
  }

  @Override
  public final Object invoke(Object value) {
    Object obj = value;
    switch (kind) {
      case 0: {
          // A value of the wrong type for the kind fails the cast with ClassCastException before
          // any handler runs.
          return ByteArrayTransport.sendAfterPublish(transport, bytes, (byte[]) obj);
        }
      default: {
          return ByteArrayTransport.handleCommandTimeout(transport, bytes, (Throwable) obj);
        }
    }
  }

}
