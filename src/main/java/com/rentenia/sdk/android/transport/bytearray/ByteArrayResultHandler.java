/*
 * Uses one captured byte array for three unrelated actions chosen by kind. Kind 0 compares the
 * array with a byte[] value via isSameCommand, and kind 1 turns a Throwable into
 * RaceTransport.errorToSingle. The default passes a Disposable to logSentData. No transport is
 * captured: all three targets are static and get only the bytes and the value.
 */
package com.rentenia.sdk.android.transport.bytearray;

import io.reactivex.rxjava3.disposables.Disposable;

import com.rentenia.sdk.android.transport.race.RaceTransport;
import com.rentenia.sdk.android.transport.rpc.RpcTransport;

import kotlin.jvm.functions.Function1;

public final class ByteArrayResultHandler implements Function1 {
  public final byte[] bytes;

  public final int kind;

  public ByteArrayResultHandler(byte[] bytes, int kind) {
    this.kind = kind;
    this.bytes = bytes;
  }

  @Override
  public final Object invoke(Object value) {
    Object obj = value;
    // Local copies of the final fields; the switch reads only these.
    int kind = this.kind;
    byte[] bytes = this.bytes;
    // Any kind other than 0 or 1 is treated as the Disposable of logSentData's subscription.
    switch (kind) {
      // The comparison result is returned boxed, since invoke's return type is Object.
      case 0: return ByteArrayTransport.isSameCommand(bytes, (byte[])obj);
      case 1: return RaceTransport.errorToSingle(bytes, (Throwable)obj);
      default:
        // Only the default path returns Unit instead of a computed result.
        RpcTransport.logSentData(bytes, (Disposable)obj);
        return kotlin.Unit.INSTANCE;
    }
  }

}
