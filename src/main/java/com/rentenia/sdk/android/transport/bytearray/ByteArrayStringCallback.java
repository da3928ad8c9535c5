package com.rentenia.sdk.android.transport.bytearray;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 expects a byte[] result for onCommandExecuted, and any other kind expects a Throwable for
 * onSendDataError; a wrong argument type fails the cast.
 */
public final class ByteArrayStringCallback implements Function1 {
  public final String command;

  public final int kind;

  public final ByteArrayTransport transport;

  public ByteArrayStringCallback(ByteArrayTransport transport, String command, int kind) {
    this.kind = kind;
    this.transport = transport;
    this.command = command;
  }

  @Override
  public final Object invoke(Object value) {
    Object obj = value;
    switch (kind) {
      case 0: {
          ByteArrayTransport.onCommandExecuted(transport, command, (byte[]) obj);
          return Unit.INSTANCE;
        }
      default: {
          ByteArrayTransport.onSendDataError(transport, command, (Throwable) obj);
          return Unit.INSTANCE;
        }
    }
  }

}
