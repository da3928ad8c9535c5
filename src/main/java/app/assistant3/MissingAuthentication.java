/*
 * A VoiceError whose shared INSTANCE carries ErrorCode2.MissingAuthentication; equals accepts any
 * MissingAuthentication by class, and hashCode returns one constant so matching instances share a
 * hash, as equals requires.
 */
package app.assistant3;

import app.errors.VoiceError;

public final class MissingAuthentication extends VoiceError {
   public static final MissingAuthentication INSTANCE = new MissingAuthentication(ErrorCode2.MissingAuthentication, 15);
   
   public MissingAuthentication(Object errorCode, int defaultsMask) {
      super(errorCode, defaultsMask);
   }
   
   @Override
   public int hashCode() {
      return 1718830684;
   }
   
   @Override
   public boolean equals(Object other) {
      return this == other || other instanceof MissingAuthentication;
   }
   
   @Override
   public String toString() {
      return "MissingAuthentication";
   }
}
