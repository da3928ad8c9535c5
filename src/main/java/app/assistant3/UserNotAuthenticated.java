/*
 * A VoiceError whose shared INSTANCE carries ErrorCode2.InvalidToken, the code the InvalidToken
 * class also uses; equality goes by class only, so this class and InvalidToken stay distinct
 * despite the shared code.
 */
package app.assistant3;

import app.errors.VoiceError;

public final class UserNotAuthenticated extends VoiceError {
   public static final UserNotAuthenticated INSTANCE = new UserNotAuthenticated(ErrorCode2.InvalidToken, 15);
   
   public UserNotAuthenticated(Object errorCode, int defaultsMask) {
      super(errorCode, defaultsMask);
   }
   
   @Override
   public int hashCode() {
      return -586953367;
   }
   
   @Override
   public boolean equals(Object other) {
      return this == other || other instanceof UserNotAuthenticated;
   }
   
   @Override
   public String toString() {
      return "UserNotAuthenticated";
   }
}
