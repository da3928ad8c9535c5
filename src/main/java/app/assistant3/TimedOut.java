/*
 * An ErrorState that holds the remaining retry count and is compared and hashed by that count
 * alone. Unlike SocketTimedOut it extends no VoiceError and carries no error code, and a TimedOut
 * never equals a SocketTimedOut with the same count.
 */
package app.assistant3;

public final class TimedOut implements ErrorState {
   public final int remainingRetries;
   
   public TimedOut(int remainingRetries) {
      this.remainingRetries = remainingRetries;
   }
   
   @Override
   public String toString() {
      return "TimedOut(remainingRetries=" + this.remainingRetries + ")";
   }
   
   @Override
   public int hashCode() {
      return Integer.hashCode(this.remainingRetries);
   }
   
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TimedOut)) {
         return false;
      } else {
         TimedOut timedOut = (TimedOut)other;
         return this.remainingRetries == timedOut.remainingRetries;
      }
   }
}
