/*
 * Channel kinds, each paired with a lowercase string that getRawValue returns.
 */
package rentanex.model;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChannelType {
   AGENT("agent"),
   STREAM("stream"),
   GENERAL("general");

   /**
    * Built once from values() so getEntries hands back the same list each call without copying the
    * array.
    */
   private static final EnumEntries $ENTRIES;
   @NotNull
   private final String rawValue;

   static {
      $ENTRIES = EnumEntriesKt.enumEntries(values());
   }

   private ChannelType(String rawValue) {
      this.rawValue = rawValue;
   }

   @NotNull
   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   @NotNull
   public final String getRawValue() {
      return this.rawValue;
   }
}
