/*
 * A VoiceError whose shared INSTANCE carries ErrorCode2.ServiceUnavailable; equality goes by class
 * alone, so every instance equals INSTANCE, and the fixed hashCode keeps equal instances hashing
 * alike.
 */
package app.assistant3;

import app.errors.VoiceError;

public final class InternalServerError extends VoiceError {
   public static final InternalServerError INSTANCE = new InternalServerError(ErrorCode2.ServiceUnavailable, 15);
   
   public InternalServerError(Object errorCode, int defaultsMask) {
      super(errorCode, defaultsMask);
   }
   
   @Override
   public int hashCode() {
      return 1305026022;
   }
   
   @Override
   public boolean equals(Object other) {
      return this == other || other instanceof InternalServerError;
   }
   
   @Override
   public String toString() {
      return "InternalServerError";
   }
}
