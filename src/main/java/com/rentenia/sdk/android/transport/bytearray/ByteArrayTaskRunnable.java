/*
 * An RxJava Action that, when run, reports the captured text to the transport. Kind 0 calls
 * onSendDataDisposed, and any other kind calls onCommandDisposed.
 */
package com.rentenia.sdk.android.transport.bytearray;

import io.reactivex.rxjava3.functions.Action;

public final class ByteArrayTaskRunnable implements Action {
  public final int kind;

  /**
   * Passed unchanged to whichever handler the kind selects.
   */
  public final String text;

  public final ByteArrayTransport transport;

  public ByteArrayTaskRunnable(ByteArrayTransport transport, String text, int kind) {
    this.kind = kind;
    this.transport = transport;
    this.text = text;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
          ByteArrayTransport.onSendDataDisposed(transport, text);
          break;
        }
      default: {
          ByteArrayTransport.onCommandDisposed(transport, text);
          break;
        }
    }
  }

}
