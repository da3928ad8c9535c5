/*
 * A VoiceError whose shared INSTANCE carries ErrorCode2.InternetDropped, the same code
 * SocketTimedOut passes once its retries run out; equality goes by class, with a constant hash to
 * match.
 */
package app.assistant3;

import app.errors.VoiceError;

public final class NetworkConnectionIssues extends VoiceError {
   public static final NetworkConnectionIssues INSTANCE = new NetworkConnectionIssues(ErrorCode2.InternetDropped, 15);
   
   public NetworkConnectionIssues(Object errorCode, int defaultsMask) {
      super(errorCode, defaultsMask);
   }
   
   @Override
   public int hashCode() {
      return 1817969380;
   }
   
   @Override
   public boolean equals(Object other) {
      return this == other || other instanceof NetworkConnectionIssues;
   }
   
   @Override
   public String toString() {
      return "NetworkConnectionIssues";
   }
}
