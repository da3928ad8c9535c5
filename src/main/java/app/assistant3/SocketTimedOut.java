/*
 * A VoiceError that carries the remaining retry count; equality and hash come from that count
 * alone, so two timeouts with the same count are equal.
 */
package app.assistant3;

import app.errors.VoiceError;

public final class SocketTimedOut extends VoiceError {
   public final int remainingRetries;
   
   public SocketTimedOut(int remainingRetries) {
      // A count of zero or below passes ErrorCode2.InternetDropped and any positive count passes a
      // null code; for example, 2 gives null and 0 gives InternetDropped.
      super(remainingRetries <= 0 ? ErrorCode2.InternetDropped : null, 15);
      this.remainingRetries = remainingRetries;
   }
   
   @Override
   public String toString() {
      return "SocketTimedOut(remainingRetries=" + this.remainingRetries + ")";
   }
   
   @Override
   public int hashCode() {
      return Integer.hashCode(this.remainingRetries);
   }
   
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SocketTimedOut)) {
         return false;
      } else {
         SocketTimedOut timedOut = (SocketTimedOut)other;
         return this.remainingRetries == timedOut.remainingRetries;
      }
   }
}
