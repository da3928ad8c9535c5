/*
 * Pairs each processing stage with the name from getCloudName; UNKNOWN has the empty string. The
 * declaration order LISTENING, THINKING, COMPLETED, UNKNOWN fixes the ordinals and the order that
 * getEntries returns.
 */
package app.assistant3;

import org.jetbrains.annotations.NotNull;

public enum ProcessingState {
   LISTENING("listening"),
   THINKING("thinking"),
   COMPLETED("completed"),
   UNKNOWN("");
   
   @NotNull
   private final String cloudName;
   private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
   
   private ProcessingState(String cloudName) {
      this.cloudName = cloudName;
   }
   
   @NotNull
   public final String getCloudName() {
      return this.cloudName;
   }
   
   @NotNull
   public static kotlin.enums.EnumEntries getEntries() {
      return $ENTRIES;
   }
}
