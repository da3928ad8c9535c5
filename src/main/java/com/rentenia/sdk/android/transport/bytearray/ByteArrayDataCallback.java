/*
 * Binds a SingleEmitter and a transport into a one-argument callback. Kind 0 forwards a byte[]
 * value to handleDelayedCommand, and any other kind forwards a Throwable to handleDelayedError.
 * Both paths return Unit.
 */
package com.rentenia.sdk.android.transport.bytearray;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.core.SingleEmitter;

public final class ByteArrayDataCallback implements Function1 {
  public final int kind;

  /**
   * Passed through unchanged to the static handlers; this class never emits on it itself.
   */
  public final SingleEmitter owner;

  public final ByteArrayTransport transport;

  public ByteArrayDataCallback(SingleEmitter owner, ByteArrayTransport transport, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.transport = transport;
  }

  @Override
  public final Object invoke(Object value) {
    Object obj = value;
    switch (kind) {
      case 0: {
          ByteArrayTransport.handleDelayedCommand(owner, transport, (byte[]) obj);
          // Unit is returned regardless of what the handler did, so the handler never returns a
          // result to the caller.
          return Unit.INSTANCE;
        }
      default: {
          ByteArrayTransport.handleDelayedError(owner, transport, (Throwable) obj);
          return Unit.INSTANCE;
        }
    }
  }

}
