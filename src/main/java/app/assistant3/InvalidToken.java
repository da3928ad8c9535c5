/*
 * A VoiceError whose shared INSTANCE carries ErrorCode2.InvalidToken, the same code
 * UserNotAuthenticated uses; the two stay distinct under equals, since each matches only its own
 * class.
 */
package app.assistant3;

import app.errors.VoiceError;

public final class InvalidToken extends VoiceError {
   public static final InvalidToken INSTANCE = new InvalidToken(ErrorCode2.InvalidToken, 15);
   
   public InvalidToken(Object errorCode, int defaultsMask) {
      super(errorCode, defaultsMask);
   }
   
   @Override
   public int hashCode() {
      return 801630116;
   }
   
   @Override
   public boolean equals(Object other) {
      return this == other || other instanceof InvalidToken;
   }
   
   @Override
   public String toString() {
      return "InvalidToken";
   }
}
